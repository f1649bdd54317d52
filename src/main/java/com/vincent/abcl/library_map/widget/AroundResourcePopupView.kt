/*
 * Shows a list of AroundBean resources in a bottom popup capped at 85% of the screen height. Each
 * row displays a name, distance and address, optionally a phone number, and the coordinates. Row
 * actions go three ways: tapping the phone opens a confirm dialog and then the dialer. Tapping
 * navigate starts MapActivity and, 300 ms later, posts a Tip with the GCJ-02 position on RxBus.
 * Tapping the row passes its adapter position to callback and dismisses the popup.
 */
package com.vincent.abcl.library_map.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.AroundBean
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.mapLayerName
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * The view has no (Context, AttributeSet) constructor, so it cannot be inflated from XML, and this
 * lint check is suppressed.
 */
@SuppressLint("ViewConstructor")
/**
 * Description: 使用BottomPopupView展示列表数据，模拟Dialog
 */
class AroundResourcePopupView(context: Context,private val data:List<AroundBean>) : BottomPopupView(context) {
    /**
     * Receives the adapter position of the tapped row; it is set by the caller after construction.
     */
    var callback:((Int)->Unit)?=null
    //返回自定义弹窗的布局 
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_list
    }
    
    //执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    override fun initPopupContent() {
        super.initPopupContent()
        //查找RecyclerView，设置LayoutManager和adapter
        //标题
        findViewById<TextView>(R.id.tv_title).run { text="资源列表" }
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            // toMutableList gives the adapter its own list, so later changes to data do not reach
            // the adapter.
            adapter = object : BaseQuickAdapter<AroundBean, BaseViewHolder>(R.layout.item_around_layout, data.toMutableList()){
                override fun convert(helper: BaseViewHolder, item: AroundBean) {
                    // Type 11 rows read their name, address and water-intake type from symc, sydz
                    // and qsxs; all others read name and addr. For example, len 120 and addr "X"
                    // show as "120m|X".
                    if (item.type==11){
                        helper.setText(R.id.tv_name,item.symc?:"无数据")
                            .setText(R.id.tv_address,item.len.toString()+"m|"+(item.sydz?:"地址无")+"\n取水类型："+(item.qsxs?:"未知"))
                    }else{
                        helper.setText(R.id.tv_name,item.name?:"无数据")
                            .setText(R.id.tv_address,item.len.toString()+"m|"+(item.addr?:"地址无"))
                    }
                    // Rows are recycled, so the phone view is hidden for a null or empty lxdh and
                    // shown again otherwise. Without setVisible, a hidden view would stay hidden
                    // on reuse.
                    if (item.lxdh.isNullOrEmpty()){
                        helper.setGone(R.id.tv_phone,true)
                    }else{
                        helper.setVisible(R.id.tv_phone,true).setText(R.id.tv_phone,item.lxdh?:"").itemView.findViewById<TextView>(R.id.tv_phone).setOnClickListener(
                                object : View.OnClickListener{
                                    override fun onClick(it: View?) {
                                        XPopup.Builder(context).asConfirm("温馨提示","确认是否拨打联系电话？",object :OnConfirmListener{
                                            override fun onConfirm() {
                                                // ACTION_DIAL only fills in the dialer and needs no
                                                // call permission. startActivity throws when no app
                                                // handles it, which the catch below turns into a
                                                // toast.
                                                val intent = Intent(Intent.ACTION_DIAL)
                                                intent.data = Uri.parse("tel:"+item.lxdh)
                                                try {
                                                    context.startActivity(intent)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    EasyToast.DEFAULT.show("设备不支持拨打电话，请检查拨号功能是否正常")
                                                }
                                            }

                                        }).show()
                                    }
                                }
                        )
                    }
                    // The listeners set in convert replace those from the previous bind, so a
                    // recycled row never keeps another item's actions.
                    helper.setText(R.id.tv_latlon,"经纬度：${item.gis_x} , ${item.gis_y}")
                        .setText(R.id.tv_type,mapLayerName[item.type])
                        .itemView.findViewById<TextView>(R.id.tv_nav).setOnClickListener(object :OnClickListener{
                            override fun onClick(it: View?) {
                                context.startActivity(Intent(context, MapActivity::class.java))
                                // The Tip is posted 300 ms after MapActivity is started, and
                                // delivery happens on the main thread.
                                Observable.timer(300, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : Consumer<Long> {
                                        override fun accept(t: Long?) {
                                            RxBus.post(Tip().apply {
                                                // The label follows the same type-11 split as the
                                                // address text above.
                                                name = if (item.type == 11) item.sydz else item.addr
                                                // gis_y is the latitude and gis_x the longitude (WGS-84,
                                                // posted as GCJ-02 as the map draws it); both must be
                                                // non-null numeric strings or this throws.
                                                setPostion(Converter.toGCJ02Point(item.gis_y!!.toDouble(), item.gis_x!!.toDouble()))
                                                dismiss()
                                            })
                                        }
                                    })
                            }
                        })


                    helper.itemView.setOnClickListener(object :OnClickListener{
                        override fun onClick(it: View?) {
                            EasyLog.DEFAULT.e( "地图显示marker")
                            //定位
                            item.position=helper.adapterPosition
                            callback?.invoke(helper.adapterPosition)
                            dismiss()
                        }

                    })
                }

            }
        }
    }
    
    //设置最大高度，看需要而定
    override fun getMaxHeight(): Int {
        // For example, a screen 2000 px high caps the popup at 1700 px.
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }
    

}
