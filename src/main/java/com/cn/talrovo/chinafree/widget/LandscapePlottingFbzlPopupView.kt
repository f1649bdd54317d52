/*
 * Shows a centered popup for composing a command to one target department, then hands the entered
 * fields to callBack. When the content is set up, it fills the title and labels from the saved
 * user entity and starts a request for a command number through the inner view model. The result
 * arrives in onLoadData, which stores the number for the confirm handler and shows it. Confirm
 * rejects empty content; otherwise it fills resultMap and invokes callBack without dismissing the
 * popup.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.BhZlhBean
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.UserEntity

class LandscapePlottingFbzlPopupView(
    val mContext: Context,
    val zqid: String,
    val bhid: String,
    val deptId: String,
    val deptName: String,
    val callBack: (HashMap<String, Any>) -> Unit
) : CenterPopupView(mContext) {

    private var tv_zlbh: TextView? = null

    /**
     * The same map instance is refilled and passed to callBack on every successful confirm.
     */
    private val resultMap = HashMap<String, Any>()

    private var zlbt: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_landscape_plotting_fbzl
    }

    /**
     * Created on the first refreshData call; it is an inner class so it can hand results to
     * onLoadData.
     */
    private val mVM by lazy { DataProviderViewModel() }

    override fun initPopupContent() {
        super.initPopupContent()
        val userEntity = EasySharedPreferences.load(UserEntity::class.java)
        zlbt = userEntity.dept_name + "命令"
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text = zlbt
        findViewById<View>(com.galsafen.imlibrary.R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(com.cn.talrovo.chinafree.yyjc.R.id.tv_my_dept).text = userEntity.dept_name ?: ""
        // This is assigned before the refreshData call at the end of this method, and onLoadData
        // uses a null-safe write.
        tv_zlbh = findViewById(R.id.tv_zlbh)
        // Tapping the number row requests a fresh number, which replaces the stored one.
        findViewById<View>(R.id.ll_zlbh).setOnClickListener { refreshData() }
        findViewById<TextView>(R.id.tv_dd_dept).text = deptName
        val et_content = findViewById<EditText>(com.cn.talrovo.chinafree.yyjc.R.id.et_content)
        et_content.postDelayed({ et_content.requestFocus() }, 200)
        findViewById<View>(com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.rtv_confirm).setOnClickListener {
            val content = et_content.text.toString()
            if (content.isEmpty()) {
                EasyToast.DEFAULT.show("请输入内容")
                return@setOnClickListener
            }
            val bhZlhBean = currentBhZlhBean
            // If no number has been loaded yet, both number fields are sent as empty strings.
            resultMap["zlh"] = bhZlhBean?.hmstr ?: ""
            resultMap["zlhid"] = bhZlhBean?.id ?: ""
            // An empty subtitle falls back to "调度命令".
            val zlxbt = findViewById<EditText>(R.id.et_title).text.toString().ifEmpty { "调度命令" }
            resultMap["zlbt"] = zlbt
            resultMap["zlxbt"] = zlxbt
            resultMap["fsdwmc"] = userEntity.dept_name ?: ""
            resultMap["fsdwid"] = userEntity.dept_id ?: ""
            resultMap["jsdwmc"] = deptName
            resultMap["jsdwid"] = deptId
            resultMap["zlnr"] = content
            resultMap["zqid"] = zqid
            resultMap["bhid"] = bhid
            callBack(resultMap)
        }
        refreshData()
    }

    /**
     * The popup is capped at 80% of the screen height, for example 1600 px on a 2000 px tall
     * screen.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()

    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * 0.8f).toInt()

    fun refreshData() {
        mVM.loadData()
    }

    /**
     * This is null until the first non-empty response arrives.
     */
    private var currentBhZlhBean: BhZlhBean? = null

    fun onLoadData(bean: BhZlhBean) {
        currentBhZlhBean = bean
        tv_zlbh?.text = bean.hmstr
    }

    inner class DataProviderViewModel : BaseViewModel() {
        fun loadData() {
            val map = HashMap<String, Any>()
            // The request is sent with an empty parameter map.
            viewModelScope.netLaunch({
                val list = ApiClient.api.getBhZlh(map)
                // Only the first entry of the list is used; a null or empty list shows a toast
                // instead and keeps any earlier number.
                if (list != null && list.isNotEmpty()) {
                    onLoadData(list[0])
                } else {
                    EasyToast.DEFAULT.show("暂无相关数据")
                }
            }, { true })
        }
    }
}
