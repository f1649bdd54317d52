package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** 预案库 section title row (view type 0). */
class YakItemTitle(val title: String) : MultiItemEntity {
    override val itemType: Int get() = 0
}
