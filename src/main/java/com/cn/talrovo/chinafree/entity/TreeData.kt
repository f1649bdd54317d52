/*
 * Builds a parent-child tree over items linked by nodeId and parentNodeId. nodeMap maps each id to
 * its TreeNode. children maps any parent id, including ids that have no node yet, to a child list.
 * data keeps the items in insertion order. Each new node is constructed with the list stored in
 * children under its own id. Only the bulk addNodes(list) recomputes every level and
 * rootNodeParentId.
 */
package com.cn.talrovo.chinafree.entity

import com.cn.talrovo.chinafree.adapter.base.TreeNode
import com.vincent.abcl.library_core.entity.ITreeListItem

class TreeData<T : ITreeListItem>(list: List<T>) {
    val data = ArrayList<T>()
    val nodeMap = HashMap<String?, TreeNode<T>>()
    val children = HashMap<String?, MutableList<TreeNode<T>>>()
    /**
     * Climbs from the first item to its topmost known ancestor and takes that ancestor's
     * parentNodeId. It is empty when there are no items or that id is null.
     */
    var rootNodeParentId = ""


    init {
        addNodes(list)
    }

    fun getNode(id:String):TreeNode<T>?{
        return nodeMap[id]
    }

    fun getParent(id:String?):T?{
        if(id == null) return null

        val node = nodeMap[id]
        return if(node == null) null
        else nodeMap[node.data.parentNodeId]?.data
    }

    fun getParents(id: String?): List<T>{
        val parents = ArrayList<T>()
        var child:ITreeListItem? = nodeMap[id]?.data

        // Follows parentNodeId links until an id has no node, giving direct parent first and root
        // last. The result is empty for an unknown id or a root.
        do{
            val parent = getParent(child?.nodeId)
            if(parent != null){
                parents.add(parent)
                child = parent
            } else break
        }while (true)

        return parents
    }


    /**
     * 获取列表并把根据父节点id把列表缓存
     */
    private fun getAndSetChildrenList(id: String?): MutableList<TreeNode<T>> {
        var array = children[id]
        if (array == null) {
            array = ArrayList()
            children[id] = array
        }

        return array
    }

    private fun formatRootParentKey(): String {
        return if (data.isEmpty()) "" else {
            var item:ITreeListItem ?= data[0]
            var pKey: String ?= item?.parentNodeId

            do {
                item = getParent(item?.nodeId)
                if (item != null) {
                    pKey = item.parentNodeId
                }
            } while (item != null)

            return pKey ?: ""
        }
    }


    /**
     * 单节点添加
     */
    fun addNode(item:T, position:Int = 0, isExpand: Boolean?=null) :Int{
        // Returns -1 for an id already present, or for a parent id with no entry in children.
        // Otherwise it returns the clamped insert position: position 5 into a parent list of size
        // 2 inserts at 2 and returns 2.
        return if (nodeMap.containsKey(item.nodeId) || !children.containsKey(item.parentNodeId)){
            -1
        }else{
            val parent = nodeMap[item.parentNodeId]
            val parentList = children[item.parentNodeId]

            if (parentList != null) {
                val list = children[item.nodeId] ?: ArrayList()
                val node = TreeNode(
                    item,
                    list,
                    if (isExpand != null) isExpand else parent?.isExpanded ?: false,
                    parent?.let { it.level + 1 } ?: 0
                )

                val pos: Int = if (position < 0) 0 else if (position > parentList.size) parentList.size else position
                parentList.add(pos, node)

                nodeMap[item.nodeId] = node
                data.add(item)
                children[item.nodeId] = list

                pos
            }else -1
        }
    }

    /**
     * 批量节点添加
     */
    fun addNodes(ns: List<T>) {
        for (item in ns) {
            if (!nodeMap.containsKey(item.nodeId)) {

                val node = TreeNode(
                    item, getAndSetChildrenList(item.nodeId), false, 0
                )
                // An item joins its parent's list even before the parent exists. The parent picks
                // up that list when it is added later.
                getAndSetChildrenList(item.parentNodeId).add(node)

                nodeMap[item.nodeId] = node
                data.add(node.data)
            }
        }

        //初始化节点的层级
        for (item in nodeMap.entries) {
            val node = item.value
            // Levels are set only after every item is in, so input order does not matter. An item
            // two links below a root gets level 2.
            node.level = (getParents(node.data.nodeId).size)
        }

        //初始化根节点的父级id key
        rootNodeParentId = formatRootParentKey()
    }

    /**
     * 批量节点添加
     */
    fun addNodes(parentNode: TreeNode<T>, ns: List<T>): Int {
        var addSize = 0

        //父节点是否已在树中
        if (nodeMap[parentNode.data.nodeId] != parentNode) return addSize

        for (item in ns) {
            if (item.parentNodeId == parentNode.data.nodeId) { //验证父级id
                if (!nodeMap.containsKey(item.nodeId)) {
                    val node = TreeNode(
                        item, getAndSetChildrenList(item.nodeId), false, parentNode.level + 1
                    )
                    (parentNode.children as MutableList<TreeNode<T>>).add(node)

                    nodeMap[item.nodeId] = node
                    data.add(item)
                    addSize++
                }
            }
        }

        return addSize
    }


    /**
     * 移除叶子节点
     */
    fun removeLeafNode(item: T): Boolean {
        var result = false

        val parentNode = nodeMap[item.parentNodeId]
        if (parentNode != null) {
            val node = nodeMap[item.nodeId]
            if (node == null || !node.hasChildren()) { //叶子节点
                val list = parentNode.children as MutableList<TreeNode<T>>

                val index = list.indexOfFirst { it.data.nodeId == item.nodeId }

                if (index >= 0) {
                    list.removeAt(index).also {
                        nodeMap.remove(it.data.nodeId)
                        data.remove(item)
                        children.remove(item.nodeId)
                    }
                    result = true
                }
            }
        }

        return result
    }


    /**
     *  过滤 TreeNode，目前始终返回空列表
     */
    fun filterTree(filter: (TreeNode<T>) -> Boolean): ArrayList<TreeNode<T>> {
        return ArrayList<TreeNode<T>>()
    }


}
