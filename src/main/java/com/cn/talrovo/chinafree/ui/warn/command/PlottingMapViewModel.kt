/*
 * Drives the plotting map screen: it loads a zone's plotted records, merges them with markers
 * built from disaster records, and adds, moves, edits or deletes records through the server API.
 * Loading is a chain: getCurrentBiaoHuiList fetches the records, then queryDisasterSituation
 * fetches disaster data and posts the merged list to mBiaohuiListData. Each successful add, edit
 * or delete is followed by sendUpdatZqzt, which broadcasts the change as a system message.
 * Outcomes reach the UI through toasts, requestEnd and the integer codes in biaohuiZTLiveData. The
 * two no-record lists list the cars and people of the zone that have no plotted record yet.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.helper.MapDataRec
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.ui.plotting.BiaoHuiConfig
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.AddEntity
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiDataBean
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity
import com.vincent.abcl.library_core.http.FreeApi

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class PlottingMapViewModel : BaseViewModel(){
    /**
     * Merged list of plotted records and disaster markers; only queryDisasterSituation posts to
     * it.
     */
    val mBiaohuiListData = MutableLiveData<List<BiaohuiEntity>>()

    /**
     * Cars of the zone with no plotted record; null server data is posted as an empty list.
     */
    val cdllNoRecordListData = MutableLiveData<List<CarEntity>>()

    /**
     * People with no plotted record, filtered by the current user's dept_id; null data becomes an
     * empty list.
     */
    val ryllNoRecordListData = MutableLiveData<List<PersonBiaohuiEntity>>()
    /**
     * Outcome codes: 0 after a successful add, -1 when an add or delete fails, 1 after a delete
     * succeeds, and 1 after an edit whether it succeeds or fails.
     */
    val biaohuiZTLiveData= MutableLiveData<Int>()
    /**
     * Value passed to MapDataRec.getIconNameByAjlx to pick the icon of disaster markers; set it
     * before loading, since it starts empty.
     */
    var ajlx="";
    /**
     * First step of the load chain; jyzt and szlxdm are not used here but are forwarded as filters
     * to the disaster query.
     */
    fun getCurrentBiaoHuiList(zqid: String, jyzt: String = "", szlxdm: String = "") {
        // ssbhid is sent empty, so only the zone id carries a value.
        val params = hashMapOf("ssbhid" to "", "sszqid" to zqid)
        request(FreeApi.api().getBiaohuiList(FreeApi.ApiPath.ZNZH_BUZ_GETRECORD, createBody(params)),
            object : ResultCallback<List<BiaohuiEntity>?>() {
                override fun onSuccess(code: Int, data: List<BiaohuiEntity>?) {
                    // Null data ends the request with -1 and posts nothing, so observers of
                    // mBiaohuiListData keep their old list.
                    if (null == data) {
                        requestEnd(-1)
                        return
                    }
                    // Nothing is posted yet; the records go on as a mutable copy, and the disaster
                    // query posts the merged result.
                    queryDisasterSituation(zqid, jyzt, szlxdm, data.toMutableList())
                }

                // A failure here also skips the disaster query.
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "数据查询失败")
                }
            })
    }

    /**
     * Builds a new record from a type code and the drawn points and sends it to the server; any
     * must be a CarEntity for type 1, a PersonBiaohuiEntity for type 2 and the label for type 6,
     * and is ignored for the other types.
     */
    fun addBiaohuiData(any: Any?, zqid: String, latLngs: List<LatLng>?, type: Int) {
        // Returning here keeps the coordinate conversion from reading a first point that does not
        // exist.
        if (null == latLngs || latLngs.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("未获取到坐标，请重新标绘")
            return
        }
        val data = BiaohuiDataBean()
        data.zqid = zqid
        // Coordinate shape for getBhzbsDataByType: 0 point, 1 line, 2 polygon. A type with no case
        // keeps 1 and leaves bhlx, bhdxlxdm and mc unset.
        var sj_lx = 1;
        val bhys = BiaohuiConfigEntity();
        when (type) {
            1 -> {
                sj_lx = 0
                // The cast throws ClassCastException if any is not a CarEntity.
                val carEntity: CarEntity = any as CarEntity;
                data.bhlx = "marker";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_CAR;
                data.lx = "12";
                // The name is the two car fields joined by one space, and glid ties the record to
                // the car's id.
                data.mc = "${carEntity.cljc} ${carEntity.cphm}";
                data.glid = carEntity.id.toString()
                bhys.imgNo = "icon_vehicle"
            }
            2 -> {
                sj_lx = 0
                val personEntity: PersonBiaohuiEntity = any as PersonBiaohuiEntity;
                // Both !! assertions throw when the person has no xm or no id.
                data.mc = personEntity.xm!!;
                data.glid = personEntity.id!!;
                data.bhlx = "marker";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_PERSON;
                bhys.imgNo = "icon_Forest_firefighter"
            }
            3 -> {
                sj_lx = 0
                data.bhlx = "marker";
                data.mc = "受灾点";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_SZD;
                bhys.imgNo = "e69e"
            }
            4 -> {
                sj_lx = 1
                data.bhlx = "line";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_LINE;
                data.mc = "线";
                bhys.imgNo = "icon_broken_line"
                // Colour, width and solidity come from the shared BiaoHuiConfig settings at the
                // moment of the call.
                bhys.fillColor = BiaoHuiConfig.colorPtlx;
                bhys.lineColor = BiaoHuiConfig.colorPtlx;
                bhys.lineWidth = BiaoHuiConfig.sizePtlx;
                bhys.isSolid = BiaoHuiConfig.isSolidLinePtlx;
            }
            5 -> {
                sj_lx = 0
                data.mc = "交通管制";
                data.bhlx = "marker";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_TRAFFIC_CONTROL;
                bhys.imgNo = "icon_Traffic_control";
            }
            6 -> {
                sj_lx = 0
                // The label is any.toString(), so a null any gives the text "null".
                data.mc = any.toString();
                data.bhlx = "marker";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_WZ;
                bhys.imgNo = "f124";
                bhys.fontColor = "#FFFFFF";
                bhys.fillColor = "#4287FF";
            }
            41 -> {
                sj_lx = 1
                data.bhlx = "arrow";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW;
                data.mc = "折线箭头";
                bhys.imgNo = "icon_Line_arrow"
                bhys.fillColor = BiaoHuiConfig.colorJglx;
                bhys.lineColor = BiaoHuiConfig.colorJglx;
                bhys.lineWidth = BiaoHuiConfig.sizeJglx;
                bhys.isSolid = BiaoHuiConfig.isSolidLineJglx;
            }
            42 -> {
                // Attack arrows use the polygon shape (2), while the broken-line arrow of type 41
                // uses the line shape.
                sj_lx = 2

                data.bhlx = "polygonArrow";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_POLYGON_ARROW;
                data.mc = "进攻箭头";
                bhys.imgNo = "icon_Single_arrow"
                bhys.fillColor = BiaoHuiConfig.colorJgjt;
                bhys.lineColor = BiaoHuiConfig.colorJgjt;
                bhys.lineWidth = BiaoHuiConfig.sizeJgjt;
            }
            43 -> {
                sj_lx = 2
                data.bhlx = "polygon";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_POLYGON;
                data.mc = "多边形";
                bhys.imgNo = "icon_polygon"
                bhys.fillColor = BiaoHuiConfig.colorDbx;
                bhys.lineColor = BiaoHuiConfig.colorDbx;
                bhys.lineWidth = BiaoHuiConfig.sizeDbx;
            }
            // Same draw type and object code as type 43; only the name and the BiaoHuiConfig style
            // set differ.
            44 -> {
                sj_lx = 2
                data.bhlx = "polygon";
                data.bhdxlxdm = Constant.BH_BHDXLXDM_POLYGON;
                data.mc = "多边形(受灾面)";
                bhys.imgNo = "icon_polygon"
                bhys.fillColor = BiaoHuiConfig.colorDbxSzm;
                bhys.lineColor = BiaoHuiConfig.colorDbxSzm;
                bhys.lineWidth = BiaoHuiConfig.sizeDbxSzm;
            }

        }
        // The style is stored as a JSON string inside the record, and the record is serialized
        // again as the data field below.
        data.bhys = Gson().toJson(bhys);
        data.bhzbs = getBhzbsDataByType(latLngs, sj_lx)
        request(
            FreeApi.api().addBiaohuiData(
                FreeApi.ApiPath.ZNZH_BUZ_ADDRECORD,
                createBody(hashMapOf("data" to Gson().toJson(data)))
            ), object : ResultCallback<AddEntity>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "添加失败")
                    biaohuiZTLiveData.postValue(-1)
                    requestEnd(-1)
                }

                // The record is broadcast only when the server returns an id; the id is first
                // copied into data, so receivers get it with the record.
                override fun onSuccess(code: Int, addResult: AddEntity?) {
                    EasyToast.DEFAULT.show("标绘成功")
                    biaohuiZTLiveData.postValue(0)
                    addResult?.id?.let {
                        data.id=it;
                        sendUpdatZqzt(zqid, "add", data, it)
                    };
                    requestEnd()
                }
            })
    }

    /**
     * Converts GCJ-02 points to WGS-84 [lng, lat] JSON: a single point (0),
     * a line (1) or a polygon ring wrapped in an outer list (2).
     */
    fun getBhzbsDataByType(latLngs: List<LatLng>?, sj_lx: Int): String {
        // Point shape: only latLngs[0] is read and further points are dropped; an empty list
        // throws IndexOutOfBoundsException, so callers must pass at least one point.
        return if (sj_lx == 0) {
            if (null != latLngs) {
                latLngs[0]?.let {
                    val doubles =
                        MessageUtil.gcj02_To_Gps84(it.latitude, it.longitude)
                    // Index 1 of the converter's result is written first, then index 0.
                    Gson().toJson(
                        mutableListOf(doubles[1], doubles[0])
                    )
                } ?: ""
            } else {
                ""
            }
        } else {
            // gjzt is used only in the polygon case, as the outer list around the ring.
            val gjzt = ArrayList<Any>()
            val gjdd = ArrayList<List<Double>>()
            // A null list gives "[]" for a line or "[[]]" for a polygon rather than an error.
            latLngs?.forEach {
                val doubles = MessageUtil.gcj02_To_Gps84(
                    it.latitude,
                    it.longitude
                )
                gjdd.add(
                    mutableListOf(doubles[1], doubles[0])
                )
            }

            // Any sj_lx other than 0 and 1 takes the polygon branch. With two points a line gives
            // "[[x1,y1],[x2,y2]]" and a polygon "[[[x1,y1],[x2,y2]]]"; the first point is not
            // repeated at the end.
            if (sj_lx == 1) {
                Gson().toJson(gjdd)
            } else {
                gjzt.add(gjdd)
                Gson().toJson(gjzt)
            }
        }
    }

    /**
     * Moves a marker to position. The position must not be null, and entity.id must be a String, or
     * this throws. The type is always sent as "12", whatever the entity's own type.
     */
    fun uploadBiaoHuiMarker(entity: BiaohuiEntity, zqid: String, position: LatLng?) {
        // The point is converted the same way as for new records, so moves and adds send the same
        // coordinate system.
        val doubles =
            MessageUtil.gcj02_To_Gps84(
                position!!.latitude,
                position.longitude
            )
        val data: HashMap<String, Any?> = hashMapOf()
        data["lx"] = "12"
        data["id"] = entity.id as String
        // Built by joining strings, not by Gson, so the point is nested twice as "[[lng,lat]]",
        // unlike the single "[lng,lat]" that getBhzbsDataByType makes for a new marker.
        data["bhzbs"] = "[[" + doubles[1] + "," + doubles[0] + "]]"
        data["sszqid"] = zqid
        // A null glid becomes the text "null" through toString().
        data["glid"] = entity.glid.toString()
        request(
            FreeApi.api().uploadBiaohuiData(
                FreeApi.ApiPath.ZNZH_BUZ_UPADTERECORD,
                createBody(hashMapOf("data" to Gson().toJson(data)))
            ), object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "修改失败")
                    biaohuiZTLiveData.postValue(1)
                    requestEnd(-1)
                }

                // data1 is ignored; the broadcast carries the map that was sent, with the entity's
                // id as recid.
                override fun onSuccess(code: Int, data1: Any?) {
                    EasyToast.DEFAULT.show("修改成功")
                    sendUpdatZqzt(zqid, "edit", data, entity.id)
                    requestEnd()
                    biaohuiZTLiveData.postValue(1)
                }
            })
    }

    /**
     * Sends a partial update for record bhid built from the non-null fields of new; any id held by
     * new is not sent, and bhid is used in its place.
     */
    fun uploadBiaoHui(bhid: String, zqid: String, new: BiaohuiEntity) {
        // A blank id gives the same signals as a failed request and does not contact the server.
        if (bhid.isNullOrBlank()) {
            EasyToast.DEFAULT.show("修改失败")
            biaohuiZTLiveData.postValue(1)
            requestEnd(-1)
            return
        }
        val data_: HashMap<String, Any?> = hashMapOf()
        // Each field is copied only when it is non-null, so a null field of new is left out of the
        // request body.
        new.mc?.let {
            data_["mc"] = it
        }
        new.lx?.let {
            data_["lx"] = it
        }
        data_["id"] = bhid
        new.bhzbs?.let {
            data_["bhzbs"] = it
        }
        new.sszqid?.let {
            data_["sszqid"] = it
        }
        new.glid?.let {
            data_["glid"] = it
        }
        new.bhdxlxdm?.let {
            data_["bhdxlxdm"] = it
        }
        new.bhys?.let {
            data_["bhys"] = it
        }
        request(
            FreeApi.api().uploadBiaohuiData(
                FreeApi.ApiPath.ZNZH_BUZ_UPADTERECORD,
                createBody(hashMapOf("data" to Gson().toJson(data_)))
            ), object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "修改失败")
                    biaohuiZTLiveData.postValue(1)
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data1: Any?) {
                    EasyToast.DEFAULT.show("修改成功")
                    // The broadcast carries only the fields that were sent, not the whole entity.
                    sendUpdatZqzt(zqid, "edit", data_, bhid)
                    requestEnd()
                    biaohuiZTLiveData.postValue(1)
                }
            })
    }

    /**
     * Deletes the records named in ids, a string passed to the server unchanged, and on success
     * broadcasts entity with ids as recid.
     */
    fun deltBiaoHuiMarker(zqid: String, ids: String, entity: Any) {
        request(
            FreeApi.api().deltBiaohui2Id(FreeApi.ApiPath.ZNZH_BUZ_DELETERECORD, createBody(hashMapOf("ids" to ids))),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "删除失败")
                    biaohuiZTLiveData.postValue(-1)
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("删除成功")
                    biaohuiZTLiveData.postValue(1)
                    sendUpdatZqzt(zqid, "delt", entity, ids)
                    requestEnd()
                }
            })
    }

    /**
     * lllx "cl" asks for cars, and xfjgid is sent empty.
     */
    fun getCdllNoRecordOfBiaohui(zqid: String) {
        request(
            FreeApi.api().getCdllWBiaohui(
                FreeApi.ApiPath.ZNZH_BUZ_NORECORD,
                createBody(hashMapOf("lllx" to "cl", "zqid" to zqid, "xfjgid" to ""))
            ),
            object : ResultCallback<List<CarEntity>?>() {
                override fun onSuccess(code: Int, data: List<CarEntity>?) {
                    // requestEnd runs before the post here and after it in the person variant;
                    // both post a list even when data is null.
                    requestEnd()
                    if (null == data) {
                        cdllNoRecordListData.postValue(mutableListOf())
                    } else {
                        cdllNoRecordListData.postValue(data.toMutableList())
                    }
                }

                // Nothing is posted on failure, so the previous list stays.
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "获取未标绘力量失败")
                    requestEnd(-1)
                }
            })
    }

    /**
     * Person variant: lllx "ry", with the current user's dept_id as xfjgid.
     */
    fun getPersonRyllNoRecordOfBiaohui(zqid: String) {
        request(
            FreeApi.api().getRyllWBiaohui(
                FreeApi.ApiPath.ZNZH_BUZ_NORECORD,
                createBody(hashMapOf("lllx" to "ry", "zqid" to zqid, "xfjgid" to getUserEntity().dept_id))
            ),
            object : ResultCallback<List<PersonBiaohuiEntity>?>() {
                override fun onSuccess(code: Int, data: List<PersonBiaohuiEntity>?) {
                    if (null != data) {
                        ryllNoRecordListData.postValue(data.toMutableList())
                    } else {
                        ryllNoRecordListData.postValue(mutableListOf())
                    }
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "获取未标绘力量失败")
                    requestEnd(-1)
                }
            })
    }

    /**
     * Broadcasts one change as a system message with command PmqEnum.TB_ZZBH_BHJL; no result is
     * awaited, and it runs only after the server call has succeeded.
     */
    fun sendUpdatZqzt(zqId: String, type: String, data: Any, recid: String) {
        val msg = hashMapOf<String, Any?>();
        msg["recid"] = recid;
        // The zone id is sent under the key jqid.
        msg["jqid"] = zqId;
        msg["type"] = type;
        msg["data"] = data;
        msg["sendUserId"] = getUserEntity().id;
        msg["sendUserName"] = getUserEntity().name;
        // depts is an array that holds only the sender's dept_id.
        msg["depts"] = arrayOf(getUserEntity().dept_id);
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.TB_ZZBH_BHJL,
                "msg" to msg
            )
        );
    }

    /**
     * Second step of the load chain: fetches the zone's disaster records and posts biaohuiData
     * merged with one marker per record.
     */
    fun queryDisasterSituation(
        zqid: String,
        jyzt: String = "",
        szlxdm: String = "",
        biaohuiData: MutableList<BiaohuiEntity>
    ) {
        // Only the first page of up to 1000 records is requested, so records past that are not
        // shown.
        request(
            FreeApi.api().getDisasterSituation(
                FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE, createBody(
                    hashMapOf(
                        "zqid" to zqid,
                        "pageSize" to 1000,
                        "pageCurrent" to 1,
                        "jyzt" to jyzt,
                        "szlxdm" to szlxdm
                    )
                )
            ), object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, data: Any?) {
                    var bhList = mutableListOf<BiaohuiEntity>()
                    // Drop plain disaster-point markers; they are rebuilt from the query result below
                    biaohuiData.forEach {
                        // Both the object code and the exact name must match, so only markers that
                        // keep the default name set by addBiaohuiData type 3 are dropped.
                        if (it.bhdxlxdm == Constant.BH_BHDXLXDM_SZD && "受灾点"==it.mc) {

                        } else {
                            bhList.add(it);
                        }
                    }
                    if (null != data) {
                        // The untyped result is serialized again and read as a JSON object; it
                        // must contain a records array, because getJSONArray throws when the key
                        // is missing.
                        val jsonObject = JSONObject(Gson().toJson(data))
                        val recordsStr = jsonObject.getJSONArray("records").toString()
                        // A parse error is logged and treated as no records, so the filtered list
                        // is still posted.
                        val disasterSituations = try {
                            Gson().fromJson<List<DisasterSituationInfo>>(
                                recordsStr,
                                DisasterSituationListTypeToken().type
                            )
                        } catch (e: Exception) {
                            EasyLog.DEFAULT.e("数据异常：${recordsStr}")
                            null
                        }
                        if (!(disasterSituations.isNullOrEmpty())) {
                            disasterSituations.forEach {
                                val bhys =  BiaohuiConfigEntity();
                                // Every disaster marker gets the icon chosen from the current
                                // ajlx, not from its own record.
                                bhys.imgNo =  MapDataRec.getIconNameByAjlx(ajlx);
                                bhys.fontColor =  "#ffffff";
                                bhys.fillColor = "#4287FF";
                                // gis_y and gis_x are the first two arguments, and bhzbs is
                                // written as "[gis_x,gis_y]"; for example, x 120.1 and y 30.2 give
                                // "[120.1,30.2]". The name wraps the record's mc in the fixed
                                // prefix.
                                val biaohuiEntity = BiaohuiEntity(
                                    it.gis_y?.toDouble(), it.gis_x?.toDouble(),
                                    Constant.BH_BHDXLXDM_SZD, "marker",
                                    Gson().toJson(bhys),
                                    "[${it.gis_x},${it.gis_y}]",
                                    "", it.create_time, "",
                                    it.id, "", "受灾点(" + it.mc + ")",
                                    "", "", "", it.zqid
                                )
                                bhList.add(biaohuiEntity)
                            }
                        }
                    }

                    mBiaohuiListData.postValue(bhList)
                    requestEnd()
                }

                // On failure the unfiltered records are posted, so default disaster-point markers
                // stay and no new disaster markers are added; requestEnd is called with no failure
                // code.
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "查询受灾情况请求失败")
                    mBiaohuiListData.postValue(biaohuiData)
                    requestEnd()
                }
            })
    }
}
