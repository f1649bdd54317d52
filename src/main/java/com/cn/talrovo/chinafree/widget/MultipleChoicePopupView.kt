/*
 * Shows a centered list dialog where the user picks rows and confirms. initPopupContent first
 * clears every item in data, then re-marks the items whose key matches a selected entry of
 * selectedList. Each tap flips an item's isSelected and calls uploadText to refresh the summary
 * line. On confirm, the adapter's selected items are joined into comma-separated names and keys
 * and passed to callback. convert reads singleMode each time a row is bound, so it decides which
 * click handler that row gets.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView

class MultipleChoicePopupView(
    context: Context,
    private var title: String,
    private val data: MutableList<MultipleChoiceItem>,
    val selectedList: MutableList<MultipleChoiceItem>? = null,
    private val callback: (String, String, MutableList<MultipleChoiceItem>) -> Unit
) : CenterPopupView(context) {

    var singleMode: Boolean = false

    /**
     * Adapter position of the row chosen in single mode. initPopupContent sets it to the first
     * selected item, or to -1 when none is selected.
     */
    private var selectIndex = -1
    private var selectStr = StringBuffer()


    /**
     * The adapter gets a new list that holds the same item objects, so taps still flip isSelected
     * on the caller's items.
     */
    fun refreshData(list: MutableList<MultipleChoiceItem>) {
        adapter.setNewInstance(list.toMutableList())
    }


    val adapter: BaseQuickAdapter<MultipleChoiceItem, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<MultipleChoiceItem, BaseViewHolder>(
            R.layout.item_xpopup_multiple_choice,
            data
        ) {
            override fun convert(helper: BaseViewHolder, item: MultipleChoiceItem) {
                helper.getView<ImageView>(R.id.iv_check).isSelected = item.isSelected
                helper.setText(R.id.tv_name, item.name)
                if (singleMode) {
                    helper.itemView.setOnClickListener {
                        // In single mode, the previously chosen row is toggled back off before the
                        // tapped row is toggled. selectIndex is -1 while no row is chosen.
                        if (selectIndex != -1) {
                            getItem(selectIndex).apply {
                                isSelected = !isSelected
                            }
                        }

                        // When the tapped row is the one at selectIndex, the step above has just
                        // flipped it off, and this line flips it back on, so it stays selected.
                        item.isSelected = !item.isSelected

                       selectIndex = helper.adapterPosition

                        // The whole list is redrawn because up to two rows may have changed.
                        notifyDataSetChanged()

                        uploadText()
                    }
                } else {
                    helper.itemView.setOnClickListener {
                        item.isSelected = !item.isSelected
                        notifyItemChanged(helper.adapterPosition)
                        uploadText()
                    }
                }

            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        if (title.isEmpty()) {
            title = "请选择"
        }
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<VerticalRecyclerView>(R.id.recyclerView).adapter = adapter

        selectStr.append("已选")

        data.forEach {
            it.isSelected = false
        }

        // Example: if selectedList holds selected items A and B, the summary reads "已选A,B". The
        // appended flag keeps a comma from coming before the first name.
        var appended = false
        selectedList?.forEachIndexed { index, multipleChoiceItem ->
            if (multipleChoiceItem.isSelected) {
                if (appended) {
                    selectStr.append(",")
                }
                selectStr.append(multipleChoiceItem.name)
                appended = true

                // Items are matched by key with ==, so a null key marks every data item whose key
                // is also null. Entries of selectedList whose isSelected is false are ignored.
                data.forEach {
                    if (multipleChoiceItem.key == it.key) {
                        it.isSelected = true
                    }
                }
            }
        }



        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()

        selectIndex = data.indexOfFirst { it.isSelected }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            val selectItems = mutableListOf<MultipleChoiceItem>()

            val nameStr = StringBuilder()
            val keyStr = StringBuilder()

            // Each selected name and key gets a leading comma, and the first one is removed
            // afterwards. For example, A (key 1) and C (key 3) give ",A,C", then "A,C", and "1,3".
            // A null key is appended as the text "null".
            adapter.data.forEach {
                if (it.isSelected) {
                    nameStr.append(",")
                    keyStr.append(",")

                    nameStr.append(it.name)
                    keyStr.append(it.key)

                    selectItems.add(
                        MultipleChoiceItem(
                            name = it.name,
                            key = it.key,
                            isSelected = true
                        )
                    )
                }
            }

            if (nameStr.isNotEmpty()) {
                nameStr.deleteCharAt(0)
            }

            if (keyStr.isNotEmpty()) {
                keyStr.deleteCharAt(0)
            }


            // Here callback runs before dismiss. With nothing selected, it receives two empty
            // strings and an empty list of fresh copies.
            callback(nameStr.toString(), keyStr.toString(), selectItems)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout._xpopup_multiple_choice


    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }

    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }


    fun uploadText() {
        // Rebuilt from the adapter's items on every tap, which replaces the "已选" prefix written in
        // initPopupContent.
        selectStr.delete(0, selectStr.length)
        adapter.data.forEach {
            if (it.isSelected) {
                selectStr.append(",")
                selectStr.append(it.name)
            }
        }

        // This drops the comma before the first name. With nothing selected, the summary becomes
        // empty.
        if (selectStr.isNotEmpty()) {
            selectStr.deleteCharAt(0)
        }


        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
    }

}
