/*
 * Provides a centered popup for picking a chemical from a searchable, paged list. initPopupContent
 * wires the close button, the list and the search field. When the IME search action fires, the
 * trimmed key is stored, page is reset to 1 and queryWHPof2List is called on the view model scoped
 * to the hosting FragmentActivity. Results come back through whpList to an observer registered
 * with observeForever. The attach and detach callbacks add and remove that observer. Tapping a row
 * posts a KeyWorld event on RxBus and dismisses the popup.
 */
package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.widget.radius.RadiusEditText
import com.vincent.abcl.library_core.widget.radius.RadiusRelativeLayout
import com.vincent.abcl.librarybase.event.KeyWorld
import com.vincent.abcl.librarybase.event.RxBus

class DangerousChemicalPopupView(context: Context) : CenterPopupView(context), TextWatcher {

    /**
     * The page of the most recent request. A value of 1 makes the next result rebuild the list
     * from scratch.
     */
    private var page = 1
    private var key = "";

    override fun getImplLayoutId(): Int {
        return R.layout.pop_dangerous_chemiacl
    }

    /**
     * Caps the popup at 80% of the screen, so a 2000 px tall screen gives at most 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    private lateinit var viewModel: DangerousChemiacalViewModel

    private lateinit var whpObserver: Observer<PageEntity<DangerousChemiacalBean>>

    /**
     * Built on first access, which happens in initPopupContent when it is attached to the
     * RecyclerView.
     */
    private val mAdapter: BaseQuickAdapter<DangerousChemiacalBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<DangerousChemiacalBean, BaseViewHolder>(R.layout.item_dangerous_chemical), LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: DangerousChemiacalBean) {
                // The delegate may be null, in which case the background stays as laid out.
                helper.getView<RadiusRelativeLayout>(R.id.root_view).delegate?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.default_bg_color)
                )
                helper.itemView.findViewById<TextView>(R.id.tv_whp_name).setText(item.dmz)
                // Only the name row is shown. Both other rows are set to GONE on every bind, so
                // recycled holders stay hidden too.
                helper.itemView.findViewById<TextView>(R.id.tv_whp_name_eng).setVisibility(View.GONE)
                helper.itemView.findViewById<TextView>(R.id.tv_whp_info).setVisibility(View.GONE)
            }

        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        initData()
        findViewById<ImageView>(R.id.iv_icon_close).setOnClickListener {
            dismiss()
        }


        val rv_list = findViewById<RecyclerView>(R.id.rv_list)
        rv_list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(rv_list.context)
        rv_list.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            var it = adapter.data.get(position) as DangerousChemiacalBean
            // Passes the item's lxdm, dmz and id. Picking the leading entry sends empty lxdm and
            // id strings.
            RxBus.post(KeyWorld(it.lxdm, it.dmz, it.id))
            dismiss()
        }
        var imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<RadiusEditText>(R.id.et_key_type).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is handled. It trims the typed key, loads page 1 of
                // the matches and hides the keyboard. Returning true consumes the action; other
                // actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    key = findViewById<RadiusEditText>(R.id.et_key_type).getText().toString().trim()
                    page = 1;
                    // The third filter argument is left empty for this search.
                    viewModel.queryWHPof2List(page, key, "")
                    imm.hideSoftInputFromWindow(findViewById<RadiusEditText>(R.id.et_key_type).getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        })

    }

    fun initData() {
        viewModel = ViewModelProviders.of(context as FragmentActivity).get(DangerousChemiacalViewModel::class.java)
        whpObserver = object : Observer<PageEntity<DangerousChemiacalBean>> {
            override fun onChanged(entity: PageEntity<DangerousChemiacalBean>) {
                // A first-page result, or one reporting zero pages, replaces the list. A synthetic
                // entry with empty fields and a fixed name is inserted at position 0 before the
                // records.
                if (page == 1 || entity.pages == 0) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    mAdapter.addData(0, DangerousChemiacalBean("", "全部", "", "", "", "", ""));
                }
                // The page's records follow.
                entity.data?.let { mAdapter.addData(it) }
                // For example, current 2, size 10 and total 25 gives 20 < 25, so more can load.
                // Current 3 gives 30 ≥ 25, which ends loading.
                if (entity.current * entity.size < entity.total) {
                    mAdapter.loadMoreModule?.loadMoreComplete()
                } else {
                    mAdapter.loadMoreModule?.loadMoreEnd()
                }
            }
        }
        // LiveData ignores adding the same observer again, so this call and the one in
        // onAttachedToWindow do not deliver results twice.
        viewModel.whpList.observeForever(whpObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isInitialized check covers an attach that happens before initData has created the
        // observer.
        if (::whpObserver.isInitialized) {
            viewModel.whpList.observeForever(whpObserver)
        }
    }

    override fun onDetachedFromWindow() {
        if (::whpObserver.isInitialized) {
            // Removed before super, because an observeForever observer would otherwise keep
            // receiving results and keep this view referenced by the view model.
            viewModel.whpList.removeObserver(whpObserver)
        }
        super.onDetachedFromWindow()
    }

    override fun afterTextChanged(s: Editable?) {
        // Stores the raw text without trimming, unlike the search action, and resets paging to the
        // first page.
        key = s.toString()
        page = 1
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
