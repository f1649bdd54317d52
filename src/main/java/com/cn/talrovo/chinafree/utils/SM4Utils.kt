package com.cn.talrovo.chinafree.utils

import android.util.Base64
import org.bouncycastle.jce.provider.BouncyCastleProvider
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * SM4 (ECB, PKCS#5 padding, BouncyCastle) for the encrypted interface mode (FunConfigConstant
 * SFQYJKSM4JJM): request bodies go out as Base64 of the cipher text, responses come back the same
 * way.
 */
class SM4Utils private constructor(key: String) {

    private val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "SM4")

    /** Encrypts UTF-8 text; returns Base64 without line breaks. */
    fun enCrypt(plainText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION, PROVIDER)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /** Decrypts a Base64 cipher text (as received) back to UTF-8 text. */
    fun deCrypt(cipherText: ByteArray): String {
        val cipher = Cipher.getInstance(TRANSFORMATION, PROVIDER)
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        val raw = Base64.decode(String(cipherText, Charsets.UTF_8).trim(), Base64.DEFAULT)
        return String(cipher.doFinal(raw), Charsets.UTF_8)
    }

    companion object {
        private const val TRANSFORMATION = "SM4/ECB/PKCS5Padding"

        /** 16-byte key shared with the server (placeholder: the real one is deployment data). */
        private const val KEY = "YOUR_SM4_KEY_16B"

        private val PROVIDER = BouncyCastleProvider()

        @Volatile
        private var instance: SM4Utils? = null

        @JvmStatic
        fun getInstance(): SM4Utils {
            return instance ?: synchronized(this) {
                instance ?: SM4Utils(KEY).also { instance = it }
            }
        }
    }
}
