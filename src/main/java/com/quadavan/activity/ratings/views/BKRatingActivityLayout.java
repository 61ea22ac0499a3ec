/*
 * Builds the rating dialog's view tree on top of BKActivityLayout. loadActivityData fetches the
 * rating data from the activity manager, and each create method then sizes its section from that
 * data. In card mode (data present and not full screen), widths are scaled from the screen and the
 * header, description and bottom are stacked one below another. In full-screen mode, sections use
 * the whole layout area, the bottom is pinned to the parent bottom and the description stretches
 * between header and bottom. ratingData must be loaded before the create methods run, or they take
 * their null paths.
 */
package com.quadavan.activity.ratings.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.quadavan.BKUIPrefComponents;
import com.quadavan.QuadaVanCore;
import com.quadavan.R;
import com.quadavan.activitymanager.BKActivityManager;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.utils.BKUtilLogger;

/**
 * Rating dialog layout. Its sizing depends on whether ratingData is full screen: a card scaled
 * from the screen size, or the whole layout area from getFullScreenDimension.
 */
public class BKRatingActivityLayout extends BKActivityLayout {

    /**
     * Set only by loadActivityData and null until then; each create method checks for null and
     * picks a layout path instead of failing.
     */
    private com.quadavan.activity.ratings.pojos.RatingData ratingData;


    public BKRatingActivityLayout(Context context) {
        super(context);
    }

    public BKRatingActivityLayout(Context context, BKActivityTypes activityType,
                                             com.quadavan.activity.survey.ActivityEventListener surveyLayoutListener, BKActivityManager activityManager) {
        super(context, activityType, surveyLayoutListener, activityManager);
    }

    @Override
    protected void loadActivityData(BKActivityManager activityManager) {
        ratingData = activityManager.getRatingData();
    }

    @Override
    protected ImageButton createCloseButton() {
        // The rules below pin the button to the parent's top right corner. A tap only forwards to
        // listener.onClose, with no state of its own.
        closeButton = new ImageButton(context);
        closeButton.setContentDescription("closeButton");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // This changes the enclosing mainLayout, not the button, so the outer dialog area turns
        // transparent whenever the close button is built.
        mainLayout.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setId(R.id.ID_CLOSE_BUTTON);
        closeButton.setImageResource(R.drawable.close_button);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        // Preferences run after the default image and background are set, so they can override
        // them. With no preferences the defaults stay and only an error is logged.
        if (QuadaVanCore.getInstance().uiPreferences != null) {
            QuadaVanCore.getInstance().uiPreferences.setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }

        closeButton.setLayoutParams(params);
        closeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });

        return closeButton;
    }

    @Override
    protected RelativeLayout createInnerLayout() {
        innerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = null;
        // Card mode: on API 16 and later the layout is replaced by a RoundedRelativeLayout, and
        // only this mode plays the enter animation.
        if (ratingData != null && !ratingData.isFullScreen()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                innerLayout = new RoundedRelativeLayout(context);
            }
            params = new RelativeLayout.LayoutParams(getScaledDimension(true, context),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.startAnimation(createEnterAnimation());
        } else {
            // Full screen or no data: a plain RelativeLayout spanning the full-screen width, with
            // no animation.
            innerLayout = new RelativeLayout(context);
            params = new RelativeLayout.LayoutParams(getFullScreenDimension(true, context),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        innerLayout.setContentDescription("innerLayout");
        innerLayout.setId(R.id.ID_INNER_LAYOUT);

        // Centering applies in both modes, and the height always wraps the sections.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        innerLayout.setLayoutParams(params);
        // The id rules place the sections, not the order they are added here. The header goes
        // below the logo, the description below the header, and the bottom either below the
        // description or at the parent bottom.
        innerLayout.addView(createHeaderLayout());
        innerLayout.addView(createAppLogoLayout());
        innerLayout.addView(createDescriptionLayout());
        innerLayout.addView(createBottomLayout());

        // With clipping off, children can draw outside this layout's bounds. White is only a
        // default that the background preference below may replace.
        innerLayout.setClipChildren(false);
        innerLayout.setClipToPadding(false);
        innerLayout.setBackgroundColor(Color.WHITE);
        // Null rating data is handed on as full screen, the sizing path it takes above.
        if (QuadaVanCore.getInstance().uiPreferences != null) {
            QuadaVanCore.getInstance().uiPreferences.setPreferencesForRelativeLayout(innerLayout, BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityRelativeLayoutTypes.BKACTIVITY_BACKGROUND_IMAGE, ratingData == null || ratingData.isFullScreen());
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");

        }
        return innerLayout;
    }

    @Override
    protected RelativeLayout createHeaderLayout() {
        headerLayout = new RelativeLayout(context);
        headerLayout.setContentDescription("headerLayout");
        RelativeLayout.LayoutParams params;

        // Header height wraps content in card mode. In full screen it is a fixed share of the
        // full-screen height, 0.15 in portrait and 0.13 in landscape; for example, 1920 px * 0.15
        // = 288 px.
        if (ratingData != null && !ratingData.isFullScreen()) {
            params = new RelativeLayout.LayoutParams(getScaledDimension(true, context),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else if (ratingData != null && ratingData.isFullScreen()) {
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                params = new RelativeLayout.LayoutParams(getFullScreenDimension(true, context),
                        (int) (getFullScreenDimension(false, context) * 0.15));
            } else {
                params = new RelativeLayout.LayoutParams(getFullScreenDimension(true, context),
                        (int) (getFullScreenDimension(false, context) * 0.13));
            }
        } else {
            // Null data lands here and gets the card width, while the inner, description and
            // bottom layouts treat null data as full screen.
            params = new RelativeLayout.LayoutParams(getScaledDimension(true, context),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        // Anchored under the app logo section, so the logo sits above the header.
        params.addRule(RelativeLayout.BELOW, R.id.ID_APP_LOGO_LAYOUT);

        headerLayout.setId(R.id.ID_HEADER_LAYOUT);
        headerLayout.setGravity(Gravity.CENTER);

        headerLayout.setLayoutParams(params);

        // The preferences call fills this colour holder; with no preferences it keeps the colour
        // it was created with.
        BKUIPrefComponents.BKBGColors bgColors = new BKUIPrefComponents.BKBGColors();
        if (QuadaVanCore.getInstance().uiPreferences != null) {
            QuadaVanCore.getInstance().uiPreferences.setPreferencesForUIColor(bgColors, BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_SURVEY_HEADER_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Rating activity - header bg color.");

        }
        headerLayout.setBackgroundColor(bgColors.getColor());

        return headerLayout;
    }

    @Override
    protected RelativeLayout createDescriptionLayout() {
        descriptionLayout = new RelativeLayout(context);
        descriptionLayout.setContentDescription("descriptionLayout-Rat");
        RelativeLayout.LayoutParams params;
        if (ratingData != null && !ratingData.isFullScreen()) {
            params = new RelativeLayout.LayoutParams(
                    getScaledDimension(true, context),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            params.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
        } else {
            // In full screen the description is bounded on both sides, below the header and above
            // the pinned bottom section, so it fills the space between them.
            params = new RelativeLayout.LayoutParams(
                    getFullScreenDimension(true, context), RelativeLayout.LayoutParams.WRAP_CONTENT);

            params.addRule(RelativeLayout.BELOW, R.id.ID_HEADER_LAYOUT);
            params.addRule(RelativeLayout.ABOVE, R.id.ID_BOTTOM_LAYOUT);
        }
        descriptionLayout.setId(R.id.ID_DESCRIPTION_LAYOUT);

        descriptionLayout.setLayoutParams(params);
        // Without data this section stays empty. BKRatingFeedbackView needs non-null data because
        // it reads the header and comment from it.
        if (ratingData != null) {
            descriptionLayout.addView(new BKRatingFeedbackView(context, ratingData));
        }

        return descriptionLayout;
    }

    @Override
    protected RelativeLayout createBottomLayout() {
        bottomLayout = new RelativeLayout(context);
        bottomLayout.setContentDescription("bottomLayout-Rat");
        RelativeLayout.LayoutParams params;
        if (ratingData != null && !ratingData.isFullScreen()) {
            // In card mode the height is the getBottomLayoutHeightPer fraction times the scaled
            // height. For example, 0.2 * 672 = 134.4, cast down to 134 px.
            params = new RelativeLayout.LayoutParams(getScaledDimension(true, context),
                    (int) (getBottomLayoutHeightPer() * getScaledDimension(false, context)));

            params.addRule(RelativeLayout.BELOW, R.id.ID_DESCRIPTION_LAYOUT);
        } else {
            // In full screen the section is pinned to the parent bottom instead of being stacked
            // under the description, with its height taken from the full-screen height.
            params = new RelativeLayout.LayoutParams(getFullScreenDimension(true, getContext()),
                    (int) (getBottomLayoutHeightPer() * getFullScreenDimension(false, getContext())));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        bottomLayout.setId(R.id.ID_BOTTOM_LAYOUT);

        bottomLayout.setLayoutParams(params);
        bottomLayout.setClipChildren(false);


        // Same pattern as the header: the preferences fill the colour, and without them the
        // holder's starting colour is used.
        BKUIPrefComponents.BKBGColors bgColors = new BKUIPrefComponents.BKBGColors();
        if (QuadaVanCore.getInstance().uiPreferences != null) {
            QuadaVanCore.getInstance().uiPreferences.setPreferencesForUIColor(bgColors, BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_BOTTOM_COLOR);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "Can't apply UI customization : Rating activity - bottom bg color.");

        }

        bottomLayout.setBackgroundColor(bgColors.getColor());

        return bottomLayout;
    }

    @Override
    public double getBottomLayoutHeightPer() {
        // 0.2 is the card-mode share. For ratings in full screen or with no data it drops to 0.08
        // in portrait and 0.13 in landscape. A large bottom layout then scales any case by 1.6:
        // portrait full screen gives 0.08 * 1.6 = 0.128, and card mode gives 0.2 * 1.6 = 0.32.
        double height = 0.2;
        // Because of the activityType check, other activity types keep 0.2 even in full screen.
        if (activityType == BKActivityTypes.ACTIVITY_RATINGS && (ratingData == null || ratingData.isFullScreen())) {
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                height = 0.08;
            } else {
                height = 0.13;
            }
        }
        if (ratingData != null && ratingData.hasLargeBottomLayout())
            height = height * 1.6;
        return height;
    }

}
