/*
 * Shows a paged list of ApprovalListEntity records loaded through EarlyWarningListViewModel, with
 * pull-to-refresh, load-more, and a bottom-sheet detail view where a record can be set invalid.
 * initView must run before initData, because it creates the lateinit view model and registers the
 * observers that initData's first request depends on. Refresh and load-more both change the shared
 * page field and call getData, and the listData observer reads page to decide whether to replace
 * or append rows. onItemClick assigns bottomSheetDialog, and the updateResult observer later
 * dismisses it and reloads the list.
 */
package com.cn.talrovo.chinafree.ui.tool.earlywarninfo

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusTextView
import com.aries.ui.widget.progress.UIProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.utils.ConfigUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvovio.easystatelibrary.EasyStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ApprovalListEntity

/**
 *
 * Description:告警列表
 *
 */
class EarlyWarningFragment : CoreBaseFragment(), OnItemClickListener {
    /**
     * 1-based page counter. It is reset to 1 on refresh, incremented before load-more, and rolled
     * back when a load fails.
     */
    private var page = 1
    private lateinit var viewModel: EarlyWarningListViewModel
    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<ApprovalListEntity, BaseViewHolder>(R.layout.item_early_warning) {
            /**
             * A ywxzt of 0 gives the first label on a red background; any other value gives the
             * second label on a blue background.
             */
            override fun convert(helper: BaseViewHolder, item: ApprovalListEntity) {
                helper.setText(R.id.rtvIcon, item.yjlx)
                    .setText(R.id.tvTitle, item.mc)
                    .setText(R.id.tvContent, item.yjnr)
                    .setText(R.id.tvTime, item.fbsj)
                    .setText(R.id.tvSource, if (item.ywxzt == 0) "无效" else "有效")
                val tvSource = helper.getView<RadiusTextView>(R.id.tvSource)
                tvSource.delegate.backgroundColor =
                    if (item.ywxzt == 0) Color.parseColor("#ff6b6b") else Color.parseColor("#FF00B3FF")
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so every instance starts on page 1 with an empty adapter.
         */
        fun newInstance(): EarlyWarningFragment =
            EarlyWarningFragment()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_early_warning
    }


    private lateinit var progressView: UIProgressView
    private lateinit var bottomSheetDialog: BottomSheetDialog
    override fun initView() {
        viewModel = ViewModelProviders.of(this)[EarlyWarningListViewModel::class.java]
        // The progress view cannot be cancelled by the user. It is shown while a set-invalid
        // request runs, and only the updateResult observer dismisses it.
        progressView = UIProgressView(context, 2).apply {
            //屏幕周边是否可取消
            setCancelable(false)
            //提示消息
            setMessage("修改中...")

        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            mAdapter.setOnItemClickListener(this@EarlyWarningFragment)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnRefreshLoadMoreListener(
            object :
                OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    getData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    getData()
                }
            })

        // Handles the result of every list request, whether it came from the first load, a refresh
        // or a load-more.
        viewModel.listData.observe(this) {
            if (it.isSuccess) {
                requireView().findViewById<EasyStatusView>(R.id.statusView).content()
                requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh()
                // Fewer than 10 rows means the end of the list, and null data counts as 0. For
                // example, a page returning 7 rows stops further load-more.
                if (it.data?.size ?: 0 < 10) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout)
                        .finishLoadMoreWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
                }
                // Page 1 replaces the adapter contents, so a refresh never keeps stale rows. Later
                // pages are appended.
                if (page == 1) {
                    mAdapter.setNewData(ArrayList())
                    if (it.data?.size ?: 0 == 0) {
                        requireView().findViewById<EasyStatusView>(R.id.statusView)
                            .empty()
                    }
                    it.data?.let { list -> mAdapter.addData(list) }
                } else {
                    it.data?.let { list -> mAdapter.addData(list) }
                }
            } else {
                // After a failure, the empty state appears only if nothing was loaded earlier, so
                // rows already shown stay visible.
                if (mAdapter.data.size == 0) {
                    requireView().findViewById<EasyStatusView>(R.id.statusView)
                        .empty()
                }
                ToastUtil.show(it.err?.message ?: "")
                requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh(false)
                requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
                // Undoes the increment from onLoadMore so a retry asks for the same page. For
                // example, a failed move from page 2 to 3 puts page back to 2.
                if (page > 1) page--
            }
        }

        // Receives the outcome of setMsgInvalid. On success it closes the latest detail sheet and
        // reloads from page 1 so the changed row is shown again.
        viewModel.updateResult.observe(this) {
            progressView.dismiss()
            if (it) {
                ToastUtil.show("修改成功")
                bottomSheetDialog.dismiss()
                // For any status other than 1, the status view is switched to loading and page 1
                // is requested directly. Otherwise autoRefresh is used, which reaches getData
                // through onRefresh.
                if (requireView().findViewById<EasyStatusView>(R.id.statusView)
                        .currentStatus != 1
                ) {
                    requireView().findViewById<EasyStatusView>(R.id.statusView)
                        .loading()
                    page = 1
                    getData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).autoRefresh()
                }
            } else {
                ToastUtil.show("修改失败")
            }
        }

    }

    override fun initData() {
        super.initData()
        // The loading state is shown here; the listData observer later replaces it with content or
        // empty.
        requireView().findViewById<EasyStatusView>(R.id.statusView).loading()
        getData()
    }

    private fun getData() {
        // Always uses the current page field, so callers must set page first.
        viewModel.getEarlyWarningList(page)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The adapter only holds ApprovalListEntity, so the cast matches the data bound in
        // convert.
        val entity = adapter.data[position] as ApprovalListEntity
        val bottomSheetView = View.inflate(context, R.layout.layout_approval_detail, null)
        // A new dialog is built on every click and replaces the field, so the update observer
        // closes only the latest one.
        bottomSheetDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(bottomSheetView)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // The same ywxzt test as the list row picks the icon and hides the set-invalid action when
        // the value is 0.
        bottomSheetView.findViewById<ImageView>(R.id.ivStatus)
            .setImageResource(if (entity.ywxzt == 0) R.drawable.ic_invalid else R.drawable.ic_valid)
        val llHandleContainer = bottomSheetView.findViewById<RadiusTextView>(R.id.llHandleContainer)
        llHandleContainer.visibility = if (entity.ywxzt == 0) View.GONE else View.VISIBLE
        // The request result arrives asynchronously through updateResult, which dismisses the
        // progress view.
        llHandleContainer.setOnClickListener {
            //设置无效
            progressView.show()
            viewModel.setMsgInvalid(entity.id)
        }

        bottomSheetView.findViewById<ImageView>(R.id.ivHideDialog).setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetView.findViewById<SuperTextView>(R.id.stvName).centerString = entity.mc
        bottomSheetView.findViewById<SuperTextView>(R.id.stvLocation).centerString = entity.dz
        bottomSheetView.findViewById<SuperTextView>(R.id.stvSource).centerString =
            entity.ly
        bottomSheetView.findViewById<SuperTextView>(R.id.stvTime).centerString =
            entity.fbsj + "至" + entity.sxsj
        bottomSheetView.findViewById<RadiusTextView>(R.id.rtvContent).text = entity.yjnr
        bottomSheetView.findViewById<TextView>(R.id.tvMsgType).text = entity.yjlx
        // The code values are used as keys into Constant lookup tables.
        bottomSheetView.findViewById<TextView>(R.id.tvYJjb).text = Constant.yjjbdm[entity.yjjbdm]
        bottomSheetView.findViewById<TextView>(R.id.tvMsgLevel).apply {
            this.text = Constant.yjLevel[entity.yjdjdm]
            this.setTextColor(Color.parseColor(Constant.yjLevelColor[entity.yjdjdm]))
        }


        // Region codes are split on commas and matched exactly against dict_key. For example,
        // "A,B" shows only the organ entries keyed A and B, in the organ list's order, each
        // followed by two spaces.
        val organDmList = entity.syxxzqhdmj.split(",")
        val sbRegion = StringBuffer()
        ConfigUtils.getOrganList().forEach {
            if (organDmList.indexOf(it.dict_key) != -1) {
                sbRegion.append(it.dict_value).append("  ")
            }
        }
        bottomSheetView.findViewById<SuperTextView>(R.id.stvRegion).centerString =
            sbRegion.toString()


        bottomSheetDialog.show()

    }
}
