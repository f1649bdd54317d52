/*
 * Shows a paged, filterable list of equipment vehicles and lets the user change a vehicle's daily
 * state from a bottom list. The search popup, clear button, keyboard search, pull-to-refresh and
 * load-more each set pageIndex and then call refreshData, which asks the view model for that page.
 * The results come back through LiveData observers in initData. These observers append the page,
 * or clear the list first when pageIndex is 1, and put an updated vehicle back in its old row. The
 * shared filter fields and pageIndex must be set before refreshData runs, because the query reads
 * them at call time.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.CarSearchPopupView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.LayerAttributes
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_rescue_station.*
import kotlinx.android.synthetic.main.item_rescue_station_layout.view.*

class RescueStationActivity : CoreBaseActivity() {

    private lateinit var key: String //标识
    private var layerType = 0  //图层类型

    // One-based page number. Each reload sets it back to 1 so the list observer clears old rows,
    // and load-more raises it so new rows are appended.
    private var pageIndex = 1
    // Also the end-of-data threshold: a page with fewer rows than this ends load-more.
    private val pageSize = 10
    // Current filters. They prefill the search popup and feed each query; searchDeptName only
    // feeds the tip text.
    internal var searchKeyword = ""
    internal var searchDeptId = ""
    internal var searchDeptName = ""

    companion object {

        /**
         * Held by the companion object, so this one list is shared by every instance in the
         * process.
         */
        @JvmField
        val mHydrantLayerAttributes: MutableList<LayerAttributes> = mutableListOf()

        /**
         * The type extra becomes layerType and the key extra becomes key in initParam.
         */
        fun start(context: Context, type: Int, key: String) {
            context.startActivity(
                Intent(context, RescueStationActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("key", key)
            )
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_rescue_station

    override fun initParam() {
        super.initParam()
        layerType = intent.getIntExtra("type", 0)
        // A missing key extra becomes an empty string so the lateinit field is always set.
        key = intent.getStringExtra("key") ?: ""
    }

    val viewModel: RescueStationViewModel by viewModels()

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        // The popup opens with the current filters; its callback stores the new ones and reloads
        // from page 1.
        rrl_search.setOnClickListener {
            val xPopup = XPopup.Builder(this)
            val searchPopup =
                CarSearchPopupView(
                    this,
                    searchKeyword,
                    searchDeptId,
                    searchDeptName
                ) { keyword: String, deptId: String, deptName: String ->
                    searchKeyword = keyword
                    searchDeptId = deptId
                    searchDeptName = deptName
                    // The tip is built with a leading comma that is then removed, e.g. dept "A"
                    // gives ",A" and then "A"; with no dept name the tip is cleared.
                    val sb = StringBuilder()
                    if (!StringUtils.isEmpty(searchDeptName)) sb.append(",").append(searchDeptName)
                    et_search.setText(searchKeyword)
                    if(sb.isNotEmpty()){
                        sb.deleteCharAt(0)
                        tv_tips.text = sb.toString()
                    }else{
                        tv_tips.text = ""
                    }
                    // Shows the spinner right away; the list observer or the mRequestEnd observer
                    // turns it off.
                    swipeLayout?.isRefreshing = true
                    pageIndex = 1
                    refreshData()
                }
            xPopup.asCustom(searchPopup).show()
        }
        // Clearing resets the keyword and department filter and reloads from the first page.
        iv_clear.setOnClickListener {
            searchDeptId = ""
            searchDeptName = ""
            searchKeyword = ""
            et_search.setText(searchKeyword)
            tv_tips.text = ""
            swipeLayout?.isRefreshing = true
            pageIndex = 1
            refreshData()
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Hides the clear icon for blank or whitespace-only text such as "  ".
                    iv_clear.isGone = s.toString().trim().isEmpty()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Only the keyword changes here; the department filter stays as it was.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = et_search.text.toString()
                swipeLayout?.isRefreshing = true
                pageIndex = 1
                refreshData()
                SoftKeyboardUtil.hideInput(this)
                // Returns false after a search and true for any other editor action, so those
                // other actions are consumed.
                return@setOnEditorActionListener false
            }
            true
        }
        // Tapping the tip bar hides it and runs the clear handler, which resets every filter and
        // reloads.
        rll_tips.setOnClickListener {
            rll_tips.visibility = View.GONE
            iv_clear?.performClick()
        }
        swipeLayout.setOnRefreshListener {
            pageIndex = 1
            refreshData()
        }
        rvList.layoutManager = LinearLayoutManager(this)
        // Multi-type adapter with one provider; each row's view type comes from the entity's own
        // getType.
        rvList.adapter = object : BaseProviderMultiAdapter<ProviderMultiEntity>(), LoadMoreModule {
            init {
                addItemProvider(CarItemProvider())
            }

            override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int =
                data[position].getType()
        }.apply {
            // Stops load-more from firing by itself when the first page does not fill the screen.
            loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule?.setOnLoadMoreListener {
                // Moves to the next page; because pageIndex is now above 1, the observer appends
                // instead of clearing.
                pageIndex++
                refreshData()
            }
            setEmptyView(EmptyView(this@RescueStationActivity))
        }
        // Stays visible until the view model posts mRequestEnd.
        mLoading.show()
    }

    //弹窗
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }

    override fun initData() {
        super.initData()
        // Example: 7 rows on page 1 clear the list, add 7 and call loadMoreEnd; 10 rows call
        // loadMoreComplete so another page can load.
        viewModel.mEquipmentVehicleList.observe(this) {
            val adapter: BaseProviderMultiAdapter<ProviderMultiEntity> =
                rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
            if (pageIndex == 1) adapter.setList(mutableListOf())
            if (it.isNotEmpty()) adapter.addData(it.toMutableList())
            swipeLayout.isRefreshing = false
            if (it.size < pageSize) adapter.loadMoreModule?.loadMoreEnd() else adapter.loadMoreModule?.loadMoreComplete()
        }
        // The pair holds the updated bean first and its adapter position second; removing and
        // re-adding at that position redraws the row.
        viewModel.mUpdateSuccess.observe(this, {
            val adapter: BaseProviderMultiAdapter<ProviderMultiEntity> =
                rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
            adapter.remove(it.second)
            adapter.addData(it.second, it.first)
        })
        viewModel.mRequestEnd.observe(this) {
            mLoading.dismiss()
            swipeLayout.isRefreshing = false
        }
        // The first query is filtered to the logged-in user's department.
        searchDeptId = viewModel.getUserEntity().dept_id
        refreshData()
    }

    // Sends the current page and filters; the result arrives through the observers, not as a
    // return value.
    internal fun refreshData() {
        viewModel.queryEquipmentVehicle(
            pageIndex,
            pageSize,
            searchDeptId,
            searchKeyword
        )
    }


    // Parallel arrays: the same picked index gives the label shown to the user and the state code
    // that is stored.
    val carZtStr = Constant.carDailyStateTextList.toTypedArray()
    val carZt = Constant.carDailyStateCodeList.toTypedArray()
    inner class CarItemProvider : BaseItemProvider<ProviderMultiEntity>() {

        override val itemViewType: Int = 0

        override val layoutId: Int = R.layout.item_rescue_station_layout

        // Every row is cast to EquipmentVehicleBean, the only type this provider renders; the
        // title reads "name（plate）".
        override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {
            val item = data as EquipmentVehicleBean
            helper.itemView.tv_name.text = SpannableStringUtil(
                context, item.clmc +"（"+item.cphm+"）"
            )
            val rl_status = helper.getView<RelativeLayout>(R.id.rl_status)
                // The status badge shows only when a state name is present; its background comes
                // from the state code.
                if(item.clzzztmc.isNullOrEmpty()){
                    rl_status.visibility = View.GONE
                }else{
                    rl_status.visibility = View.VISIBLE
                    helper.setText(
                        com.cn.talrovo.chinafree.yyjc.R.id.tv_status,
                        StringUtils.getNoNullString(item.clzzztmc ?:Constant.getCarStateTextByCode(item.clzzzt ?: ""),
                            "未知"
                        )
                    )
                    rl_status.setBackgroundResource(
                        Constant.getCarStateBgByCode(
                            item.clzzzt))
                }


            // Four labelled lines, with "无" for missing text fields. The first occurrence of the
            // call-sign text is then colored text_333.
            helper.itemView.tv_content.text = SpannableStringUtil(
                context,
                "所属机构：${if (item.dept_name.isNullOrEmpty()) "无" else item.dept_name}" + "\n" +
                        "车辆类型：${if (item.cllxmc.isNullOrEmpty()) "无" else item.cllxmc}" + "\n" +
                        "电台呼号：${if (item.dthh.isNullOrEmpty()) "无" else item.dthh}" + "\n" +
                        "GPS编号：${StringUtils.getNoNullString(item.gpsbh.toString())}"
            )
                .first(if (item.dthh.isNullOrEmpty()) "无" else item.dthh)
                .textColor(R.color.text_333)
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: ProviderMultiEntity,
            position: Int
        ) {
            super.onClick(helper, view, data, position)
            // The list is capped at 60% of the screen height. Picking the current state only shows
            // a toast. Any other pick changes the bean in place, before updateCarInfo is called
            // with the row's adapter position, and mUpdateSuccess later refreshes that row.
            val xPopup = XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(this@RescueStationActivity) * .6f).toInt())
                .asBottomList("请选择车辆状态", carZtStr, null
                ) { pos, _ ->
                    (data as EquipmentVehicleBean).let {
                        if (it.clzzzt.equals(carZt[pos])) {
                            EasyToast.DEFAULT.show("当前已是${carZtStr[pos]}状态")
                            return@asBottomList
                        }
                        it.clzzzt = carZt[pos]
                        it.clzzztmc = carZtStr[pos]
                        viewModel.updateCarInfo(it, helper.adapterPosition)
                    }
                }
            xPopup?.show()
        }
    }

}
