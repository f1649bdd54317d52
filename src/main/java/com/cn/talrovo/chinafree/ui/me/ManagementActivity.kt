/*
 * Shows a paged, searchable list of one of three record kinds (vehicles, equipment or personnel),
 * chosen by the "type" intent extra. initView wires the search box, clear button, pull-to-refresh
 * and one multi-type adapter whose three inner providers draw view types 0, 1 and 2. initData
 * registers LiveData observers on the ViewModel, starts the reference queries and calls getData
 * for the first page. Every reload sets pageIndex to 1 before getData, so the list observer
 * replaces rows on page 1 and appends them on later pages. Dictionary entries, departments and a
 * tree of equipment types are kept in public fields.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusRelativeLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxRootNode
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxSecondNode
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.BaseQczblxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.MedicamentBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.entity.arrayStr
import com.vincent.abcl.library_core.entity.drugZt
import com.vincent.abcl.library_core.entity.personZt
import com.vincent.abcl.library_core.entity.personZtStr
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_managment.*

class ManagementActivity : CoreBaseActivity() {

    /**
     * 装备资源管理
     * 装备车辆信息/装备器械信息/任务人员信息(包含是否出勤状态信息)等
     */
    private lateinit var mAdapter: BaseProviderMultiAdapter<ProviderMultiEntity>

    // Obtained through the viewModels() delegate, so it is scoped to this activity and survives
    // configuration changes; all queries and result streams go through it.
    val viewModel: ManagementViewModel by viewModels()

    // Set once from the intent in initParam. It picks the title, the query in getData and the
    // table name in delItemData; a value outside 0..2 leaves the title unset and makes getData
    // send nothing.
    var type = 0   //0 车辆信息 1 装备信息 2 人员信息

    // Created on first access. initView shows it, and the mRequestEnd observer dismisses it after
    // each request.
    val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }

    // Filled by the "XB" dictionary callback, skipping entries whose parent_key is "0"; it is
    // cleared first, so a later callback replaces the contents.
    val xbDataList: ArrayList<DictEntity> = arrayListOf()


    // Receives only departments whose jgxzdm starts with "15", in the order the bmList emission
    // delivers them.
    val bmDataList: ArrayList<BaseJgxxBean> = arrayListOf()
    val gwDataList: ArrayList<DictEntity> = arrayListOf()
    val zwDataList: ArrayList<DictEntity> = arrayListOf()

    // Replaced by each non-empty qczblxList emission; the observer casts the emitted list, so it
    // must really be an ArrayList.
    var qcznlxList: ArrayList<BaseQczblxBean> = arrayListOf()
    // Holds only the top-level nodes (parent_id "0") that getMultDataQczblx builds from the
    // equipment-type list.
    val dataList_qczblx: ArrayList<ZbqclxRootNode> = arrayListOf()

    val carZtStr: Array<String> = Constant.carDailyStateTextList.toTypedArray()
    val carZt: Array<String> = Constant.carDailyStateCodeList.toTypedArray()

    // One-based page number. Load-more increments it, and search, clear, refresh, save and
    // activity results reset it to 1.
    var pageIndex = 1
    // Sent as the page size and also used as the cut-off: a page with fewer than 10 rows turns
    // load-more off.
    private val pageSize = 10

    // Keyword from the search box, taken untrimmed when the IME search action fires and reset to
    // "" by the clear button.
    var searchKeyword = ""

    // Department filter passed to every query; the clear button resets it to "".
    var searchDeptId = ""

    // Not passed to the queries; the clear button resets it together with the other filters.
    var searchDeptName = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_managment
    }

    override fun initParam() {
        super.initParam()
        // Falls back to 0 (vehicles) when the extra is absent.
        type = intent.getIntExtra("type", 0)
    }

    override fun initView() {
        //初始化
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        // The toolbar title is blanked because tvTitle shows the heading.
        title_toolbar.title = ""
        //标题
        setSupportActionBar(title_toolbar)
        //设置返回按钮
        title_toolbar.setNavigationOnClickListener { finish() }

        iv_add.setOnClickListener(ManagementAddClickListener(this))
        rll_search_more.visibility = View.VISIBLE
        rrl_search.setOnClickListener(ManagementSearchClickListener(this))
        // Clearing resets all filters, so the reload starts from page 1 without a department or
        // keyword. setText("") also fires the text watcher, which hides this button.
        iv_clear.setOnClickListener {
            searchDeptId = ""
            searchDeptName = ""
            searchKeyword = ""
            et_search.setText(searchKeyword)
            rll_tips.visibility = View.GONE
            swipeLayout?.isRefreshing = true
            pageIndex = 1
            getData()
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Whitespace-only text counts as empty, so the clear button shows only when there is
            // real text.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    iv_clear.visibility = if (it.toString().trim().isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
        et_search.addTextChangedListener(textWatcher)
        // For the search action the listener returns false, so default IME handling still runs
        // after the reload starts. Every other action returns true and is consumed.
        et_search.setOnEditorActionListener { textView, actionId, keyEvent ->
            //判断是否是搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchWord = et_search.text
                searchKeyword = searchWord.toString()
                swipeLayout?.isRefreshing = true
                pageIndex = 1
                getData()
                //隐藏软键盘
                SoftKeyboardUtil.hideInput(this)
                false
            } else {
                true
            }
        }
        // Clicking the tips bar runs the clear button's handler as well, which drops every filter
        // and reloads page 1.
        rll_tips.setOnClickListener {
            rll_tips.visibility = View.GONE
            iv_clear?.performClick()
        }

        when (type) {
            0 -> {
                tvTitle.text = "车辆信息"
            }
            1 -> {
                tvTitle.text = "装备信息"

            }
            2 -> {
                tvTitle.text = "人员信息"
            }
        }
        rvList.layoutManager = LinearLayoutManager(this)


        // getItemType returns the entity's own getType, which must equal a provider's itemViewType
        // (0, 1 or 2). Otherwise no provider matches the row.
        class ProviderMultiAdapter :
            BaseProviderMultiAdapter<ProviderMultiEntity>(), LoadMoreModule {
            override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int {
                return data[position].getType()
            }
        }

        mAdapter = ProviderMultiAdapter()
        mAdapter.addItemProvider(CarItemProvider())
        mAdapter.addItemProvider(MedicamentProvider())
        mAdapter.addItemProvider(PersonnelProvider())

        // Load-more is not triggered automatically when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        // Advances to the next page before fetching. Because pageIndex is now above 1, the list
        // observer appends the rows instead of replacing them.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            pageIndex += 1
            getData()
        }

        mAdapter.setEmptyView(EmptyView(this))
        rvList.adapter = mAdapter

        // The first request is sent later from initData, and its mRequestEnd emission dismisses
        // this popup.
        mLoading.show()

        swipeLayout.setOnRefreshListener {
            pageIndex = 1
            getData()
        }
    }

    // Only sends the request for the current type, page and filters; results arrive later through
    // the ViewModel's LiveData. The mEquipmentVehicleList observer is the list observer in this
    // activity for all three types.
    fun getData() {
        when (type) {
            0 -> {
                viewModel.queryEquipmentVehicle(pageIndex, pageSize, searchDeptId, searchKeyword)
            }
            1 -> {
                viewModel.queryMedicament(pageIndex, pageSize, searchDeptId, searchKeyword)
            }
            2 -> {
                viewModel.queryPersonnel(pageIndex, pageSize, searchDeptId, searchKeyword)
            }
        }

    }


    override fun initData() {
        super.initData()

        //部门列表，只保留机构性质代码以15开头的
        viewModel.bmList.observe(this) {
            it?.forEach { bm ->
                if (bm.jgxzdm.startsWith("15")) {
                    bmDataList.add(bm)
                }
            }
        }
        //器材装备类型
        viewModel.qczblxList.observe(this) {
            // An empty emission leaves both qcznlxList and the tree unchanged.
            if (it.isNotEmpty()) {
                qcznlxList = it as ArrayList<BaseQczblxBean>
                // Starts the tree at depth 0. Top-level nodes are appended to dataList_qczblx,
                // which is not cleared here.
                getMultDataQczblx(it, dataList_qczblx, 0)
            }
        }
        //列表数据
        viewModel.mEquipmentVehicleList.observe(this) {
            // Example: page 1 with 10 rows replaces the list and keeps load-more on. A later page
            // 2 with 4 rows is appended, and load-more is turned off because 4 < pageSize.
            if (it.isNotEmpty()) {
                val adapter = rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
                if (pageIndex == 1) adapter.setList(arrayListOf())
                adapter.addData(it.toMutableList())
                mAdapter.loadMoreModule?.isEnableLoadMore = it.size >= pageSize
                mAdapter.loadMoreModule?.loadMoreComplete()
            } else {
                // For an empty result, a later page shows the "no more" footer, and page 1 clears
                // the list so the EmptyView appears.
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                if (pageIndex > 1) {
                    mAdapter.loadMoreModule?.loadMoreEnd()
                } else {
                    mAdapter.setList(arrayListOf())
                }
            }
        }

        // Fires when any request ends, success or not, so the loading popup and the refresh
        // spinner are always reset here.
        viewModel.mRequestEnd.observe(this) {
            //请求结束，second 为 -1 时置为无法加载更多
            if (it.second == -1) {
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                mAdapter.loadMoreModule?.loadMoreEnd()
            }
            mLoading.dismiss()
            swipeLayout.isRefreshing = false
        }
        //刷新item
        viewModel.mUpdateSuccess.observe(this) {
            // Swaps one row: it.second is the adapter position and it.first the new entity
            // inserted at that same position. The local name hides the field, but both refer to
            // the same adapter.
            val mAdapter = rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
            mAdapter.remove(it.second)
            mAdapter.addData(it.second, it.first)
        }
        //删除item
        viewModel.deltSuccess.observe(this) {
            // The emitted value is the adapter position that delItemData passed to the delete
            // request.
            val mAdapter = rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
            mAdapter.remove(it)
        }

        //新增数据返回
        viewModel.addSaveSuccess.observe(this) {
            // Only a result of 0 triggers a reload. It resets pageIndex, so a reload after paging
            // fetches the first page again.
            if (null != it && it == 0) {
                pageIndex = 1
                getData()
                swipeLayout.isRefreshing = true
            }
        }

        // These requests are sent after every observer above is registered, so the first emissions
        // are not missed.
        viewModel.queryQczbLxList()
        //加载当前机构信息
        viewModel.queryJgListXx()
        //加载当前机构部门
        viewModel.queryListBmxx()

        //数据字典
        viewModel.getDict("XB") {
            if (it != null) {
                xbDataList.clear()
                // Entries whose parent_key is "0" are skipped; the if-expression's null result is
                // discarded.
                it.forEach { bean -> if (bean.parent_key == "0") null else xbDataList.add(bean) }
            }

        }
        //岗位
        viewModel.getDict("GW") {
            if (it != null) {
                gwDataList.clear()
                it.forEach { bean -> if (bean.parent_key == "0") null else gwDataList.add(bean) }
            }

        }

        //职位
        viewModel.getDict("ZW") {
            if (it != null) {
                zwDataList.clear()
                it.forEach { bean -> if (bean.parent_key == "0") null else zwDataList.add(bean) }
            }

        }

        // First load: page 1 with an empty department and keyword.
        getData()
    }


    // Draws view type 0 rows, which the cast in convert requires to be EquipmentVehicleBean.
    inner class CarItemProvider : BaseItemProvider<ProviderMultiEntity>() {

        override val itemViewType = 0
        override val layoutId = R.layout.item_carinfo_layout
        val activity get() = this@ManagementActivity

        override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {

            val item = data as EquipmentVehicleBean

            val sbStr = StringBuilder()
            // 车辆信息
            val mc = StringUtils.getNoNullString(item.clmc ?: item.cljc ?: "")
            if (!mc.isNullOrEmpty()) {
                sbStr.append(mc)
            }

            // -------- 空格 车牌号
            if (!item.cphm.isNullOrEmpty()) {
                sbStr.append("-").append(item.cphm)
            }
            helper.setText(R.id.tvNumber, sbStr.toString())

            // 车辆租赁状态
            val rlClzzzt = helper.getView<RelativeLayout>(R.id.rlClzzzt)
            // The rental-status badge is shown only when clzzztmc has text; its background comes
            // from the status code clzzzt.
            if (item.clzzztmc.isNullOrEmpty()) {
                rlClzzzt.visibility = View.GONE
            } else {
                rlClzzzt.visibility = View.VISIBLE
                helper.setText(
                    R.id.tvClzzzt, StringUtils.getNoNullString(
                        item.clzzztmc ?: Constant.getCarStateTextByCode(item.clzzzt ?: ""), "未知"
                    )
                )
                //设置背景
                rlClzzzt.setBackgroundResource(Constant.getCarStateBgByCode(item.clzzzt))
            }

            // sfzzc 1 gives "主战车"; any other value, including null, gives "非主战车".
            helper.setText(R.id.tvMainCar, "${if (item.sfzzc == 1) "" else "非"}主战车")

            //第几出动顺序
            helper.setGone(R.id.tvOutOrder, false)
            helper.setText(
                R.id.tvOutOrder,
                "第${StringUtils.getNoNullString(item.clczsx.toString(), "")}出动顺序"
            )
            //车辆状态文字和渲染
            val tvClzt = helper.getView<RadiusTextView>(R.id.tvClzt)
            if (item.clztmc.isNullOrEmpty()) {
                tvClzt.visibility = View.GONE
            } else {
                tvClzt.visibility = View.VISIBLE
                //1 执勤可用
                tvClzt.isEnabled = item.clztdm == "1"
                tvClzt.text = StringUtils.getNoNullString(item.clztmc)
            }
            helper.setText(
                R.id.tvUnit, if (item.dept_name.isNullOrEmpty()) "所属机构：无"
                else item.dept_name
            )

            //操作
            helper.setGone(R.id.ll_operation, !FunConfigConstant.SFYXSCCLZBRY)

            //修改状态
            helper.getView<RadiusLinearLayout>(R.id.rll_xgzt)
                .setOnClickListener(CarStatusClickListener(this, item, data, helper))
            //编辑
            helper.getView<RadiusLinearLayout>(R.id.rll_edit)
                .setOnClickListener(CarEditClickListener(this, item, data, helper))
            //删除
            helper.getView<RadiusLinearLayout>(R.id.rll_delete)
                .setOnClickListener(CarDeleteClickListener(this, item, helper))
            //车辆任务界面
            helper.getView<RadiusRelativeLayout>(R.id.rrl_root)
                    .setOnClickListener(CarDetailsClickListener(this, item))
        }


        /**
         * Returning false leaves long presses unconsumed.
         */
        override fun onLongClick(
            helper: BaseViewHolder,
            view: View,
            data: ProviderMultiEntity,
            position: Int
        ): Boolean {

            return false
        }

    }

    // Draws view type 1 rows, which convert casts to MedicamentBean.
    inner class MedicamentProvider : BaseItemProvider<ProviderMultiEntity>() {

        override val itemViewType = 1
        override val layoutId = R.layout.item_medicament_layout
        val activity get() = this@ManagementActivity

        override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {

            val item = data as MedicamentBean
            helper.setText(R.id.tv_zblx, StringUtils.getNoNullString(item.zblxmc, ""))

            //数量设置 拼接单位
            helper.setText(R.id.tv_zbsl, if (!item.sykysl.isNullOrEmpty()) {
                if (item.jldwmc.isNullOrEmpty()) {
                    item.sykysl.toString()
                } else {
                    item.sykysl + item.jldwmc
                }
            } else
                if (item.jldwmc.isNullOrEmpty()) {
                    ""
                } else {
                    "0" + item.jldwmc
                })
            helper.setText(R.id.tv_unit, StringUtils.getNoNullString(item.dept_name, ""))
            //设置车牌号
            helper.setText(R.id.rtv_cl, StringUtils.getNoNullString(item.cphm, ""))
            helper.setGone(R.id.rll_cl, item.cphm.isNullOrEmpty())

            //设置状态
            val itemZt = if (!item.zbzt.isNullOrEmpty() && drugZt.indexOf(item.zbzt) != -1) {
                arrayStr[drugZt.indexOf(item.zbzt)]
            } else ""
            helper.setText(R.id.rtv_zbzt, itemZt)
            helper.setGone(R.id.rtv_zbzt, itemZt.isEmpty())
            //设置药品类型
            helper.setText(
                R.id.rtv_qclx,
                if ((item.selectType == 1)) "药剂" else "器材"
            )

            //操作
            helper.setGone(R.id.ll_operation, !FunConfigConstant.SFYXSCCLZBRY)

            //编辑
            helper.getView<RadiusLinearLayout>(R.id.rll_edit)
                .setOnClickListener(MedicamentEditClickListener(this, item, helper))
            //删除
            helper.getView<RadiusLinearLayout>(R.id.rll_delete)
                .setOnClickListener(MedicamentDeleteClickListener(this, item, helper))
            //子项目点击事件
            helper.getView<RadiusRelativeLayout>(R.id.rrl_root)
                    .setOnClickListener(MedicamentDetailsClickListener(this, item))
        }


        override fun onLongClick(
            helper: BaseViewHolder,
            view: View,
            data: ProviderMultiEntity,
            position: Int
        ): Boolean {

            return false
        }

    }

    // Draws view type 2 rows, which convert casts to PersonnelBean.
    inner class PersonnelProvider : BaseItemProvider<ProviderMultiEntity>() {

        override val itemViewType = 2
        override val layoutId = R.layout.item_personnel_layout
        val activity get() = this@ManagementActivity

        override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {
            val item = data as PersonnelBean
            val name = StringUtils.getNoNullString(item.xm)
            // The avatar shows the last two characters, e.g. "张三丰" gives "三丰"; names of two
            // characters or fewer are shown whole.
            val nameSub = if (name.length > 2) name.substring(name.length - 2, name.length) else name
            helper.setText(R.id.rtv_xm_head, nameSub)
            helper.setText(R.id.tv_xm, name)
            //设置职位
            helper.setText(
                R.id.rtv_zw,
                StringUtils.getNoNullString(item.zw, "")
            )
            helper.setGone(R.id.rtv_zw, item.zw.isNullOrEmpty())
            //设置状态
            val itemZt =
                if (item.zwqkdm.isNullOrEmpty() || personZt.indexOf(item.zwqkdm) == -1) ""
                else personZtStr[personZt.indexOf(item.zwqkdm)]
            helper.setText(R.id.rtv_zgzt, itemZt)
            helper.setGone(R.id.rtv_zgzt, item.zwqkdm.isNullOrEmpty())
            //设置部门
            helper.setText(
                R.id.tv_unit,
                StringUtils.getNoNullString(item.dept_name, "")
            )
            //拨打电话
            helper.getView<ImageView>(R.id.iv_call)
                .setOnClickListener(PersonnelCallClickListener(this, item))

            //操作
            helper.setGone(R.id.ll_operation, !FunConfigConstant.SFYXSCCLZBRY)
            //编辑
            helper.getView<RadiusLinearLayout>(R.id.rll_edit)
                .setOnClickListener(PersonnelEditClickListener(this, item, data, helper))

            //删除
            helper.getView<RadiusLinearLayout>(R.id.rll_delete)
                .setOnClickListener(PersonnelDeleteClickListener(this, item, helper))
            //子项目点击事件
            helper.getView<RadiusRelativeLayout>(R.id.rrl_root)
                    .setOnClickListener(PersonnelDetailsClickListener(this, item))


        }

        override fun onLongClick(
            helper: BaseViewHolder,
            view: View,
            data: ProviderMultiEntity,
            position: Int
        ): Boolean {

            return false
        }

    }

    // Shows a confirmation dialog. The second callback sends the delete with a table name chosen
    // by type. The position is passed along, and deltSuccess later returns it to remove the row.
    fun delItemData(id: String, position: Int) {
        AlertDialogUtil.alertTips(
            this,
            "提示",
            "确定删除该数据",
            {},
            {
                when (type) {
                    0 -> {
                        viewModel.detelDataItemInfo(id, "cf_zbclxx", position)
                    }
                    1 -> {
                        viewModel.detelDataItemInfo(id, "cf_zbqcxx", position)
                    }
                    2 -> {
                        viewModel.detelDataItemInfo(id, "cf_ryjbxx", position)
                    }
                }

            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only when request code 1 returns result code 1. It reloads from the
        // first page.
        if (requestCode == 1) {
            if (resultCode == 1) {
                pageIndex = 1
                getData()
                swipeLayout.isRefreshing = true
            }
        }
    }

    // Builds SecondNode trees recursively: each bean becomes a node at depth jjType, and its
    // children are built at jjType + 1 and attached as child nodes. The return value lists every
    // node of this level. Nodes whose parent_id is "0" are also added to resultData, which must
    // therefore be non-null at any level containing such a bean; nested calls pass null.
    private fun getMultData(
        data: List<BaseJgxxBean>,
        resultData: ArrayList<RootNode>?,
        jjType: Int,
    ): MutableList<RootNode?>? {
        val listSubItem: MutableList<RootNode?> = arrayListOf()
        data.forEach { child ->
            //获取属性
            val titleEntity = SecondNode(
                child.id,
                child.dept_name,
                jjType,
                child.parent_id
            )
            var tArray = child.children
            if (!tArray.isNullOrEmpty()) {
                val childNode = getMultData(
                    tArray!!,
                    null,
                    jjType + 1
                )
                // The child list is cast to BaseNode because SecondNode holds its children as
                // BaseNode.
                titleEntity.setChildNode(childNode as MutableList<BaseNode>?)
            }
            listSubItem.add(titleEntity)
            if (child.parent_id == "0") {
                resultData!!.add(titleEntity)
            }
        }

        return listSubItem
    }

    // Same recursion as getMultData, building ZbqclxSecondNode trees of equipment types. Example:
    // a root at depth 0 gets children at depth 1.
    private fun getMultDataQczblx(
        data: List<BaseQczblxBean>,
        resultData: ArrayList<ZbqclxRootNode>?,
        jjType: Int,
    ): MutableList<ZbqclxRootNode?>? {
        val listSubItem: MutableList<ZbqclxRootNode?> = arrayListOf()
        data.forEach { child ->
            //获取属性
            if (child.zbqclbdm.startsWith("2")) return@forEach
            val titleEntity = ZbqclxSecondNode(
                child.id,
                child.zbqcmc,
                child.zbqclbdm,
                jjType,
                child.parent_id
            )
            var tArray = child.children
            if (!tArray.isNullOrEmpty()) {
                val childNode = getMultDataQczblx(
                    tArray!!,
                    null,
                    jjType + 1
                )
                // Nested levels pass null for resultData, so only this top-level call collects
                // roots whose parent_id is "0".
                titleEntity.childNode = childNode as MutableList<BaseNode>?
            }
            listSubItem.add(titleEntity)
            if (child.parent_id == "0") {
                resultData!!.add(titleEntity)
            }
        }
        return listSubItem
    }

}
