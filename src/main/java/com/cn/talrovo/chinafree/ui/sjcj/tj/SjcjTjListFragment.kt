/*
 * Shows a paged, searchable list of SjcjDatasListBean records for one layer, filtered by
 * department, keyword, type, sort and time range, and lets the user open a record's detail screen
 * or start map navigation to it. newInstance stores the starting filters as arguments, initParam
 * reads them back, and initView wires search, the filter popup, the tips chip, pull-to-refresh and
 * load-more. Every one of these sets the shared filter fields and page, then calls refreshData.
 * The two LiveData observers in initData then replace or append adapter rows according to page,
 * and roll page back after a failed load.
 */
package com.cn.talrovo.chinafree.ui.sjcj.tj

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.services.core.LatLonPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentSjcjTjListBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjDatasListBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.SjcjTjListSearchPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.utils.Utils

class SjcjTjListFragment : CoreBaseFragment() {

    private lateinit var mVB: FragmentSjcjTjListBinding
    private val mVM by viewModels<SjcjTjListViewModel>()
    /**
     * Set only in initParam; sent with every load and passed on to the detail screen.
     */
    private var layer_id = ""
    private var sort = ""
    private var type = ""
    private var startTime = ""
    private var endTime = ""
    private var dept_id = ""
    private var dept_name = ""
    private var keyword = ""
    private var title = ""
    /**
     * One-based page index: reset to 1 by each new search or refresh, raised by load-more, and
     * lowered again when a later page fails.
     */
    private var page = 1

    /**
     * Created lazily with LoadMoreModule; convert binds the icon chosen from layer_code, the name,
     * the address and a formatted distance for each row.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<SjcjDatasListBean, BaseViewHolder>(R.layout.item_sjcj_lb),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: SjcjDatasListBean) {
                holder.setImageResource(
                    R.id.iv_icon_type,
                    CommonUtils.getSjcjTcIconByCode(StringUtils.getNoNullString(item.layer_code))
                )
                holder.setText(R.id.tv_title, StringUtils.getNoNullString(item.dwmc))
                holder.setText(R.id.tv_content, StringUtils.getNoNullString(item.dwdz))
                holder.setText(
                    R.id.tv_distance,
                    CommonUtils.getStandardDistance(item.distance_meters)
                )
                // The listener is set again on every bind, so a recycled holder always navigates
                // to the item it currently shows.
                holder.getView<LinearLayout>(R.id.ll_nav).setOnClickListener {
                    startNav(item)
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Binding is assigned before the superclass call so that mVB is initialized if the base
        // class runs its init callbacks from onViewCreated.
        mVB = FragmentSjcjTjListBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_sjcj_tj_list
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            layer_id = it.getString("layer_id") ?: ""
            dept_id = it.getString("dept_id") ?: ""
            dept_name = it.getString("dept_name") ?: ""
            title = it.getString("title") ?: ""
        }
        // With no dept_name argument, the name is looked up from dept_id through CommonUtils.
        if (dept_name.isEmpty()) {
            dept_name = CommonUtils.getDeptNameByDeptId(dept_id, true)
        }
    }

    override fun initView() {
        if (title.isEmpty()) {
            title = "详情"
        }
        mVB.commonHeader.tvTitle.text = title
        mVB.commonHeader.titleToolbar.title = ""
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        Utils.setEditTextInhibitInputSpeChat(mVB.commonSearch.etSearch)
        // On the keyboard's search action, the keyboard is hidden, the trimmed text becomes the
        // keyword and loading restarts at page 1; returning false leaves the event unconsumed.
        mVB.commonSearch.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftKeyboardUtil.hideInput(requireContext())
                keyword = mVB.commonSearch.etSearch.text.toString().trim()
                mVB.swipeLayout.isRefreshing = true
                page = 1
                refreshData()
            }
            false
        }
        mVB.commonSearch.rllSearchMore.setOnClickListener {
            showSearchDialog()
        }
        // Tapping the tips chip restores department from the arguments and clears type, sort and
        // dates, but keeps the current keyword.
        mVB.commonSearch.rllTips.setOnClickListener {
            dept_id = arguments?.getString("dept_id") ?: ""
            dept_name = arguments?.getString("dept_name") ?: ""
            type = ""
            sort = ""
            startTime = ""
            endTime = ""
            mVB.commonSearch.rllTips.visibility = View.GONE
            mVB.swipeLayout.isRefreshing = true
            page = 1
            refreshData()
        }
        mVB.rvList.layoutManager = LinearLayoutManager(requireContext())
        mVB.rvList.adapter = mAdapter
        // Load-more is not triggered while the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        // Page is raised before the request; if it fails, the mRequestEnd observer lowers it
        // again.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            refreshData()
        }
        // The empty view's retry reloads from page 1.
        mAdapter.setEmptyView(EmptyView(requireContext()) {
            mVB.swipeLayout.isRefreshing = true
            page = 1
            refreshData()
        })
        // Opens the detail screen with the layer and the tapped row's layer_code and id.
        mAdapter.setOnItemClickListener { _, view, i ->
            val item = mAdapter.getItem(i)
            val intent = Intent(requireContext(), SjcjTjListDetailActivity::class.java)
            intent.putExtra("layer_id", layer_id)
            intent.putExtra("layer_code", item.layer_code)
            intent.putExtra("data_id", item.id)
            startActivity(intent)
        }

        mVB.swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        mVB.swipeLayout.setOnRefreshListener {
            page = 1
            refreshData()
        }
    }

    /**
     * gis_x is read as longitude and gis_y as latitude; null or unparsable values become 0.0, and
     * either being zero aborts with a toast. For example, gis_x "116.4" with gis_y null gives
     * latitude 0.0, so no dialog appears.
     */
    fun startNav(item: SjcjDatasListBean) {
        var destinationLng = try {
            item.gis_x?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        var destinationLat = try {
            item.gis_y?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        if (destinationLng == 0.0 || destinationLat == 0.0) {
            EasyToast.DEFAULT.show("经纬度坐标异常，无法导航")
            return
        }

        // Converter.toGCJ02Point takes latitude first, then longitude; its result is what
        // MapActivity receives.
        val desLatLng: LatLonPoint = Converter.toGCJ02Point(destinationLat, destinationLng)

        // The confirm dialog is not dismissed by outside touches; confirming opens MapActivity
        // with the converted point and the row's address as sfdz, and cancelling does nothing.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asConfirm("温馨提示", "是否导航至该地点？", "否", "是", {
                val intent = Intent(context, MapActivity::class.java).apply {
                    putExtra("isHaveUpdate", false)
                    putExtra("latitude", desLatLng?.latitude)
                    putExtra("longitude", desLatLng?.longitude)
                    putExtra("sfdz", item.dwdz)
                }
                startActivity(intent)
            }, {

            }, false).show()
    }

    override fun initData() {
        super.initData()
        // A pair whose second value is -1 marks a failed request. Page is stepped back only above
        // 1, so if page 3 fails it becomes 2, and the next scroll asks for page 3 again.
        mVM.mRequestEnd.observe(this) { pair ->
            mVB.swipeLayout.isRefreshing = false
            if (pair.second == -1) {
                if (page > 1) {
                    page--
                }
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        // An empty result clears the list only on page 1, so a later empty page keeps the existing
        // rows; either way load-more is disabled. Data on page 1 replaces the list, later pages
        // append, and load-more is re-enabled.
        mVM.listData.observe(this) { datas ->
            mVB.swipeLayout.isRefreshing = false
            if (datas.isNullOrEmpty()) {
                if (page == 1) {
                    mAdapter.setList(ArrayList())
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                if (page == 1) {
                    mAdapter.setList(datas)
                } else {
                    mAdapter.addData(datas)
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = true
            }
            // Ends the load-more loading state after either branch.
            mAdapter.loadMoreModule?.loadMoreComplete()
        }
        // The first load uses the filters taken from the arguments.
        refreshData()
    }

    /**
     * Reads every filter field at call time, so callers must set page and the filters before
     * calling it.
     */
    fun refreshData() {
        mVM.loadData(layer_id, dept_id, keyword, type, sort, startTime, endTime, page)
    }

    /**
     * The popup is prefilled with the current filters; its callback writes the chosen values back,
     * refreshes the tips chip and reloads from page 1.
     */
    private fun showSearchDialog() {
        val inputDialog = XPopup.Builder(requireContext()).asCustom(
            SjcjTjListSearchPopupView(
                requireContext(),
                keyword, type, sort, dept_id, dept_name, startTime, endTime, layer_id
            ) { keyword, type, orderBy, layerCode, startDate, endDate, floorId, floorName ->
                this.keyword = keyword
                this.type = type
                this.sort = orderBy
                startTime = startDate
                endTime = endDate
                dept_id = floorId
                dept_name = floorName
                showTips()
                mVB.swipeLayout.isRefreshing = true
                page = 1
                refreshData()
            }
        )
        inputDialog.show()
    }

    /**
     * Copies the keyword into the search box and builds a comma-joined summary of department and
     * date range; deleteCharAt(0) drops the leading comma. For example, department "X", start "S"
     * and end "E" give "X,S至E", and an empty summary hides the chip.
     */
    private fun showTips(isShowDeptName: Boolean = true) {
        mVB.commonSearch.etSearch.setText(keyword)
        val stb = StringBuilder()
        if (isShowDeptName && !StringUtils.isEmpty(dept_name)) {
            stb.append(",").append(dept_name)
        }
        if (!StringUtils.isEmpty(startTime)) {
            // Only startTime decides whether the range is shown, so an empty endTime still yields
            // "S至".
            stb.append(",").append(startTime).append("至").append(endTime)
        }
        if (stb.isNotEmpty()) {
            stb.deleteCharAt(0)
            mVB.commonSearch.tvTips.text = stb.toString()
            mVB.commonSearch.rllTips.visibility = View.VISIBLE
        } else {
            mVB.commonSearch.rllTips.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Stores the four strings under the same keys that initParam reads back.
         */
        fun newInstance(
            layer_id: String,
            dept_id: String,
            dept_name: String,
            title: String
        ): SjcjTjListFragment {
            val fragment = SjcjTjListFragment()
            val bundle = Bundle()
            bundle.putString("layer_id", layer_id)
            bundle.putString("dept_id", dept_id)
            bundle.putString("dept_name", dept_name)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

}
