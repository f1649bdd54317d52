/*
 * Shows the timeline list for one id. newInstance stores the id in the arguments and onCreate
 * reads it back. initView attaches ZqgzAdapter with an empty-state view, and initData creates the
 * ViewModel, observes its list and starts the first load; onRefreshData reloads afterwards.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import kotlinx.android.synthetic.main.fragment_jqxq_zqgz.*

class ZqgzFragment : CoreBaseFragment() {
    private lateinit var viewModel: ZqgzViewModel
    private lateinit var zqId: String
    // Lazy, so the adapter is built on first use in initView, with this fragment as its context
    // source.
    private val mAdapter by lazy {
        ZqgzAdapter(this, R.layout.item_zqgz_layout)
    }

    companion object {
        fun newInstance(zqId: String): ZqgzFragment {
            val fragment = ZqgzFragment()
            val args = Bundle()
            args.putString("zqId", zqId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_jqxq_zqgz
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields an empty string, which is still passed to getSxhxx.
        zqId = arguments?.getString("zqId") ?: ""
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(ZqgzViewModel::class.java)
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer { })
        viewModel.mListData.observe(viewLifecycleOwner, Observer {
            // A null or empty result sets an empty list, so the adapter shows its empty view.
            if (it.isNullOrEmpty()) {
                mAdapter.setList(arrayListOf())
            } else {
                mAdapter.setList(it)
            }
        })
        onRefreshData()
    }

    // Reads the lateinit viewModel, so calling this before initData throws
    // UninitializedPropertyAccessException.
    fun onRefreshData() {
        viewModel.getSxhxx(zqId)
    }
}
