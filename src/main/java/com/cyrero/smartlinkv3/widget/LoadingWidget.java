/*
 * Overlay with a rotating indicator and no label. setVisible shows it, removes any hide still
 * queued on the handler, and starts a rotation that makes one turn every two seconds and repeats
 * without end. setGone queues a hide one second later that stops the rotation.
 */
package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.cyrero.smartlinkv3.R;

public class LoadingWidget extends RelativeLayout {

	private Context context;
	private View inflate;
	private View ivLoading;
	/**
	 * Holds the delayed hide, so removing everything on this handler cancels a hide that is still
	 * pending.
	 */
	private Handler handler = new Handler();

	public LoadingWidget(Context context) {
		this(context, null);
	}

	public LoadingWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		inflate = inflate(context, R.layout.mw_widget_loading, this);
		// A null click listener still makes the background clickable, so touches stop here instead
		// of reaching the views below.
		inflate.findViewById(R.id.iv_bg).setOnClickListener(null);
		ivLoading = inflate.findViewById(R.id.iv_loading);
	}

	public void setVisible() {
		setVisibility(VISIBLE);
		handler.removeCallbacksAndMessages(null);
		ivLoading.clearAnimation();
		RotateAnimation animation = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setFillAfter(true);
		animation.setDuration(2 * 1000);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.INFINITE);
		ivLoading.setAnimation(animation);
		animation.startNow();
		ivLoading.startAnimation(animation);
	}

	public void setGone() {
		// Runs one second later; a setVisible within that second removes it.
		handler.postDelayed(() -> {
			ivLoading.clearAnimation();
			setVisibility(GONE);
		}, 1000);
	}
}
