package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Attachment : Serializable {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    // as a timeline (时序) entry: its kind, content (JSON) and time
    var czlx: String? = null
    var cznr: String? = null
    var update_time: String? = null
}
