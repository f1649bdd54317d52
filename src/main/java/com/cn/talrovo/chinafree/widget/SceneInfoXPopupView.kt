package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.SceneInfo

/**
 * Read-only popup with the scene report (现场信息) of a case: one labelled row per field, "无" for
 * an empty one.
 */
@SuppressLint("ViewConstructor", "SetTextI18n")
class SceneInfoXPopupView(private val bean: SceneInfo?, context: Context) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        if (popupContainer.childCount > 0) return
        val pad = (16 * resources.displayMetrics.density).toInt()
        val rows = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        rows.addView(TextView(context).apply {
            text = "现场信息"
            textSize = 17f
            gravity = Gravity.CENTER
        })
        val info = bean ?: SceneInfo()
        listOf(
            "案发地址" to info.afdz, "现场描述" to info.xcms, "上报时间" to info.cjsj,
            "有无情况" to info.ywqkdmmc, "被困人数" to info.bkrs, "疏散人数" to info.dcrs,
            "群众受伤" to info.qzssrs, "群众死亡" to info.qzswrs, "部队受伤" to info.bdssrs,
            "部队死亡" to info.bdswrs, "燃烧面积" to info.rsmj, "火场温度" to info.hcwd,
            "天气" to info.tqdmmc, "气温" to info.qw, "相对湿度" to info.xdsd,
            "风力" to info.fldjmc, "风向" to info.fxmc
        ).forEach { (label, value) ->
            rows.addView(TextView(context).apply {
                text = "$label：${value?.takeIf { it.isNotEmpty() } ?: "无"}"
                setPadding(0, pad / 4, 0, pad / 4)
            })
        }
        val scroll = ScrollView(context).apply { setBackgroundColor(Color.WHITE) }
        scroll.addView(rows)
        popupContainer.addView(scroll, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
