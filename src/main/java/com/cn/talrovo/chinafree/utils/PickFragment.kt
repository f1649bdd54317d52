/*
 * Launches camera capture or an in-app media picker from a FragmentActivity and hands the
 * resulting File back through a Kotlin callback. A headless, retained PickFragment is found or
 * added under a fixed tag. Its start method stores the callback and calls startActivityForResult,
 * and onActivityResult forwards only RESULT_OK results. Before a capture, the companion prepares
 * an output Uri and records it in the shared mCameraUri and mCameraImagePath fields. On API 29+
 * that Uri comes from a MediaStore insert; otherwise it points to an app-specific file. The result
 * callback later reads these fields to build the File.
 */
package com.cn.talrovo.chinafree.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.os.EnvironmentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PickFragment : Fragment() {
    /**
     * Holds only the callback from the latest start call, so a new start on the same fragment
     * replaces any earlier pending callback.
     */
    private var callback: ((Int, Intent?) -> Unit)? = null

    fun start(intent: Intent, requestCode: Int, callback: (Int, Intent?) -> Unit) {
        this.callback = callback
        this.startActivityForResult(intent, requestCode)
    }

    /**
     * Cancelled or failed results are dropped here, so the caller's callback is not invoked at all
     * in those cases.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            callback?.invoke(requestCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the same fragment instance, and with it the stored callback, across configuration
        // changes while the launched activity is in front.
        this.retainInstance = true
    }

    companion object {
        const val REQ_TAKE_FILE = 10001
        const val REQ_SELECT_FILE = 10002
        const val REQ_ZOOM_PHOTO = 10003
        private const val TAG = "EasyPhoto:PhotoFragment"

        /**
         * Shared by getImage and getVideo and read inside their result callbacks; a second capture
         * started before the first returns overwrites both fields.
         */
        var mCameraUri: Uri? = null
        var mCameraImagePath: String? = null
        /**
         * API 29 is the level at which capture output goes through a MediaStore insert instead of
         * an app-specific file.
         */
        val isAndroidQ = Build.VERSION.SDK_INT >= 29


        /**
         * Casts to FragmentActivity, so a plain Activity throws ClassCastException.
         * executePendingTransactions attaches the newly added fragment before the caller invokes
         * start on it.
         */
        @JvmStatic
        fun findOrCreate(activity: Activity): PickFragment {
            val f = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(TAG) as PickFragment?
            if (f != null) return f
            val photoFragment = PickFragment()
            activity.supportFragmentManager
                    .beginTransaction()
                    .add(photoFragment, TAG)
                    .commitAllowingStateLoss()
            activity.supportFragmentManager.executePendingTransactions()
            return photoFragment
        }

        @SuppressLint("QueryPermissionsNeeded")
        fun getImage(activity: Activity, callback: (File) -> Unit) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // When no installed app handles the capture intent, nothing is launched and the
            // callback is never called.
            if (intent.resolveActivity(activity.packageManager) != null) {
                var photoFile: File? = null
                var photoUri: Uri? = null
                if (isAndroidQ) {
                    // The Uri comes from a MediaStore insert with empty values; the real file path
                    // is resolved after capture through uriToFile.
                    photoUri = createImageUri(activity)
                } else {
                    try {
                        photoFile = createImageFile(activity)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    if (photoFile != null) {
                        mCameraImagePath = photoFile.absolutePath
                        // From API 24 a file Uri cannot be handed to another app, so the path is
                        // registered in MediaStore to obtain a content Uri. Older versions pass
                        // the file Uri directly.
                        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val contentValues = ContentValues(1)
                            contentValues.put(MediaStore.Images.Media.DATA, photoFile.absolutePath)
                            activity.application
                                    .contentResolver
                                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        } else {
                            Uri.fromFile(photoFile)
                        }
                    }
                }
                mCameraUri = photoUri
                // If neither branch produced a Uri, the camera is not launched and the callback is
                // never called.
                if (photoUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // Lets the camera app write the captured image into the Uri owned by this app.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    findOrCreate(activity)
                            .start(intent, REQ_TAKE_FILE) { reqCode, _ ->
                                if (reqCode == REQ_TAKE_FILE) {
                                    if (isAndroidQ) {
                                        callback(uriToFile(activity, mCameraUri!!, 0))
                                    } else {
                                        callback(File(mCameraImagePath!!))
                                    }
                                }
                            }
                }
            }
        }

        /**
         * Opens the picker limited to one item and a size cap of 180 × 1024 × 1024 = 188,743,680
         * bytes. The callback gets a File for the first selected Media's path, or null when the
         * result Intent or its list is absent.
         */
        fun selectImage(activity: Activity, callback: (File?) -> Unit) {
            val intent = Intent(activity, PickerActivity::class.java)
            intent.putExtra("select_mode", 101)
            intent.putExtra("max_select_size", 180L * 1024L * 1024L)
            intent.putExtra("max_select_count", 1)
            findOrCreate(activity)
                    .start(intent, REQ_SELECT_FILE) { _, data ->
                        callback(data?.getParcelableArrayListExtra<Media>("select_result")?.first()?.let { File(it.path) })
                    }
        }

        @SuppressLint("QueryPermissionsNeeded")
        fun getVideo(activity: Activity, callback: (File) -> Unit) {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            if (intent.resolveActivity(activity.packageManager) != null) {
                var photoFile: File? = null
                var photoUri: Uri? = null
                if (isAndroidQ) {
                    photoUri = createVideoUri(activity)
                } else {
                    try {
                        photoFile = createVideoFile(activity)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    if (photoFile != null) {
                        mCameraImagePath = photoFile.absolutePath
                        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val contentValues = ContentValues(1)
                            contentValues.put(MediaStore.Video.Media.DATA, photoFile.absolutePath)
                            activity.application
                                    .contentResolver
                                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                        } else {
                            Uri.fromFile(photoFile)
                        }
                    }
                }
                mCameraUri = photoUri
                if (photoUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    findOrCreate(activity)
                            .start(intent, REQ_TAKE_FILE) { reqCode, _ ->
                                if (reqCode == REQ_TAKE_FILE) {
                                    if (isAndroidQ) {
                                        callback(uriToFile(activity, mCameraUri!!, 2))
                                    } else {
                                        callback(File(mCameraImagePath!!))
                                    }
                                }
                            }
                }
            }
        }

        /**
         * Inserts an empty image row into the external collection when storage is mounted,
         * otherwise into the internal one. It returns null if the insert yields no Uri.
         */
        private fun createImageUri(content: Context): Uri? {
            val status = Environment.getExternalStorageState()
            return if (status == Environment.MEDIA_MOUNTED) {
                content.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            } else {
                content.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues())
            }
        }

        /**
         * Video counterpart of createImageUri, choosing the external or internal video collection
         * the same way.
         */
        private fun createVideoUri(content: Context): Uri? {
            val status = Environment.getExternalStorageState()
            return if (status == Environment.MEDIA_MOUNTED) {
                content.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues())
            } else {
                content.contentResolver.insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, ContentValues())
            }
        }

        // Reads the file path from the _data column, or uses the Uri path when no cursor is returned.
        internal fun uriToFile(activity: Activity, data: Uri, type: Int): File {
            // All three DATA constants name the same _data column, so looking it up by the image
            // constant works for image and video Uris alike.
            val mCursor = activity.managedQuery(data, arrayOf(MediaStore.Images.Media.DATA, MediaStore.Video.Media.DATA, MediaStore.Audio.Media.DATA), null, null, null)
            val path = if (mCursor == null) {
                data.path
            } else {
                val columnIndex = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // Only the first row is read, since the query targets a single item Uri.
                mCursor.moveToFirst()
                mCursor.getString(columnIndex)
            }
            // Throws NullPointerException if neither the cursor nor the Uri yields a path.
            return File(path!!)
        }

        @SuppressLint("SimpleDateFormat")
        private fun createImageFile(content: Context): File? {
            // Names the file from the current time to the second; a capture at 14:25:30 gives a
            // name ending in _142530.jpeg.
            val fileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // App-specific Pictures directory, which may be null when external storage is
            // unavailable.
            val storageDir: File? = content.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (storageDir != null && !storageDir.exists()) {
                storageDir.mkdir()
            }
            val tempFile = File(storageDir, "$fileName.jpeg")
            // Returns null unless the file's storage volume is mounted, and getImage then does not
            // launch the camera.
            return if (Environment.MEDIA_MOUNTED != EnvironmentCompat.getStorageState(tempFile)) {
                null
            } else {
                tempFile
            }
        }

        /**
         * Same as createImageFile, but uses the Movies directory and an .mp4 extension.
         */
        @SuppressLint("SimpleDateFormat")
        private fun createVideoFile(content: Context): File? {
            val fileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val storageDir: File? = content.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            if (storageDir != null && !storageDir.exists()) {
                storageDir.mkdir()
            }
            val tempFile = File(storageDir, "$fileName.mp4")
            return if (Environment.MEDIA_MOUNTED != EnvironmentCompat.getStorageState(tempFile)) {
                null
            } else {
                tempFile
            }
        }
    }
}
