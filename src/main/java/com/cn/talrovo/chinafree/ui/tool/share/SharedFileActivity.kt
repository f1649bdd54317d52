/*
 * Shows a paged list of shared files, lets the user pick images, videos or files to share, and
 * opens a file's preview, behind a password prompt when the file has one. initData calls getData,
 * which asks the view model for the current page; the listData observer then fills the adapter.
 * Pull-to-refresh resets page to 1, and load-more increments it. The pick buttons record `type`
 * and start a picker. onActivityResult reads the picker's result under that type and passes the
 * files or chosen people to HandleShareFileBottomDialog. When the view model reports a successful
 * share, the dialog closes and the list reloads.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.aries.ui.widget.progress.UIProgressView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.helper.HandleShareFileBottomDialog
import com.cn.talrovo.chinafree.helper.UserListEntity
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.KnowledgeableSearchActivity
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.iflytek.cloud.msc.util.Base64
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.picker.activity.ImagePickActivity
import com.galsafen.imlibrary.function.picker.activity.NormalFilePickActivity
import com.galsafen.imlibrary.function.picker.activity.VideoPickActivity
import com.galsafen.imlibrary.function.picker.filter.entity.ImageFile
import com.galsafen.imlibrary.function.picker.filter.entity.NormalFile
import com.galsafen.imlibrary.function.picker.filter.entity.VideoFile
import com.galsafen.imlibrary.util.MD5
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileType
import com.vincent.abcl.library_core.entity.SharedFileBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_shared_files.*
import org.json.JSONArray
import java.io.File

/**
 * 共享文件
 */
class SharedFileActivity : CoreBaseActivity() {
    /**
     * Obtained in initView before any observer is registered; it supplies listData, upLoadState
     * and shareResult.
     */
    private lateinit var viewModel: SharedFileViewModel
    /**
     * Page index starting at 1. Refresh sets it to 1, load-more increments it, and a failed
     * load-more steps it back, so the next attempt asks for the same page again.
     */
    private var page = 1

    private var key = ""

    /**
     * A result with one of these request codes adds files or people to the share dialog already
     * open instead of opening a new one; both differ from the private REQUEST_SELECT_FILE value of
     * 1.
     */
    companion object {
        val REQUEST_SELECT_FILE_ADD = 16
        val REQUEST_SELECT_PERSON = 2
    }

    /**
     * Assigned before show() so the buttons inside the popup can dismiss it. Being lateinit, it
     * must not be read before the first password prompt.
     */
    private lateinit var ensurePsw: BasePopupView
    /**
     * Reassigned on every long click, so the copy button always dismisses the most recently built
     * popup.
     */
    private lateinit var popupView: BasePopupView
    private val REQUEST_SELECT_FILE = 1

    /**
     * Decides which picker extra onActivityResult reads. It keeps the last chosen kind, so an
     * add-files result after a video pick is also read as a video list.
     */
    private var type: String = "image"

    /**
     * Each button opens a picker capped at 3 items under REQUEST_SELECT_FILE and records the
     * matching type. The result arrives later, so setting type after the start call still happens
     * in time. The floating menu is closed whatever was clicked.
     */
    private val onMenuClick = View.OnClickListener { v ->
        when (v.id) {
            com.cn.talrovo.chinafree.yyjc.R.id.fabUploadImage -> {
                val intent = Intent(this, ImagePickActivity::class.java)
                intent.putExtra("MaxNumber", 3)
                intent.putExtra("IsNeedCamera", false)
                startActivityForResult(intent, REQUEST_SELECT_FILE)
                type = "image"
            }
            com.cn.talrovo.chinafree.yyjc.R.id.fabUploadVideo -> {
                val intent = Intent(this, VideoPickActivity::class.java)
                intent.putExtra("MaxNumber", 3)
                intent.putExtra("IsNeedCamera", false)
                startActivityForResult(intent, REQUEST_SELECT_FILE)
                type = "video"
            }
            com.cn.talrovo.chinafree.yyjc.R.id.fabUploadFile -> {
                val intent = Intent(this, NormalFilePickActivity::class.java)
                intent.putExtra("MaxNumber", 3)
                intent.putStringArrayListExtra("Suffix", ArrayList())
                startActivityForResult(intent, REQUEST_SELECT_FILE)
                type = "file"
            }
        }
        menu_labels_upload.close(true)
    }


    /**
     * Everything is ignored unless the picker returned RESULT_OK. The file list is built first
     * from the extra that matches `type`, then the branch is chosen by requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // The list stays empty when data is null or the extra is missing, and it is still
            // handed on in that state.
            val files: MutableList<File> = ArrayList()
            if (type == "image") {
                val images: ArrayList<ImageFile>? =
                    data?.getParcelableArrayListExtra("ResultPickImage")
                images?.forEach {
                    files.add(File(it.path))
                }
            } else if (type == "video") {
                val videos: ArrayList<VideoFile>? =
                    data?.getParcelableArrayListExtra("ResultPickVideo")
                videos?.forEach {
                    files.add(File(it.path))
                }
            } else if (type == "file") {
                val videos: ArrayList<NormalFile>? =
                    data?.getParcelableArrayListExtra("ResultPickFILE")
                videos?.forEach {
                    files.add(File(it.path))
                }
            }
            // A fresh pick clears the dialog's cached state before showing it with the new files.
            if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_FILE) {
                HandleShareFileBottomDialog.clearCache()
                HandleShareFileBottomDialog.showBottomDialog(this, type, files)
            } else if (REQUEST_SELECT_FILE_ADD == requestCode) {
                HandleShareFileBottomDialog.addFiles(files)
            } else if (REQUEST_SELECT_PERSON == requestCode) {
                // Each JSON object's name, id and dept_name become a UserListEntity. optString
                // returns an empty string for a missing key.
                val list = ArrayList<UserListEntity>()
                val json = data?.getStringExtra("data")
                val jsonArray = JSONArray(json)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val userName = jsonObject.optString("name")
                    val empUserId = jsonObject.optString("id")
                    val mobilePhone = jsonObject.optString("id")
                    val deptName = jsonObject.optString("dept_name")
                    list.add(
                        UserListEntity(
                            userName,
                            empUserId,
                            mobilePhone,
                            deptName,
                            true
                        )
                    )
                }
                HandleShareFileBottomDialog.addPersons(list)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // the share sheet goes with its screen
        HandleShareFileBottomDialog.hideDialog()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_shared_files
    }

    /**
     * The status view stays in its loading state until the first listData result arrives.
     */
    override fun initView() {
        // 沉浸式状态栏
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        viewModel = ViewModelProviders.of(this).get(SharedFileViewModel::class.java)
        title_toolbar.title = ""
        tv_title_dw.text = "共享文件"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            this.finish()
        }
        iv_menu.setOnClickListener {
            KnowledgeableSearchActivity.start(this, 1)
        }

        fabUploadImage.setOnClickListener(onMenuClick)
        fabUploadVideo.setOnClickListener(onMenuClick)
        fabUploadFile.setOnClickListener(onMenuClick)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        statusView.loading()
        // Long-pressing a row opens a popup above the row's anchor view that copies the file's
        // upload URL, built from fileid, to the clipboard. Returning true consumes the press.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = adapter.data[position] as SharedFileBean
            val url = IMSConfig.getUploadFormatUrl("${item.fileid}")
            popupView = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .atView(view.findViewById(R.id.anchor))
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)//手动指定位置，有可能影响居中效果
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(object : AttachPopupView(this) {
                    override fun getImplLayoutId(): Int {
                        return R.layout.item_share_pop
                    }

                    override fun onCreate() {
                        super.onCreate()
                        findViewById<TextView>(R.id.tvCopy).setOnClickListener {
                            val cmb =
                                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cmb.setPrimaryClip(ClipData.newPlainText("分享文件", url))
                            popupView.dismiss()
                            ToastUtil.show("复制连接成功")
                        }
                    }
                }).show()
            true
        }
        // A file with an empty pwd is marked iscross so it opens at once. Once the right password
        // is entered, iscross stays true on that in-memory bean, so later taps skip the prompt
        // until a reload replaces the beans.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as SharedFileBean
            val userEntity =
                EasySharedPreferences.load(UserEntity::class.java)
            if (TextUtils.isEmpty(item.pwd)) {
                item.iscross = true
            }
            if (!item.iscross) {
                // The popup is built on AppManager.currentActivity() rather than on this activity.
                ensurePsw = XPopup.Builder(AppManager.currentActivity())
                    .dismissOnTouchOutside(false)
                    .asCustom(object : CenterPopupView(AppManager.currentActivity()) {
                        override fun initPopupContent() {
                            super.initPopupContent()
                            findViewById<RadiusTextView>(R.id.rtvCancel).setOnClickListener {
                                ensurePsw.dismiss()
                            }
                            findViewById<RadiusTextView>(R.id.rtvEnsure).setOnClickListener {
                                // The input is trimmed, then accepted when it equals item.passWord
                                // as plain text or when the MD5 of its Base64 encoding equals
                                // item.pwd. Either match unlocks the file.
                                val passWord = findViewById<RadiusEditText>(R.id.retPsw).text.toString().trim()
                                val password64 =
                                    Base64.encode(passWord.toByteArray())
                                if (!TextUtils.equals(passWord, item.passWord) && !TextUtils.equals(
                                        MD5.getStringMD5(password64),
                                        item.pwd
                                    )
                                ) {
                                    ToastUtil.show("密码错误，请重新输入")
                                } else {
                                    item.iscross = true
                                    ensurePsw.dismiss()
                                    previewFile(item, view)
                                }
                            }
                        }

                        override fun getImplLayoutId(): Int {
                            return R.layout._xpopup_ensure_share_file_psw
                        }
                    })
                    .show()
            } else {
                previewFile(item, view)
            }
        }
        // Only onLoadMore is used here; pull-to-refresh is handled by the separate listener
        // registered below.
        srf_layout.setOnLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

            }
        })
        srf_layout.setOnRefreshListener {
            page = 1
            getData()
        }
        // On success, a batch of fewer than 10 items ends load-more: for example, 7 items calls
        // finishLoadMoreWithNoMoreData. Page 1 replaces the adapter data, and later pages append
        // to it.
        viewModel.listData.observe(this, Observer {
            if (it.isSuccess) {
                statusView.content()
                srf_layout.finishRefresh()
                if ((it.data?.size ?: 0) < 10) {
                    srf_layout.finishLoadMoreWithNoMoreData()
                } else {
                    srf_layout.finishLoadMore()
                }
                if (page == 1) {
                    mAdapter.setNewData(ArrayList())
                    // The empty state is shown here, and the empty batch is still added
                    // afterwards.
                    if ((it.data?.size ?: 0) == 0) {
                        statusView.empty()
                    }
                    it.data?.let { it1 ->
                        mAdapter.addData(it1)
                    }
                } else {
                    it.data?.let { it1 ->
                        mAdapter.addData(it1)
                    }
                }
            } else {
                // On failure, both spinners stop. Load-more failing on page 3 sets page back to 2,
                // so the next load-more requests page 3 again.
                srf_layout.finishRefresh(false)
                srf_layout.finishLoadMore()
                if (page > 1) {
                    page--
                }
                // The empty state is shown only if nothing was loaded before, so rows already on
                // screen stay visible after a failed page.
                if (mAdapter.data.size == 0) {
                    statusView.empty()
                }
                ToastUtil.show(it.err?.message)
            }
        })
        // A non-cancellable progress dialog that is shown and hidden purely by upLoadState.
        val uiProgressView = UIProgressView(this, 2).setMessage("上传中...")
        uiProgressView.setCancelable(false)
        viewModel.upLoadState.observe(this, Observer<Boolean> {
            if (it) {
                uiProgressView.show()
            } else {
                uiProgressView.hide()
            }
        })
        // A successful share closes the share dialog and reloads. If statusView.currentStatus is
        // not 1, loading is shown and page 1 is fetched directly; otherwise autoRefresh starts the
        // refresh listener, which resets page itself.
        viewModel.shareResult.observe(this, Observer<Boolean> {
            if (it) {
                HandleShareFileBottomDialog.hideDialog()
                ToastUtil.show("分享成功")
                if (statusView.currentStatus != 1) {
                    statusView.loading()
                    page = 1
                    getData()
                } else {
                    srf_layout.autoRefresh()
                }
            }
        })
    }

    /**
     * Dispatches on item.type, with the URL built from fileid as in the list. IMG passes the row's
     * icon view together with a single-element id list; any other type only shows a toast.
     */
    fun previewFile(item: SharedFileBean, root: View) {
        val fileType = item.type
        val url = IMSConfig.getUploadFormatUrl("${item.fileid}")
        when (fileType) {
            FileType.VIDEO -> {
                FilePreViewActivity.startActivity(
                    FilePreViewActivity.VideoDetailInfo(
                        item.filename,
                        url
                    ), this
                )
            }
            FileType.IMG -> {
                val fileIds = mutableListOf(item.fileid)

                MediaUtils.showMultiImage(
                    this,
                    fileIds,
                    root.findViewById<ImageView>(com.cn.talrovo.chinafree.yyjc.R.id.ivFileIcon),
                    { _, _ ->
                    },
                    0,
                    null,
                    false,
                    true
                )
            }
            FileType.FILE -> {
                val fileName = item.filename
                val fileId = item.fileid
                // The last argument is the part of fileid after its last slash: "a/b/c.pdf" gives
                // "c.pdf", and an id with no slash gives lastIndexOf -1 plus 1, so the whole id is
                // used.
                FileDownLoadActivity.startActivity(
                    this,
                    fileName,
                    url,
                    fileId.substring(item.fileid.lastIndexOf("/") + 1)
                )
            }
            else -> {
                ToastUtil.show("未知文件类型")
            }
        }
    }

    /**
     * Requests whatever page currently holds; the result comes back through the listData observer,
     * which reads page again.
     */
    private fun getData() {
        viewModel.getSharedList(page)
    }

    /**
     * The first load, after the base class's own setup.
     */
    override fun initData() {
        super.initData()
        getData()
    }

    /**
     * Created lazily on first access, which happens in initView when it is attached to rv_list.
     */
    private val mAdapter: BaseQuickAdapter<SharedFileBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<SharedFileBean, BaseViewHolder>(R.layout.item_shared_file) {
            override fun convert(helper: BaseViewHolder, item: SharedFileBean) {
                // Takes the text after the last dot, upper-cased: "report.docx" gives "DOCX". A
                // name without a dot, such as "readme", gives "README", which matches no case
                // below.
                val suffixName = item.filename.substring(item.filename.lastIndexOf(".") + 1).toUpperCase()
                var resource = 0
                when (suffixName) {
                    "DOC" -> {
                        resource = R.drawable.ic_word
                    }
                    "PDF" -> {
                        resource = R.drawable.ic_pdf
                    }
                    "PPT" -> {
                        resource = R.drawable.ic_ppt
                    }
                    "XLS" -> {
                        resource = R.drawable.ic_excel
                    }
                    "DOCX" -> {
                        resource = R.drawable.ic_word
                    }
                    "XLSX" -> {
                        resource = R.drawable.ic_excel
                    }
                }
                // Word, PDF, PowerPoint and Excel suffixes get a bundled icon. Any other suffix
                // loads the file itself from its upload URL into the icon, which acts as a
                // thumbnail for images.
                if (resource != 0) {
                    Glide.with(context)
                        .load(resource)
                        .into(helper.getView<ImageView>(com.cn.talrovo.chinafree.yyjc.R.id.ivFileIcon))
                } else {
                    Glide.with(context)
                        .load(IMSConfig.getUploadFormatUrl("${item.fileid}"))
                        .into(helper.getView<ImageView>(com.cn.talrovo.chinafree.yyjc.R.id.ivFileIcon))
                }

                // authusers and createuser are inserted into HTML font tags so each shows in its
                // own colour after a fixed label.
                helper
                    .setText(com.cn.talrovo.chinafree.yyjc.R.id.tvFileName, item.filename)
                    .setText(R.id.tvShareTo, Html.fromHtml("可查看人员:<font color='#D04626'>${item.authusers}</font>"))
                    .setText(R.id.tvShareTime, item.uploadtime)
                    .setText(R.id.tvShareFrom, Html.fromHtml("分享自:<font color='#4A74C0'>${item.createuser}</font>"))


            }
        }
    }
}
