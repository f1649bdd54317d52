package com.vincent.abcl.library_core.entity

/** State of a loading task. */
enum class Status {
    LOADING, SUCCESS, FAILED
}
