/*
 * Shows a paged list of notice messages for one conversation, and opens case details when some
 * notices are tapped. The conversation arrives as a JSON string in the fragment arguments, which
 * newInstance builds. initParam decodes it into the id fields, and refreshData sends those ids
 * with page to the view model. The view model's listData and mRequestEnd, observed in initData,
 * feed the adapter and stop the refresh spinner.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentYyjcConversationDetailNoticeBinding
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationListBean
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.ConversationDetailNoticeViewModel
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.galsafen.imlibrary.util.ScreenUtil
import com.vincent.abcl.library_core.base.CoreBaseFragment
import org.json.JSONObject

class ConversationDetailNoticeFragment(): CoreBaseFragment() {

    private val mVM: ConversationDetailNoticeViewModel by viewModels()
    private var mVB: FragmentYyjcConversationDetailNoticeBinding? = null

    companion object {
        /**
         * Callers pass a serialized ConversationListBean here; it is stored under the "data" key
         * that initParam reads back.
         */
        fun newInstance(data: String): ConversationDetailNoticeFragment {
            return ConversationDetailNoticeFragment().apply {
                arguments = Bundle().apply {
                    putString("data",data)
                }
            }
        }
    }

    private var fromId = ""
    private var toId = ""
    private var msgId = ""
    private var corpId = ""
    private var myUserId = ""
    private var conversation: ConversationListBean? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is stored before super runs; initView and the request-end observer reach it
        // only through mVB?, so they do nothing while it is null.
        mVB = FragmentYyjcConversationDetailNoticeBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        // A missing argument becomes an empty string, so Gson yields null and every id below falls
        // back to empty; any parse exception is swallowed and also leaves the ids and myUserId
        // empty.
        val string = arguments?.getString("data") ?: ""
        try {
            conversation = Gson().fromJson(string, ConversationListBean::class.java)
            fromId = conversation?.from_id ?: ""
            toId = conversation?.to_id ?: ""
            msgId = conversation?.msg_id ?: ""
            corpId = conversation?.corp_id ?: ""
            myUserId = mVM.userEntity.id
        } catch (e: Exception) {  }
    }

    override fun initView() {
        mVB?.let { vb ->
            val title = CommonUtils.getMessageTitle(conversation).let {
                if (it.isNullOrEmpty()) "详情" else it
            }
            vb.commonHeader.tvTitle.text = title
            vb.commonHeader.titleToolbar.title = ""
            vb.commonHeader.titleToolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            vb.swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
            vb.swipeLayout.setOnRefreshListener {
                refreshData()
            }
            vb.rvList.adapter = mAdapter
            vb.rvList.layoutManager = LinearLayoutManager(requireContext())

            // The empty view's retry action sends the same request as pull-to-refresh.
            mAdapter.setEmptyView(EmptyView(requireContext(), ScreenUtil.dip2px(8.33F)) { refreshData() })

            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                val type = item.cmd ?: ""
                // The item content goes through Gson into a JSONObject; if that fails, an empty
                // object is used, so optJSONObject returns null and the id becomes empty.
                val jsonObject = try { JSONObject(Gson().toJson(item?.content)) } catch (e: Exception) { JSONObject() }
                if(type == PmqEnum.ZQXX_SAVE) {
                    // Prefer the "jqid" of the nested content, fall back to "zqid"
                    var id = jsonObject.optJSONObject("content")?.let {
                        // optString returns an empty string for a missing key, so
                        // {"content":{"zqid":"7"}} yields id "7".
                        val jqId = it.optString("jqid")
                        if (jqId.isNullOrEmpty()) {
                            it.optString("zqid")
                        } else {
                            jqId
                        }
                    } ?: ""
                    NewCaseDetailsActivity.start(id,requireContext())
                } else if (type == PmqEnum.ZHZX_RWZL) {
                    var id = jsonObject.optJSONObject("content")?.let {
                        it.optString("zqid")
                    } ?: ""
                    NewCaseDetailsActivity.start(id,requireContext())
                }
            }
        }

    }
    /**
     * listData replaces the list while page is 1 and appends otherwise; refreshData sends the
     * current page.
     */
    private var page = 1
    override fun initData() {
        super.initData()
        // Stops the pull-to-refresh spinner whenever the view model signals that a request has
        // ended.
        mVM.mRequestEnd.observe(this) {
            mVB?.swipeLayout?.isRefreshing = false
        }
        mVM.listData.observe(this){
            if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
        }
        refreshData()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_yyjc_conversation_detail_notice
    }

    fun refreshData() {
        // Sends the ids decoded in initParam; if decoding failed, they are all empty strings.
        mVM.getData(fromId,toId,msgId,corpId,page)
    }

    private val mAdapter by lazy { NoticeAdapter(R.layout.item_conversation_detail_notice) }


}
