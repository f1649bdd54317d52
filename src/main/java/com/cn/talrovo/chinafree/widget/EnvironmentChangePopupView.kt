/*
 * Shows a centered popup that lists environments taken from a JSON array. Each row shows its
 * 1-based index and name, with the base URL joined to the base path. Tapping a row dismisses the
 * popup and reports that row's object and adapter position through the callback. A confirm button
 * reports the entry at selectIndex instead, and shows a toast when no valid index is held.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView

import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class EnvironmentChangePopupView(context: Context, private val sData: JSONArray, val callback: (item: JSONObject, position: Int) -> Unit) : CenterPopupView(context) {

    private var count = 0
    /**
     * -1 means nothing is chosen. The confirm handler rejects -1 and any index at or beyond
     * data.size, and resets this to -1 after reporting.
     */
    private var selectIndex = -1
    val data: MutableList<JSONObject> = ArrayList()
    /**
     * Built lazily over the same data list that initPopupContent fills, so rows follow the JSON
     * array order.
     */
    val adapter: BaseQuickAdapter<JSONObject, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_environment_change_layout, data) {
            override fun convert(helper: BaseViewHolder, item: JSONObject) {
                // The adapter position is 0-based, so the first entry is titled 【1】 followed by
                // its environmentName.
                helper.setText(R.id.tv_title, "【${helper.adapterPosition + 1}】${item.optString("environmentName")}")
                        .setText(R.id.tv_content, "${item.optString("baseUrl")}${item.optString("basePath")}")
                helper.itemView.setOnClickListener {
                    // Dismiss runs before the callback, so the caller reacts only after the popup
                    // has started closing.
                    this@EnvironmentChangePopupView.dismiss()
                    callback(item, helper.adapterPosition)
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_environment_change
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Appends the array's entries to data. getJSONObject throws if any element is not an
        // object.
        for (i in 0 until sData.length()) {
            data.add(sData.getJSONObject(i))
        }
        findViewById<VerticalRecyclerView>(R.id.recyclerView).adapter = adapter
        count = data.size
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            if (selectIndex == -1 || selectIndex >= data.size) {
                EasyToast.DEFAULT.show("请选择人员")
                return@setOnClickListener
            }
            callback(adapter.getItem(selectIndex), selectIndex)
            selectIndex = -1
            count = 0
            dismiss()
        }
    }

    /**
     * Height bounds scale with the screen. On a 2000 px screen the popup ranges from 700 to 1600
     * px.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }
}
