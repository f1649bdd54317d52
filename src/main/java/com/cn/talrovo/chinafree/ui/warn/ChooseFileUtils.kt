package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.PickFragment
import com.haoge.easyandroid.easy.EasyToast
import io.reactivex.disposables.Disposable
import java.io.File

/** Picks and compresses the photos and videos that the v1 details screen uploads. */
object ChooseFileUtils {

    /**
     * Picks an image from the gallery and compresses it; the compressed file is added to
     * [photoAdapterArrayList] and handed to [onResult] as an image (0) upload list.
     */
    fun getSelectImageFiles(
        activity: Activity,
        photoAdapterArrayList: ArrayList<File>,
        onResult: (List<Pair<Int, File>>) -> Unit
    ) {
        PickFragment.selectImage(activity) { picked ->
            picked ?: return@selectImage
            FileUtils.imageFileCompress(picked.path, activity) { result, error ->
                if (result == null) {
                    EasyToast.DEFAULT.show(error?.message ?: "压缩失败")
                } else {
                    photoAdapterArrayList.add(result)
                    onResult(listOf(Pair(0, result)))
                }
            }
        }
    }

    /**
     * Records a video and compresses it. [onState] gets 1 with the disposable when compression
     * starts and 0 when it fails; [onFileCompress] gets the compressed path (isImage false), which
     * is also added to [videoAdapterArrayList].
     */
    fun getCompressAndVideoFile(
        activity: Activity,
        videoAdapterArrayList: ArrayList<File>,
        onFileCompress: (path: String, isImage: Boolean) -> Unit,
        onState: (state: Int, path: String?, disposable: Disposable?) -> Unit
    ) {
        PickFragment.getVideo(activity) { video ->
            FileUtils.videoFileCompress(video.path, activity) { code, result, disposable ->
                when (code) {
                    -1 -> onState(1, video.path, disposable)
                    0 -> onState(0, video.path, null)
                    1 -> {
                        videoAdapterArrayList.add(File(result))
                        onFileCompress(result, false)
                    }
                }
            }
        }
    }
}
