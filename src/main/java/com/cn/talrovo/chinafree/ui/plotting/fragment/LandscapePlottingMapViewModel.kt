/*
 * Drives map plotting for one incident id (zqid). It loads incident details, existing plots,
 * nearby features and a BhZzll list from ApiClient.api inside netLaunch on viewModelScope, and
 * posts each result to its own MutableLiveData. addBhData turns a tool type code and the drawn
 * LatLng points into a BiaohuiDataBean. getBhzbsDataByType and getBhysLineByType convert those
 * points with MessageUtil.gcj02_To_Gps84 into nested coordinate lists. After a successful add,
 * update or delete, sendMessageBh pushes a system message through MessageApi and bhztLiveData is
 * posted; sendBhZl and sendMessageBhZl do the same for instructions with bhzlztLiveData.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.entity.DrawEntity
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.ui.plotting.BiaoHuiConfig
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.AroundBean
import com.vincent.abcl.library_core.entity.BhToolBean
import com.vincent.abcl.library_core.entity.BhZzllEntity
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiDataBean
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity
import org.json.JSONObject

class LandscapePlottingMapViewModel : BaseViewModel() {

    /**
     * Holds only the first record of the last getJqxx response; it is never posted when that
     * response is null or empty.
     */
    val mCjXxData = MutableLiveData<CJXXData?>()

    val mBhListData = MutableLiveData<List<BiaohuiEntity>>()

    /**
     * Status after a plot change: 0 after a successful add, 1 after a successful update or delete,
     * and also 1 when updateBh is called with a blank id.
     */
    val bhztLiveData = MutableLiveData<Int>()

    val mZbsyListData = MutableLiveData<List<AroundBean>>()

    val mBhZzllData = MutableLiveData<List<BhZzllEntity>>()

    /**
     * Posted with 1 after sendBhZl gets a 200 code; nothing is posted on failure.
     */
    val bhzlztLiveData = MutableLiveData<Int>()

    /**
     * 根据id获取警情详情信息
     * @param id 警情id
     */
    fun getJqxx(id: String) {
        // On success this posts data but does not call requestEnd; requestEnd(-1) is called only
        // from the second block given to netLaunch.
        netLaunch(viewModelScope, {
            val hashMap = hashMapOf(
                Pair("zqids", id)
            )
            val response = ApiClient.api.getJqxx(hashMap)
            if (response.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("暂未获取到警情详情信息")
            } else {
                // The request can carry one id in "zqids", but only element 0 of the returned list
                // is kept.
                mCjXxData.postValue(response[0])
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    /**
     * 根据警情id获取已标绘列表
     * @param zqid 警情id
     */
    fun getBhList(zqid: String, myBh: String = "") {
        netLaunch(viewModelScope, {
            val hashMap = hashMapOf(
                Pair("ssbhid", ""),
                Pair("sszqid", zqid),
                Pair("mybh", myBh)
            )
            // A null response ends the request with -1; an empty list is still posted, so
            // observers can clear their plots.
            val response = ApiClient.api.getBhList(hashMap)
            if (response == null) {
                requestEnd(-1)
            } else {
                mBhListData.postValue(response)
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    /**
     * 添加标绘信息
     */
    fun addBhData(
        t: Any?,
        zqid: String,
        markerPointsLtLg: MutableList<LatLng?>?,
        type: Int,
        drawEntity: DrawEntity?,
        bhToolBean: BhToolBean?
    ) {
        //点信息不存在
        if (markerPointsLtLg.isNullOrEmpty()) {
            // Returns before any request starts, so requestEnd is not called and no LiveData is
            // posted on this path.
            EasyToast.DEFAULT.show("未获取到坐标，请重新标绘")
            return
        }

        //判断属于那种类型并获取对应的资源
        val bhDataEntity = BiaohuiDataBean()
        //警情id
        bhDataEntity.zqid = zqid
        val biaohuiConfigEntity = BiaohuiConfigEntity()
        //坐标数据类型：0点，1线，2面
        var sjLx = 1
        // A type code not listed here leaves bhlx, bhdxlxdm, mc and imgNo unset and sjLx at 1, yet
        // the entity is still serialized and sent.
        when (type) {
            1 -> {
                //车辆
                val data = t as? CarEntity
                bhDataEntity.bhlx =
                    "marker"
                bhDataEntity.bhdxlxdm =
                    Constant.BH_BHDXLXDM_CAR
                bhDataEntity.lx = "12"
                val name = drawEntity?.vehiclename ?: ""
                // A non-empty drawEntity name wins. Otherwise, when t casts to CarEntity, cljc and
                // cphm are joined by a space, for example "A" and "B" give "A B". Otherwise the
                // name stays empty.
                bhDataEntity.mc = if (name.isNotEmpty()) name else (if (data != null) ("${data.cljc} ${data.cphm}") else name)
                // glid is filled only when the cast to CarEntity succeeded and its id is
                // non-empty; the !! cannot fail after that check.
                bhDataEntity.glid = if (data != null && !data.id.isNullOrEmpty()) data.id!! else ""
                biaohuiConfigEntity.imgNo = "icon_vehicle"
                sjLx = 0
            }
            2 -> {
                //人员
                val data = t as? PersonBiaohuiEntity
                bhDataEntity.mc = drawEntity?.vehiclename ?: ""
                // Same precedence as for cars: the drawEntity name first, then the person's xm,
                // then an empty string when the cast to PersonBiaohuiEntity fails or xm is null.
                bhDataEntity.mc =
                    if (bhDataEntity.mc.isNullOrEmpty()) (if (data != null) (data.xm ?: "") else "") else bhDataEntity.mc
                bhDataEntity.glid = if (data != null && !data.id.isNullOrEmpty()) data.id!! else ""
                bhDataEntity.bhlx =
                    "marker"
                bhDataEntity.bhdxlxdm =
                    Constant.BH_BHDXLXDM_PERSON
                biaohuiConfigEntity.imgNo = "icon_Forest_firefighter"
                sjLx = 0
            }
            3 -> {
                //受灾点
                bhDataEntity.bhlx =
                    "marker"
                bhDataEntity.mc = drawEntity?.vehiclename ?: ""
                // Falls back to a fixed label only when drawEntity or its name is null or empty.
                bhDataEntity.mc =
                    if (bhDataEntity.mc.isNullOrEmpty()) "受灾点" else bhDataEntity.mc
                bhDataEntity.bhdxlxdm =
                    Constant.BH_BHDXLXDM_SZD
                biaohuiConfigEntity.imgNo = "e69e"
                sjLx = 0
            }
            4 -> {
                //线
                bhDataEntity.bhlx =
                    "line"
                bhDataEntity.bhdxlxdm =
                    Constant.BH_BHDXLXDM_LINE
                bhDataEntity.mc = "线"
                biaohuiConfigEntity.imgNo = "icon_broken_line"
                biaohuiConfigEntity.fillColor = BiaoHuiConfig.colorPtlx
                biaohuiConfigEntity.lineColor = BiaoHuiConfig.colorPtlx
                biaohuiConfigEntity.lineWidth = BiaoHuiConfig.sizePtlx
                biaohuiConfigEntity.solid = BiaoHuiConfig.isSolidLinePtlx
            }
            5 -> {
                //交通管制
                bhDataEntity.mc = drawEntity?.vehiclename ?: ""
                bhDataEntity.mc =
                    if (bhDataEntity.mc.isNullOrEmpty()) "交通管制" else bhDataEntity.mc
                bhDataEntity.bhlx =
                    "marker"
                bhDataEntity.bhdxlxdm =
                    Constant.BH_BHDXLXDM_TRAFFIC_CONTROL
                biaohuiConfigEntity.imgNo = "icon_Traffic_control"
                sjLx = 0
            }
            6 -> {
                //文字
                bhDataEntity.mc = drawEntity?.vehiclename ?: ""
                bhDataEntity.bhlx =
                    "marker"
                bhDataEntity.bhdxlxdm =
                    Constant.BH_BHDXLXDM_WZ
                biaohuiConfigEntity.imgNo = "f124"
                biaohuiConfigEntity.fontColor = "#FFFFFF"
                biaohuiConfigEntity.fillColor = "#4287FF"
                sjLx = 0
            }
            41 -> {
                //折线箭头
                bhDataEntity.bhlx =
                    "arrow"
                bhDataEntity.bhdxlxdm =
                    Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW
                bhDataEntity.mc = "折线箭头"
                biaohuiConfigEntity.imgNo = "icon_Line_arrow"
                biaohuiConfigEntity.fillColor = BiaoHuiConfig.colorJglx
                biaohuiConfigEntity.lineColor = BiaoHuiConfig.colorJglx
                biaohuiConfigEntity.lineWidth = BiaoHuiConfig.sizeJglx
                biaohuiConfigEntity.solid = BiaoHuiConfig.isSolidLineJglx
                // The Jglx style set just above is the default. bhToolBean data 1 switches to the
                // Ctlx style and 2 to Gslx; any other value, or a null bhToolBean, keeps Jglx.
                when (bhToolBean?.data) {
                    1 -> {
                        biaohuiConfigEntity.fillColor = BiaoHuiConfig.colorCtlx
                        biaohuiConfigEntity.lineColor = BiaoHuiConfig.colorCtlx
                        biaohuiConfigEntity.lineWidth = BiaoHuiConfig.sizeCtlx
                        biaohuiConfigEntity.solid = BiaoHuiConfig.isSolidLineCtlx
                    }

                    2 -> {
                        biaohuiConfigEntity.fillColor = BiaoHuiConfig.colorGslx
                        biaohuiConfigEntity.lineColor = BiaoHuiConfig.colorGslx
                        biaohuiConfigEntity.lineWidth = BiaoHuiConfig.sizeGslx
                        biaohuiConfigEntity.solid = BiaoHuiConfig.isSolidLineGslx
                    }
                }
                // Only this arrow type stores its points inside the style object as well.
                // getBhysLineByType with 1 drops the last three points when there are more than
                // three.
                biaohuiConfigEntity.line = getBhysLineByType(markerPointsLtLg, 1)
            }
            43 -> {
                //多边形
                bhDataEntity.bhlx =
                    "polygon"
                bhDataEntity.bhdxlxdm =
                    Constant.BH_BHDXLXDM_POLYGON
                bhDataEntity.mc = "多边形"
                biaohuiConfigEntity.imgNo = "icon_polygon"
                biaohuiConfigEntity.fillColor = BiaoHuiConfig.colorDbx
                biaohuiConfigEntity.lineColor = BiaoHuiConfig.colorDbx
                biaohuiConfigEntity.lineWidth = BiaoHuiConfig.sizeDbx
                sjLx = 2
            }
            44 -> {
                //多边形
                bhDataEntity.bhlx =
                    "polygon"
                bhDataEntity.bhdxlxdm =
                    Constant.BH_BHDXLXDM_POLYGON
                bhDataEntity.mc = "多边形(受灾面)"
                biaohuiConfigEntity.imgNo = "icon_polygon"
                biaohuiConfigEntity.fillColor = BiaoHuiConfig.colorDbxSzm
                biaohuiConfigEntity.lineColor = BiaoHuiConfig.colorDbxSzm
                biaohuiConfigEntity.lineWidth = BiaoHuiConfig.sizeDbxSzm
                sjLx = 2
            }
            42 -> {
                //进攻箭头
                bhDataEntity.bhlx = "polygonArrow"
                bhDataEntity.bhdxlxdm = Constant.BH_BHDXLXDM_POLYGON_ARROW
                bhDataEntity.mc = "进攻箭头"
                biaohuiConfigEntity.imgNo = "icon_Single_arrow"
                biaohuiConfigEntity.fillColor = BiaoHuiConfig.colorJgjt
                biaohuiConfigEntity.lineColor = BiaoHuiConfig.colorJgjt
                biaohuiConfigEntity.lineWidth = BiaoHuiConfig.sizeJgjt
                sjLx = 2
            }
        }
        // bhys becomes a JSON string. bhDataEntity is then serialized again under "data", so the
        // style travels as an escaped string inside the outer JSON.
        bhDataEntity.bhys = Gson().toJson(biaohuiConfigEntity)
        // The points go out as a JSON string whose nesting depends on sjLx. Null entries in
        // markerPointsLtLg are not filtered here.
        bhDataEntity.bhzbs = getBhzbsDataByType(markerPointsLtLg, sjLx)
        netLaunch(viewModelScope, {
            val hashMap = hashMapOf(
                Pair("data", Gson().toJson(bhDataEntity))
            )
            val response = ApiClient.api.addBhData(hashMap)
            // The request is ended before the body is checked, so both the success and the failure
            // branch below follow a plain requestEnd().
            requestEnd()
            // A 200 answer without a record (data null) is a failure.
            if (!response.isJsonNull) {
                EasyToast.DEFAULT.show("标绘成功")

                //发送标绘消息
                var recBhId = ""
                try {
                    // The response is round-tripped through Gson into org.json so that its "id"
                    // can be read. optString gives an empty string when the key is absent, and a
                    // body that is not a JSON object throws and leaves recBhId empty.
                    val jsonObject = JSONObject(Gson().toJson(response))
                    recBhId = jsonObject.optString("id")
                } catch (e: Exception) {

                }
                // The broadcast carries the entity as built locally, not the server's copy, plus
                // the id the server assigned.
                sendMessageBh(zqid, "add", bhDataEntity, recBhId)
                bhztLiveData.postValue(0)
            } else {
                EasyToast.DEFAULT.show("标绘失败")
            }

        }, {
            requestEnd(-1)
            false
        })
    }

    /**
     * 根据型标绘类型获取标绘点坐标信息
     */
    fun getBhzbsDataByType(list: List<LatLng?>?, sjLx: Int): String {
        var data = ""
        if (sjLx == 0) {
            //点
            if (list == null) {
                return ""
            }
            // Only the first point is used for a marker. A null first element returns an empty
            // string instead of coordinates.
            list[0]?.let {
                val ds = MessageUtil.gcj02_To_Gps84(it.latitude, it.longitude)
                val gps84 = mutableListOf<Double>()
                // The two values from gcj02_To_Gps84 are stored in reverse order: index 1 first,
                // then index 0.
                gps84.add(ds[1])
                gps84.add(ds[0])
                data = Gson().toJson(gps84)
                return data
            }
            return ""
        }
        val dataList = arrayListOf<Any>()
        val pointsList = arrayListOf<List<Double>>()
        list?.forEach {
            // Every element is dereferenced with !!, so the list is expected to hold no nulls for
            // line and polygon types.
            val ds = MessageUtil.gcj02_To_Gps84(it!!.latitude, it.longitude)
            val gps84 = mutableListOf<Double>()
            gps84.add(ds[1])
            gps84.add(ds[0])
            pointsList.add(gps84)
        }
        // With two points, sjLx 1 gives [[a1,b1],[a2,b2]]. Any other value wraps that once more
        // into [[[a1,b1],[a2,b2]]], a single ring for polygon shapes.
        data = if (sjLx == 1) {
            Gson().toJson(pointsList)
        } else {
            dataList.add(pointsList)
            Gson().toJson(dataList)
        }
        return data
    }

    /**
     * Builds the same coordinate shapes as getBhzbsDataByType but returns the lists themselves, so
     * Gson nests them as arrays inside the style JSON rather than as a string.
     */
    fun getBhysLineByType(list: List<LatLng?>?, sjLx: Int): Any? {
        if (sjLx == 0) {
            //点
            if (list == null) {
                return null
            }
            list[0]?.let {
                val ds = MessageUtil.gcj02_To_Gps84(it.latitude, it.longitude)
                val gps84 = mutableListOf<Double>()
                gps84.add(ds[1])
                gps84.add(ds[0])
                return gps84
            }
            return null
        }
        val dataList = arrayListOf<Any>()
        val pointsList = arrayListOf<List<Double>>()
        val pointsListNew = arrayListOf<LatLng>()
        // The drawn tail is trimmed for lines: 5 points keep the first 2 and 4 keep 1, while 3 or
        // fewer are all kept. Null entries inside the kept range are skipped.
        if (sjLx==1){
            //超过三个点时去掉末尾三个点
            var length = if(list.isNullOrEmpty()) 0 else list.size
            if (length>3){
                length-=3
            }
            for (i in 0 until length){
                list?.get(i)?.let {
                    pointsListNew.add(it)
                }
            }
        }else{
            // The unchecked cast lets a list containing nulls through; those entries would fail at
            // it.latitude in the loop below.
            @Suppress("UNCHECKED_CAST")
            list?.let { pointsListNew.addAll(it as Collection<LatLng>) }
        }
        pointsListNew.forEach {
            val ds = MessageUtil.gcj02_To_Gps84(it.latitude, it.longitude)
            val gps84 = mutableListOf<Double>()
            gps84.add(ds[1])
            gps84.add(ds[0])
            pointsList.add(gps84)
        }
        // sjLx 1 returns the flat list of pairs; other non-zero values return it wrapped once in
        // dataList.
        return if (sjLx == 1) {
            pointsList
        } else {
            dataList.add(pointsList)
            dataList
        }
    }

    /**
     * 发送消息
     * @param zqId 警情id
     * @param type 消息类型
     * @param data 信息体
     * @param recid 信息id
     */
    fun sendMessageBh(zqId: String, type: String, data: Any, recid: String) {
        // The callers send the type "add", "edit" or "delt", and recid is the plot id: the
        // server-assigned id, bhid or the ids string.
        val msgDataEntity = HashMap<String, Any?>()
        msgDataEntity["recid"] = recid
        msgDataEntity["jqid"] = zqId
        msgDataEntity["type"] = type
        msgDataEntity["data"] = data
        msgDataEntity["sendUserId"] = userEntity.id
        msgDataEntity["sendUserName"] = userEntity.name
        // depts is a one-element array holding only the sender's dept_id.
        msgDataEntity["depts"] = arrayOf(userEntity.dept_id) as Array<Any>?
        MessageApi.sendSystemMessage(
            hashMapOf(Pair("cmd", PmqEnum.TB_ZZBH_BHJL), Pair("msg", msgDataEntity))
        )
    }

    /**
     * 修改标绘
     * @param bhid 标绘id
     * @param zqid 警情id
     * @param new 标绘对象实体
     */
    fun updateBh(bhid: String, zqid: String, new: BiaohuiEntity) {
        // A blank id stops here without a request, but posts 1 to bhztLiveData, the same value as
        // a successful update.
        if (bhid.isBlank()) {
            EasyToast.DEFAULT.show("修改失败")
            bhztLiveData.postValue(1)
            requestEnd(-1)
            return
        }
        val data = HashMap<String, Any>()
        // Only non-null fields of new are copied, so null properties are left out of the payload
        // rather than sent as null; id is always bhid.
        new.mc?.let { data["mc"] = it }
        new.lx?.let { data["lx"] = it }
        data["id"] = bhid
        new.bhzbs?.let { data["bhzbs"] = it }
        new.sszqid?.let { data["sszqid"] = it }
        new.glid?.let { data["glid"] = it }
        new.bhdxlxdm?.let { data["bhdxlxdm"] = it }
        new.bhys?.let { data["bhys"] = it }
        netLaunch(viewModelScope, {
            val hashMap = hashMapOf(
                Pair("data", Gson().toJson(data))
            )
            val result = ApiClient.api.updateBhData(hashMap)
            if (result.code == 200) {
                requestEnd()
                EasyToast.DEFAULT.show("更新成功")
                // The whole update result object, not the edited entity, becomes the message's
                // data.
                sendMessageBh(zqid, "edit", result, bhid)
                bhztLiveData.postValue(1)
            } else {
                // Non-200 results show a toast and end the request with -1. The same applies to the
                // delete and instruction calls below.
                requestEnd(-1)
                EasyToast.DEFAULT.show(result.message ?: "更新失败")
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    /**
     * 删除标绘
     * @param zqid 警情id
     * @param ids 标绘id
     * @param entity 标绘实体
     */
    fun deleteBh(zqid: String, ids: String, entity: Any) {
        netLaunch(viewModelScope, {
            val hashMap = hashMapOf(
                Pair("ids", ids)
            )
            val result = ApiClient.api.deleteBhData(hashMap)
            if (result.code == 200) {
                requestEnd()
                EasyToast.DEFAULT.show("删除成功")
                // The ids string sent to the server is reused as the message's recid, and entity
                // is passed through unchanged as data.
                sendMessageBh(zqid, "delt", entity, ids)
                bhztLiveData.postValue(1)
            } else {
                requestEnd(-1)
                EasyToast.DEFAULT.show(result.message ?: "删除失败")
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    /**
     * 获取指标信息
     * @param radius 范围
     * @param lxs 类型
     * @param x ltlg
     * @param y lglt
     */
    fun getZbsyList(
        radius: String = "500",
        lxs: String,
        x: String,
        y: String,
        key: String = ""
    ) {
        netLaunch(viewModelScope, {
            // The radius is sent under "buffer", and x and y go through as given; getZbsyList adds
            // no conversion.
            val hashMap = hashMapOf(
                Pair("buffer", radius),
                Pair("lxs", lxs),
                Pair("x", x),
                Pair("y", y),
                Pair("key", key),
            )
            val response = ApiClient.api.getTcBuffer(hashMap)
            if (response == null) {
                requestEnd(-1)
            } else {
                val bufferResponse = arrayListOf<AroundBean>()
                // Flattens the groups into one list; a group whose list is null adds nothing, and
                // an empty response posts an empty list.
                response.forEach {
                    it.list?.forEach { item ->
                        bufferResponse.add(item)
                    }
                }
                mZbsyListData.postValue(bufferResponse)
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    /**
     * 发布标绘指令
     * @param zqId 警情id
     * @param bhId 标绘id
     * @param param 发送数据
     */
    fun sendBhZl(zqId: String, bhId: String, param: HashMap<String, Any>) {
        // The caller's map is nested under "data"; the saved instruction's id goes out in its message.
        val hashMap = HashMap<String, Any>()
        hashMap["data"] = param
        netLaunch(viewModelScope, {
            val response = ApiClient.api.addBhZlData(hashMap)
            if (response.code == 200) {
                requestEnd()
                // zlid is the "id" of the returned data object, or an empty string when data or id
                // is missing.
                val zlid = response.data?.asJsonObject?.get("id")?.asString ?: ""
                // zqid, zlid and bhId appear both at the top level of the message and again in its
                // data map.
                sendMessageBhZl(zqId, bhId, zlid, "send", hashMapOf("zqid" to zqId, "zlid" to zlid, "id" to bhId))
                bhzlztLiveData.postValue(1)
            } else {
                requestEnd(-1)
                EasyToast.DEFAULT.show(response.message ?: "发布失败")
            }
        }, {
            requestEnd(-1)
            false
        })
    }

    /**
     * 发送标绘指令消息
     * @param zqid 警情id
     * @param bhid 标绘id
     * @param zlid 指令id
     * @param type 接口命令
     * @param data 数据
     */
    fun sendMessageBhZl(zqid: String, bhid: String, zlid: String, type: String, data: Any?) {
        val msgDataEntity = HashMap<String, Any?>()
        msgDataEntity["zqid"] = zqid
        msgDataEntity["bhid"] = bhid
        msgDataEntity["zlid"] = zlid
        msgDataEntity["type"] = type
        // Unlike sendMessageBh, a null data is left out of the message map instead of being stored
        // as null.
        data?.let { msgDataEntity["data"] = it }
        msgDataEntity["sendUserId"] = userEntity.id
        msgDataEntity["sendUserName"] = userEntity.name
        msgDataEntity["depts"] = arrayOf(userEntity.dept_id) as Array<Any>?
        MessageApi.sendSystemMessage(
            hashMapOf(Pair("cmd", PmqEnum.BUZ_ZZBH_BHZL), Pair("msg", msgDataEntity))
        )
    }

    /**
     * 根据警情id获取BhZzll列表
     * @param zqid 警情id
     */
    fun getBhZzll(zqid: String) {
        netLaunch(viewModelScope, {
            val hashMap = hashMapOf(
                Pair("zqid", zqid)
            )
            val response = ApiClient.api.getBhZzllList(hashMap)
            // A null or empty response still posts an empty list, so observers always receive a
            // list. Neither branch calls requestEnd.
            if (response.isNullOrEmpty()) {
                mBhZzllData.postValue(arrayListOf())
            } else {
                mBhZzllData.postValue(response)
            }
        }, {
            requestEnd(-1)
            false
        })
    }

}
