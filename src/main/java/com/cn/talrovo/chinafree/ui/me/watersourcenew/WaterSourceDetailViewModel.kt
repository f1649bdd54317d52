/*
 * Loads the signed-in user's organization, uploads one picture at a time, and saves a water-source
 * record for the detail screen. Two loaders can fetch the organization: getDepInfoByDlm asks for
 * it directly, and getDepInfo picks it out of the organization tree. Both store the result in
 * deptEntity and a collapsed RootEntity, and post it to deptLiveData and originalSelectData.
 * upLoadFile passes the server path to a callback, and uploadFile turns that into mFile.
 * saveCollectionInfo sends the record as JSON under a table name and reports the outcome on
 * saveInfo.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import androidx.lifecycle.MutableLiveData
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

class WaterSourceDetailViewModel : BaseViewModel() {

    /**
     * Last department loaded by either loader; a successful load that returns null clears it.
     */
    var deptEntity: DeptEntity? = null


    /**
     * Replaced only when a loader gets a non-null department, so a failed or empty load keeps the
     * previous tree root.
     */
    var rootEntity: RootEntity? = null
    /**
     * Both loaders post the same NetResult to this and to originalSelectData, on success and on
     * failure alike.
     */
    var deptLiveData: MutableLiveData<NetResult<DeptEntity?>> = MutableLiveData()
    var originalSelectData: MutableLiveData<NetResult<DeptEntity?>> = MutableLiveData()


    var saveInfo = MutableLiveData<NetResult<String?>>()

    // Result of the last uploadFile: data.name is the server's name for the stored file.
    var mFile = MutableLiveData<NetResult<UploadedFile?>>()

    /** Server name of an uploaded file. */
    data class UploadedFile(val name: String?)

    /**
     * Uploads one picture and posts the server's name for it to mFile; upLoadFile reports a failure
     * as the text "false".
     */
    fun uploadFile(file: File) {
        upLoadFile(file) { path ->
            if (path.isNullOrEmpty() || path == "false") {
                mFile.postValue(NetResult(null, false, Exception("上传文件失败")))
            } else {
                mFile.postValue(NetResult(UploadedFile(path)))
            }
        }
    }

    //获取单位信息
    fun getDepInfoByDlm() {

        // On success the department goes to both LiveData; on failure both get a failed NetResult
        // and a toast is shown.
        request(
            FreeApi.api().getJgxxBydlm(FreeApi.ApiPath.ZNZH_APP_GETJGXXBYDLM),
            object : ResultCallback<DeptEntity?>() {
                override fun onSuccess(code: Int, data: DeptEntity?) {
                    deptEntity = data
                    deptLiveData.postValue(NetResult(data))
                    originalSelectData.postValue(NetResult(data))
                    if (data != null) {
                        rootEntity = RootEntity(data).apply {
                            isExpanded = false
                        }
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    ToastUtil.show(
                        msg ?: "获取组织机构信息错误"
                    )
                    deptLiveData.postValue(
                        NetResult(
                            null,
                            false,
                            Exception(msg)
                        )
                    )
                    originalSelectData.postValue(
                        NetResult(
                            null,
                            false,
                            Exception(msg)
                        )
                    )

                }

            }
        )


    }

    fun getDepInfo() {

        // istree=true asks for the organization tree; the call goes through RefreshTokenRequest
        // and its disposable is kept in mCompositeDisposable.
        mCompositeDisposable.add(RefreshTokenRequest.request(FreeApi.api().getBaseJgxx(createBody(hashMapOf(
            "istree" to "true"))),object :ResultCallback<List<BaseJgxxBean>?>() {
            override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器数据返回错误")
                    // A null list counts as a failure: a toast is shown, requestEnd gets -1, and
                    // neither LiveData is posted.
                    requestEnd(-1)
                    return
                }
                // getCurrentDepts always returns a one-element list, so it[0] is either the
                // matched node or a node built from userEntity.
                getCurrentDepts(data)?.let {
                    // The Gson round trip copies the BaseJgxxBean fields into a DeptEntity
                    // wherever the JSON field names match.
                    val preData = Gson().toJson(it[0])
                    val hzData = Gson().fromJson(preData, DeptEntity::class.java)


                    deptEntity = hzData
                    deptLiveData.postValue(NetResult(hzData))
                    originalSelectData.postValue(NetResult(hzData))
                    if (hzData != null) {
                        rootEntity = RootEntity(hzData).apply {
                            isExpanded = false
                        }
                    }
                }
                requestEnd()
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryJgListXx onFailed $msg")
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg)
                deptLiveData.postValue(
                    NetResult(
                        null,
                        false,
                        Exception(msg)
                    )
                )
                originalSelectData.postValue(
                    NetResult(
                        null,
                        false,
                        Exception(msg)
                    )
                )
            }
        }))
    }


    /**
     * Only the top-level nodes are searched, and the first whose id equals userEntity.dept_id
     * wins. For example, with nodes with id 5 and id 7 and dept_id 7, the result is the id-7 node.
     * With a null list, an empty list or no match, a node is built from userEntity's dept_name,
     * dept_id and xzqdm, so null is never returned.
     */
    fun getCurrentDepts(data: List<BaseJgxxBean>?): MutableList<BaseJgxxBean>? {
        data?.let {
            for (jqxx in it) {
                if (userEntity.dept_id == jqxx.id) {
                    return mutableListOf(jqxx)
                }
            }
        }
        val currentList: MutableList<BaseJgxxBean> = ArrayList()
        val baseJgxxBean = BaseJgxxBean()
        baseJgxxBean.dept_name = userEntity.dept_name
        baseJgxxBean.id = userEntity.dept_id
        baseJgxxBean.area_number = userEntity.xzqdm
        currentList.add(baseJgxxBean)
        return currentList
    }


    /**
     * 上传单个文件(file)
     * @param file file
     * @param callback callback
     */
    fun upLoadFile(file: File, callback: (path: String?) -> Unit) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val body = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(), file
        )
        builder.addFormDataPart(
            "files",
            file.name, body
        )
        val requestBody: MultipartBody = builder.build()
        // createFileBody gets the file paired with index 0, plus the base64 flag.
        val files: MutableList<Pair<Int, File>> = ArrayList()
        files.add(
            Pair<Int, File>(
                0,
                file
            )
        )
        val path: String
        // The same flag chooses both the endpoint path and how createFileBody encodes the file.
        path = if (FunConfigConstant.WJSCSFZWBASE64) {
            "/upbase64"
        } else {
            "/uploader"
        }
        request(
            FreeApi.api().uploadFile(
                createFileBody(
                files,
                FunConfigConstant.WJSCSFZWBASE64
            ),
                IMSConfig.getUploadFormatUrlForPost(
                path
            ))
            ,
            object : ResultCallback<List<String>?>() {
                override fun onSuccess(code: Int, data: List<String>?) {
                    // The first returned path is used. An empty or null list calls requestEnd(-1)
                    // and reports the failure to callback as "false", as onFailed does.
                    if (data != null && data.isNotEmpty()) {
                        callback(data[0])
                    } else {
                        requestEnd(-1)
                        callback("false")
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    // A failure shows a toast with the server message, or a default text when
                    // there is none.
                    EasyToast.DEFAULT.show(msg ?: "上传文件失败")
                    callback("false")
                }
            }
        )
    }


    /**
     * The whole entity is sent as JSON in the "data" field, and tabName picks the table to update.
     */
    fun saveCollectionInfo(entity: SaveWaterSourceEntity, tabName: String) {


        val map: MutableMap<String, String> = HashMap()
        map["data"] = Gson().toJson(entity)
        map["tablename"] = tabName

        request(FreeApi.api().updateHydrant(createBody(map)), object : ResultCallback<Any?>() {
            override fun onSuccess(code: Int, data: Any?) {
                // A non-null response is passed on as its string form, and a null response gives
                // NetResult(null).
                saveInfo.postValue(NetResult(data?.toString()))
            }

            override fun onFailed(code: Int, msg: String?) {
                ToastUtil.show(msg ?: "保存信息失败")
                saveInfo.postValue(
                    NetResult(
                        null,
                        false,
                        Exception(msg)
                    )
                )
            }
        })
    }

}
