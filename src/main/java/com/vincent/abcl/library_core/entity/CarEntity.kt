/*
 * Describes a vehicle record read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.vincent.abcl.library_core.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading for each constructor property, checked
 * included.
 */
@Parcelize
data class CarEntity(
    @SerializedName("cljc") val cljc: String?,
    @SerializedName("clmc") val clmc: String?,//车辆名称
    @SerializedName("cphm") val cphm: String?,//车牌号码
    @SerializedName("dept_id") val deptId: String?,
    @SerializedName("dept_name") val deptName: String?,//部门
    @SerializedName("id") val id: String?,
    @SerializedName("syid") val syid: String?,//车辆所属人
    @SerializedName("checked") var checked: Boolean = false
) : Parcelable
