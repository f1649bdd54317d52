/*
 * On each emitted Long, which it ignores, it creates an AccessToken from a key id and a secret and
 * fetches a token with a blocking request. It then writes the token, its expireTime and the TTS
 * app key to shared preferences under fixed keys.
 */
package com.cn.talrovo.chinafree.ui.chat

import com.alibaba.idst.token.AccessToken
import com.haoge.easyandroid.easy.EasySharedPreferences
import io.reactivex.functions.Consumer

internal object TokenRefreshConsumer : Consumer<Long> {

    override fun accept(t: Long) {
        val accessToken = AccessToken(/*获取的AccessKeyId*/
            "ACCESS_KEY_ID_PLACEHOLDER",
            /*获取的AccessKeySecret*/
            "ACCESS_KEY_SECRET_PLACEHOLDER"
        )
        // apply() blocks, so this consumer must not run on the main thread.
        accessToken.apply() // 发送同步请求获取token
        val token = accessToken.token
        EasySharedPreferences.putSPValue("expireTime", accessToken.expireTime)
        EasySharedPreferences.putSPValue("token", token)
        EasySharedPreferences.putSPValue("TTS_APPKEY", "TTS_APPKEY_PLACEHOLDER")
    }
}
