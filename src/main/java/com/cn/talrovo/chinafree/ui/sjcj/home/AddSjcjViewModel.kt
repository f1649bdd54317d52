/*
 * Drives a data-collection form for map layers. It loads the layer list, then a layer's field
 * definitions, and turns them into grouped header rows whose children are field beans. The rows
 * are prefilled from the picked address, the user's department and, when editing, an existing
 * record. getSjcjGetLayerField fetches dictionary entries for choice fields and, for intentFlag 1
 * or 2, the record detail, then hands everything to setTcFildListData, which posts the grouped
 * list. Values to save collect in submitMap, and submitData must follow a completed field load
 * because it relies on submitLayerId, submitLayerCode and currentTcFieldMap set there; before
 * sending, verificationField checks each key and drops entries equal to the stored record.
 * upLoadFile stands apart and reports the server's file name through a callback.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.text.InputType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcFieldBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.data.PickAddress
import java.io.File
import kotlin.collections.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

class AddSjcjViewModel : BaseViewModel() {

    /**
     * Layer list from getSjcjGetLayer; it is left unchanged when the server returns null.
     */
    val sjcjTcListData = MutableLiveData<List<SjcjTcBean>>()

    /**
     * Grouped form rows: each entry is a header bean whose children are the field beans of one
     * section, posted once per setTcFildListData call.
     */
    val sjcjTcFieldListData = MutableLiveData<List<SjcjTcFieldBean>>()

    /**
     * Receives true only after saveSjcj returns a non-null result; nothing is posted when saving
     * fails.
     */
    val saveSuccess = MutableLiveData<Boolean>()

    /**
     * Record being edited, keyed by column name; null for a new entry. When set, its values
     * replace defaults in getTcFieldBeanByKey, decide whether the xzgsnr row is shown, and let
     * verificationField drop unchanged values.
     */
    var currentDetailMap: HashMap<String, Any?>? = null

    /**
     * Dictionary entries for the choice codes of fields whose multiple is 3, read by
     * getDictNameByCodeAndKey and getDictsByCode. If a later field list has no such field, it
     * keeps the earlier entries.
     */
    var currentDictList: List<DictEntity>? = null

    /**
     * Picked location. It must be set before the field load finishes, since setTcFildListData
     * reads it once to prefill address, area code and WGS-84 coordinates.
     */
    var pickAddress: PickAddress? = null

    /**
     * Fetches the layer list. On a request error the error block calls requestEnd(-1) and returns
     * false to netLaunch.
     */
    fun getSjcjGetLayer() {
        netLaunch(viewModelScope, {
            ApiClient.api.getSjcjGetLayer()?.run {
                sjcjTcListData.postValue(this)
            } ?: kotlin.run {
                EasyToast.DEFAULT.show("暂无相关数据")
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    // Converts an object into a map through a Gson round trip
    fun <T> T.toMapViaGson(): Map<String, Any> {
        // Gson reads untyped JSON numbers back as Double, so an integer field of the source comes
        // out as a value like 1.0.
        val json = Gson().toJson(this)
        return Gson().fromJson(json, Map::class.java) as Map<String, Any>
    }


    /**
     * Payload that submitData sends as JSON. setTcFildListData seeds an empty string for each
     * required field, plus location, dept_id and id. It is never cleared in this class, so entries
     * from an earlier layer load stay in it.
     */
    val submitMap = HashMap<String, Any?>()

    /**
     * Layer id from the last setTcFildListData; submitData sends it as layer_id.
     */
    var submitLayerId = ""

    /**
     * Layer code from the last setTcFildListData; verificationField passes it to verifyTs to
     * choose layer-specific rules.
     */
    var submitLayerCode = ""

    /**
     * Every field of the current layer by name, rebuilt on each load. Unlike the local checkMap it
     * is not consumed during grouping, so verificationField can still find all fields.
     */
    var currentTcFieldMap = HashMap<String, SjcjTcFieldBean>()

    /**
     * Loads field definitions for a layer, then the dictionaries they need, then, for intentFlag 1
     * or 2, the record with detailId. Any other flag value loads the fields but posts nothing. All
     * calls run in one netLaunch block, one after another.
     */
    fun getSjcjGetLayerField(
        layerId: String,
        layerCode: String = "",
        detailId: String = "",
        intentFlag: Int = 0
    ) {
        val params = HashMap<String, Any>().apply {
            put("layerid", layerId)
        }
        netLaunch(viewModelScope, {
            ApiClient.api.getSjcjGetLayerField(params).run {
                // Joins the choice code of each field whose multiple is 3 with commas, so choices
                // A and B give "A,B" and one getDict call covers them all.
                var typeList = StringBuilder()
                this.forEach {
                    it.multiple?.run {
                        when (this) {
                            3 -> {
                                if (typeList.isNotEmpty()) {
                                    typeList.append(",")
                                }
                                typeList.append(it.choice)
                            }
                        }
                    }
                }
                // The dictionary must be loaded before setTcFildListData, because
                // setTcFieldKeyAndValue looks up display names in currentDictList. It is skipped
                // when no field needs one.
                if (typeList.isNotEmpty()) {
                    val params = HashMap<String, Any>().apply {
                        put("code", "$typeList")
                    }
                    currentDictList = ApiClient.api.getDict(params)
                }

                when (intentFlag) {
                    // New entry: no detail map is passed, so the form shows defaults from the
                    // picked address and the user.
                    0 -> {
                        this?.run {
                            setTcFildListData(layerId, layerCode, this, intentFlag = intentFlag)
                        } ?: kotlin.run {
                            EasyToast.DEFAULT.show("暂无相关数据")
                        }
                    }

                    // Edit modes: the detail is serialised with Gson and reparsed with org.json,
                    // and only the first record in the array is used.
                    1, 2 -> {
                        val params = HashMap<String, Any>().apply {
                            put("layer_id", layerId)
                            put("id", detailId)
                        }
                        val detailData = ApiClient.api.getSjcjDatasDetail(params)
                        var jsonArray: JSONArray? = null
                        try {
                            // A parse failure leaves jsonArray null. detailMap then stays empty
                            // but is still passed as non-null, which puts the form in edit mode
                            // with no stored values.
                            jsonArray = JSONArray(Gson().toJson(detailData))
                        } catch (e: Exception) {
                        }
                        val jsonObject: JSONObject? = jsonArray?.optJSONObject(0)
                        val detailMap = HashMap<String, Any?>()
                        // Copies every key and value of the first record into detailMap.
                        jsonObject?.keys()?.run {
                            while (hasNext()) {
                                val key = next()
                                jsonObject.opt(key)?.run {
                                    detailMap[key] = this
                                }
                            }
                        }
                        setTcFildListData(layerId, layerCode, this, detailMap, intentFlag)
                    }
                }
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    /**
     * Builds the grouped list for one layer. Each field gets its server position in sort and is
     * indexed by name, and required fields are seeded in submitMap. The layerCode branch then
     * pulls named fields out of checkMap into sections in a fixed order; fields it does not name
     * are not shown. All sections are posted together at the end.
     */
    private fun setTcFildListData(
        layerId: String,
        layerCode: String,
        it: List<SjcjTcFieldBean>,
        detailMap: HashMap<String, Any?>? = null,
        intentFlag: Int = 0
    ) {
        val list = ArrayList<SjcjTcFieldBean>()
        // Cleared before refilling, so a field of a previous layer cannot satisfy a lookup in
        // verificationField.
        currentTcFieldMap.clear()
        currentDetailMap = detailMap
        // Working copy used up by the lookups: each getTcFieldBeanByKey removes its key, so a name
        // can be placed in one section only.
        val checkMap = HashMap<String, SjcjTcFieldBean>()
        var index = 0
        for (field in it) {
            field.sort = index
            // A null name is stored under the text "null", and a later field with the same name
            // replaces the earlier one.
            checkMap["${field.name}"] = field
            currentTcFieldMap["${field.name}"] = field
            index++
            field.must?.run {
                // Required fields get an empty string, so verificationField sees them and asks for
                // input if they stay empty.
                if (this == 1) {
                    submitMap["${field.name}"] = ""
                }
            }
        }
        submitLayerId = layerId
        submitLayerCode = layerCode
        var address = ""
        var xzqhdm = ""
        var szld = ""
        var xzqhmc = ""
        var gis_wgsx = 0.0
        var gis_wgsy = 0.0
        // Without a picked address, the coordinates stay 0.0, the address stays empty and
        // submitMap gets no location keys.
        pickAddress?.run {
            address = this.address ?: ""
            this.ext?.run {
                // The ext map supplies the area code, its name and szld; missing entries become
                // empty text.
                val sourceData = this as HashMap<String, Any>
                xzqhdm = "${sourceData["xzqhdm"] ?: ""}"
                xzqhmc = "${sourceData["xzqhmc"] ?: ""}"
                szld = "${sourceData["szld"] ?: ""}"
            }
            // Coordinates are rounded to six decimals before and after conversion. The result
            // array is read as latitude then longitude, so index 1 becomes gis_x and index 0
            // becomes gis_y.
            val wgs84Point = MessageUtil.gcj02_To_Gps84(
                ConvertUtils.saveDecimals(6, this.lp.latitude),
                ConvertUtils.saveDecimals(6, this.lp.longitude)
            )
            //经度
            gis_wgsx = ConvertUtils.saveDecimals(6, wgs84Point[1])
            //纬度
            gis_wgsy = ConvertUtils.saveDecimals(6, wgs84Point[0])
            // Only the area code is stored for submission; xzqhmc and szld serve only as display
            // values in the rows below.
            submitMap["dz"] = address
            submitMap["gis_x"] = gis_wgsx
            submitMap["gis_y"] = gis_wgsy
            submitMap["xzqhdm"] = xzqhdm
        }

        val deptId = userEntity.dept_id
        val deptName = userEntity.dept_name

        // Always set to the user's department here; submitData later decides whether it is sent.
        submitMap["dept_id"] = deptId

        // Copying the record id makes submitData treat the save as an update.
        val dataId = detailMap?.get("id")
        dataId?.run {
            submitMap["id"] = dataId
        }

        // A code with no branch, or the empty sjcj_blade_dept branch, adds no sections, and an
        // empty list is posted.
        when (layerCode) {
            Constant.SJCJ_LAYER_CODE_ZDDW -> {
                val nameList = ArrayList<SjcjTcFieldBean>()
                // Call order sets row order inside a section. addTcFlItem is called without
                // isSort, so the sort index is not applied.
                getTcFieldBeanByKey("mc", checkMap, nameList)
                getTcFieldBeanByKey("dz", checkMap, nameList, inputValue = address, showValue = address)
                getTcFieldBeanByKey("qyxydm", checkMap, nameList)
                getTcFieldBeanByKey("xfaqglr", checkMap, nameList)
                getTcFieldBeanByKey("xfaqglrlxdh", checkMap, nameList, inputType = InputType.TYPE_CLASS_PHONE, detailClickType = 1)
                addTcFlItem("", nameList, list)
                val yw = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("frdb", checkMap, yw)
                getTcFieldBeanByKey("frlxdh", checkMap, yw, inputType = InputType.TYPE_CLASS_PHONE, detailClickType = 1)
                getTcFieldBeanByKey("zbdh", checkMap, yw, detailClickType = 1)
                getTcFieldBeanByKey("xfkzsdh", checkMap, yw, detailClickType = 1)
                getTcFieldBeanByKey("zdmj", checkMap, yw)
                getTcFieldBeanByKey("jzds", checkMap, yw)
                getTcFieldBeanByKey("trsysj", checkMap, yw)
                getTcFieldBeanByKey("jzmc", checkMap, yw)
                getTcFieldBeanByKey("dlwz", checkMap, yw)
                addTcFlItem("业务信息", yw, list, isExpand = false)
                val xfxt = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("xfsb_gsnxhs", checkMap, xfxt)
                getTcFieldBeanByKey("xfsb_gpl", checkMap, xfxt)
                getTcFieldBeanByKey("xfsc", checkMap, xfxt)
                getTcFieldBeanByKey("xfsx", checkMap, xfxt)
                getTcFieldBeanByKey("sbjhq_gsnxhs", checkMap, xfxt)
                getTcFieldBeanByKey("sbjhq_gpl", checkMap, xfxt)
                getTcFieldBeanByKey("qtmhxt", checkMap, xfxt)
                addTcFlItem("消防灭火系统", xfxt, list, isExpand = false)
                val dtjz = ArrayList<SjcjTcFieldBean>()
                // An empty key matches only a field whose name is the empty string. Otherwise
                // these groups stay empty and addTcFlItem leaves them out.
                getTcFieldBeanByKey("", checkMap, dtjz)
                addTcFlItem("单体建筑", dtjz, list)
                val wxp = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("", checkMap, wxp)
                addTcFlItem("危险品", wxp, list)
                val tp = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("", checkMap, tp)
                addTcFlItem("图片附件", tp, list)
            }
            Constant.SJCJ_LAYER_CODE_XHS -> {
                var kyzt = 1
                val nameList = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("mc", checkMap, nameList)
                getTcFieldBeanByKey("dz", checkMap, nameList, inputValue = address, showValue = address)
                // kyzt defaults to 1 with the label 可用 for new entries; in edit mode the stored
                // value and getFieldShowValue take over.
                getTcFieldBeanByKey("kyzt", checkMap, nameList, inputValue = kyzt, showValue = "可用")
                addTcFlItem("", nameList, list)
                val xxxx = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("gis_x", checkMap, xxxx, inputValue = gis_wgsx, showValue = gis_wgsx)
                getTcFieldBeanByKey("gis_y", checkMap, xxxx, inputValue = gis_wgsy, showValue = gis_wgsy)
                getTcFieldBeanByKey("xzqhdm", checkMap, xxxx, inputValue = xzqhdm, showValue = xzqhmc, itemName = "行政区划")
                getTcFieldBeanByKey("dllkld_jyqk", checkMap, xxxx, inputValue = szld, showValue = szld)
                getTcFieldBeanByKey(
                    "dept_id",
                    checkMap,
                    xxxx,
                    inputValue = deptId,
                    showValue = deptName,
                    itemName = "采集机构"
                )
                getTcFieldBeanByKey("szxs", checkMap, xxxx)
                getTcFieldBeanByKey("jkxs", checkMap, xxxx)
                getTcFieldBeanByKey("jkkj", checkMap, xxxx)
                getTcFieldBeanByKey("xz", checkMap, xxxx)
                // The supplementary row is shown only when the stored xz differs from "01". For a
                // new record currentDetailMap is null, so the row stays hidden.
                var isShowXzgs = false
                currentDetailMap?.run {
                    this["xz"]?.run {
                        isShowXzgs = this != "01"
                    }
                }
                getTcFieldBeanByKey("xzgsnr", checkMap, xxxx, isShowItem = isShowXzgs, itemName = "性质归属内容补充")
                addTcFlItem("详细信息", xxxx, list, isExpand = false)
                val csxh = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("xfjsgwxslxdm", checkMap, csxh)
                getTcFieldBeanByKey("zj", checkMap, csxh)
                getTcFieldBeanByKey("gwxs", checkMap, csxh)
                getTcFieldBeanByKey("yl", checkMap, csxh)
                getTcFieldBeanByKey("ll", checkMap, csxh)
                addTcFlItem("参数信息", csxh, list, isExpand = false)
                val fwt = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("fwtd", checkMap, fwt, detailClickType = 2)
                getTcFieldBeanByKey("fwtn", checkMap, fwt, detailClickType = 2)
                getTcFieldBeanByKey("fwtx", checkMap, fwt, detailClickType = 2)
                getTcFieldBeanByKey("fwtb", checkMap, fwt, detailClickType = 2)
                val tp = ArrayList<SjcjTcFieldBean>()
                // Photo rows are wrapped in one synthetic bean of type 3 and multiple 0. Because
                // tp always holds that wrapper, the 图片附件 section is added even when none of the
                // four fields exist.
                val fwtList = SjcjTcFieldBean().apply {
                    type = 3
                    multiple = 0
                    children = fwt
                }
                tp.add(fwtList)
                addTcFlItem("图片附件", tp, list)
            }
            Constant.SJCJ_LAYER_CODE_XFSC -> {
                var kyzt = 1
                val nameList = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("mc", checkMap, nameList)
                getTcFieldBeanByKey("dz", checkMap, nameList, inputValue = address, showValue = address)
                getTcFieldBeanByKey("kyzt", checkMap, nameList, inputValue = kyzt, showValue = "可用")
                addTcFlItem("", nameList, list)
                val xxxx = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("xzqhdm", checkMap, xxxx, inputValue = xzqhdm, showValue = xzqhmc, itemName = "行政区划")
                getTcFieldBeanByKey("dllkld_jyqk", checkMap, xxxx, inputValue = szld, showValue = szld)
                getTcFieldBeanByKey("gis_x", checkMap, xxxx, inputValue = gis_wgsx, showValue = gis_wgsx)
                getTcFieldBeanByKey("gis_y", checkMap, xxxx, inputValue = gis_wgsy, showValue = gis_wgsy)
                getTcFieldBeanByKey(
                    "dept_id",
                    checkMap,
                    xxxx,
                    inputValue = deptId,
                    showValue = deptName,
                    itemName = "采集机构"
                )
                addTcFlItem("详细信息", xxxx, list, isExpand = false)
                val csxh = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("rl", checkMap, csxh)
                getTcFieldBeanByKey("tcsl", checkMap, csxh)
                getTcFieldBeanByKey("tcwz", checkMap, csxh)
                addTcFlItem("参数信息", csxh, list, isExpand = false)
                val fwt = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("fwtd", checkMap, fwt, detailClickType = 2)
                getTcFieldBeanByKey("fwtn", checkMap, fwt, detailClickType = 2)
                getTcFieldBeanByKey("fwtx", checkMap, fwt, detailClickType = 2)
                getTcFieldBeanByKey("fwtb", checkMap, fwt, detailClickType = 2)
                val tp = ArrayList<SjcjTcFieldBean>()
                val fwtList = SjcjTcFieldBean().apply {
                    type = 3
                    multiple = 0
                    children = fwt
                }
                tp.add(fwtList)
                addTcFlItem("图片附件", tp, list)
            }
            Constant.SJCJ_LAYER_CODE_XFMT -> {
                var kyzt = 1
                val nameList = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("mc", checkMap, nameList)
                getTcFieldBeanByKey("dz", checkMap, nameList, inputValue = address, showValue = address)
                getTcFieldBeanByKey("kyzt", checkMap, nameList, inputValue = kyzt, showValue = "可用", itemName = "可用状态")
                addTcFlItem("", nameList, list)
                val yw = ArrayList<SjcjTcFieldBean>()
                // kyzt was already taken out of checkMap for the top section, so this lookup adds
                // nothing to the detail section.
                getTcFieldBeanByKey("kyzt", checkMap, yw)
                getTcFieldBeanByKey("xzqhdm", checkMap, yw, inputValue = xzqhdm, showValue = xzqhmc, itemName = "行政区划")
                getTcFieldBeanByKey("dllkld_jyqk", checkMap, yw, inputValue = szld, showValue = szld)
                getTcFieldBeanByKey("gis_x", checkMap, yw, inputValue = gis_wgsx, showValue = gis_wgsx)
                getTcFieldBeanByKey("gis_y", checkMap, yw, inputValue = gis_wgsy, showValue = gis_wgsy)
                getTcFieldBeanByKey("tcsl", checkMap, yw)
                getTcFieldBeanByKey("tcwz", checkMap, yw)
                getTcFieldBeanByKey("dept_id", checkMap, yw, inputValue = deptId, showValue = deptName, itemName = "采集机构")
                addTcFlItem("详细信息", yw, list, isExpand = false)
                val wl = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("sjt", checkMap, wl, detailClickType = 2, itemName = "实景图")
                getTcFieldBeanByKey("qsd", checkMap, wl, detailClickType = 2, itemName = "取水点")
                getTcFieldBeanByKey("fst", checkMap, wl, detailClickType = 2, itemName = "俯视图")
                val tp = ArrayList<SjcjTcFieldBean>()
                val wlList = SjcjTcFieldBean().apply {
                    type = 3
                    multiple = 0
                    children = wl
                }
                tp.add(wlList)
                addTcFlItem("图片附件", tp, list)
            }
            Constant.SJCJ_LAYER_CODE_TRSY -> {
                var kyzt = 1
                val nameList = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("mc", checkMap, nameList)
                getTcFieldBeanByKey("dz", checkMap, nameList, inputValue = address, showValue = address)
                getTcFieldBeanByKey("kyzt", checkMap, nameList, inputValue = kyzt, showValue = "可用", itemName = "可用状态")
                addTcFlItem("", nameList, list)
                val yw = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("xzqhdm", checkMap, yw, inputValue = xzqhdm, showValue = xzqhmc, itemName = "行政区划")
                getTcFieldBeanByKey("dllkld_jyqk", checkMap, yw, inputValue = szld, showValue = szld)
                getTcFieldBeanByKey("gis_x", checkMap, yw, inputValue = gis_wgsx, showValue = gis_wgsx)
                getTcFieldBeanByKey("gis_y", checkMap, yw, inputValue = gis_wgsy, showValue = gis_wgsy)
                getTcFieldBeanByKey("dept_id", checkMap, yw, inputValue = deptId, showValue = deptName, itemName = "采集机构")
                addTcFlItem("详细信息", yw, list, isExpand = false)
                val wl = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("sjt", checkMap, wl, detailClickType = 2, itemName = "实景图")
                getTcFieldBeanByKey("qsd", checkMap, wl, detailClickType = 2, itemName = "取水点")
                getTcFieldBeanByKey("fst", checkMap, wl, detailClickType = 2, itemName = "俯视图")
                val tp = ArrayList<SjcjTcFieldBean>()
                val wlList = SjcjTcFieldBean().apply {
                    type = 3
                    multiple = 0
                    children = wl
                }
                tp.add(wlList)
                addTcFlItem("图片附件", tp, list)
            }
            Constant.SJCJ_LAYER_CODE_XFSH -> {
                var kyzt = 1
                val nameList = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("mc", checkMap, nameList)
                getTcFieldBeanByKey("dz", checkMap, nameList, inputValue = address, showValue = address)
                getTcFieldBeanByKey("kyzt", checkMap, nameList, inputValue = kyzt, showValue = "可用")
                addTcFlItem("", nameList, list)
                val xxxx = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("xzqhdm", checkMap, xxxx, inputValue = xzqhdm, showValue = xzqhmc, itemName = "行政区划")
                getTcFieldBeanByKey("dllkld_jyqk", checkMap, xxxx, inputValue = szld, showValue = szld)
                getTcFieldBeanByKey("gis_x", checkMap, xxxx, inputValue = gis_wgsx, showValue = gis_wgsx)
                getTcFieldBeanByKey("gis_y", checkMap, xxxx, inputValue = gis_wgsy, showValue = gis_wgsy)
                getTcFieldBeanByKey(
                    "dept_id",
                    checkMap,
                    xxxx,
                    inputValue = deptId,
                    showValue = deptName,
                    itemName = "采集机构"
                )
                addTcFlItem("详细信息", xxxx, list, isExpand = false)
                val csxh = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("shgd", checkMap, csxh)
                getTcFieldBeanByKey("cskgd", checkMap, csxh)
                addTcFlItem("参数信息", csxh, list, isExpand = false)
                val fwt = ArrayList<SjcjTcFieldBean>()
                getTcFieldBeanByKey("fwtd", checkMap, fwt, detailClickType = 2)
                getTcFieldBeanByKey("fwtn", checkMap, fwt, detailClickType = 2)
                getTcFieldBeanByKey("fwtx", checkMap, fwt, detailClickType = 2)
                getTcFieldBeanByKey("fwtb", checkMap, fwt, detailClickType = 2)
                val tp = ArrayList<SjcjTcFieldBean>()
                val fwtList = SjcjTcFieldBean().apply {
                    type = 3
                    multiple = 0
                    children = fwt
                }
                tp.add(fwtList)
                addTcFlItem("图片附件", tp, list)
            }

            "sjcj_blade_dept" -> {

            }
        }
        // postValue allows publishing from the netLaunch coroutine, and observers receive the list
        // on the main thread.
        sjcjTcFieldListData.postValue(list)
    }


    /**
     * Places one field. The label may be overridden, and in edit mode the stored value replaces
     * inputValue unless it is null. showValue is always recomputed from the record, so passed
     * display values apply only to new entries. Errors are printed and the field is skipped.
     */
    private fun getTcFieldBeanByKey(
        key: String,
        todoCheckMap: HashMap<String, SjcjTcFieldBean>,
        todoList: MutableList<SjcjTcFieldBean>,
        isShowItem: Boolean? = null,
        inputValue: Any? = null,
        showValue: Any? = null,
        inputType: Int? = null,
        detailClickType: Int? = 0,
        itemName: String? = null
    ) {
        try {
            val nItemName = getFieldItemName(key, itemName)
            var nInputValue = inputValue
            var nShowValue = showValue
            currentDetailMap?.run {
                nInputValue = this[key] ?: inputValue
                nShowValue = getFieldShowValue(key, currentDetailMap)
            }
            setTcFieldKeyAndValue(key, todoCheckMap, todoList, nItemName, nInputValue, nShowValue, detailClickType, inputType, isShowItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only dwlx has a fixed label. For other keys a null result makes setTcFieldKeyAndValue fall
     * back to the field's about text.
     */
    private fun getFieldItemName(key: String, itemName: String? = null): String? {
        return when (key) {
            "dwlx" -> "单位类型"
            else -> itemName
        }
    }

    /**
     * Turns a stored value into display text. kyzt 1 gives 可用 and anything else gives 不可用, area
     * codes and department ids are mapped to names, and other keys show the raw value or null.
     */
    private fun getFieldShowValue(key: String, detailMap: HashMap<String, Any?>? = null): Any? {
        var showValue = detailMap?.get(key)
        when (key) {
            "kyzt" -> {
                var krzjValue = 0
                try {
                    // The cast succeeds only for a Double such as 1.0. An Integer, text or null
                    // leaves 0, which is shown as 不可用.
                    krzjValue = (showValue as Double).toInt()
                } catch (e: Exception) {
                }
                showValue = if (krzjValue == 1) {
                    "可用"
                } else {
                    "不可用"
                }
            }

            "xzqhdm" -> {
                // A missing value is looked up as an empty code.
                val keyStr = showValue?.toString() ?: ""
                showValue = CommonUtils.getXzqhmcByXzqhdm(keyStr, true)
            }

            "dept_id" -> {
                val keyStr = showValue?.toString() ?: ""
                showValue = CommonUtils.getDeptNameByDeptId(keyStr, true)
            }
        }
        return showValue
    }

    private fun setTcFieldKeyAndValue(
        key: String,
        todoCheckMap: HashMap<String, SjcjTcFieldBean>,
        todoList: MutableList<SjcjTcFieldBean>,
        itemName: String?,
        contentValue: Any?,
        showValue: Any?,
        detailClickType: Int?,
        inputType: Int?,
        isShowItem: Boolean? = null
    ) {
        try {
            todoCheckMap[key]?.run {
                this.itemName = itemName ?: this.about
                this.inputValue = contentValue
                // Choice fields show the dictionary name for the value's text under the field's
                // choice code. A null value becomes an empty key, which yields an empty string
                // unless an entry has an empty key.
                if (this.multiple == 3) {
                    val typeKey = this.choice ?: ""
                    val typeValue = "${contentValue ?: ""}"
                    this.showValue = getDictNameByCodeAndKey(typeKey, typeValue)
                } else {
                    this.showValue = showValue
                }

                this.detailClickType = detailClickType
                this.inputType = inputType
                if (contentValue != null) {
                    this.isShowItem = true
                }
                // The final value is the caller's isShowItem, null by default; among the calls
                // here only the xzgsnr lookup passes one.
                this.isShowItem = isShowItem
                todoList.add(this)
            }
            try {
                todoCheckMap.remove(key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a section header whose children are contentList. Empty sections are dropped, and the
     * first section of each layer has an empty title.
     */
    private fun addTcFlItem(
        title: String,
        contentList: MutableList<SjcjTcFieldBean>,
        totalList: MutableList<SjcjTcFieldBean>,
        isSort: Boolean = false,
        isExpand: Boolean = true
    ) {
        if (contentList.isNotEmpty()) {
            // Sorting by server position happens only when isSort is true and there is more than
            // one item; no call here passes isSort.
            if (isSort && contentList.size > 1) {
                contentList.sortBy {
                    it.sort
                }
            }
            val sjcjTcFieldBean = SjcjTcFieldBean().apply {
                this.itemName = title
                this.children = contentList
                this.isExpand = isExpand
            }
            totalList.add(sjcjTcFieldBean)
        }
    }

    /**
     * Uploads one file and passes the first name the server returns to callback. On failure the
     * callback receives the text "false", which callers must tell apart from a real name. On
     * success with no names, requestEnd(-1) is called and the callback never runs.
     */
    fun upLoadFile(
        file: File,
        callback: (realFileName: String) -> Unit
    ) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart(
            "files", file.name,
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        )
        val requestBody: MultipartBody = builder.build()
        // The file is paired with index 0 for createFileBody. The WJSCSFZWBASE64 flag is passed to
        // createFileBody and also chooses the /upbase64 or /uploader path.
        val arrayList = arrayListOf<Pair<Int, File>>()
        val pair: Pair<Int, File> = Pair(0, file)
        arrayList.add(pair)
        request(
            FreeApi.api().uploadFile(
                arrayList.createFileBody(FunConfigConstant.WJSCSFZWBASE64),
                IMSConfig.getUploadFormatUrlForPost(
                    if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader",
                    true
                )
            ), object : ResultCallback<List<String>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "上传文件失败")
                    callback("false")
                }

                override fun onSuccess(code: Int, data: List<String>?) {
                    if (data.isNullOrEmpty()) {
                        requestEnd(-1)
                    } else {
                        callback(data[0])
                    }
                }
            }
        )
    }

    /**
     * Validates, then sends submitMap as JSON under data, with layer_id from the last field load.
     * Validation removes unchanged entries, so the id and department are put back afterwards as
     * needed.
     */
    fun submitData() {
        // Read before verificationField, because that call removes id whenever it matches the
        // stored record's id, as it does in edit mode.
        val idValue = submitMap["id"]?.toString() ?: ""
        val verifyMsg = verificationField()
        if (verifyMsg.isNotEmpty()) {
            EasyToast.DEFAULT.show(verifyMsg)
            return
        }

        val isModify = idValue.isNotEmpty()

        // Puts the id back as text so an edit still carries it.
        if (isModify) {
            submitMap["id"] = idValue
        }

        // dept_id is missing when verificationField pruned it. Example: a record dept 12 with user
        // dept 12 leaves it out; a record dept 12 with user dept 15, or no stored dept, sends 15.
        val deptId = submitMap["dept_id"]?.toString()
        if (deptId.isNullOrEmpty()) {
            val detailDeptId = currentDetailMap?.get("dept_id")?.toString() ?: ""
            if (detailDeptId.isEmpty() || detailDeptId != userEntity.dept_id) {
                submitMap["dept_id"] = userEntity.dept_id
            }
        }


        // The whole map goes as one JSON string; after pruning, an edit holds only changed keys,
        // the id and possibly dept_id.
        val params = HashMap<String, Any>().apply {
            put("layer_id", submitLayerId)
            put("data", Gson().toJson(submitMap))
        }

        netLaunch(viewModelScope, {
            // A null response counts as failure, and saveSuccess is posted only for a non-null
            // result.
            ApiClient.api.saveSjcj(params)?.run {
                EasyToast.DEFAULT.show("保存成功")
                saveSuccess.postValue(true)
            } ?: kotlin.run {
                EasyToast.DEFAULT.show("保存失败")
            }
        }, {
            // A failed request, create or update, is reported through requestEnd.
            requestEnd(-1)
            false
        })
    }

    /**
     * Returns the first error message, or an empty string when everything passes. For each key in
     * submitMap it runs verifyTs and the required check using the field bean. In edit mode it then
     * removes the key if its text equals the stored value's text; for example, stored xz "01" and
     * current "01" drops xz.
     */
    fun verificationField(): String {
        var verifyMsg = ""
        // Iterates over a copy of the keys because entries are removed inside the loop; removing
        // while iterating the live key set would throw ConcurrentModificationException.
        submitMap.keys.toTypedArray().forEach {
            var nValue = "";
            try {
                // A null value becomes the text "null", so only an empty string counts as empty in
                // the required check.
                nValue = "${submitMap[it]}"
            } catch (e: Exception) {
            }
            // Keys with no field bean, such as location keys the layer does not define, skip
            // validation but can still be pruned below.
            currentTcFieldMap[it]?.run {
                // The label in messages is itemName, then about, then the key itself.
                verifyMsg = verifyTs(
                    submitLayerCode,
                    it,
                    StringUtils.getNoNullString(
                        this.itemName,
                        StringUtils.getNoNullString(this.about, it)
                    ), nValue
                )
                if (verifyMsg.isNotEmpty()) {
                    return verifyMsg
                }
                // For a required field left empty, type 2 asks to enter the about text and any
                // other type asks to select it.
                if (this.must == 1) {
                    if (nValue.isEmpty()) {
                        verifyMsg = when (this.type) {
                            2 -> {
                                "请输入${this.about}"
                            }

                            else -> {
                                "请选择" + this.about
                            }
                        }
                    }
                }
                if (verifyMsg.isNotEmpty()) {
                    return verifyMsg
                }
            }

            // Edit-only pruning happens after the key has passed validation; an early return
            // leaves later keys in the map.
            currentDetailMap?.run {
                val svTemp = this[it]?.toString() ?: ""
                if (svTemp == nValue) {
                    submitMap.remove(it)
                }
            }
        }
        return verifyMsg
    }

    /**
     * Returns the dictionary entries for one code as a JSON array of key/name objects. It returns
     * an empty string when none match or no dictionary was loaded.
     */
    fun getDictsByCode(code: String): String {
        var dktList = currentDictList?.filter {
            it.code == code
        } ?: arrayListOf()
        val dkList = arrayListOf<HashMap<String, String>>()
        dktList.forEach {
            dkList.add(
                hashMapOf(
                    "key" to (it.dict_key ?: ""),
                    "name" to (it.dict_value ?: "")
                )
            )
        }
        return if (dkList.isNullOrEmpty()) {
            ""
        } else {
            Gson().toJson(dkList)
        }
    }

    /**
     * The first matching entry's value wins; with no match or no dictionary the result is an empty
     * string.
     */
    fun getDictNameByCodeAndKey(code: String, dictKey: String): String {
        val dktList = currentDictList?.filter {
            it.code == code && it.dict_key == dictKey
        } ?: arrayListOf()
        return if (dktList.isNullOrEmpty()) {
            ""
        } else {
            dktList[0].dict_value ?: ""
        }
    }

    /**
     * Returns an error message for one key, or an empty string. The phone, duty-line and
     * credit-code rules apply only to the ZDDW layer, while the coordinate ranges apply to every
     * layer.
     */
    fun verifyTs(layerCode: String, key: String, name: String, inputValue: Any?): String {
        var verifyMsg = ""

        // xfkzsdh and zbdh only need a non-null value. frlxdh is checked for 11 characters only
        // when present, while qyxydm (18) and xfaqglrlxdh (11) also fail when null. Length counts
        // the characters of toString, so a 10-character number fails.
        if (layerCode == Constant.SJCJ_LAYER_CODE_ZDDW) {
            when (key) {
                //消防控制室电话
                "xfkzsdh", "zbdh" -> {
                    inputValue?.run {

                    } ?: kotlin.run {
                        verifyMsg = "请输入" + name
                    }
                }
                //法人联系电话
                "frlxdh" -> {
                    inputValue?.run {
                        if (this.toString().length != 11) {
                            verifyMsg = "请输入11位" + name
                        }
                    }
                }
                //企业信用代码
                "qyxydm" -> {
                    inputValue?.run {
                        if (this.toString().length != 18) {
                            verifyMsg = "请输入18位" + name
                        }
                    } ?: kotlin.run {
                        verifyMsg = "请输入18位" + name
                    }
                }
                //消防安全管理人联系电话
                "xfaqglrlxdh" -> {
                    inputValue?.run {
                        if (this.toString().length != 11) {
                            verifyMsg = "请输入11位" + name
                        }
                    } ?: kotlin.run {
                        verifyMsg = "请输入11位" + name
                    }
                }
            }
        }

        // Values that cannot be parsed, including null, become 0.0 and therefore fail the range
        // check.
        when (key) {
            "gis_x" -> {
                var gis_wgsx = 0.0
                try {
                    gis_wgsx = "$inputValue".toDouble()
                } catch (e: Exception) {

                }
                // Bounds are exclusive: 108.5 passes, while 97 and 109 fail.
                if (!(gis_wgsx > 97 && gis_wgsx < 109)) {
                    verifyMsg = "当前经度为" + inputValue + "，应为【91-109】"
                }
            }

            "gis_y" -> {
                var gis_wgsy = 0.0
                try {
                    gis_wgsy = "$inputValue".toDouble()
                } catch (e: Exception) {

                }
                // These bounds are exclusive too: 30.2 passes, while 26 and 35 fail.
                if (!(gis_wgsy > 26 && gis_wgsy < 35)) {
                    verifyMsg = "当前纬度为" + inputValue + "，应为【26-35】"
                }
            }
        }
        return verifyMsg
    }


}
