/*
 * Builds a tree from a flat list of items and publishes the nodes to show through the zdTree
 * LiveData. setZds must run first: it builds the TreeData, can expand one node and its ancestors,
 * and picks what to show. When rootKey is blank, it shows the children of rootParentKey; otherwise
 * it shows the single rootKey node. filter reuses the same data, rootKey and rootParentKey to
 * publish either that root or a filtered copy of its children. getParents climbs nodeMap parent
 * links and stops at rootParentKey.
 */
package com.cn.talrovo.chinafree.ui.dialog

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.adapter.base.TreeNode
import com.cn.talrovo.chinafree.entity.TreeData
import com.cn.talrovo.chinafree.exptensions.filterTree
import com.cn.talrovo.chinafree.exptensions.toNotEmpty
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ITreeListItem

class ZdTreeViewModel : BaseViewModel() {
    /**
     * When non-blank, only this node is shown as the tree's root; when blank, the children of
     * rootParentKey are shown instead.
     */
    var rootKey: String? = null
    var rootParentKey: String? = null
    var data: TreeData<ITreeListItem>? = null
    val zdTree = MutableLiveData<ArrayList<TreeNode<ITreeListItem>>>()

    fun setZds(zds: List<ITreeListItem>, expandItemId: String? = null) {
        data = TreeData(zds)
        // Expanding the target and each ancestor returned by getParents makes the target visible
        // once the tree is shown.
        if (expandItemId != null) {
            data?.apply {
                nodeMap?.get(expandItemId)?.also {
                    it.isExpanded = true
                    getParents(it.data).forEach {
                        nodeMap?.get(it.nodeId)?.isExpanded = true
                    }
                }

            }
        }

        if (rootKey.isNullOrBlank()) {
            // The chosen rootParentKey is kept because filter and getParents read it later.
            rootParentKey = rootParentKey.toNotEmpty(data!!.rootNodeParentId)
            zdTree.value = ArrayList(data!!.children[rootParentKey] ?: emptyList())
        } else {
            data?.nodeMap?.get(rootKey)?.apply {
                zdTree.value = arrayListOf(this)
            }
        }
    }

    fun filter(text: String) {
        // With a fixed root and blank text, filtering resets to the single root node, as setZds
        // shows it.
        if (!rootKey.isNullOrBlank() && text.isBlank()) {
            data!!.nodeMap[rootKey]?.apply {
                zdTree.value = arrayListOf(this)
            }
            return
        }
        data?.children?.apply {
            // With rootKey set, matches come from that node's children, so the published list no
            // longer starts at the root node itself.
            val filterTree = this[if (rootKey.isNullOrBlank()) rootParentKey else rootKey]
            filterTree?.run {
                if (text.isBlank()) {
                    zdTree.value = ArrayList(this)
                } else {
                    val zdd = this.filterTree { treeNode, it: Boolean ->
                        it || treeNode.data.text?.contains(text) == true
                    }
                    // Expanding the first match and its first child makes the top result visible
                    // without a tap.
                    if (zdd.isNotEmpty()) {
                        zdd[0].isExpanded = true
                        if (zdd[0].children.isNotEmpty()) {
                            zdd[0].children[0].isExpanded = true
                        }
                    }
                    zdTree.value = ArrayList(zdd)
                }
            }
        }
    }

    fun getParent(zd: ITreeListItem?): ITreeListItem? {
        zd ?: return null
        return data?.nodeMap?.get(zd.parentNodeId)?.data
    }

    /**
     * Ancestors come back nearest first; the rootParentKey node and anything above it are left
     * out, and the walk also ends when a parent id is not in nodeMap.
     */
    fun getParents(zd: ITreeListItem): List<ITreeListItem> {
        val parents = ArrayList<ITreeListItem>()
        var item: ITreeListItem? = zd
        do {
            item = getParent(item)
            if (item != null) {
                if (item.nodeId == rootParentKey) {
                    break
                }
                parents.add(item)
            }
        } while (item != null)
        return parents
    }
}
