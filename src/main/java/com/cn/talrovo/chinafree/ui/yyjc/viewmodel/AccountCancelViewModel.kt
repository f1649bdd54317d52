/*
 * Sends a request to delete the current user's account; when it returns, `back` is set to true and
 * a success toast is shown, while a failed request runs the second lambda, which calls
 * requestEnd(-1).
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.DeleteData
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class AccountCancelViewModel : BaseViewModel() {

  val back=MutableLiveData<Boolean>(false)

  fun submit(){
      viewModelScope.netLaunch({
          ApiClient.api.deleteUser(DeleteData(userEntity.id,"blade_user"))
          // This runs only after deleteUser returns without throwing, so observers see true only
          // for a completed request.
          back.value=true
          EasyToast.DEFAULT.show("提交成功")
      },{
          requestEnd(-1)
          false
      })
  }

}
