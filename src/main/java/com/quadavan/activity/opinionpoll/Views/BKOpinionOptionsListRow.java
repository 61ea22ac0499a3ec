/*
 * Builds one selectable row for an opinion poll option. The row holds the option text, aligned to
 * the start and cut to three lines, and a non-clickable check box at the end, inside a margin box.
 * A 1px separator follows unless the row is the last one. Tapping the row marks the poll answered
 * and passes the index stored by setIndex to the listener. The listener then updates rows through
 * setOptionChecked. A row whose checked flag is already true ignores taps.
 */
package com.quadavan.activity.opinionpoll.Views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKUIPrefComponents;
import com.quadavan.QuadaVanCore;
import com.quadavan.activity.opinionpoll.OptionSelectionListener;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUIUtils;
import com.quadavan.utils.BKUtilLogger;

public class BKOpinionOptionsListRow extends LinearLayout {

	private String optionText = null;
	private LinearLayout container = null;
	private CheckBox checkBox = null;
	/**
	 * When true, no separator line is drawn under this row.
	 */
	private final boolean isLast;
	private final com.quadavan.activity.survey.SurveyUISettings surveySettings;
	private OptionSelectionListener listener = null;
	private com.quadavan.activity.opinionpoll.pojos.OpinionPollOption option = null;
	private com.quadavan.activity.opinionpoll.pojos.OpinionPoll question = null;
	/**
	 * Holds the value last set by setOptionChecked and gates onRowClicked. Tapping the row that is
	 * already selected fires no callback.
	 */
	private boolean checked = false;

	public BKOpinionOptionsListRow(Context context, com.quadavan.activity.opinionpoll.pojos.OpinionPoll question, boolean isLast, OptionSelectionListener listener,
			com.quadavan.activity.opinionpoll.pojos.OpinionPollOption option) {
		super(context);
		this.listener = listener;
		this.question = question;
		this.option = option;
		// The option must be non-null, since its text is read right away.
		optionText = this.option.getText();
		surveySettings = new com.quadavan.activity.survey.SurveyUISettings(context);
		this.isLast = isLast;
		// The view tree is built only after every field above is set, because getCheckBox reads
		// question, option, surveySettings and isLast.
		addView(createContainer());
	}

	/**
	 * The index is read from the container tag, so setIndex must run before the first tap. In
	 * BKOpinionPollActivityLayout the listener answers by calling setOptionChecked on every row.
	 */
	private void onRowClicked() {
		if (!checked) {
			question.setAnswered(true);
			listener.onOptionSelected((Integer) container.getTag());
		}
	}

	public LinearLayout createContainer() {
		// This outer container carries the row index as its tag, which setIndex writes and
		// onRowClicked reads.
		container = new LinearLayout(getContext());
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(params);
		container.addView(createRowLayout());
		return container;
	}

	/**
	 * Despite the name, this builds the whole row content: the check box, the option text, and the
	 * optional separator below them.
	 */
	public View getCheckBox() {
		LinearLayout rowContainer = new LinearLayout(getContext());
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		rowContainer.setOrientation(LinearLayout.VERTICAL);
		rowContainer.setLayoutParams(containerParams);
		float density = this.getResources().getDisplayMetrics().density;
		RelativeLayout rl = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The margins are raw pixels: 30 horizontal and 20 vertical for a popup poll, 40 and 25
		// for a full-screen one.
		if (!question.isFullScreen()) {
			relativeLayoutParam.setMargins(30, 20, 30, 20);
		} else {
			relativeLayoutParam.setMargins(40, 25, 40, 25);
		}
		rl.setLayoutParams(relativeLayoutParam);

		RelativeLayout.LayoutParams checkBoxlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			checkBoxlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		} else {
			checkBoxlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}

		checkBox = new CheckBox(getContext());
		// The check box does not take the touch itself, so a tap on it reaches the row's click
		// listener. Its checked state changes only through code.
		checkBox.setClickable(false);
		checkBox.setTextSize(surveySettings.getCheckBoxTextSize());
		checkBox.setTextColor(Color.parseColor("#797979"));
		checkBox.setGravity(Gravity.CENTER);
		// The initial state comes from the option object, so a row rebuilt for a checked option
		// shows as checked. The checked flag stays false until setOptionChecked runs.
		checkBox.setChecked(option.isChecked());
		// extra end padding leaves room for the check box button
		checkBox.setPadding(surveySettings.getOptionPadding(), surveySettings.getOptionPadding(),
		        surveySettings.getOptionPadding() + (int) (surveySettings.getCheckBoxWidth() * density + 0.8f), surveySettings.getOptionPadding());
		checkBox.setLayoutParams(checkBoxlayoutParams);
		checkBox.setButtonDrawable(BKUIUtils.createCheckBoxDrawable(getContext(), false, BKActivityTypes.ACTIVITY_OPINION_POLL));

		TextView optionTextView = new TextViewOpenSansRegular(getContext());
		RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			textViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
		} else {
			textViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}
		optionTextView.setLayoutParams(textViewParams);
		optionTextView.setText(optionText);
		// The start padding is the option padding plus the check box width converted from dp to
		// px. For example, padding 10, width 24 and density 2.0 give 10 + (int) 48.8 = 58. The
		// same extra is used as the check box's end padding.
		optionTextView.setPadding(surveySettings.getOptionPadding() + (int) (surveySettings.getCheckBoxWidth() * density + 0.8f), surveySettings.getOptionPadding(), surveySettings.getOptionPadding(),
				surveySettings.getOptionPadding());
		optionTextView.setTextSize(surveySettings.getOptionTextSize());
		Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
		optionTextView.setTypeface(type);
		optionTextView.setMaxLines(3);
		optionTextView.setEllipsize(TextUtils.TruncateAt.END);
		optionTextView.setGravity(Gravity.CENTER_VERTICAL);
		optionTextView.setTextColor(Color.parseColor("#393535"));
		if (QuadaVanCore.getInstance().uiPreferences != null) {
			QuadaVanCore.getInstance().uiPreferences.setPreferencesForTextView(optionTextView, BKActivityTypes.ACTIVITY_OPINION_POLL,
			        BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_OPTION_TV);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Opinion Poll question option text view");
		}

		// The general option style is applied to the same text view after the question-option
		// style above. No error is logged here when preferences are missing.
		if (QuadaVanCore.getInstance().uiPreferences != null) {
			QuadaVanCore.getInstance().uiPreferences.setPreferencesForTextView(optionTextView, BKActivityTypes.ACTIVITY_OPINION_POLL,
			        BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_OPTION_TV);
		}

		rl.addView(checkBox);
		rl.addView(optionTextView);
		rowContainer.addView(rl);
		// Each row except the last gets a 1px separator, so the list ends without a trailing line.
		if (!isLast) {
			View separatorView = new View(getContext());
			ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			separatorView.setLayoutParams(lineParams);
			separatorView.setBackgroundColor(Color.parseColor("#DFDFDF"));
			if (QuadaVanCore.getInstance().uiPreferences != null) {
				QuadaVanCore.getInstance().uiPreferences.setPreferencesForOptionsSeparatorView(separatorView, BKActivityTypes.ACTIVITY_OPINION_POLL);
			} else {
				BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Opinion Poll options separator - bg color.");
			}
			rowContainer.addView(separatorView);
		}
		return rowContainer;
	}

	/**
	 * This must be called before the row is tapped. A row with no tag has no index to report.
	 */
	public void setIndex(int index) {
		container.setTag(index);
	}

	public LinearLayout createRowLayout() {
		LinearLayout optionLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		optionLayout.setOrientation(LinearLayout.VERTICAL);
		optionLayout.setLayoutParams(containerParams);
		// The listener sits on the layout that wraps the whole row content, so a tap anywhere on
		// the row selects it.
		optionLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onRowClicked();
			}
		});
		optionLayout.addView(getCheckBox());
		return optionLayout;
	}
	
	/**
	 * Updates the stored option and the check box state. The text view was filled at construction
	 * and is not touched here; only optionText changes.
	 */
	public void setOption(com.quadavan.activity.opinionpoll.pojos.OpinionPollOption pollOption){
		this.option = pollOption;
		// Only the check box and the stored option change here. The checked flag keeps its old
		// value, so onRowClicked still behaves as before until setOptionChecked runs.
		checkBox.setChecked(option.isChecked());
		this.optionText = option.getText();
	}
	
	
	/**
	 * The check box, the option object and the checked flag are all set together. This keeps the
	 * visible state, the stored answer and the tap gate in agreement.
	 */
	public void setOptionChecked(boolean value){
		if(value){
			checkBox.setChecked(true);
			option.setChecked(true);
			checked = true;
		}else{
			checkBox.setChecked(false);
			option.setChecked(false);
			checked = false;
		}
	}

}
