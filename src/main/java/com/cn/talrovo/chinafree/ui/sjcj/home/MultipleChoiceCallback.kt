/*
 * Applies a multiple-choice result to the row that opened the popup. The checked names become the
 * row's tv_content text, and the checked ids become the field bean's inputValue.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import com.cn.talrovo.chinafree.widget.MultipleChoiceItem
import com.galsafen.imlibrary.R

internal class MultipleChoiceCallback(private val outer: ChoiceClickListener) :
    (String, String, MutableList<MultipleChoiceItem>) -> Unit {
    override fun invoke(
        checkedNames: String,
        checkedIds: String,
        selecedList: MutableList<MultipleChoiceItem>,
    ) {
        outer.holder.setText(R.id.tv_content, checkedNames)

        outer.item.inputValue = checkedIds
    }
}
