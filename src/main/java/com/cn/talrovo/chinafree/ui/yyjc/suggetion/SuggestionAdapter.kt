/*
 * Binds one YjjyListBean to an item row and supports load-more paging. Null text fields are shown
 * as plain strings via StringUtils.getNoNullString. The status badge's stroke and text share a
 * colour picked from the fkzt code.
 */
package com.cn.talrovo.chinafree.ui.yyjc.suggetion

import android.graphics.Color
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.YjjyListBean
import com.cn.talrovo.chinafree.utils.StringUtils

class SuggestionAdapter(layoutResId: Int) :
    BaseQuickAdapter<YjjyListBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: YjjyListBean) {
        val name = StringUtils.getNoNullString(item.fkrmc)
        // The avatar text is the first character of the name, so an empty name leaves the header
        // empty instead of throwing from substring.
        val header = if (name.isNotEmpty()) name.substring(0, 1) else name

        helper.setText(R.id.tv_header, header)
        helper.setText(R.id.tv_name, name)
        helper.setText(R.id.tv_time, StringUtils.getNoNullString(item.fksj))

        val tvStatus = helper.getView<RadiusTextView>(R.id.tv_status)
        // Blue is the fallback, so any fkzt other than "YJJ" or "YGB", including null, keeps it.
        var statusColor = Color.parseColor("#4287FF")
        when (item.fkzt) {
            "YJJ" -> statusColor = Color.parseColor("#10C07C")
            "YGB" -> statusColor = Color.parseColor("#999999")
        }
        tvStatus.delegate.setStrokeColor(statusColor)
        tvStatus.delegate.setTextColor(statusColor)
        tvStatus.text = StringUtils.getNoNullString(item.fkztmc)

        helper.setText(R.id.tv_title, StringUtils.getNoNullString(item.zwnr))
        // The reply row is always given its prefixed text but shown only when hfnr is non-empty,
        // so a missing reply hides the row rather than showing a bare prefix.
        helper.setText(R.id.tv_content, "回复：${StringUtils.getNoNullString(item.hfnr)}")
            .setVisible(R.id.tv_content, item.hfnr.isNullOrEmpty().not())
    }
}
