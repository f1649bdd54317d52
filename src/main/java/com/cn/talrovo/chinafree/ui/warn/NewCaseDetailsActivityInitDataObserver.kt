/*
 * Fills the case-detail screen from the first case record in each list the observer receives. It
 * first picks one dispatch record belonging to the user's own unit, preferring the most advanced
 * status that is still before returning to the team. It then builds a progress bar of step names
 * and times, and marks the current step from the case status code. Which layout applies depends on
 * two feature flags and the case type. After that it refreshes the vehicle popup, fills the text
 * fields and rebinds the message and chat buttons, and only then makes the content area visible.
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
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.HorizontalSelectedView
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ClXx
import com.vincent.abcl.library_core.entity.ZZCar
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.yhao.floatwindow.FloatWindow

/**
 * Holds the owning activity and reads its state on every emission: viewModel, ctiList, views,
 * optional panels and the vehicle popup. The context is used only to build styled strings and to
 * pass to the chat listener.
 */
internal class NewCaseDetailsActivityInitDataObserver<T>(private val activity: NewCaseDetailsActivity, private val context: Context) : Observer<List<CJXXData>> {
    /**
     * Only the first element is used, and an empty list throws an IndexOutOfBoundsException here.
     * All UI below is recomputed on every emission, so a later emission overwrites whatever an
     * earlier one set.
     */
    override fun onChanged(value: List<CJXXData>) {
        val cjxxData = value[0]
        // Starts the lookup for the three handling-guide categories before the screen is filled.
        // Its result comes back through the view model, not through this method.
        activity.viewModel.queryCzzn(cjxxData.czdx,"安全风险,警示事项,处置要点")
        //处置状态数据准备
        var tempCzzt: String? = ""
        var tempCjxx: ClXx? = null
        // The guard checks only the first inner list. Later inner lists are iterated as they are,
        // and an empty one just adds no iterations.
        if (cjxxData.cjxx.size > 0 && cjxxData.cjxx[0].size > 0) {
            //多辆出警车辆都有处置状态时，取状态靠前的一辆车的处置状态
            for (item in cjxxData.cjxx) {
                for (cjxxItem in item) {
                    //获取本地车辆处置状态，比对找到最前状态
                    if (cjxxItem.dept_id.equals(activity.viewModel.userEntity.dept_id)) {
                        // Fallback: as long as no non-empty status has been seen, the current
                        // record becomes the candidate, even if its own status is empty.
                        if (tempCzzt.isNullOrEmpty()) {
                            tempCzzt = cjxxItem.czzt
                            tempCjxx = cjxxItem
                        }
                        // A record replaces the candidate only if its status is below the
                        // return-to-team flag and either the candidate is at or above that flag,
                        // or the candidate is lower. Example: with statuses A < B < return flag
                        // seen in the order B, A, B is kept. If every status is at or above the
                        // flag, the first non-empty one stays. Ties keep the earlier record.
                        // toInt() throws on a non-numeric status.
                        if (cjxxItem.czzt != null && "" != cjxxItem.czzt) {
                            //取最不为撤离状态的车辆状态,如果都为撤离取最前状态
                            if (cjxxItem.czzt.toInt() < Constant.LocationType.AJZT_RETURN_TEAM.flag.toInt() &&
                                    (tempCzzt!!.toInt() >= Constant.LocationType.AJZT_RETURN_TEAM.flag.toInt() ||
                                            tempCzzt.toInt() < cjxxItem.czzt.toInt())
                            ) {
                                tempCzzt = cjxxItem.czzt
                                tempCjxx = cjxxItem
                            }
                        }
                    }
                }
            }
        }
        // Null when no own-unit record exists. Every time below then falls back to the case-level
        // field.
        val cjxx = tempCjxx

        // The recording icon is shown only when the activity already holds call records.
        if (activity.ctiList.isNotEmpty()){
            activity.findViewById<ImageView>(R.id.iv_sound_record).visibility = View.VISIBLE
        }else{
            activity.findViewById<ImageView>(R.id.iv_sound_record).visibility = View.GONE
        }
        // stationNameData and subTitle are parallel lists: index i pairs a step name with its
        // HH:mm time, so both must get the same number of entries in every branch.
        val stationNameData: MutableList<String> = mutableListOf()
        val subTitle: MutableList<String> = mutableListOf()
        var czzt: String? = null
        // With TSXQBZ on, the bar has five steps: set out, en route, present, control and return.
        if (FunConfigConstant.TSXQBZ) {
            stationNameData.add(Constant.LocationType.CAR_SET_OUT.desc)
            stationNameData.add(Constant.LocationType.CAR_EN_ROUTE.desc)
            stationNameData.add(Constant.LocationType.CAR_BE_PRESENT.desc)
            stationNameData.add(Constant.LocationType.AJZT_CONTROL.desc)
            stationNameData.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
            subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.cdsj else cjxxData.cdsj))
            // The en-route step has no timestamp source and is always formatted from an empty
            // string.
            subTitle.add(DateUtils.getHHmmFormat(""))
            subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.dcsj else cjxxData.ddxcsj))
            subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.tssj else cjxxData.dctssj))
            subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.fdsj else cjxxData.fdsj))
        } else {
            // Case type "10000" gets the water-start and water-stop steps. Every other type gets
            // only four steps.
            if ("10000" == cjxxData.ajlx) {
                // SFXSHZXQXSTZZT adds a leading notice step, giving six entries. Every later index
                // in this layout therefore sits one higher than in the five-step layout below.
                if (FunConfigConstant.SFXSHZXQXSTZZT){
                    stationNameData.add(Constant.LocationType.CAR_NOTICE.desc)
                    stationNameData.add(Constant.LocationType.CAR_SET_OUT.desc)
                    stationNameData.add(Constant.LocationType.CAR_BE_PRESENT.desc)
                    stationNameData.add(Constant.LocationType.CAR_WATER_START.desc)
                    stationNameData.add(Constant.LocationType.CAR_WATER_STOP.desc)
                    stationNameData.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.ddsj else cjxxData.lasj))
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.cdsj else cjxxData.cdsj))
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.dcsj else cjxxData.ddxcsj))
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.cssj else cjxxData.dccssj))
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.tssj else cjxxData.dctssj))
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.fdsj else cjxxData.fdsj))
                }else {
                    stationNameData.add(Constant.LocationType.CAR_SET_OUT.desc)
                    stationNameData.add(Constant.LocationType.CAR_BE_PRESENT.desc)
                    stationNameData.add(Constant.LocationType.CAR_WATER_START.desc)
                    stationNameData.add(Constant.LocationType.CAR_WATER_STOP.desc)
                    stationNameData.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.cdsj else cjxxData.cdsj))
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.dcsj else cjxxData.ddxcsj))
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.cssj else cjxxData.dccssj))
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.tssj else cjxxData.dctssj))
                    subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.fdsj else cjxxData.fdsj))
                }
            } else {
                // Four steps with notice at index 0. There are no water steps, so the statuses
                // between present and return are all merged in the selection further down.
                stationNameData.add(Constant.LocationType.CAR_NOTICE.desc)
                stationNameData.add(Constant.LocationType.CAR_SET_OUT.desc)
                stationNameData.add(Constant.LocationType.CAR_BE_PRESENT.desc)
                stationNameData.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
                subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.ddsj else cjxxData.lasj))
                subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.cdsj else cjxxData.cdsj))
                subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.dcsj else cjxxData.ddxcsj))
                subTitle.add(DateUtils.getHHmmFormat(if (cjxx != null) cjxx.fdsj else cjxxData.fdsj))
            }
        }
        // Replaces the bar's data, then resets the limit to -1. Only some branches below set a new
        // limit, so the others keep -1.
        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setData(stationNameData, subTitle)
        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setLimitFlag(-1)

        // From here the selection uses the case-level status ajztbh, not the status of the vehicle
        // chosen above.
        czzt = cjxxData.ajztbh

        // The float window and its panel are hidden by default. Only the TSXQBZ branches below
        // show them again, so in the other layouts they stay hidden.
        activity.rlFloatWindow?.visibility = View.GONE
        FloatWindow.get().hide()

        // Only this layout toggles the return-temp-team and give-an-encore panels. The other
        // branches leave them as they were.
        if (FunConfigConstant.TSXQBZ) {
            czzt = cjxxData.ajztbh
            FloatWindow.get().hide()
            // Terminal statuses pass 5, which equals the five-step count built above. The other
            // layouts likewise pass their full step count, 6 or 4, for these statuses.
            if (czzt == Constant.LocationType.AJZT_RETURN_TEAM.flag ||
                czzt == Constant.LocationType.AJZT_CLOSE_CASE.flag ||
                czzt == Constant.LocationType.AJZT_TRANSITION.flag ||
                czzt == Constant.LocationType.AJZT_OTHER.flag
            ) {
                activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(5)
            } else if (czzt == Constant.LocationType.AJZT_CONTROL.flag ||
                czzt == Constant.LocationType.AJZT_EXTINGUISH.flag ||
                czzt == Constant.LocationType.AJZT_CLEAN_SITE.flag ||
                czzt == Constant.LocationType.AJZT_RETURN.flag
            ) {
                // Control, extinguish, clean-site and return all select 4. They also show
                // give-an-encore instead of return-temp-team, and bring up the float window.
                activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(4)

                activity.rlReturnTempTeam?.visibility = View.GONE
                activity.rlGiveAnEncore?.visibility = View.VISIBLE

                activity.rlFloatWindow?.visibility = View.VISIBLE
                FloatWindow.get().show()
            } else if (czzt == Constant.LocationType.AJZT_BE_PRESENT.flag ||
                czzt == Constant.LocationType.AJZT_OPEN.flag ||
                czzt == Constant.LocationType.AJZT_WATER_START.flag
            ) {
                // Present, open and water-start select 3 and limit the bar at 3, with the same
                // panel choice as the control group.
                activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setLimitFlag(3)
                activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(3)

                activity.rlReturnTempTeam?.visibility = View.GONE
                activity.rlGiveAnEncore?.visibility = View.VISIBLE

                activity.rlFloatWindow?.visibility = View.VISIBLE
                FloatWindow.get().show()
            } else if (czzt == Constant.LocationType.AJZT_SET_OUT.flag) {
                // The case is only set out here, so the activity's last vehicle status decides the
                // step. If the vehicle is still at set out, the bar selects and limits at 1; any
                // other vehicle status selects and limits at 2.
                val clzzzt = activity.getLastClzzzt(cjxxData)
                if (clzzzt == Constant.LocationType.CAR_SET_OUT.flag) {
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setLimitFlag(1)
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(1)
                } else {
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setLimitFlag(2)
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(2)
                }

                activity.rlReturnTempTeam?.visibility = View.VISIBLE
                activity.rlGiveAnEncore?.visibility = View.GONE

                activity.rlFloatWindow?.visibility = View.VISIBLE
                FloatWindow.get().show()
            } else if (czzt == Constant.LocationType.AJZT_RECEIVE_ALARM.flag || czzt == Constant.LocationType.AJZT_RELEASE.flag) {
                // On receive-alarm or release, both the selection and the limit are 0. The float
                // window stays hidden because this branch never shows it.
                activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setLimitFlag(0)
                activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(0)
            } else {
                // Any other status, including a null ajztbh, clears the bar's selection.
                activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setNoData()
            }
        }  else {
            // Without TSXQBZ, only setSelectNum and setLimitFlag change. Panels and the float
            // window are not touched again.
            if ("10000" == cjxxData.ajlx) {
                if (FunConfigConstant.SFXSHZXQXSTZZT){
                    if (czzt == Constant.LocationType.AJZT_RETURN_TEAM.flag ||
                            czzt == Constant.LocationType.AJZT_CLOSE_CASE.flag ||
                            czzt == Constant.LocationType.AJZT_TRANSITION.flag ||
                            czzt == Constant.LocationType.AJZT_OTHER.flag
                    ) {
                        // Six-step layout: the values run 6, 5, 4, 3, 2, 1 from terminal down to
                        // receive. Receive gets 1 because the notice step occupies index 0.
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(6)
                    } else if (czzt == Constant.LocationType.AJZT_CONTROL.flag ||
                            czzt == Constant.LocationType.AJZT_EXTINGUISH.flag ||
                            czzt == Constant.LocationType.AJZT_CLEAN_SITE.flag ||
                            czzt == Constant.LocationType.AJZT_RETURN.flag
                    ) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(5)
                    } else if (czzt == Constant.LocationType.AJZT_WATER_START.flag) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(4)
                    } else if (czzt == Constant.LocationType.AJZT_BE_PRESENT.flag ||
                            czzt == Constant.LocationType.AJZT_OPEN.flag
                    ) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(3)
                    } else if (czzt == Constant.LocationType.AJZT_SET_OUT.flag) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(2)
                    } else if (czzt == Constant.LocationType.AJZT_RECEIVE_ALARM.flag || czzt == Constant.LocationType.AJZT_RELEASE.flag) {
                        // The limit is set only for receive/release. Every other status keeps the
                        // -1 reset from above.
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setLimitFlag(1)
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(1)
                    } else {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setNoData()
                    }
                } else {
                    // Five-step fire layout without notice: the same groups map one lower, 5 down
                    // to 0.
                    if (czzt == Constant.LocationType.AJZT_RETURN_TEAM.flag ||
                            czzt == Constant.LocationType.AJZT_CLOSE_CASE.flag ||
                            czzt == Constant.LocationType.AJZT_TRANSITION.flag ||
                            czzt == Constant.LocationType.AJZT_OTHER.flag
                    ) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(5)
                    } else if (czzt == Constant.LocationType.AJZT_CONTROL.flag ||
                            czzt == Constant.LocationType.AJZT_EXTINGUISH.flag ||
                            czzt == Constant.LocationType.AJZT_CLEAN_SITE.flag ||
                            czzt == Constant.LocationType.AJZT_RETURN.flag
                    ) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(4)
                    } else if (czzt == Constant.LocationType.AJZT_WATER_START.flag) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(3)
                    } else if (czzt == Constant.LocationType.AJZT_BE_PRESENT.flag ||
                            czzt == Constant.LocationType.AJZT_OPEN.flag
                    ) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(2)
                    } else if (czzt == Constant.LocationType.AJZT_SET_OUT.flag) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(1)
                    } else if (czzt == Constant.LocationType.AJZT_RECEIVE_ALARM.flag || czzt == Constant.LocationType.AJZT_RELEASE.flag) {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setLimitFlag(0)
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(0)
                    } else {
                        activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setNoData()
                    }
                }
            }else {
                // Four-step layout: every status from present through return collapses to 3,
                // because this layout has no water or control steps.
                if (czzt == Constant.LocationType.AJZT_RETURN_TEAM.flag ||
                    czzt == Constant.LocationType.AJZT_CLOSE_CASE.flag ||
                    czzt == Constant.LocationType.AJZT_TRANSITION.flag ||
                    czzt == Constant.LocationType.AJZT_OTHER.flag
                ) {
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(4)
                } else if (czzt == Constant.LocationType.AJZT_BE_PRESENT.flag ||
                    czzt == Constant.LocationType.AJZT_OPEN.flag ||
                    czzt == Constant.LocationType.AJZT_WATER_START.flag ||
                    czzt == Constant.LocationType.AJZT_CONTROL.flag ||
                    czzt == Constant.LocationType.AJZT_EXTINGUISH.flag ||
                    czzt == Constant.LocationType.AJZT_CLEAN_SITE.flag ||
                    czzt == Constant.LocationType.AJZT_RETURN.flag
                ) {
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(3)
                } else if (czzt == Constant.LocationType.AJZT_SET_OUT.flag) {
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(2)
                } else if (czzt == Constant.LocationType.AJZT_RECEIVE_ALARM.flag || czzt == Constant.LocationType.AJZT_RELEASE.flag) {
                    // Receive/release selects and limits at 1, since notice is step 0 in this
                    // layout.
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setLimitFlag(1)
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setSelectNum(1)
                } else {
                    activity.findViewById<HorizontalSelectedView>(R.id.hsv_czzt).setNoData()
                }
            }
        }

        //车辆数据准备
        if (activity.policeOperatePopupView != null && cjxxData.clxx.isNotEmpty()) {
            // Each vehicle entry is mapped to a ZZCar, with a missing name turned into an empty
            // string. Vehicles already returned to the team or from another unit are then dropped.
            val filterCars = cjxxData.clxx.map { clxx ->
                ZZCar(clxx.clid, "", clxx.clmc ?: "", clxx.clzzzt, clxx.cphm, "", true, clxx.dept_id)
            }.filter { car ->
                //筛掉车辆撤离状态，以及非本单位车辆
                car.clzzzt != Constant.LocationType.CAR_RETURN_TEAM.flag
                        && car.dept_id.equals(activity.viewModel.userEntity.dept_id)
            }.filter {
                // Vehicles with a null or empty plate number are also dropped.
                if (it.cphm.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            }
            // Runs only when the popup exists and the case has vehicles. The filtered list may
            // still be empty and is passed on anyway.
            activity.policeOperatePopupView?.refreshData(filterCars)
        }

        // The reinforcement prefix is added only when zy is exactly true. A null or false value
        // gives no prefix.
        activity.findViewById<TextView>(R.id.tv_name).text =
                (if (cjxxData.zy == true) "[增援]" else "") +
                        StringUtils.getNoNullString(cjxxData.sfdz)

        // A null or empty bz shows a fixed "no location data" text instead.
        activity.findViewById<TextView>(R.id.tv_address).text = if (cjxxData.bz.isNullOrEmpty()) "无定位数据" else cjxxData.bz

        // The report time is shown as received, without going through DateUtils.
        activity.findViewById<TextView>(R.id.tv_date).text = cjxxData.bjsj

        // Type and level labels are looked up in constant tables by the case's type and level
        // codes.
        activity.findViewById<RadiusTextView>(R.id.tv_type).text = Constant.JQLX[cjxxData.ajlx]

        activity.findViewById<RadiusTextView>(R.id.tv_level).text = Constant.ZQDJ[cjxxData.ajdjbh]

        // Builds "被困 N人" and applies main_color to the count through the SpannableStringUtil
        // chain.
        activity.findViewById<TextView>(R.id.tv_people).text = SpannableStringUtil(
                context,
                "被困 " + cjxxData.rybks + "人"
        )
                .first(cjxxData.rybks.toString())
                .textColor(R.color.main_color)

        // The dictionary path is used only when the case has a place code and the place dictionary
        // is already loaded in the view model. Otherwise the object name is used.
        activity.findViewById<TextView>(R.id.tv_place).text = if (!cjxxData.zhcs.isNullOrEmpty() &&
                !activity.viewModel.mZhCsList.value.isNullOrEmpty()
        ) {
            var mark = ""
            // Scans the whole dictionary, so if keys repeat the last match wins. With no match,
            // mark stays empty and the text reads just "场所 ".
            activity.viewModel.mZhCsList.value?.forEach { zhcs ->
                if (zhcs.dict_key == cjxxData.zhcs) {
                    mark = zhcs.dict_value
                }
            }
            SpannableStringUtil(context, "场所 $mark")
                    .first(mark)
                    .textColor(R.color.main_color)
        } else {
            // In the fallback, a non-empty object name is shown alone and highlighted, without the
            // "场所 " prefix. An empty one gives a plain "场所 ".
            val mark = cjxxData.czdxmc ?: ""
            if (mark.isNullOrEmpty()) {
                "场所 "
            } else {
                SpannableStringUtil(context, mark)
                        .first(mark)
                        .textColor(R.color.main_color)
            }
        }

        // Floor and area follow the same pattern as the trapped count: a label plus the value,
        // with the value coloured.
        activity.findViewById<TextView>(R.id.tv_floor).text = SpannableStringUtil(
                context,
                "楼层 ${cjxxData.rslc}"
        )
                .first(cjxxData.rslc.toString())
                .textColor(R.color.main_color)

        // 面积
        activity.findViewById<TextView>(R.id.tv_area).text = SpannableStringUtil(
                context,
                "面积 ${cjxxData.rsmj}㎡"
        )
                .first(cjxxData.rsmj.toString())
                .textColor(R.color.main_color)

        // The listeners are rebuilt with the current record on each emission, so clicks always use
        // the latest case data.
        activity.findViewById<TextView>(R.id.tv_message).setOnClickListener(
                MessageClickListener(
                        this,
                        cjxxData
                )
        )
        activity.findViewById<TextView>(R.id.tv_chat).setOnClickListener(ChatRoomClickListener(activity, context, cjxxData))

        // The content container is made visible only after every field above has been filled.
        activity.findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE

    }
}
