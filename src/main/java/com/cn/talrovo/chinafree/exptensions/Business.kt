/*
 * Extension helpers that turn CJXXData codes into display text through the Constant lookup maps,
 * prune a TreeNode forest with a predicate, and pick the leaf entries out of a flat DictEntity
 * list. Tree pruning is recursive: filterTree starts filterNode on each root, and every node that
 * is kept comes back as a cloneOutChild copy with its kept children appended.
 */
package com.cn.talrovo.chinafree.exptensions

import com.cn.talrovo.chinafree.adapter.base.TreeNode
import com.cn.talrovo.chinafree.base.Constant
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.DictEntity

fun CJXXData.getJQDJText(): String {
    // For this ajlx code the result is empty whatever ajdjbh holds.
    if (ajlx == "50000") return ""
    return Constant.ZQDJ[ajdjbh] ?: ""
}


fun CJXXData.getAjlxMc(): String {
    return if (ajlx.isNullOrBlank()) {
        ajlxmc ?: ""
    } else {
        // An unknown code falls back to the ajlxmc name, then to an empty string.
        Constant.JQLX[ajlx] ?: ajlxmc ?: ""
    }
}


fun <T> List<TreeNode<T>>.filterTree(predicate: (TreeNode<T>, Boolean) -> Boolean): List<TreeNode<T>> {
    val out = mutableListOf<TreeNode<T>>()

    forEach {
        //如果当前节点匹配规则，则判断是否要将它加入结果集中
        val node = filterNode(it, predicate, predicate(it, false))
        if (null != node) {
            out.add(node)
        }
    }

    return out.toList()
}

private fun <T> filterNode(
    e: TreeNode<T>,
    predicate: (TreeNode<T>, Boolean) -> Boolean,
    isShownParent: Boolean
): TreeNode<T>? {
    return if (e.children.isEmpty()) {
        // A leaf survives only when predicate accepts it with the inherited flag.
        if (predicate(e, isShownParent)) {
            e.cloneOutChild()
        } else {
            null
        }
    } else {
        val matchedChildren = mutableListOf<TreeNode<T>>() //保存筛选出来的子节点

        e.children.forEach {
            //如果当前节点匹配规则，则判断是否要将它加入结果集中
            val matchedChild = filterNode(
                it, predicate,
                isShownParent || predicate(it, false)
            )

            if (null != matchedChild)
                matchedChildren.add(matchedChild)
        }

        //子节点为空 && 父节点不匹配时，当前节点不合法;
        if (matchedChildren.isEmpty() && !predicate(e, isShownParent)) {
            null
        } else {
            val parent = e.cloneOutChild()

            matchedChildren.forEach {
                (parent.children as MutableList<TreeNode<T>>).add(it)
            }

            parent
        }
    }
}

/*
* 节点为叶
* */
fun List<DictEntity>.leafNode(): List<DictEntity> {
    // For entries A(key 1, parent 0) and B(key 2, parent 1), parentKeys is {0, 1}, so A is dropped
    // and only B is returned.
    val parentKeys = map { it.parent_key }.toHashSet()

    return filter {
        !parentKeys.contains(it.dict_key)
    }
}
