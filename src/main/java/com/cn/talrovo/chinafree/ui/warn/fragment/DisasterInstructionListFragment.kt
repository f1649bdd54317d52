/*
 * Shows the task instructions for one case in a filterable list with pull-to-refresh. The case id
 * from the arguments is passed to CaseDetailsViewModel.queryZqxx. When the first case record
 * arrives, the fragment keeps it and builds a one-sentence case summary. It then fills the list
 * from the record's embedded instructions, or fetches them, and rebuilds the filter spinner with
 * per-status counts. The spinner position is kept in selectIndex and reused by pull-to-refresh and
 * by type 1 task events from RxBus, which all refetch for the stored record and are skipped until
 * it has loaded.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.event.TaskEvent
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.ui.warn.TaskDetailsActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.TaskInstruction
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class DisasterInstructionListFragment : CoreBaseFragment() {

    private var policeId: String? = null

    companion object {
        /**
         * Both ids travel in the fragment arguments, and onCreate reads them back. A missing id
         * falls back to an empty string.
         */
        fun newInstance(zqid: String, cjId: String): DisasterInstructionListFragment =
            DisasterInstructionListFragment().apply {
                this.arguments = Bundle().apply {
                    putString("PoliceId", zqid)
                    putString("cjId", cjId)
                }
            }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_disaster_order_list
    }

    private lateinit var cjId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        // These three labels carry no counts. setSpinnerAdapter later replaces them, and only that
        // call installs the selection listener, so picking a filter before the case record loads
        // triggers no fetch.
        val typeList: MutableList<String> = ArrayList()
        typeList.add("全部指令")
        typeList.add("待签收")
        typeList.add("已签收")

        val typeAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.item_simple_spinner, typeList)
        typeAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        val spinnerType = requireView().findViewById<Spinner>(R.id.spinner_type)
        spinnerType.adapter = typeAdapter

        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mItemAdapter
        mItemAdapter.setEmptyView(EmptyView(requireContext()))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            Color.rgb(47, 223, 189)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            // Pull-to-refresh does nothing until the first case record has loaded, and in that
            // case it only clears the refreshing indicator.
            if (!this::mCJXXData.isInitialized) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                return@setOnRefreshListener
            }

            // Refetches with the current filter position but leaves the spinner counts as they
            // were.
            viewModel.getInstructionList(selectIndex, mCJXXData.id) {
                mItemAdapter.setNewData(it?.toMutableList())
            }
        }
    }


    lateinit var viewModel: CaseDetailsViewModel
    override fun initData() {
        super.initData()

        // The view model is created here rather than in onCreate, which is why onRefreshData
        // checks isInitialized before using it.
        viewModel = CaseDetailsViewModel()
        viewModel.queryZqxx(cjId)

        // observeForever is not tied to the view lifecycle, so the callback reads the nullable
        // view and skips the update once the view is destroyed.
        viewModel.mRequestEnd.observeForever {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.let {
                it.isRefreshing = false
            }
        }
        viewModel.mCjXxData.observeForever {
            // Only the first record is used; an empty list is ignored.
            it.firstOrNull()?.let {
                mCJXXData = it
                // zqInfo joins the record fields into one summary sentence. Each optional clause
                // is dropped when its field is empty or not positive, and a code missing from a
                // Constant map adds an empty string. For example, rybks = 0 drops the
                // trapped-person clause, while rslc = -1 still adds the floor clause because only
                // zero is excluded. The sentence is passed to TaskDetailsActivity when a row is
                // clicked.
                zqInfo = it.bjsj + "，" +
                        (if (it.bjfsdm.isNullOrEmpty()) "" else Constant.BJFS[it.bjfsdm] ?: "") +
                        (if (it.bjr.isNullOrEmpty()) "" else it.bjr) +
                        "称：" + "在" + it.sfdz + "发生" +
                        (if (it.ajlx.isEmpty()) "" else Constant.JQLX[it.ajlx] ?: "") + "，" +
                        (if (it.jzjglxdm.isEmpty()) "" else "建筑结构为" + (Constant.JZJG[it.jzjglxdm] ?: "") + "，") +
                        (if (it.czdxmc.isNullOrEmpty()) "" else "处置对象为" + it.czdxmc + "，") +
                        (if (it.rybks > 0) "人员被困数" + it.rybks + "人，" else "") + " " +
                        (if (it.rslc != 0) "燃烧楼层为" + it.rslc + "楼，" else "") +
                        (if (it.rsmj > 0) "燃烧面积为" + it.rsmj + "㎡，" else "") +
                        (if (it.ywqkbh.isEmpty()) "" else "现场" + (Constant.YWQK[it.ywqkbh] ?: "") + "，") + "主管机构为" + viewModel.userEntity.dept_name + "。"
                // With no embedded list, the instructions are fetched with filter 0, and the
                // spinner counts come from that result.
                if (it.taskInstructionList == null) {
                    viewModel.getInstructionList(0, it.id) {
                        mItemAdapter.setNewData(it?.toMutableList())
                        setSpinnerAdapter(it)
                    }
                } else {
                    // An empty embedded list leaves the adapter's previous rows in place. The
                    // spinner is still rebuilt and then shows zero counts.
                    if (it.taskInstructionList.isNotEmpty()) {
                        mItemAdapter.setNewData(it.taskInstructionList.toMutableList())
                    }
                    setSpinnerAdapter(it.taskInstructionList?.toMutableList())
                }
            }
        }

        viewModel?.run {
            // The subscription is handed to the view model's add. Only events whose task
            // serializes to JSON with type 1 trigger a refetch. That refetch uses the current
            // filter, so the rebuilt counts describe the filtered result.
            add(
                RxBus.toObservable(TaskEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (!this@DisasterInstructionListFragment::mCJXXData.isInitialized) return@subscribe
                        val jsonObject = JSONObject(it.task.toString())
                        if (jsonObject.optInt("type") != 1) return@subscribe
                        viewModel.getInstructionList(selectIndex, mCJXXData.id) {
                            mItemAdapter.setNewData(it?.toMutableList())
                            setSpinnerAdapter(it)
                        }
                    }
            )
        }

    }

    /**
     * Holds the first case record, and every use of it checks isInitialized first.
     */
    lateinit var mCJXXData: CJXXData
    lateinit var zqInfo: String
    /**
     * Built lazily so initView can attach it. Each row shows the title, content and deadline on
     * three lines, and its status labels depend on item.status.
     */
    private val mItemAdapter by lazy {
        object :
            BaseQuickAdapter<TaskInstruction, BaseViewHolder>(R.layout.item_instruction_list_layout) {
            override fun convert(helper: BaseViewHolder, item: TaskInstruction) {
                helper.setText(
                    com.cn.talrovo.chinafree.yyjc.R.id.tv_info, "${item.title}\n" +
                            "${item.content}\n" +
                            "${item.deadline}"
                )

                // With this BaseViewHolder, setGone(id, true) hides the view. Any status other
                // than 1 shows only the signed label, while status 1 shows only the sign-for
                // button.
                if (item.status != 1) {
                    helper.setGone(R.id.tv_status_signed, false)
                    helper.setGone(R.id.tv_status_sign_for, true)
                } else {
                    helper.setGone(R.id.tv_status_signed, true)
                    helper.setGone(R.id.tv_status_sign_for, false)
                    helper.getView<View>(R.id.tv_status_sign_for).setOnClickListener {
                        // After receiverInstruction succeeds, the item is set to status 2 in
                        // place. A repeated tap on the same bound item then returns early, and the
                        // labels switch without rebinding the row.
                        if (item.status == 2) return@setOnClickListener
                        viewModel.receiverInstruction(item.id, item.title) {
                            item.status = 2
                            helper.setGone(R.id.tv_status_signed, false)
                            helper.setGone(R.id.tv_status_sign_for, true)
                        }
                    }
                }

                // zqInfo is already set here, because rows are only added after the case record
                // observer has built it.
                helper.itemView.setOnClickListener {
                    TaskDetailsActivity.start(
                        item.id,
                        item.type,
                        requireActivity(), zqInfo
                    )
                }
            }
        }
    }


    /**
     * Counts statuses over the given list. Status 1 items go to the second entry and every other
     * status to the third, while the first entry shows the list size. A null or empty list gives
     * three zeros. For example, statuses [1, 2, 1] give 3, 2 and 1.
     */
    private fun setSpinnerAdapter(list: List<TaskInstruction>?) {
        val typeList: MutableList<String> = java.util.ArrayList()

        var count = 0
        var take = 0
        var noTake = 0
        if (list?.isNotEmpty() == true) {
            list.size.let { index ->
                count = index
                for (x in 0 until index) {
                    if (list[x]?.status == 1) noTake += 1 else take += 1
                }
            }
        }
        typeList.add("全部指令（$count）")
        typeList.add("待签收（$noTake）")
        typeList.add("已签收（$take）")

        val typeAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.item_simple_spinner, typeList)
        typeAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        val spinnerType = requireView().findViewById<Spinner>(R.id.spinner_type)
        // Each call replaces the adapter and sets the selection listener again.
        spinnerType.adapter = typeAdapter
        requireView().findViewById<Spinner>(R.id.spinner_type)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position is stored before the guard, so later refreshes and task events use
                // it even if the record has not loaded yet. The position is passed straight to
                // getInstructionList as its filter.
                selectIndex = position
                if (!this@DisasterInstructionListFragment::mCJXXData.isInitialized) return
                viewModel.getInstructionList(position, mCJXXData.id) {
                    mItemAdapter.setNewData(it?.toMutableList())
                }
            }
        }
    }

    /**
     * The last spinner position chosen, 0 until another filter is picked.
     */
    var selectIndex = 0

    /**
     * May be called before initData has run. In that case it waits 500 ms on RxJava's computation
     * scheduler and relies on viewModel having been created by then.
     */
    fun onRefreshData() {
        if (::viewModel.isInitialized) {
            viewModel.queryZqxx(cjId)
        } else {
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribe {
                viewModel.queryZqxx(cjId)
            }
        }
    }


}
