/*
 * Shows a drop-down popup under the clicked view that lists the fragment's tctbList through a
 * TcTypeAdapter. The adapter reads this listener's fragment to highlight the current type. Item
 * clicks go to TcTypeItemClickListener, which is handed the popup so it can close it after a
 * choice. A new popup, adapter and item listener are built on every click.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R

internal class TcTypeClickListener(val fragment: AddSjcjFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val popView: View =
            LayoutInflater.from(view.context).inflate(R.layout.pop_sjcj_add_type_layout, null)
        // The final true argument already makes the window focusable; the isFocusable assignment
        // below sets the same flag again.
        val popupWindow = PopupWindow(
            popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        // 设置PopupWindow可获得焦点
        popupWindow.isFocusable = true
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.isOutsideTouchable = true
        // 设置PopupWindow是否能响应点击事件
        popupWindow.isTouchable = true
        popupWindow.setOnDismissListener(PopupDismissListener)
        popupWindow.showAsDropDown(view)

        val recyclerView = popView.findViewById<RecyclerView>(com.galsafen.imlibrary.R.id.recyclerView)
        val adapter = TcTypeAdapter(this, R.layout.item_sjcj_data_tc_type, fragment.tctbList)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(TcTypeItemClickListener(this, adapter, popupWindow))
    }
}
