/*
 * Overlay that shows a spinning indicator and a percent label while a download runs. setVisible
 * shows the view, removes any hide still queued on the handler, and restarts a linear full-turn
 * rotation that takes two seconds and repeats without end. setProcess updates the label, and
 * setGone queues a delayed hide that also stops the rotation. The handler is the shared state that
 * lets a later setVisible cancel an earlier setGone.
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
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;

public class DownloadWidget extends RelativeLayout {

	private Context context;
	private View inflate;
	private View ivLoading;
	/**
	 * Bound to the thread that creates the view, so the delayed hide runs there.
	 */
	private Handler handler = new Handler();
	private TextView tvProcess;

	public DownloadWidget(Context context) {
		this(context, null);
	}

	public DownloadWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DownloadWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		inflate = inflate(context, R.layout.mw_widget_download, this);
		// Setting even a null click listener makes the view clickable, so taps on the background
		// are consumed instead of reaching views beneath the overlay.
		inflate.findViewById(R.id.iv_bg).setOnClickListener(null);
		ivLoading = inflate.findViewById(R.id.iv_loading);
		tvProcess = (TextView) inflate.findViewById(R.id.tv_percent);
	}

	public void setProcess(int process) {
		// No clamping is done: 42 shows "42%", and any int, including a negative one, is shown as
		// given.
		tvProcess.setText(process + "%");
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
		// Hides one second after the call; a later setVisible removes the queued hide.
		handler.postDelayed(() -> {
			ivLoading.clearAnimation();
			setVisibility(GONE);
		}, 1000);
	}
}
