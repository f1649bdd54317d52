/*
 * Runs an app update check through an update plugin, and reads the installed version name and
 * code. checkVersion sets up the plugin's global config with a check worker that builds its update
 * JSON from shared preferences instead of a server reply. A Gson parser turns that JSON into an
 * Update. One shared loading popup in mLoading is replaced on each call, and the download
 * callbacks drive it to show percent progress. The caller's callback goes to the check notifier
 * and also gets "-1001" when a download fails.
 */
package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import com.cn.talrovo.chinafree.widget.CustomInstallNotifier
import com.cn.talrovo.chinafree.widget.CustomUpdateNotifier
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.galsafen.imlibrary.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.librarybase.utils.AppManager
import java.io.File
import kotlin.math.min
import org.lzh.framework.updatepluginlib.UpdateBuilder
import org.lzh.framework.updatepluginlib.UpdateConfig
import org.lzh.framework.updatepluginlib.base.CheckWorker
import org.lzh.framework.updatepluginlib.base.DownloadCallback
import org.lzh.framework.updatepluginlib.base.UpdateParser
import org.lzh.framework.updatepluginlib.base.UpdateStrategy
import org.lzh.framework.updatepluginlib.model.CheckEntity
import org.lzh.framework.updatepluginlib.model.Update

object VersionUtils {

    fun checkVersion(isToast:Boolean = false,callback:(String)->Unit={}) {
        val notifier = CustomUpdateNotifier().apply {
            setCallBack(callback)
        }
        val config = UpdateConfig.getConfig()
            .setCheckNotifier(notifier) //check时状态的广播
            .setInstallNotifier(CustomInstallNotifier())//install信息提示 & 处理器
            .setCheckWorker(CustomCheckWorker::class.java)
            .setUrl("url")//服务器请求检查版本的URL地址
            .apply {
                // Parses the worker's JSON into an Update; a null response gives an empty Update
                // rather than an exception.
                this.updateParser = object : UpdateParser() {
                    @Throws(Exception::class)
                    override fun parse(response: String?): Update {
                        return if (response != null) {
                            Gson().fromJson(response, Update::class.java)
                        }else
                            Update()
                    }
                }
            }
        // When the stored forced flag is true, back press cannot dismiss the loading popup. If
        // nothing is stored, this read defaults to false.
        val isForced: Boolean = EasySharedPreferences.getSPValue("isForced", false)
           // Dismisses any popup from an earlier call before the field is overwritten, so the old
           // one is not left showing.
           mLoading?.dismiss()
        mLoading = XPopup.Builder(AppManager.currentActivity())
            .dismissOnBackPressed(!isForced)
            .asLoading("请耐心等待，下载中0%...")
        // The stored APK size, kept as a string. The huge default keeps the percent near 0 when no
        // size has been saved.
        val fileSize: String = EasySharedPreferences.getSPValue("apkFileSize", "10000000000")
        UpdateBuilder.create().setDownloadCallback(object : DownloadCallback {
            override fun onDownloadError(t: Throwable?) {
                mLoading?.dismiss()
                // The failure code given to the caller after the popup is closed.
                callback("-1001")

            }

            override fun onDownloadStart() {
                mLoading?.show()

            }
            override fun onDownloadComplete(file: File?) {
                mLoading?.dismiss()


            }
            override fun onDownloadProgress(current: Long, total: Long) {
                // Posting to the popup's view queues the text change on that view's message queue.
                mLoading?.post {
                    // progress is measured against the stored apk size, not the reported total
                    val per: Int = try {
                        min((current * 100 / fileSize.toDouble()).toInt(), 100)
                    } catch (e: Exception) {
                        0
                    }
                    (mLoading as LoadingPopupView?)?.findViewById<TextView>(R.id.tv_title)?.text="请耐心等待，下载中$per%..."

                }
            }
        }).setUpdateStrategy(object : UpdateStrategy() {
            // Always shows the update dialog, suppresses the plugin's own download dialog in
            // favour of mLoading, and leaves installing to the install notifier instead of
            // installing automatically.
            override fun isShowUpdateDialog(update: Update?): Boolean {
                return true
            }

            override fun isShowDownloadDialog(): Boolean {
                return false
            }

            override fun isAutoInstall(): Boolean {
                return false
            }
        }).check()

    }

    /**
     * 获取当前版本名
     */
    fun getVerName(context: Context): String {
        // Returns an empty string when the package lookup fails.
        var verName = ""
        try {
            verName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

    // 获取当前版本号
    fun getVersionCode(context: Context): Int {
        // Falls back to 1 when the package lookup fails.
        var verCode = 1
        try {
            verCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verCode
    }
    /**
     * Answers the check with JSON built from saved preference keys. Its forced default is true,
     * unlike the false default read in checkVersion.
     */
    class CustomCheckWorker : CheckWorker() {

        override fun check(check: CheckEntity?):String? {
            val json =
                HashMap<String, Any>()
            json["forced"] = EasySharedPreferences.getSPValue("isForced", true)
            json["ignore"] = EasySharedPreferences.getSPValue("ignore", false)
            json["versionCode"] = EasySharedPreferences.getSPValue("versionCode", 100)
            json["versionName"] = EasySharedPreferences.getSPValue("versionName", "1.0.0")
            json["updateUrl"] = EasySharedPreferences.getSPValue("updateUrl", "")
            json["updateContent"] = EasySharedPreferences.getSPValue("updateContent", "")
            return Gson().toJson(json)
        }

        override fun useAsync(): Boolean {
            return false
        }
    }

    /**
     * A single popup shared across calls, created in checkVersion and shown, updated and dismissed
     * by the download callbacks.
     */
    var mLoading: BasePopupView? = null
}
