/*
 * Builds the adapter for the list of dispatched vehicles, whose rows are JSONObjects; each row
 * shows a name, a status text and a plate, plus a delete icon only on rows flagged as editable.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import org.json.JSONObject

/**
 * 创建出车车辆列表适配器：显示车辆名称、状态、车牌号，可编辑时显示删除按钮。
 */
internal object ReportActivityCarAdapterFactory :
    () -> BaseQuickAdapter<JSONObject, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<JSONObject, BaseViewHolder> =
        object :
            BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_report_out_car) {
            override fun convert(helper: BaseViewHolder, item: JSONObject) {
                // optString yields an empty string for a missing key, so an incomplete record
                // still binds without throwing.
                helper.setText(com.galsafen.imlibrary.R.id.tv_name, item.optString("clmc"))
                    .setText(
                        R.id.tv_lx,
                        Constant.getCarStateTextByCode(item.optString("clzzzt"))
                    )
                    .setText(R.id.rtv_cph, item.optString("cphm"))

                // A row without "isEdit" defaults to false, which keeps the delete icon hidden.
                helper.setVisible(R.id.iv_delete, item.optBoolean("isEdit", false))
            }
        }
}
