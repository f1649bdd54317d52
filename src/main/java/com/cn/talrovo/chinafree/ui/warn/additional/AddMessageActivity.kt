/*
 * Collects a message form made of a template type, subject, receiver, content and location, and
 * submits it through AdditionalViewModel. When data is initialised, template types are queried
 * into typeData. showDialog lets the user pick one of them and stores its key in dictKey, which
 * the submit handler requires. The location comes from a PickAddress posted on RxBus after
 * PoiPickerActivity is opened, and otherwise from WeatherHolder. Submitting checks the fields in
 * order, builds a map and sends it, and a successful mSubmit result closes the screen with a
 * result code.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_message.*

class AddMessageActivity : CoreBaseActivity() {

    private lateinit var viewModel: AdditionalViewModel
    // Filled only by SUCCESS results of mDict; showDialog relies on its order matching the list it
    // shows.
    private val typeData= ArrayList<SystemDict>()
    // Stays empty until a type is picked; submit refuses to send while it is empty, though the map
    // sends the shown type text rather than this key.
    private var dictKey=""

    private var jqId=""
    private var cjId=""
    // Null until an RxBus PickAddress arrives; its presence decides which coordinate source submit
    // uses.
    private var pickAddress: PickAddress? = null
    // Holds the most recently shown loading popup; SUCCESS and FAILED dismiss whatever it
    // currently refers to.
    private var loading: BasePopupView? = null

    override fun initContentView(savedInstanceState: Bundle?): Int
    {
        return R.layout.activity_message
    }

    override fun initParam()
    {
        super.initParam()
        // Missing extras become empty strings instead of null.
        jqId= intent.getStringExtra("PoliceId") ?:""
        cjId=intent.getStringExtra("cjId") ?:""
    }

    override fun initView()
    {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)

        title_toolbar.setNavigationOnClickListener { finish() }

        stv_type.setRightTvClickListener { showDialog() }.setRightImageViewClickListener{ showDialog() }

        stv_receiver.setRightTvClickListener {
            XPopup.Builder(this).asInputConfirm("联系人输入", "请手动输入联系人姓名") { text ->
                stv_receiver.rightString = text

            }.show()
        }.setRightImageViewClickListener {
            XPopup.Builder(this).asInputConfirm("联系人输入", "请手动输入联系人姓名") { text ->
                stv_receiver.rightString = text

            }.show()
        }

        btn_submit.setOnClickListener {

            if (dictKey.isEmpty()){
                EasyToast.DEFAULT.show("请选择模板类型")
                return@setOnClickListener
            }

            if (et_subject.text.toString().isEmpty()){
                EasyToast.DEFAULT.show("请输入文电主题")
                return@setOnClickListener
            }

            // The literal 请选择 is rejected just like an empty value.
            if (stv_receiver.rightString=="请选择" ||stv_receiver.rightString.isEmpty()){
                EasyToast.DEFAULT.show("请输入接收人姓名")
                return@setOnClickListener
            }

            if (et_content.text.toString().isEmpty()){
                EasyToast.DEFAULT.show("请输入文电内容")
                return@setOnClickListener
            }

            val map= HashMap<String,Any>()

            // Reads the same extra as jqId, with the same empty fallback.
            map["cf_zqxx_id"]= intent.getStringExtra("PoliceId")?:""
            map["lx"]= stv_type.rightString
            map["zlnr"]= et_content.text.toString()
            map["zt"]=et_subject.text.toString()
            map["jsz"]= stv_receiver.rightString

            // Coordinates are converted from GCJ-02 to WGS-84 before upload
            if (pickAddress != null){
                // The !! calls throw if lp is null; gis_x takes element 1 and gis_y element 0 of
                // the returned array.
                val address= MessageUtil.gcj02_To_Gps84(pickAddress?.lp?.latitude!!,pickAddress?.lp?.longitude!!)
                map["gis_x"]= address[1]
                map["gis_y"]= address[0]
            }
            else{
                // WeatherHolder.x and y are rounded to six decimals and passed in the same
                // latitude and longitude argument order as above.
                val address= MessageUtil.gcj02_To_Gps84( ConvertUtils.saveDecimals(6,WeatherHolder.x),ConvertUtils.saveDecimals(6,WeatherHolder.y))
                map["gis_x"]= address[1]
                map["gis_y"]= address[0]
            }

            // The outcome comes back through the mSubmit observer set up in initData.
            viewModel.addDocumentInfo(map)

        }

        stv_location.setOnSuperTextViewClickListener {
           startActivity(Intent(this, PoiPickerActivity::class.java))
        }

    }

    override fun initData() {
        super.initData()

        viewModel= ViewModelProviders.of(this).get(AdditionalViewModel::class.java)
        // The query is started immediately so that typeData is usually filled before the user
        // opens the type list.
        viewModel.queryDocumentType("WSLX")

        stv_sender.rightString=viewModel.getUserEntity().real_name


        // These observers are tied to the activity lifecycle, so they are removed when it is
        // destroyed.
        viewModel.mDict.observe(this, Observer{
            when(it.status)
            {
                Status.LOADING->
                {
                    loading = XPopup.Builder(this).asLoading().show()
                }

                Status.SUCCESS-> {
                    loading?.dismiss()
                    // Each result replaces the list, so a repeated query from showDialog does not
                    // add its entries again.
                    it.data?.let { it1 ->
                        typeData.clear()
                        typeData.addAll(it1)
                    }
                }

                Status.FAILED-> {
                    loading?.dismiss()
                    EasyToast.DEFAULT.show(it.msg)
                }
            }
        })

        stv_location.setOnSuperTextViewClickListener {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }

        // The subscription goes into this activity's disposable set, so it is released when the
        // activity is destroyed.
        addDispose(RxBus.toObservable(PickAddress::class.java).subscribe {
            this.pickAddress = it
            // Shown as "latitude,longitude", for example 30.5,114.3.
            stv_location.rightString = "${it.lp.latitude},${it.lp.longitude}"
        })


        viewModel.mSubmit.observe(this, Observer{
            when(it.status)
            {
                Status.SUCCESS ->{ loading?.dismiss()

                    EasyToast.DEFAULT.show("添加成功")

                    val intent= Intent()
                    // Code 769 with an empty Intent is handed back to the starting activity before
                    // this one closes.
                    setResult(769,intent)
                    finish()

                }

                Status.FAILED->{ loading?.dismiss()
                    EasyToast.DEFAULT.show(it.msg)
                }

                Status.LOADING->{

                    loading= XPopup.Builder(this).asLoading().show()
                }
            }
        })

    }

    private fun showDialog()
    {
        // With no types loaded yet, a new query is started and the dialog is skipped; the user has
        // to tap again after it succeeds.
        if (typeData.isEmpty())
        {
            viewModel.queryDocumentType("WSLX")

            EasyToast.DEFAULT.show("正在初始化数据，请稍后再试")

            return
        }

        val type= ArrayList<String>()

        typeData.forEach {
            type.add( it.dict_value)
        }

        // arrayOfNulls sized to the list gives the Array form that asBottomList takes.
        XPopup.Builder(this).asBottomList("请选择类型", type.toArray(arrayOfNulls<String>(type.size))) { position, text ->

            stv_type.rightString=text

            // position indexes typeData directly because type was built from it in the same order.
            dictKey=typeData[position].dict_key
        }.show()

    }

}
