/*
 * Shows guidance categories in a three-column grid, and tapping one opens GuidanceActivity for
 * that category. Every reload goes through getData: the search key, pull-to-refresh, load-more,
 * the empty-view retry and a KeyWorld event on RxBus. getData shows a loading popup and asks
 * GuidanceViewModel to query. Three LiveData observers handle the reply: guidanceList replaces the
 * grid contents, error closes any open popup, and mQuestEnd stops the refresh animations. getData
 * reads the lateinit viewModel, so it can run only after initData has assigned it.
 */
package com.cn.talrovo.chinafree.ui.tool.guidance

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BasicActivity
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.GuidanceBean
import com.vincent.abcl.librarybase.event.KeyWorld
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.MarginDecoration
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_giudance.*

class GuidanceOneActivity : BasicActivity(), IDisposable, TextWatcher {
    // Holds the RxBus subscription made in initData so that onDestroy can release it.
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    private  var progressView: LoadingPopupView? = null
    private lateinit var viewModel: GuidanceViewModel
    private var page = 1
    private var keyword: String = ""
    private var flag: String = "1"
    private var type: String = "1"
    private var lxdm: String = ""
    private var pop: BasePopupView? = null

    companion object {
        @JvmStatic
        fun startGuidance(activity: Context,  flag: String) {
            val intent = Intent(activity, GuidanceOneActivity::class.java)
            intent.putExtra("flag",flag)
            activity.startActivity(intent)
        }

    }

     public override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_giudance

    @SuppressLint("CheckResult")
    override fun initView() {
        rl_rearch.visibility = View.GONE
        tv_person.visibility = View.INVISIBLE
        //状态栏设置
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener{
            finish()}
        tv_title_chat.text="处置指南"

        // Back press and outside taps cannot close this loading popup, so it closes only through
        // the guidanceList or error observers.
        progressView = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("加载中")

        rv_list.layoutManager = GridLayoutManager(rv_list.context,3)
        rv_list.adapter=mAdapter

        // Passes the tapped item's znlxdm, znlxmc and id to GuidanceActivity.
        mAdapter.setOnItemClickListener { _, _, position ->
            GuidanceActivity.startGuidance( rv_list.context, mAdapter.data[position].znlxdm,mAdapter.data[position].znlxmc,mAdapter.data.get(position).id)
        }

        // Gives every cell 6dp of left and right margin and 6dp of top margin, converted to pixels
        // on each call.
        rv_list.addItemDecoration(MarginDecoration { outRect, pos ->
            val bannerMargin: Int = EasyDimension.withDIP(6f).toPX().toInt()
            val leftRight: Int = EasyDimension.withDIP(6f).toPX().toInt()
            // For positions 0 to 2 this result is always overwritten, because the pos % 3 branch
            // below also matches them.
            when (pos) {
                0 ->
                    outRect?.set(leftRight, 0, leftRight, 0)
                1 ->
                    outRect?.set(leftRight, 0, leftRight, 0)
                2 ->
                    outRect?.set(leftRight, 0, leftRight, 0)
            }
            // Logs the row index, for example position 4 gives "shuju1".
            EasyLog.DEFAULT.e("shuju" + pos / 3)
            // Any non-negative pos hits one of these branches, so all cells get the same rect; for
            // example pos 4 → 4 % 3 = 1 → (6dp, 6dp, 6dp, 0).
            when (pos % 3) {
                0 ->
                    outRect?.set(leftRight, bannerMargin, leftRight, 0)
                1 ->
                    outRect?.set(leftRight, bannerMargin, leftRight, 0)
                2 ->
                    outRect?.set(leftRight, bannerMargin, leftRight, 0)
            }
        })


         //初始pop
        pop =
                XPopup.Builder(this)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(GuidancePopupView(this))

        var isSearch = false
        // Returning true consumes only the IME search action; other actions return false and keep
        // their default handling.
        et_key.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSearch = true
                keyword = et_key.text.toString().trim()
                // Resets to the first page before reloading with the trimmed keyword.
                page = 1
                SoftKeyboardUtil.hideInput(this)
                getData()
                true
            } else {
                false
            }
        }


        // Load-more increments page, and refresh resets it to 1; both then reload through getData.
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

        })

        tv_type_name.setOnClickListener {
            // pop is built earlier in initView, so this null check guards only against that
            // assignment not having run.
            if (pop != null)
                pop!!.show()
        }


    }

     public override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(GuidanceViewModel::class.java)
        getData()
        // Closes the category popup and the loading popup on error, so a failed request does not
        // leave the non-cancellable loader on screen.
        viewModel.error.observe(this, Observer {
            if (pop != null && pop!!.isShow)
                pop!!.dismiss()
            if (progressView != null && progressView!!.isShow)
                progressView!!.dismiss()
        })
        viewModel.guidanceList.observe(this, Observer {
                // Closes the loader 250 ms after data arrives.
                progressView?.delayDismiss(250)
                if (it.isNullOrEmpty())
                    EasyToast.DEFAULT.show("暂无该数据")
                // Replaces the whole list with the delivered data, including when it is empty or
                // null.
                mAdapter.setNewData(it as MutableList<GuidanceBean>?)
                mAdapter.loadMoreModule?.loadMoreComplete()
        })

        // Ends both the refresh and the load-more animations, whichever one started the request.
        viewModel.mQuestEnd.observe(this, Observer { _ ->
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
        })

        // On a KeyWorld event, stores its value in lxdm, shows its lxmc as the type label and
        // reloads; null events are ignored.
        addDispose(RxBus.toObservable(KeyWorld::class.java).subscribe {
            if(it!=null){
                lxdm = it.value
                tv_type_name.text = it.lxmc
                getData()
            }
        })


        // When the list scrolls near its end, the adapter calls the listener below on its own;
        // that listener also increments page.
        mAdapter.loadMoreModule?.isAutoLoadMore = true

        mAdapter.loadMoreModule?.setOnLoadMoreListener{
            page++;
            getData()
        }

        // The retry action on the empty view restarts from page 1.
        val mEmptyView = EmptyView(this) {
            page = 1
            getData()
        }
        mAdapter.setEmptyView(mEmptyView)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Disposing the composite ends the RxBus subscription, so late events can no longer touch
        // the destroyed views.
        dispose()
    }


    // Stores the untrimmed text as keyword; empty and non-empty text both trigger a reload.
    override fun afterTextChanged(s: Editable?) {
        EasyLog.DEFAULT.e("afterTextChanged")
        keyword = s.toString()
        if (s == null || s.isEmpty()) {
            getData()
        } else {
            getData()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        EasyLog.DEFAULT.e("beforeTextChanged")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        EasyLog.DEFAULT.e("onTextChanged")
    }

    // Built lazily on first use in initView. Implementing LoadMoreModule is what makes
    // loadMoreModule available in initData. Each cell shows the item's znlxmc in the rtv view.
    val mAdapter: BaseQuickAdapter<GuidanceBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<GuidanceBean, BaseViewHolder>(R.layout.item_diudance_one), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: GuidanceBean) {
                val view: RadiusTextView = holder.itemView.findViewById(R.id.rtv)
                view.text = item.znlxmc
            }

        }
    }


    // Shows the loader before every query; the observers in initData close it again.
    private fun getData() {
        progressView?.show()
        viewModel.queryGuidanceList1( )
    }


    // Ignores all events.
    override fun onEvent(topic: String?, msgCode: Int, resultCode: Int, data: Any?) {

    }


    override fun addDispose(disposable: Disposable) {
        // Has no effect while mCompositeDisposable is null; once it has been disposed, RxJava
        // disposes any newly added Disposable at once.
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable?.dispose()
    }



}
