/*
 * Supplies the parameter form for the "XFSH" water-source type by overriding hooks of
 * BaseWaterSourceDetailActivity: a layout id, a tab name, defaults for a new record, binding of an
 * existing record's detail.xq, and validation that copies the form into the shared entity. The
 * linked network is picked in SelectGwOrTysyActivity. Its result returns through onActivityResult
 * under REQUEST_SELECT_GW, which writes mc and gwid into entity and shows the name.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import kotlinx.android.synthetic.main.layout_water_source_param_xfsh.*

class XFSHDetailActivity : BaseWaterSourceDetailActivity() {

    override fun getParamLayout(): Int {
        return R.layout.layout_water_source_param_xfsh
    }

    override fun getTabName(): String {
        return "cf_tc_xfsh"
    }

    override fun setListener() {
        this.stvSourceSsgwmc.setOnClickListener {
            // The request code ties the picked item to the REQUEST_SELECT_GW branch of
            // onActivityResult.
            SelectGwOrTysyActivity.startSelect(this, 0, REQUEST_SELECT_GW)
        }
    }

    override fun setIntDataForAdd() {
        // All four required fields get defaults, so an unedited new record passes
        // verificationExtraParam.
        etXfshHeigh.setText("1.0")
        etXfshLl.setText("1.0")
        etXfshYl.setText("1")
        etXfshZj.setText("1")
    }

    override fun verificationExtraParam(): Boolean {
        // The four fields are checked in this fixed order. The first empty one shows a toast and
        // returns false, so fields after it are not copied into entity. Only when all four are
        // present is sylx set to "XFSH".
        val heigh = etXfshHeigh.text.toString().trim()
        if (TextUtils.isEmpty(heigh)) {
            ToastUtil.show("请输入消防水鹤高度")
            return false
        } else {
            entity.shgd = heigh
        }
        val ll = etXfshLl.text.toString().trim()
        if (TextUtils.isEmpty(ll)) {
            ToastUtil.show("请输入消防水鹤流量")
            return false
        } else {
            entity.ll = ll
        }
        val yl = etXfshYl.text.toString().trim()
        if (TextUtils.isEmpty(yl)) {
            ToastUtil.show("请输入消防水鹤压力")
            return false
        } else {
            entity.yl = yl
        }
        val zj = etXfshZj.text.toString().trim()
        if (TextUtils.isEmpty(zj)) {
            ToastUtil.show("请输入消防水鹤直径")
            return false
        } else {
            entity.zj = zj
        }
        entity.sylx = "XFSH"
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The intent must carry a WaterGwOrTysyEntity under "entity", because the non-null cast
        // throws otherwise.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_GW && data != null) {
            val gwEntity = data.getSerializableExtra("entity") as WaterGwOrTysyEntity
            entity.mc = gwEntity.mc
            entity.gwid = gwEntity.id
            stvSourceSsgwmc.setRightString(gwEntity.mc)
        }
    }

    override fun setSourceDetail(detail: WaterSourceListEntity) {
        // The base class binds the shared fields first; these lines add the XFSH-specific values
        // from detail.xq.
        super.setSourceDetail(detail)
        etXfshHeigh.setText(detail.xq.shgd)
        etXfshLl.setText(detail.xq.ll)
        etXfshYl.setText(detail.xq.yl)
        etXfshZj.setText(detail.xq.zj)
        stvSourceSsgwmc.setRightString(detail.xq.mc)
    }
}
