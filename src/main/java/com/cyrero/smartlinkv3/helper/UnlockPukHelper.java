/*
 * Wraps the library PUK unlock helper, which takes the PUK and a new PIN. It reports success,
 * wrong PUK with attempts left, no attempts left, or unknown failure through its own listeners.
 * unlockPuk registers handlers on the superclass before calling unlock, so results flow from those
 * callbacks into the dispatch methods here. On a firmware error, a SIM status query supplies the
 * remaining PUK attempts that choose between the two wrong-PUK callbacks.
 */
package com.cyrero.smartlinkv3.helper;

import com.aldevia.xlink.helper.GetSimStatusHelper;

public class UnlockPukHelper extends com.aldevia.xlink.helper.UnlockPukHelper {



    private OnUnlockSuccessListener onUnlockSuccessListener;
    public interface OnUnlockSuccessListener {
        void UnlockSuccess();
    }
    public void setOnUnlockSuccessListener(OnUnlockSuccessListener onUnlockSuccessListener) {
        this.onUnlockSuccessListener = onUnlockSuccessListener;
    }
    private void UnlockSuccessNext(){
        if(onUnlockSuccessListener != null){
            onUnlockSuccessListener.UnlockSuccess();
        }
    }


    /**
     * Replaces any success, app-error or firmware-error listener set earlier on the superclass, so
     * callers should register through this class's setters. newPin is passed on unchanged with
     * pukStr.
     */
    public void unlockPuk(String pukStr, String newPin){
        setOnUnlockPukSuccessListener(this::UnlockSuccessNext);
        setOnAppErrorListener(error -> {
            UnlockUnknowFailedNext();
        });
        // Each firmware error starts a new status query and reads the PUK count, not the PIN
        // count.
        setOnFwErrorListener(fwError -> {
            GetSimStatusHelper simStatusHelper = new GetSimStatusHelper();
            simStatusHelper.setOnGetSimStatusSuccessListener(bean->{
                int remainTime = bean.getPukRemainingTimes();
                // As in the PIN helper, any positive count is reported as attempts left. Zero or
                // less goes to no-remain.
                if(remainTime > 0){
                    RemainTimeWhenWrongNext(remainTime);
                }else{
                    NoRemainTimeNext();
                }

            });
            // If the status query fails the cause can't be known, so this is reported as an
            // unknown failure, the same as an app error.
            simStatusHelper.setOnNormalErrorListener(()->{
                UnlockUnknowFailedNext();
            });
            simStatusHelper.get();
        });
        unlock(pukStr, newPin);
    }

    private OnNoRemainTimeListener onNoRemainTimeListener;
    public interface OnNoRemainTimeListener {
        void NoRemainTime();
    }
    public void setOnNoRemainTimeListener(OnNoRemainTimeListener onNoRemainTimeListener) {
        this.onNoRemainTimeListener = onNoRemainTimeListener;
    }
    private void NoRemainTimeNext(){
        if(onNoRemainTimeListener != null){
            onNoRemainTimeListener.NoRemainTime();
        }
    }



    private OnRemainTimeWhenWrongListener onRemainTimeWhenWrongListener;
    public interface OnRemainTimeWhenWrongListener {
        void RemainTimeWhenWrong(int time);
    }
    public void setOnRemainTimeWhenWrongListener(OnRemainTimeWhenWrongListener onRemainTimeWhenWrongListener) {
        this.onRemainTimeWhenWrongListener = onRemainTimeWhenWrongListener;
    }
    private void RemainTimeWhenWrongNext(int time){
        if(onRemainTimeWhenWrongListener != null){
            onRemainTimeWhenWrongListener.RemainTimeWhenWrong(time);
        }
    }


    private OnUnlockUnknowFailedListener onUnlockUnknowFailedListener;
    public interface OnUnlockUnknowFailedListener {
        void UnlockUnknowFailed();
    }
    public void setOnUnlockUnknowFailedListener(OnUnlockUnknowFailedListener onUnlockUnknowFailedListener) {
        this.onUnlockUnknowFailedListener = onUnlockUnknowFailedListener;
    }
    private void UnlockUnknowFailedNext(){
        if(onUnlockUnknowFailedListener != null){
            onUnlockUnknowFailedListener.UnlockUnknowFailed();
        }
    }
}
