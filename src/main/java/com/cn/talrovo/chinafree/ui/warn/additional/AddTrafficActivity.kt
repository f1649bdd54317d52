/*
 * Collects a traffic interruption report (type, name, time, location, description) and submits it
 * through AdditionalViewModel.addResourceInterruption, closing with a result once that call
 * succeeds. The location arrives over RxBus as a PickAddress, and the location icon opens
 * FreeAreaPickerActivity. That subscription is held in the view model's composite disposable until
 * onDestroy clears it. viewModel is only assigned in initData, so that must have run before any
 * submit tap.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.plotting.FreeAreaPickerActivity
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_add_traffic.*
import java.text.SimpleDateFormat
import java.util.Date

class AddTrafficActivity : CoreBaseActivity() {
    private var intentFlag = 0
    lateinit var viewModel:AdditionalViewModel
    /**
     * Set only by the RxBus subscription. Submit refuses to continue while this is null or its
     * remark is empty, and remark is sent as the geom field.
     */
    var pickAddress: PickAddress? = null
    /**
     * Sent unchanged as the zqid field of every submission, and supplied by start().
     */
    lateinit var zqid: String


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_traffic
    }

    override fun initParam() {
        super.initParam()
        intentFlag = intent.getIntExtra("intentFlag", 0)
        zqid= intent.getStringExtra("zqid")
    }

    private var keyDictName =""

    override fun initView() {
        title_toolbar.title=""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color),0)
        keyDictName ="道路中断"
        iv_location.setOnClickListener {
            startActivity(Intent(this@AddTrafficActivity,FreeAreaPickerActivity::class.java))
        }

        ret_fssj.setOnClickListener {
            val currentTime = Date()
            // Seeds the picker with the time already in the field, or with now when the field is
            // empty. Existing text must match this same pattern to parse.
            val beginDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(if (ret_fssj.text.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) else ret_fssj.text.toString())
            PickUtil.selectDateTime(this, currentTime,beginDate,false, { date ->
                ret_fssj.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
            })
        }

        submit.setOnClickListener {
            if (pickAddress == null|| pickAddress?.remark.isNullOrEmpty()){
                EasyToast.DEFAULT.show("请选择位置")
                return@setOnClickListener
            }
            // Disabled before the request so repeated taps can't submit twice. The mRequestEnd
            // observer turns it back on only when a request reports failure.
            submit?.isEnabled=false
           // Any selection other than rb_ql, including no selection, yields DLZD.
           val lx = if (rb_lx.checkedRadioButtonId == R.id.rb_ql) "QLZD" else "DLZD"
            viewModel.addResourceInterruption(HashMap<String,Any>().apply {
                put("zqid",zqid)
                put("lx",lx)
                put("mc",ret_mc.text.toString())
                // An empty time falls back to the moment of submission.
                put("fssj",if (ret_fssj.text.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) else ret_fssj.text.toString())
                put("fswz",if (ret_location.text.isNullOrEmpty()) "" else ret_location.text.toString())
                put("ms",ret_ms.text.toString())
                put("kjlx","PG")
                if (pickAddress!=null)
                  {
                      // Of the converted pair, index 1 is stored as gis_x and index 0 as gis_y.
                      val result = MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
                      put("gis_x",result[1])
                      put("gis_y",result[0])
                }
                put("geom",pickAddress?.remark?:"")
            }){
                // Runs only on success: it hands the caller result code 769 and closes the screen.
                setResult(768+1,Intent())
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()

        viewModel = AdditionalViewModel()


        viewModel.mRequestEnd.observeForever {
            if (!it.first) {
                submit?.isEnabled = true
            }
        }
        viewModel.mCompositeDisposable.apply {
            add(
                    RxBus.toObservable(PickAddress::class.java).subscribe {
                        pickAddress = it
                        ret_location.setText(it.address)
                        // Moves the cursor to the end of the filled-in address.
                        ret_location.setSelection(ret_location.text.length)
                    }
            )
        }

    }

    override fun onDestroy() {
        // Cleared before super, which disposes the RxBus subscription so it no longer writes into
        // this screen's views.
        viewModel.mCompositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Puts the extras that initParam reads back. index defaults to 0.
         */
        fun start(context: Context, index: Int = 0,zqid:String) {
            context.startActivity(Intent(context, AddTrafficActivity::class.java)
                    .putExtra("intentFlag", index)
                    .putExtra("zqid",zqid))
        }
    }
}
