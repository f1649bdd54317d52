/*
 * Shows a bottom sheet that lists guidance types and lets the user search them by keyword.
 * Searches go through an activity-scoped GuidanceViewModel, and its guidanceList LiveData refills
 * the adapter, with an "all" row put first. Tapping a row posts a KeyWorld event on RxBus with
 * that row's code, name and id, then closes the popup. The page and key fields hold the current
 * query, and getData sends them on each search.
 */
package com.cn.talrovo.chinafree.ui.tool.guidance

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.GuidanceBean
import com.vincent.abcl.library_core.widget.radius.RadiusEditText
import com.vincent.abcl.librarybase.event.KeyWorld
import com.vincent.abcl.librarybase.event.RxBus

class GuidancePopupView(context: Context) : BottomPopupView(context), TextWatcher {

    /**
     * Each row shows only the name; the English name and info views from the shared item layout
     * are hidden.
     */
    private val mAdapter: BaseQuickAdapter<GuidanceBean, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<GuidanceBean, BaseViewHolder>(R.layout.item_dangerous_chemical) {
            override fun convert(helper: BaseViewHolder, item: GuidanceBean) {
                helper.itemView.findViewById<TextView>(R.id.tv_whp_name).text = item.znlxmc

                helper.itemView.findViewById<TextView>(R.id.tv_whp_name_eng).visibility =
                    View.GONE
                helper.itemView.findViewById<TextView>(R.id.tv_whp_info).visibility = View.GONE
            }
        }
    }


    @SuppressLint("CheckResult")
    override fun initPopupContent() {
        super.initPopupContent()
        initData()
        findViewById<ImageView>(R.id.iv_icon_close).setOnClickListener {
            dismiss()
        }

        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // Position 0 is the prepended "all" row, so choosing it posts a KeyWorld with an empty
        // code and id.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item: GuidanceBean = adapter.data[position] as GuidanceBean
            RxBus.post(KeyWorld(item.znlxdm, item.znlxmc, item.id))
            dismiss()

        }


        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only the search action starts a query; returning false for other actions leaves the
        // default editor handling in place.
        findViewById<RadiusEditText>(R.id.et_key_type).run {
            setOnEditorActionListener { textView, i, keyEvent ->
                var flag = false

                // 3 is EditorInfo.IME_ACTION_SEARCH
                if (i == 3) {
                    key = this@GuidancePopupView.findViewById<RadiusEditText>(R.id.et_key_type).text.toString().trim()
                    // Resetting to page 1 makes a new keyword start from the first page of
                    // results.
                    page = 1
                    imm.hideSoftInputFromWindow(
                        this@GuidancePopupView.findViewById<RadiusEditText>(R.id.et_key_type).windowToken,
                        0
                    )
                    getData()
                    flag = true
                }

                flag
            }
        }

    }


    private lateinit var viewModel: GuidanceViewModel
    private var guidanceObserver: Observer<Any?>? = null

    fun initData() {
        // The context must be a FragmentActivity, or this cast throws; the ViewModel is scoped to
        // the activity, so it outlives the popup and is shared with the activity's other users of
        // it.
        val activity = context as FragmentActivity
        viewModel = ViewModelProviders.of(activity).get(GuidanceViewModel::class.java)
        getData()
        // observeForever has no lifecycle owner, so this observer is removed when the popup leaves
        // the window and added again when it returns.
        guidanceObserver = Observer<Any?> {
            // Each emission replaces the whole list. For example, a result of 3 items gives 4
            // rows, with "全部" at index 0.
            mAdapter.setNewData(it as MutableList<GuidanceBean>?)
            // Prepend the "all" entry
            mAdapter.addData(0, GuidanceBean("", "全部", "", ""))
            mAdapter.loadMoreModule?.loadMoreComplete()
        }
        guidanceObserver?.let { viewModel.guidanceList.observeForever(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // guidanceObserver stays null until initData has run, so an attach before that registers
        // nothing. LiveData ignores a second observeForever call with the same observer, so an
        // attach after initData adds no duplicate.
        guidanceObserver?.let { viewModel.guidanceList.observeForever(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        guidanceObserver?.let { viewModel.guidanceList.removeObserver(it) }
    }

    private var page = 1
    private var key = ""

    override fun getImplLayoutId(): Int {
        return R.layout.pop_dangerous_chemiacl
    }

    /**
     * Any text change starts a fresh query for the full text from page 1.
     */
    override fun afterTextChanged(s: Editable?) {
        key = s.toString()
        page = 1
        getData()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun getData() {
        // Only page and keyword change here; the other three arguments are always "", "1" and "".
        viewModel.queryGuidance2List(page, key, "", "1", "")
    }

    override fun getMaxHeight(): Int {
        // This caps the sheet at 85% of the screen height, for example 1700 px on a 2000 px
        // screen.
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }

}
