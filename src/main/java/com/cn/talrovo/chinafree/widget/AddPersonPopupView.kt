/*
 * Shows a centered XPopup dialog for creating or editing a PersonnelBean and hands the result to
 * callback. initPopupContent fills the form from dataMedic when it is non-null, marks the required
 * labels, and wires each picker row to a bottom list whose choice is kept in the current* fields.
 * Those fields and the EditText contents are copied onto bean only by validationData, which the
 * submit button calls before passing bean to callback and dismissing. The picker lists arrive
 * already loaded; an empty list makes its row show a toast instead of a list.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.personZt
import com.vincent.abcl.library_core.entity.personZtStr

/**
 * In edit mode bean becomes the same object as dataMedic, so submitting changes the caller's
 * instance in place as well as passing it to callback.
 */
class AddPersonPopupView(
    context: Context,
    var dataMedic: PersonnelBean?,
    val xbDataList: ArrayList<DictEntity>,
    val bmDataList: ArrayList<BaseJgxxBean>,
    val gwDataList: ArrayList<DictEntity>,
    val zwDataList: ArrayList<DictEntity>,
    private val callback: (PersonnelBean) -> Unit
) : CenterPopupView(context) {

    /**
     * Blank record used when dataMedic is null and replaced by dataMedic in edit mode;
     * validationData writes the form values into it before it reaches callback.
     */
    var bean: PersonnelBean = PersonnelBean(
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "",
        "", "", "", "",
        false, ""
    )

    /**
     * The person's unit starts as the logged-in user's stored dept_id and dept_name, is then
     * overridden by the edited bean, and finally by any pick from the org dialog.
     */
    var currentDwId = ""
    var currentDwName = ""
    /**
     * Selected status code, one entry of personZt; it stays empty until it is chosen or
     * pre-filled.
     */
    var currentZT = ""
    /**
     * Each id and name pair below holds the key and display text of the last pick from the
     * matching list; it stays empty if nothing is picked, and these fields are optional on submit.
     */
    var currentXb = ""
    var currentXbName = ""

    // 部门
    var currentBm = ""
    var currentBmName = ""

    var currentGw = ""
    var currentGwName = ""

    var currentZw = ""
    var currentZwName = ""

    private val type = 0


    override fun getImplLayoutId(): Int {
        return R.layout.layout_add_person_view
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<RadiusTextView>(R.id.rtv_submit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_title).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { this.dismiss() }

        // These values are loaded before the edit branch, so an existing record's own dept_id
        // overrides them, while a new record defaults to the saved user's unit.
        currentDwId = EasySharedPreferences.load(UserEntity::class.java).dept_id
        currentDwName = EasySharedPreferences.load(UserEntity::class.java).dept_name

        if (dataMedic != null) {
            bean = dataMedic as PersonnelBean
            findViewById<TextView>(R.id.tv_title).text = "修改人员信息"
            findViewById<EditText>(R.id.et_name).setText(bean.xm)
            findViewById<EditText>(R.id.et_yddh).setText(bean.yddh)
            findViewById<EditText>(R.id.et_bgdh).setText(bean.bgdh)
            findViewById<EditText>(R.id.et_bh).setText(bean.gpsbh)
            findViewById<EditText>(R.id.et_txdx).setText(bean.txdz)

            // personZt and personZtStr are parallel arrays, so a code found at index i shows
            // personZtStr[i]. For example, a code at index 2 shows personZtStr[2]. An empty or
            // unknown code leaves the row's layout text in place.
            if (!bean.zwqkdm.isNullOrEmpty() && personZt.indexOf(bean.zwqkdm) != -1) {
                findViewById<SuperTextView>(R.id.stv_zt)
                    .rightString = personZtStr[personZt.indexOf(bean.zwqkdm)]
            }
            if (!bean.dept_name.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_dept).rightString = bean.dept_name
            }
            if (!bean.xb.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_xb).rightString = bean.xb
            }
            if (!bean.bmmc.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_bm).rightString = bean.bmmc
            }
            if (!bean.gw.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_gw).rightString = bean.gw
            }
            if (!bean.zw.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_zw).rightString = bean.zw
            }

            // Null bean fields are stored as empty strings, so submitting without changes writes
            // "" back instead of null.
            currentDwId = bean.dept_id ?: ""
            currentDwName = bean.dept_name ?: ""
            currentZT = bean.zwqkdm ?: ""
            currentXb = bean.xbdm ?: ""
            currentXbName = bean.xb ?: ""
            currentBm = bean.sjszbmid ?: ""
            currentBmName = bean.bmmc ?: ""
            currentGw = bean.gwdm ?: ""
            currentGwName = bean.gw ?: ""
            currentZw = bean.zwdm ?: ""
            currentZwName = bean.zw ?: ""
        }

        // Required rows get a red asterisk prefix; stv_txdz gets a one-character space prefix
        // instead, so it carries no marker.
        findViewById<SuperTextView>(R.id.stv_name).apply {
            this.setLeftString(getSpanText(this.leftString, true))
        }
        findViewById<SuperTextView>(R.id.stv_yddh).apply {
            this.setLeftString(getSpanText(this.leftString, true))
        }
        findViewById<SuperTextView>(R.id.stv_bgdh).apply {
            this.setLeftString(getSpanText(this.leftString, true))
        }
        findViewById<SuperTextView>(R.id.stv_dept).apply {
            this.setLeftString(getSpanText(this.leftString, true))
        }
        findViewById<SuperTextView>(R.id.stv_zt).apply {
            this.setLeftString(getSpanText(this.leftString, true))
        }
        findViewById<SuperTextView>(R.id.stv_txdz).apply {
            this.setLeftString(getSpanText(this.leftString, false))
        }
        // The org dialog returns an id and a display string; both are kept so that submit can
        // write dept_id and dept_name together.
        findViewById<SuperTextView>(R.id.stv_dept).setOnSuperTextViewClickListener {
            CommonUtils.showJgDialog(context){ id, str ->
                findViewById<SuperTextView>(R.id.stv_dept).rightString = str
                currentDwId = id
                currentDwName = str
            }
        }
        findViewById<SuperTextView>(R.id.stv_zt)
            .setOnSuperTextViewClickListener {
                XPopup.Builder(context).asBottomList(
                    "请选择人员在岗状态",
                    personZtStr, null
                ) { p, _ ->
                    currentZT = personZt[p]
                    findViewById<SuperTextView>(R.id.stv_zt).rightString = personZtStr[p]
                }.show()
            }
        // Labels are built once at init in list order, so index p from the bottom list maps
        // straight back to xbDataList[p]. Each label comes from StringUtils.getNoNullString, given
        // dict_value and a "key-code" string.
        var xbName = arrayListOf<String>()
        for (item in xbDataList) {
            xbName.add(
                StringUtils.getNoNullString(
                    item.dict_value,
                    "${item.dict_key}-${item.code}"
                )
            )
        }
        findViewById<SuperTextView>(R.id.stv_xb)
            .setOnSuperTextViewClickListener {
                if (xbDataList.isEmpty()) {
                    EasyToast.DEFAULT.show("未成功获取到性别信息")
                } else {
                    XPopup.Builder(context).asBottomList(
                        "请选择性别", xbName.toTypedArray(), null
                    ) { p, _ ->
                        if(p >=0 && p<xbDataList.size) {
                            currentXb = xbDataList[p].dict_key ?: ""
                            currentXbName = xbDataList[p].dict_value ?: ""
                            findViewById<SuperTextView>(R.id.stv_xb).rightString = currentXbName
                        }
                    }.show()
                }
            }

        // Uses the same index mapping as the xb list, but the stored key here is the BaseJgxxBean
        // id rather than a dict_key.
        val bmName = arrayListOf<String>()
        for (item in bmDataList) {
            bmName.add(
                StringUtils.getNoNullString(
                    item.dept_name,
                    "${item.dept_name}"
                )
            )
        }
        findViewById<SuperTextView>(R.id.stv_bm)
            .setOnSuperTextViewClickListener {
                if (bmDataList.isEmpty()) {
                    EasyToast.DEFAULT.show("未成功获取到部门信息")
                } else {
                    XPopup.Builder(context).asBottomList(
                        "请选择部门", bmName.toTypedArray(), null
                    ) { p, _ ->
                        if(p >=0 && p<bmDataList.size) {
                            currentBm = bmDataList[p].id
                            currentBmName = bmDataList[p].dept_name
                            findViewById<SuperTextView>(R.id.stv_bm).rightString = currentBmName
                        }
                    }.show()
                }
            }


        // Same pattern again: gwName index p maps to gwDataList[p], with dict_key stored as the
        // code and dict_value as the name.
        val gwName = arrayListOf<String>()
        for (item in gwDataList) {
            gwName.add(
                StringUtils.getNoNullString(
                    item.dict_value,
                    "${item.dict_key}-${item.code}"
                )
            )
        }
        findViewById<SuperTextView>(R.id.stv_gw)
            .setOnSuperTextViewClickListener {
                if (gwDataList.isEmpty()) {
                    EasyToast.DEFAULT.show("未成功获取到岗位信息")
                } else {
                    XPopup.Builder(context).asBottomList(
                        "请选择岗位", gwName.toTypedArray(), null
                    ) { p, _ ->
                        if(p >=0 && p<gwDataList.size) {
                            currentGw = gwDataList[p].dict_key ?: ""
                            currentGwName = gwDataList[p].dict_value ?: ""
                            findViewById<SuperTextView>(R.id.stv_gw).rightString = currentGwName
                        }
                    }.show()
                }
            }


        // Same pattern for zw: zwName index p maps to zwDataList[p].
        val zwName = arrayListOf<String>()
        for (item in zwDataList) {
            zwName.add(
                StringUtils.getNoNullString(
                    item.dict_value,
                    "${item.dict_key}-${item.code}"
                )
            )
        }
        findViewById<SuperTextView>(R.id.stv_zw)
            .setOnSuperTextViewClickListener {
                if (zwDataList.isEmpty()) {
                    EasyToast.DEFAULT.show("未成功获取到职务信息")
                } else {
                    XPopup.Builder(context).asBottomList(
                        "请选择职务", zwName.toTypedArray(), null
                    ) { p, _ ->
                        if(p >=0 && p<zwDataList.size) {
                            currentZw = zwDataList[p].dict_key ?: ""
                            currentZwName = zwDataList[p].dict_value ?: ""
                            findViewById<SuperTextView>(R.id.stv_zw).rightString = currentZwName
                        }
                    }.show()
                }
            }

        // Nothing reaches callback unless validation passes; on failure the popup stays open and a
        // toast is shown.
        findViewById<RadiusTextView>(R.id.rtv_submit).setOnClickListener {
            if (!validationData()) {
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }
            // bean now carries all form values, and callback runs before dismiss is called.
            callback(bean)
            dismiss()
        }
    }

    /**
     * Prefixes one character to text and colors only that character red. For example, flag true
     * with text "AB" gives "*AB", with red covering index 0 to 1, the asterisk; flag false gives "
     * AB", where the red space shows nothing.
     */
    private fun getSpanText(text: String, flag: Boolean): Spannable {
        val span = if (flag) {
            SpannableString("*$text")
        } else {
            SpannableString(" $text")
        }
        span.setSpan(
            ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * Checks the required fields in order and copies each value into bean right after its check
     * passes, returning false at the first empty one. A false return can therefore leave fields
     * checked earlier already written to bean.
     */
    fun validationData(): Boolean {
        if (findViewById<EditText>(R.id.et_name).text.trim().isEmpty()) {
            return false
        }
        bean.xm = findViewById<EditText>(R.id.et_name).text.trim().toString()
        if (findViewById<EditText>(R.id.et_yddh).text.trim().isEmpty()) {
            return false
        }
        bean.yddh = findViewById<EditText>(R.id.et_yddh).text.trim().toString()
        if (findViewById<EditText>(R.id.et_bgdh).text.trim().isEmpty()) {
            return false
        }
        bean.bgdh = findViewById<EditText>(R.id.et_bgdh).text.trim().toString()

        // Status is judged from the displayed text, not from currentZT: while the row text still
        // contains 请选择, it counts as unselected.
        if (findViewById<SuperTextView>(R.id.stv_zt).rightString.contains("请选择")) {
            return false
        }
        // The dept values are copied without any check of their own.
        bean.zwqkdm = currentZT
        bean.dept_id = currentDwId
        bean.dept_name = currentDwName
        bean.gpsbh = findViewById<EditText>(R.id.et_bh).text.trim().toString()

        // 可选
        bean.xbdm = currentXb
        bean.xb = currentXbName
        bean.sjszbmid = currentBm
        bean.bmmc = currentBmName
        bean.gwdm = currentGw
        bean.gw = currentGwName
        bean.zwdm = currentZw
        bean.zw = currentZwName
        // txdz, like gpsbh above, is optional and may be saved as an empty string.
        bean.txdz = findViewById<EditText>(R.id.et_txdx).text.trim().toString()
        return true
    }
}
