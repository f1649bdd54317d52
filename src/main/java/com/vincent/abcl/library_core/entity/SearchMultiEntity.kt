package com.vincent.abcl.library_core.entity

/** Item of the knowledge search list; type picks the row layout. */
abstract class SearchMultiEntity {
    abstract val type: Int
}
