/*
 * Pairs a network file's link with its accessory type, both plain strings.
 */
package com.vincent.abcl.library_core.entity

data class NetFileBean(
    val link:String,val accessoryType:String
)
