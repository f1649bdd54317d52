/*
 * The screen creates, edits or shows one JxcsSaveEntity record, choosing the mode from the
 * "detail" and "isEdit" intent extras. The entity field is the shared state. The pickers and the
 * location result write into it, and submit() copies the typed fields in, checks them and hands
 * the record to AddJxcsViewModel. LiveData from the view model drive the rest: the category list
 * fills the picker arrays, and the save result closes the progress dialog and, on success,
 * refreshes lists and closes the screen. Coordinates are kept as GPS values and converted to and
 * from the map's system around the location picker.
 */
package com.cn.talrovo.chinafree.ui.maintain.jxcs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.allen.library.SuperTextView
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.aries.library.fast.manager.RxJavaManager
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.aries.ui.widget.progress.UIProgressView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.watersourcenew.RefreshListData
import com.cn.talrovo.chinafree.ui.warn.LocationCaseActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.JxcsEntity
import com.vincent.abcl.library_core.entity.JxcsSaveEntity
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import java.io.Serializable

class AddJxcsActivity : CoreBaseActivity() {
    private lateinit var mViewModel: AddJxcsViewModel
    lateinit var uiProgressView: UIProgressView
    private var isEdit = false
    private var detailEntity: JxcsEntity? = null
    /**
     * Both the address row and the coordinate row use this request code, so onActivityResult
     * handles their results the same way.
     */
    private var REQUEST_CHOOSE_LOCATION: Int = 1

    /**
     * jxcsList and jxcsName are parallel lists. Name i in the picker stands for the SystemDict at
     * index i, whose dict_key becomes jxcslx.
     */
    var jxcsList = mutableListOf<SystemDict>()
    var jxcsName = mutableListOf<String>()

    /**
     * This is the payload sent on submit. It starts empty in create and view mode. In edit mode it
     * is a transformEntity() copy of the detail, so the pickers start from the stored values.
     */
    lateinit var entity: JxcsSaveEntity

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_jxcs
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        uiProgressView = UIProgressView(this, 2)
        uiProgressView.setMessage("加载中...")

        findViewById<Toolbar>(R.id.title_toolbar)!!.title = ""
        findViewById<TextView>(R.id.tv_title_dw)!!.text = "新增九小场所"
        setSupportActionBar(findViewById<View>(R.id.title_toolbar) as Toolbar?)
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<RadiusTextView>(R.id.rtv_submit).setOnClickListener {
            submit()
        }
        // The mode comes from two extras. A detail with isEdit true means edit mode, a detail with
        // isEdit false means read-only view, and no detail means create mode.
        var serialEntity: Serializable? = intent.getSerializableExtra("detail")
        isEdit = intent.getBooleanExtra("isEdit", false)
        entity = JxcsSaveEntity()
        if (isEdit && serialEntity != null) {
            findViewById<RadiusTextView>(R.id.rtv_submit).text = "保存"
            findViewById<TextView>(R.id.tv_title_dw)!!.text = "编辑九小场所"
            detailEntity = serialEntity as JxcsEntity
            entity = detailEntity!!.transformEntity()
            setDetail(this.detailEntity!!)
        }
        // In view mode entity stays empty, and the submit button is hidden, so it is never sent.
        if (!isEdit && serialEntity != null) {
            findViewById<TextView>(R.id.tv_title_dw)!!.text = "九小场所详情"
            detailEntity = serialEntity as JxcsEntity
            setDetail(this.detailEntity!!)
            findViewById<RadiusTextView>(R.id.rtv_submit).visibility = View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_cslx).setOnClickListener {
            XPopup.Builder(this)
                .asBottomList(
                    "选择九小场所",
                    jxcsName.toTypedArray()
                ) { pos, text ->
                    findViewById<SuperTextView>(R.id.stv_cslx).rightString = text
                    // pos is valid for jxcsList because both lists are filled in the same loop.
                    // Before the list loads, the popup has no items.
                    entity.jxcslx = jxcsList[pos].dict_key
                }
                .show()
        }
        findViewById<SuperTextView>(R.id.stv_address).setOnClickListener {
            val converter = CoordinateConverter(this)
            converter.from(CoordinateConverter.CoordType.GPS)
            var gpsCur = LatLng(
                if (entity.gis_y.isNullOrEmpty()) 0.0 else entity.gis_y?.toDouble() ?: 0.0,
                if (entity.gis_x.isNullOrEmpty()) 0.0 else entity.gis_x?.toDouble() ?: 0.0
            )
            // This converts the stored GPS point into the map library's coordinate system before
            // it is passed to the picker.
            converter.coord(gpsCur)
            var latLng = converter.convert()
            val mlat = latLng.latitude
            val mlong = latLng.longitude
            val latLng2 = LatLng(
                mlat,
                mlong
            )
            LocationCaseActivity.startLocationActivityForResult(
                this,
                latLng2,
                entity.dwdz,
                REQUEST_CHOOSE_LOCATION
            )
        }
        // This does the same conversion and opens the same picker as the address row, and it uses
        // the same request code.
        findViewById<SuperTextView>(R.id.stv_latlon).setOnClickListener {
            val converter = CoordinateConverter(this)
            converter.from(CoordinateConverter.CoordType.GPS)
            var gpsCur = LatLng(
                if (entity.gis_y.isNullOrEmpty()) 0.0 else entity.gis_y?.toDouble() ?: 0.0,
                if (entity.gis_x.isNullOrEmpty()) 0.0 else entity.gis_x?.toDouble() ?: 0.0
            )
            converter.coord(gpsCur)
            var latLng = converter.convert()
            val mlat = latLng.latitude
            val mlong = latLng.longitude
            val latLng2 = LatLng(
                mlat,
                mlong
            )
            LocationCaseActivity.startLocationActivityForResult(
                this,
                latLng2,
                entity.dwdz,
                REQUEST_CHOOSE_LOCATION
            )
        }
        findViewById<SuperTextView>(R.id.stv_dept).setOnClickListener {
            CommonUtils.showJgDialog(this)
            { deptId, deptName ->
                entity.dept_id = deptId
                entity.dwmc = deptName
                // The region code comes from the chosen department's record when that record is
                // found. Otherwise the previous xzqhdm stays, and the region row shows its name.
                val bean: BaseJgxxBean? = CommonUtils.getJgxxByDeptId(deptId)
                if (bean != null)
                    entity.xzqhdm = bean.area_number
                findViewById<SuperTextView>(R.id.stv_dept).rightString = entity.dwmc
                findViewById<SuperTextView>(R.id.stv_xzqh).rightString =
                    CommonUtils.getXzqhmcByXzqhdm(entity.xzqhdm ?: "")
            }
        }
        // The callback's second argument is stored as the region code, and the row shows the name
        // looked up from that code.
        findViewById<SuperTextView>(R.id.stv_xzqh).setOnClickListener {
            CommonUtils.showXzqhDialog(
                this
            )
            { deptId, deptName ->
                entity.xzqhdm = deptName
                findViewById<SuperTextView>(R.id.stv_xzqh).rightString =
                    CommonUtils.getXzqhmcByXzqhdm(entity.xzqhdm ?: "")
            }
        }

        mViewModel = ViewModelProviders.of(this).get(AddJxcsViewModel::class.java)
        // This only closes the progress dialog. The Pair's values are not used.
        mViewModel.mRequestEnd.observe(this, Observer<Pair<Boolean, Int>> {
            uiProgressView.dismiss()
        })
        // Each emission is appended without clearing the lists, so the picker shows whatever has
        // been added so far.
        mViewModel.mJxcsList.observe(this, Observer { data ->
            data.forEach {
                jxcsList.add(it)
                jxcsName.add(it.dict_value)
            }

        })
        mViewModel.saveInfo.observe(this, Observer<NetResult<String>> {
            uiProgressView.dismiss()
            if (it.isSuccess) {
                ToastUtil.show("保存成功")

                // After a 600 ms timer, a RefreshListData event goes out on RxBus and the screen
                // finishes. A failed save leaves the screen open for another try.
                RxJavaManager.getInstance().setTimer(
                    600L,
                    object : RxJavaManager.TimerListener {
                        override fun timeEnd() {
                            RxBus.post(
                                RefreshListData("刷新列表"))
                            finish()
                        }
                    }
                )

            } else {
                ToastUtil.show("保存失败")

            }
        })
        // The request is made after the observers are registered, so its result reaches the picker
        // lists.
        mViewModel.getJxcs()
    }

    /**
     * This fills the views from the detail for display only. entity is not changed here, and the
     * department row shows dept_name.
     */
    fun setDetail(detail: JxcsEntity) {
        findViewById<EditText>(R.id.et_dwmc).setText(StringUtils.getNoNullString(detail.dwmc))
        findViewById<SuperTextView>(R.id.stv_cslx).rightString = StringUtils.getNoNullString(
            detail.cslxmc
        )
        findViewById<EditText>(R.id.et_address).setText(StringUtils.getNoNullString(detail.dwdz))
        // This cuts each coordinate to at most five decimals, e.g. "116.3971284" becomes
        // "116.39712". A value with no dot or fewer decimals is shown as is. A null value throws,
        // and the catch leaves the field blank.
        try {
            findViewById<EditText>(R.id.et_latlon).setText(
                cutDecimals(detail.gis_x!!) + "," + cutDecimals(detail.gis_y!!)
            )
        } catch (e: Exception) {

        }

        findViewById<SuperTextView>(R.id.stv_dept).rightString =
            StringUtils.getNoNullString(detail.dept_name)
        // A present xzqmc is shown as is. When it is null, the name is looked up from xzqhdm, with
        // an empty code passed when that is null as well.
        findViewById<SuperTextView>(R.id.stv_xzqh).rightString =
            (if (detail.xzqmc == null) CommonUtils.getXzqhmcByXzqhdm(detail.xzqhdm ?: "")
            else detail.xzqmc)
        findViewById<EditText>(R.id.et_lxr).setText(StringUtils.getNoNullString(detail.lxr))
        findViewById<EditText>(R.id.et_lxdh).setText(StringUtils.getNoNullString(detail.lxdh))
        findViewById<RadiusEditText>(R.id.ret_bz).setText(StringUtils.getNoNullString(detail.bz))
    }

    /**
     * take(dot + 6) keeps the dot and at most five digits after it. For "30.1", dot is 2 and
     * take(8) returns the whole string.
     */
    private fun cutDecimals(value: String): String {
        val dot = value.indexOf(".")
        return if (dot < 0) value else value.take(dot + 6)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_CHOOSE_LOCATION) {
                    // The picker returns [latitude, longitude] in the map's system. The non-null
                    // assertion means a result without "point" throws.
                    var latlng: DoubleArray? = data.getDoubleArrayExtra("point")
                    // The result is converted back to GPS84 in the same order. Index 0 is stored
                    // as gis_y and index 1 as gis_x, matching how the click handlers read them.
                    latlng = MessageUtil.gcj02_To_Gps84(latlng!![0], latlng!![1])
                    var address = data.getStringExtra("address") ?: ""
                    entity.dwdz = address
                    // Six decimals are stored here, so the field shows six decimals after a pick
                    // but five (cut) when filled by setDetail. For example, a converted
                    // [30.1234567, 120.5] gives gis_y "30.123457" and gis_x "120.500000".
                    entity.gis_x = String.format("%.6f", latlng!![1])
                    entity.gis_y = String.format("%.6f", latlng!![0])
                    findViewById<EditText>(R.id.et_address).setText(address)
                    findViewById<EditText>(R.id.et_latlon).setText(
                        String.format(
                            "%.6f",
                            latlng!![1]
                        ) + "," + String.format("%.6f", latlng!![0])
                    )
                }
            }

        }
    }

    /**
     * The checks run in a fixed order, and the first empty value shows its toast and stops. Only
     * the name is read from a text box here. Type, department, region, address and coordinates
     * must already be in entity from the pickers or the edit copy.
     */
    private fun submit() {
        val dwmc = findViewById<EditText>(R.id.et_dwmc).text.toString().trim()
        if (dwmc.isEmpty()) {
            ToastUtil.show("请输入名称")
            return
        }
        entity.dwmc = dwmc
        if (TextUtils.isEmpty(entity.jxcslx)) {
            ToastUtil.show("请选择场所类型")
            return
        }
        if (TextUtils.isEmpty(entity.dept_id)) {
            ToastUtil.show("请选择所属消防机构")
            return
        }
        if (TextUtils.isEmpty(entity.xzqhdm)) {
            ToastUtil.show("请选择行政区划")
            return
        }
        // dwdz is set only by the location picker or the edit copy. Text typed into et_address is
        // not read here.
        if (TextUtils.isEmpty(entity.dwdz)) {
            ToastUtil.show("请选择地址")
            return
        }
        if (TextUtils.isEmpty(entity.gis_x)||TextUtils.isEmpty(entity.gis_y))
        {
            ToastUtil.show("请选择地理坐标")
            return
        }
        // The contact, phone and remark fields are optional. They are copied without checks, so
        // empty strings are sent.
        entity.lxr = findViewById<EditText>(R.id.et_lxr).text.toString().trim()
        entity.lxdh = findViewById<EditText>(R.id.et_lxdh).text.toString().trim()
        entity.bz = findViewById<RadiusEditText>(R.id.ret_bz).text.toString().trim()
        // The dialog can be cancelled by the user. Otherwise it is closed by the saveInfo or
        // mRequestEnd observers.
        uiProgressView.setMessage(if (isEdit) "修改中..." else "保存中...")
        uiProgressView.setCancelable(true)
        uiProgressView.show()
        mViewModel.submit(
            entity,
            "zh_tc_jxcs"
        )
    }

    companion object {
        /**
         * A null detail opens create mode. isEdit defaults to false, so passing a detail without
         * isEdit opens the read-only view.
         */
        fun startJxcsActivity(
            activity: Activity,
            detail: JxcsEntity?,
            type: String,
            isEdit: Boolean = false
        ) {
            val intent = Intent(activity, AddJxcsActivity::class.java).apply {
                putExtra("detail", detail)
                putExtra("isEdit", isEdit)
                putExtra("type", type)
            }
            activity.startActivity(intent)
        }
    }
}
