/*
 * Pairs one parameter key with its value; neither may be null.
 */
package com.vincent.abcl.library_core.entity

data class VersionData(
    val param_key:String,
    val param_value:String
)
