/*
 * Hosts PlottingMapFragment. In initView it reads the area id, ajlx, mode flag and location from
 * the intent. It then sets up the title, toolbar and status bar, and attaches a new map fragment
 * or reuses one that was restored. The history button forwards to that fragment.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.command.PlottingMapFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class PlottingActivity : CoreBaseActivity() {
    private var mapFragment: PlottingMapFragment? = null

    private lateinit var zqId: String
    private lateinit var ajlx: String
    private lateinit var intentFlag: String
    private var local: LatLonPoint? = null


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_plotting
    }

    override fun initView() {

        // Missing extras become empty strings, so these lateinit fields are always set before the
        // fragment is built.
        zqId = this.intent?.getStringExtra("id") ?: ""
        ajlx = this.intent?.getStringExtra("ajlx") ?: ""
        intentFlag = this.intent?.getStringExtra("intentFlag") ?: ""
        local = this.intent?.getParcelableExtra("local")

        // The default title applies only when the extra is absent. An empty extra skips the
        // assignment and keeps the layout's own title text.
        val title = this.intent?.getStringExtra("title") ?: "协同标绘"

        if (title.isNotEmpty()) {
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            tvTitle.text = title
        }


        val titleToolbar = findViewById<Toolbar>(R.id.title_toolbar)
        // The toolbar's built-in title is cleared so that only tv_title shows the title text.
        titleToolbar.title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        StatusBarUtil.setColor(
            this, ContextCompat.getColor(
                this, R.color.main_color
            ), 0
        )

        val restoredFragment =
            supportFragmentManager.findFragmentById(R.id.fl_content) as? PlottingMapFragment
        // An intentFlag of "1" opens the map read-only. Any other value, including a missing one,
        // opens it in plotting mode.
        mapFragment = restoredFragment ?: PlottingMapFragment.newInstance(
            zqId,
            local,
            ajlx,
            if (intentFlag == "1") "onlyRead" else "isPlot"
        )
        // Added only when no fragment was restored, so a recreated activity reuses the earlier one.
        if (restoredFragment == null) {
            // mapFragment is non-null here because newInstance has just assigned it.
            supportFragmentManager.beginTransaction().add(R.id.fl_content, mapFragment!!).commit()
        }

        findViewById<AppCompatTextView>(R.id.tv_history).setOnClickListener {
            // The safe call tolerates a null mapFragment, although initView sets it above before
            // this listener can run.
            mapFragment?.getHistoryBiaohuiData()
        }
    }
}
