package com.cn.talrovo.chinafree.widget

import android.media.MediaPlayer
import com.cn.talrovo.chinafree.utils.FileUtils

/**
 * 将播放器错误记录到日志文件
 */
object WakeLockErrorListener : MediaPlayer.OnErrorListener {
    /**
     * @param mp    出错的 MediaPlayer
     * @param what  错误类型
     * @param extra 附加错误码
     * @return 始终返回 false
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Only logged; returning false lets MediaPlayer fall through to its own completion
        // handling.
        FileUtils.addLogToFile("MediaPlayer Error：$what-$extra")
        return false
    }
}
