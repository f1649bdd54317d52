/*
 * Keeps a Context and, on each invocation, builds an ImageFileAdapter that reads that Context back
 * through this factory.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R

internal class ImageAdapterFactory(val context: Context) : ()->ImageFileAdapter{
    override fun invoke(): ImageFileAdapter = ImageFileAdapter(this,R.layout.item_file_layout)
}
