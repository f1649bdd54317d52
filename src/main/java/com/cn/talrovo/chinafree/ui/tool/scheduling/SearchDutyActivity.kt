/*
 * Collects duty search criteria and returns them to the calling screen as a result: an
 * organization unit picked from a tree popup, a person picked from that unit's staff, and a
 * free-text keyword. Organization data is requested from DutyViewModel on start, and again on tap
 * while still empty. Its LiveData fills jigouList and the node tree that SelectJigouPopupView
 * shows. Choosing a unit sets currentDwId, which the person query needs before it runs; the person
 * LiveData then opens a bottom list that sets currentPersonName. The search button packs these
 * values into an Intent and closes the screen.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.aries.ui.view.radius.RadiusTextView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import androidx.appcompat.widget.Toolbar

class SearchDutyActivity : CoreBaseActivity() {

    val viewModel: DutyViewModel by viewModels()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_duty_search
    }

    var jigouList = ArrayList<BaseJgxxBean>()
    var dataList = ArrayList<RootNode>()
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<SuperTextView>(R.id.stv_dw).setOnSuperTextViewClickListener {
            // If the organization list has not arrived yet, tapping requests it again instead of
            // opening the popup, so the user must tap once more after the observer has filled
            // jigouList.
            if (jigouList.isEmpty()) {
                viewModel.queryJgListXx()
            } else {
                XPopup.Builder(this@SearchDutyActivity).maxHeight(
                    (XPopupUtils.getScreenHeight(this@SearchDutyActivity) * 0.8f).toInt()
                ).maxWidth(
                    (XPopupUtils.getWindowWidth(this@SearchDutyActivity) * 0.9f).toInt()
                ).asCustom(
                    SelectJigouPopupView(
                        this@SearchDutyActivity,
                        "选择机构单位",
                        dataList as MutableList<BaseNode>
                    ) { id, name ->
                        findViewById<SuperTextView>(R.id.stv_dw).setRightString(name)
                        // Stores the chosen unit id, which both the person query and the search
                        // result read.
                        currentDwId = id
                    }
                ).show()
            }
        }
        findViewById<SuperTextView>(R.id.stv_name).setOnSuperTextViewClickListener {
            // The person query is keyed by unit id, so it is blocked until a unit has been chosen.
            if (currentDwId.isEmpty()) {
                EasyToast.DEFAULT.show("请先选择机构")
                return@setOnSuperTextViewClickListener
            }
            viewModel.queryPersonList("", "", currentDwId)
        }
        // Observed with the activity as owner, so this stops firing once the activity is destroyed.
        viewModel.personList.observe(this) {
            // Names are copied into an array in the same order as the employees, so the list
            // position picked below maps back to the matching name.
            val array = arrayOfNulls<String>(it.size)
            it.forEachIndexed { index, employee ->
                array[index] = employee.name
            }
            XPopup.Builder(this@SearchDutyActivity).asBottomList(
                "请选择人员",
                array,
                null
            ) { position, text ->
                currentPersonName = array[position] as String
                findViewById<SuperTextView>(R.id.stv_name).setRightString(currentPersonName)
            }.show()
        }
        viewModel.queryJgListXx()
        viewModel.jigouList.observe(this) {
            if (!it.isEmpty()) {
                jigouList = it as ArrayList<BaseJgxxBean>
                // Depth starts at 0, and the returned list of this level's nodes, not the list
                // passed in, becomes dataList.
                dataList = getMultData(it, dataList, 0) as ArrayList<RootNode>
            }
        }
        findViewById<RadiusTextView>(R.id.rtv_search).setOnClickListener {
            with(Intent()) {
                putExtra("name", currentPersonName)
                putExtra("deptId", currentDwId)
                putExtra(
                    "keyword",
                    if (findViewById<EditText>(R.id.et_key).text.trim().isEmpty()) "" else findViewById<EditText>(R.id.et_key).text.trim().toString()
                )
                // The caller receives the name, deptId and keyword extras under result code 769.
                setResult(769, this)
                finish()
            }
        }
    }

    var arrayPerson = arrayOf<String>()
    var currentPerson = ""
    var currentPersonName = ""
    /**
     * An empty string means no unit has been chosen yet; the person click checks this before
     * querying.
     */
    var currentDwId = ""
    override fun initData() {
        super.initData()
    }

    // Builds the department node tree; top-level entries (parent_id "0") are also appended to dataList
    private fun getMultData(
        rootNodes: List<BaseJgxxBean>,
        dataList: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        val listSubItem = ArrayList<RootNode>()
        for (rootNodeBean in rootNodes) {
            // Each organization becomes a SecondNode tagged with its depth jjType; for example, a
            // root entry gets 0 and its children get 1.
            val titleEntity = SecondNode(
                rootNodeBean.id,
                rootNodeBean.dept_name,
                jjType,
                rootNodeBean.parent_id
            )
            if (rootNodeBean.children != null && !rootNodeBean.children.isEmpty() && rootNodeBean.children.size > 0) {
                // Children are built recursively one level deeper (for example 0, then 1, then 2)
                // and attached under this node.
                titleEntity.setChildNode(getMultData(rootNodeBean.children, null, jjType + 1))
            }
            listSubItem.add(titleEntity)
            if (rootNodeBean.parent_id == "0") {
                dataList!!.add(titleEntity)
            }
        }
        return listSubItem
    }

}
