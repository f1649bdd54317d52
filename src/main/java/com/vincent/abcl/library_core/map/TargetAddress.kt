/*
 * Holds a map point's latitude, longitude and name as a Parcelable value for Android component
 * passing.
 */
package com.vincent.abcl.library_core.map

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Coordinates default to 0.0, and only they remain mutable after construction.
 */
@Parcelize
data class TargetAddress(
    /** 纬度 */
    var latitude: Double = 0.0,
    /** 经度 */
    var longitude: Double = 0.0,
    /** 位置名称 */
    val name: String = ""
) : Parcelable
