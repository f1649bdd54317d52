package com.vincent.abcl.library_core.entity

/** 预案库 section title row. */
class YakItemTitle(val title: String)
