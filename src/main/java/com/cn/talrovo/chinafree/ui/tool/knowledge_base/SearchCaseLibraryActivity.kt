/*
 * Builds a filter form for searching the case library and hands the chosen filters back to the
 * caller as an activity result. initData asks ManagementViewModel for the region tree and four
 * dictionaries, and one observer on dictKetEntity tells the results apart by the code in the
 * pair's second field. For each result it keeps the raw list and turns it into a RootNode tree
 * through getMultData. Each picker row opens a SelectJigouPopupView over its tree once data has
 * arrived, or asks for the data again while its list is empty, and stores the picked key in a
 * field. The search button packs these fields and two text inputs into an Intent, sets result code
 * 769 and finishes.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.ManagementViewModel
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import java.text.SimpleDateFormat

class SearchCaseLibraryActivity : CoreBaseActivity() {
    /**
     * Every dictionary and region result reaches this screen through the one dictKetEntity
     * LiveData of this activity-scoped view model.
     */
    val viewModel: ManagementViewModel by viewModels()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_case_library
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color),0)
        findViewById<Toolbar>(R.id.title_toolbar).apply {
            setNavigationOnClickListener { finish() }
        }
    }

    //行政区域列表展开相关
    var xzqhList: ArrayList<BaseDataBean> = arrayListOf()
    /**
     * Holds only the top-level nodes of the region tree, filled by getMultData. The region row
     * also uses it being empty as the sign that the region data has not arrived yet.
     */
    var xzqhDataList: ArrayList<RootNode> = arrayListOf()
    /**
     * Region key picked in the popup; for regions a node's id is the entry's dict_key. It is sent
     * as the xzqhdm extra.
     */
    var xzqhId: String = ""

    //年份
    var year: String = ""

    //案例分类列表展开相关
    var allxList: ArrayList<BaseDataBean> = arrayListOf()
    var allxDataList: ArrayList<RootNode> = arrayListOf()
    /**
     * Holds the dictionary value found through findValueById, not the node id the popup returns.
     */
    var allxId: String = ""

    //处置对象分类展开相关
    var zqlxList: ArrayList<BaseDataBean> = arrayListOf()
    var zqlxDataList: ArrayList<RootNode> = arrayListOf()
    /**
     * Like allxId, this holds the looked-up dictionary value that is sent as the czdx extra.
     */
    var zqlxId: String = ""

    //死亡情况展开相关
    var swqkList: ArrayList<BaseDataBean> = arrayListOf()
    var swqkDataList: ArrayList<RootNode> = arrayListOf()
    /**
     * getMultData builds range nodes with the entry's value as their id, so the popup's id can be
     * stored here without a lookup.
     */
    var swqkId: String = ""

    //受伤情况展开相关
    var ssqkList: ArrayList<BaseDataBean> = arrayListOf()
    var ssqkDataList: ArrayList<RootNode> = arrayListOf()
    var ssqkId: String = ""

    /**
     * All five requests are sent before the single observer is attached, and the pair's second
     * field decides which fields each result fills.
     */
    override fun initData() {
        super.initData()
        viewModel.getXzqy()//获取行政区域
        viewModel.getDictKeylistxx("disaster_type")   //灾情类型
        viewModel.getDictKeylistxx("datas_bank_case_type")  //案例类型
        viewModel.getDictKeylistxx("case_injured_range")  // 受伤情况
        viewModel.getDictKeylistxx("case_death_range")  // 死亡情况
        EasyLog.DEFAULT.e("viewModel.dictKetEntity1:" + viewModel.dictKetEntity)
        viewModel.dictKetEntity.observe(this) {
            // An empty result is dropped, so its list stays empty and the next tap on that row
            // requests the data again.
            if (it.first.isNotEmpty()) {
                when (it.second) {
                    "case_injured_range" -> {
                        // The cast succeeds only if the emitted list really is an ArrayList at
                        // runtime.
                        ssqkList = it.first as ArrayList<BaseDataBean>
                        // Each accepted result is appended to the tree list, which is not cleared
                        // first.
                        getMultData(it.first, ssqkDataList, 0, it.second)
                    }
                    "case_death_range" -> {
                        swqkList = it.first as ArrayList<BaseDataBean>
                        getMultData(it.first, swqkDataList, 0, it.second)
                    }
                    "datas_bank_case_type" -> {
                        allxList = it.first as ArrayList<BaseDataBean>
                        getMultData(it.first, allxDataList, 0, it.second)
                    }
                    "disaster_type" -> {
                        zqlxList = it.first as ArrayList<BaseDataBean>
                        getMultData(it.first, zqlxDataList, 0, it.second)
                    }
                    "100" -> {
                        // Clearing keeps exactly one root in the flat region list.
                        xzqhList.clear()
                        val baseDataBean = BaseDataBean()
                        baseDataBean.id = "2"
                        baseDataBean.parent_id = "0"
                        baseDataBean.dict_value = "全国"
                        baseDataBean.dict_key = ""
                        baseDataBean.hasChildren = true
                        baseDataBean.children = it.first
                        xzqhList.add(baseDataBean)
                        getMultData(xzqhList, xzqhDataList, 0, it.second)
                    }
                }
            }
        }


        findViewById<SuperTextView>(R.id.stv_zxqy).setOnSuperTextViewClickListener {
            // The region row checks the tree list, while the other rows check their flat lists.
            if (xzqhDataList.isEmpty()) {
                viewModel.getXzqy()//获取行政区域
            } else {
                val xPopupBuilder = XPopup.Builder(this).maxHeight((0.8f * XPopupUtils.getScreenHeight(this)).toInt()) //弹窗高度占比屏幕的80%
                    .maxWidth((0.9f * XPopupUtils.getWindowWidth(this)).toInt()) //弹窗宽度占比屏幕的90%
                xPopupBuilder.asCustom(SelectJigouPopupView(this, "选择行政区域", xzqhDataList as MutableList<BaseNode>) { id, string ->
                    findViewById<SuperTextView>(R.id.stv_zxqy).rightString = string
                    xzqhId = id
                }).show()
            }
        }
        findViewById<SuperTextView>(R.id.stv_zqlx).setOnSuperTextViewClickListener {
            if (zqlxList.isEmpty()) {
                viewModel.getDictKeylistxx("disaster_type")  //灾情大类
            } else {
                val xPopupBuilder = XPopup.Builder(this).maxHeight((0.8f * XPopupUtils.getScreenHeight(this)).toInt()) //弹窗高度占比屏幕的80%
                    .maxWidth((0.9f * XPopupUtils.getWindowWidth(this)).toInt()) //弹窗宽度占比屏幕的90%
                xPopupBuilder.asCustom(SelectJigouPopupView(this, "选择警情分类", zqlxDataList as MutableList<BaseNode>) { d, s ->
                    findViewById<SuperTextView>(R.id.stv_zqlx).rightString = s
                    // The popup returns the node id, which for this dictionary is the entry's id,
                    // not its value. This searches the whole tree to turn that id into the value
                    // sent with the search.
                    zqlxId = findValueById(zqlxList, d) ?: ""
                }).show()
            }
        }
        findViewById<SuperTextView>(R.id.stv_ajfl).setOnSuperTextViewClickListener {//案例分类
            if (allxList.isEmpty()) {
                viewModel.getDictKeylistxx("datas_bank_case_type")  //案例类型
            } else {
                val xPopupBuilder =
                    XPopup.Builder(this).maxHeight((0.8f * XPopupUtils.getScreenHeight(this)).toInt()) //弹窗高度占比屏幕的80%
                        .maxWidth((0.9f * XPopupUtils.getWindowWidth(this)).toInt()) //弹窗宽度占比屏幕的90%
                xPopupBuilder.asCustom(SelectJigouPopupView(this, "选择案例分类", allxDataList as MutableList<BaseNode>) { d, s ->
                    findViewById<SuperTextView>(R.id.stv_ajfl).rightString = s
                    // The same id-to-value lookup as for disaster type, over the whole tree.
                    allxId = findValueById(allxList, d) ?: ""
                }).show()
            }
        }
        findViewById<SuperTextView>(R.id.stv_swqk).setOnSuperTextViewClickListener {
            if (swqkList.isEmpty()) {
                viewModel.getDictKeylistxx("case_death_range")  // 死亡情况
            } else {
                val xPopupBuilder = XPopup.Builder(this).maxHeight((0.8f * XPopupUtils.getScreenHeight(this)).toInt()) //弹窗高度占比屏幕的80%
                    .maxWidth((0.9f * XPopupUtils.getWindowWidth(this)).toInt()) //弹窗宽度占比屏幕的90%
                // The callback gives the node id (here the range value) and the title shown on the
                // row.
                xPopupBuilder.asCustom(SelectJigouPopupView(this, "选择死亡情况", swqkDataList as MutableList<BaseNode>) { id, string ->
                    findViewById<SuperTextView>(R.id.stv_swqk).rightString = string
                    swqkId = id
                }).show()
            }
        }
        findViewById<SuperTextView>(R.id.stv_ssqk).setOnSuperTextViewClickListener {
            if (ssqkList.isEmpty()) {
                viewModel.getDictKeylistxx("case_injured_range")  // 受伤情况
            } else {
                val xPopupBuilder = XPopup.Builder(this).maxHeight((0.8f * XPopupUtils.getScreenHeight(this)).toInt()) //弹窗高度占比屏幕的80%
                    .maxWidth((0.9f * XPopupUtils.getWindowWidth(this)).toInt()) //弹窗宽度占比屏幕的90%
                xPopupBuilder.asCustom(SelectJigouPopupView(this, "选择受伤情况", ssqkDataList as MutableList<BaseNode>) { id, string ->
                    findViewById<SuperTextView>(R.id.stv_ssqk).rightString = string
                    ssqkId = id
                }).show()
            }
        }
        findViewById<SuperTextView>(R.id.stv_year).setOnSuperTextViewClickListener {
            // The picked date is formatted to a four-digit year, and year is read back from the
            // row text so the two always match.
            PickUtil.selectDateYear(this) {
                findViewById<SuperTextView>(R.id.stv_year).rightString =
                    SimpleDateFormat("yyyy").format(it)
                year = findViewById<SuperTextView>(R.id.stv_year).rightString

            }
        }
        // Every extra is a String, and a filter never picked is sent as its starting value "".
        findViewById<RadiusTextView>(R.id.rtv_search).setOnClickListener {
            val intent = Intent().apply {
                putExtra("xzqhdm",xzqhId) //行政区域代码
                putExtra("year",year)    //年份
                putExtra("injuredRange",ssqkId) //受伤情况
                putExtra("deathRange",swqkId)  //死亡情况
                putExtra("czdx",zqlxId) //处置对象
                putExtra("ajlx",allxId)  // 案例类型
                // Input that is blank after trimming is sent as ""; anything else is sent
                // untrimmed, so " fire " keeps its spaces.
                putExtra("keyword",if (findViewById<EditText>(R.id.et_key).text.trim().isEmpty()){
                    ""
                }else{
                    findViewById<EditText>(R.id.et_key).text.toString()
                })    //搜索关键字
                // The height input follows the same blank-or-untrimmed rule as the keyword.
                putExtra("height",if (findViewById<EditText>(R.id.et_cg).text.trim().isEmpty()){
                    ""
                }else{
                    findViewById<EditText>(R.id.et_cg).text.toString()
                })
            }
            // The result code is 769 rather than RESULT_OK, so a caller has to compare against
            // 769.
            setResult(
                769,
                intent
            )
            finish()
        }
    }



    /**
     * Converts a BaseDataBean tree into SecondNode trees. code picks the fields: "100" uses
     * dict_key, dict_value and parent_id; the two range codes use value, title and parentId; any
     * other code uses id, title and parentId. jjType is the depth, and children are built at
     * jjType + 1. Nodes whose parent is "0" are also appended to dataList1. Example: two roots
     * with parent "0", each with three children, returns 2 nodes, adds both to dataList1 and gives
     * each 3 child nodes at depth 1.
     */
    private fun getMultData(
        rootNodes: List<BaseDataBean>,
        dataList1: ArrayList<RootNode>?,
        jjType: Int,
        code: String
    ): List<RootNode> {
        val listSubItem: ArrayList<RootNode> =
            ArrayList()
        for (rootNode in rootNodes) {//遍历树节点   //遍历子节点
            val titleEntity = SecondNode(
                if (code == "100") rootNode.dict_key else if (code == "case_injured_range" || code == "case_death_range"){
                    rootNode.value
                } else {rootNode.id}, if (code == "100") rootNode.dict_value else rootNode.title,
                jjType, if (code == "100") rootNode.parent_id else rootNode.parentId)    //节点赋值
            // Leaves get no child list; only entries with children recurse.
            if (!rootNode.children.isNullOrEmpty() && rootNode.children.size > 0) {
                //如果有子节点，递归查找子节点数据保存到titleEntity
                titleEntity.setChildNode(
                    getMultData(
                        rootNode.children,
                        null,
                        jjType + 1,
                        code
                    )
                )
            }
            listSubItem.add(titleEntity) //保存节点数据
            // Recursive calls pass null for dataList1, so a nested entry must never carry parent
            // "0", or the !! below throws NullPointerException.
            if ((if (code == "100") rootNode.parent_id else rootNode.parentId) == "0") { //如果是主节点，保存到其他集合
                dataList1!!.add(titleEntity)
            }
        }
        return listSubItem
    }


    /**
     * Searches depth-first, checking each node before its children, and returns the value of the
     * first entry whose id matches. A null list or no match gives null, which the callers turn
     * into "". Example: an id held by the first child of the second root is found after the first
     * root's whole subtree has been searched.
     */
    private fun findValueById(list: List<BaseDataBean>?, id: String): String? {
        list?.forEach {
            if (id == it.id) return it.value
            findValueById(it.children, id)?.let { v -> return v }
        }
        return null
    }

    /**
     * Created on first access and then reused for every later access.
     */
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("加载中")
    }
}
