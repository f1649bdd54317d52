package com.cn.talrovo.chinafree.ui.warn.additional

import com.cn.talrovo.chinafree.R

/**
 * A single shared provider that builds a new adapter on each call.
 */
object FileAdapterProvider : () -> FileAdapter {
    override fun invoke(): FileAdapter {
        return FileAdapter(R.layout.item_file_layout)
    }
}
