/*
 * Holds one item with sender and receiver ids and names, text fields and nested ZlSxhBean and
 * ZlListJsdwBean lists; only id, zqid and bhid are non-null.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class ZlListBean(
    val id: String,
    val zqid: String,
    val bhid: String,
    val fbsj: String?,
    val fklist: List<ZlSxhBean>?,
    val fsdwid: String?,
    val fsdwmc: String?,
    val jsdwid: String?,
    val jsdwmc: String?,
    val list: List<ZlListJsdwBean>?,
    val zlbt: String?,
    val zlh: String?,
    val zlhid: String?,
    val zlnr: String?,
    val zlxbt: String?,
    val zlzt: String?
)
