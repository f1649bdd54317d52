package com.galsafen.imlibrary.listener;

/**
 * Picks from the emoticon panel; the key "/DEL" means delete.
 */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
