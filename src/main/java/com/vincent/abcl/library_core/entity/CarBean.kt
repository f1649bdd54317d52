package com.vincent.abcl.library_core.entity

/**
 * 车辆信息
 */
data class CarBean(val number: String, var checked: Boolean = false)
