/*
 * A form screen for filing an emergency, road-interruption or information-interruption report.
 * initParam reads the report type and zqid from the intent, and initView sets the labels for that
 * type and wires the buttons. initData creates the view model, listens on RxBus for a PickAddress
 * to fill the location field, and loads a dictionary that maps keyDictName to keyDict. On submit,
 * a map is built with the text, the code and WGS-84 coordinates, then sent through
 * AdditionalViewModel.addEmergency.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_add_emergency.*

class AddEmergencyActivity : CoreBaseActivity() {

    // Report type: 0 emergency event, 2 road interruption, 3 information interruption
    private var intentFlag: Int = 0

    // Dictionary key sent as czlx. It stays empty until getEmergencyDict finds an entry whose
    // dict_value equals keyDictName.
    var keyDict = ""
    var keyDictName = ""

    lateinit var zqid: String

    // Set only by the RxBus subscription in initData. While null, submit falls back to the
    // WeatherHolder position.
    var pickAddress: PickAddress? = null

    lateinit var viewModel: AdditionalViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_emergency
    }

    override fun initParam() {
        super.initParam()
        intentFlag = intent.getIntExtra("intentFlag", 0)
        zqid = intent.getStringExtra("zqid")
    }

    override fun initView() {

        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // Any flag other than 0, 2 or 3 leaves keyDictName empty and the layout's default labels
        // in place. Type 3 also keeps the default tv_location text.
        when (intentFlag) {
            0 -> {
                keyDictName = "突发事件"
                tv_title.text = "突发事件上报"
                tv_location.text = "事件位置："
                tv_progress.text = "处置进度："
                ll_location.visibility = View.VISIBLE
                ll_progress.visibility = View.VISIBLE
            }
            2 -> {
                keyDictName = "道路中断"
                tv_title.text = "道路中断上报"
                tv_location.text = "道路位置："
                tv_progress.text = "上报信息："
                ll_location.visibility = View.VISIBLE
                ll_progress.visibility = View.VISIBLE
            }
            3 -> {
                keyDictName = "信息中断"
                tv_title.text = "信息中断上报"
                tv_progress.text = "上报信息："
                ll_location.visibility = View.VISIBLE
                ll_progress.visibility = View.VISIBLE
            }
        }
        // The picked address is not returned here. It arrives when a PickAddress is posted on
        // RxBus and caught by the subscription in initData.
        iv_location.setOnClickListener {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }

        submit.setOnClickListener {
            val submit = submit
            // Disabled to block repeat taps while the request runs. mRequestEnd turns it back on
            // only when the request's first value is false.
            submit.isEnabled = false
            val data = HashMap<String,Any>()
            data["ly"] = "app"
            data["zqid"] = zqid
            data["czlx"] = keyDict
            val content = HashMap<String,Any>()
            content["lx"] = keyDictName
            content["text"] = ret_progress.text.toString()
            val links = mutableListOf<String>()
            content["links"] = links
            data["content"] = content

            if (pickAddress != null) {
                // Both branches convert GCJ-02 coordinates to WGS-84, then store element 1 as
                // gis_x and element 0 as gis_y.
                val G84Address =  MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude,pickAddress?.lp!!.longitude)
                data["gis_x"] = G84Address[1]
                data["gis_y"] = G84Address[0]
            } else {
                // With no picked address, the WeatherHolder position is used, rounded to six
                // decimals. Here gis_x and gis_y are put into the top-level data map.
                val G84Address =  MessageUtil.gcj02_To_Gps84(ConvertUtils.saveDecimals(6, WeatherHolder.x),ConvertUtils.saveDecimals(6, WeatherHolder.y))
                data["gis_x"] = G84Address[1]
                data["gis_y"] = G84Address[0]
            }

            // The callback runs only on success. It returns result code 769 to the caller and
            // closes the screen.
            viewModel.addEmergency(data) {
                setResult(769, Intent())
                finish()
            }

        }

    }

    override fun initData() {
        super.initData()
        viewModel = AdditionalViewModel()

        // observeForever is not tied to this activity's lifecycle, so it keeps observing after the
        // screen is destroyed.
        viewModel.mRequestEnd.observeForever {
            if(!it.first){
                submit?.isEnabled = true
            }
        }
        // The disposable is held in the view model's composite, and onDestroy clears it.
        viewModel.mCompositeDisposable.add(
            RxBus.toObservable(PickAddress::class.java)
                .subscribe {
                    pickAddress = it
                    ret_location.setText(it.address)
                    // Puts the cursor after the inserted address text.
                    ret_location.setSelection(ret_location.text.length)
                }
        )

        // The match uses keyDictName, which initView sets. An entry is found only if initView has
        // already run. The first match wins, and no match leaves keyDict empty.
        viewModel.getEmergencyDict {
            if(it != null && it.isNotEmpty()){
                for(item in it){
                    if(item.optString("dict_value") == keyDictName){
                        keyDict = item.optString("dict_key")
                        break
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        viewModel.mCompositeDisposable.clear()
    }

    companion object {
        /**
         * index becomes intentFlag, with 0 (emergency) as the default. It uses startActivity, so
         * the 769 result goes nowhere on this path.
         */
        fun start(context: Context,index: Int = 0,zqid: String) {
            context.startActivity(
                Intent(context, AddEmergencyActivity::class.java)
                    .putExtra("intentFlag",index)
                    .putExtra("zqid",zqid))
        }
    }
}
