/*
 * Displays the record identified by zlid in a centred popup and lets the user sign it. When
 * content is initialised, the popup renders the supplied details bean, or fetches one, and also
 * reports the zlid through addZljs. The inner view model makes the network calls and calls back
 * into the popup's setDetail, dismissLoading and onZlqs, so its results land directly on the
 * popup's views. One lazily built loading popup is shared by every load and sign step.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.ZlListBean
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.BaseViewModel

class LandscapePlottingJsZlPopupView(
    val mContext: Context,
    val zqid: String,
    val bhid: String,
    val zlid: String,
    val details: ZlListBean? = null,
    val callBack: (zqid: String, bhid: String, zlid: String) -> Unit
) : CenterPopupView(mContext) {
    /**
     * Inner class instance, so its coroutines can reach the popup's views and methods; its
     * disposables are cleared in onDetachedFromWindow.
     */
    private val mVM: DataProviderViewModel by lazy { DataProviderViewModel() }
    /**
     * Built once on first use and reused; showLoading changes its title, and refreshData shows it
     * with whatever title was last set.
     */
    private val mLoading: LoadingPopupView by lazy { XPopup.Builder(context).asLoading("加载中...") }

    /**
     * Caps the popup at 80% of the screen, so a 2000px-high screen gives at most 1600px.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .8f).toInt()

    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * .8f).toInt()

    override fun getImplLayoutId(): Int = R.layout._xpopup_landscape_plotting_jszl

    override fun initPopupContent() {
        super.initPopupContent()

        val titleTv = findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title)
        // Placeholder title; setDetail replaces it with bean.zlbt once data is available.
        titleTv.text = "接收到新指令"
        findViewById<View>(com.galsafen.imlibrary.R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.rtv_confirm).setOnClickListener {
            // Signing happens only after the user accepts the confirmation dialog.
            AlertDialogUtil.commonAlert(context, "确定要签收该指令吗？") {
                mVM.addZlqs(zlid)
            }
        }

        // A bean passed in is shown at once with no request; otherwise loading is shown and the
        // data is fetched.
        details?.let { setDetail(it) } ?: kotlin.run { refreshData() }

        mVM.addZljs(zlid)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVM.mCompositeDisposable.clear()
    }

    fun setDetail(bean: ZlListBean) {
        // Closes the loading popup that refreshData may have opened.
        dismissLoading()
        val titleTv = findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title)
        titleTv.text = StringUtils.getNoNullString(bean.zlbt)

        val zlbtTv = findViewById<TextView>(R.id.tv_zlbt)
        zlbtTv.text = StringUtils.getNoNullString(bean.zlxbt)

        val fsdwTv = findViewById<TextView>(R.id.tv_my_dept)
        fsdwTv.text = StringUtils.getNoNullString(bean.fsdwmc) // 发送单位

        val zlhTv = findViewById<TextView>(R.id.tv_zlh)
        zlhTv.text = StringUtils.getNoNullString(bean.zlh)

        val signedUnits = StringBuilder()
        val unsignedUnits = StringBuilder()
        bean.list?.let {
            for (jsdwBean in it) {
                // A null or "0" qszt counts as unsigned; any other value, such as "1", counts as
                // signed.
                if (jsdwBean.qszt != null && !"0".equals(jsdwBean.qszt)) {
                    signedUnits.append("${jsdwBean.jsdwmc}（已签收）    ")
                } else {
                    unsignedUnits.append("${jsdwBean.jsdwmc}（未签收）    ")
                }
            }
        }
        val yqsTv = findViewById<TextView>(R.id.tv_jsdw_yqs)
        yqsTv.text = signedUnits.toString()
        val wqsTv = findViewById<TextView>(R.id.tv_jsdw_wqs)
        wqsTv.text = unsignedUnits.toString()

        val fbsjTv = findViewById<TextView>(R.id.tv_fbsj)
        fbsjTv.text = StringUtils.getNoNullString(bean.fbsj)

        val zlnrTv = findViewById<TextView>(R.id.tv_zlnr)
        zlnrTv.text = StringUtils.getNoNullString(bean.zlnr)
    }

    fun showLoading(title: String = "加载中...") {
        mLoading.setTitle(title)
        mLoading.show()
    }

    fun dismissLoading() {
        mLoading.dismiss()
    }

    fun refreshData() {
        mLoading.show()
        mVM.loadData(zqid, bhid, zlid)
    }

    /**
     * On failure only the loading popup closes, so the popup stays open and the user can confirm
     * again.
     */
    fun onZlqs(data: Boolean) {
        dismissLoading()
        if (data) {
            dismiss()
            EasyToast.DEFAULT.show("操作成功")
        }
    }

    inner class DataProviderViewModel : BaseViewModel() {

        fun loadData(zqid: String, bhid: String, zlid: String) {
            var map = HashMap<String, String>()
            map["zqid"] = zqid
            map["bhid"] = bhid
            map["id"] = zlid

            viewModelScope.netLaunch({
                // Only the first element of the returned data list is displayed.
                val data = ApiClient.api.getBhZlList(map)
                dismissLoading()
                if (data != null) {
                    if (!data.data.isNullOrEmpty()) {
                        setDetail(data.data!![0])
                    } else {
                        EasyToast.DEFAULT.show("暂无相关数据")
                    }
                } else {
                    EasyToast.DEFAULT.show("暂无相关数据")
                }
            }, {
                dismissLoading()
                // Loading is closed on error as well, so the spinner does not stay on screen.
                return@netLaunch false
            })
        }

        fun addZljs(zlid: String) {
            val map = HashMap<String, String>()
            map["zlid"] = zlid

            viewModelScope.netLaunch({
                // The response is ignored, and nothing is shown to the user whether the call
                // succeeds or fails.
                ApiClient.api.addBhZlJssj(map)
            }, {
                return@netLaunch true
            })
        }

        fun addZlqs(zlid: String) {
            showLoading("签收中...")

            val map = HashMap<String, String>()
            map["zlid"] = zlid

            viewModelScope.netLaunch({
                ApiClient.api.addBhZlQs(map)
                // Reached only if addBhZlQs returns without throwing; onZlqs(true) then closes the
                // popup.
                onZlqs(true)
            }, {
                onZlqs(false)
                return@netLaunch false
            })
        }
    }
}
