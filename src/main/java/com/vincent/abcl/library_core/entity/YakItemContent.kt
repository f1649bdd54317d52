package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** 预案库 row of up to three plans (view type 1). */
class YakItemContent(val data: List<YakItem>) : MultiItemEntity {
    override val itemType: Int get() = 1
}
