/*
 * Search entity of type 2 pairing a description with a raw JSON string.
 */
package com.vincent.abcl.library_core.entity

data class SearchB(val describe: String,
                   val json: String) : SearchMultiEntity(){
    override  val type = 2


}
