/*
 * Backs the ZDDW and YuAn screens: each query method builds a JSON body with createBody, sends it
 * through RefreshTokenRequest.request or a direct RxJava subscription, and publishes the outcome
 * into one of the LiveData fields, while save, delete and upload report back through
 * caller-supplied lambdas. Every subscription goes through addDispose into mCompositeDisposable;
 * dispose cancels in-flight calls but keeps the container usable, and onCleared disposes it for
 * good. Most calls share mQuestEnd as a finished flag, so an observer cannot tell which request a
 * given value belongs to.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.util.Base64

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.KeyUnitDetailsBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.entity.YajbxxCldjxxe
import com.vincent.abcl.library_core.entity.Yjlddw
import com.vincent.abcl.library_core.entity.YuAnBean
import com.vincent.abcl.library_core.entity.YuAnDetailsBean
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.library_core.entity.Zbclxxe
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.library_core.util.FileUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

class ZDDWAutoYuAnViewModel : ViewModel(), IDisposable {

    /**
     * Nullable var as IDisposable requires; the null-safe calls below silently do nothing if it is
     * ever set to null.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    val zddwList = MutableLiveData<PageEntity<ZDDWBean>>()
    val yuAnList = MutableLiveData<PageEntity<YuAnBean>>()

    /**
     * Set to true whenever a success callback arrives, even when the data is null and an error
     * toast is shown, and to false on failure; delete, getZhcs and uploadFile never touch it.
     */
    val mQuestEnd = MutableLiveData<Boolean>()

    val mDetailsBean = MutableLiveData<KeyUnitDetailsBean>()
    val mYuAnDetailsBean = MutableLiveData<YuAnDetailsBean>()

    val mZhCsList = MutableLiveData<List<SystemDict>>()

    /**
     * 查询重点单位预案详情
     */
    fun queryDetails(id: String) {
        val queryParam = hashMapOf("id" to id)
        addDispose(
            RefreshTokenRequest.request(
                FreeApi.api().queryKeyUnitDetails(createBody(queryParam)),
                object : ResultCallback<KeyUnitDetailsBean?>() {
                    override fun onSuccess(code: Int, data: KeyUnitDetailsBean?) {
                        // Assigned through value rather than postValue, which LiveData only allows
                        // on the main thread, so this path relies on the callback arriving there.
                        mQuestEnd.value = true
                        if (data == null) {
                            EasyToast.DEFAULT.show("服务器返回数据有误")
                            return
                        }
                        val bean = data.yajbxx
                        // Flattening runs only when yajbxx has entries; otherwise the bean is
                        // posted exactly as received.
                        if (!bean.isNullOrEmpty()) {
                            // Both lists are created once, outside the loop, so the groups and
                            // linked units of every yajbxx item accumulate in them.
                            val list = ArrayList<YajbxxCldjxxe>()
                            val list2 = ArrayList<Yjlddw>()
                            data.yajbxx?.forEach {

                                /**
                                 * 通过循环来转换参战车辆为ui展示信息
                                 */
                                val cldjMap = HashMap<String?, MutableList<Zbclxxe>?>()
                                // Groups the vehicles by cllxdm; for vehicle codes A, A, B the map
                                // ends as A → two vehicles and B → one vehicle.
                                it.yajbxxCldjxxes?.forEach { it ->
                                    val car = Zbclxxe(bz = it.bz,
                                        cdzbmc = it.cdzbmc,
                                        cllxdm = it.cllxdm,
                                        cllxmc = it.cllxmc,
                                        cphm = it.cphm,
                                        deptName = it.deptname,
                                        id = it.clid,
                                        deptId = it.dept_id)
                                    // The first vehicle of a code creates its list; a null cllxdm
                                    // is a valid HashMap key, so vehicles without a code form one
                                    // group of their own.
                                    if (cldjMap[it.cllxdm] == null) {
                                        val listTemp = ArrayList<Zbclxxe>()
                                        listTemp.add(car)
                                        cldjMap[it.cllxdm] = listTemp
                                    } else {
                                        cldjMap[it.cllxdm]?.add(car)
                                    }
                                }
                                // One summary row per group, in HashMap iteration order rather
                                // than input order. Shared names come from the group's first
                                // vehicle, which always exists because each list is created
                                // holding one element; bz, zzr, id and yabh come from the parent
                                // yajbxx item. In the A, A, B example the rows get count 2 and 1.
                                cldjMap.entries.forEach { value ->
                                    val car = value.value
                                    list.add(
                                        YajbxxCldjxxe(
                                            bz = it.bz,
                                            count = car?.size,
                                            cdzbmc = car?.get(0)?.cdzbmc,
                                            cllxdm = car?.get(0)?.cllxdm,
                                            cllxmc = car?.get(0)?.cllxmc,
                                            zzr = it.zzr,
                                            deptId = car?.get(0)?.deptId,
                                            deptName = car?.get(0)?.deptName,
                                            yaid = it.id,
                                            yabh = mutableListOf(it.yabh),
                                            zbclxxe = car
                                        )
                                    )
                                }
                                // Reassigned on every iteration to the same list object, so after
                                // the loop it holds the groups of all items.
                                data.yajbxxCldjxxes = list
                                //预警联动单位
                                it.yajbxxYjldxxes?.forEach { it1 ->
                                    list2.add(
                                        Yjlddw(
                                            bz = it1.bz,
                                            deptId = it1.dept_id,
                                            dwdz = it1.dwdz,
                                            dwlxmc = it1.dwlxmc,
                                            dwmc = it1.dwmc,
                                            id = it1.id,
                                            lxdh = it1.lxdh,
                                            lxr = it1.lxr,
                                            yjfwnr = it1.yjfwnr
                                        )
                                    )
                                }
                                // Same pattern as above: after the loop this holds the linked
                                // units of all yajbxx items.
                                data.yjlddws = list2
                            }
                        }
                        mDetailsBean.postValue(data)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        mQuestEnd.value = false
                        EasyLog.DEFAULT.e("queryDetails onFailed $code  $msg")
                        EasyToast.DEFAULT.show("请求失败")
                    }
                })
        )
    }

    /**
     * 获取字典值
     */
    fun getZhcs() {
        // On success the dictionary list is posted only when non-null; failures are ignored
        // without a toast or a change to mQuestEnd.
        val queryParam = hashMapOf("code" to "ZHLX_HZ")
        addDispose(
            RefreshTokenRequest.request(
                FreeApi.api().queryDict(createBody(queryParam)),
                object : ResultCallback<List<SystemDict>?>() {
                    override fun onSuccess(code: Int, data: List<SystemDict>?) {
                        if (data != null) {
                            mZhCsList.postValue(data)
                        }
                    }

                    override fun onFailed(code: Int, msg: String?) {
                    }
                })
        )
    }

    /**
     * 下拉请求 重点单位
     */
    fun queryNextZddw(page: Int, keyword: String) {
        // Page size is fixed at 10 and the search keyword travels as dwmc.
        val queryParam = hashMapOf("current" to page, "size" to 10, "dwmc" to keyword)
        addDispose(
            RefreshTokenRequest.request(
                FreeApi.api().queryZDDWList(createBody(queryParam)),
                object : ResultCallback<List<ZDDWBean>?>() {
                    override fun onSuccess(code: Int, data: List<ZDDWBean>?) {
                        mQuestEnd.postValue(true)
                        if (data == null) {
                            EasyToast.DEFAULT.show("服务器返回数据有误")
                            return
                        }
                        // The entity is built with 10, the page and 0, then pages is overwritten
                        // with the requested page; asking for page 3 yields pages = 3, telling the
                        // observer which page arrived.
                        val entity = PageEntity<ZDDWBean>(10, page, 0)
                        entity.pages = page
                        entity.data = data
                        zddwList.postValue(entity)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        mQuestEnd.postValue(false)
                        EasyToast.DEFAULT.show(msg ?: "请求失败")
                    }
                })
        )
    }

    /**
     * 保存数据项信息 数据项信息 不仅包括选填 包括必填 一开始可以通过上面的queryDetails请求并展示数据项
     * 方便保存的时候 改动了某一项进行重新保存
     */
    fun savaDataItemInfo(data: Any, tablename: String, callback: (String) -> Unit = {}) {
        // data is serialized to a JSON string first and createBody serializes the map again, so
        // the server receives data as a string containing JSON, for example
        // {"data":"{\"a\":1}","tablename":"t"}.
        val param = hashMapOf("data" to Gson().toJson(data), "tablename" to tablename)
        return addDispose(
            RefreshTokenRequest.request(
                FreeApi.api().addDataInfo2Table(createBody(param)),
                object : ResultCallback<Any?>() {
                    override fun onSuccess(code: Int, result: Any?) {
                        EasyToast.DEFAULT.show("操作成功")
                        mQuestEnd.postValue(true)
                        // A null result reaches the callback as the text "null", because Kotlin's
                        // toString on a null Any? returns that string.
                        callback(result.toString())
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg ?: "操作失败")
                        mQuestEnd.postValue(false)
                    }

                })
        )
    }

    /**
     * 传入position 数据源
     */
    fun uploadFile(files: List<Pair<Int, File>>, callback: (List<String>) -> Unit) {
        // The same flag chooses both the body format and the endpoint path, keeping them matched:
        // true sends a base64 JSON body to /upbase64, false sends multipart to /uploader.
        return addDispose(
            RefreshTokenRequest.request(
                FreeApi.api().uploadFile(
                    createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
                    IMSConfig.getUploadFormatUrlForPost(if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader")
                ),
                object : ResultCallback<List<String>?>() {
                    override fun onSuccess(code: Int, data: List<String>?) {
                        // When the server returns null data the callback is skipped and no message
                        // is shown.
                        data?.apply {
                            callback.invoke(this)
                        }
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyToast.DEFAULT.show(msg ?: "操作失败")
                    }
                })
        )
    }

    /**
     * 查询预案
     */
    fun queryYuAnByZddwId(zddwid: String, page: Int, keyword: String) {
        // Subscribes directly instead of going through RefreshTokenRequest, with subscribeOn(io)
        // and no observeOn, so both lambdas run on the io thread; that is why only postValue is
        // used here.
        addDispose(FreeApi.api().queryYuAnList(
            createBody(hashMapOf(
                "current" to page,
                "size" to 10,
                "keyword" to keyword,
                "zddwid" to zddwid
            )))
            .subscribeOn(Schedulers.io())
            .subscribe({
                mQuestEnd.postValue(true)
                if (it == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return@subscribe
                }
                // As in queryNextZddw, pages is overwritten with the requested page number before
                // posting.
                it?.pages = page
                yuAnList.postValue(it)
            }, {
                mQuestEnd.postValue(false)
                EasyLog.DEFAULT.e("queryNextZddw onFailed ${it?.message} ")
                EasyToast.DEFAULT.show("请求失败")
            }))
    }

    /**
     * 查询预案详情
     */
    fun queryYuAnDetails(id: String) {
        val queryInfo = hashMapOf("id" to id)
        return addDispose(
            RefreshTokenRequest.request(
                FreeApi.api().queryYuAnDetails(createBody(queryInfo)),
                object : ResultCallback<YuAnDetailsBean?>() {
                    override fun onSuccess(code: Int, data: YuAnDetailsBean?) {
                        // The finished flag is posted before the null check, so the view stops
                        // waiting even when the details are missing.
                        mQuestEnd.postValue(true)
                        if (data == null) {
                            EasyToast.DEFAULT.show("服务器返回数据有误")
                            return
                        }
                        mYuAnDetailsBean.postValue(data)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        mQuestEnd.postValue(false)
                        EasyToast.DEFAULT.show(msg ?: "请求失败")
                    }

                })
        )
    }

    /**
     * 传入要删除的项目的Id
     * @param ids 可以传多个ids
     * @param tablename 数据项表名称
     * @param position 数据源坐标 删除成功之后 返回方便调用更新
     * @param callback 删除成功之后 回调数据源坐标
     */
    fun delete(ids: String, tablename: String, position: Int, callback: (Int) -> Unit = {}) {
        // ids is sent as a single string; position is never sent and is only echoed back to the
        // callback after a successful delete.
        return addDispose(
            RefreshTokenRequest.request(
                FreeApi.api().delDataInfo2Table(
                    createBody(
                        hashMapOf("ids" to ids, "tablename" to tablename)
                    )
                ),
                object : ResultCallback<Any?>() {
                    override fun onSuccess(code: Int, result: Any?) {
                        EasyToast.DEFAULT.show("操作成功")
                        callback.invoke(position)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                        EasyToast.DEFAULT.show(msg ?: "请求失败")
                    }
                })
        )
    }

    /**
     * Every request method routes its Disposable through here so it can be cancelled together with
     * the others.
     */
    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    /**
     * clear cancels the current subscriptions but leaves the container open for new ones.
     */
    override fun dispose() {
        mCompositeDisposable?.clear()
    }

    /**
     * dispose closes the container; in RxJava any Disposable added after this is disposed
     * immediately.
     */
    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable?.dispose()
    }

    fun createBody(data: Any): RequestBody {
        // Any object is serialized with Gson, so the hashMaps built above become JSON objects
        // keyed by their pair names.
        return RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(data))
    }

    /**
     * 构建上传文件的请求体，isToBase64 为 true 时以 base64 的 json 提交，否则以表单提交
     */
    fun createFileBody(files: List<Pair<Int, File>>, isToBase64: Boolean = false): RequestBody {
        // The multipart builder is only used when isToBase64 is false.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val dataList = ArrayList<String>()
        // Only the File of each pair is read; the Int is ignored here.
        for (link in files) {
            if (isToBase64) {
                val fileType = FileUtils.getMIMEType(link.second)
                // The whole file is read into memory; Base64.DEFAULT inserts line breaks every 76
                // characters of output.
                val base64 = Base64.encodeToString(link.second.readBytes(), Base64.DEFAULT)
                // Each entry takes data-URI form, data:<mime type>;base64,<payload>, with the type
                // taken from FileUtils.getMIMEType.
                dataList.add("data:$fileType;base64,$base64")
                continue
            }
            builder.addFormDataPart(
                "files", link.second.name,
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), link.second)
            )
        }
        // In base64 mode the list becomes a JSON string under files, so an empty list sends
        // "files":"[]"; in multipart mode an empty list makes OkHttp's build throw because a
        // multipart body needs at least one part.
        return if (isToBase64) createBody(mutableMapOf("files" to Gson().toJson(dataList)))
        else builder.build()
    }

}
