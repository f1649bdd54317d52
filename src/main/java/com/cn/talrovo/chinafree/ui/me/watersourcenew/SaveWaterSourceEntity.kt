package com.cn.talrovo.chinafree.ui.me.watersourcenew

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable, so every value stored here must be serializable too: whatever sits in zxjl (typed
 * Any?) and each GeoEntity in geomList, or Java serialization throws NotSerializableException.
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Nullable text
 * fields start as "" rather than null. id, sydz, sylx, sylxmc and symc are non-null and can never
 * hold null.
 */
data class SaveWaterSourceEntity(
    var bz: String? = "",//备注
    var dept_id: String? = "",
    var dept_name: String? = "",//数据来源单位
    var zpslt: String? = "",//资料照片
    var zpwjurl: String? = "",//资料照片url
    var zpwj: String? = "",//资料照片
    var fwtb: String? = "",//水源井拍摄：封闭井封，房屋等附属设施
    var fwtx: String? = "",//水源井拍摄：封井图像（底图标识）
    var fwtd: String? = "",//水源井拍摄：封闭后地面
    var fwtn: String? = "",//水源井拍摄：封闭后内部
    var gis_h: String? = "",//水源井经纬度精确到米
    var gis_x: String? = "",//水源井经度
    var gis_y: String? = "",//水源井纬度
    var id: String = "",//水源井id
    var jzsj: String? = "",//建设日期
    var kyzt: Int = 0,//可用状态
    var name: String? = "",//管井名称
    var qsxs: String? = "",//全深
    var qysj: String? = "",//启用日期
    var sybh: String? = "",//水样编号
    var sydz: String = "",//水源地址
    var sykyzt: String? = "",//可用状态
    var sylx: String = "",//水源类型
    var sylxmc: String = "",//水源类型名称
    var symc: String = "",//水源名称
    var wbdw: String? = "",//维保单位
    var wbdwdh: String? = "",//维保单位电话
    var xz: String? = "",//乡镇code
    var xzmc: String? = "",//乡镇名称
    var xzqhdm: String? = "",//行政区划代码
    var zxjl: Any? = null,//最新监理
    var gis: String? = "",//经纬度
    var gwxs: String? = "",//滤料高度
    var ll: String? = "",//设计流量
    var rl: String? = "",//内容
    var sybgc: String? = "",//管井深度
    var tcsl: String? = "",//套筒数量
    var tcwz: String? = "",//套筒位置
    var trsyid: String? = "",//含水层代码
    var trsymc: String? = "",//含水层名称
    var gwid: String? = "",//观测井id
    var jkxs: String? = "",
    var mc: String? = "",//名称
    var yl: String? = "",
    var zj: String? = "",//直径
    var szxs: String? = "",//膨润土
    var shgd: String? = "",//粗砂
    var sfysb: Int? = 0,    //是否需要勘测设计院上报字段
    var geomList: MutableList<GeoEntity> = ArrayList()
): Serializable
