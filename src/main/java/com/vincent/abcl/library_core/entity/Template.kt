/*
 * Template record; id is optional, and id, mb and mc can be reassigned.
 */
package com.vincent.abcl.library_core.entity

data class Template(var mb:String,var mc:String,val zzjg:String,val tymbbs:Int,var id:String?=null) {
}
