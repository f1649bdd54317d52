package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 共享文件 record. */
class SharedFileBean(
    var id: String?,
    var fileid: String?,
    var filename: String?,
    var type: String?,
    var authusers: String?,
    var uploadtime: String?,
    var createuser: String?,
    var iscross: Boolean = false,
    var pwd: String?
) : Serializable {
    /** Password typed by the user to open a protected file. */
    var passWord: String? = null
}
