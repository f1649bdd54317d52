/*
 * Overrides the hooks of BaseWaterSourceDetailActivity to fill in the type-specific parameter
 * section of a water-source detail screen. Two pickers show the keys of Constant.xfsFzXs or
 * Constant.xfsJkxs and store the value found at the same index in the distinct value list. A third
 * row opens SelectGwOrTysyActivity and takes the chosen record back in onActivityResult.
 * Validation copies the three text fields into entity and tags it with sylx "XHS".
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.galsafen.imlibrary.widget.UIActionSheetView

class XHSDetailActivity : BaseWaterSourceDetailActivity() {

    override fun getParamLayout(): Int {
        return R.layout.layout_water_source_param_xhs
    }

    override fun setListener() {

        findViewById<SuperTextView>(R.id.stvSourceXs).setOnClickListener {
            UIActionSheetView(this).setTitle("放置形式").setCancelMessage("取消")
                .setItems(
                    Constant.xfsFzXs.keys.distinct(),
                    object : UIActionSheetView.OnSheetItemListener {
                        override fun onClick(position: Int) { //对应item的索引，从0开始
                            // The key and value lists share one index here, so this relies on
                            // keys.distinct() and values.distinct() having the same order and
                            // length. Picking position 2 shows key 2 and stores value 2.
                            entity.szxs = Constant.xfsFzXs.values.distinct()[position]
                            findViewById<SuperTextView>(R.id.stvSourceXs).setRightString(
                                Constant.xfsFzXs.keys.distinct()[position]
                            )
                        }
                    }).show()
        }

        findViewById<SuperTextView>(R.id.stvSourceJkXs).setOnClickListener {
            UIActionSheetView(this).setTitle("放置形式").setCancelMessage("取消")
                .setItems(
                    Constant.xfsJkxs.keys.distinct(),
                    object : UIActionSheetView.OnSheetItemListener {
                        override fun onClick(position: Int) { //对应item的索引，从0开始
                            entity.jkxs = Constant.xfsJkxs.values.distinct()[position]
                            findViewById<SuperTextView>(R.id.stvSourceJkXs).setRightString(
                                Constant.xfsJkxs.keys.distinct()[position]
                            )
                        }
                    }).show()
        }

        findViewById<SuperTextView>(R.id.stvSourceSsgwmc).setOnClickListener {
            // The selection comes back through onActivityResult under REQUEST_SELECT_GW.
            SelectGwOrTysyActivity.startSelect(this@XHSDetailActivity, 0, REQUEST_SELECT_GW)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed. A cancelled picker or any other request code leaves entity and
        // the row unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_GW)
        {
            data?.run {
                (getSerializableExtra("entity") as WaterGwOrTysyEntity).apply {
                    entity.mc = mc
                    entity.gwid = id
                    findViewById<SuperTextView>(R.id.stvSourceSsgwmc).setRightString(mc)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Each field is
     * written to entity only when its check passes, so an empty pressure field returns false after
     * ll has already been stored.
     */
    override fun verificationExtraParam(): Boolean {
        if (TextUtils.isEmpty(entity.szxs)) {
            ToastUtil.show("请选择放置形式")
            return false
        }
        if (TextUtils.isEmpty(entity.jkxs)) {
            ToastUtil.show("请选择接口形式")
            return false
        }

        findViewById<EditText>(R.id.etLl).also { it ->
            val syLl = it.text.toString().trim()
            // The text is trimmed first, so input made only of spaces counts as empty.
            if (TextUtils.isEmpty(syLl)) {
                ToastUtil.show("请输入流量")
                return false
            } else {
                entity.ll = syLl
            }
        }
        findViewById<EditText>(R.id.etYl).also { it ->
            val syYl = it.text.toString().trim()
            if (TextUtils.isEmpty(syYl)) {
                ToastUtil.show("请输入压力")
                return false
            } else {
                entity.yl = syYl
            }
        }

        findViewById<EditText>(R.id.etZj).also { it ->
            val syZj = it.text.toString().trim()
            if (TextUtils.isEmpty(syZj)) {
                ToastUtil.show("请输入直径")
                return false
            } else {
                entity.zj = syZj
            }
        }

        // sylx is set only after every check has passed.
        entity.sylx = "XHS"
        return true
    }

    override fun getTabName(): String {
        return "cf_tc_xhs"
    }

    override fun setIntDataForAdd() {
        // Runs the base setup first, then applies defaults: the first entry of each picker and the
        // texts 0.0, 0.25 and 100. The text defaults reach entity only when verificationExtraParam
        // copies them.
        super.setIntDataForAdd()


        // Index 0 requires both maps to be non-empty.
        entity.szxs = Constant.xfsFzXs.values.distinct()[0]
        findViewById<SuperTextView>(R.id.stvSourceXs).setRightString(
            Constant.xfsFzXs.keys.distinct()[0]
        )
        entity.jkxs = Constant.xfsJkxs.values.distinct()[0]
        findViewById<SuperTextView>(R.id.stvSourceJkXs).setRightString(
            Constant.xfsJkxs.keys.distinct()[0]
        )

        findViewById<EditText>(R.id.etLl).also { it ->
            it.setText("0.0")
        }
        findViewById<EditText>(R.id.etYl).also { it ->
            it.setText("0.25")
        }

        findViewById<EditText>(R.id.etZj).also { it ->
            it.setText("100")
        }

    }

    override fun setSourceDetail(detail: WaterSourceListEntity) {
        super.setSourceDetail(detail)

        // This is the reverse lookup, from stored value to displayed key. If the value is missing
        // or unknown, indexOf gives -1 and the row shows an empty string instead of indexing out
        // of range.
        val szIndex = Constant.xfsFzXs.values.distinct().indexOf(detail.xq.szxs)

        //放置形式
        findViewById<SuperTextView>(R.id.stvSourceXs).setRightString(
            if (szIndex != -1) Constant.xfsFzXs.keys.distinct()[szIndex] else ""
        )

        // Same reverse lookup for the interface type. The text fields and the row after this one
        // are filled straight from detail.xq.
        val jkIndex = Constant.xfsJkxs.values.distinct().indexOf(detail.xq.jkxs)

        //接口形式
        findViewById<SuperTextView>(R.id.stvSourceJkXs).setRightString(
            if (jkIndex != -1) Constant.xfsJkxs.keys.distinct()[jkIndex] else ""
        )

        //流量
        findViewById<EditText>(R.id.etLl).also { it ->
            it.setText(detail.xq.ll)
        }

        //压力
        findViewById<EditText>(R.id.etYl).also { it ->
            it.setText(detail.xq.yl)
        }

        //直径
        findViewById<EditText>(R.id.etZj).also { it ->
            it.setText(detail.xq.zj)
        }
        //所属供维
        findViewById<SuperTextView>(R.id.stvSourceSsgwmc).setRightString(detail.xq.mc)

    }

}
