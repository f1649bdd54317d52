package com.cn.talrovo.chinafree.ui.sjcj.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcFieldBean

/**
 * The outer field-group adapter of the add form; its field adapters reach the fragment through
 * owner (the factory) and owner.owner (the fragment).
 */
abstract class AddSjcjAdapterOwner(val owner: AddSjcjFragmentAdapterFactory, layoutResId: Int) :
    BaseQuickAdapter<SjcjTcFieldBean, BaseViewHolder>(layoutResId, null)
