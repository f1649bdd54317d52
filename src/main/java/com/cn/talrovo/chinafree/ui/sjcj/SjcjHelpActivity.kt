/*
 * Shows a help screen with a configured URL and a QR code that encodes that URL plus the saved
 * user's department id and URL-encoded department name. The share button captures the whole window
 * as a bitmap and writes it as a PNG to the cache directory on the IO dispatcher. On the main
 * thread it then saves the bitmap to the gallery and shows a toast with the result. The same
 * bitmap is then sent as an image message to a WeChat chat through the IWXAPI that initView
 * creates.
 */
package com.cn.talrovo.chinafree.ui.sjcj

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivitySjcjHelpBinding
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.QRCodeUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder

class SjcjHelpActivity : CoreBaseActivity() {

    /**
     * Binds to the inflated view with id root, so the first access must come after the layout from
     * initContentView is set.
     */
    private val mVB: ActivitySjcjHelpBinding by lazy {
        ActivitySjcjHelpBinding.bind(findViewById(R.id.root))
    }

    /**
     * Loaded once when the activity is constructed; its department fields feed the QR URL.
     */
    val userEntity: UserEntity = EasySharedPreferences.load(UserEntity::class.java)

    /**
     * Assigned at the end of initView and read only inside shareImage's main-thread block.
     */
    private lateinit var api: IWXAPI
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_sjcj_help

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "重点单位自维护指引"

        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val sjcjZddwZwhkzyUrl = IMSConfig.sjcjZddwZwhkzyUrl
        mVB.tvPcIpAddress.text = sjcjZddwZwhkzyUrl
        mVB.tvPcIpAddress.setOnClickListener {
        }

        val ewmUrl =
            "${sjcjZddwZwhkzyUrl}?dept_id=${userEntity.dept_id}&dept_name=${URLEncoder.encode(userEntity.dept_name, "UTF-8")}"
        // The ?. call skips the QR code when the binding has no ivEwm view.
        mVB.ivEwm?.setImageBitmap(
            QRCodeUtils.encodeAsBitmap(
                ewmUrl,
                200,
                200
            )
        ) //二维码

        mVB.rtvShare.setOnClickListener {
            shareImage()
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
    }

    private fun shareImage() {
        val decorView = window.decorView
        val view = decorView.rootView
        //生成一个当前Activity的截图
        val bitmap = view.drawToBitmap()

        lifecycleScope.launch(Dispatchers.IO) {
            //将截图写入缓存目录
            var mCurrentPath = ""
            try {
                // The file name is fixed, so each share overwrites the previous screenshot.
                mCurrentPath = "${baseContext.cacheDir?.path}${File.separator}${"screenshot.png"}"
                val file = File(mCurrentPath)
                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An empty path marks the failure that the main-thread block checks.
                mCurrentPath = ""
            }

            launch(Dispatchers.Main) {
                if (mCurrentPath.isEmpty()) {
                    EasyToast.DEFAULT.show("截图失败，请手动截图分享")
                } else {
                    // The gallery save uses the in-memory bitmap, not the cached file; the cache
                    // path appears only in the fallback toast.
                    if (FileUtils.saveImageToGallery(
                            this@SjcjHelpActivity, bitmap, "screenshot.jpeg"
                        )
                    ) {
                        EasyToast.DEFAULT.show("当前截图已保存至系统图库")
                    } else {
                        EasyToast.DEFAULT.show("当前截图已保存至【${mCurrentPath}】")
                    }
                }
            }

//将位图添加到微信消息对象,并将媒体对象添加到消息的内容中
            val wxImageObject = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = wxImageObject

            val req = SendMessageToWX.Req()
            req.message = msg
            // WXSceneSession targets a chat session.
            req.scene = SendMessageToWX.Req.WXSceneSession


            // This is launched after the save block, so both reach the main thread in that order.
            launch(Dispatchers.Main) {
                api.sendReq(req)
                // recycled after the Main-thread save queued above and the share request have used it
                bitmap.recycle()
                // The title is reset so the next use shows the default text.
                mLoading.dismiss()
                mLoading.setTitle("正在请求中")
            }

        }

    }
}
