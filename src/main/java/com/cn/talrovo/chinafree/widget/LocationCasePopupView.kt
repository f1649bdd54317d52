/*
 * Shows a centered dialog prefilled with a point's longitude and latitude and an address. The user
 * can edit them, and on submit the three field texts go back through callback. The fields are
 * filled once in initPopupContent from the constructor values. The submit listener rereads them at
 * tap time, so the user's edits replace the original point. Longitude and latitude must not be
 * empty, but the address may be.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.allen.library.SuperButton
import com.amap.api.services.core.LatLonPoint
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.AppManager

class LocationCasePopupView(
    context: Context,
    private val latLonPoint: LatLonPoint,
    private val address: String,
    private val callback: (jd: String, wd: String, address: String) -> Unit
) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()

        // The coordinates are written with Double.toString, so a longitude of 116.4 shows as
        // "116.4". Neither this code nor the submit handler checks their format or range.
        findViewById<RadiusEditText>(R.id.ret_jd).setText(latLonPoint.longitude.toString())
        findViewById<RadiusEditText>(R.id.ret_wd).setText(latLonPoint.latitude.toString())
        findViewById<RadiusEditText>(R.id.ret_dz).setText(address)


        //提交
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {

            val jd = findViewById<RadiusEditText>(R.id.ret_jd).text.toString()
            if (jd.isEmpty()) {
                EasyToast.DEFAULT.show("请输入经度")
                return@setOnClickListener
            }

            val wd = findViewById<RadiusEditText>(R.id.ret_wd).text.toString()
            if (wd.isEmpty()) {
                EasyToast.DEFAULT.show("请输入纬度")
                return@setOnClickListener
            }

            val address = findViewById<RadiusEditText>(R.id.ret_dz).text.toString()
            // The dialog is dismissed before callback runs. The values are passed on as the raw
            // field strings, not as parsed numbers.
            dismiss()
            callback(jd, wd, address)
        }

        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout._xpopup_location_case_layout

    /**
     * Width is capped at 90% of the window width, and height is kept between 35% and 80% of the
     * screen height.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }


    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }


    fun hideInput() {
        val inputmanger =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = AppManager.currentActivity().window.peekDecorView()
        if (null != view) {
            inputmanger.hideSoftInputFromWindow(AppManager.currentActivity().window.decorView.windowToken, 0)
        }
    }
}
