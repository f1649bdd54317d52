package com.cn.talrovo.chinafree.ui.warn.additional

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.PeoplePopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Status

/**
 * 现场信息: the scene of the incident PoliceId (address, description) with the casualties of the
 * public and of the troops. Saving answers result code 769.
 */
class AddSceneActivity : CoreBaseActivity() {

    private lateinit var viewModel: AdditionalViewModel
    private var policeId = ""
    private var cjId = ""

    /** Counts: public trapped, injured, dead (0..2); troops present, injured, dead (3..5). */
    val numberData = IntArray(6)

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_add_scene

    override fun initParam() {
        super.initParam()
        policeId = intent.getStringExtra("PoliceId") ?: ""
        cjId = intent.getStringExtra("cjId") ?: ""
    }

    override fun initView() {
        findViewById<EditText>(R.id.et_scene_address).setText(intent.getStringExtra("PoliceAddress") ?: "")
        findViewById<SuperTextView>(R.id.stv_troops).setLeftString("队伍情况").setOnClickListener(TroopsClickListener(this))
        val person = findViewById<SuperTextView>(R.id.stv_person)
        person.setLeftString("群众情况").setOnClickListener {
            XPopup.Builder(this).asCustom(PeoplePopupView(this).also {
                it.resultCallback = { data ->
                    person.setRightString("被困${data[0]}人 受伤${data[1]}人 死亡${data[2]}人")
                    numberData[0] = data[0]
                    numberData[1] = data[1]
                    numberData[2] = data[2]
                }
            }).show()
        }
        findViewById<TextView>(R.id.tv_scene_submit).setOnClickListener { submit() }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        viewModel.mSubmit.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    EasyToast.DEFAULT.show("添加成功")
                    setResult(769)
                    finish()
                }
                Status.FAILED -> EasyToast.DEFAULT.show(it.msg)
                else -> {}
            }
        }
    }

    private fun submit() {
        val desc = findViewById<EditText>(R.id.et_scene_desc).text.toString().trim()
        if (desc.isEmpty()) {
            EasyToast.DEFAULT.show("请填写现场描述")
            return
        }
        val data = hashMapOf<String, Any>(
            "cf_zqxx_id" to policeId,
            "cf_cjxx_id" to cjId,
            "afdz" to findViewById<EditText>(R.id.et_scene_address).text.toString().trim(),
            "xcms" to desc,
            "bkrs" to numberData[0].toString(),
            "qzssrs" to numberData[1].toString(),
            "qzswrs" to numberData[2].toString(),
            "dcrs" to numberData[3].toString(),
            "bdssrs" to numberData[4].toString(),
            "bdswrs" to numberData[5].toString()
        )
        intent.getStringExtra("gisX")?.let { data["gis_x"] = it }
        intent.getStringExtra("gisY")?.let { data["gis_y"] = it }
        viewModel.addSceneInfo(data)
    }
}
