/*
 * Builds the opinion poll screen on top of BKActivityLayout, using the poll loaded by
 * loadActivityData to choose full-screen or scaled sizing. A null poll is sized like a full-screen
 * one almost everywhere. createInnerLayout assembles the header, app logo, options list and bottom
 * bar, and these are placed relative to each other by view ids. The description layout holds one
 * BKOpinionOptionsListRow per option, with this class as each row's listener. When a row is
 * tapped, onOptionSelected walks all rows so that only the tapped one stays checked.
 */
package com.quadavan.activity.opinionpoll.Views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadavan.BKUIPrefComponents;
import com.quadavan.QuadaVanCore;
import com.quadavan.R;
import com.quadavan.activity.opinionpoll.OptionSelectionListener;
import com.quadavan.activitymanager.BKActivityManager;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.utils.BKUtilLogger;

public class BKOpinionPollActivityLayout extends BKActivityLayout implements OptionSelectionListener {

	/**
	 * The poll is null until loadActivityData runs. Every layout method checks for null before
	 * reading it.
	 */
	private com.quadavan.activity.opinionpoll.pojos.OpinionPoll poll;

	public BKOpinionPollActivityLayout(Context context, BKActivityTypes activityType, com.quadavan.activity.survey.ActivityEventListener returnListener, BKActivityManager activityManager) {
		super(context, activityType, returnListener, activityManager);
	}

	public BKOpinionPollActivityLayout(Context context) {
	    super(context);
    }

	@Override
	protected void loadActivityData(BKActivityManager activityManager) {
		// poll stays null until this runs, and may stay null; a null poll is sized as full screen.
		poll = activityManager.getOpinionPoll();
	}

	@Override
	public double getBottomLayoutHeightPer() {
		// 0.2 is the share used for a scaled popup poll. Full-screen or null polls use a smaller
		// share that depends on orientation.
		double heightPer = 0.2;
		if (poll == null || poll.isFullScreen()) {
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				heightPer = 0.08;
			} else {
				heightPer = 0.13;
			}
		}
		// A tall bottom layout scales the chosen share by 1.5. For example, full-screen portrait
		// gives 0.08 × 1.5 = 0.12, and a popup gives 0.2 × 1.5 = 0.3.
		if(poll != null && poll.hasTallBottomLayout())
		heightPer = heightPer * 1.5;
		return heightPer;
	}

	@Override
	protected ImageButton createCloseButton() {
		closeButton = new ImageButton(context);
		closeButton.setContentDescription("closeButton");
		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The button sits at the top right corner of its parent RelativeLayout.
		layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// This method also clears the main layout's background, so mainLayout must already exist
		// when it is called.
		mainLayout.setBackgroundColor(Color.TRANSPARENT);
		closeButton.setId(R.id.ID_CLOSE_BUTTON);
		closeButton.setImageResource(R.drawable.close_button);
		closeButton.setBackgroundColor(Color.TRANSPARENT);

		if (QuadaVanCore.getInstance().uiPreferences != null) {
			QuadaVanCore.getInstance().uiPreferences.setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_OPINION_POLL,
			        BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		}

		closeButton.setLayoutParams(layoutParam);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap is passed to the inherited listener's onClose. No poll state is read or
				// changed here.
				listener.onClose();
			}
		});
		return closeButton;
	}

	@Override
	protected RelativeLayout createDescriptionLayout() {
		descriptionLayout = new RelativeLayout(context);
		descriptionLayout.setContentDescription("descriptionLayout-Opp");

		RelativeLayout.LayoutParams relativeLayoutParam = null;

		// A popup poll gets the scaled width and sits under the header. The full-screen branch,
		// also taken for a null poll, is additionally pinned above the bottom layout so the
		// options fill the space between header and bottom bar.
		if (poll != null && !poll.isFullScreen()) {
			relativeLayoutParam = new RelativeLayout.LayoutParams(getScaledDimension(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
			relativeLayoutParam.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
		} else {
			relativeLayoutParam = new RelativeLayout.LayoutParams(getFullScreenDimension(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
			relativeLayoutParam.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
			// The rule refers to the bottom layout by id. RelativeLayout resolves such rules at
			// layout time, so it still works although the bottom layout is built later.
			relativeLayoutParam.addRule(RelativeLayout.ABOVE, R.id.ID_BOTTOM_LAYOUT);
		}

		descriptionLayout.setId(R.id.ID_DESCRIPTION_LAYOUT);
		descriptionLayout.setLayoutParams(relativeLayoutParam);
		// One row a poll option, in the poll's order; onOptionSelected finds them in this list.
		if (poll != null) {
			LinearLayout optionsList = new LinearLayout(context);
			optionsList.setOrientation(LinearLayout.VERTICAL);
			optionsList.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			int count = poll.getOptions().size();
			for (int i = 0; i < count; i++) {
				// Only the final row is told it is last, so it alone has no separator. Each row's
				// index matches both its position in the poll options and its position in
				// optionsList.
				BKOpinionOptionsListRow row = new BKOpinionOptionsListRow(context, poll, i == count - 1, this, poll.getOptions().get(i));
				row.setIndex(i);
				optionsList.addView(row);
			}
			descriptionLayout.addView(optionsList);
		}
		return descriptionLayout;
	}

	/**
	 * Checks the chosen row and unchecks every other one.
	 */
	@Override
	public void onOptionSelected(int index) {
		// This relies on the options list being the first child of the description layout, as
		// added in createDescriptionLayout. Because each row's stored index equals its position
		// here, i == index selects exactly the tapped row.
		LinearLayout optionsList = (LinearLayout) descriptionLayout.getChildAt(0);
		for (int i = 0; i < optionsList.getChildCount(); i++) {
			((BKOpinionOptionsListRow) optionsList.getChildAt(i)).setOptionChecked(i == index);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected RelativeLayout createHeaderLayout() {
		headerLayout = new RelativeLayout(context);
		headerLayout.setContentDescription("headerLayout");

		RelativeLayout.LayoutParams relativeLayoutParam = null;

		// Unlike the other layouts, a null poll takes the scaled branch here, with wrap-content
		// height.
		if (poll != null && !poll.isFullScreen()) {
			relativeLayoutParam = new RelativeLayout.LayoutParams(getScaledDimension(true, this.context), RelativeLayout.LayoutParams.WRAP_CONTENT);
		} else if (poll != null && poll.isFullScreen()) {
			int deviceWidth = getFullScreenDimension(true, this.context);
			int deviceHeight = getFullScreenDimension(false, this.context);
			if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Full-screen header height is a share of the full-screen height: 15% in portrait,
				// 13% in landscape. For example, 1920 px gives (int) 288.0 = 288.
				relativeLayoutParam = new RelativeLayout.LayoutParams(deviceWidth, (int) (deviceHeight * 0.15));
			} else {
				relativeLayoutParam = new RelativeLayout.LayoutParams(deviceWidth, (int) (deviceHeight * 0.13));
			}
		} else {
			relativeLayoutParam = new RelativeLayout.LayoutParams(getScaledDimension(true, this.context), RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		// The header is placed under the app logo layout in every branch.
		relativeLayoutParam.addRule(RelativeLayout.BELOW, R.id.ID_APP_LOGO_LAYOUT);

		headerLayout.setId(R.id.ID_HEADER_LAYOUT);
		headerLayout.setGravity(Gravity.CENTER);
		headerLayout.setLayoutParams(relativeLayoutParam);
		BKUIPrefComponents.BKBGColors headerColor = new BKUIPrefComponents.BKBGColors();
		if (QuadaVanCore.getInstance().uiPreferences != null) {
			QuadaVanCore.getInstance().uiPreferences.setPreferencesForUIColor(headerColor, BKActivityTypes.ACTIVITY_OPINION_POLL, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_SURVEY_HEADER_COLOR);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Opinion poll activity - header bg color.");
		}
		// The header color object is always applied, even when no preferences exist to fill it.
		headerLayout.setBackgroundColor(headerColor.getColor());
		return headerLayout;
	}

	@Override
	protected RelativeLayout createInnerLayout() {
		RelativeLayout.LayoutParams relativeLayoutParam = null;
		// This first instance is kept only for a popup poll below JELLY_BEAN. Every other case
		// replaces it below.
		innerLayout = new RelativeLayout(context);

		if (poll != null && !poll.isFullScreen()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				innerLayout = new RoundedRelativeLayout(context);
			}
			relativeLayoutParam = new RelativeLayout.LayoutParams(getScaledDimension(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The enter animation runs only for the popup form. A full-screen or null poll appears
			// without it.
			innerLayout.startAnimation(createEnterAnimation());
		} else {
			innerLayout = new RelativeLayout(context);
			relativeLayoutParam = new RelativeLayout.LayoutParams(getFullScreenDimension(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);
		}

		innerLayout.setContentDescription("innerLayout");

		innerLayout.setId(R.id.ID_INNER_LAYOUT);
		relativeLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		innerLayout.setLayoutParams(relativeLayoutParam);

		// Children are added here, but their positions come from the id-based rules in each create
		// method. Each of these methods also stores its result in the matching inherited field.
		innerLayout.addView(createHeaderLayout());
		innerLayout.addView(createAppLogoLayout());
		innerLayout.addView(createDescriptionLayout());
		innerLayout.addView(createBottomLayout());
		// Clipping is turned off so children may draw outside the inner layout's bounds.
		innerLayout.setClipChildren(false);
		innerLayout.setClipToPadding(false);
		innerLayout.setBackgroundColor(Color.WHITE);

		if (QuadaVanCore.getInstance().uiPreferences != null) {
			// The last argument is true for a full-screen or null poll, matching the sizing
			// branches used above.
			QuadaVanCore.getInstance().uiPreferences.setPreferencesForRelativeLayout(innerLayout, BKActivityTypes.ACTIVITY_OPINION_POLL,
			        BKUIPrefComponents.BKActivityRelativeLayoutTypes.BKACTIVITY_BACKGROUND_IMAGE, poll == null || poll.isFullScreen());
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		}

		return innerLayout;
	}

	@Override
	protected RelativeLayout createBottomLayout() {
		bottomLayout = new RelativeLayout(context);
		bottomLayout.setContentDescription("bottomLayout");

		RelativeLayout.LayoutParams relativeLayoutParam = null;
		if (poll != null && !poll.isFullScreen()) {
			// The height is the share from getBottomLayoutHeightPer times the scaled height. For
			// example, 0.2 × 800 = 160 px for a plain popup.
			relativeLayoutParam = new RelativeLayout.LayoutParams(getScaledDimension(true, this.context), (int) (this.getBottomLayoutHeightPer() * getScaledDimension(false, this.context)));
			relativeLayoutParam.addRule(RelativeLayout.BELOW, R.id.ID_DESCRIPTION_LAYOUT);
		} else {
			relativeLayoutParam = new RelativeLayout.LayoutParams(getFullScreenDimension(true, this.context), (int) (this.getBottomLayoutHeightPer() * getFullScreenDimension(false, this.context)));
			// In the full-screen branch the bar is pinned to the bottom of the inner layout rather
			// than placed under the description. The description's ABOVE rule then keeps the
			// options clear of it.
			relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		bottomLayout.setId(R.id.ID_BOTTOM_LAYOUT);

		bottomLayout.setLayoutParams(relativeLayoutParam);
		bottomLayout.setClipChildren(false);
		BKUIPrefComponents.BKBGColors bottomColor = new BKUIPrefComponents.BKBGColors();
		if (QuadaVanCore.getInstance().uiPreferences != null) {
			QuadaVanCore.getInstance().uiPreferences.setPreferencesForUIColor(bottomColor, BKActivityTypes.ACTIVITY_OPINION_POLL, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_BOTTOM_COLOR);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Opinion poll activity - bottom bg color.");
		}
		// As in the header, the color object is applied whether or not preferences were available
		// to set it.
		bottomLayout.setBackgroundColor(bottomColor.getColor());
		return bottomLayout;
	}
}
