/*
 * Tree node whose nullable children list nests further TargetBean nodes recursively.
 */
package com.vincent.abcl.library_core.entity

data class TargetBean(val id:String,val dictValue:String,val children:MutableList<TargetBean>?) {
}
