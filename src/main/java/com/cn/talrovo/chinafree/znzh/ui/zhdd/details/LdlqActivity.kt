package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.databinding.ActivityLdlqListBinding
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.LdlqData
import com.vincent.abcl.library_map.utils.Converter

/**
 * 联动力量 around an incident (extras zqid, gis_x, gis_y): linkage units and social forces,
 * filtered by name, distance from the incident and type.
 */
class LdlqActivity : CoreBaseActivity() {

    companion object {
        fun start(context: Context, zqid: String, gis_x: String, gis_y: String) {
            context.startActivity(
                Intent(context, LdlqActivity::class.java)
                    .putExtra("zqid", zqid).putExtra("gis_x", gis_x).putExtra("gis_y", gis_y)
            )
        }

        // Distance choices in metres; units without a position relative to the incident are not
        // listed.
        private val DISTANCES = arrayOf("5000" to "5公里内", "1000" to "1公里内", "3000" to "3公里内", "10000" to "10公里内", "50000" to "50公里内")
    }

    private lateinit var mVB: ActivityLdlqListBinding
    private lateinit var viewModel: LdlqViewModel
    private var jqLatLng: LatLng? = null
    private var keyword = ""
    private var jl = "5000"
    private var lx = ""
    private var types: List<Pair<String, String>> = listOf("" to "全部类型")

    private val mAdapter by lazy {
        object : BaseQuickAdapter<LdlqData, BaseViewHolder>(R.layout.item_layout_ldlq) {
            override fun convert(holder: BaseViewHolder, item: LdlqData) {
                val distance = item.distance?.let { if (it >= 0) String.format("  %.1f公里", it / 1000) else "" } ?: ""
                holder.setText(R.id.tv_title, (item.dwmc ?: "") + distance)
                holder.setText(R.id.tv_content, "${item.dwdz ?: ""}\n${item.lxr ?: ""} ${item.lxdh ?: item.yddh ?: ""}")
                holder.setText(R.id.tv_type, if (item.type == "ld") "联动单位" else "社会力量")
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_ldlq_list

    override fun initView() {
        mVB = ActivityLdlqListBinding.bind(findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        title = "联动力量"
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        val x = intent.getStringExtra("gis_x")?.toDoubleOrNull()
        val y = intent.getStringExtra("gis_y")?.toDoubleOrNull()
        if (x != null && y != null) {
            val p = Converter.toGCJ02Point(y, x)
            jqLatLng = LatLng(p.latitude, p.longitude)
        }
        mVB.rvList.layoutManager = LinearLayoutManager(this)
        mVB.rvList.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this))
        mVB.swipeLayout.setOnRefreshListener { refresh() }
        mVB.ivClear.setOnClickListener {
            mVB.etSearch.setText("")
            keyword = ""
            refresh()
        }
        mVB.rrlSearch.setOnClickListener {
            keyword = mVB.etSearch.text.toString().trim()
            refresh()
        }
        mVB.spinnerJl.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, DISTANCES.map { it.second })
        mVB.spinnerJl.onItemSelectedListener = selected { jl = DISTANCES[it].first }
        setTypes()
    }

    private fun setTypes() {
        mVB.spinnerLx.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, types.map { it.second })
        mVB.spinnerLx.onItemSelectedListener = selected { lx = types.getOrNull(it)?.first ?: "" }
    }

    // A spinner listener that reloads after storing the choice; the first call at attach time
    // reloads too.
    private fun selected(onSelect: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onSelect(position)
            refresh()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(LdlqViewModel::class.java)
        viewModel.mRequestEnd.observe(this) { mVB.swipeLayout.isRefreshing = false }
        viewModel.mListData.observe(this) { mAdapter.setList(it ?: listOf()) }
        viewModel.mDictListData.observe(this) { list ->
            types = listOf("" to "全部类型") + (list ?: listOf()).map { (it.dict_key ?: "") to (it.dict_value ?: "") }
            setTypes()
        }
        viewModel.getSjzd()
        refresh()
    }

    private fun refresh() {
        if (!this::viewModel.isInitialized) return
        mVB.swipeLayout.isRefreshing = true
        viewModel.getList(keyword, jl, jqLatLng, lx)
    }
}
