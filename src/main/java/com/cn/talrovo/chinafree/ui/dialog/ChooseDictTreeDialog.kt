/*
 * Shows a tree of items in a dialog so the user can pick one, with a text box that filters the
 * items. The caller sets data, the keys, expandItemId and callback before the dialog shows.
 * initData passes these to ZdTreeViewModel, whose zdTree LiveData fills DictTreeAdapter. Each edit
 * of the text box is passed to the view model's filter. Tapping a filter row, or confirming a tree
 * selection, calls callback with the item and dismisses the dialog.
 */
package com.cn.talrovo.chinafree.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.adapter.DictTreeAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.adapter.base.TreeNode
import com.cn.talrovo.chinafree.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.databinding.DialogChooseDictTreeBinding
import com.cn.talrovo.chinafree.databinding.ItemDictTreeFilterBinding
import com.cn.talrovo.chinafree.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.gone
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.vincent.abcl.library_core.entity.ITreeListItem

class ChooseDictTreeDialog<T : ITreeListItem> : BaseVBDialogFragment<DialogChooseDictTreeBinding>() {

    /**
     * 初始化树状数据，必须是从上到下，从左到右
     */
    var data: List<T>? = null

    /**
     * 指定展开节点id
     */
    var expandItemId: String? = null

    /**
     * 树状根节点父级key或者树状数据不止一个根节点时用
     */
    var rootParentKey: String? = null

    /**
     * 当树状数据不止一个根节点时设置
     */
    var rootKey: String? = null

    /**
     * When true, the sure button ignores a selected node that has children.
     */
    var onlyChooseLeafNode = false

    /**
     * Copied into the tree adapter once in initView, so assigning a new lambda after the view is
     * created does not reach the adapter.
     */
    var chooseAble: ((TreeNode<T>) -> Boolean) = {
        true
    }

    var callback: ((T) -> Unit)? = null

    private val mVM by viewModels<ZdTreeViewModel>()

    private val mTreeAdapter = DictTreeAdapter<T>()

    /**
     * Each row shows the item with its ancestors' names, and tapping a row returns that item
     * directly.
     */
    private val mFilterAdapter by lazy {
        object : BaseVBAdapter<ItemDictTreeFilterBinding, T>() {
            override fun convert(holder: BaseVBViewHolder<ItemDictTreeFilterBinding>, item: T) {
                holder.vb.lxmc.text = getShowText(item)
                holder.vb.root.singleClick(300) {
                    callback?.invoke(item)
                    dismiss()
                }
            }

            /**
             * Puts each parent's text in front of the current string, separated by a slash. For
             * item C with getParents returning [B, A], the text becomes "B/C" and then "A/B/C". A
             * null text starts as an empty string.
             */
            private fun getShowText(t: T): String {
                var showText = t.text ?: ""
                val parents = mVM.getParents(t)
                for (i in parents) {
                    showText = "${i.text}/$showText"
                }
                return showText
            }
        }
    }

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        // The height is two thirds of the screen height, and the width is a fixed 300 dp.
        lp.height = resources.displayMetrics.heightPixels * 2 / 3
        width = 300.dp2px()
    }

    override fun initView(vb: DialogChooseDictTreeBinding, savedInstanceState: Bundle?) {
        vb.treeList.layoutManager = LinearLayoutManager(requireContext())
        vb.treeList.adapter = mTreeAdapter
        mTreeAdapter.chooseAble = chooseAble
        // Adds 40 dp below only the last row.
        vb.treeList.addItemOffsets { outRect, position, dataSize ->
            if (position == dataSize - 1) {
                outRect.bottom = 40.dp2px()
            }
        }
        vb.filterList.addItemOffsets { outRect, position, dataSize ->
            if (position == dataSize - 1) {
                outRect.bottom = 40.dp2px()
            }
        }
        vb.filterList.layoutManager = LinearLayoutManager(requireContext())
        vb.filterList.adapter = mFilterAdapter
        vb.filterList.gone()
        vb.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on and becomes an empty query in search.
                search(s?.toString())
            }
        })
        // Tapping anywhere on the root view closes the dialog without choosing anything.
        vb.root.singleClick(300) {
            dismiss()
        }
        vb.close.singleClick(300) {
            dismiss()
        }
        vb.sure.singleClick(300) {
            // With onlyChooseLeafNode set, a node that has children can't be confirmed
            mTreeAdapter.selectItem?.let {
                // If nothing is selected, the sure button does nothing.
                if (!(onlyChooseLeafNode && it.hasChildren())) {
                    callback?.invoke(it.data)
                    dismiss()
                }
            }
        }
    }

    private fun search(s: String?) {
        val input = s ?: ""
        mVM.filter(input)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val data = this.data
        // Null or empty data closes the dialog at once, so no tree observer is registered.
        if (data.isNullOrEmpty()) {
            dismiss()
        } else {
            mVM.rootParentKey = rootParentKey
            mVM.rootKey = rootKey
            mVM.setZds(data, expandItemId)
            mVM.zdTree.observe(viewLifecycleOwner) {
                // The adapter's base level comes from the first node, or 0 if the list is empty.
                mTreeAdapter.rootLevel = it.firstOrNull()?.level ?: 0
                mTreeAdapter.setData(it as List<TreeNode<T>>)
                mVM.data?.nodeMap
                // When there is only one node, it is expanded automatically.
                if (it.size == 1) {
                    mTreeAdapter.expandItem(0)
                }
            }
        }
    }

}
