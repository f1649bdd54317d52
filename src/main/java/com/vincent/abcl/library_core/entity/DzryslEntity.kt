package com.vincent.abcl.library_core.entity

/**
 * 电子入余设防信息返回实体
 */
data class DzryslEntity(val jsysl: String?, val zzysl: String?)
