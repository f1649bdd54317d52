/*
 * Shows a centered popup with one vehicle's fields: plate, dispatch order, main-vehicle flag, GPS
 * number and radio call sign. Tapping a row opens an XPopup input, list or confirm dialog, and its
 * result is written straight into the passed bean and shown in that row. The bean is changed in
 * place, and submit hands that same bean to the callback.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import kotlinx.android.synthetic.main._xpopup_carinfo_layout.view.*

class CarInfoPopupView(private val data:EquipmentVehicleBean,private val callback:((EquipmentVehicleBean)->Unit), context: Context) :  CenterPopupView(context) {
    // Index i of these five labels stands for stored order i+1.
    private val orders = arrayOf("一","二","三","四","五")
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_carinfo_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        stvNumber.setRightString(data.cphm)
        // clczsx is stored 1-based, so subtract one; for example 3 gives index 2 and "第三出动顺序".
        stvOrder.setRightString(getOrder(data.clczsx - 1))
        stvMain.setRightString(if(data.sfzzc==1) "是"  else "不是")
        // A null or empty GPS number shows as blank text instead of "null".
        stvGPS.setRightString( if(data.gpsbh.isNullOrEmpty()) "" else data.gpsbh.toString())
        stvRadio.setRightString(data.dthh)
        // One builder is shared by the three text-input dialogs below.
        val build=XPopup.Builder(context)
        stvNumber.setOnSuperTextViewClickListener {
            build.asInputConfirm(null, "请输入车牌号",data.cphm
            ) {
                    data.cphm = it
                    stvNumber.setRightString(data.cphm)
                }
                .show()
        }


        stvOrder.setOnSuperTextViewClickListener {
            XPopup.Builder(context)
                .asBottomList("请选择出动顺序", orders,
                    OnSelectListener { position, _ ->
                        stvOrder.setRightString(getOrder(position))
                        // Store it back 1-based, so the first item (position 0) saves 1.
                        data.clczsx = position+1
                    })
                .show()
        }

        stvMain.setOnSuperTextViewClickListener {
            // The first lambda is the confirm ("是的") listener and sets 1; the second is the cancel
            // ("不是") listener and sets 0.
            XPopup.Builder(context).asConfirm("请选择","当前车辆是否为主战车？","不是","是的",
                { stvMain.setRightString("是")
                data.sfzzc=1},
                { stvMain.setRightString("不是")
                    data.sfzzc=0}, false)
                .show()
        }

        stvGPS.setOnSuperTextViewClickListener {
            build.asInputConfirm(null, "请输入GPS编号",data.gpsbh.orEmpty()
            ) {
                data.gpsbh = it
                stvGPS.setRightString(data.gpsbh.toString())
            }
                .show()
        }
        stvRadio.setOnSuperTextViewClickListener {
            build.asInputConfirm(null, "请输入电台呼号",data.dthh
            ) {
                data.dthh = it
                stvRadio.setRightString(it)
            }
                .show()
        }
        stvSubmit.setOnClickListener {
            // The popup closes before the callback receives the edited bean.
            dismiss()
            callback.invoke(data)
        }
    }

    //出动顺序文字，越界时取第五
    private fun getOrder(index:Int):String{
        return if(index in orders.indices) "第${orders[index]}出动顺序" else  "第${orders[4]}出动顺序"
    }
}
