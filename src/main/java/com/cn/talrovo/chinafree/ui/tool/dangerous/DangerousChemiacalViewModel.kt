/*
 * Loads hazardous-chemical data through FreeApi and publishes the results as LiveData for the UI.
 * Paged lists go through RefreshTokenRequest with a ResultCallback. Detail requests subscribe
 * directly on the io scheduler and post the first record of the result. Every subscription is
 * added to one CompositeDisposable: dispose() cancels pending requests but keeps the container
 * usable, while onCleared disposes it for good. mQuestEnd flips on every finished list request,
 * successful or not, so observers must react to the change and not to whether it is true or false.
 */
package com.cn.talrovo.chinafree.ui.tool.dangerous

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.library_core.entity.DangerousChemiacalDetailBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Description:危化品
 */
class DangerousChemiacalViewModel : ViewModel(), IDisposable {

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    val whpList = MutableLiveData<PageEntity<DangerousChemiacalBean>>()
    val whpDetail = MutableLiveData<DangerousChemiacalDetailBean>()
    /**
     * Starts as false and is only ever toggled, so it is never null and the !! reads below cannot
     * fail on it.
     */
    val mQuestEnd = MutableLiveData<Boolean>(false)


    /**
     * Sends page as "current" with a fixed size of 100, together with keyword and lxdm exactly as
     * given.
     */
    fun queryWHPof2List(page: Int, keyword: String,lxdm:String) {
        val mPageSize = 100
        val disposable = RefreshTokenRequest.request(
                FreeApi.api().queryWHPof2List(
                        createBody(hashMapOf("current" to page,
                                "size" to mPageSize,
                                "keyword" to keyword,
                                "lxdm" to lxdm))
                ),
                object : ResultCallback<PageEntity<DangerousChemiacalBean>>() {
                // The failure path still flips mQuestEnd so a waiting refresh or load-more can
                // stop, but it leaves whpList untouched.
                override fun onFailed(code: Int, msg: String?) {
                    mQuestEnd.postValue(!mQuestEnd.value!!)
                    EasyLog.DEFAULT.e("queryHistory onFailed $msg  ")
                    EasyToast.DEFAULT.show("请求失败")
                }

                override fun onSuccess(code: Int, data: PageEntity<DangerousChemiacalBean>?) {
                    // Rounds up so a partial last page counts, e.g. total 250 gives 3 pages;
                    // total below 100 gives 1 (0 only when total is 0).
                    data!!.pages = (data.total + mPageSize - 1) / mPageSize
                    // Overwrites size and current with the values that were requested, so
                    // observers see the page they asked for whatever the server echoed back.
                    data.size = mPageSize
                    data.current = page
                    whpList.value = data
                    // Toggled after the page is set, so an observer of both sees the page first
                    // and a load-more that the page ended is no longer loading.
                    mQuestEnd.value = !mQuestEnd.value!!
                }
            }
        )
        addDispose(disposable)
    }

    /**
     * Posts only the first element of the returned list. An empty list, a missing list and a null
     * first element each end in a toast instead of a detail update.
     */
    fun queryWHPDetail(id:String){
        val disposable = FreeApi.api().queryWHPDetail(
                createBody(hashMapOf("id" to id))
        ).subscribeOn(Schedulers.io())
            .subscribe({ result ->
                result.data?.apply {
                    if (this.isNullOrEmpty()){
                        EasyToast.DEFAULT.show("获取危化品详情请求失败")
                        return@apply
                    }
                    this[0]?.apply {
                        // Uses postValue because, with only subscribeOn(io) and no observeOn, this
                        // callback runs on a background thread.
                        whpDetail.postValue(this)
                    }?:let {
                        EasyToast.DEFAULT.show("后台数据有误")
                    }
                }?:let {
                    EasyToast.DEFAULT.show("获取危化品详情请求失败")
                }

            },{
                // Transport and parsing errors arrive here. whpDetail keeps its previous value.
                EasyLog.DEFAULT.e("queryBasicInfo onFailed ${it}.msg ")
                EasyToast.DEFAULT.show("获取危化品详情请求失败")
            })
        addDispose(disposable)
    }


    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear() cancels current requests but lets later addDispose calls still register.
        mCompositeDisposable?.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // dispose() is final, so any request made after onCleared is cancelled as soon as it is
        // added.
        mCompositeDisposable?.dispose()
    }
    /**
     * Serialises any object to a JSON body with Gson, e.g. hashMapOf("id" to "7") becomes
     * {"id":"7"}.
     */
    fun createBody(data: Any): RequestBody {
        return RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(data))
    }
}
