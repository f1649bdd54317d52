/*
 * Wraps a Parcelable so it can cross a Parcel boundary without the receiver knowing its concrete
 * class up front. On the sending side it forwards describeContents and writeToParcel to the
 * wrapped object. On the receiving side CREATOR only snapshots the raw parcel bytes and start
 * offset. get later rebuilds the object through the requested class's own CREATOR and caches it.
 */
package com.dream.call.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class CallParcelable implements Parcelable {
    private Parcelable realParcelable;
    private byte[] parcelData;
    private int parcelDataPosition = 0;

    /**
     * Copies the whole parcel and the offset where this object's data begins, then restores that
     * offset on the source parcel; parsing is deferred to get.
     */
    protected CallParcelable(Parcel in) {
        parcelDataPosition = in.dataPosition();
        parcelData = in.marshall();
        in.setDataPosition(parcelDataPosition);
    }

    public CallParcelable(Parcelable readParcelable) {
        realParcelable = readParcelable;
    }

    @Override
    public int describeContents() {
        return realParcelable != null ? realParcelable.describeContents() : 0;
    }

    /**
     * Writes only when a real Parcelable is held, which for an instance built from a Parcel means
     * after get has succeeded.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (realParcelable != null) {
            realParcelable.writeToParcel(dest, flags);
        }
    }

    public static final Creator<CallParcelable> CREATOR = new Creator<CallParcelable>() {
        @Override
        public CallParcelable createFromParcel(Parcel in) {
            return new CallParcelable(in);
        }

        @Override
        public CallParcelable[] newArray(int size) {
            return new CallParcelable[size];
        }
    };

    /**
     * Matches classes exactly: passing a superclass or interface of the stored object misses the
     * cache, and a decoded object of any other class is discarded, so the result is null.
     */
    public <T extends Parcelable> T get(Class<T> clz) {
        if (realParcelable != null && realParcelable.getClass() == clz) {
            return (T) realParcelable;
        }
        if (parcelData != null && parcelDataPosition >= 0 && clz != null) {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(parcelData, 0, parcelData.length);
            parcel.setDataPosition(parcelDataPosition);
            try {
                // getField finds only public fields, so clz must expose a public static CREATOR,
                // as Parcelable classes conventionally do.
                Field fCreator = clz.getField("CREATOR");
                Object oCreator = fCreator.get(null);
                if (null != oCreator) {
                    Object ob = oCreator.getClass().getMethod("createFromParcel", Parcel.class).invoke(oCreator, parcel);
                    if (ob != null && ob.getClass() == clz) {
                        realParcelable = (Parcelable) ob;
                        parcel.recycle();
                        return (T) realParcelable;
                    }
                }
            } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }
            // Reached only on failure paths; on success the temporary Parcel is recycled before returning.
            parcel.recycle();
        }
        return null;
    }
}
