/*
 * Builds the tool home screen: two three-column grids of labelled icons, a profile shortcut and an
 * optional app-switch button. initView fills both grids with Item lists whose names are the
 * ITEM_FLAG strings. Each grid's adapter calls back into start with the tapped label. start
 * matches that label against the same strings to open a screen, ask for map permissions, or build
 * a live-stream URL from the stored user. onGetItemOffsets gives both grids the same spacing by
 * position.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.chat.PersonAddressBookActivity
import com.cn.talrovo.chinafree.ui.maintain.video.ProVideoActivity
import com.cn.talrovo.chinafree.ui.me.MeActivity
import com.cn.talrovo.chinafree.ui.tool.approval.ApprovalListActivity
import com.cn.talrovo.chinafree.ui.tool.dangerous.DangerousChemicalActivity
import com.cn.talrovo.chinafree.ui.tool.earlywarninfo.EarlyWarningListActivity
import com.cn.talrovo.chinafree.ui.tool.keyunit.ZDDWAutoYuAnActivity
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.CaseLibraryActivity
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.FireKnowledgeActivity
import com.cn.talrovo.chinafree.ui.tool.plan.QueryPlanActivity
import com.cn.talrovo.chinafree.ui.tool.quickfield.QuickFieldEstimationActivity
import com.cn.talrovo.chinafree.ui.tool.scheduling.DutyActivity
import com.cn.talrovo.chinafree.ui.tool.sentiment.SentimentListActivity
import com.cn.talrovo.chinafree.ui.tool.share.SharedFileActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.MarginDecoration

import org.json.JSONObject

class ToolFragment: CoreBaseFragment() {

    /**
     * Each flag string is both the text shown under an icon and the key that start matches on, so
     * an Item routes correctly only if it is built with the same constant start compares against.
     */
    val ITEM_FLAG_YAK = "重点单位"
    val ITEM_FLAG_CZFA = "处置方案"
    val ITEM_FLAG_ALK = "案例查询"
    val ITEM_FLAG_XFJCZS = "消防基础知识"
    val ITEM_FLAG_XFFLFG = "消防法律法规"
    val ITEM_FLAG_HXWXP = "化学危险品"

    val ITEM_FLAG_ZPB = "值班查询"
    val ITEM_FLAG_ZJK = "专家库"
    val ITEM_FLAG_DT = "地图"
    val ITEM_FLAG_TXL = "通讯录查询"


    val ITEM_FLAG_GXWJ = "共享文件"
    val ITEM_FLAG_XXSP = "信息审批"

    val ITEM_FLAG_SCKSGS = "现场快速估算"

    val ITEM_FLAG_SXYQ = "涉消舆情"
    val ITEM_FLAG_YJXX = "预警信息"

    val ITEM_FLAG_KQZB = "开启直播"
    val ITEM_FLAG_CKZB = "查看直播"

    /**
     * Loaded once when the fragment instance is created, so user data saved to preferences later
     * is not seen by the live-stream branches until a new fragment is made.
     */
    val userEntity = EasySharedPreferences.load(UserEntity::class.java)


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_tool

    }


    /**
     * Must run after the view exists, since every lookup goes through requireView, which throws
     * when there is no view.
     */
    override fun initView() {

        //头像
        requireView().findViewById<LinearLayout>(R.id.ll_head).setOnClickListener {
           startActivity(Intent(requireContext(),MeActivity::class.java))
        }

        //快捷功能
        val rv_list = requireView().findViewById(R.id.rv_list) as RecyclerView
        // Three columns; onGetItemOffsets relies on this when it picks margins by position.
        val gridLayoutManager = GridLayoutManager(rv_list.context,3)
        rv_list.layoutManager = gridLayoutManager

        val mList = mutableListOf(
            Item(R.mipmap.icon_disposal_concept, ITEM_FLAG_CZFA),
            Item(R.mipmap.icon_case_library, ITEM_FLAG_ALK),
            Item(R.mipmap.icon_knowledge_base, ITEM_FLAG_XFJCZS),
            Item(R.mipmap.icon_water, ITEM_FLAG_XFFLFG),
            Item(R.mipmap.icon_wxhxp, ITEM_FLAG_HXWXP)
        )
        // Passing this lets each cell's click call start with its label.
        rv_list.adapter = ToolAdapter(R.layout.item_tool_layout, mList,this)
        // The lambda only forwards each cell's rect and position to onGetItemOffsets, so both
        // grids share one spacing rule.
        rv_list.addItemDecoration(MarginDecoration { outRect, position ->
            onGetItemOffsets(outRect, position)
        })

        //常用功能：值班查询、专家库、地图、通讯录查询
        val toolList: MutableList<Item> = ArrayList()
        // These four entries are always shown. With the flag below on, seven more follow, giving
        // 11 items at positions 0 to 10, which is exactly the range onGetItemOffsets handles.
        toolList.add(Item(R.mipmap.icon_duty, ITEM_FLAG_ZPB))
        toolList.add(Item(R.mipmap.icon_knowledge_base, ITEM_FLAG_ZJK))
        toolList.add(Item(R.mipmap.icon_map, ITEM_FLAG_DT))
        toolList.add(Item(R.mipmap.icon_approval, ITEM_FLAG_TXL))

        //共享文件、信息审批、现场快速估算、涉消舆情、预警信息、开启直播、查看直播
        if (FunConfigConstant.QYZNZH) {
            toolList.add(Item(R.mipmap.icon_share, ITEM_FLAG_GXWJ))
            toolList.add(Item(R.mipmap.icon_mail, ITEM_FLAG_XXSP))
            toolList.add(Item(R.mipmap.icon_xcksgs, ITEM_FLAG_SCKSGS))
            toolList.add(Item(R.mipmap.icon_auto_plan, ITEM_FLAG_SXYQ))
            toolList.add(Item(R.mipmap.icon_ryxxwh, ITEM_FLAG_YJXX))
            toolList.add(Item(R.mipmap.icon_duty, ITEM_FLAG_KQZB))
            toolList.add(Item(R.mipmap.icon_ryxxwh, ITEM_FLAG_CKZB))
        }

        val rv_tool = requireView().findViewById(R.id.rv_tool) as RecyclerView
        val toolGridLayoutManager = GridLayoutManager(rv_tool.context,3)
        rv_tool.layoutManager = toolGridLayoutManager
        // toolList is passed twice, as the adapter's data and as its own argument, so both refer
        // to the same list.
        rv_tool.adapter = ToolListAdapter(R.layout.item_tool_layout, toolList,this, toolList)
        rv_tool.addItemDecoration(MarginDecoration { outRect, position ->
            onGetItemOffsets(outRect, position)
        })


        //切换程序（可选程序不少于两个时才显示）
        if (CommonUtils.isHaveChooseApp() >= 2) {
            requireView().findViewById<ImageView>(R.id.iv_app_switch).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_app_switch).visibility = View.GONE
        }

        //切换程序
        requireView().findViewById<ImageView>(R.id.iv_app_switch).setOnClickListener {
            CommonUtils.switchHomePage(requireActivity())
        }
    }


    /**
     * Sets margins for a three-column grid. For column position % 3, the first column gets no left
     * margin, the middle gets 6dp on both sides and the last gets no right margin. Every row after
     * the first also gets a 12dp top gap. For example, position 4 is row 1, column 1, so it gets
     * (6dp, 12dp, 6dp, 0). Positions past 10 match no branch and keep the rect unchanged, and a
     * null rect is skipped by the safe call.
     */
    private fun onGetItemOffsets(outRect: Rect?, position: Int) {
        // Converted from dp on every call, so the spacing follows the device density.
        val margin12 = EasyDimension.withDIP(12f).toPX().toInt()
        val margin6 = EasyDimension.withDIP(6f).toPX().toInt()
        when (position) {
            0 -> {
                outRect?.set(0, 0, margin6, 0)
            }
            1 -> {
                outRect?.set(margin6, 0, margin6, 0)
            }
            2 -> {
                outRect?.set(margin6, 0, 0, 0)
            }
            3 -> {
                outRect?.set(0, margin12, margin6, 0)
            }
            4 -> {
                outRect?.set(margin6, margin12, margin6, 0)
            }
            5 -> {
                outRect?.set(margin6, margin12, 0, 0)
            }
            6 -> {
                outRect?.set(0, margin12, margin6, 0)
            }
            7 -> {
                outRect?.set(margin6, margin12, margin6, 0)
            }
            8 -> {
                outRect?.set(margin6, margin12, 0, 0)
            }
            9 -> {
                outRect?.set(0, margin12, margin6, 0)
            }
            10 -> {
                outRect?.set(margin6, margin12, margin6, 0)
            }
        }
    }

    /**
     * Dispatches on the label text passed as index; a label that matches no flag does nothing. The
     * first matching branch wins, so the flags must stay distinct.
     */
    fun start( index:String){
        when(index){
            ITEM_FLAG_YAK ->{
                startActivity(Intent(context, ZDDWAutoYuAnActivity::class.java))
            }
            ITEM_FLAG_CZFA ->{
                QueryPlanActivity.start(requireContext())
            }
            ITEM_FLAG_ALK ->{
                startActivity(Intent(context, CaseLibraryActivity::class.java))
            }
            ITEM_FLAG_XFJCZS ->{
                // Both knowledge entries open the same screen; only the integer argument differs.
                FireKnowledgeActivity.start(requireContext(),3)
            }
            ITEM_FLAG_XFFLFG ->{
                FireKnowledgeActivity.start(requireContext(),4)
            }
            ITEM_FLAG_HXWXP ->{
                DangerousChemicalActivity.startDangerousChemical(requireContext(),"2")
            }
            ITEM_FLAG_ZPB ->{
                startActivity(Intent(context, DutyActivity::class.java))
            }
            ITEM_FLAG_ZJK ->{
                startActivity(Intent(context, ExpertDatabaseActivity::class.java))
            }
            ITEM_FLAG_DT ->{
                // The map opens only if the callback reports true for the requested set. Otherwise
                // a toast asks the user to grant the permissions.
                EasyPermissions.create(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.ACCESS_NETWORK_STATE,
                    android.Manifest.permission.ACCESS_WIFI_STATE,
                    android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
                    .callback { event ->
                        if (event) {
                            startActivity(Intent(context, MapActivity::class.java))

                        } else {
                            EasyToast.DEFAULT.show("请打开地图所需权限")
                        }
                    }.request(requireActivity())


            }
            ITEM_FLAG_TXL ->{
                startActivity(Intent(context, PersonAddressBookActivity::class.java))
            }
            ITEM_FLAG_GXWJ->{
                startActivity(Intent(context, SharedFileActivity::class.java))
            }
            ITEM_FLAG_XXSP->{
                startActivity(Intent(context, ApprovalListActivity::class.java))
            }
            ITEM_FLAG_SCKSGS->{
                startActivity(Intent(context, QuickFieldEstimationActivity::class.java))
            }
            ITEM_FLAG_SXYQ->{
                startActivity(Intent(context, SentimentListActivity::class.java))
            }
            ITEM_FLAG_YJXX->{
                startActivity(Intent(context, EarlyWarningListActivity::class.java))
            }
            ITEM_FLAG_KQZB->{
                // The stream id is the stored gpsbh, or the user id when gpsbh is null or empty. A
                // 20-character value starting with "9" loses its first character, so "9" followed
                // by 19 digits becomes those 19 digits. Any other length or first character is
                // used as is.
                var gpsbh = userEntity.gpsbh
                if (gpsbh.isNullOrEmpty()) {
                    gpsbh = userEntity.id
                } else {
                    if (gpsbh.startsWith("9")&&gpsbh.length == 20) {
                        gpsbh = gpsbh.substring(1, gpsbh.length)
                    }
                }
                // For example, with gpsbh "A1" the URL is liveStreamUrl followed by "/live/A1".
                val rtmp = IMSConfig.liveStreamUrl + "/live/$gpsbh"
                // This branch opens no screen itself. It posts the URL on RxBus together with a
                // JSON holding a confirmation title and the same URL, for a subscriber to act on.
                RxBus.post(
                    com.cn.talrovo.chinafree.event.OpenAppLiveEvent(
                        rtmp, JSONObject()
                            .put("title", "确定要现在开启直播吗？")
                            .put("liveUrl", rtmp)
                    )
                )
            }
            ITEM_FLAG_CKZB->{
                // Built from AppManager's current activity rather than this fragment's context.
                val intent = Intent(AppManager.currentActivity(), ProVideoActivity::class.java)
                var gpsbh = userEntity.gpsbh
                if (gpsbh.isNullOrEmpty()) {
                    gpsbh = userEntity.id
                } else {
                    // As in the start-live branch, only a 20-character id starting with "9" is
                    // trimmed here, so the viewing URL matches the one published
                    // under the same id.
                    if (gpsbh.startsWith("9")&&gpsbh.length == 20) {
                        gpsbh = gpsbh.substring(1, gpsbh.length)
                    }
                }
                val rtmp = IMSConfig.liveStreamUrl + "/live/$gpsbh"
                intent.putExtra("videoPath", rtmp)
                // Started for a result under request code 999.
                startActivityForResult(intent, 999)
            }

        }
    }

}
