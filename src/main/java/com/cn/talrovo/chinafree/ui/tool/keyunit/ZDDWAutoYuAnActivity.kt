/*
 * Shows a paged, searchable list of ZDDWBean records loaded through ZDDWAutoYuAnViewModel, and
 * lets the user open, call, navigate to or add a record. The page number and search key are
 * activity fields. Refresh, load-more, search, clear and a successful add each set page and then
 * call getData, which asks the view model for that page. The zddwList observer either replaces the
 * adapter contents or appends to them, and the mQuestEnd observer stops the refresh indicators and
 * hides the loading popup. viewModel is assigned in initData, so every handler that touches it
 * relies on initData having run first.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.KnowledgeableSearchActivity
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.utils.StringUtils.getNoNullString
import com.cn.talrovo.chinafree.widget.AddZddwPopupView
import com.cn.talrovo.chinafree.widget.BottomIosPopupView
import com.cn.talrovo.chinafree.znzh.utils.SoftKeyboardUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_zddw_auto_yu_an_list.*
import kotlinx.android.synthetic.main.item_zddw.view.*

/** 重点单位列表 */
class ZDDWAutoYuAnActivity : CoreBaseActivity() {

    // Assigned only in initData; reading it earlier, for example from the add popup, throws
    // UninitializedPropertyAccessException.
    private lateinit var viewModel: ZDDWAutoYuAnViewModel
    // One-based page index. Refresh and a successful add reset it to 1, load-more increments it,
    // and the list observer reads it to choose between replacing and appending.
    internal var page = 1
    // Search text sent with every query. Only the keyboard search action and the clear icon change
    // it, so typing alone does not filter anything.
    private var key = ""
    // Built on first use. It is shown before the first load and before a save, and dismissed when
    // mQuestEnd emits.
    internal val mLoading: LoadingPopupView by lazy { XPopup.Builder(this).asLoading("正在请求中") }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_zddw_auto_yu_an_list
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // The toolbar title is blanked so that only the custom tv_title_dw text appears as the
        // heading.
        title_toolbar.title = ""
        tv_title_dw.text = "重点单位"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        iv_menu.visibility = View.VISIBLE
        iv_menu.setOnClickListener {
            KnowledgeableSearchActivity.start(this, 1)
        }

        // The add popup gets the view model and null. On confirm it shows the loading popup, saves
        // through savaDataItemInfo with "cf_mhdw", and its callback reloads from page 1.
        iv_add.setOnClickListener {
            XPopup.Builder(this).asCustom(
                AddZddwPopupView(this, viewModel, null) {
                    mLoading.show()
                    viewModel.savaDataItemInfo(it, "cf_mhdw") {
                        page = 1
                        getData()
                    }
                }
            ).show()
        }

        rrl_search.setOnClickListener {

        }

        // Clearing empties both the key and the field, then autoRefresh runs onRefresh, which
        // reloads page 1 without a filter.
        iv_clear.setOnClickListener {
            key = ""
            et_search.setText(key)
            srf_layout?.autoRefresh()
        }
        // The clear icon is shown only when the trimmed text is non-empty; for example, "  " hides
        // it.
        et_search.doAfterTextChanged {
            it?.run {
                iv_clear.visibility = if (toString().trim().isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        // Only the IME search action commits the untrimmed field text as key, refreshes from page
        // 1 and hides the keyboard.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = et_search.text.toString()
                srf_layout?.autoRefresh()
                SoftKeyboardUtil.hideInput(this)
                false
            } else {
                true
            }
        }

        rll_search_more.visibility = View.VISIBLE
        rll_search_more.setOnClickListener {
            KnowledgeableSearchActivity.start(this, 1)
        }

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        // Tapping a row opens KeyUnitActivity with that bean's id under the extra "id".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this,
                    KeyUnitActivity::class.java
                ).putExtra("id", mAdapter.getItem(position).id)
            )
        }
        // Load-more increments page before fetching. After pages 1 and 2, the next load-more
        // requests page 3. Refresh goes back to 1.
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

        })
    }


    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(ZDDWAutoYuAnViewModel::class.java)
        // The list is replaced when page is 1 or the response reports current 1; null or empty
        // data then clears the list. On later pages the data is appended, and null data leaves the
        // list unchanged. For example, page 3 with current 3 appends, while page 3 with current 1
        // replaces.
        viewModel.zddwList.observe(this, Observer {
            if (page == 1 || it.current == 1) {
                if (it.data.isNullOrEmpty()) {
                    mAdapter.setList(ArrayList())
                } else {
                    mAdapter.setList(it.data!!.toMutableList())
                }
            } else {
                it.data?.let { it1 -> mAdapter.addData(it1) }
            }
        })
        // When this emits, both the refresh and load-more indicators are finished, whichever was
        // running, and the loading popup is dismissed.
        viewModel.mQuestEnd.observe(this, Observer {
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
            mLoading?.dismiss()
        })
        // The first load requests page 1 with the empty key, behind the loading popup.
        mLoading.show()
        getData()
    }

    // Sends the current page and key. Results come back only through the zddwList and mQuestEnd
    // observers.
    internal fun getData() {
        viewModel.queryNextZddw(page, key)
    }

    // Created on first access, when initView attaches it to rv_list.
    private val mAdapter by lazy {
        object : BaseQuickAdapter<ZDDWBean, BaseViewHolder>(R.layout.item_zddw) {
            override fun convert(helper: BaseViewHolder, item: ZDDWBean) {
                helper.itemView.tv_dw_name.text = getNoNullString(item.dwmc)
                helper.itemView.tv_xz.text = getNoNullString(item.distance)
                helper.itemView.tv_distance.text = getNoNullString(item.distance)
                helper.setText(
                    R.id.tv_dw_address,
                    getNoNullString(item.dwdz, "")
                )
                // Rows are recycled, so each bind must set the address view to gone or visible
                // explicitly; otherwise a hidden state could carry over to another row.
                if (item.dwdz.isNullOrEmpty()) {
                    helper.setGone(R.id.tv_dw_address, true)
                } else {
                    helper.setVisible(R.id.tv_dw_address, true)
                }

                helper.itemView.tv_fzr.text = "负责人：${getNoNullString(item.aqzrr, "无")}"
                // 数据源
                val phoneNameList = ArrayList<String>()
                val phoneNumberList = ArrayList<String>()
                // Labels and raw numbers are kept in two parallel lists, so the position picked in
                // the bottom list indexes the matching number. Only non-empty numbers are added;
                // if only aqzrrdh is set, that number sits at index 0.
                item.dwdh?.let {
                    if (it.isNotEmpty()) {
                        phoneNameList.add("单位电话：${getNoNullString(item.dwdh)}")
                        phoneNumberList.add(getNoNullString(item.dwdh))
                    }
                }
                item.aqzrrdh?.let {
                    if (it.isNotEmpty()) {
                        phoneNameList.add("安全负责人：${getNoNullString(item.aqzrrdh)}")
                        phoneNumberList.add(getNoNullString(item.aqzrrdh))
                    }
                }
                // With no collected numbers a toast is shown; otherwise a bottom list lets the
                // user choose which number to call.
                helper.itemView.iv_call.setOnClickListener {
                    if (phoneNumberList.isEmpty()) {
                        EasyToast.DEFAULT.show("未获取到可拨打的电话号码")
                    } else {
                        XPopup.Builder(this@ZDDWAutoYuAnActivity)
                            .asBottomList(
                                "请选择拨打的电话",
                                phoneNameList.toTypedArray()
                            ) { position, text ->
                                PhoneUtils.callPhone(
                                    this@ZDDWAutoYuAnActivity,
                                    phoneNumberList[position]
                                )
                            }.show()
                    }
                }

                // Both coordinates must be non-null. gis_y is passed first and gis_x second to
                // Converter.toGCJ02Point, and a null result shows a failure toast instead of
                // navigating.
                helper.itemView.iv_nav.setOnClickListener {
                    if (item.gis_x != null && item.gis_y != null) {
                        //目的地坐标转换
                        val desLatLng = Converter.toGCJ02Point(
                            item.gis_y ?: 0.0,
                            item.gis_x ?: 0.0
                        )
                        //目的地坐标转换失败提示
                        if (desLatLng == null) {
                            EasyToast.DEFAULT.show("经纬度(" + item.gis_x.toString() + "," + item.gis_y.toString() + ")转换失败，无法导航")
                        } else {
                            // After confirmation, MapActivity receives the converted latitude and
                            // longitude, isHaveUpdate set to false, and the address or a fallback
                            // label under "sfdz".
                            XPopup.Builder(this@ZDDWAutoYuAnActivity)
                                .asConfirm(
                                    "温馨提示", "是否立即导航？",
                                    "否", "是",
                                    {
                                        val intent = Intent(
                                            this@ZDDWAutoYuAnActivity,
                                            MapActivity::class.java
                                        )
                                        intent.putExtra("isHaveUpdate", false)
                                        intent.putExtra(
                                            "latitude",
                                            desLatLng.latitude
                                        )
                                        intent.putExtra(
                                            "longitude",
                                            desLatLng.longitude
                                        )
                                        intent.putExtra(
                                            "sfdz",
                                            getNoNullString(item.dwdz, "目的地址")
                                        )
                                        startActivity(intent)
                                    },
                                    {},
                                    false
                                ).show()
                        }
                    } else {
                        EasyToast.DEFAULT.show("未获取到该单位经纬度，无法导航")
                    }
                }

                // The label shows yacount, or "0" when it is null. The view is enabled whenever
                // yacount is non-null, so a count of 0 still leaves it enabled.
                helper.itemView.tv_yasl.run {
                    text = "查看预案(${getNoNullString(item.yacount?.toString(), "0")})"
                    if (item.yacount != null) {
                        helper.setEnabled(com.cn.talrovo.chinafree.yyjc.R.id.tv_yasl, true)
                    } else {
                        helper.setEnabled(com.cn.talrovo.chinafree.yyjc.R.id.tv_yasl, false)
                    }
                }
            }

            private fun callPhone(phone: String) {
                XPopup.Builder(this@ZDDWAutoYuAnActivity).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .asCustom(
                        BottomIosPopupView(this@ZDDWAutoYuAnActivity).also {
                            it.setInfo(phone)
                            it.clickListener = {
                                PhoneUtils.callPhone(this@ZDDWAutoYuAnActivity, phone)
                            }
                        }
                    ).show()
            }
        }
    }

}
