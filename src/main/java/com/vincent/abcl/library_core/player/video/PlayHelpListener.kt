package com.vincent.abcl.library_core.player.video

/** Events of PlayHelper; override those needed. */
open class PlayHelpListener {
    /** The surface exists: playback may start. */
    open fun surfaceCreated() {}

    /** The media is ready: call play() to start. */
    open fun onPrepared() {}

    open fun onCompletion() {}
}
