/*
 * Abstract, parcelable and cloneable record of one radio call: its status, call type, contact and
 * speaker identities, security and direction flags, priority, icon URI and date. Subclasses supply
 * the net-specific queries and the extra parcel data. Setting the status, speaker number or
 * speaker alias first moves the old value into its previous-value field, so each one keeps one
 * step of history. Display names prefer an alias and fall back to the number. The parcel layout
 * written by writeToParcel is read back by CREATOR and the protected constructor in the same
 * order, with subclass data always last.
 */
package com.dream.calljar.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dream.calljar.utils.TextUtils;

public abstract class Call implements Parcelable, Cloneable {
    private int mPreviousCallStatus;
    /**
     * Starts at -1, so the first setCallStatus call moves -1 into the previous status.
     */
    private int mCallStatus = -1;
    private int mCallType;
    private String mContactNumber = "";
    private String mContactAlias = "";
    private String mSpeakerNumber = "";
    private String mSpeakerAlias = "";
    private String mPreviousSpeakerNumber = "";
    private String mPreviousSpeakerAlias = "";
    private String mCallId = "";
    private boolean mIsE2EE;
    private boolean mIsAIE;
    private boolean mIsMoCall;
    private boolean mIsSecretCall;
    private int mCallPriority;
    private String mContactIconUri = "";
    private boolean mIsPendingSetupCall = false;
    private long mDate = 0;
    /**
     * Reads the net type that writeToParcel writes first. Only the value 2 builds an object (an
     * IDmrCCall); any other value returns null and leaves the rest of the parcel unread.
     */
    public final static Creator<Call> CREATOR = new Creator<Call>() {
        @Override
        public Call createFromParcel(Parcel source) {
            // The leading int is the net type written by writeToParcel
            int type = source.readInt();
            if(type == 2) {
                return new IDmrCCall(source);
            }
            return null;
        }

        @Override
        public Call[] newArray(int size) {
            return new Call[size];
        }
    };

    /**
     * Sets the previous status to -1 so that, on a new call, previous and current status both hold
     * the same unset value.
     */
    public Call() {
        mPreviousCallStatus = -1;
        mContactNumber = "";
    }

    /**
     * CREATOR has already consumed the leading net type int, so reading starts at the flag array.
     * Every read below must follow the exact order of writeToParcel, and the array length must
     * stay at the five flags written there.
     */
    protected Call(Parcel in) {
        boolean boolArray[] = new boolean[5];
        in.readBooleanArray(boolArray);
        mIsE2EE = boolArray[0];
        mIsAIE = boolArray[1];
        mIsMoCall = boolArray[2];
        mIsSecretCall = boolArray[3];
        mIsPendingSetupCall = boolArray[4];

        mPreviousCallStatus = in.readInt();
        mCallStatus = in.readInt();
        mCallType = in.readInt();
        mCallPriority = in.readInt();

        mCallId = in.readString();
        mContactNumber = in.readString();
        mSpeakerNumber = in.readString();
        mPreviousSpeakerNumber = in.readString();
        mContactAlias = in.readString();
        mSpeakerAlias = in.readString();
        mPreviousSpeakerAlias = in.readString();
        mContactIconUri = in.readString();
        mDate = in.readLong();

        // Runs inside the base constructor, before a subclass's own field initializers run.
        // Subclass fields filled here must have no initializers, or those initializers would
        // replace the values read.
        readFromParcel(in);
    }

    public void setDate(long date){
        mDate = date;
    }

     public long getDate(){
         return mDate;
     }

    public void setCallPriority(int callPriority) {
        mCallPriority = callPriority;
    }

    public int getCallPriority() {
        return mCallPriority;
    }

    public void setIsSecretCall(boolean isSecret) {
        mIsSecretCall = isSecret;
    }

    public boolean isSecretCall() {
        return mIsSecretCall;
    }

    public final void setIsMoCall(boolean moCall) {
        mIsMoCall = moCall;
    }

    public final boolean isMoCall() {
        return mIsMoCall;
    }

    public void setCallId(String id) {
        mCallId = id;
    }

    public final String getCallId() {
        return mCallId;
    }

    /**
     * Keeps one step of history. For example, from -1, setting 3 gives previous -1 and current 3;
     * then setting 5 gives previous 3. Setting the same value twice makes previous equal current.
     */
    public void setCallStatus(int callStaus) {
        setPreviousCallStatus(mCallStatus);
        mCallStatus = callStaus;
    }

    public int getCallStatus() {
        return mCallStatus;
    }

    private void setPreviousCallStatus(int status) {
        mPreviousCallStatus = status;
    }

    public int getPreviousCallStatus() {
        return mPreviousCallStatus;
    }

    public void setContactIconUri(String contactIconUri) {
        mContactIconUri = contactIconUri;
    }

    public String getContactIconUri() {
        return mContactIconUri;
    }

    public void setCallType(int callType) {
        mCallType = callType;
    }

    public int getCallType() {
        return mCallType;
    }

    public void setContactNumber(String contactNumber) {
        mContactNumber = contactNumber;
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    /**
     * Returns the alias unless TextUtils reports it empty, in which case the raw number is shown.
     */
    public String getDisplayedContactName() {
        if (!TextUtils.isEmpty(mContactAlias)) {
            return mContactAlias;
        } else {
            return mContactNumber;
        }
    }

    public String getDisplayedSpeakerName() {
        if (!TextUtils.isEmpty(mSpeakerAlias)) {
            return mSpeakerAlias;
        } else {
            return mSpeakerNumber;
        }
    }

    /**
     * Built from the previous alias and previous number, which the speaker setters fill by
     * shifting out the old current values.
     */
    public String getPreviousDisplaySpeakerName() {
        if (!TextUtils.isEmpty(mPreviousSpeakerAlias)) {
            return mPreviousSpeakerAlias;
        } else {
            return mPreviousSpeakerNumber;
        }
    }

    /**
     * Number and alias shift on their own. Setting only the number leaves the previous alias from
     * an older update, so the previous name can mix values from different updates.
     */
    public void setSpeakerNumber(String speakerNumber) {
        setPreviousSpeakerNumber(mSpeakerNumber);
        mSpeakerNumber = speakerNumber;
    }

    public String getSpeakerNumber() {
        return mSpeakerNumber;
    }

    private void setPreviousSpeakerNumber(String speakerNumber) {
        mPreviousSpeakerNumber = speakerNumber;
    }

    public String getPreviousSpeakerNumber() {
        return mPreviousSpeakerNumber;
    }

    public void setContactAlias(String contactAlias) {
        mContactAlias = contactAlias;
    }

    public String getContactAlias() {
        return mContactAlias;
    }

    public void setSpeakerAlias(String speakerAlias) {
        setPreviousSpeakerAlias(mSpeakerAlias);
        mSpeakerAlias = speakerAlias;
    }

    public String getSpeakerAlias() {
        return mSpeakerAlias;
    }

    private void setPreviousSpeakerAlias(String speakerAlias) {
        mPreviousSpeakerAlias = speakerAlias;
    }

    public String getPreviousSpeakerAlias() {
        return mPreviousSpeakerAlias;
    }

    public void setIsE2EE(boolean isE2EE) {
        mIsE2EE = isE2EE;
    }

    public boolean isE2EE() {
        return mIsE2EE;
    }

    public void setIsAIE(boolean isAIE) {
        mIsAIE = isAIE;
    }

    public boolean isAIE() {
        return mIsAIE;
    }

    /**
     * Combines call type, contact number (0 if null) and net type with multiplier 31; the call ID
     * is not used. Example: type 1, null number, net type 2 gives 31*1+1=32, then 31*32+0=992,
     * then 31*992+2=30754, returned as "30754".
     */
    public String hashCodeString() {
        final int prime = 31;
        int result = 1;
        String contactNumber = getContactNumber();
        result = prime * result + getCallType();
        result = prime * result + ((contactNumber == null) ? 0 : contactNumber.hashCode());
        result = prime * result + getNetType();
        return result + "";
    }

    @Override
    public boolean equals(Object obj) {
        // Two calls are equal when TextUtils.stringCompare accepts their call IDs. Type, status
        // and numbers play no part.
        if (obj instanceof Call) {
            return TextUtils.stringCompare(getCallId(), ((Call) obj).getCallId());
        }
        return false;
    }

    public boolean isPendingSetupCall() {
        return mIsPendingSetupCall;
    }

    public void setIsPendingSetupCall(boolean isPendingSetupCall) {
        mIsPendingSetupCall = isPendingSetupCall;
    }

    public abstract boolean isEmergencyCall();

    /**
     * Written first to the parcel and used by CREATOR to pick the concrete class; it also feeds
     * hashCodeString.
     */
    public abstract int getNetType();

    public abstract boolean isGroupCall();

    public abstract boolean isIndividualCall();

    public abstract boolean isAllCall();

    public abstract boolean isCallEnd();

    public abstract boolean isHangTime();

    public abstract boolean isDigitalCall();

    public abstract boolean isAnalogCall();

    public abstract boolean isRx();

    public abstract boolean isTx();

    public abstract boolean isTxFail();

    public abstract String getCallStatusStr(Context context);

    public abstract void setCallStatusToEnd();

    /**
     * Must read exactly what write2Parcel writes, in the same order, because it picks up right
     * after the base fields.
     */
    protected abstract void readFromParcel(Parcel in);

    protected abstract void write2Parcel(Parcel out, int flags);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: net type, five flags as one array, four ints, eight strings, the date, then
        // subclass data. Any change here needs the same change in the protected constructor.
        dest.writeInt(getNetType());
        dest.writeBooleanArray(new boolean[]{mIsE2EE, mIsAIE, mIsMoCall, mIsSecretCall, mIsPendingSetupCall});

        dest.writeInt(mPreviousCallStatus);
        dest.writeInt(mCallStatus);
        dest.writeInt(mCallType);
        dest.writeInt(mCallPriority);

        dest.writeString(mCallId);
        dest.writeString(mContactNumber);
        dest.writeString(mSpeakerNumber);
        dest.writeString(mPreviousSpeakerNumber);
        dest.writeString(mContactAlias);
        dest.writeString(mSpeakerAlias);
        dest.writeString(mPreviousSpeakerAlias);
        dest.writeString(mContactIconUri);
        dest.writeLong(mDate);

        // Subclass data goes last, matching readFromParcel being called at the end of the
        // protected constructor.
        write2Parcel(dest, flags);
    }

    @Override
    public String toString() {
        // Uses the identity-based Object hash from super, not hashCodeString, so two equal calls
        // still print different values.
        return " hashcode:" + super.hashCode()
                + " PreviousCallStatus:"
                + mPreviousCallStatus + " CallStatus:" + mCallStatus + " CallID:" + mCallId
                + " CallType:" + mCallType + " IsE2EE:" + mIsE2EE + " IsAIE:" + mIsAIE
                + " ContactNumber:" + mContactNumber + " SpeakerNumber:" + mSpeakerNumber
                + " ContactAlias:" + mContactAlias
                + " mCallPriority:" + mCallPriority
                + " SpeakerAlias:" + mSpeakerAlias
                + " PreviousSpeakerNumber:" + mPreviousSpeakerNumber + " PreviousSpeakerAlias:"
                + mPreviousSpeakerAlias + " isEmergencyCall:" + isEmergencyCall()
                + " IsMoCall:" + mIsMoCall + " IsSecretCall:" + mIsSecretCall + " mIsPendingSetupCall:" + mIsPendingSetupCall
                + " mDate:" + mDate;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: strings and primitives end up independent, but any mutable objects
            // held by a subclass are shared with the copy. Cloneable is implemented, so failure is
            // not expected and is turned into an AssertionError.
            return super.clone();
        } catch (Throwable e) {
            throw new AssertionError();
        }
    }
}
