/*
 * Collects a new person's details from a form, checks the required fields and asks
 * ManagementViewModel to save them. On start it requests the organization list. When that list
 * arrives it is turned into a node tree in dataList, which the department row shows in a popup.
 * The picked id goes into currentDwId and the picked name into the row's right text. Tapping add
 * runs validationData, which copies the trimmed inputs into bean and then passes it to
 * savaDataItemInfo with "cf_ryjbxx". When addSaveSuccess emits 0, the activity returns result code
 * 1 with the "type" extra it was started with, then closes.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_add_person.*

class AddPersonActivity : CoreBaseActivity() {


    // Read from the starting intent's "type" extra, 0 if absent, and handed back unchanged in the
    // result intent.
    private var type = 0
    // Starts with every string empty and the flag false; validationData fills the name, both
    // phones, dept_id and the address, so it must run before each save.
    var bean: PersonnelBean = PersonnelBean("", "", "", "", "", "", "", "", "", "", "", "", "", "", "",  "", "", "", false,"")
    val viewModel by viewModels<ManagementViewModel>()
    override fun initContentView(savedInstanceState: Bundle?)= R.layout.activity_add_person
    // Stays empty until a non-empty list arrives; the department row uses that emptiness to choose
    // between requesting the list again and opening the picker.
    var jigouList = arrayListOf<BaseJgxxBean>()
    val dataList: ArrayList<RootNode> = ArrayList()
    // Empty until a department is picked in the popup, and validationData fails while it stays
    // empty.
    var currentDwId = ""

    override fun initView() {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color),0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        //设置导航图标要在setSupportActionBar之后
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        type = intent.getIntExtra("type",0)
        tv_add.setOnClickListener {
            if(!validationData()){
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }
            // Only reached after validationData returned true, so bean holds the current trimmed
            // form values.
            viewModel.savaDataItemInfo(bean,"cf_ryjbxx",0)
        }
        viewModel.addSaveSuccess.observe(this) {
            // Only the value 0 counts as success; null or any other value leaves the activity
            // open.
            if(it!=null&&it==0){
                val intent = Intent()
                intent.putExtra("type",type)
                setResult(1,intent)
                finish()
            }
        }
        viewModel.queryJgListXx()
        viewModel.jigouList.observe(this) {
            if(it.isNotEmpty()){
                jigouList = it as ArrayList<BaseJgxxBean>
                // top-level nodes are collected into dataList
                getMultData(it,dataList,0)
            }
        }
        // Required rows get a red "*" before their label, and the optional address row gets a
        // space instead.
        stv_name.setLeftString(getSpanText(stv_name.getLeftString(),true))
        stv_yddh.setLeftString(getSpanText(stv_yddh.getLeftString(),true))
        stv_bgdh.setLeftString(getSpanText(stv_bgdh.getLeftString(),true))
        stv_dept.setLeftString(getSpanText(stv_dept.getLeftString(),true))
        stv_txdz.setLeftString(getSpanText(stv_txdz.getLeftString(),false))

        stv_dept.setOnSuperTextViewClickListener {
            // Before the list has loaded, a tap only requests it again, and the user must tap once
            // more after it arrives to see the picker.
            if(jigouList.isNullOrEmpty()){
                viewModel.queryJgListXx()
            }else{
                // The popup is capped at 80% of screen height and 90% of window width, and its
                // callback shows the picked name and stores the picked id.
                XPopup.Builder(this)
                    .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                    .asCustom(SelectJigouPopupView(this,"选择机构单位",dataList as MutableList<BaseNode>
                    ) { id, jgmc ->
                        stv_dept.setRightString(jgmc)
                        currentDwId = id
                    })
                    .show()
            }

        }

    }

    // Prefixes one character and colors only the range 0 to 1 red, so the label keeps its own
    // color; for example "姓名" becomes "*姓名" with only the "*" red.
    private fun getSpanText(text:String,isStar:Boolean):Spannable{
        val ssText = if(isStar) SpannableString("*$text") else SpannableString(" $text")
        ssText.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssText
    }

    // Checks fields in the order name, mobile phone, office phone, department and stops at the
    // first that fails. Fields checked before that point are already written into bean. The
    // address is optional and copied even when empty.
    fun validationData():Boolean{
        if(et_name.text.trim().isEmpty()){
            return false
        }else{
            bean.xm = et_name.text.trim().toString()
        }
        if(et_yddh.text.trim().isEmpty()){
            return false
        }else{
            bean.yddh = et_yddh.text.trim().toString()
        }
        if(et_bgdh.text.trim().isEmpty()){
            return false
        }else{
            bean.bgdh = et_bgdh.text.trim().toString()
        }
        // The department row is required: the check fails while its right text still holds the
        // "请选择" prompt or no department was picked in the popup. dept_id is set to currentDwId,
        // the department picked there.
        if(stv_dept.getRightString().contains("请选择") || currentDwId.isEmpty()){
            return false
        }else{
            bean.dept_id = currentDwId
        }
        bean.txdz = et_txdx.text.trim().toString()
        return true
    }

    // Builds SecondNode trees from the bean tree, with jjType as the depth (0 for the roots passed
    // in, +1 per level). The beans passed in by the top call are also added to dataList; inner
    // calls pass null.
    private fun getMultData(rootNodes: List<BaseJgxxBean>,dataList: ArrayList<RootNode>?,  jjType: Int): List<RootNode> {
        val listSubItem = arrayListOf<RootNode>()
        rootNodes.forEach {
            val titleEntity = SecondNode(it.id, it.dept_name, jjType,it.parent_id)
            if (!it.children.isNullOrEmpty() && it.children.size > 0) {
                // Recursion passes depth plus one; for example, a root with two children yields
                // one node at depth 0 whose child list holds two nodes at depth 1.
                titleEntity.setChildNode(getMultData(it.children!!,null, jjType + 1))
            }
            listSubItem.add(titleEntity)
            if(dataList != null){
                dataList!!.add(titleEntity)
            }

        }
        return listSubItem
    }

}
