/*
 * A centered popup that shows cars as a two-column grid of numbers and lets the user pick exactly
 * one. initValue must run before the popup is shown: it loads the list, flags the preselected item
 * and sets carIndex. onCreate then builds the header and grid from that state. The adapter's row
 * and checkbox handlers keep carIndex and each CarBean.checked flag in step, and submit hands
 * carIndex to the listener.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyDimension
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.CarBean
import com.vincent.abcl.librarybase.utils.MarginDecoration

class CarPopupWindow(context: Context, private val listener: ((Int) -> Unit)? = null) : CenterPopupView(context) {


    /**
     * Adapter position of the chosen car; -1 means nothing is chosen. The submit button passes it
     * on unchanged.
     */
    var carIndex = -1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_config_layout
    }

    override fun onCreate() {
        super.onCreate()
        val tvCurrent = findViewById<TextView>(R.id.tv_current)
        // getOrNull makes a carIndex of -1, or one past the end of the list, show an empty number
        // instead of throwing.
        tvCurrent.text = "当前默认：${carAdapter.data.getOrNull(carIndex)?.number ?: ""}"

        findViewById<RecyclerView>(R.id.rv_car).apply {

            layoutManager = GridLayoutManager(context, 2)

            adapter = carAdapter

            addItemDecoration(MarginDecoration { outRect: Rect?, position: Int ->
                if (position / 2 >= 1) {
                    outRect?.set(0, EasyDimension.withDIP(6f).toPX().toInt(), 0, 0)
                } else {
                    outRect?.set(0, 0, 0, 0)
                }
            })
        }

        findViewById<SuperButton>(R.id.tv_submit).setOnClickListener {
            // Passes -1 when the user never picked a car.
            listener?.invoke(carIndex)
            this.dismiss()
        }
    }

    private val carAdapter =
        object : BaseQuickAdapter<CarBean, BaseViewHolder>(R.layout.item_single_info) {
            override fun convert(helper: BaseViewHolder, item: CarBean) {

                helper.itemView.findViewById<SuperTextView>(R.id.root_view).setLeftString(item.number)

                helper.itemView.rootView.findViewById<SuperTextView>(R.id.root_view).apply {

                    setOnSuperTextViewClickListener {
                        // Tapping the row that is already selected does nothing.
                        if (carIndex != helper.adapterPosition) {
                            item.checked = true
                            if (carIndex != -1) {
                                // Clears the previous choice so that only one item stays flagged.
                                // notifyDataSetChanged then rebinds every row so the checkboxes
                                // match the flags.
                                getItem(carIndex).checked = false
                            }
                            carIndex = helper.adapterPosition
                            notifyDataSetChanged()
                        }
                    }
                    setCbChecked(item.checked)
                    setCheckBoxCheckedChangeListener { _, isChecked ->
                        if (carIndex == helper.adapterPosition) {
                            // Unchecking the selected row's own checkbox is undone, so the choice
                            // can only be changed, never cleared.
                            if (!isChecked) {
                                helper.itemView.rootView.findViewById<SuperTextView>(R.id.root_view).setCbChecked(true)
                            }
                        } else {
                            if (isChecked) {
                                item.checked = true
                                if (carIndex != -1) {
                                    getItem(carIndex).checked = false
                                }
                                carIndex = helper.adapterPosition
                                notifyDataSetChanged()
                            }
                        }
                    }
                }

            }
        }

    @SuppressLint("SetTextI18n")
    fun initValue(data: MutableList<CarBean>, index: Int = -1) {
        if (index != -1) {
            // index must be a valid position in data, or this throws. It flags that item so its
            // row binds as checked.
            data[index].checked = true
        }
        carAdapter.setNewData(data)
        carIndex = index
    }
}
