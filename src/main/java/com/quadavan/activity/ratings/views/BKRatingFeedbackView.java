/*
 * Builds the rating feedback content: a header text taken from the rating data, above a comment
 * box. Edits in the comment box are written straight back into that same RatingData object. The
 * constructor builds everything at once, so the data must be non-null and already hold the header
 * and any earlier comment. Sizes come from SurveyDimens and FeedbackViewParams. The content width
 * comes from the static getScaledDimension, which takes a share of the display width or height
 * depending on device type.
 */
package com.quadavan.activity.ratings.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKUIPrefComponents;
import com.quadavan.QuadaVanCore;
import com.quadavan.R;
import com.quadavan.activity.ratings.FeedbackViewParams;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.EditTextOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.DeviceUtils;

public class BKRatingFeedbackView extends RelativeLayout {
    /**
     * Held by reference. The comment watcher mutates it, so the caller sees typed comments without
     * any read-back step.
     */
    private com.quadavan.activity.ratings.pojos.RatingData ratingData = null;
    private com.quadavan.activity.survey.SurveyDimens dimens = null;

    public BKRatingFeedbackView(Context context, com.quadavan.activity.ratings.pojos.RatingData ratingData) {
        super(context);
        this.ratingData = ratingData;
        dimens = new com.quadavan.activity.survey.SurveyDimens(context);
        this.addView(createContentLayout());
    }

    private TextView createHeaderText() {
        TextView headerTextView = new TextViewOpenSansRegular(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        int padding = dimens.getPadding();
        headerTextView.setPadding(padding, padding, padding, padding);
        headerTextView.setId(R.id.RATING_ID_HEADER_VIEW);
        headerTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Long headers are cut to four lines with an ellipsis at the end.
        headerTextView.setMaxLines(4);
        headerTextView.setTextSize(dimens.getHeaderTextSize());
        headerTextView.setTextColor(Color.parseColor("#717171"));
        headerTextView.setGravity(Gravity.CENTER);
        headerTextView.setLayoutParams(params);
        // Preferences are applied after the default padding, size, colour and gravity, so they can
        // override those values.
        if (QuadaVanCore.getInstance().uiPreferences != null) {
            QuadaVanCore.getInstance().uiPreferences.setPreferencesForTextView(headerTextView,
                    BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_HEADER_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test",
                    "can't apply UI customization");

        }
        // ratingData is used here without a null check, so a null value fails with a
        // NullPointerException during construction.
        headerTextView.setText(ratingData.getFeedbackHeader());
        return headerTextView;
    }

    private View createContentLayout() {
        RelativeLayout contentLayout = new RelativeLayout(getContext());
        FeedbackViewParams feedbackViewParams = new FeedbackViewParams(getContext());
        feedbackViewParams.measure();
        // Uses the same fractions as BKActivityLayout.getScaledDimension, so both give the
        // same width on a given device.
        LayoutParams params = new LayoutParams(getScaledDimension(true, getContext()), LayoutParams.WRAP_CONTENT);
        // The header is added first, and the edit text's rule places it below the header id.
        contentLayout.addView(createHeaderText());
        contentLayout.addView(createCommentEditText());
        contentLayout.setLayoutParams(params);
        return contentLayout;
    }

    // The fraction of the screen used depends on the device type.
    public static int getScaledDimension(boolean isWidth, Context context) {
        // If the window service is missing, the metrics keep their zero defaults and the result is
        // 0.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (null != wm) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        // The starting 0.1 is always overwritten, since every branch assigns. Non-phones take 0.6
        // of either side; phones take 0.8 of the width or 0.35 of the height. A 1080 x 1920 phone
        // therefore gives 864 wide and 672 high, truncated by the int cast.
        double size = 0.1;
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (isWidth) {
            if (DeviceUtils.getDeviceType(context) != DeviceUtils.PHONE) {
                size = width * 0.6;
            } else {
                size = width * 0.8;
            }
        } else {
            if (DeviceUtils.getDeviceType(context) != DeviceUtils.PHONE) {
                size = height * 0.6;
            } else {
                size = height * 0.35;
            }
        }

        return (int) size;
    }

    private EditText createCommentEditText() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.RATING_ID_HEADER_VIEW);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        FeedbackViewParams feedbackViewParams = new FeedbackViewParams(getContext());
        int editTextHeight = feedbackViewParams.getEditTextHeight();
        // Vertical margins are a fifth of the box height, so 150 px gives 30 px above and below.
        // Horizontal margins are a fixed 20 px.
        int verticalMargin = editTextHeight / 5;
        params.setMargins(20, verticalMargin, 20, verticalMargin);
        EditText commentEditText = new EditTextOpenSansRegular(getContext());
        // Equal minimum and maximum heights fix the box at that height, whatever is typed.
        commentEditText.setMinHeight(editTextHeight);
        commentEditText.setMaxHeight(editTextHeight);
        commentEditText.setTextSize(dimens.getEditTextSize());
        commentEditText.setHint("Type your comments here... ");
        commentEditText.setGravity(Gravity.CENTER);
        commentEditText.setCursorVisible(true);
        commentEditText.setPadding(10, 10, 5, 0);
        commentEditText.setLayoutParams(params);
        commentEditText.setHintTextColor(Color.parseColor("#B1B1B1"));
        commentEditText.setTextColor(Color.parseColor("#717171"));
        // The earlier comment is loaded before the watcher is attached, so this setText does not
        // write back into ratingData.
        commentEditText.setText(ratingData.getComment());
        commentEditText.setBackgroundColor(Color.parseColor("#F4F4F4"));
        commentEditText.setBackgroundResource(R.drawable.rounded_corners_edittext);
        if (QuadaVanCore.getInstance().uiPreferences != null) {
            QuadaVanCore.getInstance().uiPreferences.setPreferencesForEditText(commentEditText,
                    BKActivityTypes.ACTIVITY_RATINGS,
                    BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_RATING_EDIT_TEXT);
        } else {
            BKUtilLogger.showErrorLog("bk_test",
                    "can't apply UI customization");

        }
        commentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change replaces the stored comment with the box's full current text, not
                // just the changed part.
                ratingData.setComment(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return commentEditText;
    }

}
