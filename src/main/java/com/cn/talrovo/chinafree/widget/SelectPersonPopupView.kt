/*
 * Shows a centered, scrollable list of names in a popup and reports the positions the user picked.
 * The builder setters fill in the title, rows, mode, button text and listener, and they must be
 * called before the popup builds its content, because initPopupContent reads those fields once.
 * Each row click updates both that row's SelectItem flag and selectIndex. The confirm button
 * closes the popup and then hands selectIndex to the listener as an IntArray, while the cancel
 * button only closes it.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class SelectPersonPopupView(context: Context) : CenterPopupView(context) {
    private var title = ""
    /**
     * Rows are held as SelectItem wrappers. The adapter is given this same list, so the selected
     * flags set on click are what rebinding later reads.
     */
    private val data = mutableListOf<SelectItem>()
    private var callback: ((IntArray) -> Unit)? = null
    /**
     * Holds the adapter positions picked so far, in click order. In single mode it holds at most
     * one entry.
     */
    var selectIndex = mutableListOf<Int>()
    var single = true
    private var confirmText = "修改"

    fun setTitle(title: String): SelectPersonPopupView {
        this.title = title
        return this
    }

    /**
     * Replaces all rows and marks each one unselected. selectIndex is left untouched.
     */
    fun setData(list: List<String>): SelectPersonPopupView {
        data.clear()
        list.forEach {
            data.add(SelectItem(it, false))
        }
        return this
    }

    fun setListener(listener: (IntArray) -> Unit): SelectPersonPopupView {
        this.callback = listener
        return this
    }

    fun setSingle(isSingle: Boolean): SelectPersonPopupView {
        this.single = isSingle
        return this
    }

    fun setConfirmText(text: String): SelectPersonPopupView {
        this.confirmText = text
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_list
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = title
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter =
            object : BaseQuickAdapter<SelectItem, BaseViewHolder>(
                R.layout._xpopup_select_person_list_item,
                data
            ) {
                override fun convert(helper: BaseViewHolder, item: SelectItem) {
                    helper.setText(R.id.item_root, item.name)
                    helper.itemView.isSelected = item.selected
                    helper.itemView.setOnClickListener {
                        // In single mode, the previous row's flag is cleared and notifyItemChanged
                        // rebinds it so its view drops the highlight. This row is then flagged and
                        // highlighted directly and becomes the only stored position. Clicking the
                        // already selected row selects it again.
                        if (single) {
                            if (selectIndex.isNotEmpty()) {
                                getItem(selectIndex.first()).selected = false
                                notifyItemChanged(selectIndex.first())
                            }
                            item.selected = true
                            helper.itemView.isSelected = true
                            selectIndex.clear()
                            selectIndex.add(helper.adapterPosition)
                        } else {
                            // Multi mode toggles on the view's current highlight. remove takes the
                            // position value, not an index. Selecting row 2 and then row 0 gives
                            // [2, 0], and deselecting row 2 then leaves [0].
                            if (it.isSelected) {
                                selectIndex.remove(helper.adapterPosition)
                                it.isSelected = false
                                item.selected = false
                            } else {
                                item.selected = true
                                helper.itemView.isSelected = true
                                // Removing before adding keeps a position from being stored twice.
                                selectIndex.remove(helper.adapterPosition)
                                selectIndex.add(helper.adapterPosition)
                            }

                        }
                    }
                }
            }
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.text = "取消"
        tvCancel.setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.bottom_layout).visibility = View.VISIBLE
        val textView = findViewById<TextView>(R.id.tv_confirm)
        textView.text = confirmText
        textView.setOnClickListener {
            // At least one row must be chosen before the listener fires.
            if (selectIndex.isEmpty()) {
                EasyToast.DEFAULT.show("请选择人员后提交")
                return@setOnClickListener
            }
            dismiss()
            callback?.invoke(selectIndex.toIntArray())
        }
    }

    /**
     * Caps the popup at 85% of the screen height, e.g. 1700 px on a 2000 px screen.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }
}
