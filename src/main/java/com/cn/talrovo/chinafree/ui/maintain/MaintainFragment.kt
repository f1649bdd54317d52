/*
 * Builds the maintenance home screen: a toolbar showing the user's department, a scan button, and
 * stacked sections, each a three-column icon grid, appended to ll_container. Sections come first
 * from the shared companion list mMaintainDataList, then a fixed data-management group, then an
 * optional live-video group, so their on-screen order follows the order of calls in initView.
 * Tapping a grid item passes its MaintainData to a dispatcher that picks the target activity by
 * key. Scan results are routed by shape: matching http links open case details, 32-character codes
 * fetch device info into a popup, and anything else is shown as a toast.
 */
package com.cn.talrovo.chinafree.ui.maintain

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.maintain.jxcs.JxcsListActivity
import com.cn.talrovo.chinafree.ui.me.ManagementActivity
import com.cn.talrovo.chinafree.ui.me.MeActivity
import com.cn.talrovo.chinafree.ui.me.OnDutyReportActivity
import com.cn.talrovo.chinafree.ui.me.RescueStationActivity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.WaterSourceListActivity
import com.cn.talrovo.chinafree.ui.me.waterwource.WaterMaintenanceActivity
import com.cn.talrovo.chinafree.ui.statistics.PoliceStatisticsActivity
import com.cn.talrovo.chinafree.ui.tool.keyunit.ZDDWAutoYuAnActivity
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.MaintainData
import me.devilsen.czxing.Scanner
import me.devilsen.czxing.code.BarcodeFormat
import me.devilsen.czxing.view.ScanActivityDelegate
import org.json.JSONObject

class MaintainFragment : CoreBaseFragment() {

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_maintain
    /**
     * Supplies the logged-in user's department name and the device lookup used by the scan
     * handler.
     */
    val viewModel: MaintainViewModel by viewModels()
    /**
     * Reads mMaintainDataList once, at the time it runs, so that list must already hold its
     * groups; entries added later do not appear until the view is rebuilt.
     */
    override fun initView() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.title_toolbar))
        // Clears the title so the toolbar does not show the activity's own label next to the
        // department text.
        requireView().findViewById<Toolbar>(R.id.title_toolbar).title = ""
        requireView().findViewById<TextView>(R.id.tv_dept).text = viewModel.userEntity.dept_name
        requireView().findViewById<ImageView>(R.id.iv_scan)
            .setOnClickListener {
                // The callback receives whether the camera permission was granted; the scanner
                // opens only when it was.
                EasyPermissions.create(Manifest.permission.CAMERA).callback {
                    if (!it) EasyToast.DEFAULT.show("请打开文件存储权限")
                    else Scanner.with(context)
                        .showAlbum(false) //是否显示相册按钮
                        .setOnScanResultDelegate(object : ScanActivityDelegate.OnScanDelegate { //设置扫描结果回调监听
                            override fun onScanResult(
                                activity: Activity?,
                                result: String,
                                format: BarcodeFormat
                            ) {
                                // Links are handled only when they contain IMSConfig.seeJqUrl; all
                                // other http results are silently ignored.
                                if (result.startsWith("http")) {
                                    // Checked first because contains("") is true for every string,
                                    // so an empty seeJqUrl would otherwise accept any link.
                                    if (IMSConfig.seeJqUrl.isNotEmpty()) {
                                        if (result.contains(IMSConfig.seeJqUrl)) {
                                            val zqId = try {
                                                result.substring(
                                                    result.indexOf("pno=") + 6,
                                                    result.length - 2
                                                )
                                            } catch (e: Exception) {
                                                ""
                                            }
                                            // An empty id means extraction failed, so no screen is
                                            // opened.
                                            if (zqId.isNotEmpty()) {
                                                NewCaseDetailsActivity.start(
                                                    zqId,
                                                    requireContext()
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // Only non-link results of exactly 32 characters are sent to
                                    // the device lookup.
                                    if (result.length == 32) {
                                        // Each returned item goes through Gson into a JSONObject
                                        // so its title and value can be read by field name,
                                        // whatever the item's class; optString gives an empty
                                        // string when a field is missing.
                                        viewModel.queryDevicesInfo(result) {
                                            val info = StringBuilder()
                                            it.forEach {
                                                val obj = JSONObject(Gson().toJson(it))
                                                val title = obj.optString("title")
                                                val value = obj.optString("value")
                                                // Each item becomes one "title:value" line, with an
                                                // empty value shown as 未知.
                                                info.append("${title}:${if (value.isEmpty()) "未知" else value}\n")
                                            }
                                            // A confirm dialog with no cancel text, a "确定" button
                                            // whose listener does nothing, and a final true that
                                            // hides the cancel button, so it only displays the
                                            // info.
                                            XPopup.Builder(context)
                                                .asConfirm(
                                                    "设备信息",
                                                    info.toString(),
                                                    null,
                                                    "确定",
                                                    {

                                                    }, null, true
                                                ).apply {
                                                    // Left-aligns the multi-line text and widens its
                                                    // spacing so each "title:value" line stays readable.
                                                    contentTextView.gravity = Gravity.START
                                                    contentTextView.setLineSpacing(3F, 1.5F)
                                                }.show()
                                        }
                                    } else {
                                        // Any other scanned text is just shown back to the user.
                                        EasyToast.DEFAULT.show(result)
                                    }
                                }
                            }
                        })
                        .start()
                }.request(requireActivity())
            }
        requireView().findViewById<TextView>(R.id.tv_me)
            .setOnClickListener {
                startActivity(Intent(requireContext(), MeActivity::class.java))
            }
        // These sections are skipped when the list is empty or when FunConfigConstant.DCJT equals
        // "DCJC"; the data-management section below is still added.
        if (mMaintainDataList.isNotEmpty() && "DCJC" != FunConfigConstant.DCJT) {
            mMaintainDataList.forEach {
                // One layout is inflated per group: its name goes in tv_tip and its children fill
                // the grid.
                val view = View.inflate(context, R.layout.item_maintain_layout, null)
                view.findViewById<TextView>(R.id.tv_tip).text = it.mc
                view.findViewById<RecyclerView>(R.id.rv_list).apply {
                    layoutManager = GridLayoutManager(this@MaintainFragment.context, 3)
                    // Only children with show set are listed; children!! throws if a group has
                    // null children.
                    adapter = object :
                        BaseQuickAdapter<MaintainData, BaseViewHolder>(
                            R.layout.item_tool_layout,
                            it.children!!.filter { data -> data.show }.toMutableList()
                        ) {
                        override fun convert(helper: BaseViewHolder, item: MaintainData) {
                            helper.setText(R.id.tv_name, item.mc)
                            // Without an icon URL, a bundled image is picked by key, with
                            // icon_auto_plan for unknown keys; otherwise Glide loads the URL into
                            // the same view.
                            if (item.icon.isNullOrEmpty()) {
                                helper.setImageResource(
                                    R.id.iv_icon, when (item.key) {
                                        "cf_tc_xhs" -> R.mipmap.type11_icon
                                        "cf_tc_xfsh" -> R.mipmap.type12_icon
                                        "cf_tc_xfsc" -> R.mipmap.type13_icon
                                        "cf_tc_xfmt" -> R.mipmap.type14_icon
                                        else -> R.mipmap.icon_auto_plan
                                    }
                                )
                            } else {
                                Glide.with(context).load(item.icon)
                                    .into(helper.getView(R.id.iv_icon))
                            }
                            // Each item's click is routed by key through clickMaintainData.
                            helper.itemView.setOnClickListener {
                                clickMaintainData(item)
                            }
                        }
                    }
                }
                // Groups are appended in list order, above the sections added next.
                requireView().findViewById<LinearLayout>(R.id.ll_container).addView(view)
            }
        }
        // Data management is always added; the video section is added only when
        // FunConfigConstant.QYZNZH is true.
        dataManager()
        if (FunConfigConstant.QYZNZH) videoManager()
        // The switch button is shown only when isHaveChooseApp reports two or more, and hidden
        // otherwise.
        if(CommonUtils.isHaveChooseApp() >=2){
            requireView().findViewById<ImageView>(R.id.iv_app_switch).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ImageView>(R.id.iv_app_switch).visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.iv_app_switch)
            .setOnClickListener {
                CommonUtils.switchHomePage(requireActivity())
            }
    }
    /**
     * Builds the fixed data-management group. Two entries depend on config flags (JQFLTJBB for
     * police statistics, SFQYJXCS for the nine small places), so the grid shows six, seven or
     * eight tiles.
     */
    private fun dataManager() {
        val list = ArrayList<MaintainData>().apply {
            add(MaintainData("", "CAR", "车辆信息维护", true, null))
            add(MaintainData("", "DRUG", "装备信息维护", true, null))
            add(MaintainData("", "PERSON", "人员信息维护", true, null))
            add(MaintainData("", "RESCUE_STATION", "车辆报备", true, null))
            add(MaintainData("", "ON_DUTY_REPORT", "人员值班报备", true, null))
            if (FunConfigConstant.JQFLTJBB) add(MaintainData("", "POLICE_STATISTICS", "警情分类统计", true, null))
            add(MaintainData("", "ZDDW_AUTO_YU_AN", "重点单位", true, null))
            if (FunConfigConstant.SFQYJXCS) add(MaintainData("", "NINE_SMALL_PLACES", "九小场所", true, null))
        }
        // Parent node whose children are the list above; since children is set here, the later
        // children!! cannot fail.
        val it = MaintainData("", "", "数据管理", true, list)
        var view = View.inflate(context, R.layout.item_maintain_layout, null)
        view.findViewById<TextView>(R.id.tv_tip).text = it.mc
        view.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = GridLayoutManager(this@MaintainFragment.context, 3)
            adapter = object :
                BaseQuickAdapter<MaintainData, BaseViewHolder>(
                    R.layout.item_tool_layout,
                    it.children!!.filter { data -> data.show }.toMutableList()
                ) {
                override fun convert(helper: BaseViewHolder, item: MaintainData) {
                    helper.setText(R.id.tv_name, item.mc)
                    if (item.icon.isNullOrEmpty()) {
                        // Keys without their own icon, such as POLICE_STATISTICS and
                        // NINE_SMALL_PLACES, share icon_auto_plan with the default case.
                        helper.setImageResource(
                            R.id.iv_icon, when (item.key) {
                                "CAR" -> R.mipmap.icon_clxxwh
                                "DRUG" -> R.mipmap.icon_zbxxwh
                                "PERSON" -> R.mipmap.icon_ryxxwh
                                "RESCUE_STATION" -> R.mipmap.icon_clbb
                                "ON_DUTY_REPORT" -> R.mipmap.icon_ryzbbb
                                "ZDDW_AUTO_YU_AN" -> R.mipmap.icon_case_library
                                "POLICE_STATISTICS", "NINE_SMALL_PLACES" -> R.mipmap.icon_auto_plan
                                else -> R.mipmap.icon_auto_plan
                            }
                        )
                    } else {
                        Glide.with(context).load(item.icon)
                            .into(helper.getView(R.id.iv_icon))
                    }

                    // Clicks go to clickManagerData, which knows this group's keys, unlike
                    // clickMaintainData.
                    helper.itemView.setOnClickListener {
                        clickManagerData(item)
                    }
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_container).addView(view)
    }

    /**
     * Maps each item key to a fixed numeric code and stores code-to-key in the shared
     * mTableNameList before launching. Most keys open WaterMaintenanceActivity with both the code
     * and the key; cf_tc_xhs, cf_tc_xfmt, cf_tc_xfsc and cf_tc_xfsh open WaterSourceListActivity
     * with a type constant instead. "RS" does nothing; any other key shows a "该功能正在开发中" toast.
     */
    fun clickMaintainData(it: MaintainData) {
        when (it.key) {
            "cf_tc_wxhxpqy" -> {
                // SparseArray.put replaces any earlier key stored under the same code, so each
                // code holds the last key clicked.
                mTableNameList.put(16, it.key)
                WaterMaintenanceActivity.start(requireContext(), 16, it.key)
            }

            "cf_tc_jdhxpqy" -> {
                mTableNameList.put(12, it.key)
                WaterMaintenanceActivity.start(requireContext(), 12, it.key)
            }


            "cf_tc_spjk" -> {
                mTableNameList.put(14, it.key)
                WaterMaintenanceActivity.start(requireContext(), 14, it.key)
            }

            "cf_tc_trsy" -> {
                mTableNameList.put(19, it.key)
                WaterMaintenanceActivity.start(requireContext(), 19, it.key)
            }

            "cf_tc_xfmt" -> {
                mTableNameList.put(20, it.key)
                // This branch records code 20 but passes only the TYPE_XFMT constant to the list
                // screen, not the code or key.
                WaterSourceListActivity.startActivity(
                    requireActivity(),
                    WaterSourceListActivity.TYPE_XFMT
                )
            }

            "cf_tc_xfsc" -> {
                mTableNameList.put(21, it.key)
                WaterSourceListActivity.startActivity(
                    requireActivity(),
                    WaterSourceListActivity.TYPE_XFSC
                )
            }

            "cf_tc_xfsh" -> {
                mTableNameList.put(22, it.key)
                WaterSourceListActivity.startActivity(
                    requireActivity(),
                    WaterSourceListActivity.TYPE_XFSH
                )
            }

            "cf_tc_yjcj" -> {
                mTableNameList.put(23, it.key)
                WaterMaintenanceActivity.start(requireContext(), 23, it.key)
            }

            "cf_tc_gw" -> {
                mTableNameList.put(18, it.key)
                WaterMaintenanceActivity.start(requireContext(), 18, it.key)
            }

            "cf_tc_gx" -> {
                mTableNameList.put(11, it.key)
                WaterMaintenanceActivity.start(requireContext(), 11, it.key)
            }

            "cf_tc_yy" -> {
                mTableNameList.put(25, it.key)
                WaterMaintenanceActivity.start(requireContext(), 25, it.key)
            }

            "cf_tc_yjhxpwxy" -> {
                mTableNameList.put(24, it.key)
                WaterMaintenanceActivity.start(requireContext(), 24, it.key)
            }

            "cf_tc_wwgjz" -> {
                mTableNameList.put(15, it.key)
                WaterMaintenanceActivity.start(requireContext(), 15, it.key)
            }

            "cf_tc_wxxfz" -> {
                mTableNameList.put(17, it.key)
                WaterMaintenanceActivity.start(requireContext(), 17, it.key)
            }

            "cf_tc_jyz" -> {
                mTableNameList.put(13, it.key)
                WaterMaintenanceActivity.start(requireContext(), 13, it.key)
            }

            "cf_tc_xhs" -> {
                mTableNameList.put(10, it.key)
                WaterSourceListActivity.startActivity(
                    requireActivity(),
                    WaterSourceListActivity.TYPE_XHS
                )
            }
            "cf_tc_yzbhxpqy" -> {
                mTableNameList.put(26, it.key)
                WaterMaintenanceActivity.start(requireContext(), 26, it.key)
            }
            "RS" -> {

            }
            else -> EasyToast.DEFAULT.show("该功能正在开发中")
        }


    }

    /**
     * Routes data-management keys: CAR, DRUG and PERSON open ManagementActivity with type extras
     * 0, 1 and 2; the rest open their own screens. Unknown keys show the "该功能正在开发中" toast.
     */
    fun clickManagerData(it: MaintainData) {
        when (it.key) {
            "CAR" -> startActivity(
                Intent(context, ManagementActivity::class.java)
                    .putExtra("type", 0)
            )

            "DRUG" -> startActivity(
                Intent(context, ManagementActivity::class.java)
                    .putExtra("type", 1)
            )

            "PERSON" -> startActivity(
                Intent(context, ManagementActivity::class.java)
                    .putExtra("type", 2)
            )

            "RESCUE_STATION" -> RescueStationActivity.start(requireContext(), 0, "key")
            "ON_DUTY_REPORT" -> OnDutyReportActivity.start(requireContext())
            "NINE_SMALL_PLACES" -> JxcsListActivity.startActivity(requireActivity())
            "ZDDW_AUTO_YU_AN" -> startActivity(
                Intent(context, ZDDWAutoYuAnActivity::class.java)
            )

            "POLICE_STATISTICS" -> {
                startActivity(Intent(context, PoliceStatisticsActivity::class.java))
            }

            else -> EasyToast.DEFAULT.show("该功能正在开发中")
        }
    }

    /**
     * Adds the live-video group with two fixed entries; each click opens RealTimeVideoListActivity
     * with 0 for VIDEO_4G or 1 for VIDEO_BKQ.
     */
    private fun videoManager() {
        val list = ArrayList<MaintainData>().apply {
            add(MaintainData("", "VIDEO_4G", "4G单兵", true, null))
            add(MaintainData("", "VIDEO_BKQ", "布控球", true, null))
        }
        val it = MaintainData("", "", "现场实时视频", true, list)
        View.inflate(context, R.layout.item_maintain_layout, null).run {
            findViewById<TextView>(R.id.tv_tip).text = it.mc
            findViewById<RecyclerView>(R.id.rv_list).run {
                // The context is taken from the fragment, because inside run `this` is the
                // RecyclerView.
                layoutManager = GridLayoutManager(this@MaintainFragment.context, 3)
                adapter = object :
                    BaseQuickAdapter<MaintainData, BaseViewHolder>(
                        R.layout.item_tool_layout,
                        it.children!!.filter { it.show }.toMutableList()
                    ) {
                    // In the filter above, `it` is the lambda's own item, which shadows the outer
                    // group variable; only the outer group's mc and children are read from it.
                    override fun convert(helper: BaseViewHolder, item: MaintainData) {
                        helper.setText(R.id.tv_name, item.mc)
                        if (item.icon.isNullOrEmpty()) {
                            helper.setImageResource(
                                R.id.iv_icon, when (item.key) {
                                    "VIDEO_4G" -> R.mipmap.icon_video_4g
                                    "VIDEO_BKQ" -> R.mipmap.icon_video_bkq
                                    else -> R.mipmap.icon_auto_plan
                                }
                            )
                        } else {
                            Glide.with(context).load(item.icon).into(helper.getView(R.id.iv_icon))
                        }
                        helper.itemView.setOnClickListener {
                            when (item.key) {
                                "VIDEO_4G" -> RealTimeVideoListActivity.start(requireContext(), 0)
                                "VIDEO_BKQ" -> RealTimeVideoListActivity.start(requireContext(), 1)
                                else -> {}
                            }
                        }
                    }
                }
            }
            // Inside the outer run, `this` is the inflated section root, so the whole section is
            // appended after the data-management one.
            requireView().findViewById<LinearLayout>(R.id.ll_container).addView(this)
        }
    }

    /**
     * Only request code 999 with RESULT_OK is acted on, and then the returned intent is only
     * logged; every other result is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            999 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> EasyLog.DEFAULT.e(data)
                }
            }
        }

    }



    /**
     * Companion fields belong to the class, not to an instance, so they outlive any one fragment
     * and are shared by every instance.
     */
    companion object {
        /**
         * Read by initView to build the leading sections; nothing in this class adds to it.
         */
        val mMaintainDataList: MutableList<MaintainData> = ArrayList()
        /**
         * Indexed by the numeric codes written in clickMaintainData, each mapped to the key last
         * clicked for that code.
         */
        val mTableNameList = SparseArray<String>()
    }


}
