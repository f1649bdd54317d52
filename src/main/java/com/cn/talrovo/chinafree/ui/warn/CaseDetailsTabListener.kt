/*
 * Switches which part of a case row is visible as its tabs change: it hides the section of the tab
 * that was just left and shows the one just picked. The previous tab's text is kept in old by
 * onTabUnselected, which TabLayout calls before onTabSelected. Choosing the last tab instead
 * starts AdditionalActivity, and TabSelectedTimerConsumer later selects the earlier tab again.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalActivity
import com.cn.talrovo.chinafree.utils.StringUtils
import com.google.android.material.tabs.TabLayout
import com.vincent.abcl.library_core.entity.CJXXData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CaseDetailsTabListener constructor(
    private val outer: CaseDetailsAdapterConvert,
    val helper: BaseViewHolder,
    val item: CJXXData
):TabLayout.OnTabSelectedListener{

    /**
     * Starts empty, so the first selection hides nothing. A tab with null text is recorded as the
     * first tab.
     */
    var old = ""

    /**
     * The order matters because TabSelectedTimerConsumer turns old into a tab index with indexOf
     * on this array.
     */
    val tabTexts = arrayOf("警情信息","警情时序", "任务指令","补充信息")

    override fun onTabReselected(p0: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        old = tab?.text?.toString() ?: tabTexts[0]
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        if (old.isNotEmpty()){
            when(old){
                tabTexts[2] ->{
                    (helper.itemView.findViewById(R.id.rv_task) as RecyclerView).visibility =
                        View.GONE
                }

                tabTexts[0]->{
                    // Hiding the description, unit and plan views undoes what the first tab's
                    // branch below makes visible.
                    helper.setGone(com.cn.talrovo.chinafree.yyjc.R.id.tvDescribe,true)
                    helper.setGone(R.id.tvLdDw,true)
                    helper.setGone(R.id.layout_plan,true)
                }


                tabTexts[1]->{
                    (helper.itemView.findViewById(R.id.rvInfo) as RecyclerView).visibility =
                        View.GONE
                }
            }
        }
        when(tab.text){
            tabTexts[2] ->{
                //任务指令
                (helper.itemView.findViewById(R.id.rv_task) as RecyclerView).visibility =
                    View.VISIBLE
            }

            tabTexts[0]->{
                helper.setVisible(com.cn.talrovo.chinafree.yyjc.R.id.tvDescribe,true)
                helper.setVisible(R.id.tvLdDw,true)
                helper.setVisible(R.id.layout_plan,true)
                // An empty key-unit name shows a prompt to link one, which matches the layout_plan
                // click that opens the linking screen.
                if (StringUtils.isEmpty(item.mhdwmc)) {
                    helper.setText(R.id.tv_zddw_name,"暂无重点单位")
                    helper.setText(R.id.tv_zddw_ckxq,"关联单位>>")
                }else{
                    helper.setText(R.id.tv_zddw_name,"重点单位:${item.mhdwmc}")
                    helper.setText(R.id.tv_zddw_ckxq,"查看详情>>")
                }
            }


            tabTexts[1] ->{
                //警情时序
                (helper.itemView.findViewById(R.id.rvInfo) as RecyclerView).visibility =
                    View.VISIBLE
            }

            else ->{
                //补充信息
                val ywqk = if (item.ywqkbh.isEmpty()) "请选择" else (Constant.YWQK[item.ywqkbh] ?: "请选择")
                // The object reached through three outer links is used as the Context that starts
                // the screen.
                outer.outer.outer.startActivity(
                    Intent(outer.outer.outer, AdditionalActivity::class.java)
                        .putExtra("PoliceId",item.cf_zqxx_id).putExtra("cjId",item.id)
                        .putExtra("PoliceAddress",item.sfdz).putExtra("gisX",item.gis_x)
                        .putExtra("gisY",item.gis_y)
                        .putExtra("ajdjbhValue",Constant.ZQDJ[item.ajdjbh] ?: "请选择")
                        .putExtra("ywqkbhValue",ywqk)
                        .putExtra("rsmj",item.rsmj.toInt())
                )
                // Selects the previous tab again after 300 ms on the main thread, so this tab does
                // not remain selected.
                Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()) //执行在主线程
                    .subscribe(TabSelectedTimerConsumer(this))
            }
        }
    }
}
