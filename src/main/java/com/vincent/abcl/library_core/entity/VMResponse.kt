package com.vincent.abcl.library_core.entity

/** Result a view model posts: data on success, else the error message. */
class VMResponse<T>(
    val status: Status,
    val data: T? = null,
    val msg: String? = null
)
