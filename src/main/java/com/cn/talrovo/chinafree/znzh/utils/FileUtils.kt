package com.cn.talrovo.chinafree.znzh.utils

import android.content.Context
import com.galsafen.im_middleware.conn.IMSConfig

/**
 * Icons of the znzh map layers.
 */
object FileUtils {

    @JvmStatic
    fun getImgResourceForName(context: Context?, name: String?): Int =
        com.cn.talrovo.chinafree.utils.FileUtils.getImgResourceForName(context, name)

    /** Full link of a resource-layer icon: absolute links stay, others are served by the resource server. */
    @JvmStatic
    fun formartZbzyIconsUrl(micon: String?): String {
        if (micon.isNullOrEmpty()) return ""
        if (micon.startsWith("http://") || micon.startsWith("https://")) return micon
        return IMSConfig.getUploadFormatUrl(micon)
    }
}
