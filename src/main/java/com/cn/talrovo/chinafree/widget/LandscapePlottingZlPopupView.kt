/*
 * Shows a centred popup with a paged list of instructions for one zqid. The user can filter the
 * list by status or switch between received and sent, pick an item through callBack, sign for an
 * instruction, or send feedback on it. initPopupContent works out currentRole, wires the views,
 * then loads page 1. refreshData passes zqid, zlzt, currentTab and currentPage to the inner view
 * model, and its network results come back through onLoadData, onZlqs and onZlfk. The adapter
 * reads the same currentRole and currentTab to decide which row sections appear. A successful sign
 * or feedback, or a BhzlEvent with a matching zqid, reloads the list from page 1.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.BhzlEvent
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.ZlListBean
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.librarybase.event.RxBus

/**
 * @param role 渲染角色（业务交互角色），为-1时按单位角色渲染
 */
class LandscapePlottingZlPopupView(
    val mContext: Context,
    val zqid: String,
    val role:Int = -1,
    val callBack: (ZlListBean) -> Unit) :
    CenterPopupView(mContext) {
    private var rtv_jszl:RadiusTextView?=null
    private var rtv_fszl:RadiusTextView?=null
    /**
     * Only the two tab buttons change this value, and those buttons are visible only for role 1.
     * For every other role it stays 0.
     */
    private var currentTab = 0//默认接收指令 0:接收指令 1:发送指令
    private var ll_zl_status:LinearLayout?=null
    private var ll_zl_tab:LinearLayout?=null
    /**
     * An empty string means no status filter. The bottom-list picker sets this value.
     */
    private var zlzt = ""//指令状态 0：未签收 1：已签收 99：未反馈
    private var tv_zlzt:TextView?=null

    /**
     * This stays null until initPopupContent finds the view, which is why every use goes through
     * the safe-call operator.
     */
    var swipeLayout:SwipeRefreshLayout?=null


    private val mVM by lazy { DataProviderViewModel() }
    private val mLoading by lazy { XPopup.Builder(context).asLoading("加载中...") }
    /**
     * The page number starts at 1. Every refresh resets it to 1, and only the load-more listener
     * raises it.
     */
    private var currentPage = 1

    //0、1、2 分别对应机构性质代码 0201、0301 及其他
    private var currentRole = 0

    /**
     * The class is inner so its network callbacks can reach the popup's state and its onLoadData,
     * onZlqs and onZlfk.
     */
    private inner class DataProviderViewModel:BaseViewModel(){

        /**
         * Each request asks for 10 rows. refreshData never passes zlid, so id is always sent as an
         * empty string from this popup.
         */
        fun loadData(zqid: String,zlzt:String,currentTab:Int,current:Int,zlid:String=""){
            val paramsMap = HashMap<String, Any>()
            paramsMap.put("zqid",zqid)
            paramsMap.put("zlzt",zlzt)
            paramsMap.put("current",current)
            paramsMap.put("size",10)
            paramsMap.put("id",zlid)

            //fsdwid
            if (currentRole == 0||currentTab==1){
                paramsMap.put("fsdwid",getUserEntity().dept_id)
            }

            netLaunch(viewModelScope,{
                val pageDataEntity = ApiClient.api.getBhZlList(paramsMap)
                onLoadData(pageDataEntity.data)
            },{
                onLoadData(null)
                false
                })

        }

        /**
         * Sends a sign request for one instruction. onZlqs(true) then reloads page 1, while
         * onZlqs(false) only closes the loading dialog.
         */
        fun addZlqs(zlid: String) {
            showLoading("签收中...")
            val paramsMap = HashMap<String, Any>()
            paramsMap.put("zlid", zlid)
            netLaunch(viewModelScope, {
                ApiClient.api.addBhZlQs(paramsMap)
                onZlqs(true)
            }, {
                onZlqs(false)
                false
            })
        }

        fun addZlfk(zlid: String, content: String) {
            showLoading("反馈中...")
            val paramsMap = HashMap<String, Any>()
            paramsMap.put("zlid", zlid)
            paramsMap.put("fknr", content)
            netLaunch(viewModelScope, {
                // Unlike the sign request, the feedback fields are wrapped under a "data" key.
                ApiClient.api.addBhZlFk(hashMapOf("data" to paramsMap))
                onZlfk(true)
            }, {
                onZlfk(false)
                false
                })

        }
    }

    private val mAdapter by lazy {
        // LoadMoreModule supplies the loadMoreModule used for paging in initPopupContent and
        // onLoadData.
        object :BaseQuickAdapter<ZlListBean, BaseViewHolder>(R.layout.item_lpzl_list), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: ZlListBean) {
                holder.setText(com.galsafen.imlibrary.R.id.tv_title,StringUtils.getNoNullString(item?.zlbt))
                holder.setText(com.cn.talrovo.chinafree.yyjc.R.id.tv_zlh,"【${StringUtils.getNoNullString(item?.zlh)}】")
                holder.setText(com.galsafen.imlibrary.R.id.tv_content,StringUtils.getNoNullString(item?.zlnr))

                // The sign-status section shows only for role 0, or for any role on the sent tab.
                holder.setGone(R.id.ll_qszt,!(currentRole==0||currentTab==1))

                val yqs = StringBuilder()
                val wqs = StringBuilder()
                var hassSelecet = false
                item?.list?.run {
                    forEach {
                        // A missing or "0" qszt counts as not signed. Each receiving unit lands in
                        // exactly one of the two strings.
                        if (it?.qszt == null || it.qszt == "0"){
                            wqs.append(it?.jsdwmc).append("（未签收）    ")
                        }else{
                            // hassSelecet becomes true only when a unit that has signed is the
                            // current user's own dept.
                            if (it.jsdwid == mVM.getUserEntity()?.dept_id){
                                hassSelecet = true
                            }
                            yqs.append(it?.jsdwmc).append("（已签收）    ")

                        }


                    }

                }

                holder.setText(R.id.tv_qszt_yqs,yqs.toString())
                holder.setText(R.id.tv_qszt_wqs,wqs.toString())
                // The receive-actions section shows for role 1 on the received tab and for role 2.
                // Role 0 never sees it.
                holder.setGone(R.id.ll_zljs,!((currentRole==1&&currentTab==0)||currentRole==2))



                holder.getView<RadiusTextView>(R.id.ll_zljs_fk).setOnClickListener {

                    // Touching outside does not close the feedback popup. Submitting the text
                    // calls addZlfk for this row's id.
                    XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(
                        LandscapePlottingZlfkPopupView(context){
                            content->
                            mVM.addZlfk(item.id,content)
                        }
                    ).show()

                }

                val rtvZljsQs = holder.getView<RadiusTextView>(R.id.rtv_zljs_qs)

                // Both branches set all three properties because row views are recycled. Once the
                // user's dept has signed, the button is disabled and relabelled.
                if (hassSelecet){
                    rtvZljsQs.isSelected = false
                    rtvZljsQs.isEnabled = false
                    rtvZljsQs.text = "已签收"
                }else{
                    rtvZljsQs.isSelected = true
                    rtvZljsQs.isEnabled = true
                    rtvZljsQs.text = "签收"
                }

                rtvZljsQs.setOnClickListener {
                    //签收
                    AlertDialogUtil.commonAlert(context,"确定要签收该指令吗？"){
                        mVM.addZlqs(item.id)

                    }

                }

            }

        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_landscape_plotting_zl
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text = "指令"
        findViewById<View>(com.galsafen.imlibrary.R.id.iv_close).setOnClickListener {
            dismiss()
        }


        // This must run before the first refreshData, because loadData and the adapter both read
        // currentRole. An explicit role overrides the user's organisation code.
        currentRole = if (role != -1) {
            //作为其他单位响应
            role
        } else {
            when (mVM.getUserEntity().jgxzdm) {
                "0201" -> 0
                "0301" -> 1
                else -> 2
            }
        }

        ll_zl_status = findViewById(R.id.ll_zl_status)
        ll_zl_tab = findViewById(R.id.ll_zl_tab)

        // Role 1 gets the received/sent tabs and no status filter. Roles 0 and 2 get the status
        // filter and no tabs.
        when (currentRole) {
            0 -> {
                ll_zl_status?.visibility = View.VISIBLE
                ll_zl_tab?.visibility = View.GONE
            }
            1 -> {
                ll_zl_status?.visibility = View.GONE
                ll_zl_tab?.visibility = View.VISIBLE
            }
            else -> {
                ll_zl_status?.visibility = View.VISIBLE
                ll_zl_tab?.visibility = View.GONE
            }
        }

        tv_zlzt = findViewById(R.id.tv_zlzt)
        findViewById<View>(R.id.rll_zlzt).setOnClickListener {
            XPopup.Builder(context).asBottomList("指令状态",
                arrayOf("全部","未签收","已签收","未反馈")){ position, text ->
                zlzt = when(position){
                    1->{
                        "0"

                    }
                    2->{
                        "1"

                    }
                    3->{
                        "99"

                    }
                    else->{
                        ""
                    }
                }

                tv_zlzt?.text = text
                // This can be accessed safely because the click can only happen after
                // initPopupContent has assigned swipeLayout below.
                swipeLayout?.isRefreshing = true
                currentPage = 1
                refreshData()
            }.show()

        }

        rtv_jszl = findViewById(R.id.rtv_jszl)
        rtv_jszl?.setOnClickListener {
            rtv_jszl?.isSelected = true
            rtv_fszl?.isSelected = false
            currentTab = 0
            swipeLayout?.isRefreshing = true
            currentPage = 1
            refreshData()

        }

        rtv_fszl = findViewById(R.id.rtv_fszl)
        rtv_fszl?.setOnClickListener {
            rtv_jszl?.isSelected = false
            rtv_fszl?.isSelected = true
            currentTab = 1
            swipeLayout?.isRefreshing = true
            currentPage = 1
            refreshData()

        }


        val rvList = findViewById<RecyclerView>(com.cn.talrovo.chinafree.yyjc.R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter

        // The empty view is 400 by 400 pixels and shows whenever page 1 comes back empty.
        mAdapter.setEmptyView(EmptyView(mContext).apply { layoutParams = android.view.ViewGroup.LayoutParams(400, 400) })

        // The tapped bean is handed to callBack. The popup does not dismiss itself here.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            callBack.invoke(item)

        }


        mAdapter.loadMoreModule.run {
            // Load-more does not fire while the first page is shorter than the list. Each trigger
            // moves on to the next page.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener {
                currentPage++
                refreshData()
            }

        }

        swipeLayout = findViewById(com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout)
        swipeLayout?.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout?.setOnRefreshListener {
            currentPage = 1
            refreshData()
        }

        // The subscription joins the view model's disposables, so it is cleared when the view
        // detaches. Events for other zqId values are ignored.
        mVM.add(RxBus.toObservable(BhzlEvent::class.java).subscribe {
            if (zqid == it.zqId){
                currentPage = 1
                refreshData()
            }
        })


        // Only this first load shows the blocking loading dialog. onLoadData dismisses it.
        showLoading()
        refreshData()


    }



    fun refreshData(){
        mVM.loadData(zqid,zlzt,currentTab,currentPage)
    }


    /**
     * Page 1 replaces the whole list. Later pages either append rows or turn load-more off. For
     * example, if page 3 comes back empty or fails with null, loading completes and no further
     * pages are requested.
     */
    fun onLoadData(data:List<ZlListBean>?){
        swipeLayout?.isRefreshing = false
        if (currentPage==1){
            if (data.isNullOrEmpty()){
                //空页面
                mAdapter.setList(ArrayList<ZlListBean>())

            }else{
                mAdapter.setList(data)
                mAdapter.loadMoreModule.isEnableLoadMore = true
            }


        }else{
            mAdapter.loadMoreModule.loadMoreComplete()
            if(data.isNullOrEmpty()){
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }else{
                mAdapter.loadMoreModule.isEnableLoadMore = true
                mAdapter.addData(data)
            }

        }


        // This runs on every result, even when no loading dialog was shown, such as after a
        // pull-to-refresh.
        dismissLoading()

    }

    /**
     * One loading popup is shared by list loading, signing and feedback, with its title changed
     * for each action.
     */
    fun showLoading(title:String="加载中..."){
        mLoading.setTitle(title)
        mLoading.show()
    }

    fun dismissLoading(){
        mLoading.dismiss()
    }


    /**
     * On success this reloads from page 1 and shows a toast. On failure it only closes the loading
     * dialog.
     */
    fun onZlqs(data:Boolean){
        if (data){
            swipeLayout?.isRefreshing = true
            currentPage = 1
            refreshData()
            EasyToast.DEFAULT.show("操作成功")
        }

        dismissLoading()
    }

    fun onZlfk(data:Boolean){
        if (data){
            swipeLayout?.isRefreshing = true
            currentPage = 1
            refreshData()
            EasyToast.DEFAULT.show("操作成功")
        }
        dismissLoading()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This clears the view model's composite disposables, including the BhzlEvent
        // subscription.
        mVM.mCompositeDisposable.clear()
    }

    override fun getMaxWidth(): Int {
        // The popup is capped at 80% of the window width, so a 1920 px window gives 1536 px.
        return (XPopupUtils.getWindowWidth(context) * .8f).toInt()
    }

    override fun getMaxHeight(): Int {
        // The height is likewise capped at 80% of the screen height.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }
}
