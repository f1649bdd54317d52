package com.vincent.abcl.library_core.entity

/** Kind of an attachment to show or download. */
enum class FileType {
    IMG, VIDEO, FILE
}
