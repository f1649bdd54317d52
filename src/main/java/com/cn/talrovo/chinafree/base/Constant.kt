package com.cn.talrovo.chinafree.base

import com.cn.talrovo.chinafree.znzh.base.Constant as ZnzhConstant
import com.vincent.abcl.library_core.entity.DictEntity

/**
 * The app's constants. The code tables it shares with the command module (znzh) are kept once, in
 * znzh.base.Constant, and reached here under the same names; this object adds what that one lacks:
 * the full state list with its handling order, the vehicle-state badge, plotting, layer and WeChat
 * codes.
 */
object Constant {
    /**
     * Case, vehicle and map-icon states. desc is the label, flag the server code and sn the place of
     * a state in the handling order, which the status flow compares (a lower sn comes earlier).
     */
    enum class LocationType(var desc: String, var flag: String, var sn: Int) {

        /**
         * 警情状态
         */
        AJZT_RECEIVE_ALARM("接警", "01", 1),
        AJZT_RECEIVE("受理", "14", 2),
        AJZT_OA_RECEIVE("OA受理", "15", 3),
        AJZT_RELEASE("下达", "02", 4),
        AJZT_YSCL("已送出车令", "21", 5),
        AJZT_SET_OUT("出动", "03", 6),
        AJZT_ON_THE_WAY("在途", "22", 7),
        AJZT_ZTFD("中途返队", "23", 8),
        AJZT_BE_PRESENT("到场", "04", 9),
        AJZT_ZC("侦察", "24", 10),
        AJZT_OPEN("展开", "05", 11),
        AJZT_CZ("处置", "25", 12),
        AJZT_WATER_START("出水", "06", 13),
        AJZT_CONTROL("控制", "07", 14),
        AJZT_EXTINGUISH("熄灭", "08", 15),
        AJZT_WCZ("完成处置", "26", 16),
        AJZT_CLEAN_SITE("清理现场", "09", 17),
        AJZT_RETURN("返回", "10", 18),
        AJZT_RETURN_TEAM("归队", "11", 19),
        AJZT_CLOSE_CASE("结案", "12", 20),
        AJZT_TRANSITION("过渡", "13", 21),
        AJZT_CYJQ("参与警情", "16", 22),
        AJZT_OTHER("其他", "99", 99),

        /**
         * 情况报告: not a step of its own, allowed between arrival and return
         */
        BG_QKBG("情况报告", "50", 100),

        /**
         * 车辆状态: four-digit codes; "0301" to "0307" are sub-states of "0300"
         */
        CAR_NOTICE("通知", "0100", 101),
        CAR_AWAIT_ORDERS("待命", "0200", 102),
        CAR_SET_OUT("出动", "0300", 103),
        CAR_EN_ROUTE("途中", "0301", 104),
        CAR_BE_PRESENT("到场", "0302", 105),
        CAR_WATER_START("出水", "0303", 106),
        CAR_WATER_STOP("停水", "0304", 107),
        CAR_RETURN("返回", "0308", 108),
        CAR_RETURN_TEAM("返队", "0305", 109),
        CAR_BE_ON_DUTY("执勤", "0306", 110),
        CAR_GARRISON("驻防", "0307", 111),
        CAR_TRAIN("训练", "0400", 112),
        CAR_FUEL_FILL("加油", "0500", 113),
        CAR_TEST_RUN("试车", "0600", 114),
        CAR_ACCEPTANCE_CHECK("验收", "0700", 115),
        CAR_OFFICIAL_BUSINESS("公务", "0800", 116),
        CAR_FAULT("故障", "0900", 117),
        CAR_REPAIR("维修", "0901", 118),
        CAR_MAINTAIN("保养", "0902", 119),
        CAR_SCRAP("报废", "1000", 120),
        CAR_DRILL("演练", "1100", 121),
        CAR_OTHER("其他", "9900", 122),

        ICON_DISASTER("灾情点", "zqd", 200),
        ICON_AROUND_WATER("周边水源", "zbsy", 201),
        ICON_CAR("车辆", "zbsy", 202);

        companion object {
            /**
             * The first state whose flag equals [flag], or null; case states come before vehicle
             * states, so a shared code resolves to the case state.
             */
            @JvmStatic
            fun findLocationTypeByFlag(flag: String?): LocationType? {
                if (flag.isNullOrEmpty()) return null
                return values().firstOrNull { it.flag == flag }
            }
        }
    }

    // ---- The code tables below are those of znzh.base.Constant: one copy, reached here under
    // the same names ----

    /** 灾情等级 */
    val ZQDJ get() = ZnzhConstant.ZQDJ

    /** 警情类型 */
    val JQLX get() = ZnzhConstant.JQLX

    /** 有无情况 */
    val YWQK get() = ZnzhConstant.YWQK

    /** 报警方式 */
    val BJFS get() = ZnzhConstant.BJFS

    /** 建筑结构 */
    val JZJG get() = ZnzhConstant.JZJG

    /** 预警级别 and its colour (same keys) */
    val yjLevel get() = ZnzhConstant.yjLevel
    val yjLevelColor get() = ZnzhConstant.yjLevelColor
    val yjjbdm get() = ZnzhConstant.yjjbdm

    /** 水源: label to code (waterStatus: label to Int) */
    val waterXzgs get() = ZnzhConstant.waterXzgs
    val waterStatus get() = ZnzhConstant.waterStatus
    val xfsFzXs get() = ZnzhConstant.xfsFzXs
    val xfsJkxs get() = ZnzhConstant.xfsJkxs
    val xfjsGwXs get() = ZnzhConstant.xfjsGwXs
    val xfjsGwXs_key get() = ZnzhConstant.xfjsGwXs_key
    val xfMtYwSb get() = ZnzhConstant.xfMtYwSb

    /** 任务动态 and 损失等级, each with its inverse */
    val RWDT get() = ZnzhConstant.RWDT
    val RWDT_KEY get() = ZnzhConstant.RWDT_KEY
    val SZDJ get() = ZnzhConstant.SZDJ
    val SZDJ_KEY get() = ZnzhConstant.SZDJ_KEY

    /** 地震灾害 */
    val DZZD get() = ZnzhConstant.DZZD

    /** Case-status label of a flag, or "" (the flags and labels are the same in both lists). */
    fun getPoliceStateTextByCode(zt: String): String = ZnzhConstant.getPoliceStateTextByCode(zt)

    /** Vehicle-state label of a flag, or "" (also for no flag). */
    fun getCarStateTextByCode(zt: String?): String = ZnzhConstant.getCarStateTextByCode(zt ?: "")

    /** 审批类型 (the enum of znzh.base.Constant) */
    object ExamineApprove {
        val TYPE_FXYJFB get() = ZnzhConstant.ExamineApprove.TYPE_FXYJFB
        val TYPE_ZQFXYJFB get() = ZnzhConstant.ExamineApprove.TYPE_ZQFXYJFB
        val TYPE_SJSB get() = ZnzhConstant.ExamineApprove.TYPE_SJSB
        val TYPE_ZQDJSJ get() = ZnzhConstant.ExamineApprove.TYPE_ZQDJSJ
    }

    /** 部标-边界范围对象类型代码 */
    val BH_BHDXLXDM_CAR get() = ZnzhConstant.BH_BHDXLXDM_CAR
    val BH_BHDXLXDM_PERSON get() = ZnzhConstant.BH_BHDXLXDM_PERSON
    val BH_BHDXLXDM_TRAFFIC_CONTROL get() = ZnzhConstant.BH_BHDXLXDM_TRAFFIC_CONTROL
    val BH_BHDXLXDM_POLYGON_ARROW get() = ZnzhConstant.BH_BHDXLXDM_POLYGON_ARROW
    val BH_BHDXLXDM_BROKEN_LINE_ARROW get() = ZnzhConstant.BH_BHDXLXDM_BROKEN_LINE_ARROW

    // ---- What znzh.base.Constant lacks ----

    /**
     * 执勤类型字典 (the list of znzh.base.Constant): replaced as a whole when the dictionary arrives
     */
    var szlxList: List<DictEntity>
        get() = ZnzhConstant.getSzlxList()
        set(value) = ZnzhConstant.setSzlxList(value)

    /**
     * 执勤类型名称, one per dictionary item in the same order (a null value gives "")
     */
    val szlxmcArray: Array<String>
        get() = ZnzhConstant.getSzlxmcArray()

    /**
     * 车辆动态 (labels and codes at the same index)
     */
    val carDailyStateTextList: MutableList<String>
        get() = ZnzhConstant.getCarDailyStateTextList()
    val carDailyStateCodeList: MutableList<String>
        get() = ZnzhConstant.getCarDailyStateCodeList()

    /**
     * Background of a vehicle-state badge: call-out states red, standby green, fault/repair grey,
     * everything else blue.
     */
    fun getCarStateBgByCode(code: String?): Int {
        return when {
            code.isNullOrEmpty() -> android.R.color.holo_blue_light
            code == LocationType.CAR_AWAIT_ORDERS.flag -> android.R.color.holo_green_light
            code.startsWith("03") -> android.R.color.holo_red_light
            code.startsWith("09") || code == LocationType.CAR_SCRAP.flag -> android.R.color.darker_gray
            else -> android.R.color.holo_blue_light
        }
    }

    /**
     * 标绘对象类型代码 (points 1001xx, lines 1002xx, areas 1004xx, text 1005xx)
     */
    const val BH_BHDXLXDM_SZD = "100101"//受灾点
    const val BH_BHDXLXDM_LINE = "100201"//线
    const val BH_BHDXLXDM_POLYGON = "100401"//面
    const val BH_BHDXLXDM_WZ = "100501"//文字

    /**
     * 数据采集图层代码
     */
    const val SJCJ_LAYER_CODE_ZDDW = "ZDDW"//重点单位
    const val SJCJ_LAYER_CODE_XHS = "SY_XHS"//消火栓
    const val SJCJ_LAYER_CODE_XFSC = "SY_XFSC"//消防水池
    const val SJCJ_LAYER_CODE_XFMT = "SY_XFMT"//消防码头
    const val SJCJ_LAYER_CODE_TRSY = "SY_TRSY"//天然水源
    const val SJCJ_LAYER_CODE_XFSH = "SY_XFSH"//消防水鹤

    /**
     * 微信开放平台 AppID (the same id the splash screen registers)
     */
    const val WX_APP_ID = "YOUR_WX_APP_ID"
}
