package com.cn.talrovo.chinafree.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.ZzbInfo
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * New on-duty report (值班报备): pick a combat squad (战斗班), the people on duty and the vehicles
 * of the user's unit, then send them with savePersonBB (ids joined by commas).
 */
class AddOnDutyReportActivity : CoreBaseActivity() {
    val viewModel: OnDutyReportViewModel by viewModels()

    private var zzbList: List<ZzbInfo> = emptyList()
    private var personList: List<DutyPersonBean> = emptyList()
    private var carList: List<EquipmentVehicleBean> = emptyList()
    private var zzb: ZzbInfo? = null
    private val personChecked = mutableSetOf<Int>()
    private val carChecked = mutableSetOf<Int>()

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_add_on_duty_report

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_zzb).setOnClickListener {
            if (zzbList.isEmpty()) {
                EasyToast.DEFAULT.show("暂无战斗班数据")
                return@setOnClickListener
            }
            XPopup.Builder(this).asCenterList("选择战斗班", zzbList.map { it.mc ?: "" }.toTypedArray()) { position, text ->
                zzb = zzbList[position]
                findViewById<TextView>(R.id.tv_zzb).text = "战斗班：$text"
            }.show()
        }
        findViewById<TextView>(R.id.tv_person).setOnClickListener {
            pickMany("选择人员", personList.map { it.name ?: "" }, personChecked) { names ->
                findViewById<TextView>(R.id.tv_person).text = "人员：$names"
            }
        }
        findViewById<TextView>(R.id.tv_car).setOnClickListener {
            pickMany("选择车辆", carList.map { it.cphm ?: it.clmc ?: "" }, carChecked) { names ->
                findViewById<TextView>(R.id.tv_car).text = "车辆：$names"
            }
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }
    }

    /** A multi-choice dialog over labels; checked keeps the chosen indexes between openings. */
    private fun pickMany(title: String, labels: List<String>, checked: MutableSet<Int>, onDone: (String) -> Unit) {
        if (labels.isEmpty()) {
            EasyToast.DEFAULT.show("当前无数据")
            return
        }
        val states = BooleanArray(labels.size) { checked.contains(it) }
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMultiChoiceItems(labels.toTypedArray(), states) { _, which, isChecked -> states[which] = isChecked }
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                checked.clear()
                states.forEachIndexed { i, b -> if (b) checked.add(i) }
                onDone(checked.sorted().joinToString(",") { labels[it] })
            }
            .show()
    }

    private fun submit() {
        val squad = zzb
        if (squad?.id.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("请选择战斗班")
            return
        }
        if (personChecked.isEmpty()) {
            EasyToast.DEFAULT.show("请选择人员")
            return
        }
        // Duty people are users: the user id is sent, whichever key the server filled.
        val userIds = personChecked.sorted().joinToString(",") { personList[it].userId ?: personList[it].user_id ?: "" }
        val carIds = carChecked.sorted().joinToString(",") { carList[it].id ?: "" }
        viewModel.savePersonBB(squad!!.id!!, userIds, carIds, findViewById<EditText>(R.id.et_bz).text.toString().trim())
    }

    override fun initData() {
        super.initData()
        viewModel.mZZBData.observe(this) { zzbList = it ?: emptyList() }
        viewModel.personList.observe(this) { personList = it ?: emptyList() }
        viewModel.mEquipmentVehicleList.observe(this) { carList = it ?: emptyList() }
        // The list screen reloads on resume, so the new report shows there.
        viewModel.mUpdateSuccess.observe(this) { finish() }
        viewModel.getZZB()
        viewModel.queryPersonList()
        viewModel.queryEquipmentVehicle()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddOnDutyReportActivity::class.java))
        }
    }
}
