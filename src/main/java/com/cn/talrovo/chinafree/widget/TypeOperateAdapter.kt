/*
 * Binds each Zbqclb to a row with a check mark, a name and an editable number, and writes edits
 * straight back into the item. Tapping a row toggles its checked flag. In the popup's single mode,
 * the previously selected item is flipped first and every row is redrawn. In multi mode, only the
 * tapped row is redrawn. After either toggle, the popup rebuilds its summary text.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.widget.ImageView
import androidx.core.widget.addTextChangedListener
import com.aries.ui.view.radius.RadiusEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.Zbqclb

class TypeOperateAdapter(
    private val popup: TypeOperatePopupView,
    layoutResId: Int,
    data: MutableList<Zbqclb>?
) : BaseQuickAdapter<Zbqclb, BaseViewHolder>(layoutResId, data) {
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: Zbqclb) {
        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        ivCheck.isSelected = item.checked
        helper.setText(com.cn.talrovo.chinafree.yyjc.R.id.tv_type_name, item.dict_value)
        val ret_num = helper.getView<RadiusEditText>(R.id.ret_num)
        // The previous bind's watcher is removed before the text is set, so the recycled field
        // only writes into the item it is bound with now.
        (ret_num.tag as? TextWatcher)?.let { ret_num.removeTextChangedListener(it) }
        ret_num.setText(item.number)
        // The watcher returned here is kept in the view's tag so that the next bind of this
        // recycled field can remove it.
        ret_num.tag = ret_num.addTextChangedListener {
            item.number = it.toString()
        }

        if (popup.singleMode) {
            helper.itemView.setOnClickListener {
                if (popup.selectIndex != -1) {
                    // If the tapped row is already the selected one, it is flipped here and again
                    // below, so it stays checked.
                    getItem(popup.selectIndex).checked = !getItem(popup.selectIndex).checked
                }
                item.checked = !item.checked
                popup.selectIndex = helper.adapterPosition
                notifyDataSetChanged()
                popup.uploadText()
            }
        } else {
            helper.itemView.setOnClickListener {
                item.checked = !item.checked
                notifyItemChanged(helper.adapterPosition)
                popup.uploadText()
            }
        }
    }
}
