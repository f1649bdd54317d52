/*
 * Serializable search entity of type 4 with the same three fields as SearchC.
 */
package com.vincent.abcl.library_core.entity

import java.io.Serializable

data class SearchD(val lx: String?,
                   val content: String?,
                   val fj: String?) : SearchMultiEntity(),Serializable{
    override  val type = 4
}
