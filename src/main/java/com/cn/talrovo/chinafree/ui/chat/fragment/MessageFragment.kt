package com.cn.talrovo.chinafree.ui.chat.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.MessageGroupListAdapter
import com.cn.talrovo.chinafree.databinding.FragmentMessageBinding
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.MessageItemBean
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The message tab: the chat sessions of this run, newest first. A session enters (or moves to
 * the top with its last message) when a chat screen posts its MessageItemBean on RxBus.
 * isTab hides the toolbar's app switch, as the platform's own tab.
 */
class MessageFragment : CoreBaseFragment() {

    private lateinit var mVB: FragmentMessageBinding
    private val sessions = ArrayList<MessageItemBean>()
    private val mAdapter by lazy { MessageGroupListAdapter(sessions) }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVB = FragmentMessageBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        val isTab = arguments?.getBoolean("isTab", false) ?: false
        mVB.tvTitle.text = "消息"
        mVB.ivAppSwitch.visibility = if (isTab) View.GONE else View.VISIBLE
        mVB.icAdd.visibility = View.GONE
        mVB.rvList.layoutManager = LinearLayoutManager(requireContext())
        mVB.rvList.adapter = mAdapter
        mVB.srfLayout.setOnRefreshListener {
            mAdapter.notifyDataSetChanged()
            mVB.srfLayout.isRefreshing = false
        }
        addDispose(
            RxBus.toObservable(MessageItemBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item ->
                    sessions.removeAll { it.id == item.id }
                    sessions.add(0, item)
                    mAdapter.notifyDataSetChanged()
                }
        )
    }

    companion object {
        fun newInstance(isTab: Boolean): MessageFragment = MessageFragment().also {
            it.arguments = bundleOf("isTab" to isTab)
        }
    }
}
