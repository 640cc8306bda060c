/*
 * Toggle switch drawn by one image whose selected state is the on/off value. A tap flips that
 * state and then calls the turn-on or turn-off listener that matches the new state. changSwitch
 * sets the state from code without calling either listener, and getSelected reads it. Both
 * listeners are optional, and a missing one is skipped.
 */
package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyrero.smartlinkv3.R;

public class ImgSwitchWidget extends RelativeLayout {

    private ImageView imageView;

    public ImgSwitchWidget(Context context) {
        this(context, null, 0);
    }

    public ImgSwitchWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgSwitchWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = inflate(context, R.layout.mw_img_switch_widget, this);
        initView(inflate);
        initClick();
    }

    private void initView(View inflate) {

        imageView = (ImageView) inflate.findViewById(R.id.iv_turn_off);
        // The image follows setSelected only if this drawable differs by selected state. The
        // ImageView starts unselected, which the click handler treats as off.
        imageView.setImageResource(R.drawable.mw_switch_on_or_off_selected);
    }

    private void initClick() {

        imageView.setOnClickListener(view -> {
            // The state is flipped before the listener runs, so a listener that calls getSelected
            // sees the new value. Tapping while off gives true, and then turnOn is called.
            if (imageView.isSelected()) {
                imageView.setSelected(false);
                turnOffClick();
            } else {
                imageView.setSelected(true);
                turnOnClick();
            }
        });
    }

    /**
     * Changes the state silently, with no listener fired, so callers can show an outside state
     * without looping back into turnOn or turnOff.
     */
    public void changSwitch(boolean isSelected){
        imageView.setSelected(isSelected);
    }

    public boolean getSelected(){
        return imageView.isSelected();
    }

    /**
     * Null until set; turnOnClick skips the call when no listener is registered, and the off
     * listener is handled the same way.
     */
    private TurnOnClickListener turnOnClickListener;

    /**
     * 开启switch
     *
     * @param turnOnClickListener turnOnClickListener
     */
    public void setTurnOnClickListener(TurnOnClickListener turnOnClickListener) {
        this.turnOnClickListener = turnOnClickListener;
    }

    private void turnOnClick() {
        if (this.turnOnClickListener != null) {
            this.turnOnClickListener.turnOn();
        }
    }

    public interface TurnOnClickListener {

        void turnOn();
    }

    private TurnOffClickListener turnOffClickListener;

    /**
     * 关闭switch
     *
     * @param turnOffClickListener turnOffClickListener
     */
    public void setTurnOffClickListener(TurnOffClickListener turnOffClickListener) {
        this.turnOffClickListener = turnOffClickListener;
    }

        private void turnOffClick() {
        if (this.turnOffClickListener != null) {
            this.turnOffClickListener.turnOff();
        }
    }

    public interface TurnOffClickListener {

        void turnOff();
    }
}
