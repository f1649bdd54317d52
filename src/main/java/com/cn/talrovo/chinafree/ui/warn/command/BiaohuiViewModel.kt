/*
 * Loads, adds, moves and deletes map plot records (markers and arrows) for one zqid through
 * FreeApi, and also loads the cars and people not yet plotted. Each call to the server goes
 * through the base class's request, and each callback ends with requestEnd: no argument on
 * success, -1 on failure. Results reach the UI only through the four LiveData fields. Loading plot
 * records takes two steps: getCurrentBiaoHuiList posts the raw list, then queryDisasterSituation
 * replaces the raw 受灾点 records with disaster records and posts the merged list. Each successful
 * add, edit or delete is broadcast to other users through sendUpdatZqzt.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.AddEntity
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity
import com.vincent.abcl.library_core.http.FreeApi

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class BiaohuiViewModel : BaseViewModel() {

    /**
     * Can be posted twice for one load: first the raw server list from getCurrentBiaoHuiList, then
     * the merged list from queryDisasterSituation, which replaces it.
     */
    val mBiaohuiListData = MutableLiveData<MutableList<BiaohuiEntity>>()
    /**
     * Cars not yet plotted in the zone, filled by getCdllNoRecordOfBiaohui.
     */
    val cdllNoRecordListData = MutableLiveData<MutableList<CarEntity>>()
    /**
     * People not yet plotted in the zone, filled by getPersonRyllNoRecordOfBiaohui.
     */
    val ryllNoRecordListData = MutableLiveData<MutableList<PersonBiaohuiEntity>>()
    /**
     * Outcome code for plot changes: 0 after a successful add, -1 after a failed add, 1 after a
     * failed edit or delete. Nothing is posted when an edit or delete succeeds.
     */
    val biaohuiZTLiveData = MutableLiveData<Int>()

    /**
     * 条件查询已标绘的标会
     * @param zqid String
     */
    fun getCurrentBiaoHuiList(zqid: String, jyzt:String="",szlxdm:String="") {

        // jyzt and szlxdm are not sent with this query. They are only passed on to the
        // disaster-situation query that follows.
        val sendBody = createBody(hashMapOf("ssbhid" to "", "sszqid" to zqid))
        request(
            FreeApi.api()
                .getBiaohuiList(FreeApi.ApiPath.ZNZH_BUZ_GETRECORD, sendBody),
            object : ResultCallback<List<BiaohuiEntity>>() {
                // No requestEnd on success: the load stays open until the queryDisasterSituation
                // callbacks end it. A null list ends it at once with -1 and skips the second step.
                override fun onSuccess(code: Int, data: List<BiaohuiEntity>?) {
                    if (data == null) {
                        requestEnd(-1)
                        return
                    }
                    mBiaohuiListData.postValue(data.toMutableList())
                    queryDisasterSituation(zqid,jyzt,szlxdm,data.toMutableList())
                }

                // When the first step fails, the disaster-situation query never runs.
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "数据查询失败")
                }
            }
        )
    }


    /**
     * 标绘增加标注数据
     */
    fun addBiaoHuiMarker(entity: Any?, zqid: String, position: LatLng?, plotType: Int) {

        // The map gives GCJ-02 coordinates, which are converted to GPS84 before saving. A null position
        // throws here.
        val latlng =
            MessageUtil.gcj02_To_Gps84(position!!.latitude, position.longitude)
        val biaohuiMap = HashMap<String, Any>()

        // plotType picks the name, style and object type code. Only types 1 and 2 set glid, and
        // only type 1 sets lx. Any other value sends just sszqid and bhzbs. A wrong entity type
        // for 1 or 2 makes the cast throw.
        when (plotType) {
            1 -> {  //车辆标绘
                val carEntity = entity as CarEntity
                biaohuiMap["mc"] = "${carEntity.cljc} ${carEntity.cphm}"
                biaohuiMap["lx"] = "12"
                biaohuiMap["bhlx"] = "marker"
                biaohuiMap["glid"] = carEntity.id.toString()
                biaohuiMap["bhdxlxdm"] = Constant.BH_BHDXLXDM_CAR
                biaohuiMap["bhys"] = "{\"imgNo\":\"icon_vehicle\",\"font_color\":\"#ff6170\"}"
            }
            2 -> {  //人员标绘
                val personEntity = entity as PersonBiaohuiEntity
                // Both fields are forced non-null, so a person without xm or id throws before any
                // request is sent.
                biaohuiMap["mc"] = personEntity.xm!!
                biaohuiMap["glid"] = personEntity.id!!
                biaohuiMap["bhlx"] = "marker"
                biaohuiMap["bhdxlxdm"] = Constant.BH_BHDXLXDM_PERSON
                biaohuiMap["bhys"] =
                    "{\"imgNo\":\"icon_Forest_firefighter\",\"font_color\":\"#ff6170\"}"
            }
            3 -> {  //受灾点标绘
                biaohuiMap["mc"] = "受灾点"
                biaohuiMap["bhlx"] = "marker"
                biaohuiMap["bhdxlxdm"] = Constant.BH_BHDXLXDM_SZD
                biaohuiMap["bhys"] = "{\"imgNo\":\"e69e\",\"font_color\":\"#ff6170\"}"
            }
            5 -> {  //交通管制标绘
                biaohuiMap["mc"] = "交通管制"
                biaohuiMap["bhlx"] = "marker"
                biaohuiMap["bhdxlxdm"] = Constant.BH_BHDXLXDM_TRAFFIC_CONTROL
                biaohuiMap["bhys"] =
                    "{\"imgNo\":\"icon_Traffic_control\",\"font_color\":\"#ff6170\"}"
            }
        }

        biaohuiMap["sszqid"] = zqid
        // Writes element 1 of the converted array before element 0, with single brackets. If the
        // converter returned [30.5, 114.3], bhzbs would be "[114.3,30.5]".
        biaohuiMap["bhzbs"] = "[${latlng[1]},${latlng[0]}]"

        // The whole map goes to Gson and travels as one JSON string in the "data" field, not as
        // separate form fields.
        request(
            FreeApi.api().addBiaohuiData(FreeApi.ApiPath.ZNZH_BUZ_ADDRECORD, createBody(hashMapOf("data" to Gson().toJson(biaohuiMap)))),
            object : ResultCallback<AddEntity>() {
                override fun onSuccess(code: Int, data: AddEntity?) {
                    EasyToast.DEFAULT.show("添加成功")
                    biaohuiZTLiveData.postValue(0)
                    // The new id comes back from the server and is stored in the map, so the
                    // broadcast "add" message carries the full record. Without a returned id,
                    // nothing is broadcast, but requestEnd is still called.
                    data?.id?.let {
                        biaohuiMap["id"] = it
                        sendUpdatZqzt(zqid, "add", biaohuiMap, it)
                    }
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "添加失败")
                    biaohuiZTLiveData.postValue(-1)
                    requestEnd(-1)
                }
            })
    }

    /**
     * 标绘增加箭头标注数据
     */
    fun addBiaoHuiArrow(zqid: String, arrowPoss: MutableList<LatLng>?, arrowType: Int) {
        // An empty list returns before any request and without calling requestEnd. A null list
        // does not return here.
        if(arrowPoss != null && arrowPoss.size == 0){
            return
        }

        // Each point adds "[x,y]," and then the last character, the trailing comma, is removed.
        // For two points, type 41 gives "[[a,b],[c,d]]" and type 42 wraps it once more:
        // "[[[a,b],[c,d]]]".
        var stringBuffer = StringBuffer()

        // 41: 折线箭头, 42: 进攻箭头
        if(arrowType == 41){
            stringBuffer.append("[")
        }else if(arrowType == 42){
            stringBuffer.append("[[")
        }

        arrowPoss?.forEach {
            val latlng = MessageUtil.gcj02_To_Gps84(it.latitude, it.longitude)
            stringBuffer.append("[${latlng[1]},${latlng[0]}],")
        }

        stringBuffer.delete(stringBuffer.length - 1, stringBuffer.length)

        if(arrowType == 41){
            stringBuffer.append("]")
        }else if(arrowType == 42){
            stringBuffer.append("]]")
        }

        val biaohuiMap = HashMap<String, Any>()
        // Any arrowType other than 41 or 42 sends only sszqid and the coordinate string, with no
        // name, type or style.
        when(arrowType){
            42 ->{
                biaohuiMap["bhlx"] = "polygonArrow"
                biaohuiMap["bhdxlxdm"] = Constant.BH_BHDXLXDM_POLYGON_ARROW
                biaohuiMap["mc"] = "进攻箭头"
                biaohuiMap["bhys"] = "{\"imgNo\":\"icon_Single_arrow\",\"fill_color\":\"#ff6170\",\"fill_opacity\":0.8}"
            }
            41 ->{
                biaohuiMap["bhlx"] = "arrow"
                biaohuiMap["bhdxlxdm"] = Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW
                biaohuiMap["mc"] = "折线箭头"
                biaohuiMap["bhys"] = "{\"imgNo\":\"icon_Line_arrow\",\"line_color\":\"#63e749\"}"
            }
        }

        biaohuiMap["sszqid"] = zqid
        biaohuiMap["bhzbs"] = stringBuffer.toString()

        request(
            FreeApi.api().addBiaohuiData(FreeApi.ApiPath.ZNZH_BUZ_ADDRECORD, createBody(hashMapOf("data" to Gson().toJson(biaohuiMap)))),
            object : ResultCallback<AddEntity>() {
                // Handles the result the same way as addBiaoHuiMarker: posts 0, broadcasts "add"
                // only when an id comes back, then ends the request.
                override fun onSuccess(code: Int, data: AddEntity?) {
                    EasyToast.DEFAULT.show("添加成功")
                    biaohuiZTLiveData.postValue(0)
                    data?.id?.let {
                        biaohuiMap["id"] = it
                        sendUpdatZqzt(zqid, "add", biaohuiMap, it)
                    }
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "添加失败")
                    biaohuiZTLiveData.postValue(-1)
                    requestEnd(-1)
                }
            })
    }

    /**
     * 标绘修改标注数据
     */
    fun uploadBiaoHuiMarker(entity: BiaohuiEntity, zqid: String, position: LatLng?) {
        // Sends only the fields needed to move an existing record. The record is found by
        // entity.id, and a null id or null position throws.
        val latlng =
            MessageUtil.gcj02_To_Gps84(position!!.latitude, position.longitude)

        val biaohuiMap = HashMap<String, Any>()
        biaohuiMap["lx"] = "12"
        biaohuiMap["id"] = entity.id!!
        // Unlike the add path, the updated coordinate goes in a double-bracketed array, for
        // example "[[114.3,30.5]]".
        biaohuiMap["bhzbs"] = "[[${latlng[1]},${latlng[0]}]]"
        biaohuiMap["sszqid"] = zqid
        biaohuiMap["glid"] = entity.glid.toString()

        request(
            FreeApi.api().uploadBiaohuiData(FreeApi.ApiPath.ZNZH_BUZ_UPADTERECORD, createBody(hashMapOf("data" to Gson().toJson(biaohuiMap)))),
            object : ResultCallback<Any?>() {
                // On success the same map that was sent is broadcast as an "edit" message. Nothing
                // is posted to biaohuiZTLiveData, so observers learn of the change only from the
                // toast.
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("修改成功")
                    sendUpdatZqzt(zqid, "edit", biaohuiMap, entity.id!!)
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "修改失败")
                    biaohuiZTLiveData.postValue(1)
                    requestEnd(-1)
                }
            })
    }

    /**
     * 通过id删除标绘标注
     */
    fun deltBiaoHuiMarker(zqid: String, ids: String,entity:Any) {

        // The ids string is sent as it is.
        val sendBody = createBody(hashMapOf("ids" to ids))
        request(
            FreeApi.api().deltBiaohui2Id(FreeApi.ApiPath.ZNZH_BUZ_DELETERECORD, sendBody),
            object : ResultCallback<Any?>(){
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "删除失败")
                    biaohuiZTLiveData.postValue(1)
                    requestEnd(-1)
                }

                // The broadcast "delt" message uses ids as its recid and carries the caller's
                // entity object as its data.
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("删除成功")
                    sendUpdatZqzt(zqid, "delt", entity, ids)
                    requestEnd()
                }
            })

    }

    /**
     * 查询未标绘车辆
     * @param zqid String
     */
    fun getCdllNoRecordOfBiaohui(zqid: String) {
        // lllx "cl" selects vehicles. xfjgid is left empty here, while the person query fills it
        // with the user's dept_id.
        val sendBody = createBody(hashMapOf("lllx" to "cl", "zqid" to zqid, "xfjgid" to ""))
        request(
            FreeApi.api().getCdllWBiaohui(FreeApi.ApiPath.ZNZH_BUZ_NORECORD, sendBody),
            object : ResultCallback<List<CarEntity>?>() {
                // A null list neither posts data nor calls requestEnd, so the request is never
                // marked finished.
                override fun onSuccess(code: Int, data: List<CarEntity>?) {
                    if (data != null) {
                        cdllNoRecordListData.postValue(data.toMutableList())
                        requestEnd()
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show("获取未标绘力量失败")
                    requestEnd(-1)
                }
            })
    }

    /**
     * 查询未标绘人员
     * @param zqid String
     */
    fun getPersonRyllNoRecordOfBiaohui(zqid: String) {
        val sendBody = createBody(hashMapOf("lllx" to "ry", "zqid" to zqid, "xfjgid" to getUserEntity().dept_id))
        request(
            FreeApi.api().getRyllWBiaohui(FreeApi.ApiPath.ZNZH_BUZ_NORECORD, sendBody),
            object : ResultCallback<List<PersonBiaohuiEntity>?>() {
                // As with the car query, a null list leaves the request unfinished and nothing is
                // posted.
                override fun onSuccess(code: Int, data: List<PersonBiaohuiEntity>?) {
                    if (data != null) {
                        ryllNoRecordListData.postValue(data.toMutableList())
                        requestEnd()
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "获取未标绘力量失败")
                    requestEnd(-1)
                }
            })
    }

    /**
     * 发送标绘变更的系统消息
     * @param zqId String
     * @param type String add / edit / delt
     * @param data Any
     * @param recid String
     */
    fun sendUpdatZqzt(
        zqId: String,
        type: String,
        data: Any,
        recid: String
    ) {
        // The message carries the record id, the zone id as jqid, the change type, the payload,
        // and the current user's id, name and department.
        val msg = HashMap<String, Any>()
        msg["recid"] = recid
        msg["jqid"] = zqId
        msg["type"] = type
        msg["data"] = data
        msg["sendUserId"] = getUserEntity().id
        msg["sendUserName"] = getUserEntity().name
        // The department list always holds one element: the sender's own dept_id.
        msg["depts"] = arrayOf(getUserEntity().dept_id)
        // Goes out as a system message under the TB_ZZBH_BHJL command, so other clients on the
        // same zone can apply the change.
        MessageApi.sendSystemMessage(hashMapOf("cmd" to PmqEnum.TB_ZZBH_BHJL, "msg" to msg))
    }

    fun queryDisasterSituation(zqid: String, jyzt:String="",szlxdm:String="",biaohuiData:MutableList<BiaohuiEntity>
    ) {
        // Second step of a load. It fetches only page 1 with a page size of 1000, so any disaster
        // records past the first 1000 are not merged.
        request(
            FreeApi.api().getDisasterSituation(
                FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE,
                createBody(
                    hashMapOf(
                        "zqid" to zqid,
                        "pageSize" to 1000,
                        "pageCurrent" to 1,
                        "jyzt" to jyzt,
                        "szlxdm" to szlxdm
                    )
                )
            ),
            object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, data: Any?) {
                    val bhList = ArrayList<BiaohuiEntity>()
                    // 已有的受灾点标绘由查询到的受灾情况替代
                    biaohuiData.forEach {
                        // Drops a record only when both its type is BH_BHDXLXDM_SZD and its name
                        // is exactly "受灾点", which is what addBiaoHuiMarker writes for plot type 3.
                        // A record named "受灾点(北坡)" stays, because the name does not match exactly.
                        if (!(it?.bhdxlxdm == Constant.BH_BHDXLXDM_SZD && "受灾点" == it.mc)){
                            bhList.add(it)
                        }
                    }
                    // With null data, the posted list is just the filtered plot records, with no
                    // disaster entries added.
                    if (data !=null){
                        // The untyped response is turned back into JSON so its "records" array can
                        // be read and parsed with Gson into DisasterSituationInfo.
                        var jsonObject = JSONObject(Gson().toJson(data))
                            val records = jsonObject.getJSONArray("records")
                            val recordsJson = records.toString()
                            val typeToken = object :TypeToken<List<DisasterSituationInfo>>(){}.type
                            // A parse failure is logged with the raw JSON and becomes null, so the
                            // filtered plot records are still posted, just without disaster
                            // entries.
                            val gpsList:List<DisasterSituationInfo>? = try {
                                Gson().fromJson(recordsJson,typeToken)
                            }catch (e:Exception){
                                EasyLog.DEFAULT.e("数据异常：$recordsJson")
                                null
                            }


                            if (gpsList !=null &&gpsList.isNotEmpty()){
                                gpsList.forEach {
                                    // Each disaster record becomes a marker with the 受灾点 type and
                                    // style. gis_y is passed first and gis_x second, the
                                    // coordinate string is "[gis_x,gis_y]", and the name shows the
                                    // record's own mc in brackets.
                                    val bhEntity = BiaohuiEntity(
                                        it.gis_y?.toDouble(),
                                        it.gis_x?.toDouble(),
                                        Constant.BH_BHDXLXDM_SZD,
                                        "marker",
                                        "{\"imgNo\":\"e69e\",\"font_color\":\"#ff6170\"}",
                                        "[${it.gis_x},${it.gis_y}]",
                                        "",
                                        it.create_time,
                                        "",
                                        it.id,
                                        "",
                                        "受灾点(${it.mc})",
                                        "",
                                        "",
                                        "",
                                        it.zqid
                                    )
                                    bhList.add(bhEntity)
                                }
                            }
                    }
                    // Replaces the raw list posted earlier in getCurrentBiaoHuiList.
                    mBiaohuiListData.postValue(bhList)
                    requestEnd()
                }

                // Calls requestEnd without -1, although the request failed. mBiaohuiListData keeps
                // the unfiltered list from the first step.
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDisasterSituation onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "查询受灾情况请求失败")
                    requestEnd()
                }
            }
        )
    }

}
