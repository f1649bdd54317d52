/*
 * Shows a centred filter dialog for nearby resources: a keyword box, a radius picker and a
 * checkable list of layers built from the given JSON objects. At start, each layer's checked state
 * comes from the comma-separated ids passed in, and mSelectedLayerList records those ids. Row
 * taps, the select-all box and the title filter all keep item.isCheck and mSelectedLayerList in
 * step. On submit, the callback receives the keyword, the radius without its unit and the checked
 * ids joined by commas, and then the dialog closes.
 */
package com.cn.talrovo.chinafree.znzh.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.utils.FileUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.ZbzyLayerData
import com.vincent.abcl.librarybase.utils.Utils
import kotlinx.android.synthetic.main._xpopup_zbzy_screen_layout.view.*
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class ZbzyScreenPopupView(context: Context, oldKeyWords: String, oldTempRadius: String, val selectedLayers: String?, val layerData: List<JSONObject>?) : CenterPopupView(context) {
    var keyWords = oldKeyWords
    var oldRadius = oldTempRadius
    var mSelectedLayerList: MutableList<String> = mutableListOf()
    /**
     * Set just before the code itself changes the select-all box, so that the box's listener skips
     * the next change instead of rewriting every row.
     */
    private var isUpdate: Boolean = false
    /**
     * Stays true only when every layer id appears in selectedLayers; with no layers at all it
     * stays true.
     */
    var isAllSelected = true
    /**
     * Maps a list position to its checked state; the filter rebuilds it against the filtered
     * positions.
     */
    val dataMap = hashMapOf<Int, Boolean>()
    val radius = arrayOf("500米", "1000米", "1500米", "2000米", "2500米", "3000米", "3500米", "4000米", "4500米", "5000米", "10000米")
    private var index:Int = 0
    /**
     * 回调参数：keyWords 关键字
     *          周边服务显示范围，单位米 eg.500
     *          图层id 多个用逗号隔开
     */
    var callback: ((String, String, String) -> Unit)? = null
    val data:MutableList<ZbzyLayerData> =  mutableListOf()

    val mAdapter by lazy {
        object : BaseQuickAdapter<ZbzyLayerData, BaseViewHolder>(R.layout.item_xpopup_zbzy_screen) {
            override fun convert(helper: BaseViewHolder, item: ZbzyLayerData) {
                val iv_item = helper.getView<ImageView>(R.id.iv_item)
                Glide.with(iv_item).load(FileUtils.formartZbzyIconsUrl(item.micon)).error(R.drawable.icon_layer_default).into(iv_item) //周边资源
                helper.setText(R.id.tv_item, item.title) //周边资源
                val iv_checked = helper.getView<ImageView>(R.id.iv_checked)
                // The checked state comes from item.isCheck, which the row tap, the filter and the
                // all-selected box keep.
                var mDataMapVal = item.isCheck
                iv_checked.tag = mDataMapVal
                helper.setImageResource(R.id.iv_checked, if (mDataMapVal) R.drawable.ic_square_checked else R.drawable.ic_square_check)
                //选中
                iv_checked.setOnClickListener {
                    // The new state is read from the view's tag rather than the captured value, so
                    // repeated taps on the same bound row keep alternating.
                    mDataMapVal = !(it.tag as Boolean)
                    item.isCheck = mDataMapVal  //取反
                    it.tag = item.isCheck
                    dataMap[helper.adapterPosition] = item.isCheck
                    if (mSelectedLayerList.contains(item.id)) {
                        if (!item.isCheck) {
                            mSelectedLayerList.remove(item.id)
                        }
                    } else {
                        mSelectedLayerList.add(item.id)
                    }
                    iv_checked.setImageResource(if (mDataMapVal) R.drawable.ic_square_checked else R.drawable.ic_square_check)
                    // Re-syncs the select-all box with the rows after each tap.
                    checkData()
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout._xpopup_zbzy_screen_layout

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        Utils.setEditTextInhibitInputSpeChat(ret_search)
        ret_search.setText(keyWords) //关键字
        layerData?.forEachIndexed { i, json ->
            val id = json.optString("id")
            // For example, selectedLayers "3,7" checks the layers with ids "3" and "7"; a null or
            // empty string leaves every layer unchecked.
            val isCheck = if (selectedLayers.isNullOrEmpty()) false else selectedLayers.split(",").contains(id) //有母数据的情况下默认选中
            dataMap[i] = isCheck //记录
            if (isCheck) //有母数据的情况下默认选中
            {
                mSelectedLayerList.add(id)
            } //记录
            data.add(ZbzyLayerData(json.optString("id"), json.optString("title"), json.optString("micon"), json, isCheck))
        }
        data.forEach { if (selectedLayers.isNullOrEmpty() || !(selectedLayers.split(",").contains(it.id))) isAllSelected = false }
        stv_layer.setCbChecked(isAllSelected)
        stv_layer.setLeftTvClickListener { stv_layer.setCbChecked(!stv_layer.cbisChecked) }.setCenterTvClickListener { stv_layer.setCbChecked(!stv_layer.cbisChecked) }.setCheckBoxCheckedChangeListener { _, isChecked ->
            if (isUpdate) {
                isUpdate = false
                return@setCheckBoxCheckedChangeListener
            }
            // Only the rows the adapter currently holds are changed, so an active filter limits
            // select-all to the visible layers.
            val adapter = rv_list.adapter as? BaseQuickAdapter<ZbzyLayerData, *>
            adapter?.data?.forEach {
                it.isCheck = isChecked
                // Removing before adding keeps each id in the list at most once, whichever way the
                // box is set.
                mSelectedLayerList.remove(it.id)
                if (isChecked) mSelectedLayerList.add(it.id)
            }
            adapter?.notifyDataSetChanged()
        }
        Utils.setEditTextInhibitInputSpeChat(ret_tc)
        ret_tc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                restData(ret_tc.text.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = mAdapter
        // The picker's texts carry the unit, and submit strips the last character, so "1500米" is
        // sent as "1500".
        stv_radius.rightString = "${oldRadius}米"
        //选择范围 请选择周边范围 "500",  "1000",  "1500",  "2000",  "2500",  "3000",  "3500",  "4000",  "4500",  "5000",  "10000"
        stv_radius.setRightTvClickListener {
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * .7f).toInt())
                .hasShadowBg(false).asBottomList("请选择周边范围", radius, null) { position, text ->
                    index=position
                stv_radius.rightString = text
            }.show()
        }

        //提交
        sbtn_submit.setOnClickListener {
            // Ids are joined as ",a,b" and the first character is then dropped, giving "a,b".
            val selectedSb = StringBuilder()
            // Every checked layer of the full list is sent, also those the filter hides.
            data.forEach {
                if (it.isCheck) {
                    selectedSb.append(",").append(it.id)
                }
            }
            if (selectedSb.isNotEmpty()) {
                selectedSb.deleteCharAt(0)
            }
            // With nothing checked, a toast is shown and the dialog stays open.
            if (selectedSb.isEmpty()) {
                EasyToast.DEFAULT.show("请选择图层后提交")
                return@setOnClickListener
            }
            val searchKeyWords = ret_search.text.toString()
            val radiusTemp = stv_radius.rightString.toString()
            callback?.invoke(searchKeyWords, radiusTemp.substring(0, radiusTemp.length - 1), selectedSb.toString())
            dismiss()
        }
        // The full list is handed to the adapter here; restData later gives it a filtered list of
        // the same items.
        mAdapter.setNewInstance(data) //赋值
    }

    override fun getMaxHeight(): Int {
        // The dialog is capped at half the screen height and 90% of the window width.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }

    /*检查选中的情况*/
    fun checkData() {
        // Checked items add one and unchecked items subtract one, so the count equals data.size
        // only when all are checked. With 3 items and 2 checked, 2 − 1 = 1, which is not 3, so the
        // box is cleared.
        var isCheckCount = 0
        data.forEach {
            if (it.isCheck) {
                isCheckCount++
            } else {
                isCheckCount--
            }
        } //当前选中的与状态不一致时
        // The box is only set when it differs from the rows, and isUpdate is raised first so that
        // the listener ignores this change.
        if (stv_layer.cbisChecked != (isCheckCount == data.size)) {
            isUpdate = true
            stv_layer.setCbChecked(isCheckCount == data.size)
        }
    }

    fun restData(text: String) {
        val result: MutableList<ZbzyLayerData> = mutableListOf()
        data.forEachIndexed { index, item ->
            item.isCheck = (mSelectedLayerList.contains(item.id)) //已记录的图层保持选中
            if (text.isEmpty()) {
                result.add(item)//空搜索也全部添加
            } else {
                // The match is a case-sensitive substring test on the title.
                if (item.title.contains(text)) {
                    result.add(item)
                }
            }
        }
        // Positions now refer to the filtered list, so the old entries are dropped before it is
        // rebuilt.
        dataMap.clear()
        result.forEachIndexed { index, item ->
            dataMap[index] = item.isCheck
        }
        mAdapter.setNewInstance(result)
    }

}
