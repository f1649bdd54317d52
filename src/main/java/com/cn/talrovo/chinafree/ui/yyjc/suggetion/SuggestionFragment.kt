/*
 * Shows a swipe-refreshable list of items from SuggestionViewModel, one list per indexType
 * supplied through newInstance arguments. Filtering goes through onRefreshData, which stores a
 * keyword and xzqhdm and requests data. Pull-to-refresh repeats the request with the stored
 * values. The view model reports back through two LiveData streams. Both stop the refresh spinner,
 * and listData also replaces the adapter contents.
 */
package com.cn.talrovo.chinafree.ui.yyjc.suggetion

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentSuggestionBinding
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.SuggestionViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment

class SuggestionFragment : CoreBaseFragment() {
    private lateinit var mVB: FragmentSuggestionBinding
    private val mVM: SuggestionViewModel by viewModels()
    private val mAdapter: SuggestionAdapter by lazy {
        SuggestionAdapter(R.layout.item_suggestion)
    }

    private var index: Int = 0
    private var indexType: String = ""
    /**
     * The last filter values from onRefreshData are kept here so a swipe refresh reuses them.
     */
    private var xzqhdm = ""
    private var keyword = ""
    private var page = 1

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_suggestion
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            index = it.getInt("index", 0)
            indexType = it.getString("indexType") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before super, so mVB is ready if the base class calls initView
        // or initData from there.
        mVB = FragmentSuggestionBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        mVB.swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        mVB.swipeLayout.setOnRefreshListener {
            mVM.getData(indexType,xzqhdm,keyword,page)
        }
        mVB.rvList.layoutManager = LinearLayoutManager(requireContext())
        mVB.rvList.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
    }

    override fun initData() {
        super.initData()
        mVM.mRequestEnd.observe(this){
            // The spinner stops on this signal even when no new list arrives.
            mVB.swipeLayout.isRefreshing = false
        }
        mVM.listData.observe(this){
            mVB.swipeLayout.isRefreshing = false
            // Each emission replaces the whole list, and an empty list shows the EmptyView.
            mAdapter.setList(it.toMutableList())
        }
        // The first load runs with an empty keyword and xzqhdm.
        onRefreshData()
    }

    /**
     * Both parameters default to empty, so calling this with no arguments clears any earlier
     * filter.
     */
    fun onRefreshData(mKeyword:String = "",mXzqhdm: String = ""){
        keyword = mKeyword
        xzqhdm = mXzqhdm
        mVM.getData(indexType,xzqhdm,keyword,page)
    }

    companion object {
        /**
         * These arguments are read back in onCreate, and a missing indexType becomes an empty
         * string.
         */
        fun newInstance(index: Int, indexType: String) = SuggestionFragment().apply {
            arguments = Bundle().apply {
                putInt("index", index)
                putString("indexType", indexType)
            }
        }
    }
}
