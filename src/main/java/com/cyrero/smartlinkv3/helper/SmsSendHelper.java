/*
 * Sends one SMS to a list of numbers, then polls the device for its result and reports each
 * outcome through this helper's own listeners. send builds the request and registers handlers on a
 * SendSMSHelper. Its success only means the request was taken, so getSendStatus is posted 2
 * seconds later, and noCostCheck posts it again every 5 seconds while the status stays at 1 or 3.
 * The count field links these polls. Paths that reach a final outcome also call doneHelperNext, so
 * prepare and done bracket each send.
 */
package com.cyrero.smartlinkv3.helper;

import android.os.Handler;

import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.bean.SendSmsParam;
import com.aldevia.xlink.helper.GetSendSMSResultHelper;
import com.aldevia.xlink.helper.SendSMSHelper;

import java.util.List;

public class SmsSendHelper {

    /**
     * Made with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds this helper. All delayed polls run on that thread, and building the helper on a
     * thread without a Looper throws.
     */
    private Handler handler;
    /**
     * Number of 5-second repolls made for the current send; reset by send and again when the
     * retries run out.
     */
    private int count = 0;

    public SmsSendHelper() {
        handler = new Handler();
    }

    public void send(List<String> numbers, String content, String time) {

        // Reset before anything else, so a new send gets the full retry budget even when an
        // earlier send left count above zero.
        count = 0;
        prepareHelperNext();
        SendSmsParam param = new SendSmsParam();
        param.setSMSId(-1);
        param.setSMSContent(content);
        param.setSMSTime(LinkUtils.getSendTime(time));
        param.setPhoneNumber(numbers);
        SendSMSHelper helper = new SendSMSHelper();
        // Taking the request is not the final result, so no done callback fires here; only the
        // status poll decides success.
        helper.setOnSendSmsSuccessListener(() -> {
            handler.postDelayed(this::getSendStatus, 2000);
        });
        helper.setOnSpaceFullListener(() -> {
            spaceFullNext();
            doneHelperNext();
        });
        helper.setOnSendFailListener(() -> {
            sendFailNext();
            doneHelperNext();
        });
        // Last-message and app-error replies are both reported to callers as a plain send failure.
        helper.setOnLastMessageListener(()->{
            sendFailNext();
            doneHelperNext();
        });
        helper.setOnAppErrorListener(error->{
            sendFailNext();
            doneHelperNext();
        });
        helper.sendSms(param);
    }

    private void getSendStatus(){

        GetSendSMSResultHelper helper = new GetSendSMSResultHelper();
        // Statuses 0, 2, 4 and 5 end the send with their listener plus done, and 1 and 3 keep
        // polling. Any other value fires no listener, so the caller gets no done for that send.
        helper.setOnGetSendSmsResultSuccessListener(bean -> {
            int status = bean.getSendStatus();
            if (status == 0) {
                //sent for None
                getSendSmsNoneNext();
                doneHelperNext();
            } else if (status == 1) {
                noCostCheck();
            } else if (status == 3) {
                noCostCheck();
            } else if (status == 2) {
                //sent for success
                sendSmsSuccessNext();
                doneHelperNext();
            } else if (status == 4) {
                //space full
                spaceFullNext();
                doneHelperNext();
            } else if (status == 5) {
                //sent for fail
                sendFailNext();
                doneHelperNext();
            }
        });
        // A failed status query ends the send with only the done callback; neither fail nor
        // success fires.
        helper.setOnNormalErrorListener(this::doneHelperNext);
        helper.getSendSmsResult();
    }

    // polls the send result again every 5 seconds, gives up as failed after the retries run out
    private void noCostCheck(){
        // count starts from 0 at each send. Polls repeat for counts 0 through 7, which is 8 extra
        // queries. That is roughly 2 + 8×5 = 42 seconds before the fail is reported.
        if(count <=7){
            handler.postDelayed(() ->{
                // Raised inside the delayed task rather than before posting, so each noCostCheck
                // sees how many repolls have already run.
                count++;
                getSendStatus();
            }, 5000);
        }else{
            // Reset here too, so a later poll cycle on this instance starts from zero.
            count = 0;
            sendFailNext();
            doneHelperNext();
        }
    }


    private OnSpaceFullListener onSpaceFullListener;
    public interface OnSpaceFullListener {
        void SpaceFull();
    }
    public void setOnSpaceFullListener(OnSpaceFullListener onSpaceFullListener) {
        this.onSpaceFullListener = onSpaceFullListener;
    }
    private void spaceFullNext(){
        if(onSpaceFullListener != null){
            onSpaceFullListener.SpaceFull();
        }
    }


    private OnSendFailListener onSendFailListener;
    public interface OnSendFailListener {
        void SendFail();
    }
    public void setOnSendFailListener(OnSendFailListener onSendFailListener) {
        this.onSendFailListener = onSendFailListener;
    }
    private void sendFailNext(){
        if(onSendFailListener != null){
            onSendFailListener.SendFail();
        }
    }



    private OnSendSmsSuccessListener onSendSmsSuccessListener;
    public interface OnSendSmsSuccessListener {
        void sendSmsSuccess();
    }
    public void setOnSendSmsSuccessListener(OnSendSmsSuccessListener onSendSmsSuccessListener) {
        this.onSendSmsSuccessListener = onSendSmsSuccessListener;
    }
    private void sendSmsSuccessNext(){
        if(onSendSmsSuccessListener != null){
            onSendSmsSuccessListener.sendSmsSuccess();
        }
    }



    private OnPrepareHelperListener onPrepareHelperListener;
    public interface OnPrepareHelperListener {
        void prepareHelper();
    }
    public void setOnPrepareHelperListener(OnPrepareHelperListener onPrepareHelperListener) {
        this.onPrepareHelperListener = onPrepareHelperListener;
    }
    /**
     * Protected, like doneHelperNext, so subclasses can call it as well. Each dispatcher does
     * nothing while its listener is unset.
     */
    protected void prepareHelperNext(){
        if(onPrepareHelperListener != null){
            onPrepareHelperListener.prepareHelper();
        }
    }



    /**
     * Fired on each final path of a send that has a status: success, none, space full, fail, query
     * error or retries used up.
     */
    private OnDoneHelperListener onDoneHelperListener;
    public interface OnDoneHelperListener {
        void doneHelper();
    }
    public void setOnDoneHelperListener(OnDoneHelperListener onDoneHelperListener) {
        this.onDoneHelperListener = onDoneHelperListener;
    }
    protected void doneHelperNext(){
        if(onDoneHelperListener != null){
            onDoneHelperListener.doneHelper();
        }
    }



    private OnSendSmsNoneListener onSendSmsNoneListener;
    public interface OnSendSmsNoneListener {
        void nonne();
    }
    public void setOnSendSmsNoneListener(OnSendSmsNoneListener onSendSmsNoneListener) {
        this.onSendSmsNoneListener = onSendSmsNoneListener;
    }
    private void getSendSmsNoneNext(){
        if(onSendSmsNoneListener != null){
            onSendSmsNoneListener.nonne();
        }
    }
}
