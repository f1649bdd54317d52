/*
 * Shows the call conversation list in a RecyclerView, with pull-to-refresh, load-more and tap
 * actions. Every load goes through getData, which passes the current pageIndex and keyword to
 * CallConversationListViewModel. The results come back through its listData LiveData, whose
 * observer replaces the rows when pageIndex is 1 and appends them otherwise. pageIndex and keyword
 * are the state these paths share: the clear button and onResume set pageIndex back to 1, and
 * load-more raises it before asking again. Tapping a row opens CallRecordsListActivity for that
 * row's number, and the two call icons start a voice or video call through PnasManager.
 */
package com.talrovo.pnas

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusLinearLayout
import com.vincent.abcl.library_core.base.CoreBaseFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView

class CallConversationListFragment : CoreBaseFragment() {
    /**
     * Page passed to the view model; 1 means the listData observer replaces the rows instead of
     * appending.
     */
    private var pageIndex = 1

    private val mAdapter: ConversationListAdapter by lazy {
        ConversationListAdapter(R.layout.item_callconversation_list)
    }
    /**
     * Search text passed to the view model, where an empty string means no filtering; in this
     * class only the clear button writes it.
     */
    private var keyword = ""

    val viewModel: CallConversationListViewModel by viewModels()
    companion object {
        // Packs index into the fragment's arguments Bundle under the "index" key.
        fun newInstance(index: Int): CallConversationListFragment {
            val fragment = CallConversationListFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_call_conversation_list
    }

    override fun initView() {
        requireView().findViewById<RadiusLinearLayout>(R.id.rrl_search).setOnClickListener {
        }
        // Clearing resets keyword and page, restores the search hint and shows the spinner before
        // reloading, so the reply replaces the old rows.
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            keyword = ""
            pageIndex = 1
            requireView().findViewById<TextView>(R.id.tv_search).text = "点击筛选"
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.let {
                it.isRefreshing = true
            }
            getData()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        // Keeps load-more from firing when the loaded rows do not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        // pageIndex is reset to 1 only by the clear button and onResume, so pull-to-refresh
        // reuses whatever page the last load-more reached.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            pageIndex++
            getData()
        }

        // The spinner is shown at start; onResume triggers the first load and the observers hide
        // it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.main_color)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            getData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            startActivity(Intent(requireContext(), CallRecordsListActivity::class.java)
                .putExtra("number", bean.number))
        }
        // Child clicks fire only for the view ids registered here; the when below calls with false
        // for voice and true for video.
        mAdapter.addChildClickViewIds(R.id.iv_call_voice, R.id.iv_call_video)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            when(view.id){
                R.id.iv_call_voice ->{
                    PnasManager.call(bean.number, false)
                }
                R.id.iv_call_video ->{
                    PnasManager.call(bean.number, true)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Tied to the fragment's lifecycle, so requireView() in these observers runs only while
        // the view exists.
        viewModel.listData.observe(this) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.let {
                it.isRefreshing = false
            }
            // A null or empty result clears the rows and turns load-more off, whatever the page.
            if (it.isNullOrEmpty()){
                mAdapter.setList(ArrayList())
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                // Page 1 replaces the rows; a later page is appended, so at pageIndex 2 its items
                // go after those already shown.
                if (pageIndex == 1)
                    mAdapter.setList(it.toMutableList())
                else
                    mAdapter.addData(it.toMutableList())
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        // A second value of -1 shows the load-more failure footer; any other value only stops the
        // spinner.
        viewModel.mRequestEnd.observe(this) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.let {
                it.isRefreshing = false
            }
            if (it.second == -1)
                mAdapter.loadMoreModule?.loadMoreFail()
        }
    }

    /**
     * 更新数据
     *
     */
    private fun getData() {
        viewModel.getCallRecordsList(pageIndex, keyword)
    }

    //可见变化刷新
    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume so calls made on the detail screen appear when
        // returning.
        pageIndex = 1
        getData()
    }
}
