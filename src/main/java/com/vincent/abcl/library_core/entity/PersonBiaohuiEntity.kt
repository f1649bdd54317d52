package com.vincent.abcl.library_core.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 标绘人员实体
 * @param id 警综系统用户id
 * @param xm 姓名
 * @param bgdh 办公电话
 * @param dept_id 部门id
 * @param zzbmc 单位
 * @param dept_name 所在部门名称
 */
@Parcelize
data class PersonBiaohuiEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("xm") val xm: String?,
    @SerializedName("bgdh") val bgdh: String?,
    @SerializedName("dept_id") val dept_id: String?,
    @SerializedName("zzbmc") val zzbmc: String?,
    @SerializedName("dept_name") val dept_name: String?,
    @SerializedName("checked") var checked: Boolean = false //是否选中
) : Parcelable
