/*
 * Row type for YjLddwEntity.list; id and lxdh are non-null, while the other fields may be null.
 */
package com.vincent.abcl.library_core.entity

data class YjLddwRyEntity(val id: String,
                          val dwlx: String?,
                          val dwmc: String?,
                          val lxdh: String,
                          val lxr: String?)
