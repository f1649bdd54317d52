/*
 * Hosts a PickerLatLngMapFragment for choosing a map coordinate, handing it the address, latitude,
 * longitude and intentFlag read from the launching Intent. initParam copies the extras into fields
 * and initView builds the fragment from those fields, so the fields must be filled before initView
 * runs. start() puts only the three location extras, so intentFlag stays 0 for activities launched
 * through it.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityPickerLatLngMapBinding
import com.cn.talrovo.chinafree.ui.plotting.fragment.PickerLatLngMapFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity

class PickerLatLngMapActivity : CoreBaseActivity() {

    /**
     * Binds to the already inflated R.id.root view, so it can be read only after the content
     * layout containing that id is set.
     */
    private val mVB: ActivityPickerLatLngMapBinding by lazy {
        ActivityPickerLatLngMapBinding.bind(findViewById(R.id.root))
    }

    private var intentFlag: Int = 0
    private lateinit var pickerLatLngMapFragment: PickerLatLngMapFragment
    private var address: String = ""
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0


    override fun initParam() {
        super.initParam()
        // Missing extras fall back to 0, an empty address and 0.0 coordinates.
        intentFlag = intent.getIntExtra("intentFlag", 0)
        address = intent.getStringExtra("address") ?: ""
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_picker_lat_lng_map
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "位置坐标获取"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener { onBackPressed() }

        // commitNow attaches the fragment synchronously, so it is in fl_content before initView
        // returns.
        pickerLatLngMapFragment =
            PickerLatLngMapFragment.newInstance(intentFlag, address, latitude, longitude)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, pickerLatLngMapFragment).commitNow()
    }

    companion object {
        /**
         * 启动
         */
        fun start(
            context: Context,
            address: String = "",
            latitude: Double = 0.0,
            longitude: Double = 0.0
        ) {
            // No intentFlag extra is set here, so the activity reads its default of 0.
            val intent = Intent(context, PickerLatLngMapActivity::class.java)
                .putExtra("address", address)
                .putExtra("latitude", latitude)
                .putExtra("longitude", longitude)
            context.startActivity(intent)
        }
    }
}
