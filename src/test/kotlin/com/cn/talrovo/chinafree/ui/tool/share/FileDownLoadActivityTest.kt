package com.cn.talrovo.chinafree.ui.tool.share

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.PreviewPDFActivity
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.filepreview.PlayerActivity
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** A shared PDF is downloaded, then opens in the in-app viewer with its pages; a shared video plays again when its screen comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FileDownLoadActivityTest {

    @Test
    fun downloadedPdfOpensInTheViewer() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val intent = Intent(RuntimeEnvironment.getApplication(), FileDownLoadActivity::class.java)
            .putExtra("fileName", "消火栓巡检方案.pdf").putExtra("path", "http://127.0.0.1:18080/files/xhsxjfa.pdf")
            .putExtra("extraName", "xhsxjfa.pdf")
        val download = Robolectric.buildActivity(FileDownLoadActivity::class.java, intent).setup().get()
        download.findViewById<View>(R.id.rtvDown).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "下载成功" }
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())

        download.findViewById<View>(R.id.rtvDown).performClick()
        val started = shadowOf(download).nextStartedActivity
        assertEquals(PreviewPDFActivity::class.java.name, started.component!!.className)
        val preview = Robolectric.buildActivity(PreviewPDFActivity::class.java, started).setup().visible().get()
        val pdf = preview.findViewById<PDFView>(R.id.pdfView)
        waitUntil { pdf.pageCount > 0 }
        assertEquals(1, pdf.pageCount)
    }

    @Test
    fun sharedVideoPlaysAgainWhenItsScreenComesBack() {
        StubServer.startDefault()
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("data", FilePreViewActivity.VideoDetailInfo("火场训练视频.mp4", "http://127.0.0.1:18080/files/xfxl.mp4"))
        val screen = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        // the app goes to the background and comes back
        screen.pause().stop().restart().start().resume()
        val player = screen.get().findViewById<StyledPlayerView>(R.id.player_view).player!!
        waitUntil { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }
        assertTrue(player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
