package com.cn.talrovo.chinafree.ui.warn.additional

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.warn.ExamineApproveViewModel
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.Zbqclb
import com.vincent.abcl.library_core.http.FreeApi
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

/**
 * 受灾情况: adds (intentFlag 0) or edits (intentFlag 1, szdid) a disaster site of the incident zqid:
 * name, address (a map pick may pass address/latitude/longitude), type, level, rescue status and
 * team, people trapped/injured/dead, rescue vehicles and equipment, and up to three photos or
 * videos. Saving answers result code 769.
 */
class AddDisasterSituationActivity : CoreBaseActivity() {

    lateinit var viewModel: AdditionalViewModel
    lateinit var examineApproveViewModel: ExamineApproveViewModel
    val mAdapter by lazy(FileAdapterProvider)

    private var zqid = ""
    private var szdid = ""
    private var intentFlag = 0
    private var latitude = 0.0
    private var longitude = 0.0
    private var gisIsWgs84 = false

    // choices of the pickers
    var szlxList: List<DictEntity> = listOf()
    val szlxText: Array<String> get() = szlxList.map { it.dict_value ?: "" }.toTypedArray()
    val szdjText: Array<String> = arrayOf("一般", "较严重", "严重", "非常严重")
    val jyztText: Array<String> = arrayOf("待救援", "救援中", "救援完成")
    val rescueTeamList = mutableListOf<String>()
    val szdmcList = mutableListOf<String>()
    val clDictList = mutableListOf<Zbqclb>()
    val clSelectedList = mutableListOf<Zbqclb>()
    val zbDictList = mutableListOf<Zbqclb>()
    val zbSelectedList = mutableListOf<Zbqclb>()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_add_disaster_situation

    override fun initParam() {
        super.initParam()
        zqid = intent.getStringExtra("zqid") ?: ""
        szdid = intent.getStringExtra("szdid") ?: ""
        intentFlag = intent.getIntExtra("intentFlag", 0)
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = if (intentFlag == 1) "编辑受灾情况" else "新增受灾情况"
        intent.getStringExtra("address")?.let { findViewById<EditText>(R.id.et_szd_dz).setText(it) }
        findViewById<SuperTextView>(R.id.stv_szlx).setLeftString("受灾类型").setOnClickListener(DisasterTypeClickListener(this))
        findViewById<SuperTextView>(R.id.stv_szdj).setLeftString("受灾等级").setOnClickListener(DisasterLevelClickListener(this))
        findViewById<SuperTextView>(R.id.stv_jyzt).setLeftString("救援状态").setOnClickListener(RescueStatusClickListener(this))
        findViewById<SuperTextView>(R.id.stv_zyjydw).setLeftString("主要救援队伍").setOnClickListener(RescueTeamClickListener(this))
        findViewById<TextView>(R.id.tv_szd).setOnClickListener(DisasterPointClickListener(this))
        findViewById<TextView>(R.id.tv_cl_lx).setOnClickListener(ClLxClickListener(this))
        findViewById<TextView>(R.id.tv_zb_lx).setOnClickListener(ZbLxClickListener(this))
        findViewById<TextView>(R.id.tv_szd_camera).setOnClickListener(CameraClickListener(this))
        findViewById<TextView>(R.id.tv_szd_album).setOnClickListener(PickImageClickListener(this))
        findViewById<RecyclerView>(R.id.rv_szd_fj).apply {
            layoutManager = GridLayoutManager(this@AddDisasterSituationActivity, 3)
            adapter = mAdapter
        }
        // a long press removes a photo
        mAdapter.setOnItemLongClickListener { _, _, position ->
            mAdapter.removeAt(position)
            true
        }
        findViewById<TextView>(R.id.tv_szd_submit).setOnClickListener { submit() }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        examineApproveViewModel = ViewModelProvider(this).get(ExamineApproveViewModel::class.java)
        viewModel.mSzlx.observe(this) { list ->
            szlxList = list
            findViewById<SuperTextView>(R.id.stv_szlx).let { stv ->
                stv.tag?.let { t -> stv.setRightString(list.firstOrNull { it.dict_key == t }?.dict_value ?: "") }
            }
        }
        viewModel.mRescueTeam.observe(this) { list ->
            rescueTeamList.clear()
            rescueTeamList.addAll(list.map { it.optString("dept_name") })
            showTeam()
        }
        viewModel.mDisasterSituationInfo.observe(this) { page ->
            val list = page.data ?: listOf()
            szdmcList.clear()
            szdmcList.addAll(list.mapNotNull { it.mc })
            if (intentFlag == 1) list.firstOrNull { it.id == szdid }?.let { show(it) }
        }
        viewModel.getSzlx()
        viewModel.getRescueTeam(zqid)
        viewModel.queryDisasterSituation(zqid, 1)
        loadDict("CLLX", clDictList)
        loadDict("ZBLX", zbDictList)
    }

    // A dictionary as picker choices (key, name, count).
    private fun loadDict(code: String, target: MutableList<Zbqclb>) {
        viewModel.request(FreeApi.api().querySjzd(viewModel.createBody(hashMapOf("code" to code))),
            object : ResultCallback<List<DictEntity>>() {
                override fun onSuccess(code: Int, data: List<DictEntity>?) {
                    target.clear()
                    data?.forEach { d ->
                        target.add(Zbqclb().apply {
                            dict_key = d.dict_key
                            dict_value = d.dict_value
                        })
                    }
                }

                override fun onFailed(code: Int, msg: String?) {}
            })
    }

    // Fills the form from a saved site.
    private fun show(info: DisasterSituationInfo) {
        findViewById<EditText>(R.id.et_szd_mc).setText(info.mc ?: "")
        findViewById<EditText>(R.id.et_szd_dz).setText(info.dz ?: "")
        findViewById<EditText>(R.id.et_szd_gkms).setText(info.gkms ?: "")
        findViewById<EditText>(R.id.et_szd_bkrs).setText(info.qzbkrs ?: "")
        findViewById<EditText>(R.id.et_szd_ssrs).setText(info.qzssrs ?: "")
        findViewById<EditText>(R.id.et_szd_swrs).setText(info.qzswrs ?: "")
        findViewById<SuperTextView>(R.id.stv_szdj).apply {
            setRightString(info.szdj?.let { Constant.SZDJ[it] } ?: "")
            tag = info.szdj
        }
        findViewById<SuperTextView>(R.id.stv_szlx).apply {
            setRightString(szlxList.firstOrNull { it.dict_key == info.szlxdm }?.dict_value ?: "")
            tag = info.szlxdm
        }
        findViewById<SuperTextView>(R.id.stv_zyjydw).tag = info.zyjydwid
        showTeam()
        info.jyzt?.toIntOrNull()?.let { i ->
            if (i in jyztText.indices) findViewById<SuperTextView>(R.id.stv_jyzt).apply {
                setRightString(jyztText[i])
                tag = info.jyzt
            }
        }
        if (info.gis_x != null && info.gis_y != null) {
            longitude = info.gis_x?.toDoubleOrNull() ?: 0.0
            latitude = info.gis_y?.toDoubleOrNull() ?: 0.0
            gisIsWgs84 = true
        }
    }

    // The team of the site by its name, whichever of the site and the teams comes in last.
    private fun showTeam() = findViewById<SuperTextView>(R.id.stv_zyjydw).let { stv ->
        stv.setRightString(viewModel.mRescueTeam.value?.firstOrNull { it.optString("dept_id") == stv.tag }?.optString("dept_name") ?: "")
    }

    /** Photos and videos: at most 3; asks for camera and storage first. */
    fun checkCountAndPermission(isCamera: Boolean, callback: (Boolean) -> Unit) {
        if (mAdapter.data.size >= 3) {
            EasyToast.DEFAULT.show("最多添加3个附件")
            return
        }
        val permissions = if (isCamera) arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        EasyPermissions.create(*permissions)
            .alwaysDenyNotifier(PermissionDenyNotifier(this))
            .rational { permission, chain ->
                XPopup.Builder(this).asConfirm(
                    "权限申请说明", "应用需要此权限:\n$permission", "拒绝", "同意",
                    RationalConfirmListener(chain), RationalCancelListener(chain), false
                ).show()
                true
            }
            .callback(PermissionResultCallback(callback))
            .request(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        when (resultCode) {
            RESULT_OK -> data.getParcelableArrayListExtra<Media>("select_result")?.forEach { media ->
                if (media.mediaType == 3) {
                    mAdapter.addData(FileBean(File(media.path), "", 1))
                } else {
                    FileUtils.imageFileCompress(media.path, this) { file, _ ->
                        if (file != null) mAdapter.addData(FileBean(file, "", 0))
                    }
                }
            }
            100 -> data.getStringExtra("PhotoPath")?.let { path ->
                FileUtils.imageFileCompress(path, this) { file, _ ->
                    if (file != null) mAdapter.addData(FileBean(file, "", 0))
                }
            }
            101 -> data.getStringExtra("VideoPath")?.let { mAdapter.addData(FileBean(File(it), "", 1)) }
        }
    }

    private fun text(id: Int) = findViewById<TextView>(id).text.toString().trim()

    private fun submit() {
        val mc = text(R.id.et_szd_mc).ifEmpty { text(R.id.tv_szd) }
        if (mc.isEmpty()) {
            EasyToast.DEFAULT.show("请填写受灾点名称")
            return
        }
        val data = HashMap<String, Any>()
        if (intentFlag == 1 && szdid.isNotEmpty()) data["id"] = szdid
        data["zqid"] = zqid
        data["mc"] = mc
        data["dz"] = text(R.id.et_szd_dz)
        data["gkms"] = text(R.id.et_szd_gkms)
        data["qzbkrs"] = text(R.id.et_szd_bkrs)
        data["qzssrs"] = text(R.id.et_szd_ssrs)
        data["qzswrs"] = text(R.id.et_szd_swrs)
        data["szlxdm"] = findViewById<SuperTextView>(R.id.stv_szlx).tag?.toString() ?: ""
        data["szdj"] = findViewById<SuperTextView>(R.id.stv_szdj).tag?.toString() ?: ""
        data["jyzt"] = findViewById<SuperTextView>(R.id.stv_jyzt).tag?.toString() ?: ""
        data["zyjydwid"] = findViewById<SuperTextView>(R.id.stv_zyjydw).tag?.toString() ?: ""
        // the site holds counts: the picked numbers summed (an edit that picks none keeps its own)
        if (clSelectedList.isNotEmpty()) data["cyjycls"] = clSelectedList.sumOf { it.number?.toIntOrNull() ?: 0 }.toString()
        if (zbSelectedList.isNotEmpty()) data["jyzbs"] = zbSelectedList.sumOf { it.number?.toIntOrNull() ?: 0 }.toString()
        if (latitude != 0.0 && longitude != 0.0 && gisIsWgs84) {
            data["gis_x"] = longitude
            data["gis_y"] = latitude
        } else if (latitude != 0.0 && longitude != 0.0) {
            // the map pick is GCJ-02; the server keeps WGS-84
            val gps = MessageUtil.gcj02_To_Gps84(latitude, longitude)
            data["gis_x"] = gps[1]
            data["gis_y"] = gps[0]
        }
        viewModel.uploadAttachment(mAdapter.data) { links ->
            viewModel.saveDisasterSituation(data, links) { setCallBackResult() }
        }
    }

    /** Tells the caller that a site was saved, and closes. */
    fun setCallBackResult() {
        setResult(769, Intent())
        finish()
    }
}
