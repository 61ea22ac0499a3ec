/*
 * Draws a dimmed backdrop over the whole window, puts the subclass's card on it, and adds the
 * close button last so that it draws above the card's other children. The button goes into the
 * innerLayout field rather than into the view that createInnerLayout returns. So createInnerLayout
 * must assign innerLayout before returning, or the constructor throws a NullPointerException. The
 * static helpers size the card from the display metrics: full-screen sizes are the raw pixels, and
 * popup sizes are a device-dependent fraction of them.
 */
package com.quadavan.baseclass;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quadavan.R;
import com.quadavan.activity.survey.ActivityEventListener;
import com.quadavan.activitymanager.BKActivityManager;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.DeviceUtils;

/**
 * Base of the activity screens. The four-argument constructor loads the data, then builds the whole
 * view tree through the create methods, before a subclass's field initialisers run: no field that
 * a create method sets may have an initialiser.
 */
public abstract class BKActivityLayout extends RelativeLayout {

	protected Context context;
	protected BKActivityTypes activityType;
	protected ActivityEventListener listener;
	protected RelativeLayout mainLayout;
	protected RelativeLayout innerLayout;
	protected RelativeLayout headerLayout;
	protected RelativeLayout descriptionLayout;
	protected RelativeLayout bottomLayout;
	protected ImageButton closeButton;

	/**
	 * Builds no views and leaves the type, the listener and every layout field null.
	 */
	public BKActivityLayout(Context context) {
		super(context);
		this.context = context;
	}

	public BKActivityLayout(Context context, BKActivityTypes activityType, ActivityEventListener listener, BKActivityManager activityManager) {
		super(context);
		this.context = context;
		this.activityType = activityType;
		this.listener = listener;
		// Runs before any create method, so those methods can read the loaded data, such as a
		// full-screen flag.
		loadActivityData(activityManager);
		mainLayout = new RelativeLayout(context);
		mainLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Alpha 0x99 leaves the backdrop partly transparent, so the host's screen shows through
		// around the card.
		mainLayout.setBackgroundColor(Color.parseColor("#99000000"));
		mainLayout.addView(createInnerLayout());
		// The close button sits in the card, so its parent rules put it at the card's top right.
		innerLayout.addView(createCloseButton());
		addView(mainLayout);
	}

	protected abstract void loadActivityData(BKActivityManager activityManager);

	protected abstract ImageButton createCloseButton();

	protected abstract RelativeLayout createInnerLayout();

	protected abstract RelativeLayout createHeaderLayout();

	protected abstract RelativeLayout createDescriptionLayout();

	protected abstract RelativeLayout createBottomLayout();

	public abstract double getBottomLayoutHeightPer();

	/**
	 * The host app's icon, centred at the top of the card.
	 */
	protected RelativeLayout createAppLogoLayout() {
		RelativeLayout appLogoLayout = new RelativeLayout(context);
		appLogoLayout.setId(R.id.ID_APP_LOGO_LAYOUT);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		appLogoLayout.setLayoutParams(params);
		ImageView appLogo = new ImageView(context);
		// The icon is loaded from the context's own package, so a host activity's context yields
		// the host's icon.
		appLogo.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
		appLogoLayout.addView(appLogo);
		return appLogoLayout;
	}

	/**
	 * Raw display pixels, e.g. 1080 wide on a 360 dp phone at density 3, or 0 when no window
	 * manager is available.
	 */
	public static int getFullScreenDimension(boolean isWidth, Context context) {
		DisplayMetrics metrics = getDisplayMetrics(context);
		return isWidth ? metrics.widthPixels : metrics.heightPixels;
	}

	// The fraction of the screen used depends on the device type.
	public static int getScaledDimension(boolean isWidth, Context context) {
		DisplayMetrics metrics = getDisplayMetrics(context);

		double size = 0.1;
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// On the tested 1080 × 1920 px phone the card is 0.8 × 1080 = 864 px wide and 0.35 × 1920
		// = 672 px high; tablets use 0.6 for both.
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

	/**
	 * A fresh DisplayMetrics holds zeros, so without a window manager every size computed from it
	 * is 0.
	 */
	private static DisplayMetrics getDisplayMetrics(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		if (null != wm) {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		return metrics;
	}

	/**
	 * Brings the popup card in, growing from 80 % of its size.
	 */
	protected Animation createEnterAnimation() {
		// Both axes scale from 0.8 to 1 about the view's centre, since both pivots are 0.5
		// relative to the view itself.
		Animation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(300);
		return animation;
	}
}
