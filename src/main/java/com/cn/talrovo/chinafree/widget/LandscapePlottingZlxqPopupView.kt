/*
 * Shows a centred popup with one instruction's details: the titles, sending unit and number, the
 * receiving units split into signed and unsigned lines, the publish time, the content, and a
 * feedback list drawn by ZlSxhAdapter with a timeline decoration. If a ZlListBean is passed in,
 * setDetail fills the views at once. Otherwise refreshData shows a loading popup, and the inner
 * view model fetches the list by zqid, bhid and zlid, hands the first entry to setDetail and then
 * calls onLoadData to hide the loader. While the popup is attached, a BhzlEvent carrying the same
 * zqid triggers a reload. Detaching clears that subscription and cancels running requests.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.BhzlEvent
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.ZlListBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.ZlSxhBean
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.librarybase.event.RxBus
import kotlinx.coroutines.cancelChildren

@SuppressLint("ViewConstructor")
class LandscapePlottingZlxqPopupView(
    val mContext: Context,
    val zqid: String,
    val bhid: String,
    val zlid: String,
    val details: ZlListBean? = null,
    val callBack: (id: String, fsId: String, receive: String) -> Unit
) : CenterPopupView(mContext) {

    /**
     * Built here as an inner class instance, so its requests can call setDetail and onLoadData on
     * this popup, and its cleanup is driven by onDetachedFromWindow below.
     */
    private val mVM by lazy {
        DataProviderViewModel()
    }

    private val mLoading by lazy {
        XPopup.Builder(context).asLoading("加载中...")
    }
    private val mAdapter: ZlSxhAdapter by lazy {
        ZlSxhAdapter(R.layout.item_lpzlxq_sxh)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text = "指令详情"
        findViewById<View>(com.galsafen.imlibrary.R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<RecyclerView>(com.galsafen.imlibrary.R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // The ic_item_selected drawable must resolve, because a null result throws at the !!
            // operator.
            addItemDecoration(
                TimelineDecoration(
                    EasyDimension.withDIP(32f).toPX().toInt(),
                    EasyDimension.withDIP(12f).toPX().toInt(),
                    context?.let { ContextCompat.getDrawable(it, R.drawable.ic_item_selected) }!!,
                    EasyDimension.withDIP(24f).toPX().toInt(),
                    1
                )
            )
        }

        // setDetail returns Unit, which is non-null, so the elvis branch runs only when details is
        // null.
        details?.let {
            setDetail(it)
        } ?: refreshData()
        // The subscription is kept in the view model's composite so that onDetachedFromWindow can
        // clear it. Events for any other zqid are ignored. It is registered whether or not details
        // was supplied.
        mVM.add(
            RxBus.toObservable(BhzlEvent::class.java)
                .subscribe {
                    if (zqid == it.zqId)
                        refreshData()
                }
        )
    }

    /**
     * Caps height at 80% of the screen, e.g. a 2000 px screen gives at most 1600 px. Width below
     * uses the same factor on the window width.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.8f).toInt()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVM.mCompositeDisposable.clear()
        // cancelChildren stops running requests but leaves the scope's own job active.
        mVM.viewModelScope.coroutineContext.cancelChildren()
    }

    fun setDetail(bean: ZlListBean) {
        // Replaces the fixed "指令详情" title set in initPopupContent.
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text = StringUtils.getNoNullString(bean.zlbt)
        findViewById<TextView>(R.id.tv_zlbt).text = StringUtils.getNoNullString(bean.zlxbt)
        findViewById<TextView>(R.id.tv_my_dept).text = StringUtils.getNoNullString(bean.fsdwmc)
        findViewById<TextView>(R.id.tv_zlh).text = StringUtils.getNoNullString(bean.zlh)
        val mStringBuilderYqs = StringBuilder()
        val mStringBuilderWqs = StringBuilder()
        if (bean.list != null) {
            for (b1 in bean.list!!) {
                // A null or "0" qszt counts as unsigned, and any other value as signed. Each unit
                // is followed by its marker and four spaces, e.g. units A and B both signed give
                // "A（已签收）    B（已签收）    ".
                if (b1.qszt != null && b1.qszt != "0") {
                    mStringBuilderYqs.append(b1.jsdwmc)//接收单位
                    mStringBuilderYqs.append("（已签收）    ")
                } else {
                    mStringBuilderWqs.append(b1.jsdwmc)//接收单位
                    mStringBuilderWqs.append("（未签收）    ")
                }
            }
        }
        findViewById<TextView>(R.id.tv_jsdw_yqs).text = mStringBuilderYqs.toString()
        findViewById<TextView>(R.id.tv_jsdw_wqs).text = mStringBuilderWqs.toString()
        findViewById<TextView>(R.id.tv_fbsj).text = StringUtils.getNoNullString(bean.fbsj)
        findViewById<TextView>(R.id.tv_zlnr).text = StringUtils.getNoNullString(bean.zlnr)
        // A fresh list is passed, so a null fklist still resets the adapter to an empty list and
        // clears earlier rows.
        with(ArrayList<ZlSxhBean>()) {
            bean.fklist?.let { this.addAll(it) }
            mAdapter.setList(this)
        }

    }

    fun refreshData() {
        // The loader is shown first; onLoadData hides it on both the success and the failure path.
        mLoading.show()
        mVM.loadData(zqid, bhid, zlid)
    }

    /**
     * Receives true after a completed request and false from the error handler. Both just dismiss
     * the loader.
     */
    fun onLoadData(data: Boolean) {
        mLoading.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_landscape_plotting_zlxq
    }


    /****************************************************************************
     【方法描述】 ViewModel
     ****************************************************************************/
    inner class DataProviderViewModel : BaseViewModel() {

        fun loadData(zqid: String, bhid: String, zlid: String) {
            val map = hashMapOf<String, String>(
                "zqid" to zqid,
                "bhid" to bhid,
                "id" to zlid
            )
            viewModelScope.netLaunch({
                val data = ApiClient.api.getBhZlList(map)
                // A non-null response with empty data changes no view and shows no toast. Only a
                // null response shows the toast, and only the first entry is ever displayed.
                if (data != null) {
                    if (!data.data.isNullOrEmpty()) {
                        setDetail(data.data!![0])
                    }
                } else {
                    EasyToast.DEFAULT.show("暂无相关数据")
                }
                onLoadData(true)
            }, {
                onLoadData(false)
                false
            })
        }
    }

}
