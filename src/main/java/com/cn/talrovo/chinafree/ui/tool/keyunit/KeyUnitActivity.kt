/*
 * Shows the details of one unit whose id comes from the "id" intent extra. initData asks the view
 * model for details, and every value emitted on mDetailsBean goes through initBean, which fills
 * the summary rows and gives each non-empty child list its own RecyclerView adapter. initBean also
 * rebuilds mZDDWJSONObject, which the edit popup receives as its starting data, and it stores the
 * key-part list as JSON in mhdwZdbwsParam for the plan screen. After the edit popup saves, the
 * loading popup is shown and details are queried again, so the screen redraws through the same
 * observer. The loading popup is dismissed whenever mQuestEnd emits.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.WebActivity
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.AddZddwPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.KeyUnitDetailsBean
import com.vincent.abcl.library_core.entity.MhdwSjt
import com.vincent.abcl.library_core.entity.MhdwSnpmt
import com.vincent.abcl.library_core.entity.MhdwWxp
import com.vincent.abcl.library_core.entity.MhdwZdbw
import com.vincent.abcl.library_core.entity.YajbxxCldjxxe
import com.vincent.abcl.library_core.entity.Yjlddw
import com.vincent.abcl.library_core.entity.ZDDWAddBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_key_unit.*
import org.json.JSONObject

class KeyUnitActivity :CoreBaseActivity(){
    private var mZDDWAddBean: ZDDWAddBean? = null
    /**
     * Stays null until initBean first receives a non-null bean, so an edit popup opened earlier
     * gets null, and the plan screen gets a null "zddwmc" extra.
     */
    var mZDDWJSONObject:JSONObject? = null
    /**
     * Assigned in initData; reading it earlier, for example from the edit click listener, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ZDDWAutoYuAnViewModel
    /**
     * Shown while a query or save is running and dismissed by the mQuestEnd observer; it stays
     * null until initData creates it.
     */
    var mLoading:BasePopupView? = null
    /**
     * id
     */
    @JvmField
    var zddwId = ""
    /**
     * The base class inflates the layout id returned here.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_key_unit
    }

    override fun initView() {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        // The empty title is set before the toolbar becomes the action bar, so no title text is
        // shown; the navigation icon closes the screen.
        title_toolbar.setTitle("")
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        // A missing extra becomes "", so zddwId is never null and queryDetails may be called with
        // an empty id.
        zddwId = intent.getStringExtra("id")?:""
        tv_edite.setOnClickListener {
            // The popup's callback receives the edited data, shows the loading popup and saves it
            // under "cf_mhdw". When the save completes, details are queried again, and the new
            // bean reaches initBean through the mDetailsBean observer.
            XPopup.Builder(this).asCustom(
                AddZddwPopupView(
                    this,
                    viewModel,
                    mZDDWJSONObject
                ) {
                    mLoading?.show()
                    viewModel.savaDataItemInfo(it,"cf_mhdw"){
                        //重新请求
                        viewModel.queryDetails(zddwId)
                    }
                }
            ).show()
        }
        //根据重点单位查看预案
        tv_yuan.setOnClickListener {
            // The unit name is read from mZDDWJSONObject, so it reflects the most recent initBean
            // call, and mhdwZdbwsParam is "" unless a non-empty key-part list has been loaded.
            startActivity(
                Intent(this,YuAnByZddwActivity::class.java)
                    .putExtra("id",zddwId)
                    .putExtra("zddwmc",mZDDWJSONObject?.optString("dwmc", ""))
                    .putExtra("mhdwZdbwsParam",mhdwZdbwsParam)
            )
        }
    }
    /**
     * Written only when mhdwZdbws is non-empty and never reset, so after a re-query that returns
     * an empty list it still holds the earlier JSON.
     */
    private var mhdwZdbwsParam = ""
    override fun initData() {
        super.initData()
        // The provider ties the view model to this activity, and both observers below stop when
        // the activity is destroyed.
        viewModel = ViewModelProvider(this).get(ZDDWAutoYuAnViewModel::class.java)
        // Each emission, including the one after a save, runs initBean again; a null emission
        // shows a toast and leaves the previous content on screen.
        viewModel.mDetailsBean.observe(this, Observer {
            initBean(it)
        })
        // Any value on mQuestEnd dismisses the loading popup, so the view model must emit it for
        // both successful and failed requests.
        viewModel.mQuestEnd.observe(this, Observer {
            mLoading?.dismiss()
        })
        viewModel.queryDetails(zddwId)
        // The popup is created after the query has been issued; the dismiss call uses a safe call,
        // so it does nothing while mLoading is still null.
        mLoading = XPopup.Builder(this).asLoading("请求中").show()
    }

    /**
     * Fills every section from one details bean. Each list section either shows "无" in its header
     * row or gets a new layout manager and adapter built from a copy of the list.
     */
    private fun initBean(bean : KeyUnitDetailsBean?){
        if(bean == null){
            EasyToast.DEFAULT.show("返回数据有误")
            return
        }
        // Only these fields go into the object that the edit popup receives. With org.json,
        // putting a null value removes the key, so a null dwmc makes optString("dwmc", "") return
        // "".
        mZDDWJSONObject = JSONObject().apply {
            put("id",zddwId)
            put("dwmc",bean.dwmc)
            put("dwpyjc",bean.dwpyjc)
            put("dwdz",bean.dwdz)
            put("dwdh",bean.dwdh)
            put("gis_x",bean.gis_x)
            put("gis_y",bean.gis_y)
            put("fr",bean.fr)
            put("frsfz",bean.frsfz)
            put("frdbdh",bean.frdbdh)
            put("cslxdm",bean.cslxdm)
            put("xzqy",bean.xzqy)
            put("xzqymc",bean.xzqymc)
            put("dept_id",bean.dept_id)
            put("dept_name",bean.dept_name)
        }
        stv_unit.setCenterString(bean.dwmc)
        // The area row is set only when xzqymc is non-null, so otherwise it keeps any earlier
        // text.
        bean.xzqymc?.let {
            stv_area.setCenterString(
                StringUtils.getNoNullString(bean.xzqymc.toString())
            )
        }
        stv_address.setCenterString(bean.dwdz)
        // Tapping the number dials it only when it is non-empty; the three contact rows below work
        // the same way.
        stv_mobile.setCenterString(bean.dwdh)
            .setCenterTvClickListener { if (!bean.dwdh.isNullOrEmpty()) PhoneUtils.callPhone(this@KeyUnitActivity,bean.dwdh)  }
        stv_legalPerson.setCenterTopString(bean.fr)
            .setCenterString(bean.frdbdh)
            .setCenterTvClickListener {  if (!bean.frdbdh.isNullOrEmpty())PhoneUtils.callPhone(this@KeyUnitActivity,bean.frdbdh)  }
        stv_safetyManager.setCenterTopString(bean.aqglr)
            .setCenterString(bean.aqglrdh)
            .setCenterTvClickListener {  if (!bean.aqglrdh.isNullOrEmpty())PhoneUtils.callPhone(this@KeyUnitActivity,bean.aqglrdh)  }
        stv_safetyResponsible.setCenterTopString(bean.aqzrr)
            .setCenterString(bean.aqzrrdh)
            .setCenterTvClickListener {   if (!bean.aqzrrdh.isNullOrEmpty())PhoneUtils.callPhone(this@KeyUnitActivity,bean.aqzrrdh) }
        stv_level.setCenterString(bean.dwdj)
        stv_freeFacilities.setCenterString(bean.fhss)
        // A zdxfss of 0 shows "无" (none), and any other value shows "有" (present).
        stv_freeAuto.setCenterString(if (bean.zdxfss == 0) "无" else  "有")
        stv_FCC.setCenterString(bean.xfkzsxx)
        // Null numeric fields show an empty string instead of "null".
        stv_buildings.setCenterString(bean.jzsl?.toString() ?: "")
        stv_coveredArea.setCenterString(bean.jzmj?.toString()?:"")
        stv_floorArea.setCenterString(bean.zdmj?.toString()?:"")
        // When the list is null or empty, the header shows "无". The RecyclerView keeps any adapter
        // it already had, so a re-query that returns an empty list still leaves the earlier rows
        // visible.
        if(bean.mhdwWxps.isNullOrEmpty()){
            stv_dangerousGoods.setRightString("无")
        }else{
            rv_dangerousGood.layoutManager = LinearLayoutManager(this)
            rv_dangerousGood.adapter = object :
                BaseQuickAdapter<MhdwWxp, BaseViewHolder>(
                    R.layout.item_key_unit_danger,
                    bean.mhdwWxps.toMutableList()
                ){
                override fun convert(helper: BaseViewHolder, item: MhdwWxp) {
                    helper.getView<SuperTextView>(R.id.item_stv_level)
                        .setCenterString(item?.wxpjb)
                    helper.getView<SuperTextView>(R.id.item_stv_type)
                        .setCenterString(item?.wxplbmc)
                    helper.getView<SuperTextView>(R.id.item_stv_name)
                        .setCenterString(item?.wxpmc)
                    // Calling toString on a nullable value gives the text "null" when the count is
                    // missing; other numeric row fields below behave the same way.
                    helper.getView<SuperTextView>(R.id.item_stv_count)
                        .setCenterString(item?.wxpsl.toString())
                    helper.getView<SuperTextView>(R.id.item_stv_person)
                        .setCenterString(item?.jsfzr)
                    helper.getView<SuperTextView>(R.id.item_stv_mobile)
                        .setCenterString(item?.jsfzrdh)
                    helper.getView<SuperTextView>(R.id.item_stv_use)
                        .setCenterString(item?.wxpyt)
                    // Status "0" shows "危险" (danger), and any other value, including null, shows
                    // "安全" (safe).
                    helper.getView<SuperTextView>(R.id.item_stv_status)
                        .setCenterString(
                        if ("0" == item?.wxpzt) "危险" else "安全"
                    )
                    helper.getView<SuperTextView>(R.id.item_stv_warehouse)
                        .setCenterString(item?.ccwz)
                    helper.getView<SuperTextView>(R.id.item_stv_remark)
                        .setCenterString(item?.bz)
                }
            }
        }
        if(bean.mhdwZdbws.isNullOrEmpty()){
            stv_place.setRightString("无")
        }else{
            // Gson turns the key-part list into a JSON array string, which the plan button passes
            // as the "mhdwZdbwsParam" extra.
            mhdwZdbwsParam =Gson().toJson(bean.mhdwZdbws)
            rv_place.layoutManager = LinearLayoutManager(this)
            rv_place.adapter = object :
                BaseQuickAdapter<MhdwZdbw, BaseViewHolder>(
                    R.layout.item_key_unit_place,
                    bean.mhdwZdbws.toMutableList()
                ){
                override fun convert(helper: BaseViewHolder, item: MhdwZdbw) {
                    helper.getView<SuperTextView>(R.id.item_stv_name).setCenterString(item?.zdbwmc)
                    helper.getView<SuperTextView>(R.id.item_stv_responsible).setCenterString(item?.zrr)
                    helper.getView<SuperTextView>(R.id.item_stv_place).setCenterString(item?.zdbwwz)
                    // Rows without a tz value clear the right-bottom text and the right icon, so a
                    // recycled view does not keep another row's values.
                    if(item?.tz.isNullOrEmpty()){
                        helper.getView<SuperTextView>(R.id.item_stv_place)
                            .setRightBottomString("")
                            .setRightIcon(null)
                    }else{
                        helper.getView<SuperTextView>(R.id.item_stv_place)
                            .setRightBottomTvClickListener {
                            }
                            .setRightImageViewClickListener {
                            }
                    }
                    helper.getView<SuperTextView>(R.id.item_stv_structure).setCenterString(item?.jzjgmc)
                    helper.getView<SuperTextView>(R.id.item_stv_area).setCenterString(item?.jzmj.toString())
                    helper.getView<SuperTextView>(R.id.item_stv_floor).setCenterString(item?.szcs)
                    helper.getView<SuperTextView>(R.id.item_stv_height).setCenterString(item?.szgd.toString())
                    helper.getView<SuperTextView>(R.id.item_stv_freeFacility).setCenterString(item?.mhss)
                    helper.getView<SuperTextView>(R.id.item_stv_fireResistance).setCenterString(StringUtils.getNoNullString(item?.nhdjdmmc))
                    helper.getView<SuperTextView>(R.id.item_stv_reason).setCenterString(item?.qlyy)
                    helper.getView<SuperTextView>(R.id.item_stv_UseNature).setCenterString(item?.ssxzmc)
                    helper.getView<SuperTextView>(R.id.item_stv_manager).setCenterString(item?.xfanglqk)
                    helper.getView<SuperTextView>(R.id.item_stv_danger).setCenterString(item?.wxx)
                    helper.getView<SuperTextView>(R.id.item_stv_dangerResource).setCenterString(item?.wxyqkmc)
                    // "0" shows "无" (none), and anything else, including null, shows "有"
                    // (present).
                    helper.getView<SuperTextView>(R.id.item_stv_identification).setCenterString(
                        if ("0" == item?.fhbsslqk) "无" else "有"
                    )
                    helper.getView<SuperTextView>(R.id.item_stv_freeResource).setCenterString(item?.hzqkmc)
                    // Three counts share one row; a missing count is shown as "null" inside the
                    // label, for example "安全出口数 null".
                    helper.getView<SuperTextView>(R.id.item_stv_exit)
                        .setLeftString("安全出口数 ${item?.aqcks}")
                        .setCenterString("疏散出口数 ${item?.sscks}")
                        .setRightString("消防电梯数 ${item?.xfdts}")
                    helper.getView<SuperTextView>(R.id.item_stv_remark).setCenterString(item?.bz)
                }
            }
        }
        if(bean.yajbxxCldjxxes.isNullOrEmpty()){
            stv_car.setRightString("无")
        }else{
            rv_car.layoutManager = LinearLayoutManager(this)
            rv_car.adapter = object :
                BaseQuickAdapter<YajbxxCldjxxe, BaseViewHolder>(
                    R.layout.item_key_unit_car,
                    bean.yajbxxCldjxxes!!.toMutableList()
                ){
                override fun convert(holder: BaseViewHolder, item: YajbxxCldjxxe) {
                    holder.getView<SuperTextView>(R.id.item_stv_unit).setCenterString(item?.deptName)
                    holder.getView<SuperTextView>(R.id.item_stv_group).setCenterString(item?.cdzbdm)
                    holder.getView<SuperTextView>(R.id.item_stv_carType).setCenterString(item?.cllxmc)
                    holder.getView<SuperTextView>(R.id.item_stv_count).setCenterString(item?.cdcls.toString())
                    holder.getView<SuperTextView>(R.id.iem_stv_person).setCenterString(item?.czyxm)
                    // A null or empty yaidArray shows "", and otherwise the collection's own
                    // toString text is shown.
                    holder.getView<SuperTextView>(R.id.item_stv_number).setCenterString(
                        if(item?.yaidArray.isNullOrEmpty()) "" else item?.yaidArray.toString()
                    )
                    holder.getView<SuperTextView>(R.id.item_stv_remark).setCenterString(item?.bz)
                    holder.getView<SuperTextView>(R.id.item_stv_carInfo).apply {
                        // Rows without zbclxxes get an empty centre string and a click listener
                        // that does nothing, so the popup only opens when there is vehicle data.
                        if(item?.zbclxxes.isNullOrEmpty()){
                            setCenterString("")
                                .setCenterTvClickListener { }
                        }else{
                            // Runs when the text is tapped and builds the popup from a fresh copy
                            // of this row's zbclxxes, which is non-empty because of the check
                            // above.
                            setCenterTvClickListener {
                                XPopup.Builder(this@KeyUnitActivity)
                                    .asCustom(
                                        CarFunctionPopupView(
                                            item.zbclxxes!!.toMutableList(),
                                            this@KeyUnitActivity
                                        )
                                    )
                                    .show()
                            }
                        }
                    }
                }
            }
        }
        // Linked units use the same pattern: "无" when the list is empty, otherwise a fixed adapter
        // of six text rows.
        if(bean.yjlddws.isNullOrEmpty()){
            stv_ganged.setRightString("无")
        }else{
            rv_ganged.layoutManager = LinearLayoutManager(this)
            rv_ganged.adapter = object :
                BaseQuickAdapter<Yjlddw, BaseViewHolder>(
                    R.layout.item_key_unit_ganged,
                    bean.yjlddws!!.toMutableList()
                ){
                override fun convert(holder: BaseViewHolder, item: Yjlddw) {
                    holder.getView<SuperTextView>(R.id.item_stv_unit).setCenterString(item?.dwmc)
                    holder.getView<SuperTextView>(R.id.item_stv_unitType).setCenterString(item?.dwlx)
                    holder.getView<SuperTextView>(R.id.item_stv_content).setCenterString(item?.yjfwnr)
                    holder.getView<SuperTextView>(R.id.item_stv_contact).setCenterString(item?.lxr)
                    holder.getView<SuperTextView>(R.id.item_stv_mobile).setCenterString(item?.lxdh)
                    holder.getView<SuperTextView>(R.id.item_stv_address).setCenterString(item?.dwdz)
                }
            }
        }

        if(bean.mhdwSnpmt.isNullOrEmpty()){
            stv_pmt.setRightString("无")
        }else{
            rv_pmt.layoutManager = LinearLayoutManager(this)
            // The adapter works on this copy, so later changes to the bean's list do not reach the
            // displayed rows.
            val list = bean.mhdwSnpmt!!.toMutableList()
            var mAdapter = object :
                BaseQuickAdapter<MhdwSnpmt, BaseViewHolder>(
                    R.layout.item_key_unit_pmt,
                   list ){
                override fun convert(holder: BaseViewHolder, item: MhdwSnpmt) {
                    val tvTitle =  holder.itemView.findViewById<TextView>(R.id.tv_title)
                    // The title joins the name and floor count, so mc "A" with lcs 3 gives
                    // "A-楼层数：3".
                    tvTitle.text = "${item?.mc}-楼层数：${item.lcs}"
                    val ivContent = holder.itemView.findViewById<ImageView>(R.id.iv_content)
                    // The attachment path goes through IMSConfig.getUploadFormatUrl before
                    // loading, and Glide loads it with the adapter's context.
                    Glide.with(context).load(IMSConfig.getUploadFormatUrl(item.fjdz.toString())).into(ivContent)
                }
            }
            rv_pmt.adapter =mAdapter
            // Tapping a floor-plan row opens a full-screen preview of the same formatted URL that
            // the thumbnail uses.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                var s = IMSConfig.getUploadFormatUrl(item.fjdz.toString())
                FileUtils.singleImagePreView(s,this)
            }


        }

        if(bean.mhdwSjt.isNullOrEmpty()){
            stv_qj.setRightString("无")
        }else{
            rv_qj.layoutManager = LinearLayoutManager(this)
            // Scene photos use the same thumbnail and preview handling as floor plans, plus a
            // button that opens the live view.
            val list = bean.mhdwSjt!!.toMutableList()
            var mAdapter = object :
                BaseQuickAdapter<MhdwSjt, BaseViewHolder>(
                    R.layout.item_key_unit_qj,
                    list ){
                override fun convert(holder: BaseViewHolder, item: MhdwSjt) {
                    val tvTitle =  holder.itemView.findViewById<TextView>(R.id.tv_title)
                    // The title is only the attachment name; a null fjmc shows as "null" because
                    // of the string template.
                    tvTitle.text = "${item?.fjmc}"
                    val ivContent = holder.itemView.findViewById<ImageView>(R.id.iv_content)
                    Glide.with(context).load(IMSConfig.getUploadFormatUrl(item.fjdz.toString())).into(ivContent)
                    holder.itemView.findViewById<TextView>(R.id.tv_cksj).setOnClickListener {
                        // Opens the web page with IMSConfig.qjUrl and this row's id as the "id"
                        // query parameter, under the title "查看实景".
                        WebActivity.start(this@KeyUnitActivity,"查看实景", IMSConfig.qjUrl+"?id=${item.id}","qj","")
                    }
                }
            }
            rv_qj.adapter =mAdapter
            // A row tap previews the image, while the tv_cksj view's own click listener opens the
            // live view instead.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                var s = IMSConfig.getUploadFormatUrl(item.fjdz.toString())
                FileUtils.singleImagePreView(s,this)
            }


        }
    }



}
