/*
 * Immutable pair of strings; the constructor takes param_value first, then param_key.
 */
package com.vincent.abcl.library_core.entity

data class ParamsData(val param_value: String, val param_key: String)
