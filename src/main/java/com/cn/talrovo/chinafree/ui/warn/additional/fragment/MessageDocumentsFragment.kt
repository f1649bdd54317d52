/*
 * Lists DocumentInfo records for one police id with pull-to-refresh and opens
 * DocumentDetailsActivity for a tapped row. The ids travel through the fragment arguments into
 * onCreate. initView binds the lazily created adapter to rv_list. initData gets
 * AdditionalViewModel, observes mDocInfo and then calls queryDocumentInfo, so the observer is in
 * place before any result arrives.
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
import com.cn.talrovo.chinafree.ui.warn.additional.DocumentDetailsActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.library_core.entity.Status
import kotlinx.android.synthetic.main.fragment_feedback.*

class MessageDocumentsFragment : CoreBaseFragment() {
    companion object {
        /**
         * The ids are kept in the arguments under PoliceId and cjId, the same keys onCreate looks
         * up.
         */
        fun newInstance(zqid: String, cjId: String): MessageDocumentsFragment {
            val fragment = MessageDocumentsFragment()
            val args = Bundle()
            args.putString("PoliceId", zqid)
            args.putString("cjId", cjId)

            fragment.arguments = args
            return fragment
        }
    }

    private val mMessageAdapter by lazy {
        object : BaseQuickAdapter<DocumentInfo, BaseViewHolder>(R.layout.item_additional_msg) {
            override fun convert(helper: BaseViewHolder, item: DocumentInfo) {
                // Unlike the scene list, every field is set as it is, with no placeholder for
                // nulls.
                helper
                    .setText(R.id.tv_type, item.zt)
                    .setText(R.id.tv_date, item.fssj)
                    .setText(R.id.tv_content, item.zlnr)
                    .setText(R.id.tv_person1, item.fkr)
                    .setText(R.id.tv_person2, item.jsz)
                    .getView<TextView>(R.id.tv_see).setOnClickListener {
                        // Gson turns the tapped item into a JSON string under the data extra,
                        // which the details activity has to read back as the same type.
                        startActivity(
                            Intent(
                                context,
                                DocumentDetailsActivity::class.java
                            ).putExtra("data", Gson().toJson(item))
                        )
                    }
            }
        }
    }

    private lateinit var policeId: String
    private lateinit var cjId: String
    private lateinit var viewModel: AdditionalViewModel

    private var checkedCount = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields an empty string, which is then sent to the view model as the
        // id.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""

    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mMessageAdapter
        // The adapter shows the EmptyView while its list is empty, including before the first
        // response.
        mMessageAdapter.setEmptyView(EmptyView(requireContext()))
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        viewModel.mDocInfo.observe(this, Observer {
            // Every emission ends the refresh spinner. Only a SUCCESS with data replaces the rows
            // through setNewData, and a SUCCESS with null data shows a toast instead.
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                it.data?.let { mMessageAdapter.setNewData(it.toMutableList()) } ?: kotlin.run {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        })
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // Swiping calls the query with true as a second argument, while the first load below uses
        // the one-argument form.
        swipeLayout.setOnRefreshListener { viewModel.queryDocumentInfo(policeId, true) }
        viewModel.queryDocumentInfo(policeId)
    }

    public fun onRefreshData() {
        try {
            // Wrapped in try so a call before initData, when viewModel is not yet assigned, prints
            // a stack trace instead of crashing.
            viewModel.queryDocumentInfo(policeId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
