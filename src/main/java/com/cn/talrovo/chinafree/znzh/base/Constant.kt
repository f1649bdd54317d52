/*
 * Holds the app's fixed code tables and translates between short code strings and their Chinese
 * display labels. Alarm and vehicle states are label/flag pairs in the LocationType enum, and the
 * lookup functions compare an incoming code with each flag, returning the matching label or an
 * empty string. Most other tables are plain maps, several kept in forward and reverse pairs so a
 * label can be turned back into its code. The one piece of shared mutable state, SZLX_LIST, is
 * filled by setSzlxList and read by the other duty-type functions, so it must be set before those
 * lookups return anything useful.
 */
package com.cn.talrovo.chinafree.znzh.base

import com.vincent.abcl.library_core.entity.DictEntity

object Constant {
    /**
     * Each constant pairs a display label (desc) with its code (flag); both are var, so the lookup
     * functions below read whatever values they hold at call time. Alarm-state flags are two
     * digits, while vehicle-state flags are four digits, and flags sharing the first two digits
     * form a group, e.g. 0300 to 0307.
     */
    enum class LocationType(var desc: String, var flag: String) {


        /**
         * 警情状态
         */
        AJZT_RECEIVE_ALARM("接警", "01"),
        AJZT_RELEASE("下达", "02"),
        AJZT_SET_OUT("出动", "03"),
        AJZT_BE_PRESENT("到场", "04"),
        AJZT_OPEN("展开", "05"),
        AJZT_WATER_START("出水", "06"),
        AJZT_CONTROL("控制", "07"),
        AJZT_EXTINGUISH("熄灭", "08"),
        AJZT_CLEAN_SITE("清理现场", "09"),
        AJZT_RETURN("返回", "10"),
        AJZT_RETURN_TEAM("归队", "11"),
        AJZT_CLOSE_CASE("结案", "12"),
        AJZT_TRANSITION("过渡", "13"),
        AJZT_OTHER("其他", "99"),

        /**
         * 车辆状态
         */
        CAR_NOTICE("通知", "0100"),
        CAR_AWAIT_ORDERS("待命", "0200"),
        CAR_SET_OUT("出动", "0300"),
        CAR_EN_ROUTE("途中", "0301"),
        CAR_BE_PRESENT("到场", "0302"),
        CAR_WATER_START("出水", "0303"),
        CAR_WATER_STOP("停水", "0304"),
        CAR_RETURN_TEAM("返队", "0305"),
        CAR_BE_ON_DUTY("执勤", "0306"),
        CAR_GARRISON("驻防", "0307"),
        CAR_TRAIN("训练", "0400"),
        CAR_FUEL_FILL("加油", "0500"),
        CAR_TEST_RUN("试车", "0600"),
        CAR_ACCEPTANCE_CHECK("验收", "0700"),
        CAR_OFFICIAL_BUSINESS("公务", "0800"),
        CAR_FAULT("故障", "0900"),
        CAR_REPAIR("维修", "0901"),
        CAR_MAINTAIN("保养", "0902"),
        CAR_SCRAP("报废", "1000"),
        CAR_DRILL("演练", "1100"),
        CAR_OTHER("其他", "9900"),

        /**
         * These entries use short letter flags instead of numeric codes, and neither lookup
         * function below handles them.
         */
        ICON_DISASTER("灾情点", "zqd"),
        ICON_AROUND_WATER("周边水源", "zbsy"),
        ICON_CAR("车辆", "zbsy"),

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
     * mutableMapOf keeps insertion order, so iterating yields levels 01 to 05 in sequence; the
     * keys match yjLevelColor, so one level code gives both a name and a color.
     */
    val yjLevel = mutableMapOf(
        "01" to "蓝色",
        "02" to "黄色",
        "03" to "橙色",
        "04" to "红色",
        "05" to "白色"
    )

    /**
     * Colors are #RRGGBB strings keyed by the same codes as yjLevel, e.g. "04" gives "#FF6170".
     */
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
     * Unlike most tables here, this maps label to code, e.g. "单位" gives "02".
     */
    val waterXzgs = mutableMapOf(
        "市政" to "01",
        "单位" to "02",
        "居民" to "03",
        "其他" to "09"
    )
    /**
     * Values are Ints 0 and 1, not strings, so callers compare numbers here.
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
     * Inverse of xfjsGwXs; both must change together or a label-to-code-to-label round trip stops
     * matching.
     */
    val xfjsGwXs_key = mutableMapOf(
        "01" to "环状",
        "02" to "枝状",

        "09" to "其他"
    )

    /**
     * Like waterStatus, the values are Int flags 0 and 1.
     */
    val xfMtYwSb = mutableMapOf(
        "无" to 0,
        "有" to 1
    )

    /**
     * RWDT and RWDT_KEY are inverse maps; "92" goes to "到场" and back to "92" only while both are
     * edited together.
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
     * SZDJ and SZDJ_KEY form the same kind of inverse pair, with codes 01 to 04 rising with
     * severity.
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

    /**
     * The codes are single digits whose numeric order differs from the order of progress: 1 is
     * completed and 2 is in progress.
     */
    val JYZT = hashMapOf("0" to "未开始", "1" to "已完成", "2" to "进行中")
    val JYZT_KEY = hashMapOf("未开始" to "0", "已完成" to "1", "进行中" to "2")


    /**
     * Keys here are letter codes rather than numeric strings.
     */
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
     * Compares the code by exact string equality against each alarm-state flag in turn and returns
     * the first match's label: "05" gives "展开", but "5" or a vehicle code such as "0300" falls to
     * else and gives "".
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
     * Same matching for vehicle states: "0301" gives "途中", while an alarm code like "03" gives "".
     * An unknown code and a blank label both come back as "", so callers cannot tell them apart.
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
    fun getCarDailyStateTextList(): MutableList<String> {
        // Builds a new list on every call with 14 labels, leaving out the 0100 and 0300 to 0305
        // states. The order must stay identical to getCarDailyStateCodeList, because index i in
        // one list pairs with index i in the other.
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
    fun getCarDailyStateCodeList(): MutableList<String> {
        // The same 14 flags in the same order, e.g. index 0 is "0200", pairing with the label "待命"
        // at index 0 of the text list.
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

    /**
     * key holds a letter code and value its Chinese label, the reverse of LocationType's desc/flag
     * naming.
     */
    enum class ExamineApprove(var key: String, var value: String) {
        TYPE_FXYJFB("FXYJFB", "风险预警"), TYPE_ZQFXYJFB("ZQFXYJFB", "灾情预警"),
        TYPE_SJSB("SJSB", "突发事件"), TYPE_ZQDJSJ("ZQDJSJ", "灾情等级升级")
    }

    /**
     * 部标-边界范围对象类型代码
     */
    val BH_BHDXLXDM_CAR = "100115"//车辆
    /**
     * These type codes are six-digit strings and are compared as text.
     */
    val BH_BHDXLXDM_PERSON = "100133"//人员
    val BH_BHDXLXDM_TRAFFIC_CONTROL = "100125"//分道行驶区域
    val BH_BHDXLXDM_POLYGON_ARROW = "100404"//多边形箭头
    val BH_BHDXLXDM_BROKEN_LINE_ARROW = "100207"//折线箭头

    /***
     * 执勤类型字典编码
     */
    val SZLX_LIST: MutableList<DictEntity> = mutableListOf()

    /**
     * @return 返回执勤类型字典
     */
    fun getSzlxList(): MutableList<DictEntity> {
        // Returns the shared instance itself rather than a copy, so a caller that adds or removes
        // items changes what every function here sees.
        return SZLX_LIST
    }

    /**
     * 设置执勤类型字典
     *
     * @param list
     */
    fun setSzlxList(list: List<DictEntity>) {
        // Clearing first makes each call a full replacement, not an append; calling twice with the
        // same two-item list leaves two items, not four.
        SZLX_LIST.clear()
        SZLX_LIST.addAll(list)
    }

    /**
     * @return 返回执勤类型名称
     */
    fun getSzlxmcArray(): Array<String> {
        // Adds one entry per list item, writing a null name as "", so array index i always matches
        // SZLX_LIST index i and can pick the matching DictEntity. Before setSzlxList runs, the
        // array is empty.
        val temp = ArrayList<String>()
        for (item in SZLX_LIST) {
            temp.add(item.dict_value ?: "")
        }
        return temp.toTypedArray()
    }

    /**
     * @return 根据执勤类型代码获取执勤类型名称
     */
    fun getSzlxmcBySzlxdm(szlxdm: String): String {
        // Scans linearly, so if keys repeat, the first item with an equal dict_key wins.
        for (item in SZLX_LIST) {
            if (item.dict_key == szlxdm) {
                return item.dict_value ?: ""
            }
        }
        // Unknown codes, and any code while the list is still empty, come back unchanged rather
        // than as "", unlike the state lookups above.
        return szlxdm
    }
}
