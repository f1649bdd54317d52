package com.cn.talrovo.chinafree.ui.chat.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentGroupChatPersonBinding
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.PersonListBean

/**
 * 群成员: the members of a chat room with search by name, department or phone; a member row calls,
 * opens a single chat, and for the room's manager mutes or removes the member.
 */
class GroupChatPersonFragment : CoreBaseFragment() {

    /** Shared with GroupPersonActivity, which reloads it after adding members. */
    val viewModel: GroupChatPersonViewModel by activityViewModels()

    var groupId = ""
    private var zqId = ""

    /** The current user manages this room (the member row marks it with gly "1"). */
    var isGroupManage = false

    /** Row whose chat button was tapped last. */
    var clickPosition = -1

    private var mVB: FragmentGroupChatPersonBinding? = null
    private val mAdapter by lazy(GroupPersonAdapterFactory(this))
    private var keyword = ""

    companion object {
        fun newInstance(groupId: String, zqId: String): GroupChatPersonFragment =
            GroupChatPersonFragment().apply {
                arguments = Bundle().apply {
                    putString("groupId", groupId)
                    putString("zqid", zqId)
                }
            }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_group_chat_person

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVB = FragmentGroupChatPersonBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        groupId = arguments?.getString("groupId") ?: ""
        zqId = arguments?.getString("zqid") ?: ""
    }

    override fun initView() {
        mVB?.apply {
            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.adapter = mAdapter
            srfLayout.setOnRefreshListener { getData() }
            stvSearch.setOnClickListener {
                keyword = retKeyword.text.toString().trim()
                getData()
            }
            ivClear.setOnClickListener {
                retKeyword.setText("")
                keyword = ""
                getData()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.mPersonList.observe(viewLifecycleOwner, Observer { page ->
            mVB?.srfLayout?.isRefreshing = false
            val list: List<PersonListBean> = page.records ?: emptyList()
            // The current user's own row marks a manager with gly "1".
            isGroupManage = list.any { it.userId == viewModel.userEntity.id && it.data?.optString("gly") == "1" }
            mAdapter.setList(list)
        })
        viewModel.mTxlPersonList.observe(viewLifecycleOwner, Observer { })
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer { mVB?.srfLayout?.isRefreshing = false })
        // A single chat with the tapped member opens the chat editor.
        viewModel.mSession.observe(viewLifecycleOwner, Observer { EditMsgActivity.start(it, requireContext()) })
        getData()
    }

    /** Reloads the members, filtered by the search keyword. */
    fun getData() {
        viewModel.getGroupMemberList(groupId, keyword)
    }
}
