package com.cn.talrovo.chinafree.ui.maintain.video

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.viewModels
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.maintain.RealTimeVideoViewModel
import com.vincent.abcl.library_core.base.CoreBaseActivity
import org.json.JSONObject

/**
 * Plays a live video. With "videoPath" it plays that stream (a member's live push); with
 * intentFlag 1 it first asks the video platform to start the channel "code" of device "serial"
 * and plays the stream address it answers with.
 */
class ProVideoActivity : CoreBaseActivity() {
    private val viewModel: RealTimeVideoViewModel by viewModels()

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_pro_video

    override fun initView() {
        val path = intent.getStringExtra("videoPath")
        if (intent.getIntExtra("intentFlag", 0) == 1) {
            viewModel.queryVideoInfo(intent.getStringExtra("code") ?: "", intent.getStringExtra("serial") ?: "") {
                val json = it as JSONObject
                if (json.optInt("code") == 200) {
                    // The platform answers with one address per protocol; the first the player can open wins.
                    val url = listOf("RTSP", "HLS", "RTMP", "FLV").map { key -> json.optString(key) }.firstOrNull { s -> s.isNotEmpty() }
                    if (url == null) showTip("未获取到视频播放地址") else play(url)
                } else {
                    showTip(json.optString("msg", "查询设备直播信息失败"))
                }
            }
        } else if (!path.isNullOrEmpty()) {
            play(path)
        } else {
            showTip("未获取到视频播放地址")
        }
    }

    private fun play(url: String) {
        val videoView = findViewById<VideoView>(R.id.video_view)
        videoView.setMediaController(MediaController(this))
        videoView.setVideoURI(Uri.parse(url))
        videoView.setOnPreparedListener { findViewById<TextView>(R.id.tv_video_tip).visibility = View.GONE }
        videoView.setOnErrorListener { _, _, _ ->
            showTip("视频播放失败")
            true
        }
        videoView.start()
    }

    private fun showTip(text: String) {
        findViewById<TextView>(R.id.tv_video_tip).apply {
            visibility = View.VISIBLE
            this.text = text
        }
    }
}
