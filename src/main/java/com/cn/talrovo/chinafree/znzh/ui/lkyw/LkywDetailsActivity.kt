/*
 * Shows one Lkyw record that arrives as a JSON string. start puts the JSON into the "data" extra,
 * initParam parses it with Gson into details, and initView fills the toolbar, a heading, a time
 * line and a multi-line body from that field. initView only reads what initParam stored. If the
 * extra is missing or parsing throws, details stays null and the content views keep whatever the
 * layout defines.
 */
package com.cn.talrovo.chinafree.znzh.ui.lkyw

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cn.talrovo.chinafree.znzh.R
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Lkyw

class LkywDetailsActivity : CoreBaseActivity() {

    /**
     * Parsed record. It is null when the extra is absent or cannot be parsed, and initView then
     * skips every content field.
     */
    private var details: Lkyw? = null

    companion object {
        /**
         * The caller must pass the record already serialized as JSON. It is not checked here, only
         * when initParam parses it.
         */
        fun start(context: Context, data: String) {
            context.startActivity(
                Intent(context, LkywDetailsActivity::class.java).putExtra(
                    "data",
                    data
                )
            )
        }
    }

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string, so the parse below still runs instead of
        // failing on null.
        val data = intent.getStringExtra("data") ?: ""
        try {
            // Any exception is swallowed, so malformed JSON leaves details unchanged rather than
            // crashing the screen.
            details = Gson().fromJson(data, Lkyw::class.java)
        } catch (_: Exception) {

        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_lkyw_details

    @SuppressLint("SetTextI18n")
    override fun initView() {
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<TextView>(R.id.tv_title).text = "详情"
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        // The heading is the product name, a full-width colon, then quantity and unit with no
        // space between them. For example, name "A", NNUM1 "10" and unit "t" give "A：10t", and
        // null parts become empty.
        details?.let { details ->
            findViewById<TextView>(R.id.tv_content_title).text =
                "${details.getPRODUCTNAME() ?: ""}：${details.getNNUM1() ?: ""}${details.getGOODFITUNITS() ?: ""}"
            findViewById<TextView>(R.id.tv_time).text = details.getTASKCREATEDATE() ?: ""
            // Builds the body one labelled field per line. A phone number is added in full-width
            // parentheses only when it is non-null and non-empty, so a blank number leaves just
            // the label and name.
            StringBuilder().apply {
                append(details.getVECSCOPE() ?: "")
                append("\n")
                append("驾驶人：${details.getDRIVERNAME() ?: ""}")
                details.getDRIVERPHONE()?.let {
                    if (it.isNotEmpty()) {
                        append("（$it）")
                    }
                }
                append("\n")
                append("管理人：${details.getSUPERCARGONAME() ?: ""}")
                details.getSUPERCARGOPHONE()?.let {
                    if (it.isNotEmpty()) {
                        append("（$it）")
                    }
                }
                append("\n")
                append("运输日期：${details.getTRANSPORTTASKDATE() ?: ""}")
                append("\n")
                append("运输车辆：${details.getBRANUM() ?: ""}")
                // The trailer suffix is appended only for a non-empty trailer number, on the same
                // line as the vehicle number.
                details.getTRAILERNUM()?.let {
                    if (it.isNotEmpty()) {
                        append("，挂车：${it}")
                    }
                }
                append("\n")
                append("装载地址：${details.getLOADADDRESS() ?: ""}")
                append("\n")
                append("接收地址：${details.getRECEVICEADDRESS() ?: ""}")
                append("\n")
                append("运输公司：${details.getTRANSPORT_NAME() ?: ""}")
                details.getTRANSPORT_PHONE()?.let {
                    if (it.isNotEmpty()) {
                        append("（$it）")
                    }
                }
                append("\n")
                append("接收公司：${details.getRECEIP_NAME() ?: ""}")
                // The phone number shown beside the receiving company comes from getHIPPER_PHONE.
                details.getHIPPER_PHONE()?.let {
                    if (it.isNotEmpty()) {
                        append("（$it）")
                    }
                }
            }.also {
                // The text is set once, after the whole body is built.
                findViewById<TextView>(R.id.tv_content).text = it.toString()
            }
        }
    }

}
