/*
 * Lets flat list items form a tree by linking each nodeId to its parentNodeId.
 */
package com.vincent.abcl.library_core.entity

interface ITreeListItem{
    /**
     * 节点显示内容
     */
    val text:String?

    /**
     * 当前节点ID
     */
    val nodeId:String?

    /**
     * 父节点Id
     */
    val parentNodeId:String?

}
