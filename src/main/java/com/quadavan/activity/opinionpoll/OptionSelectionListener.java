/*
 * Callback receiving the index of the poll option the user chose.
 */
package com.quadavan.activity.opinionpoll;

public interface OptionSelectionListener {
	void onOptionSelected(int index);
}
