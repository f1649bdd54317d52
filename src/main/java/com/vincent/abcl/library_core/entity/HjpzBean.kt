/*
 * Immutable record tying a department to a system's base URL, path and several project names;
 * every field is nullable, including the string-typed isOpenP2s.
 */
package com.vincent.abcl.library_core.entity

data class HjpzBean(
    val id: String?,
    val dept_id: String?,
    val dept_name: String?,
    val systemCode: String?,
    val systemName: String?,
    val baseUrl: String?,
    val basePath: String?,
    val isOpenP2s: String?,
    val loginProject: String?,
    val cfProject: String?,
    val znzhProject: String?,
    val cfmdm2Project: String?,
)
