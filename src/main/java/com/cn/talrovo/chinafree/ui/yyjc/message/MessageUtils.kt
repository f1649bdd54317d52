/*
 * Sends a notice message from GlobalScope via netLaunch, passing the yymc of the app found by
 * corp_id, or an empty string when none is found.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.YyxxProvider
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.NewNoticeMessage
import kotlinx.coroutines.GlobalScope

object MessageUtils {

    fun sendMessage(msg: NewNoticeMessage) {
        GlobalScope.netLaunch {
            val app = YyxxProvider.getById(msg.corp_id)
            ApiClient.api.sendMessage(msg.corp_id, app?.yymc ?: "", msg)
        }

    }

}
