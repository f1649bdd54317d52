/*
 * Collects four required fields on a form and saves them through ManagementViewModel, then returns
 * to the caller. On start it asks the view model for the unit list. Each list it receives is
 * turned by getMultData into a node tree held in dataList, which the department row shows in a
 * SelectJigouPopupView. Picking a unit stores its id in currentDwId. Tapping add runs
 * validationData, which copies the inputs into bean, and only then calls the save; a save result
 * of 0 closes the screen with result code 1 and the launch type.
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
import androidx.lifecycle.Observer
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
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_add_car.*

class AddCarActivity : CoreBaseActivity() {
  // 由启动方传入，保存成功后随结果返回
  private var type: Int = 0

  val viewModel: ManagementViewModel by viewModels()

  // Reused for every save attempt: validationData overwrites its fields each time, so values from
  // an earlier failed attempt stay in it until replaced.
  var bean = EquipmentVehicleBean(1, "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", 0)

  var jigouList = ArrayList<BaseJgxxBean>()
  val dataList = ArrayList<RootNode>()
  // Set only by the popup callback; while it is empty, validationData rejects the form.
  var currentDwId: String = ""

  override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.activity_add_car
  }

  override fun initView() {
    StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
    title_toolbar.title = ""
    setSupportActionBar(title_toolbar)
    title_toolbar.setNavigationOnClickListener { finish() }
    type = intent.getIntExtra("type", 0)

    tv_add.setOnClickListener {
      if (!validationData()) {
        EasyToast.DEFAULT.show("请填写必填项")
        return@setOnClickListener
      }

      viewModel.savaDataItemInfo(bean, "cf_zbclxx", 0)
    }

    // Only a value of 0 counts as success here; null or any other value leaves the screen open.
    viewModel.addSaveSuccess.observe(this, Observer {
      if(it !=null && it ==0){
        var intent = Intent()
        intent.putExtra("type", type)
        setResult(1, intent)
        finish()
      }
    })

    viewModel.queryJgListXx()
    viewModel.jigouList.observe(this, Observer {
      if (!it.isEmpty()) {
        jigouList = it as ArrayList<BaseJgxxBean>
        // Cleared before rebuilding so that a second emission, such as one after the retry in the
        // department click handler, does not append duplicate roots.
        dataList.clear()
        getMultData(it, dataList, 0)
      }
    })


    stv_name.setLeftString(getSpanText(stv_name.getLeftString()))
    stv_cphm.setLeftString(getSpanText(stv_cphm.getLeftString()))
    stv_gps.setLeftString(getSpanText(stv_gps.getLeftString()))
    stv_dept.setLeftString(getSpanText(stv_dept.getLeftString()))

    stv_dept.setOnSuperTextViewClickListener {
      // With no units loaded yet, the tap only asks for them again; the popup opens on a later
      // tap, once the observer has filled the list.
      if (jigouList.isEmpty())
        viewModel.queryJgListXx()
      else {
        XPopup.Builder(this)
            .maxHeight((XPopupUtils.getScreenHeight(this) * .8f).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(this) * .9f).toInt())
            .asCustom(SelectJigouPopupView(this, "选择机构单位", dataList as MutableList<BaseNode>, callback = { id, name ->
              stv_dept.setRightString(name)
              currentDwId = id
            })).show()
      }
    }
  }

  // Prefixes a red asterisk to mark a required label, so "Name" becomes "*Name" with only index 0
  // coloured.
  private fun getSpanText(text: String): Spannable {
    val ss = SpannableString("*$text")
    ss.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss
  }

  // Checks the fields in order and returns false at the first empty one, so the fields checked
  // before it have already been written into bean. Input is trimmed first, so text of only spaces
  // counts as empty.
  fun validationData(): Boolean {
    et_name.text.trim().let {
      if (it.isEmpty()) return false
      bean.clmc = it.toString()
    }
    et_cphm.text.trim().let {
      if (it.isEmpty()) return false
      bean.cphm = it.toString()
    }

    et_gps.text.trim().let {
      if (it.isEmpty()) return false
      bean.gpsbh = it.toString()
    }

    stv_dept.getRightString().let {
      // The right-hand text still holds the "请选择" prompt until a unit is picked in the popup, so
      // its presence, or an empty currentDwId, means no department was chosen.
      if (it.contains("请选择") || currentDwId.isEmpty()) {
        return false
      }
    }
    bean.dept_id=currentDwId
    // Fixed status values, written only after every check has passed.
    bean.clztdm = "1"
    bean.clzzzt = "01"

    return true
  }

  // Builds the tree one level at a time: jjType is the depth, 0 for the top call and one more for
  // each level of children. Every node at this level is returned, and the nodes of the top call
  // are also added to dataList, which the popup uses as its roots.
  private fun getMultData(rootNodes: List<BaseJgxxBean>, dataList: ArrayList<RootNode>?, jjType: Int): List<RootNode> {
    val listSubItem = ArrayList<RootNode>()
    rootNodes.forEach { rootNode ->
      val titleEntity = SecondNode(rootNode.id, rootNode.dept_name, jjType, rootNode.parent_id)
      if (rootNode.children != null && rootNode.children.size > 0 && rootNode.children.size > 0) {
        titleEntity.setChildNode(getMultData(rootNode.children, null, jjType+1)!!)
      }
      listSubItem.add(titleEntity)

      // Only the top call passes a non-null list, so only top-level units become popup roots;
      // nested calls pass null and return their nodes as children.
      if (dataList != null) {
        dataList!!.add(titleEntity)
      }
    }
    return listSubItem
  }
}
