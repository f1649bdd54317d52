/*
 * Shows a filterable, paged list of shift-handover records: a spinner picks the status filter, two
 * date fields bound the range, and pull-to-refresh or paging fetches pages through the view model.
 * Every request goes through getJjbList with the current status code, the type argument, a page
 * number and the two date texts. Results come back as LiveData, where page 1 replaces the list and
 * later pages are appended. Tapping a record opens the edit screen, and a matching result code
 * from it triggers a reload.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.JjbInfo
import com.vincent.abcl.library_core.entity.PageEntity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.json.JSONObject

class HandoverFragment : CoreBaseFragment() {

    /**
     * Created in initData, not in a constructor; the adapter's confirm action and the load-more
     * listener both read it, so neither may run before initData.
     */
    lateinit var viewModel: HandoverViewModel
    private lateinit var type: String
    private var mPageData: PageEntity<JjbInfo>? = null
    /**
     * Status code sent with each request; the initial 1 matches spinner position 0, whose first
     * selection callback is skipped.
     */
    private var typeZt: Int = 1
    /**
     * Spinner fires onItemSelected once when its adapter is attached; this flag swallows that
     * first call so it doesn't add a second request to the one initData starts.
     */
    private var isFirst = false
    private val mAdapter: HandoverAdapter by lazy { HandoverAdapter(this) }


    companion object {

        /**
         * The type string travels in the arguments bundle and is read back in onCreate, with "" if
         * absent.
         */
        fun newInstance(type: String): HandoverFragment {
            val args = Bundle()
            val fragment = HandoverFragment()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_handover
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("type") ?: ""

    }

    override fun initView() {

        val mData = ArrayList<String>()
        mData.add("待确认")
        mData.add("草稿")
        mData.add("已确认")
        val adapter =
            ArrayAdapter(requireContext(), R.layout.item_simple_spinner, mData)
        adapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = adapter
        requireView().findViewById<Spinner>(R.id.spinner_type)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                //首次加载
                if (!isFirst) {
                    isFirst = true
                    return
                }

                // Spinner positions don't map in order: position 0 sends 1, position 1 sends 0,
                // position 2 sends 2.
                when (i) {
                    0 -> typeZt = 1
                    1 -> typeZt = 0
                    2 -> typeZt = 2
                }
                onRefreshData()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).setOnClickListener {
            setSelectDate(requireView().findViewById<RadiusTextView>(R.id.rtv_time_start))
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).setOnClickListener {
            setSelectDate(requireView().findViewById<RadiusTextView>(R.id.rtv_time_end))
        }

        //历史交接班
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // Asks for the page after the last one received, or page 1 before any data has
            // arrived; the date texts are passed as they stand, empty if unset.
            viewModel.getJjbList(
                typeZt,
                type,
                if (mPageData == null) 1 else mPageData!!.current + 1,
                requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text as String,
                requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).text as String
            )
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var jjbInfo = adapter.getItem(position) as JjbInfo
            // The record is serialised with Gson into a JSON string and sent as "data" with
            // intentFlag 1; request code 768 is checked in onActivityResult.
            var jsonObj = JSONObject(Gson().toJson(jjbInfo))
            var intent = Intent(requireContext(), AddHandoverActivity::class.java)
            intent.putExtra("intentFlag", 1)
            intent.putExtra("data", jsonObj.toString())
            startActivityForResult(intent, 768)

        }

    }

    override fun initData() {
        super.initData()
        // Must come before loadMoreToLoading, because the load-more listener dereferences
        // viewModel.
        viewModel = HandoverViewModel()
        mAdapter.loadMoreModule?.loadMoreToLoading()
        // Observers are tied to the fragment's lifecycle, so requireView() in the callbacks only
        // runs while the view exists; a page whose view was destroyed gets the latest list back.
        viewModel.mJjbInfoList.observe(this, object : Observer<PageEntity<JjbInfo>> {
            override fun onChanged(it: PageEntity<JjbInfo>) {
                // Kept so that the next load-more can ask for current + 1.
                mPageData = it
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
                    ?.setRefreshing(false)
                // An empty page clears the list and turns load-more off; the empty view is only
                // reset when the server's total is also zero or less.
                if (it.data == null || it.data!!.isEmpty()) {
                    mAdapter.setNewData(ArrayList())
                    if (it.total <= 0) mAdapter.setEmptyView(EmptyView(requireContext()))
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                } else {
                    if (it.current == 1) mAdapter.setNewData(it.data!!.toMutableList())
                    else mAdapter.addData(it.data!!.toMutableList())
                    // More pages exist while the rows fetched so far fall short of the total: with
                    // size 10 and total 25, page 2 gives 20 < 25 (enabled), and page 3 gives 30 <
                    // 25 (disabled).
                    mAdapter.loadMoreModule?.isEnableLoadMore = it.current * it.size < it.total
                    mAdapter.loadMoreModule?.loadMoreComplete()
                }
            }
        })
        viewModel.mRequestEnd.observe(this, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(false)
            // A second value of -1 marks a failed request, which puts the load-more footer into
            // its failed state; other values only stop the refresh spinner.
            if (it.second == -1) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(Color.rgb(47, 223, 189))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setOnRefreshListener { this.onRefreshData() }

    }

    private fun setSelectDate(selectDate: RadiusTextView) {
        // Builds a date one year ahead, which is passed to the picker together with the current
        // date.
        val second = Date()
        second.year = second.year + 1

        PickUtil.selectDate(activity, second, Date(), false, object : PickUtil.OnSelectTime {
            override fun selectTime(date: Date?) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                selectDate.text = dateFormat.format(date)
                // A pick reloads only once a start date is set, so choosing just an end date waits
                // until a start date is also chosen.
                if (requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text.toString().isNotEmpty()) {
                    onRefreshData()
                }
            }

        })
    }

    /**
     * 刷新选择日期
     */
    fun onRefreshData() {
        var start = requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text.toString()
        var end = requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).text.toString()
        if (start.isEmpty()) start = ""
        if (end.isEmpty()) end = ""
        // Only when both dates are set is their order checked; if compareTime rejects the pair, a
        // toast is shown and no request is made.
        if (start.isNotEmpty() && end.isNotEmpty() && !DateUtils.compareTime(
                start,
                end,
                DateUtils.yyyyMMdd
            )
        ) {
            EasyToast.DEFAULT.show("开始日期不能晚于结束日期")
            return
        }
        // Always asks for page 1, so the observer replaces the list instead of appending to it.
        viewModel.getJjbList(
            typeZt,
            type,
            1,
            start,
            end
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the edit screen opened from a list item (request 768) returns result
        // code 769.
        if (769 == resultCode) {
            if (768 == requestCode) {
                onRefreshData()
            }
        }
    }
}
