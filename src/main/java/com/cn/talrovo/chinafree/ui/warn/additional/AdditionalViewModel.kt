package com.cn.talrovo.chinafree.ui.warn.additional

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.galsafen.im_middleware.conn.IMSConfig
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.ReceviceInfo
import com.vincent.abcl.library_core.entity.ReinforceBean
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.entity.VMResponse
import com.vincent.abcl.library_core.entity.WarReviewInfo
import com.vincent.abcl.library_core.entity.Xzcz
import com.vincent.abcl.library_core.entity.ZjbgInfo
import com.vincent.abcl.library_core.http.FreeApi
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

/**
 * View model of the incident's supplementary information (补充信息): fireground documents, dispatch
 * messages, scene and reinforcement info, sudden events, road/utility interruptions, disaster
 * sites, the after-action review, and the dictionaries their forms pick from.
 */
class AdditionalViewModel : BaseViewModel() {
    val mSzlx = MutableLiveData<List<DictEntity>>()
    val mDict = MutableLiveData<VMResponse<List<SystemDict>>>()
    val mSubmit = MutableLiveData<VMResponse<Boolean>>()
    val mFreeDocData = MutableLiveData<VMResponse<List<FreeDocumentBean>>>()
    val mDocInfo = MutableLiveData<VMResponse<List<DocumentInfo>>>()
    val mSceneInfo = MutableLiveData<VMResponse<List<SceneInfo>>>()
    val mReinforceInfo = MutableLiveData<VMResponse<List<ReinforceBean>>>()
    val mEmergencyInfo = MutableLiveData<VMResponse<List<ReceviceInfo>>>()
    val mTfsjInfo = MutableLiveData<VMResponse<List<JSONObject>>>()
    val mDisasterSituationInfo = MutableLiveData<PageEntity<DisasterSituationInfo>>()
    val mXzczData = MutableLiveData<List<Xzcz>>()
    val mXzczByIdData = MutableLiveData<List<Xzcz>>()
    val mRescueTeam = MutableLiveData<List<JSONObject>>()
    val mZpzjllddxx = MutableLiveData<VMResponse<WarReviewInfo>>()
    val mZjbg = MutableLiveData<VMResponse<ZjbgInfo>>()

    /** Loads the 事主类型 dictionary into mSzlx. */
    fun getSzlx() {
        request(FreeApi.api().querySjzd(createBody(hashMapOf("code" to "SZLX"))),
            object : ResultCallback<List<DictEntity>>() {
                override fun onSuccess(code: Int, data: List<DictEntity>?) {
                    mSzlx.postValue(data ?: listOf())
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getSzlx onFailed $msg")
                    requestEnd(-1)
                }
            })
    }

    /** Loads a dictionary (e.g. WSLX, the document types) into mDict. */
    fun queryDocumentType(code: String) {
        post(mDict, FreeApi.api().queryDict(createBody(hashMapOf("code" to code))), true)
    }

    /** 火场文书 of an incident; a refresh (pull-down) shows no loading state. */
    fun queryFreeDocument(id: String, isRefresh: Boolean = false) {
        post(mFreeDocData, FreeApi.api().queryFreeDocument(createBody(hashMapOf("cf_zqxx_id" to id))), !isRefresh)
    }

    /** 文电信息 of an incident. */
    fun queryDocumentInfo(id: String, isRefresh: Boolean = false) {
        post(mDocInfo, FreeApi.api().queryDocumentInfo(createBody(hashMapOf("cf_zqxx_id" to id))), !isRefresh)
    }

    /** 现场信息 of an incident. */
    fun querySceneInfo(id: String, isRefresh: Boolean = false) {
        post(mSceneInfo, FreeApi.api().querySceneInfo(createBody(hashMapOf("cf_zqxx_id" to id))), !isRefresh)
    }

    /** 增援力量 of an incident. */
    fun queryReinforceInfo(id: String, isRefresh: Boolean = false) {
        post(mReinforceInfo, FreeApi.api().queryReinforceInfo(createBody(hashMapOf("cf_zqxx_id" to id))), !isRefresh)
    }

    /** Saves a fireground document; the outcome goes to mSubmit. */
    fun addFreeDocument(data: HashMap<String, Any>) {
        submit(FreeApi.api().addFreeDocument(createBody(data)))
    }

    /** Saves a dispatch message; the outcome goes to mSubmit. */
    fun addDocumentInfo(data: HashMap<String, Any>) {
        submit(FreeApi.api().addDocumentInfo(createBody(data)))
    }

    /** Records a sudden event as a timeline (时序) entry of the incident. */
    fun addEmergency(data: HashMap<String, Any>, callback: () -> Unit) {
        done(FreeApi.api().saveSxh(createBody(data))) { callback() }
    }

    /** The kinds of sudden events (突发事件类型) as {dict_key, dict_value} objects. */
    fun getEmergencyDict(callback: (List<JSONObject>?) -> Unit) {
        request(FreeApi.api().getTfsjDict(FreeApi.ApiPath.ZNZH_ZNZH_GETTFSJDICT, createBody(hashMapOf<String, Any>())),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    callback(objects(data))
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    callback(null)
                }
            })
    }

    /** Sudden events (突发事件) of an incident as JSON objects, into mTfsjInfo. */
    fun queryTfsj(zqid: String) {
        mTfsjInfo.postValue(VMResponse(Status.LOADING))
        request(FreeApi.api().getTfsj(FreeApi.ApiPath.ZNZH_ZNZH_GETTFSJ, createBody(hashMapOf("zqid" to zqid))),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    mTfsjInfo.postValue(VMResponse(Status.SUCCESS, objects(data)))
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    mTfsjInfo.postValue(VMResponse(Status.FAILED, msg = msg ?: "请求失败"))
                    requestEnd(-1)
                }
            })
    }

    /** Uploads the local attachments; callback gets their descriptors {type, name, url}. */
    fun uploadAttachment(files: List<FileBean>, callback: (List<HashMap<String, Any>>) -> Unit) {
        val local = files.filter { it.file != null && it.type != -1 }
        val uploaded = files.filter { it.file == null && !it.url.isNullOrEmpty() }.map {
            hashMapOf<String, Any>("type" to it.type, "name" to (it.url ?: "").substringAfterLast('/'), "url" to (it.url ?: ""))
        }
        if (local.isEmpty()) {
            callback(uploaded)
            return
        }
        val pairs: List<Pair<Int, File>> = local.map { Pair(it.type, it.file!!) }
        request(FreeApi.api().uploadFile(createFileBody(pairs, FunConfigConstant.WJSCSFZWBASE64),
            IMSConfig.getUploadFormatUrlForPost(if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader")),
            object : ResultCallback<List<String>>() {
                override fun onSuccess(code: Int, data: List<String>?) {
                    val list = ArrayList(uploaded)
                    data?.forEachIndexed { index, url ->
                        if (index < pairs.size) {
                            list.add(hashMapOf("type" to pairs[index].first, "name" to pairs[index].second.name, "url" to url))
                        }
                    }
                    callback(list)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "附件上传失败")
                    requestEnd(-1)
                }
            })
    }

    /** Saves a sudden event; callback gets the saved record (JSON text) and its id. */
    fun addNewEmergency(data: HashMap<String, Any>, callback: (String?, String?) -> Unit) {
        request(FreeApi.api().insertTfsj(FreeApi.ApiPath.ZNZH_BUZ_INSERTTFSJ, createBody(data)),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, result: Any?) {
                    requestEnd()
                    // The answer is the new id, or the saved record carrying it.
                    val id = when (result) {
                        is String -> result
                        null -> null
                        else -> JSONObject(Gson().toJson(result)).optString("id")
                    }
                    callback(Gson().toJson(data), id)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    requestEnd(-1)
                }
            })
    }

    /** Saves a road / utility interruption (道路、资源中断). */
    fun addResourceInterruption(data: HashMap<String, Any>, callback: () -> Unit) {
        done(FreeApi.api().setDzzdxx(FreeApi.ApiPath.ZNZH_APP_SETDZZDXX, createBody(data))) { callback() }
    }

    /** One page of the incident's interruptions of the given kinds (lx: "DLZD,QLZD" …). */
    fun queryTrafficeInfo(zqid: String, page: Int, lx: String) {
        mEmergencyInfo.postValue(VMResponse(Status.LOADING))
        val params = hashMapOf<String, Any>("zqid" to zqid, "lx" to lx, "current" to page, "size" to 10)
        request(FreeApi.api().getDzzdxx(FreeApi.ApiPath.ZNZH_ZNZS_GETDZZDXX, createBody(params)),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    val list = objects(data).map {
                        ReceviceInfo(0, it.optString("id"), it.optString("mc"), it.optString("ms"), it.optString("fssj"), 0, it)
                    }
                    mEmergencyInfo.postValue(VMResponse(Status.SUCCESS, list))
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    mEmergencyInfo.postValue(VMResponse(Status.FAILED, msg = msg ?: "请求失败"))
                    requestEnd(-1)
                }
            })
    }

    /** Villages and towns (乡镇村屯) within range metres of x, y (WGS-84). */
    fun queryXzcz(x: Double, y: Double, range: Int) {
        val params = hashMapOf<String, Any>("x" to x, "y" to y, "range" to range)
        request(FreeApi.api().getZbczxx(FreeApi.ApiPath.ZNZH_APP_GETZBCZXX, createBody(params)),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    mXzczData.postValue(parse(data, QueryXzczTypeToken()))
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "未获取到乡镇村屯数据")
                }
            })
    }

    /** Villages and towns by their ids ("a,b"). */
    fun queryXzczByid(ids: String) {
        request(FreeApi.api().getZbczxx(FreeApi.ApiPath.ZNZH_APP_GETZBCZXX, createBody(hashMapOf("ids" to ids))),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    mXzczByIdData.postValue(parse(data, QueryXzczByidTypeToken()))
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                }
            })
    }

    /** One page (10) of the incident's disaster sites (受灾点) into mDisasterSituationInfo. */
    fun queryDisasterSituation(zqid: String, page: Int) {
        val params = hashMapOf<String, Any>("zqid" to zqid, "pageSize" to 10, "pageCurrent" to page)
        request(FreeApi.api().getDisasterSituation(FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE, createBody(params)),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    val json = if (data == null) JSONObject() else JSONObject(Gson().toJson(data))
                    mDisasterSituationInfo.postValue(PageEntity<DisasterSituationInfo>(10, json.optInt("current", page), json.optInt("pages", 1)).apply {
                        total = json.optInt("total", 0)
                        this.data = parse(json.optJSONArray("records")?.toString(), QueryDisasterSituationTypeToken())
                    })
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }
            })
    }

    /** Saves a disaster site (受灾点) with its uploaded attachments; callback after success. */
    fun saveDisasterSituation(data: HashMap<String, Any>, attachment: List<HashMap<String, Any>>, callback: () -> Unit) {
        val body = hashMapOf("data" to Gson().toJson(data), "type" to "app")
        if (attachment.isNotEmpty()) body["attachment"] = Gson().toJson(attachment)
        done(FreeApi.api().addDisasterSituation(FreeApi.ApiPath.ZNZH_BUZ_SAVESZDXX, createBody(body))) { callback() }
    }

    /** Saves the scene info (现场信息) of an incident; the outcome goes to mSubmit. */
    fun addSceneInfo(data: HashMap<String, Any>) {
        submit(FreeApi.api().addSceneInfo(createBody(data)))
    }

    /** Rescue teams (救援队伍) of the incident, as {dept_id, dept_name} objects. */
    fun getRescueTeam(zqid: String) {
        request(FreeApi.api().getRescue(FreeApi.ApiPath.ZNZH_ZNZH_GETRESCUE, createBody(hashMapOf("zqid" to zqid))),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    mRescueTeam.postValue(objects(data))
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getRescueTeam onFailed $msg")
                }
            })
    }

    /**
     * After-action review: the forces moved (力量调动) of the incident into mZpzjllddxx, then, when
     * there is a review, its 研判结果 into mZjbg (after the review's delivery, which clears that list).
     */
    fun getZpzjllddxx(zqid: String) {
        post(mZpzjllddxx, FreeApi.api().getZpzjllddxx(createBody(hashMapOf("zqid" to zqid))), false) {
            if (it != null) {
                post(mZjbg, FreeApi.api().getZjbg(FreeApi.ApiPath.ZNZH_ZQXX_GETZJBG, createBody(hashMapOf("zqid" to zqid))), false)
            }
        }
    }

    // Posts LOADING (when asked), then SUCCESS with the data (then the next step) or FAILED with the message.
    private fun <T> post(target: MutableLiveData<VMResponse<T>>, observable: Observable<out com.vincent.abcl.library_core.http.ResponseBean<*>>, loading: Boolean, then: (T?) -> Unit = {}) {
        if (loading) target.postValue(VMResponse(Status.LOADING))
        request(observable, object : ResultCallback<T>() {
            override fun onSuccess(code: Int, data: T?) {
                target.postValue(VMResponse(Status.SUCCESS, data))
                requestEnd()
                then(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                target.postValue(VMResponse(Status.FAILED, msg = msg ?: "请求失败"))
                requestEnd(-1)
            }
        })
    }

    // A save whose outcome goes to mSubmit.
    private fun submit(observable: Observable<out com.vincent.abcl.library_core.http.ResponseBean<*>>) {
        mSubmit.postValue(VMResponse(Status.LOADING))
        request(observable, object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                mSubmit.postValue(VMResponse(Status.SUCCESS, true))
                requestEnd()
            }

            override fun onFailed(code: Int, msg: String?) {
                mSubmit.postValue(VMResponse(Status.FAILED, false, msg ?: "提交失败"))
                requestEnd(-1)
            }
        })
    }

    // A save that calls back on success and reports failures with a toast.
    private fun done(observable: Observable<out com.vincent.abcl.library_core.http.ResponseBean<*>>, callback: (Any?) -> Unit) {
        request(observable, object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                requestEnd()
                callback(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "操作失败")
                requestEnd(-1)
            }
        })
    }

    // The untyped answer as JSON objects: a list, or a page's records.
    private fun objects(data: Any?): List<JSONObject> {
        if (data == null) return listOf()
        val text = Gson().toJson(data)
        val array = if (text.startsWith("[")) JSONArray(text) else JSONObject(text).optJSONArray("records") ?: JSONArray()
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
    }

    // The untyped answer (or its records) as a typed list.
    private fun <T> parse(data: Any?, token: com.google.gson.reflect.TypeToken<List<T>>): List<T> {
        if (data == null) return listOf()
        val text = data as? String ?: Gson().toJson(data)
        return try {
            val json = if (text.trim().startsWith("{")) JSONObject(text).optJSONArray("records")?.toString() ?: "[]" else text
            Gson().fromJson<List<T>>(json, token.type) ?: listOf()
        } catch (e: Exception) {
            EasyLog.DEFAULT.e("数据异常：$text")
            listOf()
        }
    }
}
