/*
 * Shows a contact directory screen. A two-page header pager picks a category, a horizontal
 * breadcrumb list shows the path taken, and one content list swaps its adapter to match the kind
 * of data the view model publishes. Every click and every search edit goes to mVM. Its observed
 * values titles, showData, isLq and showPage are turned into adapter and view updates in
 * observe(). Phone numbers are masked for display, while the call and message buttons pass the
 * unmasked contact to PhoneUtils.
 */
package com.cn.talrovo.chinafree.znzh.ui.txl

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.bean.ItemTxlTitle
import com.cn.talrovo.chinafree.znzh.databinding.ActivityTxlBinding
import com.cn.talrovo.chinafree.znzh.databinding.PageTxlHead1Binding
import com.cn.talrovo.chinafree.znzh.databinding.PageTxlHead2Binding
import com.cn.talrovo.chinafree.znzh.utils.PhoneUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.Txl

class TxlActivity : CoreBaseActivity() {
    /**
     * Looks up R.id.root on first use, so it must not be touched before the layout from
     * initContentView is in place, as initView does.
     */
    private val mVB by lazy { ActivityTxlBinding.bind(findViewById(R.id.root)) }
    /**
     * Shared by every adapter and header holder below; all navigation and filtering calls go
     * through it.
     */
    internal val mVM by viewModels<TxlVM>()

    /**
     * View type equals position, so position 0 inflates the first header page and position 1 the
     * second; the fixed count of 2 matches setPointNum(2) in initView.
     */
    private val mAdapter by lazy {
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemViewType(position: Int): Int {
                return position
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return if (viewType == 0) {
                    val itemView =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.page_txl_head_1, parent, false)
                    HeadPageVH1(itemView)
                } else {
                    val itemView =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.page_txl_head_2, parent, false)
                    HeadPageVH2(itemView)
                }
            }

            override fun getItemCount(): Int = 2

            /**
             * Nothing to bind: each header holder sets its labels, click listeners and showPage
             * observer once, in its init block.
             */
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            }

        }
    }

    /**
     * Rows for the TYPE_LDLQ page; a click passes the chosen dictionary entry to toNextLqLdType to
     * go one level deeper.
     */
    private val mLqLdTypeAdapter by lazy {
        object : BaseQuickAdapter<DictEntity, BaseViewHolder>(R.layout.item_txl_content_text) {
            override fun convert(holder: BaseViewHolder, item: DictEntity) {
                holder.setText(R.id.text, item.dict_value)
                holder.itemView.setOnClickListener {
                    mVM.toNextLqLdType(item)
                }
            }
        }
    }

    /**
     * Breadcrumb row built from mVM.titles; clicking a crumb calls backTo with that crumb.
     */
    private val mTitlesAdapter by lazy {
        object : BaseQuickAdapter<ItemTxlTitle, BaseViewHolder>(R.layout.item_txl_title) {
            override fun convert(holder: BaseViewHolder, item: ItemTxlTitle) {
                val jt = holder.getView<View>(R.id.jt)
                val bt = holder.getView<TextView>(R.id.bt)
                // The arrow separates crumbs, so it is hidden on the first one; with three crumbs,
                // positions 1 and 2 show arrows.
                jt.visibility = if (holder.adapterPosition == 0) View.GONE else View.VISIBLE
                bt.text = item.title
                bt.setOnClickListener {
                    mVM.backTo(item)
                }
            }
        }
    }

    /**
     * Rows for the TYPE_XFJG page, showing dept_name; a click drills down through toNextByJg.
     */
    private val mXfjgAdapter by lazy {
        object : BaseQuickAdapter<BaseJgxxBean, BaseViewHolder>(R.layout.item_txl_content_text) {
            override fun convert(holder: BaseViewHolder, item: BaseJgxxBean) {
                holder.setText(R.id.text, item.dept_name)
                holder.itemView.setOnClickListener {
                    mVM.toNextByJg(item)
                }
            }
        }
    }

    /**
     * Contact rows; both first_name and name receive the full name, and phone_num gets the masked
     * number.
     */
    private val mTxlAdapter by lazy {
        object : BaseQuickAdapter<Txl, BaseViewHolder>(R.layout.item_txl) {
            override fun convert(holder: BaseViewHolder, item: Txl) {
                holder.setText(R.id.first_name, item.name)
                holder.setText(R.id.name, item.name)
                holder.setText(R.id.phone_num, getHideDhhm(item.contact))

                holder.getView<View>(R.id.message).setOnClickListener {
                    // A null contact is turned into an empty string before it reaches PhoneUtils.
                    toSendMessage(item.contact ?: "")
                }

                holder.getView<View>(R.id.call).setOnClickListener {
                    toCall(item.contact ?: "")
                }
            }

        }
    }

    // Region entries come first (view type 0), followed by the contacts (view type 1)
    private val mXzqyAdapter by lazy {
        // A plain RecyclerView adapter with no setList, so the showData observer assigns both
        // lists directly and then calls notifyDataSetChanged itself.
        object : RecyclerView.Adapter<BaseViewHolder>() {
            var xzqyData: List<BaseDataBean>? = null
            var txlData: List<Txl>? = null

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val id = if (viewType == 0) {
                    R.layout.item_txl_content_text
                } else {
                    R.layout.item_txl
                }
                return BaseViewHolder(layoutInflater.inflate(id, parent, false))
            }

            override fun getItemCount(): Int {
                // A null list counts as zero rows.
                return (xzqyData?.size ?: 0) + (txlData?.size ?: 0)
            }

            override fun getItemViewType(position: Int): Int {
                // With 3 region entries and 5 contacts, positions 0 to 2 are type 0 and positions
                // 3 to 7 are type 1.
                return if (position < (xzqyData?.size ?: 0)) 0 else 1
            }

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                if (getItemViewType(position) == 0) {
                    // The non-null assertion relies on type 0 only being returned when position is
                    // below the region list size, which is zero when the list is null.
                    val item = xzqyData!![position]
                    holder.setText(R.id.text, item.dict_value)
                    holder.itemView.setOnClickListener {
                        mVM.toNextXzqy(item)
                    }
                } else {
                    // Contacts start after the regions: position 5 with 3 regions reads
                    // txlData[2].
                    val item = txlData!![position - (xzqyData?.size ?: 0)]
                    holder.setText(R.id.first_name, item.name)
                    holder.setText(R.id.name, item.name)
                    holder.setText(R.id.phone_num, getHideDhhm(item.contact))

                    holder.getView<View>(R.id.message).setOnClickListener {
                        toSendMessage(item.contact ?: "")
                    }

                    holder.getView<View>(R.id.call).setOnClickListener {
                        toCall(item.contact ?: "")
                    }
                }
            }

        }
    }

    /**
     * Supplies the layout that contains the R.id.root view mVB binds to.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_txl
    }

    // Masks the 4th to 7th characters of a phone number with "****"
    internal fun getHideDhhm(dhhm: String?): String {
        // Null, blank or strings shorter than 4 characters are returned unmasked; only null
        // becomes "-".
        if (dhhm.isNullOrBlank() || dhhm.length < 4) {
            return dhhm ?: "-"
        }
        // Keeps the first 3 characters and appends whatever follows index 7, so "13812345678"
        // becomes "138****5678" and "12345" becomes "123****".
        var show = "${dhhm.substring(0, 3)}****"
        if (dhhm.length > 7) {
            show += dhhm.substring(7, dhhm.length)
        }
        return show
    }

    internal fun toSendMessage(lxdh: String) {
        PhoneUtils.openSmsEditor(this, lxdh, null)
    }

    internal fun toCall(lxdh: String) {
        PhoneUtils.callPhone(this, lxdh)
    }

    override fun initView() {
        // Each edit sends the whole current text to mVM.filter, including the empty string when
        // the field is cleared.
        mVB.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mVM.filter(s?.toString())
            }

        })

        mVB.headPage.adapter = mAdapter
        // Keeps the page indicator dot in step with the visible header page.
        mVB.headPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mVB.points.setSelectedPosition(position)
            }
        })

        // The two dots match the two pages of mAdapter.
        mVB.points.apply {
            setSelectedColor(Color.BLACK)
            setPointNum(2)
            setNormalColor(0xffb3b3b3.toInt())
        }

        mVB.title.apply {
            tvTitle.text = "通讯录"
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }

        mVB.titles.apply {
            layoutManager = LinearLayoutManager(this@TxlActivity, RecyclerView.HORIZONTAL, false)
            adapter = mTitlesAdapter
        }

        // No adapter is set here; the showData observer assigns one according to the data type.
        mVB.contentList.apply {
            layoutManager = LinearLayoutManager(this@TxlActivity)
        }

        // Opens a bottom list with two options; choosing the first calls changeLdLqType(true) and
        // the second false, and the isLq observer then updates this button's label.
        mVB.ldlq.setOnClickListener {
            XPopup.Builder(this@TxlActivity)
                .asBottomList("",
                    arrayOf("联勤", "联动"),
                    object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            mVM.changeLdLqType(position == 0)
                        }
                    })
                .show()
        }

        // The starting category is requested before observe() attaches, so the first page depends
        // on those observers receiving the current value when they are registered.
        mVM.showPage(TxlVM.TYPE_XFJG)
        observe()
    }

    /**
     * The suppression covers the full refresh of mXzqyAdapter, which has no finer-grained change
     * information.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observe() {
        mVM.titles.observe(this, {
            mTitlesAdapter.setList(it)
            // Leaving a search crumb clears the search box; the setText call fires
            // afterTextChanged again, so mVM.filter is called with an empty string.
            if (it?.last()?.type != TxlVM.TYPE_TXL_SEARCH && !mVB.input.text.isNullOrBlank()) {
                mVB.input.setText("")
            }
        })

        mVM.showData.observe(this) {
            // A null value or null type empties the currently attached list when it is a
            // BaseQuickAdapter.
            if (it == null || it.type == null) {
                (mVB.contentList.adapter as? BaseQuickAdapter<*,*>)?.setList(null)
                return@observe
            }
            // The type chooses both the adapter and the payload field: data for the category and
            // organization lists, txl for the contact lists; an as? cast that fails gives a null
            // list.
            when (it.type) {
                TxlVM.TYPE_XFJG -> {
                    mVB.contentList.adapter = mXfjgAdapter
                    mXfjgAdapter.setList(it.data as? ArrayList<BaseJgxxBean>)
                }
                // The four region-based categories share the mixed adapter, which shows region
                // entries above the contacts.
                TxlVM.TYPE_SBY, TxlVM.TYPE_QQB, TxlVM.TYPE_WXXFZ, TxlVM.TYPE_XZZF -> {
                    mVB.contentList.adapter = mXzqyAdapter
                    mXzqyAdapter.xzqyData = it.data as? ArrayList<BaseDataBean>
                    mXzqyAdapter.txlData = it.txl
                    mXzqyAdapter.notifyDataSetChanged()
                }

                TxlVM.TYPE_LDLQ -> {
                    mVB.contentList.adapter = mLqLdTypeAdapter
                    mLqLdTypeAdapter.setList(it.data as? ArrayList<DictEntity>)
                }
                // All three contact-only types, including search results, reuse the same contact
                // adapter.
                TxlVM.TYPE_TXL, TxlVM.TYPE_LDLQ_TXL, TxlVM.TYPE_TXL_SEARCH -> {
                    mVB.contentList.adapter = mTxlAdapter
                    mTxlAdapter.setList(it.txl)
                }
                else -> {
                    (mVB.contentList.adapter as? BaseQuickAdapter<*,*>)?.setList(null)
                }
            }
        }

        // Null and false both show the second label.
        mVM.isLq.observe(this) {
            if (it == true) {
                mVB.ldlq.text = "联勤"
            } else {
                mVB.ldlq.text = "联动"
            }
        }

        // The type toggle is only shown on the TYPE_LDLQ page.
        mVM.showPage.observe(this) {
            mVB.ldlq.visibility = if (it == TxlVM.TYPE_LDLQ) View.VISIBLE else View.GONE
        }
    }

    /**
     * First header page: five category tiles, each calling showPage with its own type, and an
     * observer that colors the selected tile.
     */
    inner class HeadPageVH1(itemView: View) : BaseViewHolder(itemView) {
        init {
            val vb = PageTxlHead1Binding.bind(itemView)
            vb.xfjg.text.text = "消防机构"
            vb.xfjg.icon.setImageResource(R.mipmap.txl_head_xfjg)

            vb.sby.text.text = "速报员"
            vb.sby.icon.setImageResource(R.mipmap.txl_head_sby)

            vb.qqb.text.text = "轻骑兵"
            vb.qqb.icon.setImageResource(R.mipmap.txl_head_qqb)

            vb.wxxfz.text.text = "微型消防站"
            vb.wxxfz.icon.setImageResource(R.mipmap.txl_head_wxxfz)

            vb.xzzf.text.text = "乡镇政府"
            vb.xzzf.icon.setImageResource(R.mipmap.txl_head_xzf)

            vb.xfjg.root.setOnClickListener {
                mVM.showPage(TxlVM.TYPE_XFJG)
            }
            vb.sby.root.setOnClickListener {
                mVM.showPage(TxlVM.TYPE_SBY)
            }
            vb.qqb.root.setOnClickListener {
                mVM.showPage(TxlVM.TYPE_QQB)
            }
            vb.wxxfz.root.setOnClickListener {
                mVM.showPage(TxlVM.TYPE_WXXFZ)
            }
            vb.xzzf.root.setOnClickListener {
                mVM.showPage(TxlVM.TYPE_XZZF)
            }

            // The observer's owner is the activity rather than the holder, so it stays registered
            // for the activity's lifetime.
            mVM.showPage.observe(this@TxlActivity) {
                setTextColor(vb.xfjg.text, it == TxlVM.TYPE_XFJG)
                setTextColor(vb.sby.text, it == TxlVM.TYPE_SBY)
                setTextColor(vb.qqb.text, it == TxlVM.TYPE_QQB)
                setTextColor(vb.wxxfz.text, it == TxlVM.TYPE_WXXFZ)
                setTextColor(vb.xzzf.text, it == TxlVM.TYPE_XZZF)
            }
        }

        private fun setTextColor(tv: TextView, isSelected: Boolean) {
            // The first color marks the selected tile, the second is the normal text color.
            tv.setTextColor(if (isSelected) 0xFF5D97DF.toInt() else 0xFF333333.toInt())
        }
    }

    /**
     * Second header page with a single tile that opens the TYPE_LDLQ page and is colored the same
     * way when selected.
     */
    inner class HeadPageVH2(itemView: View) : BaseViewHolder(itemView) {
        init {
            val vb = PageTxlHead2Binding.bind(itemView)
            vb.ldlq.text.text = "联动联勤"
            vb.ldlq.icon.setImageResource(R.mipmap.txl_head_ldlq)

            vb.ldlq.root.setOnClickListener {
                mVM.showPage(TxlVM.TYPE_LDLQ)
            }

            // Like the first page, this observer is tied to the activity's lifecycle, not the
            // holder's.
            mVM.showPage.observe(this@TxlActivity) {
                setTextColor(vb.ldlq.text, it == TxlVM.TYPE_LDLQ)
            }
        }

        private fun setTextColor(tv: TextView, isSelected: Boolean) {
            tv.setTextColor(if (isSelected) 0xFF5D97DF.toInt() else 0xFF333333.toInt())
        }
    }
}
