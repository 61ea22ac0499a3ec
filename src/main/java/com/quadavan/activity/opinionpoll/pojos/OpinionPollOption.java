/*
 * One poll choice: fixed text plus a checked flag that the poll screen flips as the user taps
 * rows.
 */
package com.quadavan.activity.opinionpoll.pojos;

public class OpinionPollOption {

	private final String text;
	private boolean checked = false;

	public OpinionPollOption(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
