/*
 * Mutable entry whose only searchable text is its name, possibly null.
 */
package com.vincent.abcl.library_core.entity

class Txl:SearchAble {
    var name:String?=null
    var post:String?=null
    var contact:String?=null
    override fun searchText(): String? {
        return name
    }

}
