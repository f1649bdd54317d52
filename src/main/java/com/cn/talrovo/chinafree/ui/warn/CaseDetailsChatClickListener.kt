/*
 * Handles a tap on the case-details chat button by passing the case id to the activity's view
 * model, which hands its room and room-user lookup result to a callback. The callback opens the
 * message editor when that result is a non-empty JSON array, and shows a toast otherwise.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.view.View
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData
import org.json.JSONArray

class CaseDetailsChatClickListener(val activity: NewCaseDetailsV2Activity, val context: Context, val item: CJXXData) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.searchRoomAndRoomUser(item.id.toString()) {
            var isCanChat: JSONArray? = null
            try {
                // Converts the callback value to JSON with Gson and parses it back as an array; a
                // value that is not an array, including null, makes the parse throw, leaves
                // isCanChat null and leads to the toast.
                isCanChat = JSONArray(Gson().toJson(it))
            } catch (e: Exception) {

            }
            if (isCanChat != null && isCanChat.length() > 0) {
                val params = HashMap<String, Any>()
                params["class"] = 2
                params["fid"] = item.id.toString()
                params["fname"] = item.sfdz
                params["cfzqxxid"] = item.cf_zqxx_id.toString()
                EditMsgActivity.start(Gson().toJson(params), context)
            } else {
                EasyToast.DEFAULT.show("群聊数据获取失败")
            }
        }
    }
}
