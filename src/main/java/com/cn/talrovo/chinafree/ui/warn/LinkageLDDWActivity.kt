/*
 * Shows a searchable list of linked units for an id passed in the intent, with call and
 * map-navigation actions on each row. initView wires the toolbar, list, search box and buttons,
 * then runs the first search. doSearch clears the list and asks AssociatedZddwViewModel for
 * results keyed by yaid, the search text and zqid. initData observes the view model's two outputs:
 * one fills the adapter, the other finishes load-more, hides the loading popup and can close the
 * screen. The activity is its own TextWatcher, which shows or hides the clear button.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_associated_zddw.*

class LinkageLDDWActivity : CoreBaseActivity(), TextWatcher {
    companion object {
        /**
         * The extras are read back in initParam, where "mhdw_id" is stored in yaid rather than
         * mhdwid.
         */
        fun start(context: Context, mhdw_id: String, zqid: String) {
            context.startActivity(
                Intent(context, LinkageLDDWActivity::class.java)
                    .putExtra("mhdw_id", mhdw_id)
                    .putExtra("zqid", zqid)
            )
        }
    }

    private var yaid = ""
    private var zqid = ""
    private var mhdwid = ""
    private var mhdwmc = ""
    val viewModel: AssociatedZddwViewModel by viewModels()
    private var page = 1
    // Lazy, so one popup is built on first use and reused by every later show and dismiss.
    private val mLoading: LoadingPopupView by lazy { XPopup.Builder(this).asLoading("加载中") }

    override fun initParam() {
        super.initParam()
        // A missing extra becomes "", so the request always gets non-null strings.
        yaid = intent.getStringExtra("mhdw_id") ?: ""
        zqid = intent.getStringExtra("zqid") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_associated_zddw
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color),0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            // Leaving by the toolbar hands back the launching intent with result code 291, as the
            // close path in initData also does.
            setResult(291, intent)
            finish()
        }
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = mAdapter
        // loadMoreModule is non-null here because the adapter below implements LoadMoreModule.
        // Load-more passes false so no loading popup covers the list.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page += 1
            doSearch(false)
        }
        // Load-more does not fire while the first page leaves the list short of the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        rtv_submit.visibility = View.GONE
        tv_title.text = "联动单位"
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color),0)
        et_key.addTextChangedListener(this)
        et_key.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // IME_NULL covers the Enter key of a hardware keyboard; returning true consumes
                // the action so the default handling does not also run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    doSearch()
                    return true
                }
                return false
            }
        })
        ib_del.setOnClickListener {
            // Only clears the text; afterTextChanged then hides this button, and no new search
            // starts until the user asks.
            et_key.setText("")
        }
        tv_search.setOnClickListener {
            doSearch()
        }
        doSearch()
    }

    private fun doSearch(isShow: Boolean =true) {
        // The list is emptied and a new EmptyView set before each request, so the empty view shows
        // if no results arrive.
        mAdapter.setNewData(mutableListOf())
        val emptyView = EmptyView(this)
        mAdapter.setEmptyView(emptyView)
        val key = et_key.text.toString()
        if (isShow) mLoading.show()
        viewModel.getLDdwForYAList(yaid, key, "",zqid)
    }

    override fun initData() {
        super.initData()

        viewModel.mZddwListData.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // An empty or null list leaves the cleared adapter unchanged, so the empty view
                // stays in place.
                mAdapter.setNewData(list)
            }
            mLoading.dismiss()
        }
        viewModel.mRequestEnd.observe(this) {
            mAdapter.loadMoreModule?.loadMoreComplete()
            // A request-end pair whose second value is 2 closes the screen with result 291, the
            // same as the toolbar back button.
            if (it.second==2){
                setResult(291,intent)
                finish()
            }
            mLoading.dismiss()
        }
    }

    // Declared after initView but created when the activity is constructed, so it exists before
    // initView attaches it.
    private val mAdapter = object : BaseQuickAdapter<ZDDWBean, BaseViewHolder>(R.layout.item_associated_zddw), LoadMoreModule {
        private var currentView: SuperTextView? = null
        override fun convert(helper: BaseViewHolder, item: ZDDWBean) {
            helper.setVisible(R.id.iv_phone, true)
            helper.setVisible(com.talrovo.pnas.R.id.iv_nav, true)
            val stv_zddw_item = helper.getView<SuperTextView>(R.id.stv_zddw_item)
            stv_zddw_item.setLeftTopString(item.dwmc)
                .setLeftString(item.dwdz ?: "未知地址")
                .setLeftBottomString(item.dwdh ?: "未知电话")
                .setRightTopString(item.ldlx ?: "未知类型")
            // The phone icon is hidden when dwdh is empty, so the call handler is only reachable
            // with a number to dial.
            helper.setGone(R.id.iv_phone, StringUtils.isEmpty(item.dwdh))

            // The nav icon shows only when gis_x is non-null and its string form is non-empty; for
            // example null or "" hides it.
            if (item.gis_x != null) {
                val gisX = item.gis_x
                if (StringUtils.isEmpty(gisX.toString())) {
                    helper.setGone(com.talrovo.pnas.R.id.iv_nav, true)
                } else {
                    helper.setGone(com.talrovo.pnas.R.id.iv_nav, false)
                }
            } else {
                helper.setGone(com.talrovo.pnas.R.id.iv_nav, true)
            }


            /**
             * 打电话
             */
            helper.getView<ImageView>(R.id.iv_phone).setOnClickListener {
                // Dialing happens only after the user confirms in the popup.
                XPopup.Builder(context)
                    .asConfirm("温馨提示", "确认是否拨打联系电话？"
                    ) { PhoneUtils.callPhone(context, item.dwdh) }
                    .show()
            }
            /**
             * 地图导航
             */
            helper.getView<ImageView>(com.talrovo.pnas.R.id.iv_nav).setOnClickListener {
                EasyToast.DEFAULT.show("导航")
                val intent = Intent(context, MapActivity::class.java)
                // Coordinates are sent to MapActivity as strings under "gis_x" and "gis_y", with
                // the address under "addr".
                intent.putExtra("gis_x", item.gis_x!!.toString())
                intent.putExtra("gis_y", item.gis_y!!.toString())
                intent.putExtra("addr", item.dwdz)
                startActivity(intent)
            }

        }
    }

    override fun afterTextChanged(s: Editable?) {
        s?.toString()?.run {
            // Whitespace-only text counts as empty, so the clear button stays hidden for input
            // like "   ".
            if (trim().isEmpty()) {
                ib_del.visibility = View.GONE
            } else {
                ib_del.visibility = View.VISIBLE
            }
        }
    }

    // Left empty; only afterTextChanged is used, and typing alone never starts a search.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
