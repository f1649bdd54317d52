/*
 * Shows a centred popup form for adding or editing a unit record, and passes the filled
 * ZDDWAddBean to the caller's callback on submit. A non-null jsonObject switches the form to edit
 * mode: its fields are copied into bean and shown in the inputs. A null jsonObject starts a blank
 * form with the user's stored department. Place-type choices arrive from the view model's
 * mZhCsList LiveData into two parallel name and code lists, and a picked address comes back from
 * PoiPickerActivity over RxBus. Department, region and place type are written to bean as soon as
 * they are picked, but the text inputs reach bean only after validationData passes on submit.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer

import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.keyunit.ZDDWAutoYuAnViewModel
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.ZDDWAddBean
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.librarybase.event.RxBus

import org.json.JSONObject

/**
 * If viewModel is null, no place types load, no address events are subscribed and the place-type
 * list stays empty. The callback receives the popup's own bean instance, not a copy.
 */
@SuppressLint("ViewConstructor")
class AddZddwPopupView(
    context: Context,
    val viewModel: ZDDWAutoYuAnViewModel?,
    var jsonObject: JSONObject?,
    private val callback: ((ZDDWAddBean) -> Unit)
) : CenterPopupView(context) {
    /**
     * Loaded once when the popup is built and used by create mode for the default department;
     * initPopupContent loads the entity again for currentDwId and currentDwName.
     */
    val userEntity = EasySharedPreferences.load(UserEntity::class.java)
    /**
     * Every field starts as an empty string, so in create mode the id stays empty.
     */
    var bean: ZDDWAddBean = ZDDWAddBean("", "", "", "", "", "", "", "", "", "", "", "", "")
    var currentDwId = ""
    var currentDwName = ""
    /**
     * Parallel lists filled together by the observer: the name at index i belongs to the code at
     * index i, and both the edit-mode lookup and the bottom-list picker rely on this.
     */
    val zhcsNameList = arrayListOf<String>()
    val zhcsCodeList = arrayListOf<String>()
    /**
     * Kept in a field so the same instance can be removed on detach and registered again on
     * attach.
     */
    private var zhCsObserver: Observer<List<SystemDict>>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_add_zddw_view
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<RadiusTextView>(R.id.rtv_submit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        // observeForever has no lifecycle owner, so this observer is removed when the popup leaves
        // the window and added again when it returns.
        zhCsObserver = Observer<List<SystemDict>> {
            // Each emission replaces both lists entirely, so a repeated load does not duplicate
            // entries.
            zhcsNameList.clear()
            zhcsCodeList.clear()
            it.forEach {
                zhcsNameList.add(it.dict_value)
                zhcsCodeList.add(it.dict_key)
            }
            // Edit mode only: shows the name whose code equals bean's cslxdm and stops at the
            // first match. For example, codes [01, 02] with names [A, B] and cslxdm 02 put B on
            // the row. With no match the row keeps its current text.
            if (jsonObject != null) {
                for (i in zhcsCodeList.indices) {
                    if (zhcsCodeList[i] == bean.getCslxdm()) {
                        findViewById<SuperTextView>(R.id.stv_cslx).setRightString(zhcsNameList[i])
                        return@Observer
                    }
                }
            }
        }
        // LiveData keeps one registration per observer instance, so the later call in
        // onAttachedToWindow with this same object does not add a second one.
        zhCsObserver?.let { viewModel?.mZhCsList?.observeForever(it) }

        //获取用户信息
        currentDwId = EasySharedPreferences.load(UserEntity::class.java).dept_id
        currentDwName = EasySharedPreferences.load(UserEntity::class.java).dept_name
        // Edit mode: org.json's optString returns an empty string for a missing key, so absent
        // fields become empty strings rather than null.
        if (jsonObject != null) {
            findViewById<TextView>(R.id.tv_title).text = "修改单位信息"
            findViewById<RadiusTextView>(R.id.rtv_submit).text = "确定"
            bean.setId(jsonObject?.optString("id") ?: "")
            bean.setDwmc(jsonObject?.optString("dwmc"))
            bean.setDwpyjc(jsonObject?.optString("dwpyjc"))
            bean.setDwdh(jsonObject?.optString("dwdh"))
            bean.setDwdz(jsonObject?.optString("dwdz"))
            bean.setGis_x(jsonObject?.optString("gis_x"))
            bean.setGis_y(jsonObject?.optString("gis_y"))
            bean.setFr(jsonObject?.optString("fr"))
            bean.setFrsfz(jsonObject?.optString("frsfz"))
            bean.setFrdbdh(jsonObject?.optString("frdbdh"))
            bean.setDept_id(jsonObject?.optString("dept_id"))
            bean.setXzqy(jsonObject?.optString("xzqy"))
            bean.setCslxdm(jsonObject?.optString("cslxdm"))
            findViewById<EditText>(R.id.et_dwmc).setText(
                StringUtils.getNoNullString(
                    bean.getDwmc()
                )
            )
            findViewById<EditText>(R.id.et_dwpyjc).setText(
                StringUtils.getNoNullString(
                    bean.getDwpyjc()
                )
            )
            findViewById<EditText>(R.id.et_dwdh).setText(
                StringUtils.getNoNullString(
                    bean.getDwdh()
                )
            )
            findViewById<EditText>(R.id.et_dlwz).setText(
                StringUtils.getNoNullString(
                    bean.getDwdz()
                )
            )
            findViewById<EditText>(R.id.et_gis_x).setText(
                "${
                    StringUtils.getNoNullString(
                        bean.getGis_x()
                    )
                }"
            )
            findViewById<EditText>(R.id.et_gis_y).setText(
                "${
                    StringUtils.getNoNullString(
                        bean.getGis_y()
                    )
                }"
            )
            findViewById<EditText>(R.id.et_fr).setText(
                StringUtils.getNoNullString(
                    bean.getFr()
                )
            )
            findViewById<EditText>(R.id.et_frsfz).setText(
                StringUtils.getNoNullString(
                    bean.getFrsfz()
                )
            )
            findViewById<EditText>(R.id.et_frdbdh).setText(
                StringUtils.getNoNullString(
                    bean.getFrdbdh()
                )
            )
            // The CommonUtils name is shown only when the JSON lacks dept_name, but it is computed
            // in every case because it is passed as an argument.
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(
                jsonObject?.optString(
                    "dept_name",
                    CommonUtils.getDeptNameByDeptId(bean.getDept_id() ?: "")
                )
            )
            // Same pattern as the department row: xzqymc from the JSON wins, and the name looked
            // up from the region code is the fallback.
            findViewById<SuperTextView>(R.id.stv_xzqh).setRightString(
                jsonObject?.optString(
                    "xzqymc",
                    CommonUtils.getXzqhmcByXzqhdm(bean.getXzqy() ?: "")
                )
            )
        } else {
            // Create mode: the pinyin row is hidden and the department defaults to the user's own.
            // A user who never opens the department picker still submits a dept_id.
            findViewById<SuperTextView>(R.id.stv_dwpyjc).visibility = View.GONE
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(userEntity.dept_name)
            bean.setDept_id(userEntity.dept_id)
        }
        // Prefix each required field's label with a red asterisk
        findViewById<SuperTextView>(R.id.stv_dwmc).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_dwmc).leftString))
        findViewById<SuperTextView>(R.id.stv_dwdh).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_dwdh).leftString))
        findViewById<SuperTextView>(R.id.stv_dlwz).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_dlwz).leftString))
        findViewById<SuperTextView>(R.id.stv_fr).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_fr).leftString))
        findViewById<SuperTextView>(R.id.stv_frsfz).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_frsfz).leftString))
        findViewById<SuperTextView>(R.id.stv_frdbdh).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_frdbdh).leftString))
        findViewById<SuperTextView>(R.id.stv_cslx).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_cslx).leftString))
        findViewById<SuperTextView>(R.id.stv_dept).setLeftString(getSpanText(
            findViewById<SuperTextView>(R.id.stv_dept).leftString
        ))
        findViewById<SuperTextView>(R.id.stv_xzqh).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_xzqh).leftString))
        findViewById<SuperTextView>(R.id.stv_dwjj).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_dwjj).leftString))


        // Only launches the picker; the chosen place comes back through the PickAddress
        // subscription registered further down, not as an activity result.
        findViewById<SuperTextView>(R.id.stv_dlwz).setOnSuperTextViewClickListener {
            context.startActivity(Intent(context, PoiPickerActivity::class.java))
        }
        //选择类型
        findViewById<SuperTextView>(R.id.stv_cslx).setOnClickListener {
            // The sheet is capped at 80% of screen height. The tapped position indexes both
            // parallel lists, so the shown name and the stored code come from the same entry.
            // Before the list has loaded, the sheet has no items.
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * .8f).toInt())
                .asBottomList(
                    "场所类型选择",
                    zhcsNameList.toTypedArray()
                ) { position, text ->
                    findViewById<SuperTextView>(R.id.stv_cslx).setRightString(zhcsNameList[position])
                    bean.setCslxdm(zhcsCodeList[position])
                }.show()
        }
        //选择监管单位
        findViewById<SuperTextView>(R.id.stv_dept).setOnSuperTextViewClickListener {
            // The picker supplies both id and name: the name goes to the row for display and
            // validation, and the id goes to bean.
            CommonUtils.showJgDialog(context) { id, name ->
                findViewById<SuperTextView>(R.id.stv_dept).setRightString(name)
                bean.setDept_id(id)
            }
        }
        //选择行政区划
        findViewById<SuperTextView>(R.id.stv_xzqh).setOnSuperTextViewClickListener {
            CommonUtils.showXzqhDialog(context) { id, name ->
                findViewById<SuperTextView>(R.id.stv_xzqh).setRightString(name)
                bean.setXzqy(id)
            }
        }
        // Validation reads the widgets directly, so bean's text fields are overwritten only once
        // every checked input is present. Picker-driven fields were already stored in bean when
        // they were chosen.
        findViewById<RadiusTextView>(R.id.rtv_submit).setOnClickListener {
            if (!validationData()) {
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }
            bean.setDwmc(findViewById<EditText>(R.id.et_dwmc).text.trim().toString())
            bean.setDwdh(findViewById<EditText>(R.id.et_dwdh).text.trim().toString())
            bean.setDwpyjc(findViewById<EditText>(R.id.et_dwpyjc).text.trim().toString())
            bean.setDwdz(findViewById<EditText>(R.id.et_dlwz).text.trim().toString())
            bean.setGis_x(findViewById<EditText>(R.id.et_gis_x).text.trim().toString())
            bean.setGis_y(findViewById<EditText>(R.id.et_gis_y).text.trim().toString())
            bean.setFr(findViewById<EditText>(R.id.et_fr).text.trim().toString())
            bean.setFrsfz(findViewById<EditText>(R.id.et_frsfz).text.trim().toString())
            bean.setFrdbdh(findViewById<EditText>(R.id.et_frdbdh).text.trim().toString())
            // The callback runs before dismiss, with the same bean object the popup keeps holding.
            callback.invoke(bean)
            dismiss()
        }
        // The subscription belongs to the view model's CompositeDisposable, so it ends when that
        // container is cleared, not when the popup closes. Coordinates are stored as text,
        // longitude into gis_x and latitude into gis_y, and reach bean only on submit.
        viewModel?.mCompositeDisposable?.add(
            RxBus.toObservable(PickAddress::class.java)
                .subscribe {
                    findViewById<EditText>(R.id.et_dlwz).setText("${it.address}")
                    findViewById<EditText>(R.id.et_gis_x).setText("${it.lp.longitude}")
                    findViewById<EditText>(R.id.et_gis_y).setText("${it.lp.latitude}")
                })
        //获取场所类型
        viewModel?.getZhcs()
    }

    /**
     * Prepends an asterisk and colours only that first character red. For Name the result is
     * *Name, with the span covering index 0 to 1. SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from
     * spreading onto text inserted at either edge.
     */
    private fun getSpanText(text: String): Spannable {
        val span = SpannableString("*$text")
        span.setSpan(
            ForegroundColorSpan(Color.RED),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * Text fields count as empty after trimming, so whitespace alone fails. Selector rows count as
     * unset while their right-hand text still contains 请选择, so a chosen value must replace that
     * text. Pinyin and coordinates are not checked.
     */
    fun validationData(): Boolean {
        if (findViewById<EditText>(R.id.et_dwmc).text.trim().isEmpty()) {
            return false
        }
        if (findViewById<EditText>(R.id.et_dwdh).text.trim().isEmpty()) {
            return false
        }
        if (findViewById<EditText>(R.id.et_dlwz).text.trim().isEmpty()) {
            return false
        }
        if (findViewById<EditText>(R.id.et_fr).text.trim().isEmpty()) {
            return false
        }
        if (findViewById<EditText>(R.id.et_frsfz).text.trim().isEmpty()) {
            return false
        }
        if (findViewById<EditText>(R.id.et_frdbdh).text.trim().isEmpty()) {
            return false
        }
        if (findViewById<SuperTextView>(R.id.stv_cslx).getRightString().contains("请选择")) {
            return false
        }
        if (findViewById<SuperTextView>(R.id.stv_dept).getRightString().contains("请选择")) {
            return false
        }
        if (findViewById<SuperTextView>(R.id.stv_xzqh).getRightString().contains("请选择")) {
            return false
        }
        return true
    }

    /**
     * Registers the observer again when the popup returns to the window after a detach. Before
     * initPopupContent has built the observer, the field is null and nothing happens.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        zhCsObserver?.let { viewModel?.mZhCsList?.observeForever(it) }
    }

    /**
     * Removes the observeForever registration, which has no lifecycle owner to end it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        zhCsObserver?.let { viewModel?.mZhCsList?.removeObserver(it) }
    }

    /**
     * Heights are fractions of the screen: on a 2000 px tall screen the popup is at least 700 px
     * and at most 1600 px tall.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    /**
     * On a 1080 px wide window this allows up to 972 px.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }
}
