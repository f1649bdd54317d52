/*
 * Produces a device identifier: normally the 32-character lowercase hex MD5 of a raw ID.
 * getDeviceId first looks for a raw ID cached in EasySharedPreferences. If none is cached, it
 * tries the IMEI, then falls back to createUUid, and caches whichever raw value it got. createUUid
 * keeps a dash-free random UUID in a file in the Downloads/system_config folder and reads it back
 * when the file exists: through MediaStore on Android 10 and above, and through java.io below
 * that. Only the raw value is stored, and the hash is recomputed on every call.
 */
package com.cn.talrovo.chinafree.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.telephony.TelephonyManager

import com.haoge.easyandroid.easy.EasySharedPreferences

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object DeviceIdUtils {

    /**
     * Key for the raw, unhashed ID; an empty stored value counts as nothing cached.
     */
    private const val SP_KEY_DEVICE_ID = "device_id"

    /**
     * Folder under the public Downloads directory that holds the UUID file.
     */
    private const val TEMP_DIR = "system_config"
    /**
     * The name is used both as the MediaStore TITLE for lookup and as the DISPLAY_NAME when the
     * entry is inserted.
     */
    private const val TEMP_FILE_NAME = "system_file"
    private const val TEMP_FILE_NAME_MIME_TYPE = "application/octet-stream"


    /**
     * Once a raw ID is cached, no IMEI or file access happens again, and every call returns the
     * same hash of that value.
     */
    fun getDeviceId(context: Context): String {
        var deviceId = EasySharedPreferences.getSPValue(SP_KEY_DEVICE_ID, "")
        when {
            deviceId.isNotEmpty() -> return encryptMD5(deviceId)
            else -> {
                //优先获取IMEI
                deviceId = getIMEI(context)
                if (deviceId.isNotEmpty()) {
                    EasySharedPreferences.putSPValue(SP_KEY_DEVICE_ID, deviceId)
                    return encryptMD5(deviceId)
                } else {
                    //兜底UUID
                    deviceId = createUUid(context)
                    // The UUID is also cached, so later calls skip the MediaStore or file round
                    // trip.
                    EasySharedPreferences.putSPValue(SP_KEY_DEVICE_ID, deviceId)
                    return encryptMD5(deviceId)
                }
            }
        }
    }

    @SuppressLint("HardwareIds")
    private fun getIMEI(context: Context): String {
        // From Android Q this returns an empty string without querying, so getDeviceId always
        // takes the UUID path there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ""
        } else {
            // Any exception from the telephony call, such as a SecurityException when phone-state
            // permission is missing, yields an empty string and so the UUID fallback.
            try {
                //实例化TelephonyManager对象
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as?
                        TelephonyManager ?: return ""
                //获取IMEI号
                telephonyManager.deviceId
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Android 10 及以上通过 MediaStore 读写下载目录中的文件，
     * 以下版本直接读写公共下载目录中的文件
     */
    private fun createUUid(context: Context): String {
        var uuid = UUID.randomUUID().toString()
        // Removing the four hyphens turns the 36-character UUID text into 32 hex characters.
        uuid = uuid.replace("-".toRegex(), "")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val sdCard = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            val contentResolver = context.contentResolver
            val projection = arrayOf(MediaStore.MediaColumns._ID)
            // Entries are matched by TITLE only, and only the first matching row is used.
            val selection = MediaStore.MediaColumns.TITLE + "=?"
            val selectionArgs = arrayOf(TEMP_FILE_NAME)
            val cursor = contentResolver.query(sdCard, projection, selection,
                selectionArgs, null)
            // 是否存在条目
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex: Int = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                val id: Long = cursor.getLong(columnIndex)
                val uri = ContentUris.withAppendedId(sdCard, id)
                // The cursor is closed here before the file is read.
                cursor.close()
                var inputStream: InputStream? = null
                var bufferedReader: BufferedReader? = null
                try {
                    inputStream = contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        val inputStreamReader = InputStreamReader(inputStream)
                        bufferedReader = BufferedReader(inputStreamReader)
                        // The stored first line replaces the freshly generated value; if the file
                        // is empty, the new random value is returned but is not written back.
                        uuid = bufferedReader.readLine() ?: uuid
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        bufferedReader?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // With no matching entry, the cursor (possibly null) is closed and a new file
                // holding the generated UUID is created.
                cursor?.close()
                // 不存在则新建文件并写入
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.TITLE, TEMP_FILE_NAME)
                values.put(MediaStore.MediaColumns.MIME_TYPE, TEMP_FILE_NAME_MIME_TYPE)
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, TEMP_FILE_NAME)
                // RELATIVE_PATH places the file in Download/system_config, the same folder the
                // pre-Q branch uses.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + File.separator + TEMP_DIR)
                // If insert returns null, the UUID is returned without being saved to a file,
                // although the caller still caches it.
                val item = contentResolver.insert(sdCard, values)
                if (item != null) {
                    var outputStream: OutputStream? = null
                    try {
                        outputStream = contentResolver.openOutputStream(item)
                        outputStream?.write(uuid.toByteArray())
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        try {
                            outputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else {
            var fileWriter: FileWriter? = null
            var bufferedReader: BufferedReader? = null
            // Below Q, the public Downloads directory is accessed directly through java.io paths.
            val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val appDir = File(baseDir, TEMP_DIR)
            if (!appDir.exists()) {
                // The result of mkdirs is ignored; if the folder is still missing, createNewFile
                // throws, the error is caught, and the unsaved UUID is returned.
                appDir.mkdirs()
            }
            val file = File(appDir, TEMP_FILE_NAME)
            if (!file.exists()) {
                try {
                    // createNewFile returns false if the file appeared in the meantime, and then
                    // nothing is written.
                    if (file.createNewFile()) {
                        fileWriter = FileWriter(file, false)
                        fileWriter.write(uuid)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        fileWriter?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                var fileReader: FileReader? = null
                try {
                    fileReader = FileReader(file)
                    bufferedReader = BufferedReader(fileReader)
                    // As in the MediaStore branch, a readable first line wins, and an empty file
                    // leaves the new random value.
                    uuid = bufferedReader.readLine() ?: uuid
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        bufferedReader?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        fileReader?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return uuid
    }


    /************************** MD5 代码Start  */ //MD5加密
    //MD5加密，32位
    private fun encryptMD5(securityStr: String): String {
        // On NoSuchAlgorithmException the input is returned unhashed, so the result is not always
        // 32 hex characters.
        var ret: String
        try {
            //返回实现指定摘要算法的 MessageDigest 对象。
            val md = MessageDigest.getInstance("MD5")
            //使用指定的 byte 数组更新摘要。
            md.update(securityStr.toByteArray())
            //通过执行诸如填充之类的最终操作完成哈希计算。
            val digest = md.digest()
            val stringBuilder = StringBuilder()
            for (i in digest.indices) {
                // Masking with 0xFF maps the signed byte to 0..255, and single digits get a
                // leading zero. For example, byte 10 gives "a" and becomes "0a", while byte -5
                // gives 251 and becomes "fb".
                if (Integer.toHexString(0xFF and digest[i].toInt()).length == 1) {
                    stringBuilder.append("0").append(Integer.toHexString(0xFF and digest[i].toInt()))
                } else {
                    stringBuilder.append(Integer.toHexString(0xFF and digest[i].toInt()))
                }
            }
            ret = stringBuilder.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ret = securityStr
        }
        return ret
    }
    /************************** MD5 代码End  */
}
