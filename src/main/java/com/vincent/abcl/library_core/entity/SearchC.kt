/*
 * Search entity of type 3 that can travel through an Android Parcel. Its three nullable strings
 * are written and read back in one fixed order.
 */
package com.vincent.abcl.library_core.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchC(val lx: String?,
                   val content: String?,
                   val fj: String?) : SearchMultiEntity(), Parcelable{
    override  val type = 3

    /**
     * Reads lx, content, then fj, the same order writeToParcel writes them; changing either order
     * alone mixes up the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * A null dest writes nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(lx)
        dest?.writeString(content)
        dest?.writeString(fj)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchC> {
        override fun createFromParcel(parcel: Parcel): SearchC {
            return SearchC(parcel)
        }

        /**
         * Every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<SearchC?> {
            return arrayOfNulls(size)
        }
    }
}
