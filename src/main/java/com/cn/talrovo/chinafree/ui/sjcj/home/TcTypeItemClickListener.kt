/*
 * Applies a chosen layer type and then closes the popup. It stores the type's tctb as the
 * fragment's current type and shows its name in tvAddLx. It then asks the view model for that
 * layer's fields by id and code. Null values become empty strings.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.view.View
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class TcTypeItemClickListener(
    private val outer: TcTypeClickListener,
    private val mAdapter: TcTypeAdapter,
    private val popupWindow: PopupWindow,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        outer.fragment.currentAddTctb = item.tctb ?: ""
        outer.fragment.mVB?.tvAddLx!!.text = item.name ?: ""
        outer.fragment.mVM.getSjcjGetLayerField(item.id ?: "", item.code ?: "")
        popupWindow.dismiss()
    }

}
