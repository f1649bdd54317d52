/*
 * Shows, creates or edits one plan record for a unit, with the mode set by the intentFlag extra: 0
 * loads a record and hides the save button, 1 starts a new record seeded from the intent extras
 * and the stored user, and any other value loads a record for editing. Form values and selector
 * choices collect in mYuanMap, where a code key is paired with a "$"-prefixed key holding its
 * display text. Saving runs as a chain: the save click validates required fields and fills the
 * map, uploadFile sends any newly picked text-plan files, saveFjData then uploads attachments, and
 * saveData posts the map before closing. Picked files arrive through onActivityResult, while
 * ViewModel LiveData fills the form through initBean and dismisses the loading popup.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.tool.share.FileDownLoadActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.MhdwZdbw
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.YuAnDetailsBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.wkq.file.util.FilePickerResult
import com.wkq.file.util.FileSelector
import kotlinx.android.synthetic.main.activity_yuan_details.*
import org.json.JSONArray
import java.io.File

class YuAnDetailsActivity : CoreBaseActivity() {

    /**
     * Assigned in initData; the save click and both upload stages call it, so they rely on
     * initData having run first.
     */
    lateinit var viewModel: ZDDWAutoYuAnViewModel
    /**
     * 0 shows a loaded record and hides the save button, and 1 creates a new record. Any other
     * value edits a loaded record.
     */
    var intentFlag: Int = 0
    /**
     * Loaded when the activity is constructed; new-record mode copies its dept_id and dept_name in
     * as the default fire agency.
     */
    val userEntity = EasySharedPreferences.load(UserEntity::class.java)

    /**
     * The payload handed to savaDataItemInfo. Each selector writes its code under a plain key and
     * its shown text under the same key prefixed with "$".
     */
    var mYuanMap = hashMapOf<String, Any>()

    /**
     * Replaced in initData by a "请求中" popup when a record is loaded. The save click shows
     * whichever popup is current, and mQuestEnd dismisses it.
     */
    var mLoading: BasePopupView? = null

    private var id = ""
    private var zddwid = ""
    private var mhdwZdbwsParam = ""
    private var zddwmc = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_yuan_details
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        intentFlag = intent.getIntExtra("intentFlag", 0)
        id = intent.getStringExtra("id") ?: ""
        zddwid = intent.getStringExtra("zddwid") ?: ""
        zddwmc = intent.getStringExtra("zddwmc") ?: ""
        mhdwZdbwsParam = intent.getStringExtra("mhdwZdbwsParam") ?: ""

        // A parse failure of the mhdwZdbwsParam JSON falls back to an empty list. The key-part
        // selector then only shows its "no key parts" toast.
        var zdbwItems: MutableList<MhdwZdbw>
        try {
            val listType = object : TypeToken<MutableList<MhdwZdbw>>() {}.type
            zdbwItems = Gson().fromJson(mhdwZdbwsParam, listType)
        } catch (e: Exception) {
            zdbwItems = arrayListOf()
        }
        // Names and entities are kept in two lists with matching indexes, so a position picked
        // from the name list finds its entity's id.
        for (mhdwZdbw in zdbwItems) {
            zdbwNameList.add(mhdwZdbw.zdbwmc)
            zdbwList.add(mhdwZdbw)
        }

        // The six checks match the six fields that get a red asterisk at the end of initView. A
        // selector counts as unchosen while its right text still contains 请选择.
        tv_edite.setOnClickListener {
            if (et_yamc.text.trim().isEmpty()) {
                EasyToast.DEFAULT.show("请填写预案名称")
                return@setOnClickListener
            }

            if (stv_zqdj.rightString.contains("请选择")) {
                EasyToast.DEFAULT.show("请选择灾情等级")
                return@setOnClickListener
            }

            if (stv_yadj.rightString.contains("请选择")) {
                EasyToast.DEFAULT.show("请选择预案等级")
                return@setOnClickListener
            }

            if (stv_ssxfjg.rightString.contains("请选择")) {
                EasyToast.DEFAULT.show("请选择所属消防机构")
                return@setOnClickListener
            }

            if (stv_sfqy.rightString.contains("请选择")) {
                EasyToast.DEFAULT.show("请选择是否启用")
                return@setOnClickListener
            }

            if (et_yajs.text.trim().isEmpty()) {
                EasyToast.DEFAULT.show("请填写预案简述")
                return@setOnClickListener
            }

            // Selector codes are already in the map from their popups or initBean, so only the
            // text fields and the current time are copied here.
            mYuanMap["yamc"] = StringUtils.getNoNullString(et_yamc.text.trim().toString())
            mYuanMap["yabh"] = StringUtils.getNoNullString(et_yabh.text.trim().toString())
            mYuanMap["yasxh"] = StringUtils.getNoNullString(et_yassh.text.trim().toString())
            mYuanMap["yabbh"] = StringUtils.getNoNullString(et_yabbh.text.trim().toString())
            mYuanMap["zzdw"] = StringUtils.getNoNullString(et_zzdw.text.trim().toString())
            mYuanMap["zzr"] = StringUtils.getNoNullString(et_zzr.text.trim().toString())
            mYuanMap["zzsj"] = DateUtils.getCurrentTime()
            mYuanMap["bmdj"] = StringUtils.getNoNullString(et_bmdj.text.trim().toString())
            mYuanMap["yanr"] = StringUtils.getNoNullString(et_yajs.text.trim().toString())
            mYuanMap["bz"] = StringUtils.getNoNullString(et_bz.text.toString().trim())

            mLoading?.show()
            // New text-plan files are uploaded first, and their URLs replace wbyadz. With no new
            // files, the wbyadz already in the map from initBean is kept.
            if (fileList.isNotEmpty()) {
                viewModel.uploadFile(fileList) {
                    val value = StringBuilder()
                    // Each URL gets a leading comma, and the first comma is then removed: URLs "a"
                    // and "b" give ",a,b" and then "a,b".
                    for (url in it) {
                        value.append(",").append(url)
                    }
                    if (value.isNotEmpty()) {
                        value.deleteCharAt(0)
                    }

                    mYuanMap["wbyadz"] = value.toString()
                    saveFjData()
                }
            } else {
                saveFjData()
            }

        }
        stv_zqdj.setOnClickListener {
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .asBottomList(
                    "选择灾情等级",
                    Constant.ZQDJ.values.toTypedArray()
                ) { position, text ->
                    stv_zqdj.setRightString(text)

                    // The code is the 1-based list position, so picking the third level stores
                    // "3".
                    mYuanMap["ajdjdm"] = (position + 1).toString()
                    mYuanMap["\$ajdjdm"] = text.toString()
                }.show()
        }

        // An empty name list means mhdwZdbwsParam had no key parts or failed to parse.
        stv_zdbw.setOnClickListener {
            if (zdbwNameList.isEmpty()) {
                EasyToast.DEFAULT.show("该单位下暂无重点部位")
                return@setOnClickListener
            }
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .asBottomList("选择重点部位", zdbwNameList.toTypedArray()) { position, text ->
                    stv_zdbw.setRightString(text)

                    // The id is taken by position from zdbwList, the entity list that matches
                    // zdbwNameList.
                    mYuanMap["cf_zdbw_id"] = zdbwList[position].id
                    mYuanMap["\$cf_zdbw_id"] = text
                }.show()
        }
        stv_yadj.setOnClickListener {
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .asBottomList("选择预案等级", arrayOf("中队级", "支队级", "总队级", "部级")) { position, text ->
                    stv_yadj.setRightString(text)

                    // As with the disaster level, the code is position + 1, so 总队级 at index 2
                    // stores "3".
                    mYuanMap["yadjdm"] = (position + 1).toString()
                    mYuanMap["\$yadjdm"] = text.toString()
                }.show()
        }

        stv_ssxfjg.setOnClickListener {
            CommonUtils.showJgDialog(this) { dept_id, dept_name ->
                stv_ssxfjg.setRightString(dept_name)
                // showJgDialog hands back the chosen agency's id and name, and they are stored as
                // the code and its display text.
                mYuanMap["ssxfjgid"] = dept_id
                mYuanMap["\$ssxfjgid"] = dept_name
            }
        }

        stv_sfqy.setOnClickListener {
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .asBottomList("是否启用", arrayOf("否", "是")) { position, text ->
                    stv_sfqy.setRightString(text)
                    // The code is the index itself: 否 stores "0" and 是 stores "1". initBean shows
                    // 是 only for "1".
                    mYuanMap["sfqy"] = position.toString()
                    mYuanMap["\$sfqy"] = text.toString()
                }.show()
        }

        stv_wbya.setOnClickListener {
            // Mode 0 only previews. The label holds comma-separated addresses from wbyadz, and
            // each one becomes a preview choice.
            if (intentFlag == 0) {
                val yafj = stv_wbya.rightString.toString()
                if (yafj.isEmpty()) {
                    EasyToast.DEFAULT.show("没有文本预案，无法查看")
                } else {
                    val imageList = yafj.split(",")
                    previewFj(imageList)
                }
                return@setOnClickListener
            }

            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .asBottomList(
                    "选择文本预案",
                    arrayOf("查看文本预案", "重新上传")
                ) { position, text ->

                    if (position == 0) {
                        val yafj = stv_wbya.rightString.toString()
                        if (yafj.isEmpty()) {
                            EasyToast.DEFAULT.show("没有文本预案，无法查看")
                        } else {
                            val imageList = yafj.split(",")
                            previewFj(imageList)
                        }
                    } else {
                        // Picking new files needs storage permissions. The selector is started
                        // with request 10010 and result 10011, and onActivityResult matches that
                        // pair to refill fileList.
                        checkPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) { success ->
                            if (success) {
                                FileSelector.builder()
                                    .bulid()
                                    .startActivity(
                                        this@YuAnDetailsActivity,
                                        10010,
                                        10011
                                    )
                            } else {
                                EasyToast.DEFAULT.show(
                                    "请提供以下权限：\n" +
                                            "文件读写权限"
                                )
                            }
                        }
                    }
                }.show()
        }

        stv_fj.setOnClickListener {
            if (intentFlag == 0) {
                val yafj = stv_fj.rightString.toString()
                if (yafj.isEmpty()) {
                    EasyToast.DEFAULT.show("没有附件，无法查看")
                } else {
                    val imageList = yafj.split(",")
                    previewFj(imageList)
                }
                return@setOnClickListener
            }

            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .asBottomList(
                    "选择附件操作",
                    arrayOf("查看附件", "重新上传")
                ) { position, text ->

                    if (position == 0) {
                        val yafj = stv_fj.rightString.toString()
                        if (yafj.isEmpty()) {
                            EasyToast.DEFAULT.show("没有附件，无法查看")
                        } else {
                            val imageList = yafj.split(",")
                            previewFj(imageList)
                        }
                    } else {
                        // Attachments go through chooseFj, which uses the 20010/20011 pair
                        // instead.
                        chooseFj()
                    }
                }.show()
        }

        // Each label gets a red "*" prefix from getSpanText to mark fields that the save click
        // requires.
        stv_yamc.setLeftString(getSpanText(stv_yamc.leftString))
        stv_zqdj.setLeftString(getSpanText(stv_zqdj.leftString))
        stv_yadj.setLeftString(getSpanText(stv_yadj.leftString))
        stv_ssxfjg.setLeftString(getSpanText(stv_ssxfjg.leftString))
        stv_sfqy.setLeftString(getSpanText(stv_sfqy.leftString))
        stv_yajs.setLeftString(getSpanText(stv_yajs.leftString))
    }

    override fun initData() {
        super.initData()
        // Observers are registered before queryYuAnDetails is called below, so a loaded record
        // fills the form and the end of any request closes the loading popup.
        viewModel = ViewModelProvider(this).get(ZDDWAutoYuAnViewModel::class.java)
        viewModel.mYuAnDetailsBean.observe(this) {
            if (it != null) {
                initBean(it)
            }
        }
        viewModel.mQuestEnd.observe(this) {
            mLoading?.dismiss()
        }

        // This "保存中" popup is kept only in new-record mode. The two loading modes replace it with
        // a "请求中" popup shown while the details request runs.
        mLoading = XPopup.Builder(this).asLoading("保存中")
        if (intentFlag == 0) {
            tv_title.text = "预案详情"
            mLoading = XPopup.Builder(this).asLoading("请求中")
            mLoading?.show()
            viewModel.queryYuAnDetails(id)

            tv_edite.visibility = View.GONE
        } else if (intentFlag == 1) {
            tv_title.text = "新增预案"
            // A new record has no initBean call, so the unit id and name from the extras and the
            // default codes are put in the map here.
            mYuanMap["dxid"] = zddwid
            mYuanMap["dwmc"] = zddwmc
            et_zddw.setText(StringUtils.getNoNullString(zddwmc))

            mYuanMap["yazl"] = "0"
            mYuanMap["yadxlbdm"] = "01"
            mYuanMap["sfqy"] = "0" // 是否启用，默认为否
            mYuanMap["\$sfqy"] = "否"
            stv_sfqy.setRightString("否")
            // 所属消防机构
            mYuanMap["ssxfjgid"] = userEntity.dept_id
            mYuanMap["\$ssxfjgid"] = userEntity.dept_name
            stv_ssxfjg.setRightString(userEntity.dept_name)

            tv_edite.visibility = View.VISIBLE
        } else {
            tv_title.text = "修改预案"
            mLoading = XPopup.Builder(this).asLoading("请求中")
            mLoading?.show()
            viewModel.queryYuAnDetails(id)

            tv_edite.visibility = View.VISIBLE
        }
    }

    /**
     * Text-plan files picked in onActivityResult. Any entry here makes the save click upload them
     * and overwrite wbyadz.
     */
    var fileList: MutableList<Pair<Int, File>> = mutableListOf()
    /**
     * Attachment files picked through chooseFj. The Int in each pair is the type code that
     * saveFjData turns into a key.
     */
    private var fileFjList: MutableList<Pair<Int, File>> = mutableListOf()

    /**
     * Fills the form from a loaded record and copies its codes into mYuanMap. A later save then
     * resends the existing id and keeps any field the user leaves unchanged.
     */
    private fun initBean(bean: YuAnDetailsBean) {
        et_yamc.setText(StringUtils.getNoNullString(bean.yamc))
        et_yabh.setText(StringUtils.getNoNullString(bean.yabh))
        stv_zqdj.setRightString(StringUtils.getNoNullString(bean.ajdjmc))
        et_zddw.setText(StringUtils.getNoNullString(bean.dwmc))
        stv_zdbw.setRightString(StringUtils.getNoNullString(bean.zdbwmc))
        stv_yadj.setRightString(StringUtils.getNoNullString(bean.yadjmc))
        stv_ssxfjg.setRightString(StringUtils.getNoNullString(bean.dept_name))

        et_yassh.setText(StringUtils.getNoNullString(bean.yabbh))
        et_yassh.setText(StringUtils.getNoNullString(bean.yasxh))
        et_yabbh.setText(StringUtils.getNoNullString(bean.yabbh))

        et_zzdw.setText(StringUtils.getNoNullString(bean.zzdw))
        et_zzr.setText(StringUtils.getNoNullString(bean.zzr))
        et_bmdj.setText(StringUtils.getNoNullString(bean.bmdj))

        // The elvis binds tighter than ==, so a null sfqy is read as "0" and shows 否.
        stv_sfqy.setRightString((if (bean.sfqy ?: "0" == "1") "是" else "否"))
        et_yajs.setText(StringUtils.getNoNullString(bean.yanr))
        et_bz.setText(StringUtils.getNoNullString(bean.bz))
        stv_wbya.setRightString(StringUtils.getNoNullString(bean.wbyadz))

        var sbFj = StringBuilder()
        val jsonArray =
            try {
                JSONArray(StringUtils.getNoNullString(bean.yafj))
            } catch (e: Exception) {
                null
            }

        if (jsonArray != null) {
            for (i in 0 until jsonArray.length()) {
                // Each entry's links (the seeded form), else its value (as saveFjData saves it), is
                // added with a leading comma, e.g. "x" and "y" give ",x,y" before the first is removed.
                val fj = jsonArray.optJSONObject(i)
                sbFj.append(",").append(fj.optString("links", fj.optString("value")))
            }
        }

        // When yafj is not a JSON array, the raw yafj text is shown as it is; an empty array
        // shows nothing.
        if (sbFj.isNotEmpty()) {
            sbFj.deleteCharAt(0)
        } else if (jsonArray == null) {
            sbFj.append(StringUtils.getNoNullString(bean.yafj))
        }

        // In modes other than 0, the attachment row's preview choices come from this joined list.
        stv_fj.setRightString(sbFj)

        mYuanMap["id"] = StringUtils.getNoNullString(bean.id)
        // If the record has no unit id or name, the values passed in the intent extras are used.
        mYuanMap["dxid"] = bean.dxid ?: zddwid
        mYuanMap["dwmc"] = bean.dwmc ?: zddwmc
        mYuanMap["sfqy"] = StringUtils.getNoNullString(bean.sfqy)
        mYuanMap["\$sfqy"] = StringUtils.getNoNullString(bean.sfqymc)
        mYuanMap["yadjdm"] = StringUtils.getNoNullString(bean.yadjdm)
        mYuanMap["\$yadjdm"] = StringUtils.getNoNullString(bean.yadjmc)
        mYuanMap["ajdjdm"] = StringUtils.getNoNullString(bean.ajdjdm)
        mYuanMap["\$ajdjdm"] = StringUtils.getNoNullString(bean.ajdjmc)
        mYuanMap["ssxfjgid"] = StringUtils.getNoNullString(bean.ssxfjgid)
        mYuanMap["\$ssxfjgid"] = StringUtils.getNoNullString(bean.dept_name)
        mYuanMap["cf_zdbw_id"] = StringUtils.getNoNullString(bean.cf_zdbw_id)
        mYuanMap["wbyadz"] = StringUtils.getNoNullString(bean.wbyadz)
        // The raw yafj JSON is kept, so saving without new attachments sends the attachments back
        // unchanged.
        mYuanMap["yafj"] = StringUtils.getNoNullString(bean.yafj)
    }

    private var zdbwNameList: MutableList<String> = mutableListOf()
    var zdbwList: MutableList<MhdwZdbw> = mutableListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every picked file is tagged -1, so saveFjData maps each one to the "file" key.
        val UNKONW = -1
        if (requestCode == 10010 && resultCode == 10011) {
            // The result code is checked first, so data is expected whenever the selector returns
            // 10011 or 20011.
            val filePickerResult = data!!.getSerializableExtra("result") as FilePickerResult
            fileList.clear()

            // The label shows file names, not addresses, joined the same way as the URLs: "a.pdf"
            // and "b.doc" give "a.pdf,b.doc".
            val fileNames = StringBuilder()
            if (filePickerResult.fileList.size > 0) {
                for (i in filePickerResult.fileList.indices) {
                    fileList.add(Pair(UNKONW, filePickerResult.fileList[i] as File))
                    fileNames.append(",").append((filePickerResult.fileList[i] as File).name)
                }

                if (fileNames.isNotEmpty()) {
                    fileNames.deleteCharAt(0)
                }

                stv_wbya.setRightString(fileNames.toString())
            }
        } else if (requestCode == 20010 && resultCode == 20011) {
            val filePickerResult = data!!.getSerializableExtra("result") as FilePickerResult
            fileFjList.clear()

            val fileNames = StringBuilder()
            if (filePickerResult.fileList.size > 0) {
                for (i in filePickerResult.fileList.indices) {
                    fileFjList.add(Pair(UNKONW, filePickerResult.fileList[i] as File))
                    fileNames.append(",").append((filePickerResult.fileList[i] as File).name)
                }

                if (fileNames.isNotEmpty()) {
                    fileNames.deleteCharAt(0)
                }

                stv_fj.setRightString(fileNames.toString())
            }
        }
    }

    /**
     * Prefixes "*" and colours only that first character red, so "名称" becomes a red "*" followed
     * by "名称".
     */
    private fun getSpanText(text: String) : Spannable {
        SpannableString("*${text}").apply {
            setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }
    }

    /**
     * Second stage of the save chain, called from the save click either directly or after the
     * text-plan upload. It replaces yafj only when new attachments were picked.
     */
    fun saveFjData() {
        if (fileFjList.isNotEmpty()) {
            viewModel.uploadFile(fileFjList) {
                val list = mutableListOf<SxhLx>()
                // Each returned URL is matched to fileFjList by index. The callback's list must
                // therefore follow upload order and be no longer than fileFjList.
                it.forEachIndexed { index, s ->
                    when (fileFjList[index].first) {
                        0 -> { list.add(SxhLx("image", s)) }
                        1 -> {list.add(SxhLx("video", s))}
                        2 -> {list.add(SxhLx("voice", s))}
                        else -> { list.add(SxhLx("file", s)) }
                    }
                }

                // The attachment field is saved as a JSON array of SxhLx objects ({key, value}),
                // whose "value" initBean reads back where an entry has no "links".
                val value = Gson().toJson(list)
                mYuanMap["yafj"] = value
                saveData()
            }
        } else {
            saveData()
        }
    }

    /**
     * Last stage. It posts mYuanMap as a "cf_yajbxx" item, and its callback stores the returned
     * id, sets result 0 and closes the screen in every mode.
     */
    private fun saveData() {
        viewModel.savaDataItemInfo(mYuanMap, "cf_yajbxx") {
            id = it
            if (intentFlag == 1) {
                setResult(0)
                finish()
            } else {
                setResult(0)
                finish()
            }
        }
    }

    /**
     * One entry opens straight away. Several entries show a list whose tapped text is used as the
     * address.
     */
    fun previewFj(imageList: List<String>) {
        if (imageList.isEmpty()) {
            return
        }
        if (imageList.size == 1) {
            // 直接预览
            val url = imageList[0]
            previewFile(IMSConfig.getUploadFormatUrl(url))
        } else {
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .asBottomList(
                    "选择查看附件",
                    imageList.toTypedArray()
                ) { position, text ->
                    val url = text
                    previewFile(IMSConfig.getUploadFormatUrl(url))
                }.show()
        }
    }

    /**
     * Uses the same permission check as text-plan re-upload, but with request 20010 and result
     * 20011 so that onActivityResult fills fileFjList and the attachment label.
     */
    fun chooseFj() {
        checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) { success ->
            if (success) {
                FileSelector.builder()
                    .bulid()
                    .startActivity(
                        this,
                        20010,
                        20011
                    )
            } else {
                EasyToast.DEFAULT.show(
                    "请提供以下权限：\n" +
                            "文件读写权限"
                )
            }
        }
    }

    /**
     * Everything after the last "/" names the download, so an address ending in "/doc/plan.pdf"
     * gives fileName "plan.pdf".
     */
    fun previewFile(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }

        val fileType = url.substring(url.lastIndexOf(".") + 1, url.length)
        val fileName = url.substring(url.lastIndexOf("/") + 1, url.length)
        val filePath = url.substring(url.lastIndexOf("/") + 1)
        val fileUrl = IMSConfig.getUploadFormatUrl(url)

        FileDownLoadActivity.startActivity(this, fileName, fileUrl, filePath, "文件下载")
    }


}
