/*
 * Supplies the parameter form for the "XFSC" water-source type by overriding hooks of
 * BaseWaterSourceDetailActivity: a layout id, a tab name, defaults for a new record, binding of an
 * existing record's detail.xq, and validation that copies the form into the shared entity. Two
 * pickers also write into entity. An action sheet stores a gwxs code taken from Constant.xfjsGwXs.
 * A separate SelectGwOrTysyActivity returns a WaterGwOrTysyEntity, handled in onActivityResult
 * under REQUEST_SELECT_TRSY.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.galsafen.imlibrary.widget.UIActionSheetView
import kotlinx.android.synthetic.main.layout_water_source_param_xfsc.*

class XFSCDetailActivity : BaseWaterSourceDetailActivity() {
    override fun getParamLayout(): Int {
        return R.layout.layout_water_source_param_xfsc
    }

    override fun getTabName(): String {
        return "cf_tc_xfsc"
    }

    override fun setListener() {
        this.stvSourceJsGwXs.setOnClickListener {
            UIActionSheetView(this)
                    .setTitle("进水管网形式")
                    .setCancelMessage("取消")
                    .setItems(Constant.xfjsGwXs.keys.distinct()) { position ->
                        entity.gwxs = Constant.xfjsGwXs.values.distinct().get(position)
                        this.stvSourceJsGwXs.setRightString(Constant.xfjsGwXs.keys.distinct().get(position))
                    }
                    .show()
        }

        this.stvSourceTrsy.setOnClickListener {
            // The chosen item comes back through onActivityResult, matched by REQUEST_SELECT_TRSY.
            SelectGwOrTysyActivity.startSelect(this, 1, REQUEST_SELECT_TRSY)
        }
    }

    override fun setIntDataForAdd() {
        // These defaults let a new record pass the two required checks in verificationExtraParam
        // unless the user clears them.
        etScHeigh.setText("1.0")
        etScRl.setText("1.0")
    }

    override fun setSourceDetail(detail: WaterSourceListEntity) {
        // The base class fills the shared fields first; this method then fills only the
        // type-specific ones from detail.xq.
        super.setSourceDetail(detail)
        etScHeigh.setText(detail.xq.sybgc)
        etScRl.setText(detail.xq.rl)
        // Show the display name mapped from the stored pipe-network code
        stvSourceJsGwXs.setRightString(if (detail.xq.gwxs.isNullOrEmpty()) "" else Constant.xfjsGwXs_key.get(detail.xq.gwxs!!) ?: "")
        etScJsl.setText(detail.xq.ll)
        etTcWz.setText(detail.xq.tcwz)
        etTcSl.setText(detail.xq.tcsl)
        stvSourceTrsy.setRightString(detail.xq.trsymc)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result intent must carry a WaterGwOrTysyEntity under "entity", because the non-null
        // cast below throws otherwise.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_TRSY && data != null) {
            val gwEntity = data.getSerializableExtra("entity") as WaterGwOrTysyEntity
            entity.trsymc = gwEntity.symc
            entity.trsyid = gwEntity.id
            stvSourceTrsy.setRightString(gwEntity.symc)
        }
    }

    // Only sybgc and rl are required, and the first empty one shows a toast and returns false
    // before any later field is copied. On success, ll, tcwz and tcsl are copied even when blank.
    override fun verificationExtraParam(): Boolean {
        val scHeigh = etScHeigh.text.toString().trim()
        if (TextUtils.isEmpty(scHeigh)) {
            ToastUtil.show("请输入水池标准高差")
            return false
        } else {
            entity.sybgc = scHeigh
        }
        val scRl = etScRl.text.toString().trim()
        if (TextUtils.isEmpty(scRl)) {
            ToastUtil.show("请输入水池容量")
            return false
        } else {
            entity.rl = scRl
        }
        entity.sylx = "XFSC"
        entity.ll = etScJsl.text.toString().trim()
        entity.tcwz = etTcWz.text.toString().trim()
        entity.tcsl = etTcSl.text.toString().trim()
        return true
    }
}
