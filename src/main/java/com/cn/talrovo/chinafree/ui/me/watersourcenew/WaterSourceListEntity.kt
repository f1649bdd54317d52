package com.cn.talrovo.chinafree.ui.me.watersourcenew

import com.cn.talrovo.chinafree.base.Constant
import java.io.Serializable

/**
 * One row of getWaterSourceList: the common water-source fields, plus the type-specific
 * parameters under xq. Passed to the detail screens as the "detail" extra, so it is Serializable.
 */
data class WaterSourceListEntity(
    var id: String = "",//水源id
    var symc: String? = "",//水源名称
    var sybh: String? = "",//水源编号
    var sylx: String? = "",//水源类型
    var sylxmc: String? = "",//水源类型名称
    var dept_id: String? = "",
    var dept_name: String? = "",//组织单位
    var qsxs: String? = "",//取水形式
    var xz: String? = "",//性质归属code
    var xzmc: String? = "",//性质归属
    var xzqhdm: String? = "",//行政区划代码
    var sydz: String? = "",//水源地址
    var gis: String? = "",
    var gis_x: String? = null,//经度
    var gis_y: String? = null,//纬度
    var jzsj: String? = "",//建设日期
    var qysj: String? = "",//启用日期
    var wbdw: String? = "",//维保单位
    var wbdwdh: String? = "",//维保单位电话
    var kyzt: Int? = null,//可用状态code
    var sykyzt: String? = "",//可用状态
    var bz: String? = "",//备注
    var zpwjurl: String? = "",//封面照片
    var zpslt: String? = "",//水龙头照片
    var fwtb: String? = "",//方位图北
    var fwtx: String? = "",//方位图西
    var fwtd: String? = "",//方位图东
    var fwtn: String? = "",//方位图南
    var xq: Xq = Xq()//类型参数详情
) : Serializable {

    /** Type-specific parameters (hydrant, crane, pool, wharf). */
    data class Xq(
        var szxs: String? = "",//放置形式
        var jkxs: String? = "",//接口形式
        var ll: String? = "",//流量
        var yl: String? = "",//压力
        var zj: String? = "",//直径
        var mc: String? = "",//所属管网名称
        var gwid: String? = "",//所属管网id
        var shgd: String? = "",//水鹤高度
        var sybgc: String? = "",//高差
        var rl: String? = "",//容量
        var gwxs: String? = "",//管网形式
        var tcwz: String? = "",//停车位置
        var tcsl: String? = "",//停车数量
        var trsyid: String? = "",//天然水源id
        var trsymc: String? = "",//天然水源名称
        var sfysb: Int? = 0//有无吸水设备
    ) : Serializable

    /** Copies this row into a save entity, so an edit sends back every field it was shown with. */
    fun transformEntity(): SaveWaterSourceEntity {
        val detail = xq
        return SaveWaterSourceEntity(
            bz = bz, dept_id = dept_id, dept_name = dept_name,
            zpslt = zpslt, zpwjurl = zpwjurl, fwtb = fwtb, fwtx = fwtx, fwtd = fwtd, fwtn = fwtn,
            gis_x = gis_x, gis_y = gis_y, gis = if (gis.isNullOrEmpty() && gis_x != null && gis_y != null) "$gis_x,$gis_y" else gis,
            id = id, jzsj = jzsj, qysj = qysj, qsxs = qsxs, sybh = sybh,
            // The status label is the fallback when the code is missing.
            kyzt = kyzt ?: (sykyzt?.let { Constant.waterStatus[it] } ?: 0), sykyzt = sykyzt,
            sydz = sydz ?: "", sylx = sylx ?: "", sylxmc = sylxmc ?: "", symc = symc ?: "",
            wbdw = wbdw, wbdwdh = wbdwdh, xz = xz, xzmc = xzmc, xzqhdm = xzqhdm,
            gwxs = detail.gwxs, ll = detail.ll, rl = detail.rl, sybgc = detail.sybgc,
            tcsl = detail.tcsl, tcwz = detail.tcwz, trsyid = detail.trsyid, trsymc = detail.trsymc,
            gwid = detail.gwid, jkxs = detail.jkxs, mc = detail.mc, yl = detail.yl, zj = detail.zj,
            szxs = detail.szxs, shgd = detail.shgd, sfysb = detail.sfysb
        ).also {
            if (gis_x != null && gis_y != null) {
                it.geomList = mutableListOf(GeoEntity(mutableListOf(gis_x!!, gis_y!!)))
            }
        }
    }
}
