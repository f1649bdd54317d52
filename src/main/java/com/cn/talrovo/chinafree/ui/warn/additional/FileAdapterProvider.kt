/*
 * Builds a new FileAdapter on the file item layout on each call.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import com.cn.talrovo.chinafree.R

object FileAdapterProvider : () -> FileAdapter {

    override fun invoke(): FileAdapter {
        return FileAdapter(R.layout.item_file_layout)
    }
}
