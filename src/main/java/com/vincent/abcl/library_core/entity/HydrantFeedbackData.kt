package com.vincent.abcl.library_core.entity

import java.io.Serializable

class HydrantFeedbackData : Serializable {
    var id: String? = null
    var img: String? = null
    var real_name: String? = null
    var create_time: String? = null
    var remark: String? = null
}
