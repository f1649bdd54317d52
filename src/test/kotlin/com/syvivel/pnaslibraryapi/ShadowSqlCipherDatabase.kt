package com.syvivel.pnaslibraryapi

import android.content.Context
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The JVM host has no SQLCipher native library for PnasSDK.init to load; the trunking store in
 * this build is plain SQLite, so loading is skipped.
 */
@Implements(className = "net.sqlcipher.database.SQLiteDatabase")
class ShadowSqlCipherDatabase {
    companion object {
        @JvmStatic
        @Implementation
        fun loadLibs(context: Context) {
        }
    }
}
