package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 消防法律法规 item with its attachments. */
class Xfflfg : Serializable {
    var id: String? = null
    var lxmc: String? = null
    var nr: String? = null
    var fjs: List<Fj> = listOf()

    class Fj : Serializable {
        var mc: String? = null
        var links: String? = null
    }
}
