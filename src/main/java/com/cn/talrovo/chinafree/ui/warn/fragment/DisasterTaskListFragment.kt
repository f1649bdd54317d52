/*
 * Shows the task instructions of one incident as a list that can be filtered by status, refreshed
 * by pulling down and extended page by page. The incident id from the arguments starts a query in
 * CaseDetailsViewModel. The first record it returns is stored in mCJXXData, turned into the zqInfo
 * summary, and either supplies the list directly or triggers a fetch of page one. Pull refresh, a
 * spinner change, load more and a TaskEvent of type 0 all call getTaskList with selectIndex, the
 * record id and a page, and each callback stores the page it was given. Most of these paths do
 * nothing until mCJXXData has been set.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.event.TaskEvent
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.ui.warn.TaskDetailsActivity
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.TaskInstruction
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Arguments are read in onCreate, and a missing key becomes an empty string, so cjId is only
 * meaningful when the fragment is built through newInstance.
 */
class DisasterTaskListFragment : CoreBaseFragment() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_disaster_task_list
    private var policeId: String = ""
    /**
     * Holds the incident id. It is passed to queryZqxx and sent to the detail screen as the "zqid"
     * extra.
     */
    private lateinit var cjId: String

    companion object {
        /**
         * The keys written here, "PoliceId" and "cjId", are the exact keys that onCreate reads
         * back.
         */
        fun newInstance(zqid: String, cjId: String): DisasterTaskListFragment {
            val fragment = DisasterTaskListFragment()
            val args = Bundle()
            args.putString("PoliceId", zqid)
            args.putString("cjId", cjId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    //adapter
    private val mItemAdapter by lazy {
        // The adapter is created lazily on its first use in initView. LoadMoreModule supplies the
        // loadMoreModule that the paging code switches on and off.
        object :
            BaseQuickAdapter<TaskInstruction, BaseViewHolder>(R.layout.item_task_list_layout),
            LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: TaskInstruction) {
                // The row text is the title, then the content on its own line only when it is
                // non-empty, then the deadline converted by DateUtils. An empty content therefore
                // gives two lines instead of three.
                val sb = StringBuilder()
                sb.append(item.title).appendln()
                item.content?.takeIf { it.isNotEmpty() }
                    ?.let { sb.append(item.content).appendln() }
                sb.append(DateUtils.getGTM2BJFormat(item.deadline))
                helper.setText(R.id.tv_info, sb.toString())
                //状态（1：未开始 2：进行中 3：已完成）
                if (item.status == 1) {
                    helper.getView<TextView>(R.id.tv_status).gravity = Gravity.TOP
                    helper.setText(R.id.tv_status, "未开始")
                    helper.setTextColorRes(R.id.tv_status, R.color.main_color)
                    helper.setGone(R.id.rtv_status_deal, false)
                    helper.setText(R.id.rtv_status_deal, "开始处置")
                } else if (item.status == 2) {
                    helper.getView<TextView>(R.id.tv_status).gravity = Gravity.TOP
                    helper.setText(R.id.tv_status, "进行中")
                    helper.setTextColorRes(R.id.tv_status, R.color.org_bg_select)
                    helper.setGone(R.id.rtv_status_deal, false)
                    helper.setText(R.id.rtv_status_deal, "处置完毕")
                } else {
                    // Any status other than 1 or 2, not just 3, is drawn as finished, and the
                    // action button is hidden.
                    helper.getView<TextView>(R.id.tv_status).gravity = Gravity.CENTER
                    helper.setText(R.id.tv_status, "已完成")
                    helper.setTextColorRes(R.id.tv_status, R.color.text_666)
                    helper.setGone(R.id.rtv_status_deal, true)
                }
                //点击状态 修改状态
                helper.getView<View>(R.id.rtv_status_deal).setOnClickListener {
                    // The next status is one step forward. A click at 1 sends "2", and a click at
                    // any other status sends "3". The button is only visible for statuses 1 and 2.
                    val status = when (item.status) {
                        1 -> 2
                        else -> 3
                    }
                    viewModel.setTaskStatus(item.id, item.title, status.toString()) {
                        // The item and row are changed only in the success callback, so the row
                        // keeps its old state if the request does not call back. The row views are
                        // updated directly only while the holder still shows this item; otherwise
                        // the next bind draws the new state.
                        item.status = status
                        // Subtracting the header count turns the holder position into a data
                        // index. For example, a recycled holder at position 4 that now shows
                        // another item no longer matches this item's index, so the views are left
                        // for the next bind.
                        if (helper.adapterPosition - headerLayoutCount != data.indexOf(item)) return@setTaskStatus
                        if (item.status == 1) {
                            helper.getView<TextView>(R.id.tv_status).gravity = Gravity.TOP
                            helper.setText(R.id.tv_status, "未开始")
                            helper.setTextColorRes(R.id.tv_status, R.color.main_color)
                            helper.setGone(R.id.rtv_status_deal, false)
                            helper.setText(R.id.rtv_status_deal, "开始处置")
                        } else if (item.status == 2) {
                            helper.getView<TextView>(R.id.tv_status).gravity = Gravity.TOP
                            helper.setText(R.id.tv_status, "进行中")
                            helper.setTextColorRes(R.id.tv_status, R.color.org_bg_select)
                            helper.setGone(R.id.rtv_status_deal, false)
                            helper.setText(R.id.rtv_status_deal, "处置完毕")
                        } else {
                            helper.getView<TextView>(R.id.tv_status).gravity = Gravity.CENTER
                            helper.setText(R.id.tv_status, "已完成")
                            helper.setTextColorRes(R.id.tv_status, R.color.text_666)
                            helper.setGone(R.id.rtv_status_deal, true)
                        }
                    }
                }
                // The detail screen is started through the host activity with request code 99, so
                // the result goes to the activity's onActivityResult rather than to this fragment.
                // zqInfo is set in the same observer as mCJXXData.
                helper.itemView.setOnClickListener {
                    if (mCJXXData != null) {
                        requireActivity().startActivityForResult(Intent(context, TaskDetailsActivity::class.java)
                            .putExtra("id", item.id)
                            .putExtra("type", item.type)
                            .putExtra("details", zqInfo)
                            .putExtra("xzqhmc", mCJXXData.xzqhmc ?: "")
                            .putExtra("ajlxmc", mCJXXData.ajlxmc ?: "")
                            .putExtra("ajdj", Constant.ZQDJ[mCJXXData.ajdjbh] ?: "")
                            .putExtra("ajlxmc", mCJXXData.ajlxmc ?: "")
                            .putExtra("zqid", cjId), 99)
                    }
                }
            }
        }
    }

    //初始化view
    override fun initView() {
        //初始化tab
        val spr = listOf(
            "全部任务",
            "未开始",
            "进行中",
            "已完成"
        )
        // These first labels carry no counts; setSpinnerAdapter later replaces them. The spinner
        // position becomes selectIndex, so the label order here is the order that getTaskList
        // receives.
        val tabAdapter = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, spr)
        tabAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = tabAdapter
        //recycleview
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mItemAdapter
        //空界面
        mItemAdapter.setEmptyView(EmptyView(requireContext()))
        //下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).apply {
            // Besides the colour, the listener below reloads page 1 with the current filter. The
            // refresh indicator is cleared by the mRequestEnd observer.
            setColorSchemeColors(Color.rgb(47, 223, 189))
        }.setOnRefreshListener {
            if (!this::mCJXXData.isInitialized) {
                return@setOnRefreshListener
            }
            page = 1
            viewModel.getTaskList(
                selectIndex,
                mCJXXData.id,
                page
            ) {
                page = it?.current ?: 1
                // A null response or null data clears the list and turns load more off.
                val dataList = it?.data?.toMutableList()
                mItemAdapter.setNewData(dataList)
                // Load more stays on while the pages fetched so far do not reach the total. For
                // example, current 2, size 10 and total 25 gives 20 < 25, so it stays on; at
                // current 3, 30 is not below 25, so it turns off.
                mItemAdapter.loadMoreModule?.isEnableLoadMore = it != null && it.current * it.size < it.total
            }
        }
        //加载
        mItemAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mItemAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The request asks for page + 1, but page only moves when the callback stores it. A
            // null response resets page to 1.
            viewModel.getTaskList(
                selectIndex,
                mCJXXData.id,
                page + 1
            ) {
                page = it?.current ?: 1
                // A null or empty page turns load more off without calling loadMoreComplete. The
                // failed footer state comes only from mRequestEnd.
                if (it?.data?.isNotEmpty() == true) {
                    mItemAdapter.addData(it.data?.toMutableList()!!)
                    mItemAdapter.loadMoreModule?.isEnableLoadMore =
                        it.current * it.size < it.total
                    mItemAdapter.loadMoreModule?.loadMoreComplete()
                } else {
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = false
                }
            }
        }
    }

    /**
     * This flag is set by the first onItemSelected call and is never reset here, so only that one
     * selection callback over the fragment's life is skipped.
     */
    private var isFirst: Boolean = false
    lateinit var viewModel: CaseDetailsViewModel
    override fun initData() {
        super.initData()
        // The view model is constructed directly, so it belongs to this fragment instance, and the
        // field is only usable after initData.
        viewModel = CaseDetailsViewModel()
        // This starts the incident query; its records are handled by the mCjXxData observer below.
        viewModel.queryZqxx(cjId)
        // These observers follow the view lifecycle, so they are removed when the view is gone.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) { it ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.apply { isRefreshing = false }
            // The refresh indicator is cleared on every value. A second value of -1 additionally
            // puts the load-more footer into its failed state.
            if (it.second == -1) {
                mItemAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        viewModel.mCjXxData.observe(viewLifecycleOwner) {
            // Only the first record of the result is used; an empty list is ignored.
            val item = it.firstOrNull() ?: return@observe
            mCJXXData = item
            // The summary skips each optional part when its source is empty or zero, and looks up
            // codes in the Constant tables, so an unknown code adds nothing to the text.
            zqInfo = ("${item.bjsj}，${if (item.bjfsdm.isNullOrEmpty())"" else Constant.BJFS[item.bjfsdm] ?: ""}${if (item.bjr.isNullOrEmpty())"" else item.bjr}称：")+
                    ("在${item.sfdz}发生${if (item.ajlx.isEmpty()) "" else Constant.JQLX[item.ajlx] ?: ""}")+
                    ("，${if (item.jzjglxdm.isEmpty()) "" else "建筑结构为" + (Constant.JZJG[item.jzjglxdm] ?: "") + "，"}") +
                    ("${if (item.czdxmc.isNullOrEmpty()) "" else "处置对象为" + item.czdxmc + "，"}") +
                    ("${if (item.rybks.toInt() > 0) "人员被困数" + item.rybks + "人，" else ""}") +
                    " " +
                    ("${if (item.rslc != 0) "燃烧楼层为" + item.rslc + "楼，" else ""}") +
                    ("${if (item.rsmj.toInt() > 0) "燃烧面积为" + item.rsmj + "㎡，" else ""}") +
                    ("${if (item.ywqkbh.isEmpty()) "" else "现场" + (Constant.YWQK[item.ywqkbh] ?: "") + "，"}") +
                    ("主管机构为" + viewModel.userEntity.dept_name) + "。"
            // A null embedded list triggers a fetch with index 0, which is the whole list,
            // regardless of selectIndex. A non-null list is shown directly, but an empty one keeps
            // the adapter's previous rows and only resets the spinner counts.
            if (item.taskInstructionList == null) {
                viewModel.getTaskList(0, item.id, page) {
                    page = it?.current ?: 1
                    val dataList = it?.data?.toMutableList()
                    mItemAdapter.setNewData(dataList)
                    //spinner设置
                    setSpinnerAdapter(dataList)
                }
            } else {
                if (item.taskInstructionList!!.isNotEmpty()) {
                    mItemAdapter.setNewData(item.taskInstructionList!!.toMutableList())
                }
                setSpinnerAdapter(item.taskInstructionList?.toMutableList())
            }
        }
        //任务事件刷新列表
        viewModel.add(RxBus.toObservable(TaskEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { taskEvent ->
                if (!this::mCJXXData.isInitialized) {
                    return@Consumer
                }
                // The task payload is parsed from its string form. optInt returns 0 when "type" is
                // missing, so such events also reload page 1.
                val type = JSONObject(taskEvent.task.toString()).optInt("type")
                if (type == 0) {
                    page = 1
                    viewModel.getTaskList(
                        selectIndex,
                        mCJXXData.id,
                        page
                    ) {
                        page = it?.current ?: 1
                        val dataList = it?.data?.toMutableList()
                        mItemAdapter.setNewData(dataList)
                        //spinner设置
                        setSpinnerAdapter(dataList)
                        // The load-more flag is only updated when the response is non-null; a null
                        // response leaves it as it was.
                        it?.apply { mItemAdapter.loadMoreModule?.isEnableLoadMore = current * size < total }
                    }
                }
            }).also { taskEventDisposable = it })
    }

    /**
     * Disposing here stops TaskEvent deliveries from reaching the list after the fragment is
     * destroyed. The same subscription was also handed to viewModel.add.
     */
    override fun onDestroy() {
        taskEventDisposable?.dispose()
        super.onDestroy()
    }

    private var taskEventDisposable: Disposable? = null
    private var selectIndex = 0
    private var page = 1
    lateinit var mCJXXData: CJXXData
    lateinit var zqInfo: String
    /**
     * This is meant to be called from outside the fragment to reload the incident. If initData has
     * not yet created the view model, the query is attempted once after 500 ms, and that delayed
     * call runs on RxJava's computation scheduler because no observeOn is given.
     */
    fun onRefreshData() {
        if (this::viewModel.isInitialized) {
            viewModel.queryZqxx(cjId)
        } else {
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribe {
                viewModel.queryZqxx(cjId)
            }
        }
    }

    /**
     * Counts come only from the list passed in, which may be just one page. The finished count is
     * the remainder, so null entries and unknown statuses count as finished. For example, statuses
     * 1, 2, 2, 3 give all 4, not started 1, in progress 2 and finished 1.
     */
    internal fun setSpinnerAdapter(list: List<TaskInstruction?>?) {
        val spr = mutableListOf("")
        var counts = Triple(0, 0, 0)
        if (!list.isNullOrEmpty()) {
            counts = counts.copy(first = list.size)
            list.forEach { instruction ->
                if (instruction != null && instruction.status == 1) {
                    counts = counts.copy(second = counts.second + 1)
                } else if (instruction != null && instruction.status == 2) {
                    counts = counts.copy(third = counts.third + 1)
                }
            }
        }
        // The placeholder entry created with the list is removed before the four labels are added.
        spr.clear()
        spr.add("全部任务（" + counts.first + "）")
        spr.add("未开始（" + counts.second + "）")
        spr.add("进行中（" + counts.third + "）")
        spr.add("已完成（" + (counts.first - counts.second - counts.third) + "）")
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_simple_spinner,
            spr
        )
        adapter.setDropDownViewResource(R.layout.item_simple_spinner)
        // The current filter is selected again after the new adapter is set.
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = adapter
        // Re-selecting the stored index keeps the current filter visible after the adapter swap.
        requireView().findViewById<Spinner>(R.id.spinner_type).setSelection(selectIndex)
        // A new listener replaces the previous one each time the counts are rebuilt.
        requireView().findViewById<Spinner>(R.id.spinner_type).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                if (!isFirst) {
                    isFirst = true
                    return
                }
                // The choice is stored before the mCJXXData check, so a filter picked before the
                // incident loads is still used by later refreshes.
                selectIndex = position
                if (!this@DisasterTaskListFragment::mCJXXData.isInitialized) return
                page = 1
                // A filter change reloads page 1 but leaves the spinner counts unchanged.
                viewModel.getTaskList(selectIndex, mCJXXData.id, page) {
                    page = it?.current ?: 1
                    val dataList = it?.data?.toMutableList()
                    mItemAdapter.setNewData(dataList)
                    mItemAdapter.loadMoreModule?.isEnableLoadMore =
                        it != null && it.current * it.size < it.total
                }
            }
        }
    }
}
