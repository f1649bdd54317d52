/*
 * Centered popup that formats a fire-scene entry or exit record from a JSON message into one text
 * block. Every field comes from data.data, and its nested content object supplies the people list
 * and the times. The chc flag picks the status word and which time fields are shown. The close
 * icon only dismisses, while the confirm button dismisses and then calls callback with an empty
 * string.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.json.JSONObject

class OutInFireScenePopupView(context: Context,private val data: JSONObject,private val callback: (String) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_out_in_fire_scene
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.tv_title).text = "火场监控提醒"

        var shnr = StringBuilder()
        val jsonData = data.getJSONObject("data")
        val content = jsonData.getJSONObject("data")?.getJSONObject("content")
        // chc is true only when the flag is present and true; a missing or false flag is shown as
        // entering.
        var chc = false
        if (jsonData.getJSONObject("data")?.optBoolean("chc") == true) {
            chc = true
        }

        shnr.append("【${StringUtils.getNoNullString(jsonData.getJSONObject("data")?.optString("xzqmc"))}-${StringUtils.getNoNullString(jsonData.getJSONObject("data")?.optString("ajdjmc"))}-${StringUtils.getNoNullString(jsonData.getJSONObject("data")?.optString("ajlxmc"))}】")
            .append("\n").append(StringUtils.getNoNullString(jsonData.getJSONObject("data")?.optString("sfdz")))
            .append("\n").append("处置对象：${StringUtils.getNoNullString(jsonData.getJSONObject("data")?.optString("czdxmc"))}")
            .append("\n")
            .append("\n").append("状态：${if (chc) "出火场" else "入火场"}")
        shnr.append("\n").append("\n")
        // A null content makes ryxx null, so manCount falls to 0 and nothing follows the people
        // label.
        val ryxx = content?.getJSONArray("ryxx")
        var manCount = ryxx?.length() ?: 0
        shnr.append("人员信息：")
        for (i in 0 until manCount) {
            // A comma goes before every name except the first, so three names give "a,b,c".
            if (i != 0) {
                shnr.append(",")
            }
            shnr.append("${ryxx?.optJSONObject(i)?.optString("name")}")
        }
        shnr.append("\n")

        // An exit record shows only the leave time, while an entry record shows the entry time,
        // the expected exit time and the remark.
        if (chc) {
            shnr.append("撤离火场时间：${StringUtils.getNoNullString(content?.optString("schcsj"))}")
                .append("\n")
        } else {
            shnr.append("进入火场时间：${StringUtils.getNoNullString(content?.optString("jrhcsj"))}")
                .append("\n")
                .append("应出火场时间：${StringUtils.getNoNullString(content?.optString("ychcsj"))}")
                .append("\n")
                .append("备注：${StringUtils.getNoNullString(content?.optString("bz"))}")
                .append("\n")
        }

        findViewById<TextView>(R.id.tv_content).text = shnr

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            dismiss()
            callback("")
        }
    }

    /**
     * Bounds are relative to the screen: on a 2000 px tall screen the height stays between 700 and
     * 1600 px, and the width is capped at 90% of the window width.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }

}
