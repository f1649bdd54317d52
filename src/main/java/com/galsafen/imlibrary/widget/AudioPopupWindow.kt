/*
 * Shows a centered press-and-hold popup that records speech through the NlsClient recognizer and
 * posts the recognized text on RxBus as a SoundTextAudio event. Pressing the record button starts
 * the recorder, a pulsing animation and a one-second ticker that shows the elapsed seconds.
 * Sliding the finger up more than 100 px arms cancellation. Releasing the button, or the ticker
 * passing 119 seconds, runs stopRecord, which dismisses the popup and stops the recognizer; a
 * touch cancel resets the view instead. isStop blocks a second start while recording, and
 * isCanceled, read when a result arrives, decides whether the text is posted.
 */
package com.galsafen.imlibrary.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.alibaba.idst.util.NlsClient
import com.alibaba.idst.util.SpeechRecognizerWithRecorder
import com.alibaba.idst.util.SpeechRecognizerWithRecorderCallback
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.R
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.event.SoundTextAudio
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.pop_audio_layout.view.*
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class AudioPopupWindow(context: Context) : CenterPopupView(context) {
    /**
     * Wall-clock millis at the press; both the ticker and ACTION_UP measure elapsed seconds from
     * it.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0
    private var mScaleBigAnimation: ScaleAnimation? = null
    private var mScaleLittleAnimation: ScaleAnimation? = null
    /**
     * Y of the press in view pixels, compared against later move events to detect an upward swipe.
     */
    private var downY: Float = 0.toFloat()
    /**
     * When true at the moment a recognition result reaches the main thread, the text is dropped
     * instead of posted; short recordings and touch cancels set it too.
     */
    private var isCanceled: Boolean = false
    /**
     * Whole seconds of the last recording; 0 marks it as discarded, so stopRecord reports it as
     * too short.
     */
    private var mTime: Int = 0
    private val mCompositeDisposable = CompositeDisposable()
    private var speechRecognizer: SpeechRecognizerWithRecorder? = null
    /**
     * True while no recording runs; it starts true so the first press can begin one.
     */
    private var isStop = true
    private val client = NlsClient()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_audio_layout
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        iv_chat_record.setOnTouchListener(voiceTouch)
        // Ticks every second on the main thread for the popup's lifetime but only acts while
        // recording. Example: 120400 ms after the press gives 120, which is over 119, so recording
        // stops itself at about two minutes with a too-long toast.
        mCompositeDisposable.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    if (!isStop) {
                        val endTime = System.currentTimeMillis()
                        val time: Int = ((endTime - mStartTime) / 1000).toInt()
                        tv_sound_length.text = "$time \""
                        if (time > 119) {
                            isStop = true
                            mTime = time
                            stopRecord()
                            EasyToast.DEFAULT.show("时间过长")
                        }
                    }
                }
        )
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private val voiceTouch = OnTouchListener { _, event ->
        when (event?.action) {
            null -> return@OnTouchListener false
            MotionEvent.ACTION_DOWN -> {
                //按下录音
                if (!isStop) return@OnTouchListener false
                isStop = false
                downY = event.y
                iv_chat_record.setImageResource(R.mipmap.icon_record_pressed)
                tv_sound_notice.text = "向上滑动取消发送"
                mStartTime = System.currentTimeMillis()
                iv_sound_left.visibility = View.VISIBLE
                tv_sound_length.visibility = View.VISIBLE
                iv_sound_right.visibility = View.VISIBLE
                tv_sound_length.text = "0 \""
                initScaleAnim()
                // Each end of the enlarge animation restarts it, so the button keeps pulsing until
                // stopRecord or ACTION_CANCEL clears the animation.
                mScaleBigAnimation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        mScaleBigAnimation?.apply {
                            iv_chat_record.startAnimation(mScaleBigAnimation)
                        }
                    }

                    override fun onAnimationStart(p0: Animation?) {
                    }
                })
                mScaleLittleAnimation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        mScaleBigAnimation?.apply {
                            iv_chat_record.startAnimation(mScaleBigAnimation)
                        }
                    }

                    override fun onAnimationStart(p0: Animation?) {
                    }
                })
                mScaleBigAnimation?.apply {
                    iv_chat_record.startAnimation(mScaleBigAnimation)
                }
                startRecord()
            }
            MotionEvent.ACTION_MOVE -> {
                //手指上滑 取消发送
                val eventY = event.y
                // Y grows downward, so a positive difference means the finger moved up. More than
                // 100 px arms cancel and coming back within 20 px disarms it; between the two the
                // state stays. Example: press at 500, move to 390 gives 110 and cancels; back to
                // 485 gives 15 and resumes.
                if ((downY - eventY) > 100) {
                    isCanceled = true
                    tv_sound_notice.text = "松开手指可取消录音"
                    iv_chat_record.setImageResource(R.mipmap.icon_record)
                }
                if (downY - eventY < 20) {
                    isCanceled = false
                    iv_chat_record.setImageResource(R.mipmap.icon_record_pressed)
                    tv_sound_notice.text = "向上滑动取消发送"
                }
            }
            MotionEvent.ACTION_UP -> {
                //根据时间  判断  设置    取消录音   录音时间太短
                if (!isStop) {
                    mEndTime = System.currentTimeMillis()
                    // Integer division drops the fraction: a 900 ms hold gives 0, and stopRecord
                    // rejects it as too short.
                    mTime = ((mEndTime - mStartTime) / 1000).toInt()
                    iv_chat_record.visibility = View.VISIBLE
                    if (isCanceled) {
                        // Zeroing mTime sends stopRecord into its too-short branch, where the
                        // cancel tag picks the cancel toast instead.
                        deleteSoundFileUnSend()
                        tv_sound_length.text = "0\""
                        tv_sound_notice.text = "录音取消"
                        tv_sound_notice.tag = "cancel"
                    } else {
                        iv_chat_record.setImageResource(R.mipmap.icon_record)
                    }

                } else {
                    // isStop is already true here, for example after the ticker stopped at the
                    // limit; mTime keeps the ticker's count when stopRecord runs again.
                    tv_sound_length.text = "0"
                    iv_chat_record.setImageResource(R.mipmap.icon_record)
                    tv_sound_notice.text = "重新录音"
                }
                stopRecord()
            }
            MotionEvent.ACTION_CANCEL -> {
                // Resets the view to idle and stops the recognizer without dismissing; setting
                // isCanceled keeps any late result from being posted.
                mCompositeDisposable.dispose()
                iv_sound_left.visibility = View.GONE
                tv_sound_length.visibility = View.GONE
                iv_sound_right.visibility = View.GONE
                iv_chat_record.setImageResource(R.mipmap.icon_record)
                iv_chat_record.clearAnimation()
                tv_sound_notice.text = "按住说话"
                isCanceled = true
                isStop = true
                mScaleBigAnimation = null
                mScaleLittleAnimation = null
                speechRecognizer?.stop()
            }
        }
        true
    }

    @SuppressLint("SetTextI18n")
    fun stopRecord() {
        iv_chat_record.clearAnimation()
        mScaleLittleAnimation = null
        mScaleBigAnimation = null
        // Under one second, or zeroed by a cancel, the recording is discarded and isCanceled is
        // set, so a result arriving later is not posted.
        if (mTime < 1) {
            //录音 小于1秒  作废
            deleteSoundFileUnSend()
            isCanceled = true
            if ("cancel" == tv_sound_notice.tag) {
                EasyToast.DEFAULT.show("本次音频转文字取消")
                tv_sound_notice.tag = ""
            } else
                EasyToast.DEFAULT.show("录音时间太短，长按开始录音")

        } else {
            tv_sound_notice.text = "录音成功"
            tv_sound_length.text = "${mTime}'"
        }
        // Disposing stops the ticker, then the popup closes and the recognizer stops; results that
        // still come in must pass the isCanceled check in the completion callback.
        mCompositeDisposable.dispose()
        dismiss()

        speechRecognizer?.stop()
    }


    /**
     * Discards the recording by resetting mTime to 0, which stopRecord reads as too short.
     */
    private fun deleteSoundFileUnSend() {
        mTime = 0
    }

    /**
     * Builds a 1.0 to 1.3 enlarge and a 1.3 to 1.0 shrink, each 700 ms and centered on the view,
     * replacing any earlier pair.
     */
    private fun initScaleAnim() {
        mScaleBigAnimation = ScaleAnimation(
            1.0f,
            1.3f,
            1.0f,
            1.3f,
            Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        mScaleBigAnimation!!.duration = 700

        mScaleLittleAnimation = ScaleAnimation(
            1.3f,
            1.0f,
            1.3f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        mScaleLittleAnimation!!.duration = 700
    }

    /**
     * Creates a new recognizer on every press, configures it and starts it; of the callbacks only
     * onRecognizedCompleted passes text on, the others are empty or only log and toast.
     */
    fun startRecord() {
        speechRecognizer = client.createRecognizerWithRecorder(object :
            SpeechRecognizerWithRecorderCallback {
            override fun onVoiceVolume(p0: Int) {

            }

            override fun onRecognizedStarted(p0: String?, p1: Int) {

            }

            @SuppressLint("CheckResult")
            override fun onRecognizedCompleted(json: String?, status: Int) {
                json?.let { EasyLog.DEFAULT.e("onRecognizedCompleted $json") }
                //解析识别结果
                if (json != null && json.isNotEmpty()) {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.has("payload")) {
                        val payload = jsonObject.getJSONObject("payload")
                        val result = payload.getString("result")
                        if (result != null && result.isNotEmpty()) {
                            // Hops to the main thread, where isCanceled is read at delivery time,
                            // so a cancel made after recognition began still suppresses the post.
                            Single.create<String> {
                                it.onSuccess(result)
                            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { msg ->
                                if (!isCanceled) RxBus.post(SoundTextAudio(msg))
                            }
                        }
                    }
                }
            }

            override fun onChannelClosed(p0: String?, p1: Int) {

            }

            override fun onTaskFailed(msg: String?, code: Int) {
                EasyToast.DEFAULT.show("语音转文字失败：$msg")
                EasyLog.DEFAULT.e("OnTaskFailed $msg 错误码：$code")
            }

            override fun onRecognizedResultChanged(msg: String?, code: Int) {
                EasyLog.DEFAULT.e("onRecognizedResultChanged $msg")
            }

            override fun onVoiceData(p0: ByteArray?, p1: Int) {

            }
        })
        // Token and app key come from the shared preferences keys token and TTS_APPKEY; with
        // intermediate results off, onRecognizedResultChanged only logs.
        speechRecognizer?.setToken(EasySharedPreferences.getSPValue("token", ""))
        speechRecognizer?.setAppkey(EasySharedPreferences.getSPValue("TTS_APPKEY", ""))
        speechRecognizer?.enableInverseTextNormalization(true)
        speechRecognizer?.enablePunctuationPrediction(false)
        speechRecognizer?.enableIntermediateResult(false)
        speechRecognizer?.start()
    }

    /**
     * Stops any running recognizer and releases the client that was created with this popup.
     */
    override fun onDismiss() {
        super.onDismiss()
        speechRecognizer?.stop()
        client.release()
    }

}
