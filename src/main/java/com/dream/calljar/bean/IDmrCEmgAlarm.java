/*
 * Emergency alarm record on net type 2 that adds display text and an equality rule to the base
 * alarm. The nested Status table holds the alarm status codes 8 to 12 and the failure reasons.
 * getAlarmStatusStr maps the status to text, and getAlarmFailSourceStr maps the reason only while
 * the status is the failure code. The class stores nothing of its own, so its parcel hooks are
 * empty and CREATOR passes the parcel straight to the base constructor.
 */
package com.dream.calljar.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dream.calljar.R;

public class IDmrCEmgAlarm extends EmgAlarm implements Parcelable {

    public IDmrCEmgAlarm(String contactNumber, String contactAlias, String callerNumber, String callerAlias, String callId) {
        super(contactNumber, contactAlias, callerNumber, callerAlias, callId);
    }

    public IDmrCEmgAlarm() {

    }

    @Override
    public int getNetType() {
        return 2;
    }

    /**
     * Two alarms are equal when net type, contact number, caller number and call type match;
     * aliases and call id are ignored. This alarm's contact and caller numbers must be non-null,
     * because their equals is called. A null on the other alarm just gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof IDmrCEmgAlarm)) {
            return false;
        }
        IDmrCEmgAlarm temp = (IDmrCEmgAlarm) obj;
        return this.getNetType() == temp.getNetType() &&
                this.getContactNumber().equals(temp.getContactNumber()) &&
                this.getCallerNumber().equals(temp.getCallerNumber()) &&
                this.getCallType() == temp.getCallType();
    }

    /**
     * Empty because this class adds no fields. A new field would need writing in write2Parcel and
     * reading here, in the same order.
     */
    @Override
    protected void readFromParcel(Parcel in) {
    }

    @Override
    protected void write2Parcel(Parcel dest, int flags) {
    }

    @Override
    public String toString() {
        // Prefixes the base text with the net type, so the output always starts with " NetType:2".
        return " NetType:" + getNetType() + super.toString();
    }

    /**
     * True only for an outgoing alarm in ALARM_TX_START (8). END, SUCCESS and FAIL all count as
     * not sending.
     */
    @Override
    public boolean isOutgoingAlarmSending() {
        return isOutgoingAlarm() && this.getAlarmStatus() == Status.ALARM_TX_START;
    }

    /**
     * Statuses outside 8 to 12 give an empty string rather than null.
     */
    @Override
    public String getAlarmStatusStr(Context mContext) {
        int mResourceId = 0;

        switch (getAlarmStatus()) {
            case IDmrCEmgAlarm.Status.ALARM_TX_START:
                mResourceId = R.string.dmrc_emg_alarm_tx_start;
                break;
            case IDmrCEmgAlarm.Status.ALARM_TX_END:
                mResourceId = R.string.dmrc_emg_alarm_tx_end;
                break;
            case IDmrCEmgAlarm.Status.ALARM_TX_SUCCESS:
                mResourceId = R.string.dmrc_emg_alarm_tx_success;
                break;
            case IDmrCEmgAlarm.Status.ALARM_TX_FAIL:
                mResourceId = R.string.dmrc_emg_alarm_tx_fail;
                break;
            case IDmrCEmgAlarm.Status.EMERGENCY_END:
                mResourceId = R.string.dmrc_emg_alarm_emg_end;
                break;
            default:
                break;
        }

        String temp = "";

        if (mResourceId != 0) {
            temp = mContext.getString(mResourceId);
        }

        return temp;
    }

    /**
     * Returns an empty string unless the status is ALARM_TX_FAIL, so the reason value is ignored
     * in every other status.
     */
    @Override
    public String getAlarmFailSourceStr(Context mContext) {
        if (getAlarmStatus() == Status.ALARM_TX_FAIL) {
            int mResourceId = 0;
            switch (getAlarmFailSource()) {
                case Status.SOURCE_INVALID:
                    mResourceId = R.string.dmrc_source_invalid;
                    break;
                case Status.SOURCE_CHANNEL_BUSY:
                    mResourceId = R.string.dmrc_source_channel_busy;
                    break;
                case Status.SOURCE_RX_ONLY:
                    mResourceId = R.string.dmrc_source_rx_only;
                    break;
                case Status.SOURCE_LOW_BATTERY:
                    mResourceId = R.string.dmrc_source_low_battery;
                    break;
                case Status.SOURCE_UNLOCK:
                    mResourceId = R.string.dmrc_source_unlock;
                    break;
                case Status.SOURCE_PRIVATE_CALL_NO_ACK:
                    mResourceId = R.string.dmrc_source_private_call_no_ack;
                    break;
                case Status.SOURCE_REPEATER_WAKEUP_FAIL:
                    mResourceId = R.string.dmrc_source_repeater_wakeup_fail;
                    break;
                case Status.SOURCE_NO_CONTACT:
                    mResourceId = R.string.dmrc_source_no_contact;
                    break;
                case Status.SOURCE_IGNITION_PTT_DISABLE:
                    mResourceId = R.string.dmrc_source_ignition_ptt_disable;
                    break;
                case Status.SOURCE_TOT_REKEY:
                    mResourceId = R.string.dmrc_source_tot_rekey;
                    break;
                case Status.SOURCE_TX_DENY:
                    mResourceId = R.string.dmrc_source_tx_deny;
                    break;
                case Status.SOURCE_TX_INTERRUPTED:
                    mResourceId = R.string.dmrc_source_tx_interrupted;
                    break;
                // No acknowledgement of the alarm reuses the private-call no-ack text.
                case Status.SOURCE_TX_ALARM_NO_ACK:
                    mResourceId = R.string.dmrc_source_private_call_no_ack;
                    break;
                case Status.SOURCE_NB_OFF:
                    mResourceId = R.string.dmrc_source_nb_off;
                    break;
                default:
                    break;
            }

            if (mResourceId != 0) {
                return mContext.getString(mResourceId);
            }
        }

        return "";
    }

    protected IDmrCEmgAlarm(Parcel in) {
        super(in);
    }

    /**
     * Unlike IDmrCCall.CREATOR, this reads no leading int before the base constructor runs.
     */
    public static final Parcelable.Creator<IDmrCEmgAlarm> CREATOR = new Parcelable.Creator<IDmrCEmgAlarm>() {
        @Override
        public IDmrCEmgAlarm createFromParcel(Parcel source) {
            return new IDmrCEmgAlarm(source);
        }

        @Override
        public IDmrCEmgAlarm[] newArray(int size) {
            return new IDmrCEmgAlarm[size];
        }
    };

    /**
     * Status codes and reason codes overlap only by value. 12 is EMERGENCY_END as a status and
     * SOURCE_TX_ALARM_NO_ACK as a reason, and which getter supplies it tells them apart. Reasons 0
     * to 11 and 13 use the same numbers as IDmrCCall.DigitalStatus.
     */
    public static class Status {
        public static final int ALARM_TX_START = 0x08;
        public static final int ALARM_TX_END = 0x09;
        public static final int ALARM_TX_SUCCESS = 0x0A;
        public static final int ALARM_TX_FAIL = 0x0B;
        public static final int EMERGENCY_END = 12;

        // ----------------- 拒绝原因-----------------
        /**
         * 无
         */
        public static final int SOURCE_INVALID = 0;
        /**
         * 信道忙
         */
        public static final int SOURCE_CHANNEL_BUSY = 1;
        /**
         * 仅接收模式
         */
        public static final int SOURCE_RX_ONLY = 2;
        /**
         * 电池电量过低
         */
        public static final int SOURCE_LOW_BATTERY = 3;
        /**
         * 已解锁
         */
        public static final int SOURCE_UNLOCK = 4;
        /**
         * 私密通话无回应
         */
        public static final int SOURCE_PRIVATE_CALL_NO_ACK = 5;
        /**
         * 中继台唤醒失败
         */
        public static final int SOURCE_REPEATER_WAKEUP_FAIL = 6;
        /**
         * 无此联系人
         */
        public static final int SOURCE_NO_CONTACT = 7;
        /**
         * 点火开关或 PTT 键禁发
         */
        public static final int SOURCE_IGNITION_PTT_DISABLE = 8;

        /**
         * TOT 重按
         */
        public static final int SOURCE_TOT_REKEY = 9;
        /**
         * 无权发射
         */
        public static final int SOURCE_TX_DENY = 10;
        /**
         * 发射被中断
         */
        public static final int SOURCE_TX_INTERRUPTED = 11;
        /**
         * 发射报警无回应
         */
        public static final int SOURCE_TX_ALARM_NO_ACK = 12;
        /**
         * 邻台关闭
         */
        public static final int SOURCE_NB_OFF = 13;
    }
}
