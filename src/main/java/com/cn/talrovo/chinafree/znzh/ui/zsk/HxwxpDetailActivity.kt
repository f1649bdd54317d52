package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.databinding.ActivityHxwxpDetailBinding
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CzznData
import com.vincent.abcl.library_core.entity.Czznzs
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Details of a knowledge entry (化学危险品 / 处置方案 / 基础知识): its name, kind, and the guide
 * sections loaded for it (title and text each).
 */
class HxwxpDetailActivity : CoreBaseActivity() {

    private val mVB by lazy { ActivityHxwxpDetailBinding.bind(findViewById(R.id.root)) }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_hxwxp_detail) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                holder.setText(R.id.title, item.first).setText(R.id.content, item.second)
            }
        }
    }

    private val viewModel by lazy { androidx.lifecycle.ViewModelProvider(this).get(BaseViewModel::class.java) }

    companion object {
        fun start(context: Context, item: Czznzs) {
            context.startActivity(Intent(context, HxwxpDetailActivity::class.java).putExtra("data", item))
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_hxwxp_detail

    override fun initView() {
        val item = intent.getSerializableExtra("data") as? Czznzs ?: Czznzs()
        mVB.title.tvTitle.text = "详情"
        mVB.title.titleToolbar.setNavigationOnClickListener { onBackPressed() }
        mVB.mc.text = item.mc ?: ""
        mVB.list.layoutManager = LinearLayoutManager(this)
        mVB.list.adapter = mAdapter
        val base = arrayListOf<Pair<String, String>>()
        if (!item.czdxmc.isNullOrEmpty()) base.add("处置对象" to item.czdxmc!!)
        if (!item.znlxmc.isNullOrEmpty()) base.add("指南类型" to item.znlxmc!!)
        mAdapter.setList(base)
        // The guide sections of the entry, asked by its id.
        viewModel.request(FreeApi.api().queryCzzn(viewModel.createBody(hashMapOf("czznid" to (item.id ?: "")))),
            object : ResultCallback<List<CzznData>>() {
                override fun onSuccess(code: Int, data: List<CzznData>?) {
                    val list = ArrayList(base)
                    data?.forEach { list.add((it.mc ?: "") to (it.znnr ?: "")) }
                    mAdapter.setList(list)
                }

                override fun onFailed(code: Int, msg: String?) {
                }
            })
    }
}
