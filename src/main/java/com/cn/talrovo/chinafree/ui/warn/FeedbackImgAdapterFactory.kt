/*
 * Supplies a fresh FeedbackImgAdapter using the file row layout each time it is invoked.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.R

object FeedbackImgAdapterFactory: () -> FeedbackImgAdapter {

    override fun invoke(): FeedbackImgAdapter {
        return FeedbackImgAdapter(R.layout.item_file_layout)
    }
}
