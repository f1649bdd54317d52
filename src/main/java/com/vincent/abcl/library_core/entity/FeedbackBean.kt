package com.vincent.abcl.library_core.entity

import java.io.Serializable

class FeedbackBean : Serializable {
    var id: String? = null
    var nr: String? = null
    var sj: String? = null
    var fkr: String? = null
}
