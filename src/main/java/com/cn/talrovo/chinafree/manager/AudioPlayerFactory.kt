/*
 * Private factory creating a new player helper per call; throws if App.INSTANCE is still null.
 */
package com.cn.talrovo.chinafree.manager

import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.utils.ExoPlayerHelperForAdapter

private object AudioPlayerFactory : () -> ExoPlayerHelperForAdapter {
    override fun invoke(): ExoPlayerHelperForAdapter {
        return ExoPlayerHelperForAdapter(App.INSTANCE!!)
    }
}
