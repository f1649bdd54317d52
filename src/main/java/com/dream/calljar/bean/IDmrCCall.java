/*
 * Models one call on net type 2 and turns its raw status, previous status and reject reason into
 * answers about transmitting, receiving, hang time, failure and call end, plus a display string.
 * Each query first picks one of three status tables from the inherited call type and priority.
 * Type 3 with priority 1 uses AnalogStatus, type 3 with priority 2 uses AnalogEmergencyStatus, and
 * every other combination uses DigitalStatus. The tables reuse the same small numbers for
 * different meanings, so a status value only means something together with the type and priority
 * set on the same object. The only state this class adds is the reject reason mSource, which its
 * parcel hooks write and read.
 */
package com.dream.calljar.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dream.calljar.R;

/**
 * Call type codes checked here are 0 individual, 1 group, 2 all and 3 analog. Priority 1 is normal
 * and 2 is emergency.
 */
public class IDmrCCall extends Call {
    /**
     * Reject reason reported with a failed transmission, read through the SOURCE_* constants of
     * whichever table applies. The numbering differs per table: transmit-deny is 4 in
     * AnalogStatus, 2 in AnalogEmergencyStatus and 10 in DigitalStatus. The predicates consult it
     * only when the status is that table's failure code.
     */
    private int mSource;

    public int getSource() {
        return mSource;
    }

    public void setSource(int source) {
        this.mSource = source;
    }

    /**
     * Returns the same value as IDmrCEmgAlarm.getNetType.
     */
    @Override
    public int getNetType() {
        return 2;
    }

    /**
     * Any call of type 3 counts as analog whatever its priority. Every other type, including
     * values outside 0 to 3, counts as digital through isDigitalCall.
     */
    @Override
    public boolean isAnalogCall() {
        return getCallType() == 3;
    }

    @Override
    public boolean isDigitalCall() {
        return !isAnalogCall();
    }

    /**
     * This is the condition that selects AnalogStatus in every dispatch below.
     */
    public boolean isAnalogNormalCall() {
        return getCallType() == 3 && getCallPriority() == 1;
    }

    /**
     * Selects AnalogEmergencyStatus. An analog call whose priority is neither 1 nor 2 matches
     * neither helper, so its status is read through DigitalStatus.
     */
    public boolean isAnalogEmergencyCall() {
        return getCallType() == 3 && getCallPriority() == 2;
    }

    /**
     * True while transmitting. In the normal analog and digital tables that is status 1 or the
     * pre-time-out warning status (5 analog, 6 digital); the emergency table counts only 1.
     */
    @Override
    public boolean isTx() {
        if (isAnalogNormalCall()) {
            return AnalogStatus.isTx(getCallStatus());
        }
        if (isAnalogEmergencyCall()) {
            return AnalogEmergencyStatus.isTx(getCallStatus());
        }
        return DigitalStatus.isTx(getCallStatus());
    }

    /**
     * Only the normal analog and digital tables look at the previous status and reason, so a
     * failed transmit attempt during reception still counts as receiving. The emergency table
     * looks at the current status alone.
     */
    @Override
    public boolean isRx() {
        if (isAnalogNormalCall()) {
            return AnalogStatus.isRx(getCallStatus(), getSource(), getPreviousCallStatus());
        }
        if (isAnalogEmergencyCall()) {
            return AnalogEmergencyStatus.isRx(getCallStatus());
        }

        return DigitalStatus.isRx(getCallStatus(), getSource(), getPreviousCallStatus());
    }

    /**
     * Hang time is status 2 in both analog tables (audio reset mode, stay), and either hang-time
     * code (2 or 34) in the digital table.
     */
    @Override
    public boolean isHangTime() {
        if (isAnalogNormalCall()) {
            return AnalogStatus.isHangTime(getCallStatus());
        }
        if (isAnalogEmergencyCall()) {
            return AnalogEmergencyStatus.isHangTime(getCallStatus());
        }

        return DigitalStatus.isHangTime(getCallStatus());
    }

    /**
     * Tests the type code only, so a type 0 call is read through DigitalStatus whatever its
     * priority.
     */
    @Override
    public boolean isIndividualCall() {
        return getCallType() == 0;
    }

    @Override
    public boolean isGroupCall() {
        return getCallType() == 1;
    }

    @Override
    public boolean isAllCall() {
        return getCallType() == 2;
    }

    /**
     * Tests priority only, so it is true for priority 2 on any call type. The analog emergency
     * table is used only when the type is also 3.
     */
    @Override
    public boolean isEmergencyCall() {
        return getCallPriority() == 2;
    }

    /**
     * Mirror of write2Parcel. mSource is the only field this class adds, so any new field must be
     * written and read in the same order in both hooks.
     */
    @Override
    protected void readFromParcel(Parcel in) {
        mSource = in.readInt();
    }

    @Override
    protected void write2Parcel(Parcel dest, int flags) {
        dest.writeInt(mSource);
    }

    /**
     * The first int of the parcel is read and dropped before the base constructor runs. The parcel
     * must therefore carry one extra int ahead of what that constructor reads; without this read,
     * every later value would be taken from the wrong position.
     */
    public static final Parcelable.Creator<IDmrCCall> CREATOR = new Parcelable.Creator<IDmrCCall>() {
        @Override
        public IDmrCCall createFromParcel(Parcel source) {
            source.readInt();
            return new IDmrCCall(source);
        }

        @Override
        public IDmrCCall[] newArray(int size) {
            return new IDmrCCall[size];
        }
    };

    /**
     * Leaves mSource at 0, which is SOURCE_INVALID in all three tables.
     */
    public IDmrCCall() {

    }

    protected IDmrCCall(Parcel in) {
        super(in);
    }

    /**
     * Returns an empty string, never null, when the status or reason has no mapped text. On a
     * failure status the reason, not the status, picks the text.
     */
    @Override
    public String getCallStatusStr(Context mContext) {
        if (isAnalogNormalCall()) {
            return AnalogStatus.getCallStatusStr(mContext, getCallStatus(), getSource());
        }

        if (isAnalogEmergencyCall()) {
            return AnalogEmergencyStatus.getCallStatusStr(mContext, getCallStatus(), getSource());
        }

        return DigitalStatus.getCallStatusStr(mContext, getCallStatus(), getSource());
    }

    /**
     * The same number can mean different things here. Status 3 on a digital call is CALL_END_TX
     * and always ends the call. On a normal analog call it is TX_CALL_FAIL and ends the call only
     * for reasons 0, 2 or 5.
     */
    @Override
    public boolean isCallEnd() {
        if (isAnalogNormalCall()) {
            return AnalogStatus.isCallEnd(getCallStatus(), getSource());
        }

        if (isAnalogEmergencyCall()) {
            return AnalogEmergencyStatus.isCallEnd(getCallStatus(), getSource());
        }

        // Only the digital check needs the priority, because emergency failures follow their own
        // reason rules there.
        return DigitalStatus.isCallEnd(getCallStatus(), getSource(), getPreviousCallStatus(), getCallPriority());
    }

    /**
     * Each table's INVALID is 0, and each isCallEnd treats INVALID as ended. After this call,
     * isCallEnd returns true whichever branch ran.
     */
    @Override
    public void setCallStatusToEnd() {
        if (isAnalogNormalCall()) {
            setCallStatus(AnalogStatus.INVALID);
        } else if (isAnalogEmergencyCall()) {
            setCallStatus(AnalogEmergencyStatus.INVALID);
        } else {
            setCallStatus(DigitalStatus.INVALID);
        }
    }

    /**
     * The failure code is 3 in both analog tables and 4 (CALL_FAIL_TX) in the digital table.
     */
    @Override
    public boolean isTxFail() {
        if (isAnalogNormalCall()) {
            return AnalogStatus.isTxFail(getCallStatus());
        }

        if (isAnalogEmergencyCall()) {
            return AnalogEmergencyStatus.isTxFail(getCallStatus());
        }

        return DigitalStatus.isTxFail(getCallStatus());
    }

    /**
     * Status and reject-reason codes for normal analog calls. The static predicates take raw ints,
     * so they can be called without a call object. Transmit-side statuses are 0 to 5 and
     * receive-side statuses are 33 and 34.
     */
    public static class AnalogStatus {
        /**
         * 当前无状态
         */
        public static final int INVALID = 0;
        /**
         * 发射状态
         */
        public static final int VOICE_TX = 1;
        /**
         * 音频重置模式
         */
        public static final int AUDIO_RESET_MODE = 2;
        /**
         * 呼叫失败
         */
        public static final int TX_CALL_FAIL = 3;

        /**
         * 发射超时
         */
        public static final int TOT = 4;
        /**
         * 发射超时预警时间
         */
        public static final int TOT_PRE_ALERT_TIME = 5;

        // rx status
        /**
         * 接收状态
         */
        public static final int VOICE_RX = 33;
        /**
         * 通话结束状态
         */
        public static final int CALL_END = 34;

        /**
         * 无
         */
        public static final int SOURCE_INVALID = 0;
        /**
         * 信道忙
         */
        public static final int SOURCE_CHANNEL_BUSY = 1;
        /**
         * 已解锁
         */
        public static final int SOURCE_UNLOCK = 2;
        /**
         * TOT 重按
         */
        public static final int SOURCE_TOT_REKEY = 3;
        /**
         * 无权发射
         */
        public static final int SOURCE_TX_DENY = 4;
        /**
         * 邻台关闭
         */
        public static final int SOURCE_NB_OFF = 5;
        /**
         * 仅接收模式
         */
        public static final int SOURCE_RX_ONLY = 6;
        /**
         * 电池电量过低
         */
        public static final int SOURCE_LOW_BATTERY = 7;

        public static boolean isTx(int mAnalogStatus) {
            // 发射状态、发射超时预警时间状态算发射
            return mAnalogStatus == VOICE_TX || mAnalogStatus == TOT_PRE_ALERT_TIME;
        }

        /**
         * Worked case: status 3 after previous status 33 with reason 1 or 4 counts as reception.
         * The same status with reason 0, or after any other previous status, does not.
         */
        public static boolean isRx(int mAnalogStatus, int source, int previousCallStatus) {
            if (mAnalogStatus == VOICE_RX) {
                return true;
            }

            if (mAnalogStatus == TX_CALL_FAIL && previousCallStatus == VOICE_RX) {
                // 接收过程中的呼叫失败仍算接收
                switch (source) {
                    case SOURCE_CHANNEL_BUSY:
                    case SOURCE_TX_DENY:
                        return true;
                    default:
                        break;
                }
            }
            return false;
        }

        public static boolean isHangTime(int mAnalogStatus) {
            return mAnalogStatus == AUDIO_RESET_MODE;
        }

        /**
         * TX_CALL_FAIL ends the call only for reasons 0, 2 and 5. Other reasons, such as 1 or 4
         * during reception, keep it open. TOT (4) and AUDIO_RESET_MODE (2) never end it.
         */
        public static boolean isCallEnd(int mAnalogStatus, int source) {
            if (mAnalogStatus == CALL_END || mAnalogStatus == INVALID) {
                return true;
            }

            if (mAnalogStatus == TX_CALL_FAIL) {
                switch (source) {
                    case SOURCE_INVALID:
                    case SOURCE_UNLOCK:
                    case SOURCE_NB_OFF:
                        return true;
                    default:
                        return false;
                }
            }

            return false;
        }

        public static boolean isTxFail(int mAnalogStatus) {
            return mAnalogStatus == TX_CALL_FAIL;
        }

        /**
         * On TX_CALL_FAIL the text comes from the reason alone. A reason outside 0 to 7, or a
         * status outside the listed codes, gives an empty string.
         */
        public static String getCallStatusStr(Context mContext, int mAnalogStatus, int source) {
            int mResourceId = 0;

            if (mAnalogStatus == TX_CALL_FAIL) {
                switch (source) {
                    case SOURCE_INVALID:
                        mResourceId = R.string.dmrc_source_invalid;
                        break;
                    case SOURCE_CHANNEL_BUSY:
                        mResourceId = R.string.dmrc_source_channel_busy;
                        break;
                    case SOURCE_UNLOCK:
                        mResourceId = R.string.dmrc_source_unlock;
                        break;
                    case SOURCE_TOT_REKEY:
                        mResourceId = R.string.dmrc_source_tot_rekey;
                        break;
                    case SOURCE_TX_DENY:
                        mResourceId = R.string.dmrc_source_tx_deny;
                        break;
                    case SOURCE_NB_OFF:
                        mResourceId = R.string.dmrc_source_nb_off;
                        break;
                    case SOURCE_RX_ONLY:
                        mResourceId = R.string.dmrc_source_rx_only;
                        break;
                    case SOURCE_LOW_BATTERY:
                        mResourceId = R.string.dmrc_source_low_battery;
                        break;
                    default:
                        break;
                }
            } else {
                switch (mAnalogStatus) {
                    case INVALID:
                        mResourceId = R.string.dmrc_analog_invalid;
                        break;
                    case VOICE_TX:
                        mResourceId = R.string.dmrc_analog_voice_tx;
                        break;
                    case AUDIO_RESET_MODE:
                        mResourceId = R.string.dmrc_analog_audio_reset_mode;
                        break;
                    case TX_CALL_FAIL:
                        mResourceId = R.string.dmrc_analog_tx_call_fail;
                        break;
                    case TOT:
                        mResourceId = R.string.dmrc_analog_tot;
                        break;
                    case TOT_PRE_ALERT_TIME:
                        mResourceId = R.string.dmrc_analog_tot_pre_alert_time;
                        break;
                    case VOICE_RX:
                        mResourceId = R.string.dmrc_analog_voice_rx;
                        break;
                    case CALL_END:
                        mResourceId = R.string.dmrc_analog_call_end;
                        break;
                    default:
                        break;
                }
            }

            String temp = "";

            // Resource id 0 means no mapping was found; Android never assigns 0 to a real
            // resource. Unmapped codes therefore return the empty string without calling
            // getString.
            if (mResourceId != 0) {
                temp = mContext.getString(mResourceId);
            }

            return temp;
        }
    }

    /**
     * 模拟紧急呼叫
     */
    public static class AnalogEmergencyStatus {
        /**
         * 当前无状态
         */
        public static final int INVALID = 0;
        /**
         * 发射状态
         */
        public static final int VOICE_TX = 1;
        /**
         * 保持状态
         */
        public static final int STAY = 2;
        /**
         * 呼叫失败
         */
        public static final int FAIL = 3;
        /**
         * 接收状态
         */
        public static final int VOICE_RX = 4;
        /**
         * 语音结束
         */
        public static final int VOICE_END = 5;
        /**
         * 紧急呼叫结束
         */
        public static final int EMERGENCY_END = 8;

        /**
         * 报警
         */
        public static final int ALARM = 9;

        // ----------------- 拒绝原因-----------------
        /**
         * 无
         */
        public static final int SOURCE_INVALID = 0;
        /**
         * 已解锁
         */
        public static final int SOURCE_UNLOCK = 1;
        /**
         * 无权发射
         */
        public static final int SOURCE_TX_DENY = 2;
        /**
         * 邻台关闭
         */
        public static final int SOURCE_NB_OFF = 3;

        /**
         * Only status 1 counts as transmitting, because this table has no pre-time-out status.
         */
        public static boolean isTx(int mAnalogStatus) {
            return mAnalogStatus == VOICE_TX;
        }

        public static boolean isRx(int mAnalogStatus) {
            return mAnalogStatus == VOICE_RX;
        }

        public static boolean isHangTime(int mAnalogStatus) {
            return mAnalogStatus == STAY;
        }

        /**
         * FAIL ends the call for reasons 0, 1 and 3, so only transmit-deny (2) keeps it open.
         * STAY, VOICE_RX and ALARM (9) never end it.
         */
        public static boolean isCallEnd(int mAnalogStatus, int source) {
            if (mAnalogStatus == VOICE_END || mAnalogStatus == EMERGENCY_END || mAnalogStatus == INVALID) {
                return true;
            }

            return mAnalogStatus == FAIL && (source == SOURCE_INVALID || source == SOURCE_UNLOCK || source == SOURCE_NB_OFF);
        }

        public static boolean isTxFail(int mAnalogStatus) {
            return mAnalogStatus == FAIL;
        }

        /**
         * Reasons here are numbered 0 to 3, unlike the other tables, yet they share the same
         * string resources. For example, reason 2 maps to the transmit-deny text.
         */
        public static String getCallStatusStr(Context mContext, int mAnalogStatus, int source) {
            int mResourceId = 0;
            if (mAnalogStatus == FAIL) {
                switch (source) {
                    case SOURCE_INVALID:
                        mResourceId = R.string.dmrc_source_invalid;
                        break;
                    case SOURCE_UNLOCK:
                        mResourceId = R.string.dmrc_source_unlock;
                        break;
                    case SOURCE_TX_DENY:
                        mResourceId = R.string.dmrc_source_tx_deny;
                        break;
                    case SOURCE_NB_OFF:
                        mResourceId = R.string.dmrc_source_nb_off;
                        break;
                    default:
                        break;
                }
            } else {
                switch (mAnalogStatus) {
                    case INVALID:
                        mResourceId = R.string.dmrc_analog_emg_invalid;
                        break;
                    case VOICE_TX:
                        mResourceId = R.string.dmrc_analog_emg_voice_tx;
                        break;
                    case STAY:
                        mResourceId = R.string.dmrc_analog_emg_stay;
                        break;
                    case FAIL:
                        mResourceId = R.string.dmrc_analog_emg_fail;
                        break;
                    case VOICE_RX:
                        mResourceId = R.string.dmrc_analog_emg_voice_rx;
                        break;
                    case VOICE_END:
                        mResourceId = R.string.dmrc_analog_emg_voice_end;
                        break;
                    case EMERGENCY_END:
                        mResourceId = R.string.dmrc_analog_emg_end;
                        break;
                    case ALARM:
                        mResourceId = R.string.dmrc_analog_emg_alarm;
                        break;
                    default:
                        break;
                }
            }
            String temp = "";

            if (mResourceId != 0) {
                temp = mContext.getString(mResourceId);
            }

            return temp;
        }
    }

    /**
     * 数字通话
     */
    public static class DigitalStatus {
        /**
         * 当前无状态
         */
        public static final int INVALID = 0;
        /**
         * 发射状态
         */
        public static final int VOICE_TX = 1;
        /**
         * Hang time 发射
         */
        public static final int HANG_TIME_TX = 2;
        /**
         * 通话结束 发射
         */
        public static final int CALL_END_TX = 3;
        /**
         * 呼叫失败 发射结束
         */
        public static final int CALL_FAIL_TX = 4;
        /**
         * 发射超时
         */
        public static final int TOT = 5;
        /**
         * 发射超时预警时间
         */
        public static final int TOT_PRE_ALERT_TIME = 6;
        /**
         * 呼叫确认（接收）
         */
        public static final int CALL_CONFIRM = 7;
        // ----------------- 接收状态-----------------
        /**
         * 语音接收
         */
        public static final int VOICE_RX = 33;
        /**
         * Hang time 接收
         */
        public static final int HANG_TIME_RX = 34;
        /**
         * 通话结束（接收）
         */
        public static final int CALL_END_RX = 35;
        /**
         * 紧急呼叫结束
         */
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
         * 邻台关闭
         */
        public static final int SOURCE_NB_OFF = 13;

        public static boolean isTx(int mDigitalStatus) {
            // 发射状态、发射超时预警时间状态算发射
            return mDigitalStatus == VOICE_TX || mDigitalStatus == TOT_PRE_ALERT_TIME;
        }

        /**
         * Same rule as the analog table, but with CALL_FAIL_TX (4) as the failure code; busy is
         * reason 1 and deny is reason 10 in this numbering.
         */
        public static boolean isRx(int mDigitalStatus, int source, int previousCallStatus) {
            if (mDigitalStatus == VOICE_RX) {
                return true;
            }

            if (mDigitalStatus == CALL_FAIL_TX && previousCallStatus == VOICE_RX) {
                // 接收过程中的呼叫失败仍算接收
                switch (source) {
                    case SOURCE_CHANNEL_BUSY:
                    case SOURCE_TX_DENY:
                        return true;
                    default:
                        break;
                }
            }
            return false;
        }

        /**
         * Both the transmit-side (2) and receive-side (34) hang-time codes count.
         */
        public static boolean isHangTime(int mDigitalStatus) {
            return mDigitalStatus == HANG_TIME_RX || mDigitalStatus == HANG_TIME_TX;
        }

        /**
         * Worked cases for CALL_FAIL_TX. With priority 2 it ends only for reasons 0, 13 or 7.
         * Otherwise, a previous status of -1 ends it for any reason. Reason 1 never ends it,
         * reason 10 stays open only after VOICE_RX, and reasons 2 and 9 stay open. Every other
         * reason ends it. For example, priority 1, previous 33 and reason 10 gives false, matching
         * isRx.
         */
        public static boolean isCallEnd(int mDigitalStatus, int source, int previousCallStatus, int mCallPriority) {
            if (mDigitalStatus == CALL_END_RX || mDigitalStatus == CALL_END_TX || mDigitalStatus == INVALID
                    || mDigitalStatus == EMERGENCY_END) {
                return true;
            }

            if (mDigitalStatus == CALL_FAIL_TX) {
                if (mCallPriority == 2) {
                    return source == SOURCE_INVALID || source == SOURCE_NB_OFF || source == SOURCE_NO_CONTACT;
                }

                // Reached only for priority other than 2. This is checked before the reason rules
                // below, so a previous status of -1 overrides all of them.
                if (previousCallStatus == -1) {
                    return true;
                }

                // Since -1 already returned above, this comparison is false whenever it is
                // reached. A busy channel therefore keeps the call open.
                if (source == SOURCE_CHANNEL_BUSY) {
                    return previousCallStatus == -1;
                }

                // After any previous status other than VOICE_RX, deny falls through to the final
                // true and ends the call.
                if (source == SOURCE_TX_DENY) {
                    if (previousCallStatus == VOICE_RX) return false;
                }

                if (source == SOURCE_RX_ONLY || source == SOURCE_TOT_REKEY) return false;

                return true;
            }

            return false;
        }

        public static boolean isTxFail(int mDigitalStatus) {
            return mDigitalStatus == CALL_FAIL_TX;
        }

        /**
         * Every reason in 0 to 13 except 12 has text. Reason 12 and unknown reasons give an empty
         * string.
         */
        public static String getCallStatusStr(Context mContext, int mDigitalStatus, int source) {
            int mResourceId = 0;
            if (mDigitalStatus == CALL_FAIL_TX) {
                switch (source) {
                    case SOURCE_INVALID:
                        mResourceId = R.string.dmrc_source_invalid;
                        break;
                    case SOURCE_CHANNEL_BUSY:
                        mResourceId = R.string.dmrc_source_channel_busy;
                        break;
                    case SOURCE_RX_ONLY:
                        mResourceId = R.string.dmrc_source_rx_only;
                        break;
                    case SOURCE_LOW_BATTERY:
                        mResourceId = R.string.dmrc_source_low_battery;
                        break;
                    case SOURCE_UNLOCK:
                        mResourceId = R.string.dmrc_source_unlock;
                        break;
                    case SOURCE_PRIVATE_CALL_NO_ACK:
                        mResourceId = R.string.dmrc_source_private_call_no_ack;
                        break;
                    case SOURCE_REPEATER_WAKEUP_FAIL:
                        mResourceId = R.string.dmrc_source_repeater_wakeup_fail;
                        break;
                    case SOURCE_NO_CONTACT:
                        mResourceId = R.string.dmrc_source_no_contact;
                        break;
                    case SOURCE_IGNITION_PTT_DISABLE:
                        mResourceId = R.string.dmrc_source_ignition_ptt_disable;
                        break;
                    case SOURCE_TOT_REKEY:
                        mResourceId = R.string.dmrc_source_tot_rekey;
                        break;
                    case SOURCE_TX_DENY:
                        mResourceId = R.string.dmrc_source_tx_deny;
                        break;
                    case SOURCE_TX_INTERRUPTED:
                        mResourceId = R.string.dmrc_source_tx_interrupted;
                        break;
                    case SOURCE_NB_OFF:
                        mResourceId = R.string.dmrc_source_nb_off;
                        break;
                    default:
                        break;
                }
            } else {
                switch (mDigitalStatus) {
                    case INVALID:
                        mResourceId = R.string.dmrc_digital_invalid;
                        break;
                    case VOICE_TX:
                        mResourceId = R.string.dmrc_digital_voice_tx;
                        break;
                    case HANG_TIME_TX:
                        mResourceId = R.string.dmrc_digital_hang_time_tx;
                        break;
                    case CALL_END_TX:
                        mResourceId = R.string.dmrc_digital_call_end_tx;
                        break;
                    case CALL_FAIL_TX:
                        mResourceId = R.string.dmrc_digital_call_fail_tx;
                        break;
                    case TOT:
                        mResourceId = R.string.dmrc_digital_tot;
                        break;
                    case TOT_PRE_ALERT_TIME:
                        mResourceId = R.string.dmrc_digital_tot_pre_alert_time;
                        break;
                    case VOICE_RX:
                        mResourceId = R.string.dmrc_digital_voice_rx;
                        break;
                    case HANG_TIME_RX:
                        mResourceId = R.string.dmrc_digital_hang_time_rx;
                        break;
                    case CALL_CONFIRM:
                        mResourceId = R.string.dmrc_digital_call_confirm;
                        break;
                    case CALL_END_RX:
                        mResourceId = R.string.dmrc_digital_call_end_rx;
                        break;
                    case EMERGENCY_END:
                        mResourceId = R.string.dmrc_digital_emg_end;
                        break;
                    default:
                        break;
                }
            }
            String temp = "";

            if (mResourceId != 0) {
                temp = mContext.getString(mResourceId);
            }

            return temp;
        }
    }
}
