package com.vincent.abcl.library_core.entity

/** 预案库 row of up to three items. */
class YakItemContent(val items: List<ZskItem>)
