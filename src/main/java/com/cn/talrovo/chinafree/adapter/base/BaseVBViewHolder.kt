package com.cn.talrovo.chinafree.adapter.base

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A row holder that keeps the row's view binding.
 */
open class BaseVBViewHolder<VB : ViewBinding>(val vb: VB) : BaseViewHolder(vb.root)
