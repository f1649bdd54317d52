/*
 * Opens the landscape plotting map's popups and feeds each choice back into the fragment's
 * plotting, measuring, map-type and command actions. The anchored panels inflate a layout into a
 * focusable PopupWindow shown below the tapped view. They fill a RecyclerView from a local list or
 * from the view model's current LiveData value, and item taps dismiss the panel before calling
 * startBh, startMeasure or toCameraPosition. The dialog-style popups are XPopup builders that
 * can't be dismissed by touching outside, and their results go to mVM request methods.
 * initDataForBhzl listens for BhzlEvent on RxBus and requests the command tree. Panels reading
 * mBhZzllData take whatever value it holds when they open and don't observe later changes.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.event.BhzlEvent
import com.cn.talrovo.chinafree.ui.plotting.fragment.LandscapePlottingMapFragment
import com.cn.talrovo.chinafree.ui.yyjc.bean.ZlListBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.LandscapePlottingFbzlPopupView
import com.cn.talrovo.chinafree.widget.LandscapePlottingJsZlPopupView
import com.cn.talrovo.chinafree.widget.LandscapePlottingLlbsJgxzPopupView
import com.cn.talrovo.chinafree.widget.LandscapePlottingZbsyPopupView
import com.cn.talrovo.chinafree.widget.LandscapePlottingZlPopupView
import com.cn.talrovo.chinafree.widget.LandscapePlottingZlxqPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.BhToolBean
import com.vincent.abcl.library_core.entity.BhZzllEntity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import org.json.JSONObject

/**
 * Shared fraction 0.8 for landscape plotting popup height, paired with the width fraction below.
 */
const val LANDSCAPE_PLOTTING_POPUP_PERCENT_HEIGHT = 0.8f
const val LANDSCAPE_PLOTTING_POPUP_PERCENT_WIDTH = 0.8f

/**
 * Listens for BhzlEvent and then requests the command tree. The subscription's Disposable is
 * handed to mVM.add, so its lifetime follows how mVM handles added disposables rather than this
 * function.
 */
fun LandscapePlottingMapFragment.initDataForBhzl() {
    mVM.bhzlztLiveData.observe(this, Observer { })
    mVM.add(RxBus.toObservable(BhzlEvent::class.java).subscribe {
        // Events carrying a different zqId are ignored, so only the scene currently shown by this
        // fragment reacts.
        if (zqId == it.zqId) {
            // Of the matched czlx values only "send" opens a popup. Any unmatched value passes
            // through the when without effect.
            when (it.czlx) {
                "send" -> {
                    // The payload sits under the "data" key. getJSONObject throws JSONException if
                    // that key is absent, while the optString calls below return an empty string
                    // for absent keys.
                    val jsonObject: JSONObject = it.data.getJSONObject("data")
                    val zqid = jsonObject.optString("zqid")
                    val zlid = jsonObject.optString("zlid")
                    val bhid = jsonObject.optString("id")
                    // The server's "id" field becomes bhid. The argument order zqid, bhid, zlid
                    // matches showZljsPop's parameters. requireContext throws if the fragment is
                    // detached when the event arrives.
                    showZljsPop(requireContext(), zqid, bhid, zlid)
                }
                "zlqs" -> {

                }
                "zlfk" -> {

                }
            }
        }
    })

    // 先获取指挥梳理树
    mVM.getBhZzll(zqId)
}

///-------------------------------------------------------------------------------------------------------
///                                                 一、微调整
///-------------------------------------------------------------------------------------------------------
/**
 * 警情详情
 */
fun LandscapePlottingMapFragment.showJqxqPop(context: Context, item: CJXXData, view: View) {
    // Inflating with a null parent drops the layout params of the XML root, so the WRAP_CONTENT
    // sizes given to the PopupWindow decide the size.
    val root = LayoutInflater.from(view.context).inflate(R.layout.pop_landscape_plotting_map_jqxq_layout, null)
    val llContent: LinearLayout = root.findViewById(R.id.ll_content)
    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    // showAsDropDown offsets are in pixels; -80 lifts the card 80 px so it overlaps the anchor
    // instead of sitting fully below it.
    popupWindow.showAsDropDown(view, 0, -80, 0)
    root.findViewById<ImageView>(R.id.close).setOnClickListener { popupWindow.dismiss() }
    root.findViewById<TextView>(R.id.tv_title).text = StringUtils.getNoNullString(item.sfdz)
    root.findViewById<ImageView>(R.id.iv_ajlx).setImageResource(CommonUtils.getIconByAjlx(item.ajlx, true))
    root.findViewById<TextView>(R.id.tv_ajlx).apply {
        text = StringUtils.getNoNullString(Constant.JQLX[item.ajlx])
        setTextColor(context.resources.getColor(CommonUtils.getColorByAjlx(item.ajlx)))
    }
    // A null or empty bz shows the fixed no-location text in place of an address.
    root.findViewById<TextView>(R.id.tv_address).text = StringUtils.getNoNullString(if (item.bz.isNullOrEmpty()) "无定位数据" else item.bz)
    // Builds one narrative sentence from the item. Each optional clause starts with its own
    // full-width comma, so skipped fields leave no stray separators. Example: with only bjsj=T,
    // lxdh=P, sfdz=S and deptname=D set, an empty ywqkbh and zero numeric fields, the result is
    // T(P)称：在S发生，主管机构为D。
    val stringBuilder = StringBuilder()
    stringBuilder.apply {
        append(item.bjsj)
        if (!item.bjfsdm.isNullOrEmpty()) {
            append("，").append(StringUtils.getNoNullString(Constant.BJFS[item.bjfsdm]))
        }
        if (!item.bjr.isNullOrEmpty()) {
            append("，").append(StringUtils.getNoNullString(item.bjr))
        }
        // The parentheses are written unconditionally, so with neither lxdh nor byhm the text
        // contains an empty pair.
        append("(")
        if (!item.lxdh.isNullOrEmpty()) {
            append(item.lxdh)
        }
        if (!item.byhm.isNullOrEmpty()) {
            append("，备用报警号码：" + item.byhm)
        }
        append(")称：在").append(StringUtils.getNoNullString(item.sfdz)).append("发生")
        if (!item.ajlx.isNullOrEmpty()) {
            append(StringUtils.getNoNullString(Constant.JQLX[item.ajlx]))
        }
        if (!item.jzjglxdm.isNullOrEmpty()) {
            append("，建筑结构为" + Constant.JZJG[item.jzjglxdm])
        }
        if (!item.czdxmc.isNullOrEmpty()) {
            append("，处置对象为" + item.czdxmc)
        }
        // rybks, rslc and rsmj are numeric, and a value of zero adds no clause.
        if (item.rybks > 0) {
            append("，人员被困数" + item.rybks + "人")
        }
        if (item.rslc > 0) {
            append("，燃烧楼层为" + item.rslc + "楼")
        } else if (item.rslc < 0) {
            append("，燃烧楼层为地下室" + item.rslc + "楼")
        }
        if (item.rsmj > 0) {
            append("，燃烧面积为" + item.rsmj + "㎡")
        }
        // The on-site clause appears only when ywqkbh is non-empty and maps to a non-empty entry
        // in Constant.YWQK.
        if (item.ywqkbh.isNotEmpty() && !Constant.YWQK[item.ywqkbh].isNullOrEmpty()) {
            append("，现场" + Constant.YWQK[item.ywqkbh])
        }
        if (!item.xcqk.isNullOrEmpty()) {
            append("，现场情况：" + item.xcqk)
        }
        // The supervising-department clause is always present, whatever deptname holds.
        append("，主管机构为" + item.deptname)
        // lasj chooses the ending: a plain full stop, or the filing-time clause that ends with
        // one.
        if (item.lasj.isNullOrEmpty()) {
            append("。")
        } else {
            append("，于" + item.lasj + "立案。")
        }
    }
    root.findViewById<TextView>(R.id.tv_content).text = stringBuilder.toString()
}

/**
 * 更多
 */
fun LandscapePlottingMapFragment.showMorePop(
    view: View,
    callBack: (Int) -> Unit = {}
) {
    // A two-entry menu. Each entry dismisses the menu, reports its index (0 or 1) through callBack
    // and then opens the matching panel anchored to the same view.
    val root = LayoutInflater.from(view.context).inflate(R.layout.pop_landscape_plotting_map_top_more_layout, null)
    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    popupWindow.showAsDropDown(view, 0, 0, 0)
    // callBack runs before the next panel opens, so the caller's state updates happen first.
    root.findViewById<LinearLayout>(R.id.ll_more_lhbh).setOnClickListener {
        popupWindow.dismiss()
        callBack(0)
        showLhbhPop(view)
    }
    root.findViewById<LinearLayout>(R.id.ll_more_bhls).setOnClickListener {
        popupWindow.dismiss()
        callBack(1)
        showHistoryPop(view)
    }
}

/**
 * 测量工具
 */
fun LandscapePlottingMapFragment.showClgjPop(view: View, callBack: (Int) -> Unit = {}) {
    // Each entry dismisses the menu and starts measuring with a BhToolBean whose code, 200 or 201,
    // tells startMeasure which measurement was picked.
    val root = LayoutInflater.from(view.context).inflate(R.layout.pop_landscape_plotting_map_clgj_layout, null)
    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    popupWindow.showAsDropDown(view, 0, 0, 0)
    root.findViewById<LinearLayout>(R.id.ll_clgj_cj).setOnClickListener {
        popupWindow.dismiss()
        val bean = BhToolBean(R.drawable.select_plotting_tool_bx_bx, "测量", "线测量", 200)
        startMeasure(bean)
    }
    root.findViewById<LinearLayout>(R.id.ll_clgj_cm).setOnClickListener {
        popupWindow.dismiss()
        val bean = BhToolBean(R.drawable.select_plotting_tool_bm_bm, "测量", "面测量", 201)
        startMeasure(bean)
    }
}

///-------------------------------------------------------------------------------------------------------
///                                                 二、pop_landscape_plotting_map_tc_layout.xml 图层
///-------------------------------------------------------------------------------------------------------
/**
 * 图层
 */
fun LandscapePlottingMapFragment.showTcPop(view: View) {
    // MATCH_PARENT height turns this into a full-height side panel rather than a small dropdown.
    val root = LayoutInflater.from(view.context).inflate(R.layout.pop_landscape_plotting_map_tc_layout, null)
    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    popupWindow.showAsDropDown(view, 0, 0, 0)
    // These lookups are typed nullable and used only through ?., so a layout without one of these
    // ids skips that view instead of throwing.
    val tvMapTypeSl: TextView? = root.findViewById(R.id.tv_map_type_sl)
    val tvMapTypeYx: TextView? = root.findViewById(R.id.tv_map_type_yx)
    val ivMapTypeSl: ImageView? = root.findViewById(R.id.iv_map_type_sl)
    val ivMapTypeYx: ImageView? = root.findViewById(R.id.iv_map_type_yx)
    root.findViewById<ImageView>(R.id.iv_close).setOnClickListener { popupWindow.dismiss() }
    root.findViewById<LinearLayout>(R.id.ll_map_type_sl).setOnClickListener {
        tvMapTypeSl?.isSelected = true
        tvMapTypeYx?.isSelected = false
        ivMapTypeSl?.setImageResource(R.mipmap.ic_sjcj_map_xzsl)
        ivMapTypeYx?.setImageResource(R.mipmap.ic_sjcj_map_yx)
        // The choice is stored in the fragment's currentMapType, so it outlives this popup. When
        // aMap is null only the stored value changes.
        currentMapType = 1
        aMap?.mapType = currentMapType
    }
    root.findViewById<LinearLayout>(R.id.ll_map_type_yx).setOnClickListener {
        tvMapTypeSl?.isSelected = false
        tvMapTypeYx?.isSelected = true
        ivMapTypeSl?.setImageResource(R.mipmap.ic_sjcj_map_sl)
        ivMapTypeYx?.setImageResource(R.mipmap.ic_sjcj_map_xzyx)
        currentMapType = 2
        aMap?.mapType = currentMapType
    }
    // Restores the highlight from the stored type when the panel opens. Any value other than 2
    // shows the plain map as selected.
    if (currentMapType == 2) {// 卫星
        tvMapTypeSl?.isSelected = false
        tvMapTypeYx?.isSelected = true
        ivMapTypeSl?.setImageResource(R.mipmap.ic_sjcj_map_sl)
        ivMapTypeYx?.setImageResource(R.mipmap.ic_sjcj_map_xzyx)
    } else {// 平面
        tvMapTypeSl?.isSelected = true
        tvMapTypeYx?.isSelected = false
        ivMapTypeSl?.setImageResource(R.mipmap.ic_sjcj_map_xzsl)
        ivMapTypeYx?.setImageResource(R.mipmap.ic_sjcj_map_yx)
    }
}

///-------------------------------------------------------------------------------------------------------
///                                   三、pop_landscape_plotting_map_bh_xxx.xml 标绘
///-------------------------------------------------------------------------------------------------------
/**
 * 进攻路线
 */
fun LandscapePlottingMapFragment.showJglxPop(view: View) {
    // Lists four line-style plotting tools; tapping one closes the panel and starts plotting with
    // that bean.
    val root = LayoutInflater.from(view.context).inflate(R.layout.pop_landscape_plotting_map_bh_jglx_layout, null)
    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    popupWindow.showAsDropDown(view, 0, 0, 0)
    root.findViewById<ImageView>(R.id.iv_close).setOnClickListener { popupWindow.dismiss() }

    // The local lazy delegate builds the adapter on first access, which happens right away in the
    // apply block. Each opening therefore gets a fresh adapter.
    val mAdapter by lazy { JglxAdapterFactory() }
    root.findViewById<RecyclerView>(R.id.rv_list).apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = mAdapter
    }.also {
        mAdapter.setOnItemClickListener { _, _, position ->
            popupWindow.dismiss()
            val itemData = mAdapter.getItem(position)
            startBh(0, itemData)
        }
    }
    // Three beans share code 41 and differ only by the trailing argument 0, 1 or 2. The arrow uses
    // 42 without that argument.
    ArrayList<BhToolBean>().apply {
        add(BhToolBean(R.mipmap.ic_hpbh_jglx_jgjt, "线", "进攻箭头", 42))
        add(BhToolBean(R.mipmap.ic_hpbh_jglx_jglx, "线", "进攻路线", 41, 0))
        add(BhToolBean(R.mipmap.ic_hpbh_jglx_ctlx, "线", "撤退路线", 41, 1))
        add(BhToolBean(R.mipmap.ic_hpbh_jglx_gslx, "线", "供水路线", 41, 2))
    }.also {
        mAdapter.setList(it)
    }
}
/**
 * 标绘
 */
fun LandscapePlottingMapFragment.showBhMorePop(view: View) {
    // Shows six point, line and area tools in a two-column grid.
    val root = LayoutInflater.from(view.context).inflate(R.layout.pop_landscape_plotting_map_bh_more_layout, null)
    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    popupWindow.showAsDropDown(view, 0, 0, 0)
    // Only this close button calls finishBh. Dismissal by outside touch or by an item tap does
    // not.
    root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
        popupWindow.dismiss()
        finishBh()
    }

    val mAdapter by lazy { BhMoreAdapterFactory() }
    root.findViewById<RecyclerView>(R.id.rv_list).apply {
        layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = mAdapter
    }.also {
        mAdapter.setOnItemClickListener { _, _, position ->
            popupWindow.dismiss()
            val itemData = mAdapter.getItem(position)
            startBh(0, itemData)
        }
    }
    ArrayList<BhToolBean>().apply {
        add(BhToolBean(R.mipmap.ic_hpbh_bh_jqd, "点", "警情点", 3))
        add(BhToolBean(R.mipmap.ic_hpbh_bh_jtgz, "点", "交通管制", 5))
        add(BhToolBean(R.drawable.select_plotting_tool_bx_bx, "线", "标线", 4))
        add(BhToolBean(R.drawable.select_plotting_tool_bm_szm, "面", "受灾面", 44))
        add(BhToolBean(R.drawable.select_plotting_tool_bm_bm, "面", "标面", 43))
        add(BhToolBean(R.drawable.select_plotting_tool_bwz_bwz, "点", "标文字", 6))
    }.also {
        mAdapter.setList(it)
    }
}
/**
 * 选择部门后标注其名称
 */
fun LandscapePlottingMapFragment.showLhbhPop(view: View) {
    // Lists the command tree. A tap plots a text label carrying the tapped entry's dept_name.
    val root = LayoutInflater.from(view.context).inflate(R.layout.pop_landscape_plotting_map_bh_lhbh_layout, null)
    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    popupWindow.showAsDropDown(view, 0, 0, 0)
    // Closing through this button also calls onRefreshData(1). An outside-touch dismissal does
    // not.
    root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
        popupWindow.dismiss()
        onRefreshData(1)
    }

    val mAdapter by lazy { LhbhAdapterFactory() }
    root.findViewById<RecyclerView>(R.id.rv_list).apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = mAdapter
    }.also {
        mAdapter.setOnItemClickListener { _, _, position ->
            popupWindow.dismiss()
            val itemData = mAdapter.getItem(position)
            val bean = BhToolBean(R.drawable.select_plotting_tool_bwz_bwz, "点", "标文字", 6, itemData.dept_name)
            startBh(0, bean)
        }
    }

    // Submit swaps this panel for a department chooser dialog. The deptName it returns becomes the
    // text of a new text-label plot.
    root.findViewById<View>(R.id.submit).setOnClickListener {
        popupWindow.dismiss()
        XPopup.Builder(context).dismissOnTouchOutside(false)
            // 设置弹窗显示的内容
            .asCustom(LandscapePlottingLlbsJgxzPopupView(requireContext(), zqId, null, true) { deptId, deptName, list ->
                val bean = BhToolBean(R.drawable.select_plotting_tool_bwz_bwz, "点", "标文字", 6, deptName)
                startBh(0, bean)
            }).show()
    }

    // Filled once from the current mBhZzllData value. If the tree has not loaded yet, the list
    // stays empty while the panel is open.
    mVM.mBhZzllData.value?.let { mAdapter.setList(it) }
}
/**
 * 历史标绘
 */
fun LandscapePlottingMapFragment.showHistoryPop(view: View) {
    val root = LayoutInflater.from(view.context).inflate(R.layout.pop_landscape_plotting_map_bh_history_layout, null)
    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    popupWindow.showAsDropDown(view, 0, 0, 0)
    root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
        popupWindow.dismiss()
        onRefreshData(1)
    }

    val rtvMyBh: RadiusTextView = root.findViewById(R.id.rtv_my_bh)
    // myBh "01" marks the "my plots" filter as on. The toggle below flips between "01" and "" and
    // changes nothing else here.
    rtvMyBh.isSelected = myBh == "01"
    rtvMyBh.setOnClickListener {
        if (rtvMyBh.isSelected) {
            myBh = ""
            rtvMyBh.isSelected = false
        } else {
            myBh = "01"
            rtvMyBh.isSelected = true
        }
    }

    // HistoryAdapterFactory(this) is a factory object. The trailing () invokes it to obtain the
    // adapter.
    val mAdapter by lazy { HistoryAdapterFactory(this)() }
    root.findViewById<RecyclerView>(R.id.rv_list).apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = mAdapter
    }.also {
        // Tapping an item keeps the panel open and moves the camera, but only when both lat and
        // lng are present.
        mAdapter.setOnItemClickListener { _, _, position ->
            val itemData = mAdapter.getItem(position)
            if (itemData.lat != null && itemData.lng != null) {
                toCameraPosition(itemData.lat!!, itemData.lng!!)
            }
        }
    }

    mVM.mBhListData.value?.let { mAdapter.setList(it) }
}

///-------------------------------------------------------------------------------------------------------
///                                   四、指挥调度
///-------------------------------------------------------------------------------------------------------
/**
 * 指挥梳理
 */
fun LandscapePlottingMapFragment.showZzllPop(view: View) {
    // Lets the user tick departments in the command tree. It then plots their comma-joined names
    // as one text label and shows a dispatch summary.
    val root = LayoutInflater.from(view.context).inflate(R.layout.pop_landscape_plotting_map_bh_zzll_layout, null)
    val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true
    popupWindow.showAsDropDown(view, 0, 0, 0)
    root.findViewById<View>(R.id.iv_close).setOnClickListener { popupWindow.dismiss() }
    val container = popupWindow.contentView as ViewGroup
    val tvTips: TextView = root.findViewById(R.id.tv_tips)

    // The provider receives the popup window as well, so the adapter's own views can act on this
    // panel.
    val mAdapter by lazy { ZzllAdapterProvider(this@showZzllPop, popupWindow)() }
    root.findViewById<RecyclerView>(R.id.rv_list).apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = mAdapter
    }

    // Joins checked top-level entries and checked children, one level deep, in list order.
    // Example: parent A checked, child B checked, child C unchecked gives "A,B". The leading comma
    // is removed only when something was appended, so an empty selection yields "".
    root.findViewById<View>(R.id.submit).setOnClickListener {
        val stringBuilder = StringBuilder()
        for (item in mAdapter.data) {
            if (item.isChecked) {
                stringBuilder.append(",").append(item.dept_name)
            }
            item.children?.let {
                for (child in it) {
                    if (child.isChecked) {
                        stringBuilder.append(",").append(child.dept_name)
                    }
                }
            }
        }
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(0)
        }
        popupWindow.dismiss()
        val bean = BhToolBean(R.drawable.select_plotting_tool_bwz_bwz, "点", "标文字", 6, stringBuilder.toString())
        startBh(0, bean)
    }

    // Every top-level entry is expanded and unchecked before display. This mutates the objects
    // held in the LiveData, so earlier selections on those entries are cleared at each opening;
    // children's isChecked is not reset here.
    mVM.mBhZzllData.value?.let { data ->
        data.forEach {
            it.isExpand = true
            it.isChecked = false
        }
        mAdapter.setList(data)

        // type ends up as the last entry's type, and only that value picks the unit clause.
        var type = ""
        var zddCount = 0
        var dzCount = 0
        var ddCount = 0
        var clCount = 0
        var rsCount = 0
        data.forEach { bhZzllEntity ->
            type = bhZzllEntity.type ?: ""
            zddCount += bhZzllEntity.zdcount ?: 0
            ddCount += bhZzllEntity.zdcount ?: 0
            dzCount += bhZzllEntity.zdcount ?: 0
            clCount += bhZzllEntity.clcount ?: 0
            rsCount += bhZzllEntity.rycount ?: 0
        }
        // Example: type "zd" with zdcount 2 and 3, clcount 4 and 1, and rycount 10 and 5 gives
        // 共计调派5个支队，5辆车，15人. A type outside zd, dd and dz leaves out the unit clause.
        tvTips.text = StringBuilder().apply {
            append("共计调派")
            when (type) {
                "zd" -> append(zddCount.toString() + "个支队，")
                "dd" -> append(ddCount.toString() + "个大队，")
                "dz" -> append(dzCount.toString() + "个队站，")
            }
            append(clCount.toString() + "辆车，" + rsCount + "人")
        }.toString()
    }
}

/**
 * 周边搜索
 */
fun LandscapePlottingMapFragment.showZbsyPop(context: Context, view: View) {
    // Opens the nearby-search dialog. The search runs against the current camera centre.
    val builder = XPopup.Builder(context)

    // Runs only when currentCameraLatLng is set. The point is converted with
    // Converter.toWGS84Point and the tcType ids are comma-joined, so [8, 9] becomes "8,9".
    // getZbsyList takes longitude before latitude.
    val callback: (String, String, IntArray) -> Unit = { keyword, radius, tcType ->
        currentCameraLatLng?.let {
            val latLonPoint: LatLonPoint = Converter.toWGS84Point(it.latitude, it.longitude)
            val stringBuilder = StringBuilder()
            tcType.forEach {
                stringBuilder.append(",").append(it)
            }
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.deleteCharAt(0)
            }
            mVM.getZbsyList(radius, stringBuilder.toString(), latLonPoint.longitude.toString(), latLonPoint.latitude.toString(), keyword)
        }
    }
    // 设置弹窗显示的内容
    val popup = LandscapePlottingZbsyPopupView(context, "", "500", intArrayOf(8, 9, 10, 11))
    popup.callback = callback
    builder.asCustom(popup).show()
}

/**
 * 选择机构后发布指令
 */
fun LandscapePlottingMapFragment.showLlbsJgxzPop(context: Context, zqId: String, bhId: String) {
    // Copies the current tree into a new list for the chooser, so the chooser does not hold the
    // LiveData's list. The entries themselves are shared, and the list is empty if the tree has
    // not loaded.
    val list = ArrayList<BhZzllEntity>().apply {
        mVM.mBhZzllData.value?.let {
            addAll(it)
        }
    }
    // The chosen department is passed to showFbzlPop together with the same zqId and bhId.
    XPopup.Builder(context).dismissOnTouchOutside(false)
        // 设置弹窗显示的内容
        .asCustom(LandscapePlottingLlbsJgxzPopupView(context, zqId, list) { deptId, deptName, list ->
            showFbzlPop(context, zqId, bhId, deptId, deptName)
        }).show()
}

/**
 * 发布指令弹窗
 */
var fbzlPopup: LandscapePlottingFbzlPopupView? = null
/**
 * Creates the publish-command dialog, keeps it in the file-level fbzlPopup, and sends the entered
 * command with mVM.sendBhZl for the given zqId and bhId.
 */
fun LandscapePlottingMapFragment.showFbzlPop(context: Context, zqId: String, bhId: String, deptId: String, deptName: String) {
    fbzlPopup = LandscapePlottingFbzlPopupView(context, zqId, bhId, deptId, deptName) {
        mVM.sendBhZl(zqId, bhId, it)
    }
    // Captures this call's instance. On ON_DESTROY the observer removes itself and clears
    // fbzlPopup only if it still refers to this instance, so a newer popup from a later call is
    // not cleared by an older destroy.
    val popup = fbzlPopup
    // Bound to the fragment's own lifecycle, not its view lifecycle, so the reference is cleared
    // only when the fragment itself is destroyed.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                if (fbzlPopup === popup) fbzlPopup = null
            }
        }
    })
    XPopup.Builder(context).dismissOnTouchOutside(false)
        // 设置弹窗显示的内容
        .asCustom(fbzlPopup).show()
}

/**
 * 指令列表弹窗
 */
fun LandscapePlottingMapFragment.showZlPop(context: Context, view: View) {
    // lx is taken from the first tree entry's type: "zd" gives 0, "dd" gives 1, "dz" gives 2. Any
    // other type, or a null or empty tree, falls back to 2.
    val zzllList = mVM.mBhZzllData.value
    val lx = if (zzllList.isNullOrEmpty()) 2 else when (zzllList[0].type) {
        "dd" -> 1
        "dz" -> 2
        "zd" -> 0
        else -> 2
    }

    XPopup.Builder(context).dismissOnTouchOutside(false)
        // 设置弹窗显示的内容
        .asCustom(LandscapePlottingZlPopupView(context, zqId, lx) {
            showZlxqPop(context, it.zqid, it.bhid, it.id, zlData = it)
        }).show()
}

/**
 * 指令详情弹窗
 */
fun LandscapePlottingMapFragment.showZlxqPop(context: Context, zqid: String, bhid: String, zlid: String, zlData: ZlListBean? = null) {
    // Opens the command-detail dialog for the given ids with a callback that does nothing.
    XPopup.Builder(context).dismissOnTouchOutside(false)
        // 设置弹窗显示的内容
        .asCustom(LandscapePlottingZlxqPopupView(context, zqid, bhid, zlid, null, callBack = { _, _, _ -> })).show()
}

/**
 * 接收指令弹窗
 */
fun LandscapePlottingMapFragment.showZljsPop(context: Context, zqid: String, bhid: String, zlid: String, zlData: ZlListBean? = null) {
    // Opens the receive-command dialog for the given ids with a callback that does nothing. The
    // "send" branch of initDataForBhzl reaches this.
    XPopup.Builder(context).dismissOnTouchOutside(false)
        // 设置弹窗显示的内容
        .asCustom(LandscapePlottingJsZlPopupView(context, zqid, bhid, zlid, null, callBack = { _, _, _ -> })).show()
}
