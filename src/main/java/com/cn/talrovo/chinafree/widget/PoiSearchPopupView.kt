/*
 * Shows a centered dialog where the user types a keyword, runs an AMap POI search and picks one
 * result, which goes to the callback before the dialog closes. A search starts from the search
 * icon or the keyboard's search action, and both also hide the soft keyboard. doSearchQueryKey
 * builds a fresh query and PoiSearch, shows the loading view and starts an asynchronous search.
 * The listener then fills the adapter and title with the results or with an empty message, and
 * hides the loading view either way.
 */
package com.cn.talrovo.chinafree.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.aries.ui.view.radius.RadiusEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView

class PoiSearchPopupView(
    context: Context,
    private val callback: (poiItem: PoiItem) -> Unit
) : CenterPopupView(context) {

    private var poiSearch: PoiSearch? = null  //poi搜索
    private var query: PoiSearch.Query? = null // Poi查询条件类
    private var keyWord: String? = null

    override fun getImplLayoutId(): Int = R.layout._xpopup_poi_search

    /**
     * Each row shows the title and, below it, province, city, district name and title joined with
     * no separators.
     */
    val mAdapter by lazy {
        object : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi_search) {
            override fun convert(helper: BaseViewHolder, item: PoiItem) {
                helper.setText(R.id.tv_title, item.title)
                helper.setText(
                    R.id.tv_content,
                    "${item.provinceName}${item.cityName}${item.adName}${item.title}"
                )
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)
        recyclerView.setAdapter(mAdapter)
        // The item at the tapped position goes to the callback first, then the dialog closes.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            callback.invoke(adapter.data[position] as PoiItem)
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            doSearchQueryKey()
            hideInput(getContext())
        }

        findViewById<RadiusEditText>(R.id.ret_search).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    doSearchQueryKey()
                    hideInput(getContext())
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling still
            // follows the search.
            false
        }
        // 空视图
        mAdapter.setEmptyView(
            EmptyView(getContext())
        )
    }

    /**
     * On a 2000-pixel screen the dialog ranges from 700 to 1600 pixels high.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }
    /**
     * 根据输入的地址进行搜索
     */
    private fun doSearchQueryKey() {
        findViewById<LinearLayout>(R.id.ll_loading).visibility = View.VISIBLE
        keyWord = findViewById<RadiusEditText>(R.id.ret_search).text.toString().trim()
        query = PoiSearch.Query(keyWord, "", "")  // 第一个参数表示代表搜索关键字，第二个表示poi搜索类型，或者poi类型编码 ,第三个参数表示城市区号或者城市名
        // Only the first page of at most 20 results is requested; nothing here fetches later
        // pages.
        query!!.pageSize = 20
        query!!.pageNum = 0
        // A new PoiSearch and listener are created per search; replies from an earlier search
        // are ignored once a newer one has started.
        poiSearch = PoiSearch(getContext(), query)
        val search = poiSearch
        poiSearch!!.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
            }

            override fun onPoiSearched(result: PoiResult?, resultCode: Int) {
                if (search !== poiSearch) return
                // CODE_AMAP_SUCCESS (1000) is the success code checked here; any other code, a null
                // query or an empty list all fall through to the empty-result state below.
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result?.query != null) {
                        if (result.pois != null && result.pois.size > 0) {
                            mAdapter.setNewData(result.pois)
                            // Three results set the title to 当前有3个地址可选; the early return keeps the
                            // empty-state lines below from overwriting the list.
                            findViewById<TextView>(R.id.tv_title_info).text = "当前有${result.pois.size}个地址可选"
                            findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                            return
                        }
                    }
                }
                mAdapter.setNewData(arrayListOf())
                findViewById<TextView>(R.id.tv_title_info).text = "未查询到地址信息"
                findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
            }
        })
        poiSearch!!.searchPOIAsyn()
    }
    /**
     * Hides the soft keyboard through the activity window's decor view token; if the decor view
     * doesn't exist yet, nothing happens.
     */
    fun hideInput(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = (context as Activity).window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
