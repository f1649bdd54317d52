/*
 * Backs a file-sharing screen in two ways: it loads a page of shared files into listData, and it
 * shares files in two steps, uploading them first and then registering the returned ids. The two
 * steps always run in order, because shareFiles is called from the upload success callback.
 * upLoadState goes true when the upload starts and false when either step fails or the share
 * succeeds. shareResult is set only when the share succeeds. Every result is posted with
 * postValue.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.helper.FileEntity
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.util.MD5
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.entity.SharedFileBean
import com.vincent.abcl.library_core.http.FreeApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

class SharedFileViewModel : BaseViewModel() {
    /**
     * Callers observe the read-only listData; on failure it carries null data and an Exception
     * built from the server message.
     */
    private var _listData = MutableLiveData<NetResult<List<SharedFileBean>>>()
    var listData = _listData as LiveData<NetResult<List<SharedFileBean>>>

    var upLoadState = MutableLiveData<Boolean>()
    var shareResult = MutableLiveData<Boolean>()

    /**
     * The page number is sent unchanged as pageCurrent, with a fixed page size of 10.
     */
    fun getSharedList(page: Int) {
        request(FreeApi.api().getSharedFiles(
            FreeApi.ApiPath.ZNZH_ZNZH_GETWJGX,
            createBody(
                hashMapOf(Pair("pageCurrent", page), Pair("pageSize", 10))
            )
        ), object : ResultCallback<List<SharedFileBean>>() {
            override fun onFailed(code: Int, msg: String?) {
                _listData.postValue(NetResult(null, false, Exception(msg)))
            }

            override fun onSuccess(code: Int, data: List<SharedFileBean>?) {
                _listData.postValue(NetResult(data))
            }
        })
    }

    fun upLoaderFiles(selectFiles: List<FileEntity>, userIds: String, psw: String) {
        upLoadState.postValue(true)
        // Each existing file is paired with its index in selectFiles, so entries without a file
        // leave gaps: files at positions 0 and 2 keep indices 0 and 2.
        val fileIds = ArrayList<Pair<Int, File>>()
        // Names are joined with a leading comma that is then removed: "a.txt" and "b.png" become
        // ",a.txt,b.png", then "a.txt,b.png".
        val filesNames = StringBuffer()
        selectFiles.forEachIndexed { index, fileEntity ->
            fileEntity.file?.let {
                filesNames.append(",").append(it.name)
                fileIds.add(Pair(index, it))
            }
        }
        // This guard keeps deleteCharAt from running when no entry had a file.
        if (filesNames.isNotEmpty())
            filesNames.deleteCharAt(0)

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        selectFiles.forEach {
            if (!it.isAdd)
                builder.addFormDataPart(
                    "files", it.file!!.name, RequestBody.create(
                        "multipart/form-data".toMediaTypeOrNull(),
                        it.file!!
                    )
                )
        }
        builder.addFormDataPart("retype", "1")
        // The same flag chooses both the body encoding passed to createFileBody and the endpoint
        // path ("/upbase64" or "/uploader").
        request(FreeApi.api().uploadFile(
            createFileBody(fileIds, FunConfigConstant.WJSCSFZWBASE64),
            IMSConfig.getUploadFormatUrlForPost(if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader")
        ), object : ResultCallback<List<String>>() {
            override fun onFailed(code: Int, msg: String?) {
                upLoadState.postValue(false)
                EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                EasyToast.DEFAULT.show("上传文件失败")
            }

            override fun onSuccess(code: Int, data: List<String>?) {
                // A success with null data ends the flow with requestEnd(-1) and no share call.
                if (data == null) {
                    upLoadState.postValue(false)
                    EasyToast.DEFAULT.show("上传文件失败")
                    requestEnd(-1)
                } else {
                    // Returned ids are joined the same way as the names, in the order the server
                    // lists them.
                    val writeFileIds = StringBuffer()
                    data.forEach {
                        writeFileIds.append(",").append(it)
                    }
                    if (writeFileIds.isNotEmpty())
                        writeFileIds.deleteCharAt(0)
                    shareFiles(filesNames.toString(), writeFileIds.toString(), userIds, psw)
                }
            }
        })
    }

    fun shareFiles(names: String, ids: String, userIds: String, psw: String) {
        request(FreeApi.api().sharedFiles(
            FreeApi.ApiPath.ZNZH_ZNZH_ADDWJGX,
            createBody(
                hashMapOf(
                    Pair("fileid", ids),
                    Pair("filename", names),
                    Pair("userIds", userIds),
                    Pair(
                        "pwd",
                        if (psw.isEmpty()) psw else MD5.getStringMD5(psw)
                    )
                )
            )
        ), object : ResultCallback<Boolean>() {
            override fun onFailed(code: Int, msg: String?) {
                upLoadState.postValue(false)
                EasyToast.DEFAULT.show("分享失败")
                EasyLog.DEFAULT.e("shareFiles onFailed $code  $msg")
            }

            // The returned Boolean is ignored, so any success callback reports the share as done.
            override fun onSuccess(code: Int, data: Boolean?) {
                upLoadState.postValue(false)
                shareResult.postValue(true)
            }
        })
    }
}
