package com.vincent.abcl.librarybase.utils

import com.haoge.easyandroid.easy.PreferenceSupport

/** Text of the screen watermark: department and user name. */
class UserWatermarkEntity : PreferenceSupport() {
    val dept_name: String? = null
    val name: String? = null
}
