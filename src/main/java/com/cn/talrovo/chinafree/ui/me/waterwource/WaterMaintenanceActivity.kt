package com.cn.talrovo.chinafree.ui.me.waterwource

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.LayerAttributes
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import org.json.JSONObject

/**
 * Records of one map layer (a cf_tc_* table other than the four water-source types): loads the
 * layer's attributes, which the add and detail screens read from mHydrantLayerAttributes, and
 * lists the records; a row opens WaterSourceDetailsActivity, "新增" opens AddWaterSourceActivity.
 */
class WaterMaintenanceActivity : CoreBaseActivity() {
    private var layerType = 0
    private var tableName = ""
    val viewModel: WaterMaintenanceViewModel by viewModels()

    private val mAdapter = object : BaseQuickAdapter<JSONObject, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: JSONObject) {
            // The first named attribute with a value titles the row; the address goes below.
            val title = mHydrantLayerAttributes.map { item.optString(it.attribute) }.firstOrNull { it.isNotEmpty() }
            holder.setText(android.R.id.text1, item.optString("symc").ifEmpty { item.optString("mc").ifEmpty { title ?: "未知" } })
                .setText(android.R.id.text2, item.optString("sydz").ifEmpty { item.optString("dz") })
        }
    }

    override fun initParam() {
        super.initParam()
        layerType = intent.getIntExtra("type", 0)
        tableName = intent.getStringExtra("key") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_water_maintenance

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title") ?: "数据维护"
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this@WaterMaintenanceActivity)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            WaterSourceDetailsActivity.start(this, mAdapter.data[position].optString("id"), layerType)
        }
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            AddWaterSourceActivity.start(this, layerType)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.mLayerData.observe(this) { mAdapter.setList(it) }
        // The forms are built from the layer's attributes, so they are loaded before any record.
        mHydrantLayerAttributes.clear()
        viewModel.getLayerAttributes(tableName) {
            mHydrantLayerAttributes.clear()
            mHydrantLayerAttributes.addAll(it)
        }
        viewModel.queryHydrant(layerType, 1, tableName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Add and detail screens answer request 99 with RESULT_OK after a change.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            viewModel.queryHydrant(layerType, 1, tableName)
        }
    }

    companion object {
        /** Attributes of the layer last opened; shared with the add and detail screens. */
        val mHydrantLayerAttributes: MutableList<LayerAttributes> = mutableListOf()

        fun start(context: Context, type: Int, key: String) {
            val intent = Intent(context, WaterMaintenanceActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("key", key)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
