/*
 * Shows one approval record from SpxxData in a centered XPopup dialog. initPopupContent parses the
 * JSON in data.sxxx and picks a title and a multi-line body text, depending on which
 * Constant.ExamineApprove key data.splx matches. It colors the status text by data.zt and fills
 * the review fields from data. The close icon only dismisses, while the confirm button dismisses
 * and then hands data.zqid to the caller's callback. The dialog height is kept between 35% and 50%
 * of the screen height.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.utils.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.SpxxData
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class ExamineInfoPopupView(context: Context, private val data: SpxxData, private val callback: (String)->Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_examine_info
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Only the exact strings "2" and "3" get their own colors; any other zt value falls
        // through to the third color.
        val shztColor =
            if ("2" == data.zt) {
                Color.parseColor("#007640")
            } else if ("3" == data.zt){
                Color.parseColor("#fa5148")
            }else{
                Color.parseColor("#4287FF")
            }

        val shnr = StringBuilder()
        // Parsed once, before the branches, so that every title branch can read fields from it;
        // the JSONObject constructor throws JSONException if sxxx is not a JSON object.
        val sxxx = JSONObject(data.sxxx)
        val title =
            if (data.splx == Constant.ExamineApprove.TYPE_FXYJFB.key) {
                // The backslash keeps Kotlin from treating $ as a template, so the keys really are
                // "$yjlxdm" and the others. optString gives "" for a missing key, so keys "A", "B"
                // and "C" produce "A-B-C", and three missing keys produce "--".
                shnr.append("${StringUtils.getNoNullString(sxxx.optString("\$yjlxdm"))}-${StringUtils.getNoNullString(sxxx.optString("\$yjdjdm"))}-${StringUtils.getNoNullString(sxxx.optString("\$yjjbdm"))}").append("\n")
                shnr.append("名称：").append(StringUtils.getNoNullString(sxxx.optString("mc"))).append("\n")
                shnr.append("内容：").append(StringUtils.getNoNullString(sxxx.optString("yjnr"))).append("\n")
                shnr.append("地址：").append(StringUtils.getNoNullString(sxxx.optString("dz"))).append("\n")
                shnr.append("发布时间：").append(StringUtils.getNoNullString(sxxx.optString("fbsj"))).append("\n")
                "风险预警审批"
            } else if (data.splx == Constant.ExamineApprove.TYPE_ZQFXYJFB.key) {
                // Builds the same body as the TYPE_FXYJFB branch; only the title returned below
                // differs.
                shnr.append("${StringUtils.getNoNullString(sxxx.optString("\$yjlxdm"))}-${StringUtils.getNoNullString(sxxx.optString("\$yjdjdm"))}-${StringUtils.getNoNullString(sxxx.optString("\$yjjbdm"))}").append("\n")
                shnr.append("名称：").append(StringUtils.getNoNullString(sxxx.optString("mc"))).append("\n")
                shnr.append("内容：").append(StringUtils.getNoNullString(sxxx.optString("yjnr"))).append("\n")
                shnr.append("地址：").append(StringUtils.getNoNullString(sxxx.optString("dz"))).append("\n")
                shnr.append("发布时间：").append(StringUtils.getNoNullString(sxxx.optString("fbsj"))).append("\n")
                "灾情预警审批"
            } else if (data.splx == Constant.ExamineApprove.TYPE_SJSB.key) {
                // This branch has no code line; it shows name, gkms, address and fssj instead of
                // the warning fields.
                shnr.append("名称：").append(StringUtils.getNoNullString(sxxx.optString("mc"))).append("\n")
                shnr.append("描述：").append(StringUtils.getNoNullString(sxxx.optString("gkms"))).append("\n")
                shnr.append("地址：").append(StringUtils.getNoNullString(sxxx.optString("dz"))).append("\n")
                shnr.append("发生时间：").append(StringUtils.getNoNullString(sxxx.optString("fssj"))).append("\n")
                "突发事件审批"
            } else if (data.splx == Constant.ExamineApprove.TYPE_ZQDJSJ.key) {
                val sxxx = JSONObject(data.sxxx)
                // The before and after levels are looked up in Constant.ZQDJ by the codes
                // sqqajdjbh and ajdjbh. They are wrapped in 【】 after the sxxx field of the parsed
                // JSON.
                shnr.append(StringUtils.getNoNullString(sxxx.optString("sxxx"))).append("等级由").append("【")
                    .append(Constant.ZQDJ[sxxx.optString("sqqajdjbh")]).append("】申请提升至").append("【")
                    .append(Constant.ZQDJ[sxxx.optString("ajdjbh")]).append("】").append("\n")
                shnr.append("申请理由：").append(data.sqly).append("\n")
                // No trailing newline is added here, unlike the last line of the other branches.
                shnr.append("申请时间：").append(data.sqsj)
                "灾情等级提升"
            } else {
                // This is the fallback for any splx that matches none of the keys above; it shows
                // mc plus the request reason and time from data.
                shnr.append("名称：").append(sxxx.optString("mc") ?: "").append("\n")
                shnr.append("申请理由：").append(data.sqly).append("\n")
                shnr.append("申请时间：").append(data.sqsj).append("\n")
                "审批"
            }

        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_shnr).text = shnr
        findViewById<TextView>(R.id.tv_shzt).text = data.ztmc
        findViewById<TextView>(R.id.tv_shzt).setTextColor(shztColor)
        // Both a null and an empty spyj are shown as an empty string.
        findViewById<TextView>(R.id.tv_shyj).text = if(data.spyj.isNullOrEmpty()) "" else data.spyj
        findViewById<TextView>(R.id.tv_time).text = if(data.spsj.isNullOrEmpty()) "" else data.spsj

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            dismiss()
            // The popup is dismissed before the callback runs, and a null zqid is passed as "".
            callback(data.zqid ?: "")
        }
    }

    override fun getMinimumHeight(): Int {
        // For example, a 2000 px tall screen gives a minimum of 700 px.
        return (XPopupUtils.getScreenHeight(context) * 0.35f).toInt()
    }

    override fun getMaxHeight(): Int {
        // With the same 2000 px screen, the maximum is 1000 px.
        return (XPopupUtils.getScreenHeight(context) * 0.5f).toInt()
    }
}
