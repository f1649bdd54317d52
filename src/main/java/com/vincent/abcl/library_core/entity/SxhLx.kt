package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** One link of a 信息 (sxh) record, e.g. key "image"/"video"/"xy" with the file id or position. */
class SxhLx(var key: String?, var value: String?) : Serializable
