/*
 * Shows a pull-to-refresh list of FreeDocumentBean records for one police id and opens
 * FreeDetailsActivity when a row's tv_see is tapped. newInstance stores the ids in the arguments,
 * onCreate reads them back, initView attaches the adapter to rv_list, and initData subscribes to
 * mFreeDocData before the first query. Rows reach the list only through that observer.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.ui.warn.additional.FreeDetailsActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.library_core.entity.Status
import kotlinx.android.synthetic.main.fragment_feedback.*

class FireDocumentsFragment : CoreBaseFragment() {
    companion object {
        /**
         * The keys written here must match the ones onCreate reads back.
         */
        fun newInstance(zqid: String, cjId: String): FireDocumentsFragment {
            val fragment = FireDocumentsFragment()
            val args = Bundle()
            args.putString("PoliceId", zqid)
            args.putString("cjId", cjId)

            fragment.arguments = args
            return fragment
        }
    }

    private val mSceneAdapter by lazy {
        object : BaseQuickAdapter<FreeDocumentBean, BaseViewHolder>(R.layout.item_additional_scene) {
            override fun convert(helper: BaseViewHolder, item: FreeDocumentBean) {
                // Null wssj or fkr values show the placeholder text, so those cells are never
                // blank.
                helper
                    .setText(R.id.tv_type, item.lx)
                    .setText(R.id.tv_date, item.wssj ?: "无")
                    .setText(R.id.tv_content, item.wsnr)
                    .setText(R.id.tv_person, item.fkr ?: "无")
                    .getView<TextView>(R.id.tv_see).setOnClickListener {
                        // The whole bean is serialized to JSON and passed as the data extra, so
                        // the details screen must parse the same shape.
                        startActivity(
                            Intent(
                                context,
                                FreeDetailsActivity::class.java
                            ).putExtra("data", Gson().toJson(item))
                        )
                    }
            }
        }
    }

    private lateinit var policeId: String
    private lateinit var cjId: String
    private lateinit var viewModel: AdditionalViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings, so both lateinit fields are assigned once
        // onCreate has run.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter =mSceneAdapter
        mSceneAdapter.setEmptyView(EmptyView(requireContext()))
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        viewModel.mFreeDocData.observe(this, Observer {
            // The spinner stops on every emission, but only SUCCESS touches the list; a SUCCESS
            // with null data shows a toast and keeps the old rows.
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                it.data?.let { mSceneAdapter.setNewData(it.toMutableList()) } ?: kotlin.run {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        })
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // Pull-to-refresh passes true as a second argument, unlike the first load.
        swipeLayout.setOnRefreshListener { viewModel.queryFreeDocument(policeId, true) }

        onRefreshData()
    }

    fun onRefreshData() {
        // If this runs before initData has assigned viewModel, the lateinit access throws and is
        // caught here, so nothing is queried.
        try {
            viewModel.queryFreeDocument(policeId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
