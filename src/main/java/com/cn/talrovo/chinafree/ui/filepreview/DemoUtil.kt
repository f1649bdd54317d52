package com.cn.talrovo.chinafree.ui.filepreview

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * Shared data-source factory for the players: local files and content URIs directly, http(s)
 * through one HTTP factory made on first use.
 */
object DemoUtil {

    private const val USER_AGENT = "com.cn.talrovo.chinafree"

    private var dataSourceFactory: DataSource.Factory? = null

    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory {
        return dataSourceFactory ?: DefaultDataSourceFactory(
            context.applicationContext,
            DefaultHttpDataSource.Factory().setUserAgent(USER_AGENT).setAllowCrossProtocolRedirects(true)
        ).also { dataSourceFactory = it }
    }
}
