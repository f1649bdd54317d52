/*
 * Loads nearby water sources, one water source's details and the cars not yet assigned, and
 * assigns or unassigns a car to a water source, publishing each result through its own LiveData
 * field. Each request builds a body with createBody from a key map and passes it to request with a
 * ResultCallback. On success, results are posted to the matching field. On failure, the server
 * message is shown as a toast. sendFPCL instead pushes a system message through MessageApi, and
 * nothing observes a reply.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseListEntity
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class WaterSourceViewModel : BaseViewModel() {
    /**
     * Holds a new ArrayList copied from the response records. Because an empty page is never
     * posted, observers keep whatever list they last received.
     */
    val mZddwListData = MutableLiveData<List<WaterSourceEntity>>()
    val infoLivaData = MutableLiveData<WaterSourceEntity>()
    val carWfpsyLivaData = MutableLiveData<List<CarEntity>>()
    /**
     * Set to 0 after a reported assign or unassign success and to -1 after a failure, so observers
     * can tell the two outcomes apart.
     */
    val carZtEditLiveData = MutableLiveData<Int>()

    //附近水源信息
    fun getWaterSourceList(zqid: String, x: Double, y: Double, page: Int = 1) {
        // Range 1000 and size 50 are fixed, and only the page number varies, defaulting to 1; zblb
        // and sfcllb are sent as constant values.
        val body = createBody(
            hashMapOf(
                Pair("zqid", zqid),
                Pair("x", x),
                Pair("y", y),
                Pair("range", 1000),
                Pair("size", 50),
                Pair("current", page),
                Pair("zblb","zqzb"),
                Pair("sfcllb",true)
            )
        )
        request(
            FreeApi.api().getWaterSourceList(
                FreeApi.ApiPath.ZNZH_CZPB_GETZBSYLB,
                body
            ),
            object : ResultCallback<BaseListEntity<WaterSourceEntity>>() {
                override fun onFailed(code: Int, msg: String?) {
                    // Failures call requestEnd(-1), while successes call requestEnd() with no
                    // argument.
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg.toString())
                }

                override fun onSuccess(code: Int, data: BaseListEntity<WaterSourceEntity>?) {
                    requestEnd()
                    data?.let {
                        // An empty records list returns without posting, so asking for a page past
                        // the last one leaves the earlier list on screen instead of clearing it.
                        if (it.records.isEmpty()) return
                        // Copying into a fresh ArrayList means the posted list is not the same
                        // object as the response's records list.
                        val list = ArrayList<WaterSourceEntity>()
                        list.addAll(it.records)
                        mZddwListData.postValue(list)
                    }
                }
            })
    }

    //水源详细信息
    fun getWaterSourceInfo(zqid: String, syid: String) {
        val body = createBody(
            hashMapOf(
                Pair("zqid", zqid),
                Pair("syid", syid)
            )
        )
        request(
            FreeApi.api().getWaterSourceInfo(
                FreeApi.ApiPath.ZNZH_CZPB_GETZBSYXQ,
                body
            ),
            object : ResultCallback<List<WaterSourceEntity>?>() {
                override fun onSuccess(code: Int, data: List<WaterSourceEntity>?) {
                    requestEnd()
                    data?.let {
                        // An empty list returns without posting; only the first record is
                        // published.
                        if (it.isEmpty()) return
                        infoLivaData.postValue(it[0])
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg.toString())
                }

            })
    }

    //待分配车辆
    fun getWaterOfWfpCar(zqid: String) {
        val body = createBody(
            hashMapOf(
                Pair("zqid", zqid)
            )
        )
        request(
            FreeApi.api().getWaterOfCarWfpList(
                FreeApi.ApiPath.ZNZH_SYFP_WFPCL,
                body
            ),
            object : ResultCallback<List<CarEntity>?>() {
                override fun onSuccess(code: Int, data: List<CarEntity>?) {
                    requestEnd()
                    data?.let {
                        // An empty list shows a toast and returns; observers get no update, so an
                        // empty list is never posted. requestEnd() has already run.
                        if (it.isEmpty()) {
                            EasyToast.DEFAULT.show("无未分配车辆")
                            return
                        }
                        carWfpsyLivaData.postValue(it.toMutableList())
                    }

                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg.toString())
                }
            })
    }

    //分配或取消分配车辆到水源
    fun uploadWaterOfCarZt(zqid: String, syid: String, clid: String, isAttch: Boolean) {
        // A single car id is sent under the plural key clids; fpzt is "fp" when isAttch is true
        // and "qxfp" otherwise.
        val body = createBody(
            hashMapOf(
                Pair("zqid", zqid),
                Pair("syid", syid),
                Pair("clids", clid),
                Pair("fpzt", if (isAttch) "fp" else "qxfp"),
            )
        )
        request(
            FreeApi.api().getWaterOfCarZt(
                FreeApi.ApiPath.ZNZH_SYFP_SYFPCL,
                body
            ),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    // When assigning, a null data response returns with no toast and no post, so
                    // observers hear nothing. An unassign with null data still counts as success.
                    // Neither callback here calls requestEnd, unlike the other requests.
                    if (isAttch && data == null) return
                    EasyToast.DEFAULT.show("修改成功")
                    carZtEditLiveData.postValue(0)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg.toString())
                    carZtEditLiveData.postValue(-1)
                }
            })
    }

    /**
     * 消息调拨车辆
     */
    fun sendFPCL(zqId: String, data: HashMap<String, Any>) {
        // The caller's map ends up nested two levels deep, as msg["data"]["data"], beside sender
        // fields read from getUserEntity().
        val msg = HashMap<String, Any>()
        val sData = HashMap<String, Any>()
        sData["data"] = data
        msg["jqid"]=zqId
        msg["sendUserId"]=getUserEntity().dept_id
        msg["sendUserName"]=getUserEntity().name
        // depts is a one-element array holding only the current user's dept_id.
        msg["depts"]= arrayOf(getUserEntity().dept_id)
        msg["data"]=sData
        msg["ly"] = "APP"
        // The message is tagged with the PmqEnum.ZNZH_SYFP command and sent fire-and-forget; this
        // method returns nothing and posts to no LiveData.
        MessageApi.sendSystemMessage(hashMapOf(
            Pair("cmd", PmqEnum.ZNZH_SYFP),
            Pair("msg", msg)))
    }


    /**
     * This no-argument overload only returns the details LiveData as read-only; the overload that
     * takes zqid and syid is the one that starts the request.
     */
    fun getWaterSourceInfo(): LiveData<WaterSourceEntity> {
        return infoLivaData
    }

    fun getCarZtEditLiveData(): LiveData<Int> {
        return carZtEditLiveData
    }

    fun getCarWfpsyLivaData(): LiveData<List<CarEntity>> {
        return carWfpsyLivaData
    }

}
