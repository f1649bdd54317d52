package com.vincent.abcl.library_core.entity

import java.io.File
import java.io.Serializable

/** A local or uploaded attachment; type: -1 add button, 0 image, 1 video. */
class FileBean(
    var file: File? = null,
    var url: String?,
    var type: Int = 0
) : Serializable
