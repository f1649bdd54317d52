/*
 * Gives BaseWaterSourceDetailActivity the parts for one kind of water source: its parameter
 * layout, the table cf_tc_xfmt and the sylx code "XFMT". Two pickers write into entity: an action
 * sheet for the pump yes/no choice, and a selection screen for the linked source, whose result
 * arrives in onActivityResult. setSourceDetail fills these fields from an existing record, and
 * setIntDataForAdd puts a default height in the form for a new one. verificationExtraParam
 * requires the height, then copies the height and parking fields into entity.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.galsafen.imlibrary.widget.UIActionSheetView

class XFMTDetailActivity : BaseWaterSourceDetailActivity() {
    override fun getParamLayout(): Int {

        return R.layout.layout_water_source_param_xfmt
    }

    override fun getTabName(): String {

        return "cf_tc_xfmt"
    }

    override fun setListener() {

        findViewById<SuperTextView>(R.id.stvSourceYwSb).setOnClickListener {
            val uiActionSheetView = UIActionSheetView(this)
            uiActionSheetView.setTitle("有无水泵")
            uiActionSheetView.setCancelMessage("取消")
            // Labels come from the distinct keys and codes from the distinct values, and the two
            // lists are matched by position: the label at position i is stored as the code at
            // position i.
            val items = Constant.xfMtYwSb.keys.distinct()
            uiActionSheetView.setItems(items, object : UIActionSheetView.OnSheetItemListener {
                override fun onClick(position: Int) {
                    entity.sfysb = Constant.xfMtYwSb.values.distinct()[position]
                    findViewById<SuperTextView>(R.id.stvSourceYwSb).run {
                        setRightString(items[position])
                    }
                }
            })
            uiActionSheetView.show()
        }

        findViewById<SuperTextView>(R.id.stvTrsy).setOnClickListener {
            // The result comes back through onActivityResult under REQUEST_SELECT_TRSY.
            SelectGwOrTysyActivity.startSelect(
                this,
                1,
                REQUEST_SELECT_TRSY
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or unrelated result leaves the linked source name and id as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_TRSY && data != null) {
            val gwEntity =
                data.getSerializableExtra("entity") as WaterGwOrTysyEntity
            entity.trsymc = gwEntity.symc
            entity.trsyid = gwEntity.id
            findViewById<SuperTextView>(R.id.stvTrsy).setRightString(gwEntity.symc)
        }
    }

    override fun setSourceDetail(detail: WaterSourceListEntity) {
        super.setSourceDetail(detail)
        //取水高差
        findViewById<EditText>(R.id.etGc).setText(detail.xq.sybgc)
        //有无水泵
        val items = Constant.xfMtYwSb.values.distinct().indexOf(detail.xq.sfysb)
        if (items != -1) {
            findViewById<SuperTextView>(R.id.stvSourceYwSb).run {
                setRightString(Constant.xfMtYwSb.keys.distinct()[items])
            }
        }
        //停车位置
        findViewById<EditText>(R.id.etTcWz).setText(detail.xq.tcwz)
        //停车数量
        findViewById<EditText>(R.id.etTcSl).setText(detail.xq.tcsl)

        findViewById<SuperTextView>(R.id.stvTrsy).setRightString(detail.xq.trsymc)
    }

    override fun setIntDataForAdd() {

        //取水高差 默认为1.0
        findViewById<EditText>(R.id.etGc).setText("1.0")
    }

    override fun verificationExtraParam(): Boolean {
        //取水高差
        val syGc = findViewById<EditText>(R.id.etGc).text.toString().trim()
        // The height is the only required extra field; when it is blank after trimming, saving
        // stops with a toast.
        if (TextUtils.isEmpty(syGc)) {
            ToastUtil.show("请输入水源高差")
            return false
        }

        entity.sybgc = syGc

        //停车位置
        entity.tcwz = findViewById<EditText>(R.id.etTcWz).text.toString().trim()
        //停车数量
        entity.tcsl =  findViewById<EditText>(R.id.etTcSl).text.toString().trim()

        entity.sylx = "XFMT"
        return true
    }


}
