/*
 * Base for a searchable, paged list page. A subclass supplies the view model, item layout and row
 * binding. initView sets up the RecyclerView with a load-more adapter and an empty view whose
 * retry forces a refresh, and sends each text change to the view model's filter. observe, called
 * last, links the view model's LiveData to the adapter. The binding lives only as long as the
 * view.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.databinding.FragmentZskListBinding
import com.cn.talrovo.chinafree.znzh.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment

abstract class ZskListFragment<T> : CoreBaseFragment() {
    private var mVB: FragmentZskListBinding? = null
    private val mAdapter by lazy {
        // Rows are drawn with the subclass layout, and convert hands each one to bindItemData.
        object : BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId()), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: T) {
                bindItemData(holder, item)
            }
        }
    }
    private val mVM by lazy { getViewModel() }

    abstract fun getViewModel(): ZskListViewModel<T>

    abstract fun bindItemData(holder: BaseViewHolder, item: T)

    abstract fun getItemLayoutId(): Int

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_zsk_list
    }

    override fun initView() {
        mVB = FragmentZskListBinding.bind(requireView())
        mVB?.list?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mVM.loadMore()
            }
            // The empty view's retry does a forced refresh with the current filter.
            mAdapter.setEmptyView(EmptyView(requireContext()) {
                mVM.refreshData()
            })
        }
        mVB?.input?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sent on every edit. The view model ignores a filter equal to the current one,
                // treating null and "" as the same.
                mVM.filter(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        observe()
    }

    fun toPreview(url: String) {
        (activity as? ZskActivity)?.toPreviewFile(url)
    }

    open fun observe() {
        // Loads only when no rows are held yet, so a recreated view shows the existing list
        // without reloading.
        mVM.refreshData(false)
        mVM.isLoading.observe(viewLifecycleOwner) {
            if (!it)
                // Runs whenever loading ends, whether it succeeded or failed, so the load-more
                // spinner always stops.
                mAdapter.loadMoreModule.loadMoreComplete()
        }
        mVM.data.observe(viewLifecycleOwner) { d ->
            mAdapter.setList(d)
        }
        // A page already held when observing starts is part of the list that data replays.
        val replayedPage = mVM.addData.value
        mVM.addData.observe(viewLifecycleOwner) {
            // The check is by identity, so any later page, being a new list object, is appended.
            if (it !== replayedPage)
                mAdapter.addData(it)
        }
        mVM.hasMore.observe(viewLifecycleOwner) { has ->
            mAdapter.loadMoreModule.isEnableLoadMore = has
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not outlive the fragment's view.
        mVB = null
    }

    companion object {
        /**
         * These values match the page indices that ZskActivity uses as keys in btns.
         */
        const val TYPE_YAK = 0
        const val TYPE_ALK = 1
        const val TYPE_HXWXP = 2
        const val TYPE_CZFA = 3
        const val TYPE_FLFG = 4
        const val TYPE_JCZS = 5
        const val KEY_TYPE = "KEY_TYPE"

        fun newInstance(type: Int): HxwxpFragment {
            return HxwxpFragment()
        }
    }
}
