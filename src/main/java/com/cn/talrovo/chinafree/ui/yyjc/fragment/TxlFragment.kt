/*
 * Shows a contact directory whose content is driven entirely by TxlVM. A two-page header pager
 * picks a category through mVM.showPage. The view model then publishes a breadcrumb (titles), the
 * data to list (showData) and the linkage type (isLq), and observe() reacts by swapping the
 * content list's adapter according to showData's type code. Typing in the search box calls
 * mVM.filter, breadcrumb taps call backTo, and list taps call the toNext* methods, so all
 * navigation goes back through the view model. The binding mVB exists only between onViewCreated
 * and onDestroyView.
 */
package com.cn.talrovo.chinafree.ui.yyjc.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentYyjcTxlBinding
import com.cn.talrovo.chinafree.znzh.bean.ItemTxlTitle
import com.cn.talrovo.chinafree.znzh.databinding.PageTxlHead1Binding
import com.cn.talrovo.chinafree.znzh.databinding.PageTxlHead2Binding
import com.cn.talrovo.chinafree.znzh.ui.txl.TxlVM
import com.cn.talrovo.chinafree.znzh.utils.PhoneUtils
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.Txl

class TxlFragment :CoreBaseFragment(){
    val mVM: TxlVM by viewModels()
    /**
     * Nullable because it is cleared in onDestroyView; the observers dereference it with !!, which
     * relies on viewLifecycleOwner no longer delivering events once the view is gone.
     */
    private var mVB : FragmentYyjcTxlBinding?=null


    private val mAdapter by lazy {
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            /**
             * Using the position as the view type means page 0 always gets head_1/HeadPageVH1 and
             * page 1 gets head_2/HeadPageVH2; the count of 2 matches points.setPointNum(2).
             */
            override fun getItemViewType(position: Int): Int {
                return position
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view : View = if (viewType == 0) {
                    LayoutInflater.from(parent.context).inflate(R.layout.page_txl_head_1,parent,false)
                } else {
                    LayoutInflater.from(parent.context).inflate(R.layout.page_txl_head_2,parent,false)
                }
                return if (viewType == 0){
                    HeadPageVH1(view)
                } else {
                    HeadPageVH2(view)
                }
            }

            override fun getItemCount(): Int {
                return 2
            }

            /**
             * Left empty because both header holders set up their tiles, click handlers and
             * showPage observers once, in their init blocks.
             */
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            }
        }
    }

    private val mTitlesAdapter by lazy {
        object :BaseQuickAdapter<ItemTxlTitle,BaseViewHolder>(R.layout.item_txl_title){
            override fun convert(holder: BaseViewHolder, item: ItemTxlTitle) {
                val jt = holder.getView<View>(R.id.jt)
                val bt = holder.getView<TextView>(R.id.bt)
                // Hides the separator arrow on the first breadcrumb entry only, so entries read "A
                // > B > C".
                jt.isVisible = holder.adapterPosition != 0
                bt.text = item.title
                // Tapping any breadcrumb entry asks the view model to navigate back to that level.
                bt.setOnClickListener { mVM.backTo(item) }
            }
        }
    }

    private val mXfjgAdapter by lazy {
        object :BaseQuickAdapter<BaseJgxxBean,BaseViewHolder>(R.layout.item_txl_content_text){
            override fun convert(holder: BaseViewHolder, item: BaseJgxxBean) {
                holder.setText(R.id.text,item.dept_name)
                holder.itemView.setOnClickListener { mVM.toNextByJg(item) }
            }
        }
    }

    private val mTxlAdapter by lazy {
        object :BaseQuickAdapter<Txl,BaseViewHolder>(R.layout.item_txl) {
            override fun convert(holder: BaseViewHolder, item: Txl) {
                holder.setText(R.id.first_name, item.name)
                holder.setText(R.id.name, item.name)
                // Shows the masked number, while the message and call buttons below use the full
                // contact.
                holder.setText(R.id.phone_num, getHideDhhm(item.contact))
                holder.getView<View>(R.id.message).setOnClickListener {
                    // A null contact becomes an empty string, so PhoneUtils is never handed null.
                    toSendMessage(item.contact ?: "")
                }
                holder.getView<View>(R.id.call).setOnClickListener {
                    toCall(item.contact?:"")
                }
            }

        }
    }

    private val mXzqyAdapter by lazy {
        object :RecyclerView.Adapter<BaseViewHolder>(){
            /**
             * Regions come first and contacts follow in one list; view type 0 is a region row and
             * 1 is a contact row.
             */
            var xzqyData :List<BaseDataBean>? = null
            var txlData :List<Txl>? = null

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val res = if (viewType == 0) R.layout.item_txl_content_text  else R.layout.item_txl
                val view = layoutInflater.inflate(res,parent,false)
                return BaseViewHolder(view)
            }

            override fun getItemCount(): Int {
                // For example, 3 regions plus 2 contacts gives 5 rows, and a null list counts as
                // 0.
                return (xzqyData?.size?:0) + (txlData?.size?:0)
            }

            override fun getItemViewType(position: Int): Int {
                // With 3 regions, positions 0–2 are regions and position 3 is a contact, which
                // maps to txlData index 3 − 3 = 0 in onBindViewHolder.
                return  if (position >= (xzqyData?.size?:0)) 1 else 0
            }

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                if (getItemViewType(position) == 0){
                    // The !! cannot fail here, because type 0 only occurs when position < xzqyData
                    // size, and that size is 0 when the list is null.
                    val item = xzqyData!![position]
                    holder.setText(R.id.text,item.dict_value)
                    holder.itemView.setOnClickListener { mVM.toNextXzqy(item) }
                } else {
                    val item = txlData!![position - (xzqyData?.size?:0)]
                    holder.setText(R.id.first_name, item.name)
                    holder.setText(R.id.name, item.name)
                    holder.setText(R.id.phone_num, getHideDhhm(item.contact))
                    holder.getView<View>(R.id.message).setOnClickListener {
                        toSendMessage(item.contact ?: "")
                    }
                    holder.getView<View>(R.id.call).setOnClickListener {
                        toCall(item.contact?:"")
                    }
                }
            }
        }
    }

    private val mLqLdTypeAdapter by lazy {
        object :BaseQuickAdapter<DictEntity,BaseViewHolder>(R.layout.item_txl_content_text){
            override fun convert(holder: BaseViewHolder, item: DictEntity) {
                holder.setText(R.id.text,item.dict_value)
                holder.itemView.setOnClickListener { mVM.toNextLqLdType(item) }
            }
        }
    }

    /**
     * Masks digits 4–7 of a number: "13812345678" becomes "138" + "****" + "5678". "12345" becomes
     * "123****" because nothing past index 7 exists. Null returns "-", while blank or
     * shorter-than-4 input is returned unchanged.
     */
    fun getHideDhhm(dhhm: String?):String {
        if (dhhm == null || dhhm.isBlank()|| dhhm.length < 4) return dhhm ?: "-"
        var result = dhhm.substring(0, 3) + "****"
        if (dhhm.length > 7) {
            val substring = dhhm.substring(7, dhhm.length)
            result += substring
        }
        return result
    }

    /**
     * Uses requireContext, so this only works while the fragment is attached.
     */
    fun toSendMessage(lxdh: String) {
        PhoneUtils.openSmsEditor(requireContext(),lxdh,null)
    }

    fun toCall(lxdh: String) {
        PhoneUtils.callPhone(requireContext(),lxdh)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_yyjc_txl
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds before calling super so that mVB is already set when initView reads it.
        mVB = FragmentYyjcTxlBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep views after they are destroyed.
        mVB = null
    }

    override fun initView() {
        mVB?.let {
            it.input.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit, including programmatic setText calls, triggers a filter pass; a
                    // null Editable passes null.
                    mVM.filter(s?.toString())
                }
            })

            //page
            it.headPage.setAdapter(mAdapter)
            // Keeps the dot indicator in step with the visible header page.
            it.headPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    it.points.setSelectedPosition(position)
                }
            })
            it.points.setSelectedColor(Color.BLACK)
            it.points.setPointNum(2)
            it.points.setNormalColor(0xFFB3B3B3.toInt())

            //titles
            it.titles.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
            it.titles.adapter = mTitlesAdapter

            //contentList
            it.contentList.layoutManager = LinearLayoutManager(requireContext())

            //联动联勤
            it.ldlq.setOnClickListener {
                // Choice 0 ("联勤") passes true, and any other choice passes false.
                XPopup.Builder(requireContext()).asBottomList("", arrayOf("联勤", "联动"))
                { position, text ->  mVM.changeLdLqType(position == 0) }.show()
            }

            // Opens on page "1", the second tile of the first header page.
            mVM.showPage("1")
        }

        // Runs even if mVB is null; the observers then dereference mVB with !!.
        observe()
    }

    private fun clearContentList() {
        val adapter = mVB!!.contentList.adapter
        // Needs an identity check because mXzqyAdapter is a plain RecyclerView.Adapter rather than
        // a BaseQuickAdapter, so its two lists must be cleared by hand.
        if (adapter === mXzqyAdapter) {
            mXzqyAdapter.xzqyData = null
            mXzqyAdapter.txlData = null
            mXzqyAdapter.notifyDataSetChanged()
        } else {
            (adapter as? BaseQuickAdapter<*,*>)?.setList(null)
        }
    }

    private fun observe() {
        mVM.titles.observe(viewLifecycleOwner){
            mTitlesAdapter.setList(it)
            val last = it?.last()
            // The search text is kept only when the deepest breadcrumb has type "8". The blank
            // check avoids a needless setText, which would fire afterTextChanged and filter again.
            if (last?.type != "8") {
                if (mVB!!.input.text?.isBlank() == false) {
                    mVB!!.input.setText("")
                }
            }
        }

        mVM.showData.observe(viewLifecycleOwner){
            val type = it?.type

            if (it!=null && type!=null){
                // Type codes pick the adapter. "0" lists institutions, "1"–"4" list regions plus
                // contacts, "5" lists dictionary types, and "6"–"8" list contacts only. Anything
                // else, including null, clears the list. The adapter is attached before its data
                // is set.
                when (type) {
                    "0" -> {
                        mVB!!.contentList.adapter = mXfjgAdapter
                        // If data is not an ArrayList of the expected element type, the safe cast
                        // yields null and setList(null) shows an empty list.
                        mXfjgAdapter.setList(it.data as? ArrayList<BaseJgxxBean>)
                    }
                    "1","2","3","4" -> {
                        mVB!!.contentList.adapter = mXzqyAdapter
                        mXzqyAdapter.xzqyData = it.data as? ArrayList<BaseDataBean>
                        mXzqyAdapter.txlData = it.txl
                        mXzqyAdapter.notifyDataSetChanged()
                    }
                    "5" -> {
                        mVB!!.contentList.adapter = mLqLdTypeAdapter
                        mLqLdTypeAdapter.setList(it.data as? ArrayList<DictEntity>)
                    }
                    "6","7","8" -> {
                        mVB!!.contentList.adapter = mTxlAdapter
                        mTxlAdapter.setList(it.txl)
                    }
                    else -> {
                        clearContentList()
                    }
                }
            } else {
                clearContentList()
            }
        }

        //联勤/联动 按钮上显示当前类型
        mVM.isLq.observe(viewLifecycleOwner){
            // A null value counts as not 联勤, so the button shows "联动".
            if (it ==true){
                mVB!!.ldlq.text = "联勤"
            } else {
                mVB!!.ldlq.text = "联动"
            }
        }

        mVM.showPage.observe(viewLifecycleOwner){
            // The linkage-type button is shown only on page "5", the one opened from the second
            // header page.
            mVB!!.ldlq.isVisible = it == "5"
        }
    }

    /**
     * Builds the five tiles of header page 1, which map to page codes "0" through "4". Its
     * observer is tied to the fragment's viewLifecycleOwner, so it recolors the tiles for as long
     * as the fragment view lives.
     */
    inner class HeadPageVH1(itemView:View): BaseViewHolder(itemView) {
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

            vb.xfjg.root.setOnClickListener { mVM.showPage("0") }
            vb.sby.root.setOnClickListener { mVM.showPage("1") }
            vb.qqb.root.setOnClickListener { mVM.showPage("2") }
            vb.wxxfz.root.setOnClickListener { mVM.showPage("3") }
            vb.xzzf.root.setOnClickListener { mVM.showPage("4") }

            mVM.showPage.observe(viewLifecycleOwner){
                setTextColor(vb.xfjg.text , it == "0")
                setTextColor(vb.sby.text , it == "1")
                setTextColor(vb.qqb.text , it == "2")
                setTextColor(vb.wxxfz.text , it == "3")
                setTextColor(vb.xzzf.text , it == "4")
            }
        }

        private fun setTextColor(tv:TextView,isSelected :Boolean) {
            // Selected tiles use the highlight color and all others use the default text color.
            tv.setTextColor(if (isSelected) 0xFF5D97DF.toInt() else 0xFF333333.toInt())
        }
    }

    /**
     * Header page 2 holds one tile, which opens page "5" and is highlighted while that page is
     * showing.
     */
    inner class HeadPageVH2(itemView : View):BaseViewHolder(itemView){
        init {
            val vb = PageTxlHead2Binding.bind(itemView)
            vb.ldlq.text.text = "联动联勤"
            vb.ldlq.icon.setImageResource(R.mipmap.txl_head_ldlq)

            vb.ldlq.root.setOnClickListener{
                mVM.showPage("5")
            }

            mVM.showPage.observe(viewLifecycleOwner){
                setTextColor(vb.ldlq.text , it == "5")
            }
        }

        private fun setTextColor(tv:TextView,isSelected :Boolean) {
            tv.setTextColor(if (isSelected) 0xFF5D97DF.toInt() else 0xFF333333.toInt())
        }
    }
}
