/*
 * Shows a centered popup that lists ZZCar items with check marks, so the user can pick one car or
 * several and, for some car states, attach dbld/cdrs crew info through a nested
 * AddCarWithPersonsPopupView. Each item's checked flag and dbldAndcdrs string are changed in place
 * on the list objects. The confirm button then reads the flags and the crew info back from
 * adapter.data and checks that the selection is consistent. On success it passes the comma-joined
 * clid values, the shared clzzzt state, the count and a crew JSONArray to the callback. singleMode
 * must be set before rows are bound, because convert reads it when it attaches the click
 * listeners.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.ZZCar
import org.json.JSONArray
import org.json.JSONObject

/**
 * The close icon calls callback with ids "-1", an empty state, 0 and an empty JSONArray. The
 * confirm button only calls it on success and does not dismiss the popup itself.
 */
class PoliceOperatePopupView(
    context: Context,
    private val data: MutableList<ZZCar>,
    private val dbldList: Array<String>,
    private val callback: (ids: String, state: String, count: Int, cdInfo: JSONArray) -> Unit
) : CenterPopupView(context) {

    /**
     * Created on first access, which is in initPopupContent. Its list is the same data list, so
     * toggling a row changes the caller's objects.
     */
    val adapter: BaseQuickAdapter<ZZCar, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ZZCar, BaseViewHolder>(R.layout._xpopup_car_operate_new, data) {
            override fun convert(helper: BaseViewHolder, item: ZZCar) {
                helper?.let {

                    // The check mark is only a selected-state flag mirrored from item.checked on
                    // every bind.
                    helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked
                    it.setText(R.id.rtv_car_name, item.clmc)
                        .setText(R.id.rtv_car_id, item.cphm)
                        .setText(R.id.rtv_dymc, item.dymc)
                        .setGone(R.id.rtv_dymc, item.dymc.isNullOrEmpty())
                        .setText(R.id.rtv_car_zt, Constant.getCarStateTextByCode(item.clzzzt).let { itz ->
                            if (itz.isNullOrEmpty()) Constant.LocationType.CAR_AWAIT_ORDERS.desc else itz
                        })


                    helper.getView<TextView>(R.id.rtv_car_name).isSelected = true

                }

                // singleMode is read at bind time, so changing it later only affects rows bound
                // after the change.
                if (singleMode) {
                    helper.itemView.setOnClickListener {
                        // single selection: toggle the previously selected item back first
                        if (selectIndex != -1) {
                            // Example: selectIndex is 2 and row 5 is tapped. Row 2 is toggled off,
                            // row 5 on, and selectIndex becomes 5. Two rows change, hence the full
                            // notifyDataSetChanged.
                            getItem(selectIndex).let { it1 ->
                                it1.checked = !it1.checked
                            }
                        }
                        item.checked = !item.checked
                        selectIndex = helper.adapterPosition
                        notifyDataSetChanged()
                        uploadText()
                    }
                } else {
                    // Multi mode toggles only the tapped item and rebinds just that row.
                    helper.itemView.setOnClickListener {
                        item.checked = !item.checked
                        notifyItemChanged(helper.adapterPosition)
                        uploadText()
                    }
                }


                // The crew row appears only when SFCDTX is on and the car's clzzzt equals the
                // notice or await-orders flag.
                if (FunConfigConstant.SFCDTX && (Constant.LocationType.CAR_NOTICE.flag == item.clzzzt || Constant.LocationType.CAR_AWAIT_ORDERS.flag == item.clzzzt)) {
                    helper.itemView.findViewById<TextView>(R.id.tv_add_person).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_add_person).text = "点击添加随车人员信息"
                    // dbldAndcdrs holds a JSON object with keys dbld and cdrs. When present, its
                    // values replace the default prompt text.
                    if (!item.dbldAndcdrs.isNullOrEmpty()) {
                        val jsonObject = JSONObject(item.dbldAndcdrs)
                        helper.itemView.findViewById<TextView>(R.id.tv_add_person).text = "带班领导:" + jsonObject.optString("dbld") + ",出动人数:" + jsonObject.optString("cdrs")
                    }

                    // The nested popup is prefilled from the stored JSON. Its callback rewrites
                    // dbldAndcdrs on the item, which is what the confirm step later reads.
                    helper.itemView.findViewById<TextView>(R.id.tv_add_person).setOnClickListener {
                        var dbldStr = ""
                        var cdrsStr = ""
                        if (!item.dbldAndcdrs.isNullOrEmpty()) {
                            val jsonObject = JSONObject(item.dbldAndcdrs)
                            dbldStr = jsonObject.optString("dbld")
                            cdrsStr = jsonObject.optString("cdrs")
                        }
                        XPopup.Builder(context).maxHeight((XPopupUtils.getScreenHeight(context) * 0.8f).toInt())
                            .maxWidth((XPopupUtils.getWindowWidth(context) * 0.9f).toInt())
                            .asCustom(
                                AddCarWithPersonsPopupView(
                                    context,
                                    dbldStr,
                                    cdrsStr,
                                    dbldList,
                                    callback = { dbldStr, cdrsStr ->
                                        helper.itemView.findViewById<TextView>(R.id.tv_add_person).text = "带班领导:" + dbldStr + ",出动人数:" + cdrsStr
                                        val jsonObject = JSONObject()
                                        jsonObject.put("dbld", dbldStr)
                                        jsonObject.put("cdrs", cdrsStr)
                                        item.dbldAndcdrs = jsonObject.toString()
                                    })
                            )
                            .show()


                    }
                } else {
                    // Set explicitly because view holders are reused, so a row previously shown as
                    // VISIBLE would otherwise keep it.
                    helper.itemView.findViewById<TextView>(R.id.tv_add_person).visibility = View.GONE

                }
            }
        }
    }

    /**
     * Adapter position of the last single-mode pick, or -1 when none is recorded.
     */
    private var selectIndex = -1

    var singleMode = false

    /**
     * One buffer is reused for the selection summary and cleared by uploadText before each
     * rebuild.
     */
    private var selectStr = StringBuffer()


    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_police_operate_new
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter

        selectStr.append("已选")

        // The count is taken from data as passed to the constructor.
        findViewById<TextView>(R.id.tv_title_info).text = "当前有${data.size}辆车可选"
        // Example: cars A, B and C, with A and C checked, give the summary prefix followed by
        // "A,C".
        data.forEachIndexed { index, zzCar ->
            if (zzCar.checked) {

                selectStr.append(zzCar.clmc)

                // A comma is added only when a later car in the list is also checked.
                if (data.subList(index + 1, data.size).any { it.checked }) {
                    selectStr.append(",")
                }
            }
        }

        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback.invoke("-1", "", 0, JSONArray())
            dismiss()
        }

        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {


            // All checks run in one pass over adapter.data. Any failed rule shows a toast and
            // leaves the listener without calling callback.
            val ids = StringBuilder()
            var state = ""
            var selectedCount = 0
            var cdInfoStatus = ""
            val newData = JSONArray()
            adapter.data.forEach {
                if (it.checked) {
                    selectedCount++
                    ids.append(it.clid).append(",")

                    // The first checked car fixes state, and every later checked car must have the
                    // same clzzzt.
                    if (state == "") {
                        state = it.clzzzt
                    } else {
                        if (state != it.clzzzt) {

                            EasyToast.DEFAULT.show("请选择作战状态一致的车辆")
                            return@setOnClickListener
                        }
                    }

                    if (selectedCount == 1) {
                        // A null dbldAndcdrs is stored as "", the same as an empty value.
                        cdInfoStatus = it.dbldAndcdrs ?: ""
                    } else {
                        // Every selected car must agree with the first on whether crew info is
                        // present, so the crew array is either complete or empty.
                        if ((StringUtils.isEmpty(cdInfoStatus) && !StringUtils.isEmpty(it.dbldAndcdrs)) || (!StringUtils.isEmpty(cdInfoStatus) && StringUtils.isEmpty(it.dbldAndcdrs))) {
                            EasyToast.DEFAULT.show("请补全所有已选车辆随车人员信息")
                            return@setOnClickListener
                        }
                    }

                    // Each crew entry is the stored JSON plus clid and cjid, the latter copied
                    // from the car's id.
                    if (!StringUtils.isEmpty(it.dbldAndcdrs)) {

                        val jsonObject = JSONObject(it.dbldAndcdrs)
                        jsonObject.put("clid",it.clid)
                        jsonObject.put("cjid",it.id)
                        newData.put(jsonObject)
                    }

                }
            }

            // Empty ids means no car was checked. Otherwise the trailing comma is dropped, e.g.
            // clids 7 and 9 give "7,9," and then "7,9".
            if (ids.isNotEmpty()) {
                ids.deleteCharAt(ids.length - 1)

                callback.invoke(ids.toString(), state, selectedCount, newData)
            } else {
                EasyToast.DEFAULT.show("请选择车辆")
                return@setOnClickListener
            }

        }
    }

    /**
     * For a 2000 px screen height this gives 700 px.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.35f).toInt()
    }

    /**
     * For a 2000 px screen height this gives 1600 px. The nested crew popup uses the same 0.8
     * factor.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    /**
     * 更新文本
     */
    fun uploadText() {
        // Rebuilds from adapter.data rather than data, so it still follows the list after
        // refreshData swaps it.
        selectStr.delete(0, selectStr.length)
        adapter.data.forEachIndexed { index, zzCar ->
            if (zzCar.checked) {
                selectStr.append(zzCar.clmc)
                // Same comma rule as in initPopupContent: a comma follows a name only if a later
                // item is also checked.
                if (adapter.data.subList(index + 1, adapter.data.size).any { it.checked }) {
                    selectStr.append(",")
                }
            }
        }
        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
    }

    fun refreshData(list: List<ZZCar>) {
        // Copies the list into a new mutable list for the adapter. data is not updated, and
        // selectIndex is reset to the first checked car, or -1.
        adapter.setNewInstance(list.toMutableList())
        selectIndex = adapter.data.indexOfFirst { it.checked }
    }
}
