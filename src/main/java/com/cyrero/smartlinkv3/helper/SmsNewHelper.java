/*
 * Sends or saves one SMS to one to three recipients through the xlink send and save helpers,
 * translating their callbacks into this class's own listeners. Both send and saveSms first
 * validate the ';'-separated number string and the content, report numberInvalid when either check
 * fails, and otherwise build a param with the current time, the split numbers and the content.
 * Each listener is a single slot: its setter replaces the previous one and an event with no
 * listener set is dropped.
 */
package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;

import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.bean.SaveSmsParam;
import com.aldevia.xlink.bean.SendSmsParam;
import com.aldevia.xlink.helper.SaveSMSHelper;
import com.aldevia.xlink.helper.SendSMSHelper;

import java.util.ArrayList;

public class SmsNewHelper {

    public void send(String phoneNumber, String content) {
        // Empty or null content also reports numberInvalid rather than a separate error, because
        // both checks share this one else branch.
        if (checkNumbers(phoneNumber)
                && !TextUtils.isEmpty(content)) {
            SendSMSHelper helper = new SendSMSHelper();
            SendSmsParam param = new SendSmsParam();
            param.setSMSTime(LinkUtils.getCurrentTime());
            param.setPhoneNumber(getNumberFromString(phoneNumber));
            param.setSMSContent(content);
            // Last-message, send-fail and app-error outcomes from the helper all collapse into the
            // single SendFail callback, so the listener cannot tell them apart.
            helper.setOnLastMessageListener(this::sendFailNext);
            helper.setOnSendFailListener(this::sendFailNext);
            helper.setOnSendSmsSuccessListener(this::sendSmsSuccessNext);
            // Space-full, prepare and done events go to listeners shared with saveSms, so one set
            // of these listeners serves both operations.
            helper.setOnSpaceFullListener(this::spaceFullNext);
            helper.setOnPrepareHelperListener(this::prepareHelperNext);
            helper.setOnDoneHelperListener(this::doneHelperNext);
            helper.setOnAppErrorListener(
                    obj -> {
                        sendFailNext();
                    }
            );
            helper.sendSms(param);
        } else {
            getNumberInvalidNext();
        }
    }

    // Accepts one to three recipients
    private boolean checkNumbers(String numbers) {
        // Example: "123;;456;" yields [123, 456], size 2, which passes; a null or empty string
        // yields no numbers and four entries exceed the limit, and both fail.
        ArrayList<String> select = getNumberFromString(numbers);
        return select.size() <= 3 && select.size() > 0;
    }

    // Splits a ';'-separated list of numbers, skipping empty entries
    private ArrayList<String> getNumberFromString(String nums) {
        // A null string is treated as empty, which yields no numbers instead of throwing.
        nums = nums == null ? "" : nums;
        // String.split drops trailing empty strings but keeps inner ones, so the loop still
        // filters entries like the one between ";;"; entries made only of spaces are kept, since
        // only zero-length ones are skipped.
        String[] numbers = nums.split(";");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < numbers.length; i++) {
            if (!(numbers[i] == null || numbers[i].length() == 0)) {
                list.add(numbers[i]);
            }
        }
        return list;
    }

    /**
     * Validation matches send, so inputs that send rejects are rejected here too, before any
     * helper is created.
     */
    public void saveSms(String phoneNumber, String content) {
        if (checkNumbers(phoneNumber) && !TextUtils.isEmpty(content)) {
            SaveSMSHelper helper = new SaveSMSHelper();
            SaveSmsParam param = new SaveSmsParam();
            param.setSMSTime(LinkUtils.getCurrentTime());
            param.setPhoneNumber(getNumberFromString(phoneNumber));
            param.setSMSContent(content);
            helper.setOnPrepareHelperListener(this::prepareHelperNext);
            helper.setOnDoneHelperListener(this::doneHelperNext);
            // App errors during saving report SaveFail, the same callback as an explicit save
            // failure.
            helper.setOnAppErrorListener(
                    obj -> {
                        saveFailNext();
                    }
            );
            helper.setOnSaveFailListener(this::saveFailNext);
            helper.setOnSpaceFullListener(this::spaceFullNext);
            helper.setOnSaveSMSSuccessListener(this::saveSmsSuccessNext);
            helper.saveSms(param);
        } else {
            getNumberInvalidNext();
        }
    }

    private OnNumberInValidListener onNumberInValidListener;

    public void setOnNumberInValidListener(OnNumberInValidListener onNumberInValidListener) {
        this.onNumberInValidListener = onNumberInValidListener;
    }

    private void getNumberInvalidNext() {
        if (onNumberInValidListener != null) onNumberInValidListener.numberInvalid();
    }

    public interface OnNumberInValidListener {
        void numberInvalid();
    }

    private OnPrepareHelperListener onPrepareHelperListener;

    public void setOnPrepareHelperListener(OnPrepareHelperListener onPrepareHelperListener) {
        this.onPrepareHelperListener = onPrepareHelperListener;
    }

    /**
     * Protected, so a subclass can override how the prepare event is delivered; doneHelperNext
     * below is likewise protected.
     */
    protected void prepareHelperNext() {
        if (onPrepareHelperListener != null) onPrepareHelperListener.prepareHelper();
    }

    public interface OnPrepareHelperListener {
        void prepareHelper();
    }

    private OnDoneHelperListener onDoneHelperListener;

    public void setOnDoneHelperListener(OnDoneHelperListener onDoneHelperListener) {
        this.onDoneHelperListener = onDoneHelperListener;
    }

    protected void doneHelperNext() {
        if (onDoneHelperListener != null) onDoneHelperListener.doneHelper();
    }

    public interface OnDoneHelperListener {
        void doneHelper();
    }

    private OnSendFailListener onSendFailListener;

    public void setOnSendFailListener(OnSendFailListener onSendFailListener) {
        this.onSendFailListener = onSendFailListener;
    }

    private void sendFailNext() {
        if (onSendFailListener != null) onSendFailListener.SendFail();
    }

    public interface OnSendFailListener {
        void SendFail();
    }

    private OnSpaceFullListener onSpaceFullListener;

    public void setOnSpaceFullListener(OnSpaceFullListener onSpaceFullListener) {
        this.onSpaceFullListener = onSpaceFullListener;
    }

    private void spaceFullNext() {
        if (onSpaceFullListener != null) onSpaceFullListener.SpaceFull();
    }

    public interface OnSpaceFullListener {
        void SpaceFull();
    }

    private OnSendSmsSuccessListener onSendSmsSuccessListener;

    public void setOnSendSmsSuccessListener(OnSendSmsSuccessListener onSendSmsSuccessListener) {
        this.onSendSmsSuccessListener = onSendSmsSuccessListener;
    }

    private void sendSmsSuccessNext() {
        if (onSendSmsSuccessListener != null) onSendSmsSuccessListener.sendSmsSuccess();
    }

    public interface OnSendSmsSuccessListener {
        void sendSmsSuccess();
    }

    private OnSaveFailListener onSaveFailListener;

    public void setOnSaveFailListener(OnSaveFailListener onSaveFailListener) {
        this.onSaveFailListener = onSaveFailListener;
    }

    private void saveFailNext() {
        if (onSaveFailListener != null) onSaveFailListener.SaveFail();
    }

    public interface OnSaveFailListener {
        void SaveFail();
    }

    private OnSaveSMSSuccessListener onSaveSMSSuccessListener;

    public void setOnSaveSMSSuccessListener(OnSaveSMSSuccessListener onSaveSMSSuccessListener) {
        this.onSaveSMSSuccessListener = onSaveSMSSuccessListener;
    }

    private void saveSmsSuccessNext() {
        if (onSaveSMSSuccessListener != null) onSaveSMSSuccessListener.saveSmsSuccess();
    }

    public interface OnSaveSMSSuccessListener {
        void saveSmsSuccess();
    }

}
