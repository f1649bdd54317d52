/*
 * Shows a form for reporting a resource interruption, or, when intentFlag is 1, shows a saved
 * report read-only from a JSON "data" extra. initParam reads the extras. initView wires the field
 * listeners, seeds the five type options and creates the view model, so initData, which observes
 * that view model, must run after it. Picking a location arrives over RxBus, which triggers a
 * village query sized by the picked area. That query fills xzczList for the village dialog. Submit
 * checks the type and location, builds a field map and sends it through addResourceInterruption.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.plotting.FreeAreaPickerActivity
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.Xzcz
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_add_resource_interruption.*

import org.json.JSONObject

class AddResourceInterruptionActivity : CoreBaseActivity() {
    /**
     * Set only by the RxBus subscription in initData; submit refuses to send until it exists with
     * a non-empty remark.
     */
    var pickAddress: PickAddress? = null
    /**
     * Shared by both choice dialogs and holds whichever was created last; their buttons dismiss
     * it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Filled by getEmergencyDict; keyDict receives the dict_key of the first entry whose
     * dict_value equals keyDictName.
     */
    private var keyDictList: List<JSONObject>? = null
    private var keyDict = ""
    private var keyDictName = ""
    /**
     * 1 selects the read-only detail mode; any other value gives the editable form.
     */
    private var intentFlag = 0
    /**
     * The type options; their isSelect flags persist between dialog openings, so reopening shows
     * the earlier ticks.
     */
    private var listPerson = ArrayList<DutyPersonBean>()
    private lateinit var viewModel: AdditionalViewModel

    /**
     * Sent unchanged as "zqid" on submit; start always supplies it.
     */
    private lateinit var zqid: String

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_resource_interruption
    }

    override fun initParam() {
        super.initParam()
        intentFlag = intent.getIntExtra("intentFlag", 0)
        zqid = intent.getStringExtra("zqid")
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        tv_title.text = "资源中断上报"
        keyDictName = "道路中断"

        iv_location.setOnClickListener {
            startActivity(Intent(this, FreeAreaPickerActivity::class.java))
        }
        ret_lx.setOnClickListener {
            // Labels and flags are built in list order so the dialog's "which" index maps straight
            // back to listPerson.
            val array = arrayOfNulls<String>(listPerson.size)
            val checkArray = ArrayList<Boolean>()
            listPerson.forEachIndexed { i, it ->
                array[i] = it.name
                checkArray.add(it.isSelect)
            }
            showMultiChoiceAlert(array, checkArray)

        }
        ret_fssj.setOnClickListener {
            // The picker opens on the field's current text, or on now when empty; the current
            // moment is also passed as endDate.
            val endDate = Date()
            val selectedTime =
                if (ret_fssj.text.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    Date()
                ) else ret_fssj.text.toString()
            val dateSelect = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedTime)
            PickUtil.selectDateTime(
                this,
                endDate,
                dateSelect,
                false,
                PickUtil.OnSelectTime { date ->
                    ret_fssj.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                })
        }
        ret_hgqyct.setOnClickListener {
            // The list is only filled after a location pick triggers queryXzcz and its result
            // arrives.
            if (xzczList.size == 0) {
                EasyToast.DEFAULT.show("未获取到乡镇村屯数据")
                return@setOnClickListener
            }
            val array = arrayOfNulls<String>(xzczList.size)
            val checkArray = ArrayList<Boolean>()
            xzczList.forEachIndexed { i, it ->
                array[i] = it.mc
                checkArray.add(it.isSelect)
            }
            showMultiChoiceAlertXzcz(array, checkArray)
        }
        submit.setOnClickListener {
            // The tag holds the comma-joined type ids written by the type dialog, e.g.
            // "TXZD,GDZD".
            if (ret_lx.tag == null || ret_lx.tag.toString().isEmpty()) {
                EasyToast.DEFAULT.show("请选择类型")
                return@setOnClickListener
            }
            if (pickAddress == null || pickAddress?.remark.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请选择位置")
                return@setOnClickListener
            }
            // Disabled so a second tap cannot resend; the mRequestEnd observer re-enables it when
            // the request reports failure.
            submit.isEnabled = false
            val data: HashMap<String, Any> = HashMap()
            data["zqid"] = zqid
            data["mc"] = ret_mc.text.toString()
            data["lx"] = ret_lx.tag
            data["fssj"] =
                if (ret_fssj.text.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    Date()
                ) else ret_fssj.text.toString()
            data["fswz"] = ret_location.text.toString()
            data["ms"] = ret_ms.text.toString()
            data["fgmj"] = ret_fgmj.text.toString()
            data["bjczs"] = ret_bjczs.text.toString()
            data["bjrks"] = ret_bjrks.text.toString()
            data["kjlx"] = "PG"

            // The tag holds the comma-joined village ids written by the village dialog.
            val krz = StringUtils.getNoNullString("${ret_hgqyct.tag}", "")
            data["ssczczid"] = krz
            if (pickAddress != null) {
                // Index 1 of the converted pair is stored as gis_x and index 0 as gis_y, the same
                // order later passed to queryXzcz.
                val array = MessageUtil.gcj02_To_Gps84(
                    pickAddress?.lp!!.latitude,
                    pickAddress?.lp!!.longitude
                )
                data["gis_x"] = array[1]
                data["gis_y"] = array[0]
            }
            data["geom"] = pickAddress?.remark ?: ""
            // On success the activity returns result code 769 with an empty intent and closes.
            viewModel.addResourceInterruption(data) {
                setResult(769, Intent())
                finish()
            }
        }

        listPerson.clear()
        // The first argument is the id sent in "lx"; the second is the label shown in the dialog.
        listPerson.add(DutyPersonBean("TXZD", "通讯", "", "", "", "", ""))
        listPerson.add(DutyPersonBean("GSZD", "供水", "", "", "", "", ""))
        listPerson.add(DutyPersonBean("GDZD", "电力", "", "", "", "", ""))
        listPerson.add(DutyPersonBean("RQZD", "燃气", "", "", "", "", ""))
        listPerson.add(DutyPersonBean("ZYZD", "资源", "", "", "", "", ""))

        // Must be assigned here because initData subscribes to this instance.
        viewModel = AdditionalViewModel()

        // Detail mode hides the picker icons and disables every input, then fills them from the
        // JSON extra.
        if (intentFlag == 1) {
            tv_title.text = "资源中断详情"
            submit.visibility = View.GONE
            val data = intent.getStringExtra("data")
            val jsonObject = JSONObject(data)
            val lx = jsonObject.optString("lx")
            // lx is a comma list of type keys; each key is looked up in Constant.DZZD and prefixed
            // with "、". For example, "TXZD,GSZD" gives two labels, and the leading separator is
            // dropped when the text is set.
            val split = lx.split(",").filter { it.isNotEmpty() }
            val sb = StringBuilder()
            split.forEach {
                sb.append("、")
                sb.append(Constant.DZZD[it])
            }
            ret_lx.isEnabled = false
            iv_lx.visibility = View.GONE
            iv_fssj.visibility = View.GONE
            iv_location.visibility = View.GONE
            iv_hgqyct.visibility = View.GONE

            ret_mc.isEnabled = false
            ret_fssj.isEnabled = false
            ret_location.isEnabled = false
            iv_location.isEnabled = false
            ret_fgmj.isEnabled = false
            ret_hgqyct.isEnabled = false
            ret_bjczs.isEnabled = false
            ret_bjrks.isEnabled = false
            ret_ms.isEnabled = false
            ret_lx.text = if (sb.isEmpty()) "" else sb.delete(0, 1)
            ret_mc.setText(jsonObject.optString("mc"))
            ret_fssj.text = jsonObject.optString("fssj")
            ret_location.setText(jsonObject.optString("fswz"))
            ret_fgmj.setText(jsonObject.optString("fgmj"))
            ret_bjczs.setText(jsonObject.optString("bjczs"))
            ret_bjrks.setText(jsonObject.optString("bjrks"))
            ret_ms.setText(jsonObject.optString("ms"))
            // Stored village ids are re-joined with commas and queried; the names come back
            // through the mXzczByIdData observer.
            val ssczczid = jsonObject.optString("ssczczid") ?: ""
            if (!StringUtils.isEmpty(ssczczid)) {
                val ids = ssczczid.split(",")
                val villageIds = StringBuilder()
                ids.forEach {
                    villageIds.append(",")
                    villageIds.append(it)
                }
                villageIds.delete(0, 1)
                viewModel.queryXzczByid(villageIds.toString())
            }
        }
    }

    override fun initData() {
        super.initData()
        // The first value of the pair reports success; on false the submit button becomes usable
        // again.
        viewModel.mRequestEnd.observeForever {
            if (!it.first) {
                submit?.isEnabled = true
            }
        }
        // Added to mCompositeDisposable so onDestroy can cancel it.
        viewModel.mCompositeDisposable.add(RxBus.toObservable(PickAddress::class.java).subscribe {
            pickAddress = it
            ret_location.setText(it.address)
            ret_location.setSelection(ret_location.text.length)

            val array =
                MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
            val remark = pickAddress?.remark ?: ""
            // remark is a comma list of vertices, each "x y" split at the first space and
            // converted with y before x.
            val listRemark = remark.split(",")
            // picked centre point, compared against each vertex of the area outline
            val zxdLatLng = LatLng(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
            // Ends as the largest distance in metres from the picked point to any vertex. For
            // vertices at 120, 340 and 90 m it becomes 340, which is passed as an int to
            // queryXzcz.
            var big = 0F
            listRemark.forEach {
                val x = it.substring(0, it.indexOf(" ")).toDouble()
                val y = it.substring(it.indexOf(" ") + 1, it.length).toDouble()
                val currentLatLng = Converter.toGCJ02Point_latlon(y, x)
                val distance = AMapUtils.calculateLineDistance(currentLatLng, zxdLatLng)
                if (big == 0F || big < distance) {
                    big = distance
                }
            }
            viewModel.queryXzcz(array[1], array[0], big.toInt())
        })

        // Replaced wholesale by each query result, so the village dialog always lists the latest
        // area.
        viewModel.mXzczData.observeForever {
            xzczList.clear()
            xzczList.addAll(it)
        }
        viewModel.mXzczByIdData.observeForever {
            // Names are joined with "、" and the leading one removed; an empty result leaves the
            // field unchanged.
            val sb = StringBuilder()
            it.forEach {
                sb.append("、")
                sb.append(it.mc)
            }
            if(!StringUtils.isEmpty(sb.toString())){
                sb.deleteCharAt(0)
                ret_hgqyct.text = sb.toString()
            }
        }

        // run with the breaking label stops the scan at the first matching dict_value.
        viewModel.getEmergencyDict {
            if (it != null && it.isNotEmpty()) {
                keyDictList = it
                run breaking@{
                    keyDictList?.forEach {
                        if (it.optString("dict_value") == keyDictName) {
                            keyDict = it.optString("dict_key")
                            return@breaking
                        }
                    }
                }
            }
        }
    }

    //多个选择
    private fun showMultiChoiceAlert(items: Array<String?>, checkArray: List<Boolean>) {
        // Ticks write straight into listPerson, so pressing cancel does not undo them.
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("选择类型")
        alertBuilder.setMultiChoiceItems(
            items,
            checkArray.toBooleanArray()
        ) { _, which, isChecked ->
            listPerson[which].isSelect = isChecked
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            val sbId = StringBuilder()
            val sbName = StringBuilder()
            listPerson.forEach {
                if (it.isSelect) {
                    sbId.append(",")
                    sbId.append(it.id)

                    sbName.append("、")
                    sbName.append(it.name)
                }
            }
            // Ids are joined with commas for the tag and names with "、" for display. Ticking the
            // first and third option gives tag "TXZD,GDZD"; with none ticked both become empty,
            // which submit rejects.
            ret_lx.tag = if (sbId.isEmpty()) "" else sbId.delete(0, 1).toString()
            ret_lx.text = if (sbName.isEmpty()) "" else sbName.delete(0, 1).toString()
        }
        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }

        alertDialog = alertBuilder.create()
        alertDialog?.show()

        // The width is changed after show, when the window exists, to stretch the dialog across
        // the screen.
        val window: Window? = alertDialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes;
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT;
        window?.attributes = lp;
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * Initialised at construction, so it is ready before any listener or observer touches it.
     */
    private val xzczList = ArrayList<Xzcz>()

    //多个选择
    private fun showMultiChoiceAlertXzcz(items: Array<String?>, checkArray: List<Boolean>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("选择涵盖村屯")
        alertBuilder.setMultiChoiceItems(
            items,
            checkArray.toBooleanArray()
        ) { _, which, isChecked ->
            xzczList[which].isSelect = isChecked
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            val sbId = StringBuilder()
            val sbName = StringBuilder()
            var index = 0
            xzczList.forEach {
                if (it.isSelect) {
                    // Counts the ticked villages; the count overwrites ret_bjczs.
                    index++
                    sbId.append(",")
                    sbId.append(it.id)

                    sbName.append("、")
                    sbName.append(it.mc)
                }
            }
            ret_hgqyct.tag = if (sbId.isEmpty()) "" else sbId.delete(0, 1).toString()
            ret_hgqyct.text = if (sbName.isEmpty()) "" else sbName.delete(0, 1).toString()
            ret_bjczs.setText(index.toString())
        }
        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }

        alertDialog = alertBuilder.create()
        alertDialog?.show()

        val window: Window? = alertDialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes;
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT;
        window?.attributes = lp;
        window?.setGravity(Gravity.CENTER)
    }

    override fun onDestroy() {
        // Cancels the RxBus subscription before the base class tears down.
        viewModel.mCompositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * index becomes intentFlag, so the default 0 opens the editable form; detail mode also
         * needs a "data" extra, which this method does not add.
         */
        fun start(context: Context, index: Int = 0, zqid: String) {
            val intent = Intent(context, AddResourceInterruptionActivity::class.java)
                .putExtra("intentFlag", index).putExtra("zqid", zqid)
            context.startActivity(intent)
        }
    }
}
