package com.cn.talrovo.chinafree.ui.warn.command

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.entity.PersonMonitoring
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * On-scene command (指挥) lists: the incident's vehicles and people with their live status,
 * instruction templates, sending an instruction, and people entering / leaving the fireground.
 */
class CommandViewModel : BaseViewModel() {
    val templateList = MutableLiveData<MutableList<Template>>()
    val carList = MutableLiveData<List<CarMonitoring>>()
    val instantCarList = MutableLiveData<List<CarMonitoring>>()
    val peopleList = MutableLiveData<List<PersonMonitoring>>()
    val instantPeopleList = MutableLiveData<List<PersonMonitoring>>()

    /** Instruction templates of the user's dept (as the feedback screens load them). */
    fun queryTemplate() {
        val params = hashMapOf(
            "current" to 1,
            "size" to 30,
            "zzjg" to userEntity.dept_id,
            "tymbbs" to "",
            "qtzzty" to "true",
        )
        request(FreeApi.api().queryTemplate(createBody(params)), object : ResultCallback<MutableList<Template>>() {
            override fun onFailed(code: Int, msg: String?) {
                templateList.postValue(arrayListOf())
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: MutableList<Template>?) {
                templateList.postValue(data ?: arrayListOf())
                requestEnd()
            }
        })
    }

    /** The incident's vehicles (carList), then their live status (instantCarList). */
    fun getCarMonitoring(zqId: String) {
        request(FreeApi.api().getCarMonitoring(FreeApi.ApiPath.ZNZH_GETCLJKLB_JCSJ, createBody(hashMapOf("zqid" to zqId))),
            object : ResultCallback<List<CarMonitoring>?>() {
                override fun onSuccess(code: Int, data: List<CarMonitoring>?) {
                    carList.postValue(data ?: listOf())
                    requestEnd()
                    request(FreeApi.api().getCarMonitoring(FreeApi.ApiPath.ZNZH_GETCLJKLB_SSSJ, createBody(hashMapOf("zqid" to zqId))),
                        object : ResultCallback<List<CarMonitoring>?>() {
                            override fun onSuccess(code: Int, data: List<CarMonitoring>?) {
                                instantCarList.postValue(data ?: listOf())
                            }

                            override fun onFailed(code: Int, msg: String?) {}
                        })
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                }
            })
    }

    /** The incident's people (peopleList), then who is on the fireground now (instantPeopleList). */
    fun getPersonMonitoring(zqId: String) {
        request(FreeApi.api().getPersonMonitoring(FreeApi.ApiPath.ZNZH_GETRYJKLB_JCSJ, createBody(hashMapOf("zqid" to zqId))),
            object : ResultCallback<List<PersonMonitoring>?>() {
                override fun onSuccess(code: Int, data: List<PersonMonitoring>?) {
                    peopleList.postValue(data ?: listOf())
                    requestEnd()
                    request(FreeApi.api().getPersonMonitoring(FreeApi.ApiPath.ZNZH_GETHCRYJKLB_SSSJ, createBody(hashMapOf("zqid" to zqId))),
                        object : ResultCallback<List<PersonMonitoring>?>() {
                            override fun onSuccess(code: Int, data: List<PersonMonitoring>?) {
                                instantPeopleList.postValue(data ?: listOf())
                            }

                            override fun onFailed(code: Int, msg: String?) {}
                        })
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                }
            })
    }

    /**
     * Sends one instruction (title, text; isSpeek: also read aloud) to the checked vehicles
     * (isCar) or to the given people; callback after success.
     */
    fun sendInstructions(
        zqId: String, isCar: Boolean, cars: List<CarMonitoring>, people: List<PersonMonitoring>,
        title: String, text: String, isSpeek: Boolean, callback: () -> Unit
    ) {
        val ids = if (isCar) cars.filter { it.isCheck }.map { it.id ?: it.user_id ?: "" }
        else people.map { it.id ?: it.user_id ?: "" }
        val params = hashMapOf<String, Any>(
            "zqid" to zqId,
            "jsdxlx" to if (isCar) "cl" else "ry",
            "jsdx" to ids.joinToString(","),
            "zlbt" to title,
            "zlnr" to text,
            "sfyy" to isSpeek,
            "fsr" to userEntity.id,
            "fsrmc" to userEntity.name
        )
        request(FreeApi.api().sendInstructions(FreeApi.ApiPath.ZNZH_ZNZH_PLFSZL, createBody(params)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
                EasyToast.DEFAULT.show("指令已下发")
                callback()
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "指令下发失败")
            }
        })
    }

    /** People who may enter (not on the fireground, isOut false) or leave it (on it: sfhc 1). */
    fun queryInFree(zqId: String, isOut: Boolean, callback: (List<PersonMonitoring>) -> Unit) {
        val params = hashMapOf<String, Any>("zqid" to zqId, "sfhc" to if (isOut) "1" else "0")
        request(FreeApi.api().queryInFree(FreeApi.ApiPath.ZNZH_GETZQRYLB_HC, createBody(params)),
            object : ResultCallback<List<PersonMonitoring>?>() {
                override fun onSuccess(code: Int, data: List<PersonMonitoring>?) {
                    requestEnd()
                    callback(data ?: listOf())
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                }
            })
    }

    /** The chosen people enter (isIn) or leave the fireground; callback after success. */
    fun goInOrOutFree(zqId: String, people: List<PersonMonitoring>, isIn: Boolean, callback: () -> Unit) {
        val params = hashMapOf<String, Any>(
            "zqid" to zqId,
            "ryids" to people.joinToString(",") { it.id ?: it.user_id ?: "" },
            "jchc" to if (isIn) "1" else "0"
        )
        request(FreeApi.api().goInOrOutFree(FreeApi.ApiPath.ZNZH_APP_RYJCHC, createBody(params)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
                callback()
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "操作失败")
            }
        })
    }
}
