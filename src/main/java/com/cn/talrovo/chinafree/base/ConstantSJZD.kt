package com.cn.talrovo.chinafree.base

import androidx.fragment.app.FragmentManager
import com.cn.talrovo.chinafree.adapter.base.TreeNode
import com.cn.talrovo.chinafree.ui.dialog.ChooseDictTreeDialog
import com.vincent.abcl.library_core.entity.ITreeListItem

fun <T : ITreeListItem> List<T>.chooseByTree(
    fm: FragmentManager,
    rootKey: String? = null,
    rootParentKey: String? = null,
    expandItemId: String? = null,
    chooseAble: (TreeNode<T>) -> Boolean = { true },
    result: (T) -> Unit
) {
    // Every option is set before show, since the dialog reads them when it builds its view.
    ChooseDictTreeDialog<T>().apply {
        setData(this@chooseByTree)
        setCallback(result)
        setRootKey(rootKey)
        setRootParentKey(rootParentKey)
        setExpandItemId(expandItemId)
        setChooseAble(chooseAble)
    }.show(fm, "ChooseDictTreeDialog${System.identityHashCode(this)}")
}
