/*
 * Holds only a private long field, annotated as accessed by native code.
 */
package tv.danmaku.ijk.media.player;

import tv.danmaku.ijk.media.player.annotations.AccessedByNative;

public class TxtOverlayAdd {

    @AccessedByNative
    private long mNativeMediaPlayer;

}
