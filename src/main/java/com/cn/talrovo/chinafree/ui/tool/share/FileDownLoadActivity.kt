/*
 * Shows one remote document with a type icon, and either downloads it into the app directory or,
 * when a non-empty copy already exists, previews it. The local copy is
 * File(FileUtils.getAppDir(this), extraName), rebuilt the same way in each method. The isExists
 * field picks the main button's action, and it flips after a download through the runnables posted
 * by FileDownloadListener.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.PreviewPDFActivity
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.DownloadUtil
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.WPSFileOpen
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.Utils
import kotlinx.android.synthetic.main.activity_download_files.*
import java.io.File

class FileDownLoadActivity : CoreBaseActivity() {

    /**
     * Shared with DownloadResultRunnable; true means a usable local copy exists, so the main
     * button previews it instead of downloading.
     */
    var isExists = false

    companion object {

        /**
         * The caller's serviceName is stored under the "extraName" key and becomes the local file
         * name; path is the download URL, and fileName is only the displayed name.
         */
        fun startActivity(activity: Activity, fileName: String, path: String, serviceName: String, title: String? = "文件下载") {
            with(Intent(activity, FileDownLoadActivity::class.java)) {
                putExtra("fileName", fileName)
                putExtra("path", path)
                putExtra("extraName", serviceName)
                putExtra("title", title)
                activity.startActivity(this)
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_download_files
    }

    override fun initView() {
        // ******** 沉浸式状态栏 START ********

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.setTitle("")
        // The default parameter of startActivity covers only an omitted title, so an explicit null
        // or empty string is replaced here as well.
        var title = intent.getStringExtra("title") ?: "文件下载"
        if (title.isEmpty()) {
            title = "文件下载"
        }
        tv_title_dw.text = title
        setSupportActionBar(title_toolbar)

        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        // ******** 沉浸式状态栏 END ********

        val fileName = intent.getStringExtra("fileName")!!

        // Takes the text after the last dot, so "report.docx" gives "DOCX" and the Word icon; with
        // no dot, lastIndexOf returns -1, the whole name is used and it falls to 0.
        val suffixName: String = fileName
                .substring(fileName.lastIndexOf(".") + 1)
                .toUpperCase()
        val drawableId: Int = when (suffixName) {
            "DOC" -> R.drawable.ic_word
            "DOCX" -> R.drawable.ic_word
            "XLSX" -> R.drawable.ic_excel
            "XLS" -> R.drawable.ic_excel
            "PPT" -> R.drawable.ic_ppt
            "PDF" -> R.drawable.ic_pdf
            else -> 0
        }

        ivFileIcon.setImageResource(drawableId)
        tvFileName.text = fileName

        val targetFile = File(FileUtils.getAppDir(this), intent.getStringExtra("extraName")!!)

        // A zero-length file counts as absent, so the button still offers a download.
        if (targetFile.exists() && targetFile.length() > 0) {
            isExists = true
            rtvDown.text = "点击查看"
            tvFilePath.text = "文件位置：${targetFile.path}"
        }

        rtvDown.setOnClickListener {
            if (isExists) {
                startPreview()
            } else {
                downLoadFile()
            }
        }

        // Hands the remote URL itself to whatever app handles ACTION_VIEW, regardless of any local
        // copy.
        rtvOpen.setOnClickListener {
            with(Intent(
                "android.intent.action.VIEW",
                Uri.parse(intent.getStringExtra("path")!!)
            )) {
                startActivity(this)
            }
        }
    }

    private fun downLoadFile() {
        rtvDown.text = "正在下载......"
        val url = intent.getStringExtra("path")!!

        val dowloadFilePath = File(FileUtils.getAppDir(this), intent.getStringExtra("extraName")!!)
        // A fresh counter for each download makes the dot animation start at its first step; the
        // listener shares it with every progress runnable.
        val flagProgress = intArrayOf(0)

        DownloadUtil.download(this
            , url
            , intent.getStringExtra("extraName")!!
            , FileDownloadListener(this, flagProgress, dowloadFilePath)
        )
    }


    private fun startPreview() {
        val mFileName = intent.getStringExtra("extraName")!!
        val path = File(FileUtils.getAppDir(this), mFileName).path
        // The check is case-sensitive: only a lowercase ".pdf" goes to the built-in PDF preview,
        // and everything else needs the external package checked below.
        if (path.endsWith(".pdf")) {
            PreviewPDFActivity.start(AppManager.currentActivity(), "文件预览",
                path, "", ""
            )
        } else {
            if (Utils.isAvilible(this, "cn.wps.moffice_eng")) {
                WPSFileOpen.openFile(this, File(FileUtils.getAppDir(this), mFileName))
            } else {
                // Without that package, offers a store link; the cancel action does nothing.
                AlertDialogUtil.alertTips(this, "未检测到WPS", "无法打开此类型文件，是否下载安装？",
                    {},
                    {
                        val uri = Uri.parse("market://details?id=cn.wps.moffice_eng")
                        with(Intent(Intent.ACTION_VIEW, uri)) {
                            startActivity(this)
                        }
                    },
                    "取消安装", "立即安装"
                )
            }
        }
    }
}
