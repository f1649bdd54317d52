package com.cn.talrovo.chinafree.ui.login

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.json.JSONArray
import org.json.JSONObject

/**
 * Picker of the deployment environment on the login screen: one row per entry of the list
 * ("environmentName"), the current one checked. The chosen row is handed back with its
 * position in the list as "index".
 */
class CommonDialog : DialogFragment() {

    interface OnDialogeClickListener {
        fun onItem(name: String?, data: JSONObject?)
    }

    private var data = JSONArray()
    private var select = ""
    private var listener: OnDialogeClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val names = Array(data.length()) { data.optJSONObject(it)?.optString("environmentName") ?: "" }
        val checked = (0 until data.length()).firstOrNull {
            val item = data.optJSONObject(it)
            item != null && (item.optString("environment") == select || item.optString("environmentName") == select)
        } ?: -1
        return AlertDialog.Builder(requireContext())
            .setTitle("请选择登录环境")
            .setSingleChoiceItems(names, checked) { dialog, which ->
                val item = data.optJSONObject(which)?.let { JSONObject(it.toString()).put("index", which) }
                dialog.dismiss()
                listener?.onItem(names[which], item)
            }
            .setNegativeButton("取消", null)
            .create()
    }

    companion object {
        fun getInstance(data: JSONArray, select: String, listener: OnDialogeClickListener): CommonDialog =
            CommonDialog().also {
                it.data = data
                it.select = select
                it.listener = listener
            }
    }
}
