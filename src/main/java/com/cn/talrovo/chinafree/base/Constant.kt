package com.cn.talrovo.chinafree.base

import com.vincent.abcl.library_core.entity.DictEntity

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

    /**
     * 灾情等级
     */
    val ZQDJ: HashMap<String, String> =
        hashMapOf("1" to "一级", "2" to "二级", "3" to "三级", "4" to "四级", "5" to "五级")


    /**
     * 警情类型
     */
    val JQLX: HashMap<String, String> = hashMapOf(
        "10000" to "火灾",
        "20000" to "抢险",
        "30000" to "反恐",
        "40000" to "公务",
        "50000" to "救助",
        "60000" to "其它"
    )

    /**
     * 有无情况
     */
    val YWQK: HashMap<String, String> = hashMapOf(
        "1" to "有烟",
        "2" to "有浓烟",
        "3" to "有火星",
        "4" to "有火光",
        "5" to "有烟有火",
        "6" to "有爆炸声",
        "99" to "其它"
    )

    /**
     * 报警方式
     */
    val BJFS: HashMap<String, String> = hashMapOf(
        "0100" to "电话报警",
        "0101" to "固定电话报警",
        "0102" to "移动电话报警",
        "0200" to "短信报警",
        "0300" to "来人报警",
        "0400" to "自动报警",
        "0401" to "有线自动报警",
        "0402" to "无线自动报警",
        "0500" to "网络报警",
        "0600" to "城市消防远程监控中心报警",
        "0700" to "高空瞭望报警",
        "0800" to "定位报警",
        "0900" to "应急中心转来的报警",
        "9900" to "其他"
    )

    /**
     * 建筑结构
     */
    val JZJG: HashMap<String, String> = hashMapOf(
        "1" to "木结构",
        "2" to "砖木结构",
        "3" to "砖混结构",
        "4" to "钢筋混凝土（砼）结构",
        "5" to "钢结构",
        "6" to "其他结构"
    )

    /**
     * yjLevel and yjLevelColor share keys; a key added to one needs a matching key in the other,
     * or the colour lookup returns null.
     */
    val yjLevel = mutableMapOf(
        "01" to "蓝色",
        "02" to "黄色",
        "03" to "橙色",
        "04" to "红色",
        "05" to "白色"
    )

    val yjLevelColor = mutableMapOf(
        "01" to "#0481CC",
        "02" to "#FFE400",
        "03" to "#F9A234",
        "04" to "#FF6170",
        "05" to "#B3DBF4"
    )


    val yjjbdm = mutableMapOf(
        "1" to "国家级",
        "2" to "省级",
        "3" to "市级",
        "4" to "县级"
    )

    /**
     * Keyed by label rather than code, so it turns a picked label into the stored code.
     */
    val waterXzgs = mutableMapOf(
        "市政" to "01",
        "单位" to "02",
        "居民" to "03",
        "其他" to "09"
    )
    /**
     * Values here are Int, unlike the String codes elsewhere in this object.
     */
    val waterStatus = mutableMapOf(
        "不可用" to 0,
        "可用" to 1
    )

    val xfsFzXs = mutableMapOf(
        "室外" to "10",
        "地上" to "11",
        "地下" to "12",

        "室内" to "20",
        "其他" to "99"
    )
    val xfsJkxs = mutableMapOf(
        "卡式" to "01",
        "内扣式" to "02",
        "螺纹式" to "03",
        "其他" to "09"
    )
    val xfjsGwXs = mutableMapOf(
        "环状" to "01",
        "枝状" to "02",

        "其他" to "09"
    )

    /**
     * Reverse of xfjsGwXs; both must change together to stay consistent.
     */
    val xfjsGwXs_key = mutableMapOf(
        "01" to "环状",
        "02" to "枝状",

        "09" to "其他"
    )

    val xfMtYwSb = mutableMapOf(
        "无" to 0,
        "有" to 1
    )

    /**
     * RWDT and RWDT_KEY are inverse maps and must be kept in step.
     */
    val RWDT = hashMapOf(
        "91" to "出动",
        "92" to "到场",
        "93" to "处置",
        "94" to "返队"
    )
    val RWDT_KEY = hashMapOf(
        "出动" to "91",
        "到场" to "92",
        "处置" to "93",
        "返队" to "94"
    )

    /**
     * SZDJ and SZDJ_KEY are inverse maps and must be kept in step.
     */
    val SZDJ = hashMapOf(
        "01" to "一般",
        "02" to "较严重",
        "03" to "严重",
        "04" to "非常严重"
    )
    val SZDJ_KEY = hashMapOf(
        "一般" to "01",
        "较严重" to "02",
        "严重" to "03",
        "非常严重" to "04"
    )

    val DZZD: HashMap<String, String> = hashMapOf(
        "TXZD" to "通讯",
        "GSZD" to "供水",
        "GDZD" to "电力",
        "RQZD" to "燃气",
        "DLZD" to "道路",

        "QLZD" to "桥梁",
        "ZYZD" to  "资源"
    )


    /**
     * Maps a case-status flag to its label, or "" when the flag is unknown. Only the AJZT_ entries
     * are checked, so a vehicle flag such as "0300" also gives "".
     */
    fun getPoliceStateTextByCode(zt: String): String {
        return when (zt) {
            LocationType.AJZT_RECEIVE_ALARM.flag -> LocationType.AJZT_RECEIVE_ALARM.desc
            LocationType.AJZT_RELEASE.flag -> LocationType.AJZT_RELEASE.desc
            LocationType.AJZT_SET_OUT.flag -> LocationType.AJZT_SET_OUT.desc
            LocationType.AJZT_BE_PRESENT.flag -> LocationType.AJZT_BE_PRESENT.desc
            LocationType.AJZT_OPEN.flag -> LocationType.AJZT_OPEN.desc
            LocationType.AJZT_WATER_START.flag -> LocationType.AJZT_WATER_START.desc
            LocationType.AJZT_CONTROL.flag -> LocationType.AJZT_CONTROL.desc
            LocationType.AJZT_EXTINGUISH.flag -> LocationType.AJZT_EXTINGUISH.desc
            LocationType.AJZT_CLEAN_SITE.flag -> LocationType.AJZT_CLEAN_SITE.desc
            LocationType.AJZT_RETURN.flag -> LocationType.AJZT_RETURN.desc
            LocationType.AJZT_RETURN_TEAM.flag -> LocationType.AJZT_RETURN_TEAM.desc
            LocationType.AJZT_CLOSE_CASE.flag -> LocationType.AJZT_CLOSE_CASE.desc
            LocationType.AJZT_TRANSITION.flag -> LocationType.AJZT_TRANSITION.desc
            LocationType.AJZT_OTHER.flag -> LocationType.AJZT_OTHER.desc

            else -> ""
        }
    }

    /**
     * Maps a vehicle flag to its label, or "" when the flag is unknown. Only the CAR_ entries are
     * checked, so the ICON_ flags give "".
     */
    fun getCarStateTextByCode(zt: String): String {
        return when (zt) {
            LocationType.CAR_NOTICE.flag -> LocationType.CAR_NOTICE.desc
            LocationType.CAR_AWAIT_ORDERS.flag -> LocationType.CAR_AWAIT_ORDERS.desc
            LocationType.CAR_SET_OUT.flag -> LocationType.CAR_SET_OUT.desc
            LocationType.CAR_EN_ROUTE.flag -> LocationType.CAR_EN_ROUTE.desc
            LocationType.CAR_BE_PRESENT.flag -> LocationType.CAR_BE_PRESENT.desc
            LocationType.CAR_WATER_START.flag -> LocationType.CAR_WATER_START.desc
            LocationType.CAR_WATER_STOP.flag -> LocationType.CAR_WATER_STOP.desc
            LocationType.CAR_RETURN_TEAM.flag -> LocationType.CAR_RETURN_TEAM.desc
            LocationType.CAR_BE_ON_DUTY.flag -> LocationType.CAR_BE_ON_DUTY.desc

            LocationType.CAR_GARRISON.flag -> LocationType.CAR_GARRISON.desc

            LocationType.CAR_TRAIN.flag -> LocationType.CAR_TRAIN.desc
            LocationType.CAR_FUEL_FILL.flag -> LocationType.CAR_FUEL_FILL.desc
            LocationType.CAR_TEST_RUN.flag -> LocationType.CAR_TEST_RUN.desc
            LocationType.CAR_ACCEPTANCE_CHECK.flag -> LocationType.CAR_ACCEPTANCE_CHECK.desc

            LocationType.CAR_OFFICIAL_BUSINESS.flag -> LocationType.CAR_OFFICIAL_BUSINESS.desc

            LocationType.CAR_FAULT.flag -> LocationType.CAR_FAULT.desc
            LocationType.CAR_REPAIR.flag -> LocationType.CAR_REPAIR.desc
            LocationType.CAR_MAINTAIN.flag -> LocationType.CAR_MAINTAIN.desc

            LocationType.CAR_SCRAP.flag -> LocationType.CAR_SCRAP.desc

            LocationType.CAR_DRILL.flag -> LocationType.CAR_DRILL.desc
            LocationType.CAR_OTHER.flag -> LocationType.CAR_OTHER.desc
            else -> ""
        }
    }

    /**
     * 获取车辆动态list
     */
    private fun carDailyStateTexts(): MutableList<String> {
        // Holds the vehicle states offered for routine (non-call-out) selection: notice and the
        // 03xx call-out states other than on-duty and garrison are left out. The order must match
        // getCarDailyStateCodeList so that index i of both lists names the same state.
        var list = arrayListOf<String>()
        list.add(LocationType.CAR_AWAIT_ORDERS.desc)
        list.add(LocationType.CAR_BE_ON_DUTY.desc)
        list.add(LocationType.CAR_GARRISON.desc)

        list.add(LocationType.CAR_TRAIN.desc)
        list.add(LocationType.CAR_FUEL_FILL.desc)
        list.add(LocationType.CAR_TEST_RUN.desc)
        list.add(LocationType.CAR_ACCEPTANCE_CHECK.desc)

        list.add(LocationType.CAR_OFFICIAL_BUSINESS.desc)

        list.add(LocationType.CAR_FAULT.desc)
        list.add(LocationType.CAR_REPAIR.desc)
        list.add(LocationType.CAR_MAINTAIN.desc)

        list.add(LocationType.CAR_SCRAP.desc)

        list.add(LocationType.CAR_DRILL.desc)
        list.add(LocationType.CAR_OTHER.desc)
        return list
    }

    /**
     * 获取车辆动态代码list
     */
    private fun carDailyStateCodes(): MutableList<String> {
        // Same entries and order as getCarDailyStateTextList; a label chosen at index i maps to
        // the code at index i.
        var list = arrayListOf<String>()
        list.add(LocationType.CAR_AWAIT_ORDERS.flag)
        list.add(LocationType.CAR_BE_ON_DUTY.flag)
        list.add(LocationType.CAR_GARRISON.flag)

        list.add(LocationType.CAR_TRAIN.flag)
        list.add(LocationType.CAR_FUEL_FILL.flag)
        list.add(LocationType.CAR_TEST_RUN.flag)
        list.add(LocationType.CAR_ACCEPTANCE_CHECK.flag)

        list.add(LocationType.CAR_OFFICIAL_BUSINESS.flag)

        list.add(LocationType.CAR_FAULT.flag)
        list.add(LocationType.CAR_REPAIR.flag)
        list.add(LocationType.CAR_MAINTAIN.flag)

        list.add(LocationType.CAR_SCRAP.flag)

        list.add(LocationType.CAR_DRILL.flag)
        list.add(LocationType.CAR_OTHER.flag)
        return list
    }

    enum class ExamineApprove(var key: String, var value: String) {
        TYPE_FXYJFB("FXYJFB", "风险预警"), TYPE_ZQFXYJFB("ZQFXYJFB", "灾情预警"),
        TYPE_SJSB("SJSB", "突发事件"), TYPE_ZQDJSJ("ZQDJSJ", "灾情等级升级")
    }

    /**
     * 部标-边界范围对象类型代码
     */
    const val BH_BHDXLXDM_CAR = "100115"//车辆
    const val BH_BHDXLXDM_PERSON = "100133"//人员
    const val BH_BHDXLXDM_TRAFFIC_CONTROL = "100125"//分道行驶区域
    const val BH_BHDXLXDM_POLYGON_ARROW = "100404"//多边形箭头
    const val BH_BHDXLXDM_BROKEN_LINE_ARROW = "100207"//折线箭头

    /**
     * 执勤类型字典: replaced as a whole when the dictionary arrives
     */
    var szlxList: List<DictEntity> = emptyList()

    /**
     * 执勤类型名称, one per dictionary item in the same order (a null value gives "")
     */
    val szlxmcArray: Array<String>
        get() = szlxList.map { it.dict_value ?: "" }.toTypedArray()

    /**
     * 车辆动态 (labels and codes at the same index)
     */
    val carDailyStateTextList: MutableList<String>
        get() = carDailyStateTexts()
    val carDailyStateCodeList: MutableList<String>
        get() = carDailyStateCodes()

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
    const val SJCJ_LAYER_CODE_ZDDW = "zddw"//重点单位
    const val SJCJ_LAYER_CODE_XHS = "xhs"//消火栓
    const val SJCJ_LAYER_CODE_XFSC = "xfsc"//消防水池
    const val SJCJ_LAYER_CODE_XFMT = "xfmt"//消防码头
    const val SJCJ_LAYER_CODE_TRSY = "trsy"//天然水源
    const val SJCJ_LAYER_CODE_XFSH = "xfsh"//消防水鹤

    /**
     * 微信开放平台 AppID (the same id the splash screen registers)
     */
    const val WX_APP_ID = "YOUR_WX_APP_ID"
}
