/*
 * Carries the settings for one outgoing call: network type, call type, destination number,
 * priority and two flags. Callers fill a Builder, whose defaults apply to any setter they skip,
 * and build() copies its values into an instance that exposes them only through getters. The
 * object crosses process boundaries as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR is the hook the platform uses to rebuild it.
 */
package com.dream.calljar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * OutgoingCall param object, created through {@link Builder}.
 * <p>
 * <li>
 * Call Type
 * <li>
 * Call Priority
 * <li>
 * Contact Number:
 * <p>
 * Concrete destination number
 * <p>
 * <li>
 * Net Type
 */
public class OutgoingCallParam implements Parcelable
{
    /**
     * Only the two constructors write these fields, so the Builder path and the Parcel path must
     * each fill the same full set.
     */
    protected int mNetType;
    protected int mCallType;
    protected String mContactNumber = "";
    protected int mCallPriority;
    protected boolean mIsReqTx;
    protected boolean mIsForceBringUpActivity;

    public static class Builder
    {
        /**
         * These defaults apply when a setter is not called: net type 2, call type 0, priority 1,
         * no TX request, and the activity is brought up.
         */
        private int mNetType = 2;
        private int mCallType = 0;
        private String mContactNumber = "";
        private int mCallPriority = 1;
        private boolean mIsReqTx = false;
        private boolean mIsForceBringUpActivity = true;

        public Builder()
        {
        }

        public Builder netType( int netType )
        {
            mNetType = netType;
            return this;
        }

        public Builder callType( int callType )
        {
            mCallType = callType;
            return this;
        }

        /**
         * There is no null check here, so passing null replaces the empty-string default and
         * getContactNumber then returns null.
         */
        public Builder contactNumber( String contactNumber )
        {
            mContactNumber = contactNumber;
            return this;
        }

        public Builder callPriority( int callPriority )
        {
            mCallPriority = callPriority;
            return this;
        }

        public Builder reqTx( boolean isReqTx )
        {
            mIsReqTx = isReqTx;
            return this;
        }

        public Builder forceBringUpActivity( boolean isForceBringUpActivity )
        {
            mIsForceBringUpActivity = isForceBringUpActivity;
            return this;
        }

        /**
         * Each call creates a fresh instance from the current values, so one Builder can produce
         * several params and later setters affect only later builds.
         */
        public OutgoingCallParam build()
        {
            return new OutgoingCallParam( this );
        }

    }

    private OutgoingCallParam( Builder builder )
    {
        mNetType = builder.mNetType;
        mCallType = builder.mCallType;
        mCallPriority = builder.mCallPriority;
        mContactNumber = builder.mContactNumber;
        mIsReqTx = builder.mIsReqTx;
        mIsForceBringUpActivity = builder.mIsForceBringUpActivity;
    }

    /**
     * 
     * @return type net type
     */
    public int getNetType()
    {
        return mNetType;
    }

    /**
     * 
     * Concrete destination number
     * 
     * @return String number
     */
    public String getContactNumber()
    {
        return mContactNumber;
    }

    /**
     * 
     * @return type call type
     */
    public int getCallType()
    {
        return mCallType;
    }

    public boolean isReqTx()
    {
        return mIsReqTx;
    }

    /**
     * 
     * @return call priority
     */
    public int getCallPriority()
    {
        return mCallPriority;
    }

    /**
     * 
     * @return whether the call activity is forcibly brought up
     */
    public boolean isForceBringUpActivity()
    {
        return mIsForceBringUpActivity;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order is net type, call type, number, priority, then both flags as 1 or 0. The
     * Parcel constructor reads in exactly this order, so adding or reordering a field needs the
     * same change there, or every later value shifts.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeInt( mNetType );
        out.writeInt( mCallType );
        out.writeString( mContactNumber );
        out.writeInt( mCallPriority );
        out.writeInt( mIsReqTx ? 1 : 0 );
        out.writeInt( mIsForceBringUpActivity ? 1 : 0 );
    }

    public static final Creator<OutgoingCallParam> CREATOR = new Creator<OutgoingCallParam>()
    {

        @Override
        public OutgoingCallParam createFromParcel( Parcel source )
        {
            return new OutgoingCallParam( source );
        }

        @Override
        public OutgoingCallParam[] newArray( int size )
        {
            return new OutgoingCallParam[size];
        }
    };

    /**
     * The flags read as true only when the stored int equals 1, so any other value gives false.
     * The number comes back null if null was written.
     */
    public OutgoingCallParam( Parcel in )
    {
        mNetType = in.readInt();
        mCallType = in.readInt();
        mContactNumber = in.readString();
        mCallPriority = in.readInt();
        mIsReqTx = in.readInt() == 1;
        mIsForceBringUpActivity = in.readInt() == 1;
    }

    @Override
    public String toString()
    {
        return "OutgoingCallParam [mNetType=" + mNetType + ", mCallType=" + mCallType + ", mContactNumber=" + mContactNumber + ", mCallPriority=" + mCallPriority + ", mIsReqTx=" + mIsReqTx + ", mIsForceBringUpActivity=" + mIsForceBringUpActivity + "]";
    }

}
