/*
 * Wraps the library PIN unlock helper and turns its outcomes into four callbacks: success, wrong
 * PIN with attempts left, no attempts left, and unknown failure. unlockPin registers handlers on
 * the superclass and then calls unlock. A firmware error starts a SIM status query, and its
 * remaining PIN attempt count chooses between the two wrong-PIN callbacks. The listeners set here
 * are read only when a result arrives.
 */
package com.cyrero.smartlinkv3.helper;

import com.aldevia.xlink.helper.GetSimStatusHelper;

public class UnlockPinHelper extends com.aldevia.xlink.helper.UnlockPinHelper {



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
     * Each call registers all three superclass listeners again, replacing any set earlier on this
     * instance, so callers should use this class's own setters.
     */
    public void unlockPin(String pinStr){

        setOnUnlockPinSuccessListener(this::UnlockSuccessNext);
        setOnAppErrorListener(error -> {
            UnLockUnknowFailedNext();
        });
        // A firmware error is handled as a possibly wrong PIN. The attempt count comes from a new
        // SIM status query, not from the error itself.
        setOnFwErrorListener(fwError -> {
            GetSimStatusHelper simStatusHelper = new GetSimStatusHelper();
            simStatusHelper.setOnGetSimStatusSuccessListener(bean->{
                int remainTime = bean.getPinRemainingTimes();
                // For example, 2 attempts left reports RemainTimeWhenWrong(2), and 0 reports
                // NoRemainTime.
                if(remainTime > 0){
                    RemainTimeWhenWrongNext(remainTime);
                }else{
                    NoRemainTimeNext();
                }

            });
            // Without the attempt count the cause can't be told, so it is reported the same way as
            // an app error.
            simStatusHelper.setOnNormalErrorListener(()->{
                UnLockUnknowFailedNext();
            });
            simStatusHelper.get();

        });
        unlock(pinStr);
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


    private OnUnLockUnknowFailedListener onUnLockUnknowFailedListener;
    public interface OnUnLockUnknowFailedListener {
        void UnLockUnknowFailed();
    }
    public void setOnUnLockUnknowFailedListener(OnUnLockUnknowFailedListener onUnLockUnknowFailedListener) {
        this.onUnLockUnknowFailedListener = onUnLockUnknowFailedListener;
    }
    private void UnLockUnknowFailedNext(){
        if(onUnLockUnknowFailedListener != null){
            onUnLockUnknowFailedListener.UnLockUnknowFailed();
        }
    }
}
