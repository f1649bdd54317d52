/*
 * Opens a multiple-choice popup for one form field row. It parses the field's choice JSON into
 * name/key items and shows them in a popup titled with the field name. The selection goes to
 * MultipleChoiceCallback, which writes it back into this listener's holder and item. When the
 * owning screen's intentFlag is 2, the click goes to the adapter's detailItemClick instead and no
 * popup opens.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcFieldBean
import com.cn.talrovo.chinafree.widget.MultipleChoiceItem
import com.cn.talrovo.chinafree.widget.MultipleChoicePopupView
import com.lxj.xpopup.XPopup
import org.json.JSONArray

internal class ChoiceClickListener(
    val outer: SjcjTcFieldAdapter,
    val item: SjcjTcFieldBean,
    val name: String,
    val holder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (outer.owner.owner.intentFlag == 2) {
            outer.detailItemClick(
                item,
            )
            return
        }
        val choiceBeans = arrayListOf<MultipleChoiceItem>()
        // A null or empty choice string leaves the list empty, so the popup still opens with no
        // options. A choice string that is not a JSON array makes the JSONArray constructor throw
        // JSONException.
        if (!item.choice.isNullOrEmpty()) {
            val jsonArray = JSONArray(item.choice)
            for (i in 0 until jsonArray.length()) {
                // 获取 JSONArray 中的 JSONObject 对象
                val jsonObject = jsonArray.optJSONObject(i)

                // 确保 JSONObject 不为空
                jsonObject?.let {
                    // 使用 optString 方法获取 JSONObject 中的字段，如果字段不存在则返回空字符串
                    val name = it.optString("name")
                    // The key is read with opt rather than optString, so it keeps its JSON type
                    // and is null when absent. For example, {"name":"A","key":1} becomes the item
                    // ("A", 1).
                    val key = it.opt("key")
                    choiceBeans.add(
                        MultipleChoiceItem(
                            name,
                            key
                        )
                    )
                }
            }
        }
        val context = view.context
        XPopup.Builder(context)
            .asCustom(
                MultipleChoicePopupView(
                    context,
                    "请选择$name",
                    choiceBeans,
                    null,
                    MultipleChoiceCallback(this)
                )
            )
            .show()
    }
}
