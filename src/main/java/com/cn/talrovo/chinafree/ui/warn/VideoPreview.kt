/*
 * Plays the video at the "url" extra and closes the screen when it ends. PlayHelper drives the
 * VideoView and reports back through the listener: a created surface loads the URL, preparation
 * starts playback, and completion finishes the activity.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.os.Bundle
import android.widget.VideoView
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.player.video.PlayHelpListener
import com.vincent.abcl.library_core.player.video.PlayHelper

class VideoPreview : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_video_preview
    }

    private var player: PlayHelper? = null
    override fun initView() {
        player = PlayHelper(findViewById<VideoView>(R.id.video_view), object : PlayHelpListener() {
            override fun surfaceCreated() {
                player?.playUrl(intent.getStringExtra("url"))
            }

            override fun onPrepared() {
                player?.play()
            }

            override fun onCompletion() {
                finish()
            }
        })
    }

    /**
     * Stops and suspends the view first, then stops the helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<VideoView>(R.id.video_view)?.stopPlayback()
        findViewById<VideoView>(R.id.video_view)?.suspend()
        player?.stop()
    }
}
