/*
 * Shows a centred popup where the user picks water-source map layers, a search keyword and a
 * radius, then hands the choices to `callback`. The layer rows come lazily from `mapLayerName`,
 * and entries listed in `typeTempArray` start ticked. One master checkbox (`stv_layer`) and the
 * per-row checkboxes share the `isCheck` flags in `data`. `checkData` and the one-shot `isUpdate`
 * flag keep the master box in step without it resetting the rows. Submit needs at least one ticked
 * layer, dismisses the popup, then passes the keyword, the radius without its unit character, and
 * the ticked type codes.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.Utils
import com.vincent.abcl.library_map.data.mapLayerName
import kotlinx.android.synthetic.main._xpopup_landscape_plotting_map_zbsy_layout.view.*

class LandscapePlottingZbsyPopupView(
    context: Context,
    oldKeyWords: String,
    oldTempRadius: String,
    typeTempArray: IntArray?
) : CenterPopupView(context) {

    // Prefills the search box in `initPopupContent`; the submit handler reads the box again, so
    // this field does not hold later edits.
    var keyWords: String = oldKeyWords
    var oldRadius: String = oldTempRadius
    // Only read once, to set the master checkbox's starting state.
    var typeArray: IntArray? = typeTempArray

    /**
     * 提交回调：(keyWords: String, radius: String, typeArray: IntArray) -> Unit
     */
    var callback: ((keyWords: String, radius: String, typeArray: IntArray) -> Unit)? =
        null

    // Set just before `checkData` changes the master checkbox, so the master listener returns and
    // clears the flag instead of copying the new state onto every row.
    private var isUpdate = false


    // Index 0 of `mapLayerName` is skipped, and only four known names become rows, with type codes
    // 8 to 11. Any other name is dropped, so `data` can hold fewer than four entries.
    val data: MutableList<LayerData> by lazy {
        val list = arrayListOf<LayerData>()
        mapLayerName.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                }
                else -> {
                    when (s) {
                        "消火栓" -> list.add(
                            LayerData(
                                s,
                                R.mipmap.ic_sjcj_sjtc_shs, 8
                            )
                        )
                        "消防水鹤" -> list.add(
                            LayerData(
                                s,
                                R.mipmap.ic_sjcj_sjtc_xfsh,
                                9
                            )
                        )
                        "消防水池" -> list.add(
                            LayerData(
                                s,
                                R.mipmap.ic_sjcj_sjtc_xfsc,
                                10
                            )
                        )
                        "消防码头" -> list.add(
                            LayerData(
                                s,
                                R.mipmap.ic_sjcj_sjtc_xfmt,
                                11
                            )
                        )
                        else -> {
                        }
                    }
                }
            }
        }

        // Each value in typeTempArray is matched against LayerData.type, and the matching
        // entries start checked.
        list.forEach {
            // A null `typeTempArray` makes the test `null == true`, so every row starts unticked.
            if (typeTempArray?.contains(it.type) == true) it.isCheck = true
        }

        list
    }


    // Each option ends in the unit character that the submit handler cuts off, e.g. "1500米" gives
    // "1500".
    val radius: Array<String> =
        arrayOf(
            "500米",
            "1000米",
            "1500米",
            "2000米",
            "2500米",
            "3000米",
            "3500米",
            "4000米",
            "4500米",
            "5000米",
            "10000米"
        )

    private var index = 0

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text = "周边水源"

        findViewById<View>(com.galsafen.imlibrary.R.id.iv_close).setOnClickListener {
            dismiss()
        }
        Utils.setEditTextInhibitInputSpeChat(ret_search)
        ret_search.setText(keyWords)
        // Compares counts only, e.g. with 4 rows a 4-value `typeArray` ticks the master box. A
        // null array leaves the box at its layout default.
        if (typeArray != null) stv_layer.setCbChecked(typeArray!!.size == data.size)
        stv_layer.setCenterTvClickListener {
            stv_layer.setCbChecked(!stv_layer.getCbisChecked())
        }.setCheckBoxCheckedChangeListener { _, isChecked ->
            if (isUpdate) {
                isUpdate = false
                return@setCheckBoxCheckedChangeListener
            }
            // If the adapter is not set or is of another type, the safe call makes this a no-op.
            // `notifyDataSetChanged` rebinds the rows so `convert` shows the new flags.
            val adapter = rv_list.adapter as? BaseQuickAdapter<LayerData, BaseViewHolder>
            adapter?.data?.forEach {
                it.isCheck = isChecked
            }
            adapter?.notifyDataSetChanged()
        }

        rv_list.run {
            layoutManager = LinearLayoutManager(context)
            adapter =
                object :
                    BaseQuickAdapter<LayerData, BaseViewHolder>(R.layout.item_landscape_plotting_map_zbsy_tc, data) {
                    // The row listener writes the new state back into the shared `LayerData` and
                    // then calls `checkData`, so the master box follows the rows.
                    override fun convert(helper: BaseViewHolder, item: LayerData) {
                        helper.getView<SuperTextView>(R.id.stv_item)
                            .setLeftString(item.name)
                            .setLeftIcon(ContextCompat.getDrawable(context, item.res))
                            .setCbChecked(item.isCheck)
                            .setCheckBoxCheckedChangeListener { _, isChecked ->
                                item.isCheck = isChecked
                                checkData()
                            }
                    }
                }
        }



        stv_radius.setRightString("${oldRadius}米")
        stv_radius.setRightTvClickListener {
            // The bottom list is capped at 70% of screen height; picking an entry only changes the
            // displayed text, which submit reads later.
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * .7f).toInt())
                .hasShadowBg(false) // 去掉半透明背景
                .asBottomList(
                    "请选择周边范围", radius,
                    null
                ) { index, text ->
                    this.index = index
                    stv_radius.setRightString(text)
                }.show()
        }

        submit.setOnClickListener {
            val getSelect = data.filter {
                it.isCheck
            }
            // With nothing ticked, a toast is shown and the popup stays open.
            if (getSelect.isEmpty()) {
                EasyToast.DEFAULT.show("请选中图层后提交")
                return@setOnClickListener
            }

            val typeArray = getSelect.map { it.type }

            dismiss()
            val keyWords = ret_search.text.toString()
            // Radius is read from the displayed text, whether that is the prefilled `oldRadius` or
            // a picked option.
            val radius = stv_radius.getRightString().toString()
            callback?.invoke(
                keyWords,
                radius.substring(0, radius.length - 1),
                typeArray.toIntArray()
            )
        }


    }

    override fun getImplLayoutId(): Int = R.layout._xpopup_landscape_plotting_map_zbsy_layout


    // Caps the popup at 80% of screen height; `getMaxWidth` caps it at 80% of window width.
    override fun getMaxHeight(): Int =
        (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()


    override fun getMaxWidth(): Int =
        (XPopupUtils.getWindowWidth(context) * 0.8f).toInt()


    // Counts +1 per ticked row and -1 per unticked one, so the total equals `data.size` only when
    // every row is ticked. For example, 3 of 4 ticked gives 3 - 1 = 2, which is not 4. The master
    // box is written only when its state must change, which keeps `isUpdate` from staying set.
    fun checkData() {
        var tempFlag = 0
        data.forEach {
            if (it.isCheck) tempFlag += 1
            else tempFlag -= 1
        }

        if (stv_layer.getCbisChecked() != (tempFlag == data.size)) {
            isUpdate = true
            stv_layer.setCbChecked(tempFlag == data.size)
        }
    }


    // `isCheck` is the shared mutable selection state that both the master box and the row
    // checkboxes change; `res` is the row's drawable and `type` is the code returned on submit.
    data class LayerData(
        val name: String,
        val res: Int,
        var type: Int,
        var isCheck: Boolean = false
    )


}
