/*
 * Task record in which only status can change; deadline may be null.
 */
package com.vincent.abcl.library_core.entity

data class TaskInstruction(val type:Int,val title:String,val content:String,val importance:Boolean,val deadline:String?,var status:Int,val id:String,val zqid:String="") {
}
