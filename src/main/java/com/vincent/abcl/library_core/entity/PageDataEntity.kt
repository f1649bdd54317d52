/*
 * Generic page of items of any type; data is a var, so the whole list can be replaced as well as
 * changed.
 */
package com.vincent.abcl.library_core.entity

data class PageDataEntity<T>(
        val total: Int?,
        val current: Int?,
        var data: MutableList<T>?)
