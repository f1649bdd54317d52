/*
 * Shows a paged conversation list with pull-to-refresh, load-more and a retry empty view. The
 * shared page counter drives the flow: refresh and retry reset it to 1, load-more increments it,
 * and each change calls refreshData, which asks the view model for that page. One observer of the
 * view model's conversations replaces the list when page is 1 and appends otherwise. Tapping a row
 * opens ConversationDetailActivity with the item passed as JSON.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentYyjcConversationListBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationListBean
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.ConversationViewModel
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseFragment

class ConversationListFragment : CoreBaseFragment() {
    /**
     * Null until onViewCreated binds the view; initView does nothing while it is still null.
     */
    private var mVB: FragmentYyjcConversationListBinding? = null
    private val mVM: ConversationViewModel by viewModels()

    /**
     * Page currently requested; the conversations observer reads it to choose between replacing
     * and appending rows.
     */
    private var page = 1
    private  var myUserId:String = ""

    private val mAdapter by lazy {
        object : BaseQuickAdapter<ConversationListBean, BaseViewHolder>(R.layout.item_conversation),
            LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: ConversationListBean) {
                // The unread badge is visible only when sfyd equals "WD"; every other value, null
                // included, hides it.
                helper.setGone(R.id.rtv_unread,item.sfyd != "WD")
                helper.setText(R.id.avatar_text, StringUtils.getNoNullString(item.corp_name))
                helper.setText(com.galsafen.imlibrary.R.id.tv_title, StringUtils.getNoNullString(item.title))
                helper.setText(com.galsafen.imlibrary.R.id.tv_content, StringUtils.getNoNullString(item.remark))
                // create_time is parsed with this exact pattern before formatting; a string in
                // another layout may yield no formatted text, which triggers the fallback below.
                val day = DateUtils.getTimeLong(item.create_time, "yyyy-MM-dd HH:mm:ss")
                var time = DateUtils.getStandByTime(day)
                // Fall back to the raw timestamp when it cannot be formatted
                if (time.isNullOrEmpty()) time = StringUtils.getNoNullString(item.create_time)
                helper.setText(com.galsafen.imlibrary.R.id.tv_time, time)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before super so that mVB is set if initView runs from the base class.
        mVB = FragmentYyjcConversationListBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        myUserId = mVM.getUserEntity().id
    }

    override fun initView() {
        with(mVB ?: return) {
            list.adapter = mAdapter
            list.layoutManager = LinearLayoutManager(requireContext())
            refresh.setColorSchemeColors(Color.rgb(47, 223, 189))
            refresh.setOnRefreshListener {
                page = 1
                refreshData()
            }

            mAdapter.setEmptyView(
                EmptyView(
                    requireContext(),
                    0,
                    callback = {
                        page = 1
                        refreshData()
                    }
                )
            )
            // Load-more does not fire on its own when the first page is too short to fill the
            // screen.
            mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mAdapter.loadMoreModule?.setOnLoadMoreListener {
                // For example, after page 1, scrolling to the end requests page 2, and the
                // observer appends it because page is no longer 1.
                page++
                refreshData()
            }

            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                // The whole item goes as JSON under the "data" key, so the detail screen must read
                // it with a matching type.
                startActivity(Intent(requireContext(),ConversationDetailActivity::class.java)
                    .putExtra("data",Gson().toJson(item)))
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
        super.initData()
        mVM.conversations.observe(this) {
            mVB?.refresh?.isRefreshing = false
            // A refresh resets page to 1 before the request, so its result replaces stale rows
            // rather than being appended.
            if (page == 1) mAdapter.setList(it) else mAdapter.addData(it)
            // An empty page ends load-more, so scrolling stops triggering requests until the list
            // is refreshed.
            if (it.isEmpty()) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
        }
        refreshData()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_yyjc_conversation_list
    }

    fun refreshData() {
        mVM.refresh("", page)
    }

}
