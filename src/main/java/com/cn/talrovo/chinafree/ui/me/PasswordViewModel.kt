/*
 * Sends a password change to the server and reports success through the mResult LiveData.
 * updatePassword builds a JSON body holding the old and new passwords and runs the call through
 * RefreshTokenRequest. The returned Disposable goes into mCompositeDisposable, so dispose() can
 * cancel a pending request and onCleared() releases it with the ViewModel. A failure shows the
 * server message as a toast.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.util.MD5
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

class PasswordViewModel : ViewModel(), IDisposable {
    val mResult = MutableLiveData<Boolean>()

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear() cancels pending requests but leaves the composite usable for later calls;
        // onCleared() calls dispose() instead, after which RxJava disposes anything added at once.
        mCompositeDisposable?.clear()
    }


    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable?.dispose()
    }
    fun updatePassword(old:String,password:String,confirm:String){
        // Both passwords are MD5-hashed when the "password_md5" preference is true or unset, and
        // sent as plain text only when it is stored as false.
        val func = RefreshTokenRequest.request(
            FreeApi.api().updatePassword(
                FreeApi.Config.loginUrl+"xfjy_UpdatePassword", "application/json".toMediaTypeOrNull().let { json ->
                    RequestBody.create(
                        json,
                        Gson().toJson(
                            hashMapOf(
                                "oldPwd" to if(EasySharedPreferences.getSPValue("password_md5",true)) MD5.getStringMD5(old)else old,//修改为旧密码
                                "newPwd" to if(EasySharedPreferences.getSPValue("password_md5",true)) MD5.getStringMD5(password)else password,//修改为新密码
                            )
                        )
                    )
                }
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    // A null msg becomes the text "null" through toString().
                    EasyToast.DEFAULT.show(msg.toString())
                }

                override fun onSuccess(code: Int, data: Any?) {
                    // Success posts false, not true, and uses postValue, so it is safe from a
                    // background thread.
                    mResult.postValue(false)
                }
            }
        )
        addDispose(func)
    }
}
