package com.cn.talrovo.chinafree.ui.sbyqqb

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.Zhy
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SQInfo

/**
 * Adds (no extra) or edits (KEY_DATA: the record as JSON) a 速报员/轻骑兵 with their commanders;
 * a save returns the record as JSON under "data".
 */
class SbyqqbEditActivity : CoreBaseActivity() {

    private val viewModel: SbyqqbEditViewModel by viewModels()

    private val lxNames = arrayOf("速报员", "轻骑兵")
    private val lxCodes = arrayOf("01", "02")

    private val zhyAdapter = object : BaseQuickAdapter<Zhy, BaseViewHolder>(R.layout.item_sbyqqb_edit_zhy) {
        override fun convert(holder: BaseViewHolder, item: Zhy) {
            bindText(holder.getView(R.id.et_zhy), item.name) { item.name = it }
            bindText(holder.getView(R.id.et_zhydh), item.phone) { item.phone = it }
            holder.setGone(R.id.stv_zhy, true).setGone(R.id.stv_zhydh, true)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_sbyqqb_edit

    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        val old = intent.getStringExtra("KEY_DATA")?.let {
            try {
                Gson().fromJson(it, SQInfo::class.java)
            } catch (e: Exception) {
                null
            }
        }
        findViewById<TextView>(R.id.tv_edit_title).text = if (old == null) "新增速报员/轻骑兵" else "编辑速报员/轻骑兵"
        if (old != null) viewModel.bindSqInfo(old)
        val info = viewModel.sqInfo.value!!

        bindText(findViewById(R.id.et_edit_mc), info.mc) { viewModel.changeMc(it) }
        bindText(findViewById(R.id.et_edit_lxdh), info.lxdh) { viewModel.changeLxdh(it) }
        bindText(findViewById(R.id.et_edit_sfz), info.sfz) { viewModel.changeSfz(it) }
        bindText(findViewById(R.id.et_edit_dz), info.dz) { viewModel.changeDz(it) }
        bindText(findViewById(R.id.et_edit_bz), info.bz) { viewModel.changeBz(it) }

        val tvLx = findViewById<TextView>(R.id.tv_edit_lx)
        tvLx.text = lxNames.getOrNull(lxCodes.indexOf(info.lx)) ?: ""
        tvLx.setOnClickListener {
            XPopup.Builder(this).asBottomList("请选择类型", lxNames) { position, text ->
                tvLx.text = text
                viewModel.changeLx(lxCodes[position])
            }.show()
        }

        findViewById<RecyclerView>(R.id.rv_edit_zhy).apply {
            layoutManager = LinearLayoutManager(this@SbyqqbEditActivity)
            adapter = zhyAdapter
        }
        findViewById<TextView>(R.id.tv_edit_add_zhy).setOnClickListener { viewModel.addZhy("", "") }
        findViewById<TextView>(R.id.tv_edit_save).setOnClickListener { viewModel.save() }
    }

    override fun initData() {
        super.initData()
        viewModel.zhyList.observe(this) { zhyAdapter.setList(ArrayList(it)) }
        viewModel.mRequestEnd.observe(this) {
            // code 1: saved
            if (it.second == 1) {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", Gson().toJson(viewModel.sqInfo.value)))
                finish()
            }
        }
    }

    private fun bindText(editText: EditText, value: String?, onChange: (String) -> Unit) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(value ?: "")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChange(s?.toString()?.trim() ?: "")
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }
}
