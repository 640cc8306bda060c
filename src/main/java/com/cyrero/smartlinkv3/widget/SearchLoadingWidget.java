/*
 * Overlay with a rotating indicator. setVisible shows it, removes any hide still queued on the
 * handler, and starts a linear full-turn rotation about the indicator's centre that takes two
 * seconds and repeats without end. setGone queues a hide one second later that stops the rotation
 * and sets GONE. Because the handler is the only state the two share, a setVisible within that
 * second keeps the overlay up.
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

public class SearchLoadingWidget extends RelativeLayout {

    private Context context;
    private View inflate;
    private View ivLoading;
    /**
     * Created with the thread of the code that builds the view, so the delayed hide runs on that
     * same thread.
     */
    private Handler handler = new Handler();

    public SearchLoadingWidget(Context context) {
        this(context, null);
    }

    public SearchLoadingWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLoadingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate = inflate(context, R.layout.mw_widget_search_load, this);
        // A null listener still marks the background clickable, so touches are absorbed while the
        // overlay is shown.
        inflate.findViewById(R.id.iv_bg).setOnClickListener(null);
        ivLoading = inflate.findViewById(R.id.iv_loading);
    }

    public void setVisible() {
        setVisibility(VISIBLE);
        // Removes every pending callback on this handler, which here can only be hides queued by
        // setGone.
        handler.removeCallbacksAndMessages(null);
        ivLoading.clearAnimation();
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        // Sets 2 * 1000 ms per cycle, which gives one full turn every two seconds; the linear
        // interpolator keeps the speed steady.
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
