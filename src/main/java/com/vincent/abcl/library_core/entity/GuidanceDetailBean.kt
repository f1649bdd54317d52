package com.vincent.abcl.library_core.entity

import java.io.Serializable

class GuidanceDetailBean : Serializable {
    var id: String? = null
    var mc: String = ""
    var nr: String? = null
    /** 指南内容 (guidance text, HTML) */
    var znnr: String? = null
}
