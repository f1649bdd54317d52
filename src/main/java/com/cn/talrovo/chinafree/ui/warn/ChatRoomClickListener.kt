/*
 * Opens the group chat for an incident. It asks the view model for the room and its users by
 * incident id. In the callback, if the result serialises to a non-empty JSON array, it builds a
 * parameter map and starts EditMsgActivity with that map as JSON.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.view.View
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData
import org.json.JSONArray

internal class ChatRoomClickListener(
    private val activity: NewCaseDetailsActivity,
    private val context: Context,
    private val item: CJXXData
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewModel.searchRoomAndRoomUser("${item.id}") {
            // A serialisation or parse failure yields null, which is reported the same way as an
            // empty room list.
            val list = try {
                JSONArray(Gson().toJson(it))
            } catch (e: Exception) {
                null
            }
            if (list == null || list.length() <= 0) {
                EasyToast.DEFAULT.show("群聊数据获取失败")
                return@searchRoomAndRoomUser
            }
            val data = HashMap<String, Any>()
            data["class"] = 2
            data["fid"] = "${item.id}"
            data["fname"] = item.sfdz
            data["cfzqxxid"] = "${item.cf_zqxx_id}"
            val jsonStr = Gson().toJson(data)
            EditMsgActivity.start(jsonStr, context)
        }
    }
}
