/*
 * Shows one month's duty roster as a two-pane scrolling table and lets the user regenerate it or
 * edit single cells. The activity asks SchedulingViewModel for the roster of the month picked in
 * the title date menu. It observes three LiveData streams (roster, editable operators, submit
 * result) and rebuilds table rows from the roster's map-shaped rows, which are keyed by position
 * id. Entering edit mode requests the operator list for the same month; while it is on, a cell tap
 * opens a picker whose chosen ids, with an action word appended, go to viewModel.submit, and a
 * successful submit reloads the roster. The back key and toolbar arrow leave edit mode before they
 * close the screen.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.SelectPersonPopupView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Operator
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.TableData
import com.vincent.abcl.library_core.entity.Worker
import com.vincent.abcl.library_core.http.ResponseBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_scheduling.*
import java.util.Calendar

class SchedulingActivity : CoreBaseActivity() {
    /**
     * Decides whether cell taps do anything and whether back leaves edit mode or closes the
     * screen.
     */
    var isEditMode = false
    /**
     * True selects this month and false the next; getDate reads it, so every query follows it.
     */
    var isCurrent = true
    /**
     * Read only by the scroll listener, together with isLastPos, when a scroll stops to pick the
     * footer state.
     */
    private var isExitNextPage = false
    private lateinit var mAdapter: SimpleScrollTableAdapter
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scheduling
    }

    val viewModel: SchedulingViewModel by viewModels()
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0);
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        // In edit mode the arrow only leaves edit mode; otherwise it closes the activity.
        title_toolbar.setNavigationOnClickListener {
            when {
                isEditMode -> {
                    changeEditMode(false)
                }
                else -> {
                    finish()
                }
            }
        }
        // Acts only once the roster loaded successfully and has both rows and positions. Items 2
        // and 3 both regenerate the shown month, item 3 with the extra true flag; item 4 enters
        // edit mode; any other position does nothing.
        floating_button.setMOnFabItemClickListener { _, position ->
            if (viewModel.mDutyData.value!!.status != Status.SUCCESS) {
                EasyToast.getDEFAULT().show("数据初始化，请稍候再试")
                return@setMOnFabItemClickListener
            }
            if (viewModel.mDutyData.value?.data?.tableData.isNullOrEmpty() || viewModel.mDutyData.value?.data?.positionList.isNullOrEmpty()) {
                EasyToast.getDEFAULT().show("值班数据有误,无法操作")
                return@setMOnFabItemClickListener
            }
            when (position) {
                2 -> {
                    viewModel.schedulingDutyOperator(getDate())
                }
                3 -> {
                    viewModel.schedulingDutyOperator(getDate(), true)
                }
                4 -> {
                    changeEditMode(true)
                }

            }
        }
        // x is the column index into positionList and y the row index into tableData, so the
        // handler reads the raw row map at that position's id. Taps do nothing outside edit mode.
        mAdapter = SimpleScrollTableAdapter(scrollTable) { x, y, child ->
            if (isEditMode) {
                val operators = viewModel.getOperators(x)
                if (operators.isEmpty()) {
                    EasyToast.getDEFAULT().show("该岗位无可编辑值班人员")
                } else {
                    val id = viewModel.mDutyData.value!!.data!!.positionList[x].id
                    // The Gson round trip serializes whatever untyped value the map holds and
                    // parses it again as a List of Worker.
                    val persons: List<Worker>? = Gson().fromJson(
                        Gson().toJson(viewModel.mDutyData.value!!.data!!.tableData!![y][id]),
                        object : TypeToken<List<Worker>>() {

                        }.type
                    )
                    val title = viewModel.mDutyData.value!!.data!!.positionList[x].name
                    // An empty cell goes straight to the edit picker after a confirm. A filled
                    // cell offers a choice between deleting and editing people.
                    if (persons.isNullOrEmpty()) {
                        XPopup.Builder(this).asConfirm("提示", "请确认是否需要编辑$title") {
                            editOperator(x, y, child, operators)
                        }
                            .show()
                    } else {
                        // The confirm button ("编辑人员") runs the first lambda, editOperator. The
                        // cancel button ("删除人员") runs the second, the delete picker. False keeps
                        // the cancel button shown.
                        XPopup.Builder(this).asConfirm("请选择",
                            "请选择你需要执行的操作", "删除人员",
                            "编辑人员", {
                                editOperator(x, y, child, operators)
                            }, {
                                XPopup.Builder(this)
                                    .asCustom(
                                        SelectPersonPopupView(this)
                                            .setTitle("请编辑$title 值班人员")
                                            .setData(persons.map {
                                                // The shown label falls back to the worker id when
                                                // realName is null.
                                                it.realName ?: it.id
                                            })
                                            .setSingle(false)
                                            .setConfirmText("删除")
                                            .setListener {
                                                // The picker returns indexes into persons, which are
                                                // mapped to worker ids with "删除" appended last as
                                                // the action. For example, picking indexes 0 and 2
                                                // sends [id0, id2, "删除"].
                                                val operatorData = it.map {
                                                    persons[it].id
                                                }.toMutableList()
                                                operatorData.add("删除")
                                                viewModel.submit(x, y, operatorData, child)
                                            })
                                    .show()
                            }, false).show()
                    }
                }
            }
        }
        // The scroll table takes the two panes' adapters as plain RecyclerView adapters.
        scrollTable.setAdapter(
            mAdapter.leftAdapter as RecyclerView.Adapter<*>,
            mAdapter.rightAdapter as RecyclerView.Adapter<*>
        )
        // One listener watches both panes. It detaches itself from the other pane while one is
        // scrolling.
        scrollTable.rightListView.addOnScrollListener(scrollChangeListener)
        scrollTable.leftListView.addOnScrollListener(scrollChangeListener)

        // Anchors the month menu to title_date, shifted 14dp down and 7dp right after conversion
        // to pixels.
        XPopup.Builder(this).watchView(title_date).run {
            offsetY(EasyDimension.withDIP(14f).toPX().toInt())
                .offsetX(EasyDimension.withDIP(7f).toPX().toInt())
            title_date.setOnClickListener {
                asAttachList(
                    arrayOf("本月", "下月"),
                    null
                ) { position, _ ->
                    if (isCurrent && position == 1 || !isCurrent && position == 0) {
                        isCurrent = !isCurrent
                        viewModel.queryDuty(getDate())
                    }
                }.show()
            }
        }


    }

    /**
     * Labels come from a fresh getOperators(x), while the chosen indexes are mapped through the
     * operators argument. The callers pass the list from the same getOperators(x), so both are
     * assumed to share one order.
     */
    fun editOperator(x: Int, y: Int, child: Int, operators: List<Operator>) {
        val operatorName = viewModel.getOperators(x).map {
            it.userName ?: "无名称"
        }
        // A limit of exactly 1 makes the picker single choice; any other value allows several
        // people.
        val limit = viewModel.getLimit(x, y)
        val title = viewModel.mDutyData.value!!.data!!.positionList[x].name
        XPopup.Builder(this)
            .asCustom(
                SelectPersonPopupView(this)
                    .setTitle("请编辑$title 值班人员")
                    .setData(operatorName)
                    .setSingle(limit == 1)
                    .setListener {
                        // Chosen indexes become userIds with "修改" appended as the action. For
                        // example, choosing operator 1 sends [userId1, "修改"].
                        val operatorData = it.map {
                            operators[it].userId
                        }.toMutableList()
                        operatorData.add("修改")
                        viewModel.submit(x, y, operatorData, child)
                    })
            .show()
    }

    /**
     * Returns early when the state is unchanged, so the operator list is not requested twice.
     * Entering edit mode hides the month menu and the FAB so the month cannot change mid-edit. The
     * flag is set last.
     */
    private fun changeEditMode(isOpen: Boolean) {
        if (isOpen == isEditMode) {
            return
        }
        if (isOpen) {
            title_name.text = "编辑排班"
            title_date.visibility = View.GONE
            floating_button.visibility = View.GONE
            viewModel.getDutyOperator(getDate())
        } else {
            title_name.text = "值排班"
            title_date.visibility = View.VISIBLE
            floating_button.visibility = View.VISIBLE
        }
        isEditMode = isOpen
    }

    /**
     * One loading popup is shared by all three observers and is built on first use.
     */
    private val loading by lazy {
        XPopup.Builder(this).asLoading("请稍候")
    }

    override fun initData() {
        super.initData()
        // The query starts before the observers attach. LiveData hands the latest value to a new
        // active observer, so the result still arrives.
        viewModel.queryDuty(getDate())
        // These observers are tied to the activity's lifecycle and are removed when it is
        // destroyed.
        viewModel.mDutyData.observe(this) {
            when (it.status) {
                // msg may hold a raw JSON error body. The code reads its msg field through
                // ResponseBean and falls back to the raw text if parsing throws.
                Status.FAILED -> {
                    loading.dismiss()
                    try {
                        val result: ResponseBean<*> = Gson().fromJson(
                            it.msg,
                            object : TypeToken<ResponseBean<*>>() {

                            }.type
                        )
                        EasyToast.getDEFAULT().show(result.msg)
                    } catch (e: Exception) {
                        EasyToast.getDEFAULT().show(it.msg)
                    }
                }
                Status.LOADING -> {
                    loading.show()
                }
                else -> {
                    // SUCCESS and any other non-loading status are treated as loaded data.
                    loading.dismiss()
                    val duty = it.data
                    if (duty != null) {
                        // The FAB is hidden when there are no positions, because its actions need
                        // them.
                        if (duty.positionList.isNullOrEmpty()) {
                            floating_button.visibility = View.GONE
                        } else {
                            floating_button.visibility = View.VISIBLE
                        }
                        // A title view for every position each time data arrives; the table's
                        // titles of a reload replace the last ones.
                        duty.positionList.forEach {
                            val textView = TextView(this)
                            textView.gravity = Gravity.CENTER
                            textView.text = it.name
                            scrollTable.addRightTitleView(textView)
                        }

                        val tableData = mutableListOf<TableData>()
                        val dutyTable = duty.tableData
                        if (dutyTable != null) {
                            dutyTable.forEach { map ->
                                val data = TableData(map["date"].toString())
                                data.limit = map["limit"]?.toString()?.toDouble()?.toInt() ?: 1
                                // One cell is added per position, in positionList order, so column
                                // x matches positionList[x], the index the tap handler uses. A
                                // null or empty list gives an empty cell, and a parse failure is
                                // only logged.
                                duty.positionList.forEach { position ->
                                    try {
                                        val persons: List<Worker>? = Gson().fromJson(
                                            Gson().toJson(map[position.id]),
                                            object : TypeToken<List<Worker>>() {

                                            }.type
                                        )
                                        if (persons.isNullOrEmpty()) {
                                            data.tableList.add(mutableListOf())
                                        } else {
                                            data.tableList.add(persons.toMutableList())
                                        }

                                    } catch (e: Exception) {
                                        EasyLog.getDEFAULT().e("position $position map $map", e)
                                    }

                                }
                                tableData.add(data)
                            }
                            // The rows built above become the adapter's data.
                            mAdapter.setData(tableData)
                        } else {
                            EasyToast.getDEFAULT().show("服务器数据有误")
                        }
                    } else {
                        EasyToast.getDEFAULT().show("服务器数据有误")
                    }

                }
            }
        }
        // The loader is shown and dismissed only in edit mode. A SUCCESS with null data shows a
        // toast and drops back out of edit mode.
        viewModel.mDutyEditData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (isEditMode) {
                        loading.dismiss()
                    }
                    if (it.data == null) {
                        EasyToast.getDEFAULT().show("服务端数据返回有误")
                        changeEditMode(false)
                    }
                }
                Status.FAILED -> {
                    if (isEditMode) {
                        loading.dismiss()
                    }
                }
                Status.LOADING -> {
                    if (isEditMode) {
                        loading.show()
                    }
                }
            }
        }

        // Success does not dismiss the loader. The reload it starts goes through LOADING, and the
        // roster observer dismisses the loader when that reload finishes.
        viewModel.mSubmitData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.queryDuty(getDate())
                    EasyToast.getDEFAULT().show("操作成功")
                }
                Status.FAILED -> {
                    loading.dismiss()
                    EasyToast.getDEFAULT().show(it.msg)
                }
                Status.LOADING -> {
                    loading.show()
                }
            }
        }
    }

    // First day of the current or the next month, as yyyy-MM-01
    fun getDate(): String {
        // Calendar.MONTH counts from zero, hence +1 for this month and +2 for next. In December
        // with isCurrent false, 11 + 2 = 14 wraps to 2 and the year goes up by one, giving year+1,
        // "02", and day 01.
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month =
            if (isCurrent) {
                calendar.get(Calendar.MONTH) + 1
            } else {
                calendar.get(Calendar.MONTH) + 2

            }
        if (month > 12) {
            month -= 12
            year += 1
        }
        // Single-digit months get a leading zero, so 3 becomes "03".
        return "${year}-${if (month < 10) "0${month}" else month}-01"
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back in edit mode is consumed here and only leaves edit mode.
        if (keyCode == KeyEvent.KEYCODE_BACK && isEditMode) {
            changeEditMode(false)
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Tracks whether the last visible item is within three of the end (isLastPos) or at the very
     * end (isRealLastPos).
     */
    private val scrollChangeListener = object : RecyclerView.OnScrollListener() {


        var visibleItemCount = 0
        var total = 0
        var firstVisiblesItems = 0
        var isLastPos = false
        var isRealLastPos = false
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            // Example: 10 visible children, first visible 88 and total 100 give 98. Since 98 > 97,
            // isLastPos is true, and since 98 < 100, isRealLastPos is false.
            visibleItemCount = recyclerView.layoutManager!!.childCount
            total = recyclerView.layoutManager!!.itemCount
            if (layoutManager is StaggeredGridLayoutManager) {
                val firstVisiblePositionsArray =
                    layoutManager.findFirstVisibleItemPositions(null)
                // For a staggered grid, the smaller of the first two span positions is used as the
                // first visible item.
                firstVisiblesItems = Math.min(
                    firstVisiblePositionsArray[0],
                    firstVisiblePositionsArray[1]
                )
            } else {
                firstVisiblesItems =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
            isLastPos = visibleItemCount + firstVisiblesItems > total - 3
            isRealLastPos = visibleItemCount + firstVisiblesItems >= total
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any state change on one pane removes the listener from the other pane. This keeps
            // that pane's callbacks from feeding into the same shared counters while this one
            // moves.
            if (recyclerView.id == R.id.rv_left) {
                scrollTable.rightListView.removeOnScrollListener(this)
            } else {
                scrollTable.leftListView.removeOnScrollListener(this)
            }
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {

                    // When a scroll stops, the footer state is picked, and then the listener is
                    // attached to the other pane again.
                    if (isLastPos && isExitNextPage) {
                        mAdapter.setFootState(5)
                    } else {
                        mAdapter.setFootState(10)
                    }
                    if (recyclerView.id == R.id.rv_left) {
                        scrollTable.rightListView.addOnScrollListener(this)
                    } else {
                        scrollTable.leftListView.addOnScrollListener(this)
                    }
                }
                else -> {
                    if (recyclerView.id == R.id.rv_left) {
                        scrollTable.rightListView.removeOnScrollListener(this)
                    } else {
                        scrollTable.leftListView.removeOnScrollListener(this)
                    }
                }
            }
        }
    }

}
