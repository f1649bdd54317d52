/*
 * Plays the video whose Path arrives in the "data" intent extra with ExoPlayer, and lets the user
 * save that video to the system album. A new player is built in onStart and released in onStop,
 * while the IMA ads loader outlives those cycles and is released in onDestroy. When a media item
 * carries an ads configuration, the media source factory asks getAdsLoader for a loader, which is
 * rebound to the current player. The save button downloads on an IO coroutine and reports the
 * outcome on the main thread.
 */
package com.cn.talrovo.chinafree.ui.filepreview

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DownloadUtil
import com.cn.talrovo.chinafree.utils.FileUtils
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlinx.android.synthetic.main.activity_player.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerActivity : AppCompatActivity() {

    private lateinit var player: ExoPlayer
    /**
     * The ad tag URI that the current adsLoader was built for; each request compares against it to
     * choose between reuse and rebuild.
     */
    private var loadedAdTagUri: Uri? = null
    private var adsLoader: AdsLoader? = null
    private var playWhenReady = false
    private var currentWindow = 0
    private var playbackPosition: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
    }

    override fun onStart() {
        super.onStart()
        // The player is built on each start, as onStop releases it.
        initializePlayer()
        player_view.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The safe call tolerates a missing view; releasePlayer still needs the player to have
        // been built in onStart.
        player_view?.let { it.onPause() }
        releasePlayer()
    }

    private fun releasePlayer() {
        player.release()
        // Detaches the kept ads loader from the player just released, so a later request can bind
        // it to the next player.
        adsLoader?.setPlayer(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // By this point onStop has already released the player, so only the ads loader is left to
        // free.
        releaseAdsLoader()
    }

    private fun initializePlayer() {

        /**
         * 通过RenderersFactory创建Renderers数组，
         * DefaultRenderersFactory是RenderersFactory的具体实现类
         * setExtensionRendererMode()方法的参数可以启用或禁用不同的渲染器，特别是扩展渲染器
         */
        val renderersFactory = DefaultRenderersFactory(applicationContext)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)

        //创建MediaSourceFactory实例，并起别名为factory
        val factory = DefaultMediaSourceFactory(DemoUtil.getDataSourceFactory(this))

        player = SimpleExoPlayer.Builder(this, renderersFactory)//创建SimpleExoPlayer实例
            .setMediaSourceFactory(
                //配置自定义mediaSourceFactory
                factory.setAdsLoaderProvider(::getAdsLoader).setAdViewProvider(player_view)
            )
            .setTrackSelector(DefaultTrackSelector(this))//配置自定义TrackSelector（轨道选择器是由播放器用来选择提供的媒体源中每个渲染器消耗的轨道的组件）
            .build()

        // 设置监听器。 ExoPlayer 的监听器一般包括 Player.EventListener
        //和 AnalyticsListener(其他监听器可以查看对应的 Listener)，
        //Player.EventListener 用于监听播放器的一些基本事件，
        //AnalyticsListener 用于监听用于分析数据的一些事件。
        player.addListener(object : Player.EventListener {
        })

        //设置播放器是否准备好开始播放。如果之前通过 prepare(MediaSource)方法设置了 MediaSource，那么这里设置 true 即自动开始播放。
        player.playWhenReady = true

        //绑定播放器到视图。
        player_view.player = player

        //播放流媒体创建一个工厂。
        val dataSourceFactory = DefaultDataSourceFactory(
            this,
            "User-Agent:com.cn.talrovo.chinafree",
            DefaultBandwidthMeter()
        )

        //创建一个默认的提取器工厂类。
        val extractorsFactory = DefaultExtractorsFactory()

        val videoInfo = intent.getSerializableExtra("data") as FilePreViewActivity.VideoDetailInfo

        //URI 解析成Uri
        val mp4VideoUri = Uri.parse(videoInfo.Path)

        val videoSource = ExtractorMediaSource(
            mp4VideoUri,
            dataSourceFactory,
            extractorsFactory,
            null,
            null
        )

        //以准备指定的播放媒体源。
        player.prepare(videoSource)

        rtvSave.setOnClickListener {
            // Download and saving run off the main thread, and lifecycleScope cancels the work if
            // the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                var isSuccess = false
                try {
                    // The local file name is the text after the last slash of Path: "a/b/clip.mp4"
                    // gives "clip.mp4". A Path with no slash gives lastIndexOf -1, so the start is
                    // 0 and the name is the whole Path.
                    val file = DownloadUtil.downloadSync(
                        this@PlayerActivity,
                        videoInfo.Path,
                        videoInfo.Path
                            .substring(videoInfo.Path.lastIndexOf("/") + 1, videoInfo.Path.length)
                    )
                    isSuccess = FileUtils.saveVideoToSystemAlbum(file.path, this@PlayerActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Toasts need the main thread, so the result is posted to a child coroutine on
                // Dispatchers.Main.
                launch(Dispatchers.Main) {
                    if (isSuccess) {
                        ToastUtil.show("已保存至系统相册")
                    } else {
                        ToastUtil.show("保存失败")
                    }
                }
            }
        }
    }

    private fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? {
        val adTagUri = adsConfiguration.adTagUri
        // The ads loader is reused while the ad tag URI stays the same.
        if (adTagUri != loadedAdTagUri) {
            releaseAdsLoader()
            loadedAdTagUri = adTagUri
        }
        if (adsLoader == null) {
            adsLoader = ImaAdsLoader.Builder( /* context= */this).build()
        }
        // Rebinding on every request attaches a reused loader to the player built in the latest
        // onStart.
        adsLoader?.setPlayer(player)
        return adsLoader
    }

    private fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader?.release()
            adsLoader = null
            // With adsLoader null, the next request always builds a new loader; leftover ad views
            // are also removed from the overlay.
            loadedAdTagUri = null
            player_view.overlayFrameLayout?.removeAllViews()
        }
    }
}
