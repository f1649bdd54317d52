/*
 * Shows a pull-to-refresh list of collected records found around a search center, with a sort
 * picker, a filter popup and per-row navigation. Filter state lives in the private fields and is
 * read by each refreshData call, which passes it all to mVM.loadData. Results come back through
 * the view model's LiveData: layer lists fill sjcjTcList and layer_id, while record lists fill the
 * adapter and go to the parent as markers. The parent fragment supplies the search center and
 * radius through refreshDataByParent and receives filter changes back.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentLbSjcjBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcLbBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.SjcjLbSearchPopupView
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter

class SjcjLbFragment : CoreBaseFragment() {
    private lateinit var mVB: FragmentLbSjcjBinding
    val BOTTOM_SHEET_HALF_EXPANDED_RATIO = 0.45f

    companion object {
        fun newInstance(): SjcjLbFragment {
            return SjcjLbFragment()
        }
    }

    private val mVM by viewModels<SjcjLbViewModel>()
    private var layer_id = "" //图层ID
    /**
     * Sent as a string, and stays at 500 until the parent passes a radius.
     */
    private var range = "500" // 搜索半径
    /**
     * Both coordinates stay 0.0 until refreshDataByParent sets them.
     */
    private var gis_x = 0.0 //搜索中心点坐标-x
    private var gis_y = 0.0 //搜索中心点坐标-y
    private var sort = "" //排序
    private var type = "" //数据类型
    private var startTime = ""// 开始时间
    private var endTime = ""// 结束时间
    private var dept_id = ""// 部门id
    private var dept_name = "" //部门名称
    private var keyword = ""//keyword
    private var sjcjTcList: MutableList<SjcjTcBean> = mutableListOf()

    /**
     * Parallel to sortNameArray by index. The initial sort "" matches index 2, so the label first
     * reads 距离远近.
     */
    val sortArray = arrayOf("01", "02", "")
    val sortNameArray = arrayOf("采集时间", "更新时间", "距离远近")


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVB = FragmentLbSjcjBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        mVB.submitSjcjLb.ivClose.setOnClickListener {
            (parentFragment as SjcjHomeFragment).backSjcjHome()
        }
        refreshShowUI()
        mVB.llDataType.setOnClickListener {
            // The bottom list is capped at 70% of the screen height. The chosen position indexes
            // sortArray, and then the label and the data are refreshed.
            XPopup.Builder(requireContext()).maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .7f).toInt()).hasShadowBg(false).asBottomList(
                "请选择排序方式", sortNameArray, null,
                OnSelectListener { position, text ->
                    sort = sortArray[position]
                    refreshShowUI()
                    refreshData()
                }).show()
        }
        mVB.llSearch.setOnClickListener {
            showSearchDialog()
        }
        with(mVB.rvList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // The tapped bean goes to the parent's clickTcMarker. The cast requires this fragment to
        // be hosted in SjcjHomeFragment.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            with((parentFragment as SjcjHomeFragment)) {
                mAdapter.getItem(position).apply {
                    clickTcMarker(this)
                }
            }
        }
        mVB.swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        mVB.swipeLayout.setOnRefreshListener {
            refreshData()
        }
    }

    /**
     * Built on first access, which happens when initView assigns it to the RecyclerView.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<SjcjTcLbBean, BaseViewHolder>(R.layout.item_sjcj_lb) {
            override fun convert(holder: BaseViewHolder, item: SjcjTcLbBean) {
                with(holder) {
                    // Null fields are turned into non-null strings before they are shown. The
                    // row's nav button starts navigation for that item.
                    setImageResource(R.id.iv_icon_type, CommonUtils.getSjcjTcIconByCode(StringUtils.getNoNullString(item.layer_code)))
                    setText(R.id.tv_title, StringUtils.getNoNullString(item.dwmc))
                    setText(R.id.tv_content, StringUtils.getNoNullString(item.dwdz))
                    setText(R.id.tv_distance, CommonUtils.getStandardDistance(item.distance_meters))
                    getView<LinearLayout>(R.id.ll_nav).setOnClickListener {
                        startNav(item)
                    }
                }
            }
        }
    }

    /**获取导航数据 */
    internal fun startNav(item: SjcjTcLbBean) {
        // A null or unparsable coordinate becomes 0.0. For example, a gis_x of "abc" gives 0.0,
        // which hits the toast below and stops navigation.
        val x = try {
            item.gis_x?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        val y = try {
            item.gis_y?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        if (x == 0.0 || y == 0.0) {
            EasyToast.DEFAULT.show("经纬度坐标异常，无法导航")
            return
        }

        /** 开始导航进度 */
        val desLatLng = Converter.toGCJ02Point(y, x)
        // Touching outside does not dismiss the dialog. Only the "是" button opens MapActivity, and
        // "否" does nothing.
        XPopup.Builder(context).dismissOnTouchOutside(false).asConfirm("温馨提示", "是否导航至该地点？", "否", "是", {
            startActivity(Intent(context, MapActivity::class.java).apply {
                putExtra("isHaveUpdate", false)
                putExtra("latitude", desLatLng?.latitude)
                putExtra("longitude", desLatLng?.longitude)
                putExtra("sfdz", item.dwdz)
            })
        }, {

        }, false).show()
    }

    override fun initData() {
        super.initData()
        // Stops the refresh spinner even when a request ends without delivering a list.
        mVM.mRequestEnd.observe(this) {
            mVB.swipeLayout.isRefreshing = false
        }
        // Each result replaces the whole list, and the same list is sent to the parent for its
        // markers.
        mVM.listData.observe(this) {
            mVB.swipeLayout.isRefreshing = false
            mAdapter.setList(it)
            (parentFragment as SjcjHomeFragment).showTcMarkers(it)
        }
        mVM.sjcjTcListData.observe(this) {
            sjcjTcList.clear()
            sjcjTcList.addAll(it)
            // A comma is prepended to each id and the first character is then dropped. Ids 3 and 7
            // give ",3,7", then "3,7". An empty layer list leaves layer_id as "".
            StringBuilder().apply {
                it.forEach {
                    append(",")
                    append(it.id)
                }
                if (length > 0) deleteCharAt(0)
            }.apply {
                layer_id = toString()
            }
        }
        // Requested once per initData. Until the response arrives, layer_id keeps its previous
        // value.
        mVM.getSjcjGetLayer()
    }


    internal fun refreshData() {
        // The arguments are positional and must match loadData's parameter order.
        mVM.loadData(layer_id, range, gis_x, gis_y, keyword, type, dept_id, startTime, endTime, sort)
    }

    /**
     * Flag 0 closes the list by simulating a tap on the close button, which reuses its listener.
     * Other flags do nothing.
     */
    fun onSubmitClick(flag: Int) {
        if (flag == 0) {
            mVB.submitSjcjLb.ivClose.performClick()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_lb_sjcj
    }

    /**搜索*/
    private fun showSearchDialog() {
        // The popup is seeded with the current filters and layer list. Its callback writes the
        // chosen values back into these fields.
        XPopup.Builder(requireContext()).asCustom(
            SjcjLbSearchPopupView(
                requireContext(), keyword, type, sort, dept_id, dept_name, startTime, endTime, layer_id, sjcjTcList
            ) { keyword, type, sort, layer_id, startDate, endDate, deptId, deptName ->
                this.keyword = keyword
                this.type = type
                this.sort = sort
                this.layer_id = layer_id
                this.startTime = startDate
                this.endTime = endDate
                this.dept_id = deptId
                this.dept_name = deptName
                //数据源
                EasySharedPreferences.putSPValue("SJCJ_LAYER_ID", this.layer_id)
                //当前类型
                EasySharedPreferences.putSPValue("SJCJ_TYPE", this.type)
                mVB.swipeLayout.isRefreshing = true
                refreshShowUI()
                refreshData()
                (parentFragment as SjcjHomeFragment).resetRefreshDataUI(this.layer_id, this.type)
            }).show()
    }

    internal fun refreshShowUI() {
        // A sort value not found in sortArray gives an index of -1, which leaves the label empty.
        val index = sortArray.indexOf(sort)
        val showName = if (index >= 0 && index < sortNameArray.size)
            sortNameArray[index]
        else
            ""
        mVB.tvDataType.text = showName

    }

    /**
     * The type defaults to "", so a call without it clears any type chosen in the search popup.
     * Keyword, dates, department and sort are kept.
     */
    fun refreshDataByParent(layer_id: String, range: String, gis_x: Double, gis_y: Double, type: String = "") {
        this.layer_id = layer_id
        this.range = range
        this.gis_x = gis_x
        this.gis_y = gis_y
        this.type = type
        refreshShowUI()
        refreshData()
    }
}
