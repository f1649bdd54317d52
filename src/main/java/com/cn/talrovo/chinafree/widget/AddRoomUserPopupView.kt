/*
 * Shows a centered popup where the user picks people from a fixed list, filters them by keyword
 * and passes the picks to a callback. Typing in the search field, tapping search or tapping clear
 * each rebuild the shown rows from the full data through refreshData. Tapping a row flips that
 * item's checked flag and updates three parallel selection lists together. uploadText then
 * rewrites the summary line. The confirm button hands selectList to the callback only when at
 * least one person is selected.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.PersonListBean

/**
 * data is the full source list and filtering never changes it. The adapter shows these same item
 * objects, so a checked flag set on a row survives later filtering.
 */
class AddRoomUserPopupView(
        context: Context,
        internal val data: List<PersonListBean>,
        private val callback: (MutableList<HashMap<String, Any>>) -> Unit
) : CenterPopupView(context) {
    /**
     * Holds the summary text. It starts as the prefix appended in initPopupContent, and uploadText
     * replaces it entirely on each tap.
     */
    private val selectStr = StringBuffer()

    /**
     * These three lists stay the same length and order, so index i in each refers to the same
     * person. Removal depends on this, because it looks up the position in selectId and removes
     * that position from all three.
     */
    internal var selectPhone: MutableList<String?> = mutableListOf()
    internal var selectId: MutableList<String?> = mutableListOf()
    internal var selectList: MutableList<HashMap<String, Any>> = mutableListOf()
    private var keyWord: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_add_room_user
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            refreshData()
        }
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            keyWord = ""
            findViewById<AppCompatEditText>(R.id.et_search).setText(keyWord)
            refreshData()
        }
        // Every edit refreshes the list at once. The clear button's setText also fires
        // afterTextChanged, so refreshData runs twice on clear.
        findViewById<AppCompatEditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                keyWord = s.toString()
                refreshData()
            }
        })
        with(findViewById<VerticalRecyclerView>(R.id.recyclerView)) {
            // The this@ qualifier is needed because a bare adapter inside with would refer to the
            // RecyclerView's own adapter property.
            adapter = this@AddRoomUserPopupView.adapter
        }
        selectStr.append("已选")
        findViewById<TextView>(R.id.tv_title_info).text = "当前有" + data.size + "人可选"
        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            val str = StringBuilder()
            selectId.forEach {
                str.append(",")
                str.append(it)
            }
            // An empty selection keeps the popup open and shows a toast instead of calling back.
            if (selectList.size > 0) {
                callback(selectList)
                dismiss()
            } else {
                EasyToast.DEFAULT.show("请选择人员")
            }
        }
    }

    override fun getMinimumHeight(): Int {
        // Sizes scale with the screen: on a screen 2000 px tall the popup is between 700 and 1600
        // px high and at most 90% of the window width.
        return (XPopupUtils.getScreenHeight(context) * 0.35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }

    fun uploadText() {
        selectStr.delete(0, selectStr.length)
        // Joins entries with commas and no trailing comma, so [A, B, C] becomes "A,B,C". Because
        // delete cleared the buffer first, the initial prefix is gone after the first tap.
        selectPhone.forEachIndexed { index, name ->
            selectStr.append(name)
            if (index < selectPhone.size - 1) {
                selectStr.append(",")
            }
        }
        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
    }

    /**
     * Built lazily on first access in initPopupContent. It starts from a new list holding the same
     * item objects as data.
     */
    val adapter: BaseQuickAdapter<PersonListBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<PersonListBean, BaseViewHolder>(R.layout.item_add_room_user, data.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: PersonListBean) {
                helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked ?: false
                helper.getView<SuperTextView>(R.id.stvPeople).setCenterString(item.userName
                        ?: "无")
                        .setCenterBottomString(
                                "${item.deptName}\n${if (null != item.mobile && item.mobile!!.isNotEmpty())
                                    item.mobile else "无"}")
                item.userName.apply {
                    if (this.isNullOrEmpty()) {
                        helper.itemView.findViewById<SuperButton>(R.id.stvName).visibility = View.INVISIBLE
                    } else {
                        // The badge shows the last two characters of the name, so a
                        // three-character name shows its final two and a two-character name shows
                        // whole.
                        if (item.userName!!.length <= 2) {
                            helper.itemView.findViewById<SuperButton>(R.id.stvName).text = item.userName
                        }
                        if (item.userName!!.length > 2) helper.itemView.findViewById<SuperButton>(R.id.stvName).text = item.userName!!.substring(item.userName!!.length - 2)
                        helper.itemView.findViewById<SuperButton>(R.id.stvName).visibility = View.VISIBLE
                    }
                }
                helper.getView<LinearLayout>(R.id.ll_item).setOnClickListener {
                    // A null checked counts as unchecked, so the first tap selects the item.
                    item.checked = !(item.checked ?: false)
                    if (item.id.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("用户id为空，不可选择")
                        return@setOnClickListener
                    } else {
                        if (item.checked == true) {
                            selectId.add(item.id)
                            selectPhone.add(item.userName ?: item.id)
                            val map = HashMap<String, Any>()
                            // When item.data is null an empty map is still added, so selectList
                            // keeps the same length as the other two lists.
                            item.data?.let {
                                map["uid"] = it.optString("id", "")
                                map["uname"] = it.optString("real_name", "")
                                map["udept"] = it.optString("dept_name", "")
                                map["utel"] = it.optString("yddh", "")
                                map["ismanage"] = 0
                            }
                            selectList.add(map)
                        } else {
                            // 从已选列表中移除
                            val i = selectId.indexOf(item.id)
                            selectPhone.removeAt(i)
                            selectId.removeAt(i)
                            selectList.removeAt(i)
                        }
                    }
                    // Redraws only this row so its check icon matches the new flag.
                    notifyItemChanged(helper.adapterPosition)
                    uploadText()
                }
            }
        }
    }

    fun refreshData() {
        val list = ArrayList<PersonListBean>()
        if (keyWord.isNullOrEmpty()) {
            list.addAll(data)
        } else {
            data.forEach {
                // A row matches when its name, mobile or department contains the keyword as a
                // case-sensitive substring. Null fields never match.
                if ((it.userName?.contains(keyWord) == true) || (it.mobile?.contains(keyWord) == true) || (it.deptName?.contains(keyWord) == true)) {
                    list.add(it)
                }
            }
        }
        // Replaces the adapter's rows with the filtered list. The items are the same objects as in
        // data, so their check state persists.
        adapter.setNewInstance(list.toMutableList())
    }

    // 判断该 id 是否已选择
    private fun isJudgeSelectPhont(id: String): Boolean {
        // True when the id is already among the selected ids.
        return selectId.indexOf(id) != -1
    }
}
