/*
 * Starts voice-to-text from the input panel. A click first checks storage and audio permissions
 * under request code 4113. It then probes the microphone by briefly starting and stopping an
 * AudioRecord. The AudioPopupWindow is shown through XPopup only when that probe reports the mic
 * usable. The SpeechRecognizer given to the constructor is handed straight to BaseAction.
 */
package com.galsafen.imlibrary.function.input.panelaction;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.widget.AudioPopupWindow;
import com.lxj.xpopup.XPopup;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class VoiceToTextAction extends BaseAction {


    public VoiceToTextAction(Fragment fragment, SpeechRecognizer mIat) {
        super(R.drawable.message_plus_viceo_totext_selector, R.string.panel_voice_to_text, fragment, 4113, mIat);
    }

    @Override
    public void onClick() {
        startCheckClick();
    }

    @AfterPermissionGranted(4113)
    private void startCheckClick() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(mFragment.getContext(), perms)) {
            EasyPermissions.requestPermissions(mFragment, "需要相关权限", 4113, perms);
        } else {
            Log.e("TAG", "startCheckClick: 声音转文字  点击事件");
            // If the probe fails, the click does nothing visible.
            boolean micAvailability = validateMicAvailability();
            if (micAvailability) {
                startVoiceToText();
            }
        }
    }

    //录音权限检查
    private boolean validateMicAvailability() {
        Boolean available = true;
        // 44100 Hz mono with the default encoding and a buffer of 44100 bytes. It is used only for
        // this probe, never to keep audio.
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_DEFAULT, 44100);
        try {
            // A fresh recorder that is not in the stopped state counts as an unusable mic.
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                available = false;
            }
            recorder.startRecording();
            // For example, if startRecording leaves the state anything other than RECORDING, the
            // result is false. If it reaches RECORDING, the result stays true.
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
                available = false;
            }
            recorder.stop();
        } catch (IllegalStateException e) {
            // Thrown when the recorder cannot be used, for example if it did not initialize. That
            // counts as no mic.
            available = false;
        } finally {
            // The recorder is released on every path, so the mic is freed before the popup opens.
            recorder.release();
        }

        return available;
    }

    /**
     * 开启语音转文字
     */
    private void startVoiceToText() {
        AudioPopupWindow audioPopupWindow = new AudioPopupWindow(mFragment.getContext());
        new XPopup.Builder(mFragment.getActivity())
                .asCustom(audioPopupWindow)
                .show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request-code check only guards the log line. The popup below opens for any granted
        // request, and without the microphone probe.
        if (4113 == requestCode) {
            Log.e("TAG", "startCheckClick: 声音转文字  点击事件");
        }

        //开启语音转文字
        startVoiceToText();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
