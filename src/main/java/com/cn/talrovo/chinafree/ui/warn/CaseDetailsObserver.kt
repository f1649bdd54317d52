/*
 * Fills the case-detail screen of NewCaseDetailsV2Activity each time the observed CJXXData list
 * changes, using only the first case in the list. It asks the view model for czzn data and picks
 * the current user's department record from cjxx. It then builds a stage timeline chosen by
 * configuration flags, hides the float window and refreshes the operate popup with the
 * department's cars. Last, it writes the case fields into the views, binds click listeners and
 * shows the content block. All of this state is read through activity.viewModel: userEntity,
 * mZhCsList and the query call.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ClXx
import com.vincent.abcl.library_core.entity.ZZCar
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.yhao.floatwindow.FloatWindow

/**
 * 警情信息监听
 */
class CaseDetailsObserver<T>(val activity: NewCaseDetailsV2Activity, private val context: Context) : Observer<List<CJXXData>> {

    override fun onChanged(list: List<CJXXData>) {
        // Only the first element is read, so the observer expects a non-empty list, and any
        // further elements are ignored.
        val entity = list[0]
        // Requests czzn data for the case's czdx with a fixed comma-separated category string, on
        // every change and before any view is filled.
        activity.viewModel.queryCzzn(entity.czdx, "安全风险,警示事项,处置要点")
        //最新处警指令信息。获取警情处警消息回执中的最新时长的一条看
        var lastEntity: ClXx? = null
        // The guard checks only the first inner list; later inner lists that are empty are simply
        // passed over by the loops.
        if (entity.cjxx.size > 0 && entity.cjxx[0].size > 0) {
            // lastTime holds the czzt status of the current choice, compared as an integer.
            var lastTime = ""
            for (index in entity.cjxx) {
                for (clxx in index) {
                    // The first record from the user's department is taken as the starting choice.
                    // After that, a record whose czzt is below the AJZT_RETURN_TEAM flag replaces
                    // the choice when the current choice is at or above the flag or has a lower
                    // czzt. Example with czzt 3, then the flag F, then 5, where F is above 5: 3 is
                    // taken first, F is skipped, and 5 replaces 3. A starting record with empty
                    // czzt leaves lastTime empty, so the next matching record becomes the start
                    // again.
                    if (clxx.dept_id.equals(activity.viewModel.userEntity.dept_id)) {
                        //初始化取第一个
                        if (lastTime.isNullOrEmpty()) {
                            lastTime = clxx.czzt
                            lastEntity = clxx
                        }
                        if (clxx.czzt != null && "" != clxx.czzt &&
                            clxx.czzt.toInt() < Constant.LocationType.AJZT_RETURN_TEAM.flag.toInt()) {
                            if(lastTime.toInt() >= Constant.LocationType.AJZT_RETURN_TEAM.flag.toInt() || lastTime.toInt() < clxx.czzt.toInt()){
                                lastTime = clxx.czzt
                                lastEntity = clxx
                            }
                        }
                    }
                }
            }
        }
        // The recording icon is shown only when activity.ctiList has entries.
        activity.findViewById<ImageView>(R.id.iv_sound_record).visibility = if(activity.ctiList.isEmpty()) View.GONE else View.VISIBLE
        // 警单流程
        val process = mutableListOf<String>()
        // 各环节时间
        val times = mutableListOf<String>()
        // process and times are filled in step, so times[i] is the time for stage process[i], and
        // each branch adds the same count to both. TSXQBZ is checked first. Then ajlx "10000" is
        // split by SFXSHZXQXSTZZT, and every other type gets the four-stage list.
        if(FunConfigConstant.TSXQBZ){
            // 特殊需求
            process.add(Constant.LocationType.CAR_SET_OUT.desc)
            process.add(Constant.LocationType.CAR_EN_ROUTE.desc)
            process.add(Constant.LocationType.CAR_BE_PRESENT.desc)
            process.add(Constant.LocationType.AJZT_CONTROL.desc)
            process.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
            // Each time comes from lastEntity when one was found and from the case entity
            // otherwise, and is formatted by DateUtils.getHHmmFormat.
            times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.cdsj else entity.cdsj))
            // The CAR_EN_ROUTE stage has no source field here, so an empty string is formatted for
            // it.
            times.add(DateUtils.getHHmmFormat(""))
            times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.dcsj else entity.ddxcsj))
            times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.tssj else entity.dctssj))
            times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.fdsj else entity.fdsj))
        }else{
            if (entity.ajlx == "10000") {
                if (FunConfigConstant.SFXSHZXQXSTZZT) {
                    process.add(Constant.LocationType.CAR_NOTICE.desc)
                    process.add(Constant.LocationType.CAR_SET_OUT.desc)
                    process.add(Constant.LocationType.CAR_BE_PRESENT.desc)
                    process.add(Constant.LocationType.CAR_WATER_START.desc)
                    process.add(Constant.LocationType.CAR_WATER_STOP.desc)
                    process.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.ddsj else entity.lasj))
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.cdsj else entity.cdsj))
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.dcsj else entity.ddxcsj))
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.cssj else entity.dccssj))
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.tssj else entity.dctssj))
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.fdsj else entity.fdsj))
                }else{
                    process.add(Constant.LocationType.CAR_SET_OUT.desc)
                    process.add(Constant.LocationType.CAR_BE_PRESENT.desc)
                    process.add(Constant.LocationType.CAR_WATER_START.desc)
                    process.add(Constant.LocationType.CAR_WATER_STOP.desc)
                    process.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.cdsj else entity.cdsj))
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.dcsj else entity.ddxcsj))
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.cssj else entity.dccssj))
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.tssj else entity.dctssj))
                    times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.fdsj else entity.fdsj))
                }
            } else {
                // The four-stage list is notice, set out, present and return, with lasj used as
                // the notice time when no department record was found.
                process.add(Constant.LocationType.CAR_NOTICE.desc)
                process.add(Constant.LocationType.CAR_SET_OUT.desc)
                process.add(Constant.LocationType.CAR_BE_PRESENT.desc)
                process.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
                times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.ddsj else entity.lasj))
                times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.cdsj else entity.cdsj))
                times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.dcsj else entity.ddxcsj))
                times.add(DateUtils.getHHmmFormat(if (lastEntity != null) lastEntity?.fdsj else entity.fdsj))
            }
        }
        val ajztbh: String = entity.ajztbh


        //隐藏悬浮窗
        activity.rlFloatWindow?.visibility = View.GONE
        // Both the activity's rlFloatWindow view and the FloatWindow library window are hidden on
        // each data change.
        FloatWindow.get().hide()

        //资源集合，用于切换资源状态
        if (activity.policeOperatePopupView != null && !entity.clxx.isEmpty()) {


            // The car list is rebuilt only when the popup exists and the case has clxx entries;
            // otherwise the popup keeps its earlier data.
            val lstCars = entity.clxx.map { item ->
                ZZCar(
                    item.clid,
                    "",
                    item.clmc ?: "",
                    item.clzzzt,
                    item.cphm,
                    "",
                    true,
                    item.dept_id
                )
            }.filter {
                // Cars already at the CAR_RETURN_TEAM status are dropped, and of the rest only
                // those of the user's department are kept.
                if (it.clzzzt == Constant.LocationType.CAR_RETURN_TEAM.flag) {
                    false
                } else {
                    it.dept_id.equals(activity.viewModel.userEntity.dept_id)
                }
            }.filter {
                // Elvis binds tighter than the comparison, so a null cphm counts as length 0 and
                // that car is dropped.
                it.cphm?.length ?: 0 > 0
            }
            // The filtered list may be empty, and refreshData is still called with it.
            activity.policeOperatePopupView?.refreshData(lstCars)
        }


        //初始化基本信息
        //根据 zy 判断是否是增援
        activity.findViewById<TextView>(R.id.tv_name).text =
            (if (entity.zy==true) "[增援]" else "") + StringUtils.getNoNullString(
                entity.sfdz
            )

        // The address falls back in order: bz first, then gis_x and gis_y each passed through
        // saveDecimals with 6 and joined as "x,y", then the no-location text.
        activity.findViewById<TextView>(R.id.tv_address).text =
            if (!entity.bz.isNullOrEmpty()) {
                entity.bz
            } else if (!entity.gis_x.isNullOrEmpty() && !entity.gis_y.isNullOrEmpty()) {
                ConvertUtils.saveDecimals(6, entity.gis_x) + "," + ConvertUtils.saveDecimals(
                    6,
                    entity.gis_y
                )
            } else {
                "无定位数据"
            }
        activity.findViewById<TextView>(R.id.tv_date).text = entity.bjsj
        // The type and level texts are looked up by the case's ajlx and ajdjbh keys in
        // Constant.JQLX and Constant.ZQDJ.
        activity.findViewById<RadiusTextView>(R.id.tv_type).text =
            Constant.JQLX[entity.ajlx]
        activity.findViewById<RadiusTextView>(R.id.tv_level).text =
            Constant.ZQDJ[entity.ajdjbh]
        val people: TextView = activity.findViewById(R.id.tv_people)
        // The count is written into the sentence and also passed on its own to first(...), so that
        // textColor can apply main_color to that part.
        val peopleNumber: String = "被困 " + entity.rybks + "人"
        val spannableStringUtil = SpannableStringUtil(context, peopleNumber)
        spannableStringUtil
            .first(entity.rybks.toString())
            .textColor(R.color.main_color)
        people.text = spannableStringUtil

        val place: TextView = activity.findViewById(R.id.tv_place)
        // The place text has three outcomes. The first is the mZhCsList dict_value matching zhcs,
        // prefixed with 场所. The second is a plain 场所 when czdxmc is empty. Otherwise czdxmc is
        // shown alone, highlighted and without the prefix.
        val zhcsShowText = if (!entity.zhcs.isNullOrEmpty() && activity.viewModel.mZhCsList.value.isNullOrEmpty().not()) {
            var zhcs = ""
            activity.viewModel.mZhCsList.value!!.forEach {
                // The loop does not stop at a match, so the last matching entry wins; with no
                // match zhcs stays empty and the text is just the prefix.
                if (it.dict_key == entity.zhcs)
                    zhcs = it.dict_value
            }
            //再比对根据关键字查询现有场所结果集合的value.dict_value 就会得到描述文本
            val builder = SpannableStringUtil(context, "场所 $zhcs")
            builder.first(zhcs).textColor(R.color.main_color)
            builder
        } else if (entity.czdxmc.isNullOrEmpty()) {
            "场所 "
        } else {
            val keyword: String = entity.czdxmc.toString()
            val placeText = SpannableStringUtil(context, keyword)
            placeText.first(keyword).textColor(R.color.main_color)
            placeText
        }
        place.text = zhcsShowText

        val floor: TextView = activity.findViewById(R.id.tv_floor)
        // Floor and area follow the same pattern as the people count: a prefixed sentence with the
        // raw value highlighted, and a ㎡ suffix for area.
        val floorNumber: String = "楼层 " + entity.rslc
        val floorText = SpannableStringUtil(context, floorNumber)
        floorText
            .first(entity.rslc.toString())
            .textColor(R.color.main_color)
        floor.text = floorText

        val area: TextView = activity.findViewById(R.id.tv_area)
        val areaNumber: String = "面积 " + entity.rsmj + "㎡"
        val areaText = SpannableStringUtil(context, areaNumber)
        areaText
            .first(entity.rsmj.toString())
            .textColor(R.color.main_color)
        area.text = areaText
        //点击查看处警详情
        activity.findViewById<TextView>(R.id.tv_message)
            .setOnClickListener(CaseMessageClickListener(this, entity))
        // Both listeners are created again on each change, so they always hold the entity from the
        // latest update.
        activity.findViewById<TextView>(R.id.tv_chat).setOnClickListener(CaseDetailsChatClickListener(activity, context, entity))

        // The content block is made visible only after every field above has been filled.
        activity.findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
    }
}
