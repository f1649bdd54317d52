/*
 * Lets the user file a document record tied to two ids taken from the launching intent. The type
 * choices come from the view model's dictionary query and are picked from a bottom list. A
 * location comes back from a separate picker screen over RxBus; without one, a stored coordinate
 * is used. Submit checks the type and content, builds a parameter map and hands it to the view
 * model, while two LiveData observers drive the loading popup and toasts, and on success set a
 * result and close the screen.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_free_document.*

class AddFreeDocumentActivity : CoreBaseActivity() {

    // Filled only by successful dictionary loads, in the same order as the names shown in the
    // list, so a selected position indexes straight back into it.
    private val typeData = mutableListOf<SystemDict>()
    // Stays empty until a type is picked, and submit refuses while it is empty, although the map
    // sends the displayed type name rather than this key.
    private var dictKey: String = ""

    // Shared by both observers, so any later dismiss acts on whichever popup was stored most
    // recently.
    private var loading: BasePopupView? = null

    private lateinit var viewModel: AdditionalViewModel

    private var jqId: String = ""
    private var cjId: String = ""

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string and is still sent in the submit map.
        jqId = intent.getStringExtra("PoliceId") ?: ""
        cjId = intent.getStringExtra("cjId") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_free_document
    }

    override fun initView() {
        StatusBarUtil.setColor(
            this@AddFreeDocumentActivity,
            ContextCompat.getColor(this@AddFreeDocumentActivity, R.color.main_color),
            0
        )
        title_toolbar.setTitle("")
        setSupportActionBar(title_toolbar)

        title_toolbar.setNavigationOnClickListener { finish() }

        stv_type
            .setRightTvClickListener { showDialog() }
            .setRightImageViewClickListener { showDialog() }

        stv_location.setOnSuperTextViewClickListener {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }

        // The click handlers use viewModel, which initData assigns, so they depend on initData
        // having run first.
        stv_submit.setOnClickListener {

            if (dictKey.isEmpty()) {
                EasyToast.DEFAULT.show("请选择类型")
                return@setOnClickListener
            }
            if (et_content.text.toString().isEmpty()) {
                EasyToast.DEFAULT.show("请输入记录内容")
                return@setOnClickListener
            }
            val parmater = HashMap<String, Any>()
            parmater["cf_zqxx_id"] = jqId
            parmater["cf_cjxx_id"] = cjId
            parmater["lx"] = stv_type.rightString
            parmater["fkr"] = viewModel.userEntity.name
            parmater["wsnr"] = et_content.text.toString()

            // A picked address takes precedence over the stored coordinate, and the lp!! asserts
            // that the picker always supplies coordinates.
            if (pickAddress != null) {
                val gps =
                    MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
                //加一步转换
                parmater["gis_x"] = gps[1]
                parmater["gis_y"] = gps[0]
            } else {
                // Falls back to WeatherHolder x and y, each rounded to six decimals first, with x
                // passed in the slot where the branch above passes latitude.
                val gps = MessageUtil.gcj02_To_Gps84(
                    ConvertUtils.saveDecimals(6, WeatherHolder.x),
                    ConvertUtils.saveDecimals(6, WeatherHolder.y)
                )
                parmater["gis_x"] = gps[1]
                parmater["gis_y"] = gps[0]
            }
            viewModel.addFreeDocument(
                parmater
            )
        }
    }

    // If the dictionary has not loaded yet, this requests it again and asks the user to retry
    // instead of waiting, so the list only opens once typeData has entries.
    private fun showDialog() {
        if (typeData.isEmpty()) {
            viewModel.queryDocumentType("WSLX")
            EasyToast.DEFAULT.show("正在初始化数据，请稍后再试")
            return
        }
        val typeNames = mutableListOf<String>()
        for (i in typeData) {
            typeNames.add(i.dict_value)
        }
        XPopup.Builder(this)
            .maxHeight((XPopupUtils.getScreenHeight(this) * .8f).toInt())
            .asBottomList("请选择类型", typeNames.toTypedArray(),
                null, OnSelectListener { position, text ->
                    stv_type.rightString = text
                    // The shown text and the key both come from the same position, which keeps the
                    // two in step.
                    dictKey = typeData[position].dict_key
                }
            ).show()
    }

    // Null until the picker posts an address, and once set it stays for any later submit.
    private var pickAddress: PickAddress? = null

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this@AddFreeDocumentActivity)
            .get(AdditionalViewModel::class.java)
        // The picker result arrives through RxBus, not through an activity result. The
        // subscription is held by this activity's disposables.
        addDispose(
            RxBus.toObservable(PickAddress::class.java)
                .subscribe {
                    pickAddress = it
                    stv_location.rightString =
                        it.lp.latitude.toString() + "," + it.lp.longitude.toString()
                }
        )
        viewModel.queryDocumentType("WSLX")
        // Read right after the view model is created, so userEntity must already be available at
        // this point.
        stv_person.rightString = viewModel.userEntity.real_name

        // These observers are bound to this activity's lifecycle, so they are removed when it is
        // destroyed.
        viewModel.mDict.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    loading = XPopup.Builder(this).asLoading()
                        .show()
                }
                Status.FAILED -> {
                    loading?.dismiss()
                    EasyToast.DEFAULT.show(it.msg)
                }
                Status.SUCCESS -> {
                    loading?.dismiss()
                    // Each successful load replaces the contents of typeData.
                    it.data?.let { it1 ->
                        typeData.clear()
                        typeData.addAll(it1)
                    }
                }
            }
        }

        viewModel.mSubmit.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // A new popup is shown only when one already exists and is hidden, so while
                    // loading is still null no popup appears for the submit.
                    if (loading?.isShow == false) {
                        loading = XPopup.Builder(this).asLoading()
                            .show()
                    }
                }
                Status.FAILED -> {
                    loading?.dismiss()
                    EasyToast.DEFAULT.show(it.msg)
                }
                Status.SUCCESS -> {
                    loading?.dismiss()
                    // A SUCCESS whose data is not true, whether false or null, is reported as a
                    // failure and the screen stays open.
                    if (it.data == true) {
                        EasyToast.DEFAULT.show("添加成功")
                        val intent = Intent()
                        // The caller receives result code 769 with an empty intent only on a
                        // successful add.
                        setResult(769, intent)
                        finish()
                    } else {
                        EasyToast.DEFAULT.show("添加失败")
                    }
                }
            }
        }
    }
}
