/*
 * Holds a nullable file and whether this row is the add slot.
 */
package com.cn.talrovo.chinafree.helper

import java.io.File

data class FileEntity(var file: File?, var isAdd: Boolean)
