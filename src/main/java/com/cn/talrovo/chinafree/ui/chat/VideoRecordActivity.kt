/*
 * Records a short video with the back camera while the record button is held, and takes a still
 * photo instead when stopping the recorder throws. surfaceCreated opens and configures the camera,
 * and surfaceChanged starts the preview and unlocks the camera for MediaRecorder. startRecord and
 * stopRecord drive the recorder and a Handler progress timer, and playRecord replays the file on
 * the same surface. Release flags track whether the camera, recorder and player still hold
 * resources, so surfaceDestroyed, onStop and onDestroy free only what is open. Submitting posts a
 * MediaData on RxBus with the thumbnail or photo path, the type and the video path, then returns
 * RESULT_OK.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Point
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.MediaData
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.event.RxBus

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_video_record.*

//相机状态：拍照 / 录像
const val TYPE_VIDEO = 0
/**
 * mType starts as TYPE_VIDEO and becomes TYPE_IMAGE only in stopRecord's catch branch. Its value
 * decides which file cancel deletes and is sent in MediaData.
 */
const val TYPE_IMAGE = 1

class VideoRecordActivity : CoreBaseActivity() {
    /**
     *录制结束时间
     */
    private var stopTime: Long = 0
    /**
     * 视频存储路径
     */
    private lateinit var path: String
    /**
     * Counts progress ticks; startRecord resets it to 0 and the runnable adds one per tick.
     */
    private var timer: Int = 0
    /**
     * 最大录制视频事件
     */
    private val maxSec = 10
    /**
     * 计时器，更新进度条
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Ticks every maxSec * 10 = 100 ms and copies the count into mProgress, so the hundredth tick
     * comes after about 100 × 100 ms = 10 s, matching maxSec, and ends the recording through
     * stopRecord. Releasing the button earlier stops the ticking, because stopRecord removes this
     * runnable.
     */
    val runnable = object : Runnable {
        override fun run() {
            timer++
            if (timer < 100) {
                mProgress.progress = timer
                handler.postDelayed(this, (maxSec * 10).toLong())
            } else {
                EasyLog.DEFAULT.e("到最大拍摄时间")
                stopRecord()//录制结束
                System.currentTimeMillis()
            }
        }
    }
    /**
     * 媒体播放
     */
    private lateinit var mMediaPlayer: MediaPlayer
    /**
     * 播放状态
     */
    private var mPlayFlag = false
    /**
     * 媒体录制类
     */
    private lateinit var mRecorder: MediaRecorder
    /**
     * 开始录制
     */
    private var mStartedFlag = false

    /**
     * 拍摄或是录制 0录制 1拍照
     */
    private var mType = TYPE_VIDEO

    /**
     * 拍摄开始时间
     */
    private var startTime: Long = 0
    /**
     * 回收录制资源
     */
    private var recorderReleaseEnable = false
    /**
     * 回收播放资源
     */
    private var playerReleaseEnable = false
    /**
     * 回收相机资源
     */
    var cameraReleaseEnable = true

    /**
     * Opened in surfaceCreated. Because it is lateinit, the isInitialized checks guard the paths
     * that can run after opening failed.
     */
    lateinit var mCamera: Camera
    /**
     * 保存视频时SurfaceHolder
     */
    private lateinit var mSurfaceHolder: SurfaceHolder
    /**
     * 视频目录
     */
    private lateinit var dirPath: String
    /**
     * 视频缩略图地址
     */
    lateinit var imgPath: String

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_video_record
    }

    override fun initView() {
        mMediaPlayer = MediaPlayer()
        mSurfaceview.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                //必须在surface建立后才能初始化摄像头
                mSurfaceHolder = holder
                // The camera failed to open in surfaceCreated and the screen is closing.
                if (!::mCamera.isInitialized) return
                // The preview starts once the surface has its size. Unlocking the camera
                // afterwards is what lets startRecord hand it to MediaRecorder.setCamera. The
                // release paths in surfaceDestroyed, stopRecord and playRecord lock it again
                // first.
                mCamera.startPreview()
                mCamera.cancelAutoFocus()
                mCamera.unlock()
                cameraReleaseEnable = true
            }

            override fun surfaceDestroyed(holder: SurfaceHolder?) {
                // The progress timer is stopped when the surface goes away, and an idle camera is
                // released, as surfaceCreated opens it again when the screen comes back. A recording
                // is left to onStop, which releases the camera with the recorder.
                handler.removeCallbacks(runnable)
                if (cameraReleaseEnable && !mStartedFlag && ::mCamera.isInitialized) {
                    mCamera.lock()
                    mCamera.stopPreview()
                    mCamera.release()
                    cameraReleaseEnable = false
                }
            }

            override fun surfaceCreated(holder: SurfaceHolder) {

                try {
                    mSurfaceHolder = holder
                    // Any RuntimeException from opening or configuring the camera, such as a
                    // failure to connect to it, closes the screen and leaves mCamera
                    // uninitialized.
                    mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK)
                    mCamera.setDisplayOrientation(90)
                    mCamera.setPreviewDisplay(holder)
                    val mParams = mCamera.parameters
                    //按预览尺寸设置图片尺寸
                    val mPreviewSize = getPreviewSize()
                    mParams.setPictureSize(mPreviewSize.first, mPreviewSize.second)
                    mParams.jpegQuality = 100
                    mParams.pictureFormat = ImageFormat.JPEG
                    mParams.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    mCamera.parameters = mParams
                } catch (e: RuntimeException) {
                    finish()
                }
            }
        })
        //录制按钮事件
        mBtnRecord.setOnTouchListener { v, event ->
            EasyLog.DEFAULT.e("点击屏幕  " + event.action)
            // A press starts recording and a release stops it. Both methods check mStartedFlag, so
            // extra DOWN or UP events do nothing. Returning true consumes the DOWN event, which is
            // what keeps the later UP event coming to this listener.
            if (event.action == MotionEvent.ACTION_DOWN) {
                startRecord()
            }
            if (event.action == MotionEvent.ACTION_UP) {
                stopRecord()
            }
            //返回值表示是否已经处理了该触摸事件
            true
        }
        mBtnPlay.setOnClickListener {
            playRecord()
        }
        mBtnCancle.setOnClickListener {
            // Cancel deletes only the file of the current type: the video after a normal
            // recording, or the photo after the switch to photo mode.
            when (mType) {
                TYPE_VIDEO -> {
                    stopPlay()
                    val videoFile = File(path)
                    if (videoFile.exists() && videoFile.isFile) {
                        //文件存在并且是一个文件
                        videoFile.delete();
                    }

                }
                else -> {
                    val imgFile = File(imgPath)
                    if (imgFile.exists() && imgFile.isFile) {
                        //文件存在并且是一个文件
                        imgFile.delete();
                    }
                }
            }
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        mBtnSubmit.setOnClickListener {
            stopPlay()
            //拍照的状态 如果文件存在是为拍视频存在的
            if (mType == TYPE_IMAGE) {
                // In photo mode the video file at path may hold the recording that failed to stop,
                // so it is removed before the photo is submitted.
                val videoFile = File(path)
                if (videoFile.exists() && videoFile.isFile) {
                    //文件存在并且是一个文件
                    videoFile.delete();
                }
            }
            // Receivers get the thumbnail or photo path, the type and the video path in one
            // MediaData event. The result intent is the launch intent unchanged.
            RxBus.post(MediaData(imgPath, mType, path))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    override fun onStop() {
        super.onStop()
        // Leaving mid-recording goes through stopRecord, which releases the camera. Whichever of
        // this and surfaceDestroyed runs first, surfaceDestroyed skips its own release, because
        // either mStartedFlag is still true or cameraReleaseEnable is already false.
        if (mPlayFlag) {
            stopPlay()
        }
        if (mStartedFlag) {
            EasyLog.DEFAULT.e("VideoRecordActivity is Stop")
            stopRecord()
        }
    }

    override fun onDestroy() {
        // Each release below is guarded by a flag that the other methods clear after they release,
        // so nothing is released twice. The isInitialized check also covers a camera that never
        // opened.
        super.onDestroy()
        //回收录制资源
        if (recorderReleaseEnable) {
            mRecorder.release()
        }
        //相机打开失败时没有可回收的相机
        if (cameraReleaseEnable && ::mCamera.isInitialized) {
            mCamera.stopPreview()
            mCamera.release()
        }
        if (playerReleaseEnable) {
            mMediaPlayer.release()
        }
    }


    /**
     * 开始录制
     * 修改rotation问题，在setOutputFormat之后，prepare之前，调用setOrientationHint(rotation),可以修改视频播放时rotation
     */
    private fun startRecord() {
        timer = 0
        if (!mStartedFlag) {
            mStartedFlag = true
            mLlRecordOp.visibility = View.INVISIBLE
            mBtnPlay.visibility = View.INVISIBLE
            mLlRecordBtn.visibility = View.VISIBLE
            mProgress.visibility = View.VISIBLE
            handler.postDelayed(runnable, (maxSec * 10).toLong())
            recorderReleaseEnable = true
            // MediaRecorder needs this order: camera and sources first, then the output format,
            // then encoders and size settings, then the output file, prepare and start. A setter
            // called out of place throws IllegalStateException.
            mRecorder = MediaRecorder()
            mRecorder.reset()
            mRecorder.setCamera(mCamera)
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            //首先设置视频源,否则报错
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            //视频输出格式  VideoSource视频源，AudioSource声音源。
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            //音频编码
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            //视频编码
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            //分辨率
            mRecorder.setVideoSize(640, 480)
            //设置帧频率
            mRecorder.setVideoFrameRate(30);
            //视频录制比特率
            mRecorder.setVideoEncodingBitRate(3 * 1048576)
            //录制视频时的方向，默认的录制是水平的，和屏幕方向，相机预览方向无关
            mRecorder.setOrientationHint(90)
            //录制视频最大时长，单位毫秒
            mRecorder.setMaxDuration(30000)

            //保存文件
            val sdCardDir = Environment.getExternalStorageDirectory()
            //目录
            path = sdCardDir.path + File.separator + "VideoRecorder"
            //创建文件夹
            var file = File(path)
            // Recordings go to a VideoRecorder folder under external storage, and mkdir creates
            // only that last level. dirPath keeps the folder so that saveImage later writes the
            // photo beside the video.
            if (!file.exists()) {
                file.mkdir()
            }
            dirPath = file.absolutePath
            //完整路径
            path = file.absolutePath + "/" + getDate() + ".mp4"
            EasyLog.DEFAULT.e("文件路径： " + path)
            mRecorder.setOutputFile(path)

            mRecorder.prepare()
            //开始时间
            mRecorder.start()
            // The 30-second maximum duration set above is not reached on the normal path, because
            // the progress timer stops the recording after about 10 s.
            startTime = System.currentTimeMillis()

        }
    }

    /**
     * 停止录制
     */
    private fun stopRecord() {
        // The flag is cleared first, so the timer and the button's UP event cannot both stop the
        // same recording. The record button is then disabled, which allows only one take per
        // screen.
        if (mStartedFlag) {
            mStartedFlag = false
            mBtnRecord.isEnabled = false//禁用当前点击
            mBtnRecord.isClickable = false
            mLlRecordBtn.visibility = View.INVISIBLE
            mProgress.visibility = View.INVISIBLE
            //关闭计时
            handler.removeCallbacks(runnable)
            stopTime = System.currentTimeMillis()
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, as
                // after a very short press. The catch below handles that case by taking a photo
                // instead.
                mRecorder.stop()
                mRecorder.reset()
                mRecorder.release()
                recorderReleaseEnable = false
                //锁定摄像需要在recorder.release()，否则会报错
                mCamera.lock()
                mCamera.stopPreview()
                mCamera.release()
                cameraReleaseEnable = false
                mBtnPlay.visibility = View.VISIBLE
                // The first frame of the video becomes the thumbnail. If no frame comes back,
                // imgPath holds a fixed message string instead of a path. The confirm controls
                // appear in either case.
                MediaUtils.getImageForVideo(path) {
                    EasyLog.DEFAULT.e("获取到了第一帧")
                    var tempPath = it?.absolutePath ?: "文件地址为空"
                    imgPath = tempPath

                    mLlRecordOp.visibility = View.VISIBLE
                }

            } catch (e: RuntimeException) {
                // From here on the take is a photo: the recorder is dropped, and the camera, whose
                // preview is still running, captures a still picture.
                mType = TYPE_IMAGE
                EasyLog.DEFAULT.e("拍摄时间过短 " + e.message)
                mRecorder.reset()
                mRecorder.release()
                recorderReleaseEnable = false
                // The camera was unlocked for the recorder in surfaceChanged; as on the stop path, it
                // is locked again after the recorder is released, before the picture is taken.
                mCamera.lock()
                // The picture callback hands the JPEG bytes to saveImage, whose completion runs on
                // its worker thread. The camera is released there, and only the view changes are
                // posted to the UI thread. If data is null, the confirm controls never appear.
                mCamera.takePicture(null, null, object : Camera.PictureCallback {
                    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
                        data?.let {
                            saveImage(it) {
                                EasyLog.DEFAULT.e("转为拍照，获取到图片数据 " + it)
                                imgPath = it
                                mCamera.lock()
                                mCamera.stopPreview()
                                mCamera.release()
                                cameraReleaseEnable = false
                                runOnUiThread {
                                    mBtnPlay.visibility = View.INVISIBLE
                                    mLlRecordOp.visibility = View.VISIBLE
                                }

                            }
                        }

                    }

                })
            }

        }
    }

    /**
     * 播放录制
     */
    private fun playRecord() {
        // An open camera is released first because the player draws on the same surface holder.
        // The flag keeps this release from running twice.
        if (cameraReleaseEnable) {
            EasyLog.DEFAULT.e("回收摄像头资源")
            mCamera.lock()
            mCamera.stopPreview()
            mCamera.release()
            cameraReleaseEnable = false
        }
        // Setting this flag makes onDestroy release the player.
        playerReleaseEnable = true
        mPlayFlag = true
        mBtnPlay.visibility = View.INVISIBLE
        //重置播放器
        mMediaPlayer.reset()
        //创建媒体播放器
        val uri = Uri.parse(path)
        // A new player is created from the file path and replaces the one reset above. The
        // completion listener shows the play button again for another replay.
        mMediaPlayer = MediaPlayer.create(this, uri)
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mMediaPlayer.setDisplay(mSurfaceHolder)
        mMediaPlayer.setOnCompletionListener { mBtnPlay.visibility = View.VISIBLE }
        try {
            mMediaPlayer.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mMediaPlayer.start()
    }

    /**
     * 停止播放
     */
    private fun stopPlay() {
        // Only a playing player is stopped, so cancel, submit and onStop can all call this whether
        // or not playback ever started.
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.stop()
        }
    }


    /**
     * Builds a name by joining year, month (shifted from 0-based), day, hour, minute and second
     * with no separators or zero padding, so a single-digit field adds only one digit.
     */
    private fun getDate(): String {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)// 获取年份
        val month = calendar.get(Calendar.MONTH)// 获取月份
        val day = calendar.get(Calendar.DATE)// 获取日
        val minute = calendar.get(Calendar.MINUTE)// 分
        val hour = calendar.get(Calendar.HOUR)// 小时
        val second = calendar.get(Calendar.SECOND)// 秒
        return "" + year + (month + 1) + day + hour + minute + second
    }

    //处理拍照照片
    fun saveImage(data: ByteArray, onDone: (String) -> Unit) {
        // On a new thread, decodes the JPEG bytes, rotates the bitmap by 90 degrees and writes it
        // as a quality-100 JPEG named IMG_ plus getDate() inside dirPath. dirPath is set by
        // startRecord, which always runs before this photo path can be reached.
        thread {
            //创建JPEG图片文件输出流
            //文件名字
            val imgFileName = "IMG_" + getDate() + ".jpg"
            // 文件
            val imgFile = File(dirPath + File.separator + imgFileName)
            //转换bitmap
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            //旋转90
            val newBitmap = MediaUtils.rotateBitmap(bitmap, 90)
            //创建新文件
            imgFile.createNewFile()
            //输入流
            val os = BufferedOutputStream(FileOutputStream(imgFile))
            //保存文件JPEG格式，100%质量，写入JPEG图片文件流中
            newBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, os)
            //关闭输出流
            os.flush()
            os.close()
            EasyLog.DEFAULT.d("图片角度为  " + MediaUtils.getBitmapDegree(imgFile.absolutePath))
            // onDone runs off the main thread, so callers must post their own view updates, as
            // stopRecord does.
            onDone(imgFile.absolutePath)
        }
    }


    /**
     * 分辨率适配
     */
    private fun getPreviewSize(): Pair<Int, Int> {
        // These values are returned unchanged when the camera lists no preview sizes.
        var bestPreviewWidth = 1920
        var bestPreviewHeight = 1080
        var diffs = Integer.MAX_VALUE
        val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val screenResolution = Point(display.width, display.height)
        val parameters = mCamera.parameters
        val availablePreviewSizes = parameters.supportedPreviewSizes

        EasyLog.DEFAULT.e("屏幕宽度 ${screenResolution.x}  " + "屏幕高度" + screenResolution.y)

        for (previewSize in availablePreviewSizes) {
            EasyLog.DEFAULT.e(" PreviewSizes = $previewSize")
            val mCameraPreviewWidth = previewSize.width
            val mCameraPreviewHeight = previewSize.height
            // Width is compared with the screen height and height with the screen width, following
            // the 90-degree preview rotation. On a 1080×2340 screen, 1920×1080 scores |1920−2340|
            // + |1080−1080| = 420. An exact match scores 0 and ends the loop; otherwise the strict
            // comparison keeps the first size with the lowest score.
            val newDiffs = Math.abs(mCameraPreviewWidth - screenResolution.y) + Math.abs(mCameraPreviewHeight - screenResolution.x)
            EasyLog.DEFAULT.e("newDiffs = $newDiffs")
            if (newDiffs == 0) {
                bestPreviewWidth = mCameraPreviewWidth
                bestPreviewHeight = mCameraPreviewHeight
                break
            }
            if (diffs > newDiffs) {
                bestPreviewWidth = mCameraPreviewWidth
                bestPreviewHeight = mCameraPreviewHeight
                diffs = newDiffs
            }
            EasyLog.DEFAULT.e(previewSize.width.toString() + " " + previewSize.height + "  宽度 " + bestPreviewWidth + " 高度 " + bestPreviewHeight)
        }
        EasyLog.DEFAULT.e("最佳宽度 $bestPreviewWidth 最佳高度 $bestPreviewHeight")
        return Pair(bestPreviewWidth, bestPreviewHeight)
    }


}
