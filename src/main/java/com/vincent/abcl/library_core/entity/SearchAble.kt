/*
 * Contract for objects that supply their search text, which may be null.
 */
package com.vincent.abcl.library_core.entity

interface SearchAble {
    /**
     * 获取检索文本
     */
    fun searchText(): String?
}
