package com.vincent.abcl.library_core.player.audio

import android.content.Context
import android.media.AudioManager

/**
 * 播放模式: loudspeaker or earpiece (receiver). While playing in receiver mode the audio
 * runs as a call; onStop returns to normal mode.
 */
class PlayerModeManager {

    private var audioManager: AudioManager? = null
    private var speakerOn = true

    fun init(context: Context) {
        audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }

    fun setSpeakerOn(on: Boolean) {
        speakerOn = on
        audioManager?.isSpeakerphoneOn = on
    }

    /** Playing through the earpiece. */
    fun isReceiver(): Boolean = !speakerOn

    fun onPlay() {
        audioManager?.apply {
            mode = if (speakerOn) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = speakerOn
        }
    }

    fun onStop() {
        audioManager?.mode = AudioManager.MODE_NORMAL
    }
}
