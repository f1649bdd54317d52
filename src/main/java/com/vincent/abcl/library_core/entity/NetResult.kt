/*
 * Wraps a nullable payload with a success flag and an optional exception.
 */
package com.vincent.abcl.library_core.entity

/**
 * Success defaults to true, so a failure must set isSuccess false explicitly.
 */
data class NetResult<T> constructor(
    var data: T?,
    var isSuccess: Boolean = true,
    var err: Exception? = null
)
