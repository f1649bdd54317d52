/*
 * Full-screen alert popup that fills its labels from a CaseBean, plays a looping sound and a
 * repeating vibration while shown, and reports the user's choice through callback. mBean must be
 * assigned before the popup builds its content, because initPopupContent reads it at once. onShow
 * starts the sound, the vibration and a one-minute timer that stops both. Either button stops the
 * alert, invokes callback, then dismisses. dismiss clears the timer, releases the SoundPool and
 * cancels vibration, so these are freed however the popup closes.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Vibrator
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.CaseBean
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class NewPolicePopupView constructor(context: Context) : FullScreenPopupView(context), IDisposable {

    /**
     * Reading this in initPopupContent before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBean: CaseBean
    /**
     * Created in playVoice during onShow, so dismiss checks isInitialized in case the popup closes
     * before that.
     */
    private lateinit var soundPool: SoundPool
    private lateinit var vibrator: Vibrator
    /**
     * Holds the stop timer so dismiss can cancel it before the sound pool is released.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()


    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_new_police
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Each label shows one field of zqxx, and only sy falls back to a fixed placeholder when
        // it is null.
        findViewById<SuperTextView>(R.id.stv_date).setCenterString(mBean.zqxx.createTime)
        findViewById<SuperTextView>(R.id.stv_address).setCenterString(mBean.zqxx.sfdz)
        findViewById<SuperTextView>(R.id.stv_phone).setCenterString(mBean.zqxx.lxdh)
        findViewById<SuperTextView>(R.id.stv_type).setCenterString(mBean.zqxx.ajlxValue)
        findViewById<SuperTextView>(R.id.stv_place).setCenterString(mBean.zqxx.zhcsValue)
        findViewById<SuperTextView>(R.id.stv_reason).setCenterString(mBean.zqxx.sy ?: "无")

        // Joins non-null mc values with slashes. For example, ["A", null, "B"] builds "A/B/", and
        // removing the last slash gives "A/B". A null or empty list leaves the label as laid out.
        mBean.zzbList?.let {
            if (it.isNotEmpty()) {
                var contents = StringBuilder()
                for (zzb in it) {
                    zzb.mc?.apply {
                        contents.append(this).append("/")
                    }
                }
                // This guard is needed when every mc is null, because deleting at index -1 of an
                // empty builder would throw.
                if (contents.isNotEmpty()) {
                    contents.deleteCharAt(contents.length - 1)
                }

                findViewById<SuperTextView>(R.id.stv_unit).setCenterString(contents.toString())
            }
        }

        // Does the same slash join over cphm values, and the confirm button later passes this
        // label's text to callback.
        mBean.carList?.let {
            if (it.isNotEmpty()) {
                var contents = StringBuilder()
                for (zzb in it) {
                    zzb.cphm?.apply {
                        contents.append(this).append("/")
                    }
                }
                if (contents.isNotEmpty()) {
                    contents.deleteCharAt(contents.length - 1)
                }

                findViewById<SuperTextView>(R.id.stv_car).setCenterString(contents.toString())
            }
        }

        // Confirm stops the alert, then passes false and the joined car text to callback before
        // closing.
        findViewById<SuperButton>(R.id.tv_confirm).setOnClickListener {
            soundPool.stop(1)
            if (vibrator.hasVibrator()) {
                vibrator.cancel()
            }
            callback?.invoke(false, findViewById<SuperTextView>(R.id.stv_car).centerString)
            dismiss()
        }
        // Cancel passes true and an empty string.
        findViewById<SuperButton>(R.id.tv_cancel).setOnClickListener {
            soundPool.stop(1)
            if (vibrator.hasVibrator()) {
                vibrator.cancel()
            }
            callback?.invoke(true, "")
            dismiss()
        }

    }

    override fun onShow() {
        super.onShow()

        // Must run before the timer is created, so the soundPool and vibrator the timer uses
        // already exist.
        playVoice()

        // Stop sound and vibration after one minute
        var disposable = Observable.timer(1, TimeUnit.MINUTES)
            .subscribe {
                soundPool.stop(1)
                if (vibrator.hasVibrator()) {
                    vibrator.cancel()
                }
            }
        // Registered so that dismiss clears it; otherwise the timer could fire after
        // soundPool.release.
        addDispose(disposable)
    }

    private fun playVoice() {
        // SoundPool.Builder is only available from Lollipop, so older devices use the constructor
        // with one stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //用PoolBuilder来创建
            soundPool = SoundPool.Builder()
                .setMaxStreams(1) //传入音频数量
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                ) //设置音频属性
                .build()
        } else {
            soundPool = SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // Loading is asynchronous, so playback starts in the load-complete listener. A loop count
        // of 25 plays the sound 26 times in all, unless the timer or a button stops it first.
        soundPool.load(context, R.raw.voices, 1)
        soundPool.setOnLoadCompleteListener { p, sampleId, status ->
            p.play(1, 1f, 1f, 0, 25, 1f) //循环播放
        }

        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The pattern alternates off and on in milliseconds: wait 100, buzz 10, wait 100, buzz
        // 1000. Repeat index 0 restarts it from the beginning until it is cancelled.
        val pattern = longArrayOf(100, 10, 100, 1000)
        vibrator.vibrate(pattern,0)
    }

    /**
     * Set by the caller before showing; the first argument is false from the confirm button and
     * true from the cancel button.
     */
    var callback: ((isConfirm: Boolean, deviceIds: String) -> Unit)? = null

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear cancels the pending timers but keeps the container usable, so addDispose still
        // works if the popup is shown again.
        mCompositeDisposable?.clear()
    }

    override fun dismiss() {
        dispose()
        if (::soundPool.isInitialized) {
            soundPool.release()
        }
        if (::vibrator.isInitialized && vibrator.hasVibrator()) {
            vibrator.cancel()
        }
        super.dismiss()
    }
}
