/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding in two formats that cannot read each
 * other. encrypt and decrypt derive the key with processKey, or in legacy mode use the raw key
 * bytes after validateKey, and store a random 16-byte IV followed by the ciphertext in one Base64
 * string. encryptForIde and decryptForIde derive the key with generateAESKey and write the IV and
 * ciphertext as two Base64 parts joined by a colon. decryptForConfig passes brace-wrapped values
 * through unchanged and sends everything else to decryptForIde with DEFAULT_KEY.
 */
package com.cn.talrovo.chinafree.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    private const val DEFAULT_KEY = "YOUR_DEFAULT_KEY"

    // AES算法标识
    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding" // CBC模式，需要初始化向量(IV)
    private const val KEY_ALGORITHM = "SHA-256" // 密钥派生算法
    // 默认配置
    private const val IV_LENGTH = 16          // IV长度（字节）
    private const val TARGET_KEY_LENGTH = 256 // 生成的密钥长度（位）

    // 加密方法
    fun encrypt(
        plainText: String,
        key: String,
        legacyMode: Boolean = false
    ): String {
        // 处理密钥（兼容模式直接使用，否则处理密钥）
        val keyBytes = if (legacyMode) {
            // Legacy keys are used as raw bytes, so they must already be 16, 24 or 32 bytes long;
            // a 20-character ASCII key is rejected.
            key.toByteArray().also { validateKey(it) }
        } else {
            // Any key length works here, because processKey always returns a 32-byte SHA-256
            // digest, which gives AES-256.
            processKey(key.toByteArray())
        }

        // 生成随机IV
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }

        // 初始化加密器
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(keyBytes, ALGORITHM),
            IvParameterSpec(iv)
        )

        // 加密并合并IV+密文
        val encrypted = cipher.doFinal(plainText.toByteArray())
        // The IV comes first; a 5-byte plaintext pads to one 16-byte block, so the result is 32
        // bytes, or 44 Base64 characters.
        val result = iv + encrypted
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

    // 解密方法
    fun decrypt(
        encryptedText: String,
        key: String,
        legacyMode: Boolean = false
    ): String {
        // 处理密钥
        val keyBytes = if (legacyMode) {
            key.toByteArray().also { validateKey(it) }
        } else {
            processKey(key.toByteArray())
        }

        val data = Base64.decode(encryptedText, Base64.NO_WRAP)
        // This only guarantees that the 16-byte IV can be sliced off; the cipher is left to judge
        // the remaining bytes.
        if (data.size < IV_LENGTH) throw IllegalArgumentException("Invalid encrypted data")

        // 分离IV和密文
        val iv = data.copyOfRange(0, IV_LENGTH)
        val cipherText = data.copyOfRange(IV_LENGTH, data.size)

        // 初始化解密器
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyBytes, ALGORITHM),
            IvParameterSpec(iv)
        )

        val decrypted = cipher.doFinal(cipherText)
        return String(decrypted)
    }

    fun encryptForIde(plainText: String, key: String = DEFAULT_KEY): String {
        try {
            // 1. 生成随机 IV（16字节）
            val iv = ByteArray(16).apply { SecureRandom().nextBytes(this) }

            // 2. 生成 AES 密钥（处理任意长度密钥）
            val secretKey = generateAESKey(key)

            // 3. 初始化加密器
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)

            // 4. 执行加密
            val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))

            // 5. 转换为 Base64 并拼接 IV
            val ivBase64 = Base64.encodeToString(iv, Base64.NO_WRAP)
            val contentBase64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)

            // Base64 never contains a colon, so the single ':' cleanly separates the two parts for
            // decryptForIde.
            return "$ivBase64:$contentBase64"
        } catch (e: Exception) {
            // Every failure reaches callers as a RuntimeException with the cause attached.
            throw RuntimeException("AES加密失败: ${e.message}", e)
        }
    }

    fun decryptForIde(encryptedText: String, key: String = DEFAULT_KEY): String {
        try {
            // 1. 分割 IV 和密文
            val parts = encryptedText.split(":")
            // Input with anything other than exactly one colon is rejected, and the catch below
            // wraps this exception as well.
            if (parts.size != 2) {
                throw IllegalArgumentException("无效的加密格式，应为 ivBase64:contentBase64")
            }

            val ivBase64 = parts[0]
            val contentBase64 = parts[1]

            // 2. 解码 Base64
            val iv = Base64.decode(ivBase64, Base64.NO_WRAP)
            val encryptedBytes = Base64.decode(contentBase64, Base64.NO_WRAP)

            // 3. 生成 AES 密钥（处理任意长度密钥）
            val secretKey = generateAESKey(key)

            // 4. 初始化解密器
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

            // 5. 执行解密
            val decryptedBytes = cipher.doFinal(encryptedBytes)

            return String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            throw RuntimeException("AES解密失败: ${e.message}", e)
        }
    }

    fun decryptForConfig(config: Any?): Any? {
        val s = config.toString()
        // A value whose text starts with '{' and ends with '}' is returned as the same object.
        // Anything else is decrypted as ivBase64:contentBase64 with DEFAULT_KEY. A null config
        // becomes the text "null", which has no colon and so throws.
        return if (s.startsWith("{") && s.endsWith("}")) {
            config
        } else {
            decryptForIde(config.toString())
        }
    }

    // 密钥验证
    private fun validateKey(keyBytes: ByteArray) {
        when (keyBytes.size) {
            16, 24, 32 -> Unit // 有效长度
            else -> throw IllegalArgumentException(
                "Invalid AES key length: ${keyBytes.size} bytes. Must be 16, 24, or 32 bytes."
            )
        }
    }

    // 密钥处理（通过SHA-256哈希）
    private fun processKey(inputKey: ByteArray): ByteArray {
        val digest = MessageDigest.getInstance(KEY_ALGORITHM)
        // The key bytes are hashed followed by the salt bytes, so the 32-byte key depends on both;
        // changing the salt makes earlier output undecryptable.
        digest.update(inputKey)
        // 添加固定盐
        val salt = "MyFixedSalt".toByteArray()
        digest.update(salt)
        return digest.digest()
    }

    // 生成随机密钥
    fun generateRandomKey(keySize: Int = 256): String {
        val validSizes = listOf(128, 192, 256)
        require(keySize in validSizes) { "Invalid key size. Choose from: $validSizes" }

        // 256 bits gives 32 random bytes, which encode to 44 Base64 characters.
        val byteSize = keySize / 8
        val randomBytes = ByteArray(byteSize).apply { SecureRandom().nextBytes(this) }
        return Base64.encodeToString(randomBytes, Base64.NO_WRAP)
    }

    // 生成 AES 密钥（支持任意长度输入密钥）
    private fun generateAESKey(key: String): SecretKeySpec {
        try {
            // 使用 SHA-256 哈希生成 32 字节固定长度密钥
            val sha = MessageDigest.getInstance("SHA-256")
            val hashedKey = sha.digest(key.toByteArray(Charsets.UTF_8))
            // The key is made from the Base64 text of the hash, not from the hash itself: 32 hash
            // bytes become 44 ASCII characters, and copyOf(32) keeps the first 32 of them.
            val finalKey = Base64.encodeToString(hashedKey, Base64.NO_WRAP)
            return SecretKeySpec(
                finalKey.toByteArray(Charsets.UTF_8).copyOf(32), // 确保 32 字节 (256位)
                "AES"
            )
        } catch (e: Exception) {
            throw RuntimeException("密钥生成失败: ${e.message}", e)
        }
    }
}
