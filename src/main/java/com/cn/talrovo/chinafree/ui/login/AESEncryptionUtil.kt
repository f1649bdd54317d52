package com.cn.talrovo.chinafree.ui.login

import com.cn.talrovo.chinafree.utils.AESUtils
import com.orhanobut.hawk.Hawk
import java.util.UUID

/**
 * Encrypts the stored account and password (LoginActivity "accP"/"accPs").
 * Without a key it uses this install's own key, made once and kept in Hawk under DHKey.key.
 */
object AESEncryptionUtil {

    fun encrypt(plainText: String, key: String? = null): String =
        AESUtils.encrypt(plainText, if (key.isNullOrEmpty()) installKey() else key)

    private fun installKey(): String {
        var key = Hawk.get<String>(DHKey.key, "")
        if (key.isNullOrEmpty()) {
            key = UUID.randomUUID().toString()
            Hawk.put(DHKey.key, key)
        }
        return key
    }
}
