/*
 * Holds one tree item's data, its children, whether they are shown, and its depth; cloneOutChild
 * copies all but the children.
 */
package com.cn.talrovo.chinafree.adapter.base

class TreeNode<T>(
    val data: T, var children: List<TreeNode<T>>,
    var isExpanded: Boolean = false,
    var level: Int = 0
) {

    // 是否有子节点
    fun hasChildren(): Boolean = children.isNotEmpty()

    // 是否有展示的子节点
    fun hasShowChildren(): Boolean = isExpanded && hasChildren()

    /**
     * 复制当前节点
     */
    fun cloneOutChild(): TreeNode<T> =
        TreeNode(data, mutableListOf(), isExpanded, level)

}
