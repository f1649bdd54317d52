package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.galsafen.im_middleware.conn.IMSConfig
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.ZbryxxData
import com.vincent.abcl.library_core.http.FreeApi
import org.json.JSONArray
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

/**
 * New shift handover (交接班): loads the people of the unit to choose giver and receivers from,
 * uploads picked attachments and saves the record through addJjb.
 */
class AddHandoverViewModel : BaseViewModel() {

    val mZbryxxData = MutableLiveData<List<ZbryxxData>>()

    /** People (RY entries) of the unit deptId, from the unit/person tree. */
    fun getZbryxx(deptId: String) {
        request(FreeApi.api().getJgry(createBody(hashMapOf("keyword" to "", "dept_id" to deptId))),
            object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, data: Any?) {
                    val arrays = JSONArray(Gson().toJson(data ?: emptyList<Any>()))
                    val list = mutableListOf<ZbryxxData>()
                    for (i in 0 until arrays.length()) {
                        val jo = arrays.optJSONObject(i) ?: continue
                        if (jo.optString("type") == "RY" && jo.optString("dept_id") == deptId) {
                            list.add(ZbryxxData().apply {
                                id = jo.optString("id")
                                name = jo.optString("name")
                                real_name = jo.optString("real_name").ifEmpty { jo.optString("name") }
                            })
                        }
                    }
                    mZbryxxData.postValue(list)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "获取值班人员失败")
                    requestEnd(-1)
                }
            })
    }

    /**
     * Uploads the picked files one by one, then saves the record with them as attachments
     * (fj: lx 0 image / 1 video, mc file name, links server path). The add button (type -1) is skipped.
     */
    fun addHandoverAndAtt(data: HashMap<String, Any>, files: List<FileBean>, callback: () -> Unit) {
        val pending = files.filter { it.type != -1 && it.file != null }
        val fileList = arrayListOf<HashMap<String, String>>()
        fun next(index: Int) {
            if (index >= pending.size) {
                addHandover(data, fileList, callback)
                return
            }
            val bean = pending[index]
            val file: File = bean.file!!
            val path = if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"
            request(FreeApi.api().uploadFile(createFileBody(listOf(0 to file), FunConfigConstant.WJSCSFZWBASE64),
                IMSConfig.getUploadFormatUrlForPost(path)),
                object : ResultCallback<List<String>?>() {
                    override fun onSuccess(code: Int, data: List<String>?) {
                        if (data.isNullOrEmpty()) {
                            EasyToast.DEFAULT.show("附件上传失败")
                            requestEnd(-1)
                            return
                        }
                        fileList.add(hashMapOf("lx" to bean.type.toString(), "mc" to file.name, "links" to data[0]))
                        next(index + 1)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("uploadFile onFailed $code $msg")
                        EasyToast.DEFAULT.show(msg ?: "附件上传失败")
                        requestEnd(-1)
                    }
                })
        }
        next(0)
    }

    /** Saves the record with the given attachment list; callback runs once the server accepted it. */
    fun addHandover(data: HashMap<String, Any>, fileList: List<HashMap<String, String>>, callback: () -> Unit) {
        data["fj"] = Gson().toJson(fileList)
        request(FreeApi.api().addJjb(createBody(data)), object : ResultCallback<Any?>() {
            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
                EasyToast.DEFAULT.show("提交成功")
                callback()
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "提交失败")
                requestEnd(-1)
            }
        })
    }
}
