package com.cn.talrovo.chinafree.znzh.utils

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.ImageViewerPopupView

/**
 * Image viewer of the znzh module (same viewer as the app's utils.MediaUtils).
 */
object MediaUtils {

    @JvmStatic
    @JvmOverloads
    fun showMultiImage(
        context: Context?,
        urls: List<Any?>,
        srcView: ImageView?,
        callback: (ImageViewerPopupView, Int) -> Unit,
        position: Int = 0,
        recyclerView: RecyclerView? = null,
        isOriginal: Boolean = false,
        isShowSaveBtn: Boolean = false
    ) = com.cn.talrovo.chinafree.utils.MediaUtils.showMultiImage(
        context, urls, srcView, callback, position, recyclerView, isOriginal, isShowSaveBtn
    )
}
