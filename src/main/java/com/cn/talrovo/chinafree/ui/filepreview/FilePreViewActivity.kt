/*
 * Plays one video, described by a title and a path, in an embedded player view, and ties that
 * player to the activity's lifecycle, back key and screen orientation. The description arrives as
 * a serialized intent extra under "data" and is kept in videoData, which feeds the first playback
 * and every retry. Rotation switches full-screen mode on and off. The companion launcher starts
 * PlayerActivity, which reads the same extra.
 */
package com.cn.talrovo.chinafree.ui.filepreview

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.player.video.bdvideoplayer.BDVideoView
import com.vincent.abcl.library_core.player.video.bdvideoplayer.bean.IVideoInfo
import com.vincent.abcl.library_core.player.video.bdvideoplayer.listener.OnCompletionListener
import com.vincent.abcl.library_core.player.video.bdvideoplayer.listener.OnVideoControlListener
import com.vincent.abcl.librarybase.utils.Utils
import android.content.Context
import kotlinx.android.synthetic.main.activity_file_preview.*

class FilePreViewActivity : CoreBaseActivity() {

    private var videoData: VideoDetailInfo? = null

    override fun initParam() {
        super.initParam()
        // The extra must be a VideoDetailInfo; the non-null cast throws if it is missing or of
        // another type.
        videoData = intent.getSerializableExtra("data") as VideoDetailInfo
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_file_preview

    override fun initView() {
        bdVideoView.setOnVideoControlListener(object :OnVideoControlListener{
            override fun onBack() {
                this@FilePreViewActivity.onBackPressed()
            }

            override fun onFullScreen() {
                Utils.toggleScreenOrientation(this@FilePreViewActivity)
            }

            override fun onRetry(errorStatus: Int) {
                // Retry ignores errorStatus and hands the same videoData to the player again.
                bdVideoView.startPlayVideo(videoData)
            }

        })

        bdVideoView.setOnCompletionListener(object : OnCompletionListener {
            override fun onCompletion() {
                // The screen closes as soon as playback ends.
                finish()
            }

        })

        bdVideoView.startPlayVideo(videoData)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape change the flag; any other orientation value leaves the
        // window as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onStop() {
        super.onStop()
        bdVideoView.onStop()
    }

    override fun onStart() {
        super.onStart()
        bdVideoView.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        bdVideoView.onDestroy()
    }

    // Travels through the intent as a Serializable, and both activities read it back with
    // getSerializableExtra; title and Path are returned unchanged through IVideoInfo.
    data class VideoDetailInfo(
        val title: String,
        val Path: String
    ) : IVideoInfo {

        override fun getVideoTitle(): String? {
            return title
        }

        override fun getVideoPath(): String? {
            return Path
        }
    }

    override fun onBackPressed() {
        // In landscape, back rotates to portrait instead of leaving, and while the player is
        // locked it does nothing at all; only in portrait does back close the screen.
        if (!Utils.isPortrait(this)) {
            if (!bdVideoView.isLock) {
                Utils.toggleScreenOrientation(this);
            }
        } else {
            super.onBackPressed();
        }
    }

    companion object {
        fun startActivity(data: VideoDetailInfo, context: Context) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
