/*
 * Shows one of five SIM panels (connect/disconnect button, warning, waiting spinner, PIN lock and
 * PUK lock) and turns taps on their buttons into listener callbacks. The host pushes state in:
 * setPanel picks the visible panel from a SIM state code and fills its texts, and
 * setConnTextAndBtn sets the connect button image and label from a connection status code.
 * setCMCC, setPinBtn and setPukBtn each update a single part. The last bean given to setPanel is
 * kept and read again when the PUK button is tapped. The connect button's meaning is read back
 * from which of two shared Drawable instances it shows, so its images must come only from the
 * fields loaded at construction.
 */
package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;
import com.aldevia.xlink.bean.GetConnectionStateBean;
import com.aldevia.xlink.bean.GetSimStatusBean;
import com.aldevia.xlink.bean.GetSystemStatusBean;

public class SimWidget extends RelativeLayout {

    //正常显示连接断开按钮的界面
    RelativeLayout rlSimConnAndDisconn;
    ImageView ivSimConnect;
    TextView tvSimCmcc;
    TextView tvSimConnectState;
    //告警图片和说明的界面
    RelativeLayout rlSimWarn;
    ImageView ivSimWarn;
    TextView tvSimWarn;
    //等待界面
    RelativeLayout rlSimWait;
    ImageView ivSimWait;
    TextView tvSimWait;
    //PIN码输入界面
    RelativeLayout rlPinLock;
    ImageView ivPinLock;
    TextView tvPinLock;
    //PUK码输入界面
    RelativeLayout rlPukLock;
    ImageView ivPukLock;
    TextView tvPukLock;


    private View inflate;
    private Context context;
    private Drawable btn_pressed,btn_unpressed;
    /**
     * Holds the panels in index order. Each index must match the PANEL_* value of the same panel,
     * because setPanel shows only rls[panelPosition].
     */
    private RelativeLayout[] rls;

    //面板标识
    private int PANEL_CONNECT = 0;
    private int PANEL_WARN = 1;
    private int PANEL_WAIT = 2;
    private int PANEL_PIN = 3;
    private int PANEL_PUK = 4;

    public SimWidget(Context context) {
        this(context, null);
    }

    public SimWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All other constructors end here. The order matters: the drawables and views must exist
     * before initAnim starts the spinner on ivSimWait and before initClick attaches listeners to
     * the buttons.
     */
    public SimWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initRes();
        initView(context);
        initAnim();
        initClick();

    }

    private void initRes() {
        // Each Drawable is loaded once and the same instance is reused for every button, which is
        // what lets the connect click handler compare images by reference.
        btn_pressed = context.getDrawable(R.drawable.mw_btn_pressed);
        btn_unpressed = context.getDrawable(R.drawable.mw_btn_unpressed);
    }

    private void initAnim() {
        // Spins the wait image a full turn about its own centre, with the pivot at 0.5 of its
        // width and 0.5 of its height.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360
                , Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        rotateAnimation.setDuration(2000);	//播放一次占用2秒
        rotateAnimation.setFillAfter(true);
        // Repeats without end, and the linear interpolator keeps the turning speed even through
        // each 2 second cycle.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ivSimWait.setAnimation(rotateAnimation);
        ivSimWait.startAnimation(rotateAnimation);
        rotateAnimation.startNow();
    }

    private void initView(Context context) {
        //连接成功界面
        inflate = inflate(context, R.layout.mw_widget_sim, this);
        rlSimConnAndDisconn = (RelativeLayout) inflate.findViewById(R.id.rl_sim_connAndDisconn);
        ivSimConnect = (ImageView) inflate.findViewById(R.id.iv_sim_connect);
        tvSimCmcc = (TextView) inflate.findViewById(R.id.tv_sim_cmcc);
        tvSimConnectState = (TextView) inflate.findViewById(R.id.tv_sim_connect_state);

        //告警界面
        rlSimWarn = (RelativeLayout) inflate.findViewById(R.id.rl_sim_warn);
        ivSimWarn = (ImageView) inflate.findViewById(R.id.iv_sim_warn);
        tvSimWarn = (TextView) inflate.findViewById(R.id.tv_sim_warn);

        //等待界面
        rlSimWait = (RelativeLayout) inflate.findViewById(R.id.rl_sim_wait);
        ivSimWait = (ImageView) inflate.findViewById(R.id.iv_sim_wait);
        tvSimWait = (TextView) inflate.findViewById(R.id.tv_sim_wait);

        //PIN码输入界面
        rlPinLock = (RelativeLayout) inflate.findViewById(R.id.rl_pin_lock);
        ivPinLock = (ImageView) inflate.findViewById(R.id.iv_pin_lock);
        tvPinLock = (TextView) inflate.findViewById(R.id.tv_pin_lock);

        //PUK码输入界面
        rlPukLock = (RelativeLayout) inflate.findViewById(R.id.rl_puk_lock);
        ivPukLock = (ImageView) inflate.findViewById(R.id.iv_puk_lock);
        tvPukLock = (TextView) inflate.findViewById(R.id.tv_puk_lock);
        // The array is built after all lookups so it holds the inflated panels, in the order the
        // PANEL_* indexes expect.
        rls = new RelativeLayout[]{rlSimConnAndDisconn,rlSimWarn,rlSimWait,rlPinLock,rlPukLock};

    }

    private void initClick() {
        ivSimConnect.setOnClickListener((View view) -> {
            // This is a reference comparison. The button shows btn_pressed only after
            // setConnTextAndBtn saw status 2, so a tap then asks to disconnect; any other image,
            // including the layout's own before any status arrives, asks to connect.
            if (ivSimConnect.getDrawable() == btn_pressed){
                ToDisconnectNext();
            }else
                ToConnecetNext();
        });
        ivPinLock.setOnClickListener((View view) -> ToUnlockPinNext());
        ivPukLock.setOnClickListener((View view) -> {
                // Reads the bean saved by the last setPanel. With none saved, because setPanel was
                // never called or was called with null, the tap reports a missing SIM.
                if (null == simStatusBean)
                    NoSimCardWhenPukNext();
                else{
                    // State 3 asks for PUK entry and state 5 reports a PUK time-out; any other
                    // state makes the tap do nothing.
                    switch (simStatusBean.getSIMState()){
                        case 3:
                            ToUnlockPukNext();break;
                        case 5:
                            PukTimeOutNext();break;
                    }
                }
        });
    }



    /**
     * Saves the bean for the PUK click handler, picks one panel from the SIM state, shows it and
     * hides the other four, then writes the texts for that state.
     */
    public void setPanel(GetSimStatusBean bean) {
        this.simStatusBean = bean;
        // Null beans and states with no case below, such as 8, fall back to the warning panel.
        // Example: state 4 gives PANEL_PIN, which is 3, so only rlPinLock stays visible.
        int panelPosition = PANEL_WARN;
        if (null != bean){
            switch (bean.getSIMState()){
                case 0:
                case 6:
                    panelPosition = PANEL_WARN;
                    break;
                case 1:
                    panelPosition = PANEL_WAIT;
                    break;
                case 2:
                case 4:
                    panelPosition = PANEL_PIN; break;
                case 3:
                case 5:
                    panelPosition = PANEL_PUK; break;
                case 7:
                    panelPosition = PANEL_CONNECT;break;
                case 11:
                    panelPosition = PANEL_WAIT;
                    break;
            }
        }
        // Exactly one panel ends up VISIBLE and the rest GONE, since panelPosition is always one
        // of 0 to 4.
        for (int i=0;i<rls.length;i++){
            rls[i].setVisibility(i==panelPosition?VISIBLE:GONE);
        }
        // Runs after the visibility change and sets texts on the panel that belongs to the state.
        // State 7, the connect panel, gets no text here.
        setSimWarnTextAndBtn(bean);
    }
    /**
     * Written only by setPanel and read only by the PUK click handler. It stays null until
     * setPanel receives a non-null bean.
     */
    private GetSimStatusBean simStatusBean;
    /**
     * 告警界面设置显示的SIM状态
     * @param bean
     */
    private void setSimWarnTextAndBtn(GetSimStatusBean bean) {
        // Despite the name it may write to the warn, wait, PIN or PUK panel. PIN and PUK states
        // also reset their button to the unpressed image. A null bean reads as no SIM, and codes
        // with no case, such as 7, leave every text as it was.
        if (null == bean)
            tvSimWarn.setText(R.string.mw_no_sim);
        else
            switch (bean.getSIMState()){
                case 0: tvSimWarn.setText(R.string.mw_no_sim);//无SIM卡
                    break;
                case 1: tvSimWait.setText(R.string.mw_sim_detected);//SIM卡已检测到
                    break;
                case 2: tvPinLock.setText(R.string.mw_pin_lock);//PIN码被锁,需要输入PIN码才能解锁
                    ivPinLock.setImageDrawable(btn_unpressed);
                    break;
                case 3: tvPukLock.setText(R.string.mw_puk_lock); //PUK锁定
                    ivPukLock.setImageDrawable(btn_unpressed);
                    break;
                case 4: tvPinLock.setText(R.string.mw_sim_lock);
                    ivPinLock.setImageDrawable(btn_unpressed);
                    break;
                case 5: tvPukLock.setText(R.string.mw_puk_lock);
                    ivPukLock.setImageDrawable(btn_unpressed);
                    break;
                case 6: tvSimWarn.setText(R.string.mw_invalid_sim);
                    break;//无效的SIM卡
                case 11: tvSimWait.setText(R.string.mw_sim_initing);
                    break;
            }
    }

    /**
     * A null status shows the unknown-network string; otherwise the network name from the bean is
     * shown as given.
     */
    public void setCMCC(GetSystemStatusBean dataStatus) {
        if (null == dataStatus)
            tvSimCmcc.setText(context.getString(R.string.mw_unknow));
        else
            tvSimCmcc.setText(dataStatus.getNetworkName());
    }
    /**
     * 正常面板设置按钮状态
     * @param bean
     */
    public void setConnTextAndBtn(GetConnectionStateBean bean) {
        // Null counts as disconnected. Only status 2 shows btn_pressed, which the connect click
        // handler reads back to choose disconnect. Codes outside 0 to 3 leave both the button and
        // the label unchanged.
        if (null == bean){
            ivSimConnect.setImageDrawable(btn_unpressed);
            tvSimConnectState.setText(R.string.mw_disconnected);
        }else
            switch (bean.getConnectionStatus()){
                case 0:
                    ivSimConnect.setImageDrawable(btn_unpressed);
                    tvSimConnectState.setText(R.string.mw_disconnected);break;//已断开
                case 1:
                    ivSimConnect.setImageDrawable(btn_unpressed);
                    tvSimConnectState.setText(R.string.mw_connecting);break;//正在连接
                case 2:
                    ivSimConnect.setImageDrawable(btn_pressed);
                    tvSimConnectState.setText(R.string.mw_connected);break;//已建立连接
                case 3:
                    ivSimConnect.setImageDrawable(btn_unpressed);
                    tvSimConnectState.setText(R.string.mw_disconnecting);break;//正在断开
            }
    }

    /**
     * States 2 and 4, the PIN panel's states, show the unpressed image, as does null; every other
     * state shows the pressed one.
     */
    public void setPinBtn(GetSimStatusBean bean) {
        if (null == bean)
            ivPinLock.setImageDrawable(btn_unpressed);
        else
            switch (bean.getSIMState()){
                case 2:
                case 4:
                    ivPinLock.setImageDrawable(btn_unpressed);
                    break;
                default:
                    ivPinLock.setImageDrawable(btn_pressed);
                    break;
            }
    }

    /**
     * Follows the same rule for the PUK button, with states 3 and 5, the PUK panel's states.
     */
    public void setPukBtn(GetSimStatusBean bean) {
        if (null == bean)
            ivPukLock.setImageDrawable(btn_unpressed);
        else
            switch (bean.getSIMState()){
                case 3:
                case 5:
                    ivPukLock.setImageDrawable(btn_unpressed);
                    break;
                default:
                    ivPukLock.setImageDrawable(btn_pressed);
                    break;
            }
    }

    /**
     * Each listener below is optional and holds one callback. Setting a new one replaces the old,
     * and passing null makes the matching tap do nothing.
     */
    private OnNoSimCardWhenPukListener onNoSimCardWhenPukListener;
    public void setOnNoSimCardWhenPukListener(OnNoSimCardWhenPukListener onNoSimCardWhenPukListener) {
        this.onNoSimCardWhenPukListener = onNoSimCardWhenPukListener;
    }
    /**
     * Called from the PUK tap when no SIM status bean is saved.
     */
    private void NoSimCardWhenPukNext() {
        if (null != onNoSimCardWhenPukListener)
            onNoSimCardWhenPukListener.NoSimCard();
    }

    public interface OnNoSimCardWhenPukListener{
        void NoSimCard();
    }

    private OnToConnecetListener onToConnecetListener;

    public void setOnToConnecetListener(OnToConnecetListener onToConnecetListener) {
        this.onToConnecetListener = onToConnecetListener;
    }

    private void ToConnecetNext() {
        if (null != onToConnecetListener)
            onToConnecetListener.ToConnecet();
    }

    public interface OnToConnecetListener{
        void ToConnecet();
    }

    private OnToDisconnectListener onToDisconnectListener;

    public void setOnToDisconnectListener(OnToDisconnectListener onToDisconnectListener) {
        this.onToDisconnectListener = onToDisconnectListener;
    }

    private void ToDisconnectNext() {
        if (null != onToDisconnectListener)
            onToDisconnectListener.ToDisconnect();
    }

    public interface OnToDisconnectListener{
        void ToDisconnect();
    }

    private OnToUnlockPinListener onToUnlockPinListener;

    public void setOnToUnlockPinListener(OnToUnlockPinListener onToUnlockPinListener) {
        this.onToUnlockPinListener = onToUnlockPinListener;
    }

    private void ToUnlockPinNext() {
        if (null != onToUnlockPinListener)
            onToUnlockPinListener.ToUnlockPin();
    }

    public interface OnToUnlockPinListener{
        void ToUnlockPin();
    }

    private OnToUnlockPukListener onToUnlockPukListener;

    public void setOnToUnlockPukListener(OnToUnlockPukListener onToUnlockPukListener) {
        this.onToUnlockPukListener = onToUnlockPukListener;
    }

    private void ToUnlockPukNext() {
        if (null != onToUnlockPukListener)
            onToUnlockPukListener.ToUnlockPuk();
    }

    public interface OnToUnlockPukListener{
        void ToUnlockPuk();
    }

    private OnPukTimeOutListener onPukTimeOutListener;

    public void setOnPukTimeOutListener(OnPukTimeOutListener onPukTimeOutListener) {
        this.onPukTimeOutListener = onPukTimeOutListener;
    }

    private void PukTimeOutNext() {
        if (null != onPukTimeOutListener)
            onPukTimeOutListener.PukTimeOut();
    }

    public interface OnPukTimeOutListener{
        void PukTimeOut();
    }
}
