/*
 * Search result entity of type 1 holding an id plus optional unit, address and mobile.
 */
package com.vincent.abcl.library_core.entity

data class SearchA ( val id: String,
                   val unit: String?,
                   val address: String?,
                     val mobile:String?) : SearchMultiEntity(){
    override  val type = 1
}
