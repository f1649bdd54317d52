/*
 * Pairs a name with an optional number and optional untyped extra data.
 */
package com.vincent.abcl.library_core.entity

data class TjData(val name:String,val number:String?,val extraData:Any?=null) {
}
