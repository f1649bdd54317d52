/*
 * Runs the bottom input area of a chat screen: a text box, a switch to voice recording, an emoji
 * picker and a "more" action panel. The constructor looks up views under the root view, wires one
 * shared click listener, sets up the text box and subscribes to RxBus for recognized speech text.
 * Each show path hides the competing panels and the keyboard, then posts a delayed Runnable on
 * uiHandler; the hide paths remove those Runnables, so a quick hide cancels a pending show.
 * Messages are sent through mContainer.proxy, and the host must forward onActivityResult, touch
 * events (toggleInput) and onDestroy.
 */
package com.galsafen.imlibrary.function.input.proxy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.haoge.easyandroid.easy.EasyLog;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.IMMessage;
import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.core.session.Container;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.audiorecoder.widget.AudioRecordButton;
import com.galsafen.imlibrary.function.emoji.EmoticonPickerView;
import com.galsafen.imlibrary.function.emoji.MoonUtil;
import com.galsafen.imlibrary.function.input.adapter.ActionsPanel;
import com.galsafen.imlibrary.function.input.panelaction.BaseAction;
import com.galsafen.imlibrary.listener.IEmoticonSelectedListener;
import com.galsafen.imlibrary.util.StringUtil;
import com.vincent.abcl.librarybase.event.RxBus;
import com.vincent.abcl.librarybase.event.SoundTextAudio;

import java.util.List;

import io.reactivex.disposables.Disposable;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p> 聊天界面底部输入部件
 */
public class InputPanel implements AudioRecordButton.AudioFinishRecorderListener, IEmoticonSelectedListener {

    private static final String TAG = "INPUT_PANEL";

    /**
     * Milliseconds that every delayed show waits on uiHandler before a panel or the keyboard
     * becomes visible; the matching hide methods cancel these posts.
     */
    private static final int SHOW_LAYOUT_DELAY = 200;

    protected Container mContainer;

    /**
     * False until ActionsPanel.init has run on the inflated action layout; it is reset on
     * inflation so init runs once per inflated layout.
     */
    private boolean actionPanelBottomLayoutHasSetup = false;
    /**
     * Starts true, so the first showInputMethod does not move the caret; hideInputMethod sets it
     * to false, so the next show puts the caret at the end of the text.
     */
    private boolean isKeyboardShowed = true;

    protected LinearLayout messageActivityBottomLayout; // 最外层布局，包括more、emotion、recored等按钮的布局
    protected View messageInputBar; // 文字输入栏
    protected EditText messageEditText; // 文字输入框
    protected AudioRecordButton audioRecordBtn; // 录音按钮
    protected View switchToTextButtonInInputBar; // 显示文本按钮
    protected View switchToAudioButtonInInputBar; // 显示语音按钮
    protected View emojiButtonInInputBar; // emoji表情按钮
    protected View moreFunctionButtonInInputBar; // 更多按钮
    protected View sendMessageButtonInInputBar; // 发送按钮

    protected FrameLayout textAudioSwitchLayout; // 文本/语音切换按钮、语音输入按钮的容器
    protected boolean mIsTextAudioSwitchShow; // 是否显示文本/语音切换按钮、语音输入按钮

    /**
     * Each action's position in this list is also its index and the request code that
     * onActivityResult uses to find it.
     */
    protected List<BaseAction> mActions; // more按钮界面中的按钮信息集合
    protected View actionPanelBottomLayout; // more按钮界面的视图

    private EmoticonPickerView emoticonPickerView; // 表情选择控件
    protected View mRootView;
    // handler
    protected Handler uiHandler;

    private PanelListener panelListener;
    /**
     * Kept so that onDestroy can stop the RxBus subscription.
     */
    private Disposable soundTextDisposable;

    public InputPanel(Container container, View rootView, List<BaseAction> actions, boolean isTextAudioSwitchShow,
                      PanelListener panelListener) {
        mContainer = container;
        mRootView = rootView;
        mActions = actions;
        this.panelListener = panelListener;
        this.mIsTextAudioSwitchShow = isTextAudioSwitchShow;
        // new Handler() binds to the current thread's Looper, so the panel must be constructed on
        // a thread that has one, normally the UI thread.
        uiHandler = new Handler();

        init();
    }

    public InputPanel(Container container, View rootView, List<BaseAction> actions,
                      PanelListener panelListener) {
        // Defaults to showing the text/audio switch container.
        this(container, rootView, actions, true, panelListener);
    }

    @SuppressLint("CheckResult")
    private void init() {
        // initViews must run first, because the listeners and checkSendButtonEnable below
        // dereference the view fields it fills.
        initViews();
        initInputBarListener();
        initTextEdit(); // 界面其他控件状态的初始化
        checkSendButtonEnable(messageEditText);
        // Gives each action its list position as index and the shared container, matching the
        // lookup by index in onActivityResult.
        for (int i = 0; i < mActions.size(); ++i) {
            mActions.get(i).setIndex(i);
            mActions.get(i).setContainer(mContainer);
        }

        // 语音识别得到的文字填入输入框
        soundTextDisposable = RxBus.INSTANCE.toObservable(SoundTextAudio.class).subscribe(soundText -> {
            EasyLog.Companion.getDEFAULT().e(soundText);
            if (soundText != null) {
                messageEditText.setText(soundText.getValue());
                checkSendButtonEnable(messageEditText);
            }
        });
    }

    /**
     * 权限获取和切换语音回掉
     */
    @AfterPermissionGranted(4097)
    private void startRecorderAudio() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // Uses the first action's fragment for the context and the permission request, so this
        // needs at least one action and an attached fragment.
        if (EasyPermissions.hasPermissions(mActions.get(0).getFragment().getContext(), perms)) {
            audioRecordBtn.setHasRecordPermissions(true);
        } else {
            // Request code 4097 matches @AfterPermissionGranted, so EasyPermissions calls this
            // method again once the permissions are granted, and the record button is then
            // enabled.
            EasyPermissions.requestPermissions(mActions.get(0).getFragment(), "需要打开录音权限", 4097, perms);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTextEdit() {
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Touching the box switches back to text mode; returning false lets the EditText still
        // handle the touch for focus and caret placement.
        messageEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switchToTextLayout();
            }

            return false;
        });
        // Losing focus hides the send button, because checkSendButtonEnable requires focus.
        messageEditText.setOnFocusChangeListener((v, hasFocus) -> checkSendButtonEnable(messageEditText));
        messageEditText.addTextChangedListener(new TextWatcher() {

            // The range of the last change is saved here, so afterTextChanged can limit emoticon
            // replacement to the newly typed or pasted text.
            private int start;
            private int count;


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSendButtonEnable(messageEditText);
                // add emoji span
                MoonUtil.replaceEmoticons(mContainer.activity, editable, start, count);

                int editEnd = messageEditText.getSelectionEnd();
                // The watcher is detached while trimming, because each delete would otherwise call
                // afterTextChanged again from inside itself.
                messageEditText.removeTextChangedListener(this);
                // 设置最大字数,超过部分剪切
                while (StringUtil.counterChars(editable.toString()) > 5000 && editEnd > 0) {
                    editable.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                // Puts the caret back at the point where trimming stopped, which is the original
                // selection end if nothing was cut.
                messageEditText.setSelection(editEnd);
                messageEditText.addTextChangedListener(this);

                sendTypingCommand();
            }
        });
    }

    /**
     * 检测输入框的发送按钮是否可用
     *
     * @param editText 输入框View
     */
    private void checkSendButtonEnable(EditText editText) {
        String textMessage = editText.getText().toString();
        // The send button appears only when the text has non-blank content and the box has focus;
        // e.g. "   " or an unfocused box shows the more button instead.
        if (TextUtils.isEmpty(StringUtil.removeBlanks(textMessage)) || !editText.hasFocus()) {
            moreFunctionButtonInInputBar.setVisibility(View.VISIBLE);
            sendMessageButtonInInputBar.setVisibility(View.GONE);
        } else {
            moreFunctionButtonInInputBar.setVisibility(View.GONE);
            sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
        }
    }

    /**************************** toggle layout ****************************/

    /**
     * -------------------------- more  ----------------------------
     */
    /**
     * toggle & show & hide
     */
    private void toggleActionPanelLayout() {
        // A layout that was never inflated counts as hidden, so the first tap shows it.
        if (actionPanelBottomLayout != null && actionPanelBottomLayout.getVisibility() != View.GONE) {
            hideActionPanelLayout();
        } else {
            showActionPanelLayout();
        }
    }

    private void showActionPanelLayout() {
        addActionPanelLayout();
        hideEmojiLayout();
        hideInputMethod();

        // Two posts: one makes the layout visible and the other notifies panelListener;
        // hideActionPanelLayout removes both if it runs within the delay.
        uiHandler.postDelayed(showMoreFuncRunnable, SHOW_LAYOUT_DELAY);
        uiHandler.postDelayed(showFuncRunnable, SHOW_LAYOUT_DELAY);

        // Tells the session proxy that the input area grew.
        mContainer.proxy.onInputPanelExpand();
    }

    private void addActionPanelLayout() {
        if (actionPanelBottomLayout == null) {
            // Inflates the actions layout into the bottom layout only on first use, then finds it
            // by id under the root view.
            View.inflate(mContainer.activity, R.layout.message_activity_actions_layout, messageActivityBottomLayout);
            actionPanelBottomLayout = mRootView.findViewById(R.id.actionsLayout);
            actionPanelBottomLayoutHasSetup = false;
        }

        // Runs on every show, but the flag makes the action grid set up only once per inflation.
        initActionPanelLayout();
    }

    /**
     * 初始化more控件中的功能选项
     */
    private void initActionPanelLayout() {
        if (actionPanelBottomLayoutHasSetup) {
            return;
        }

        ActionsPanel.init(mRootView, mActions);
        actionPanelBottomLayoutHasSetup = true;
    }

    private void switchToAudioLayout() {
        messageEditText.setVisibility(View.GONE);
        audioRecordBtn.setVisibility(View.VISIBLE);
        // hide keyboard
        hideInputMethod();
        hideEmojiLayout();
        hideActionPanelLayout();

        switchToAudioButtonInInputBar.setVisibility(View.GONE);
        switchToTextButtonInInputBar.setVisibility(View.VISIBLE);
        // Entering audio mode also checks the recording permissions and requests them if missing.
        startRecorderAudio();
    }


    @Override
    public void onFinished(float seconds, String filePath) {
        // Called by AudioRecordButton when a recording ends; it builds an outgoing audio message
        // from the file path and duration.
        IMMessage message = MessageBuilder.createAudioMessage(filePath, MsgDirectionEnum.Out, seconds);
        mContainer.proxy.sendMessage(message);
    }

    private void onTextMessageSendButtonPressed() {
        String content = messageEditText.getText().toString();
        IMMessage message = MessageBuilder.createTextMessage(content, MsgDirectionEnum.Out);
        // The box is cleared only when the proxy reports that the send succeeded; on false the
        // typed text stays.
        if (mContainer.proxy.sendMessage(message)) {
            messageEditText.setText("");
        }
    }

    /**
     * -------------------------- emoji  ----------------------------
     */
    private void showEmojiLayout() {
        hideInputMethod();
        hideActionPanelLayout();
        hideAudioLayout();
        // Focus is requested after hideInputMethod, which clears it, so that picked emoji land in
        // the text box and the send button check passes.
        messageEditText.requestFocus();
        uiHandler.postDelayed(showEmojiRunnable, SHOW_LAYOUT_DELAY);
        mContainer.proxy.onInputPanelExpand();
    }

    private void hideAudioLayout() {
        audioRecordBtn.setVisibility(View.GONE);
        messageEditText.setVisibility(View.VISIBLE);

        switchToTextButtonInInputBar.setVisibility(View.GONE);
        switchToAudioButtonInInputBar.setVisibility(View.VISIBLE);
    }

    private void hideEmojiLayout() {
        // Cancels a pending delayed show, so a hide issued within the delay wins.
        uiHandler.removeCallbacks(showEmojiRunnable);
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    /**
     * toggle & show & hide
     */
    private void toggleEmojiLayout() {
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() != View.GONE) {
            hideEmojiLayout();
        } else {
            showEmojiLayout();
        }
    }

    private void sendTypingCommand() {
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = messageEditText.getText();
        // The "/DEL" key makes the picker act as backspace by dispatching a delete key event; any
        // other key replaces the current selection with its text.
        if (key.equals("/DEL")) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
            // A negative selection start, meaning no selection, is clamped to 0 before the
            // replace.
            start = (start < 0 ? 0 : start);
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }

    private void switchToTextLayout() {
        hideEmojiLayout();
        hideActionPanelLayout();

        audioRecordBtn.setVisibility(View.GONE);
        messageEditText.setVisibility(View.VISIBLE);

        switchToTextButtonInInputBar.setVisibility(View.GONE);
        switchToAudioButtonInInputBar.setVisibility(View.VISIBLE);
        messageInputBar.setVisibility(View.VISIBLE);
        // The keyboard is raised after the shared delay, and hideInputMethod cancels this if it
        // runs first.
        uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
    }


    /**
     * 显示键盘
     *
     * @param editTextMessage 输入框View
     */
    public void showInputMethod(EditText editTextMessage) {
        editTextMessage.requestFocus();
        // The caret moves to the end only on the first show after a hide.
        if (!isKeyboardShowed) {
            editTextMessage.setSelection(editTextMessage.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) mContainer.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMessage, 0);

        // The session proxy is told that the panel expanded each time the keyboard is requested.
        mContainer.proxy.onInputPanelExpand();
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod() {
        isKeyboardShowed = false;
        // Drops a pending delayed keyboard show, so a hide issued within the delay is not undone.
        uiHandler.removeCallbacks(showTextRunnable);
        InputMethodManager imm = (InputMethodManager) mContainer.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Fails hard if the input method service is unavailable.
        if (imm == null) {
            throw new AssertionError();
        }

        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        // Clearing focus also triggers the focus listener, which switches the send button back to
        // the more button.
        messageEditText.clearFocus();
    }

    private void hideActionPanelLayout() {
        uiHandler.removeCallbacks(showMoreFuncRunnable);
        uiHandler.removeCallbacks(showFuncRunnable);
        if (actionPanelBottomLayout != null) {
            actionPanelBottomLayout.setVisibility(View.GONE);
        }

        if (panelListener != null) {
            // panelListener is notified on every hide call, even when the panel was already hidden
            // or never inflated.
            panelListener.onPanelHide();
        }
    }

    /**
     * One listener serves all input bar buttons and dispatches by view identity.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == switchToTextButtonInInputBar) {
                switchToTextLayout();
            } else if (view == sendMessageButtonInInputBar) {
                onTextMessageSendButtonPressed();
            } else if (view == switchToAudioButtonInInputBar) {
                switchToAudioLayout();
            } else if (view == moreFunctionButtonInInputBar) {
                toggleActionPanelLayout();
            } else if (view == emojiButtonInInputBar) {
                toggleEmojiLayout();
            } else if (view == audioRecordBtn) {
                // Tapping the record button rechecks the permissions before recording.
                startRecorderAudio();
            }
        }
    };

    /**
     * -------------------------- ui ----------------------------
     */
    private Runnable showEmojiRunnable = new Runnable() {
        @Override
        public void run() {
            emoticonPickerView.setVisibility(View.VISIBLE);
            // The picker is given this panel as its listener, which receives onEmojiSelected.
            emoticonPickerView.show(InputPanel.this);
        }
    };

    private Runnable showTextRunnable = new Runnable() {
        @Override
        public void run() {
            showInputMethod(messageEditText);
        }
    };

    private Runnable showMoreFuncRunnable = new Runnable() {
        @Override
        public void run() {
            // Relies on addActionPanelLayout having inflated the layout before this was posted.
            actionPanelBottomLayout.setVisibility(View.VISIBLE);
        }
    };

    private Runnable showFuncRunnable = new Runnable() {
        @Override
        public void run() {
            if (panelListener != null) {
                panelListener.onPanelShow();
            }
        }
    };

    private void initInputBarListener() {
        switchToTextButtonInInputBar.setOnClickListener(clickListener);
        switchToAudioButtonInInputBar.setOnClickListener(clickListener);
        emojiButtonInInputBar.setOnClickListener(clickListener);
        sendMessageButtonInInputBar.setOnClickListener(clickListener);
        moreFunctionButtonInInputBar.setOnClickListener(clickListener);
        audioRecordBtn.setOnClickListener(clickListener);
        // This panel receives onFinished when a recording completes.
        audioRecordBtn.setAudioFinishRecorderListener(this);
    }

    /**
     * 初始化非全屏控件
     */
    private void initViews() {
        messageActivityBottomLayout = mRootView.findViewById(R.id.messageActivityBottomLayout);
        messageInputBar = mRootView.findViewById(R.id.textMessageLayout);
        switchToTextButtonInInputBar = mRootView.findViewById(R.id.buttonTextMessage);
        switchToAudioButtonInInputBar = mRootView.findViewById(R.id.buttonAudioMessage);
        moreFunctionButtonInInputBar = mRootView.findViewById(R.id.buttonMoreFuntionInText);
        emojiButtonInInputBar = mRootView.findViewById(R.id.emoji_button);
        sendMessageButtonInInputBar = mRootView.findViewById(R.id.buttonSendMessage);
        messageEditText = mRootView.findViewById(R.id.editTextMessage);
        audioRecordBtn = mRootView.findViewById(R.id.audioRecord);
        emoticonPickerView = mRootView.findViewById(R.id.emoticon_picker_view);

        // input panel
        switchToTextButtonInInputBar.setVisibility(View.GONE);
        switchToAudioButtonInInputBar.setVisibility(View.VISIBLE);

        textAudioSwitchLayout = mRootView.findViewById(R.id.switchLayout);
        // The constructor flag decides whether the switch and record buttons are available at all.
        if (mIsTextAudioSwitchShow) {
            textAudioSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            textAudioSwitchLayout.setVisibility(View.GONE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode must be a valid index into mActions; e.g. with three actions, code 3 or -1
        // is logged and ignored.
        if ((requestCode < 0) | (requestCode >= mActions.size())) {
            Log.d(TAG, "request code out of actions' range");
            return;
        }

        BaseAction action = mActions.get(requestCode);
        if (action != null) {
            // Passes only the low 8 bits, which leaves in-range codes below 256 unchanged.
            action.onActivityResult(requestCode & 0xFF, resultCode, data);
        }
    }

    /**
     * 界面销毁时取消语音识别文字的订阅
     */
    public void onDestroy() {
        // Stops the RxBus subscription so recognized text no longer reaches the destroyed views.
        soundTextDisposable.dispose();
    }

    /**
     * 根据点击位置判定是否收起输入法和more面板
     */
    public void toggleInput(MotionEvent ev) {
        // Hides both the keyboard and the more panel, but not the emoji picker.
        if (isShouldHideInput(ev)) {
            hideInputMethod();
            hideActionPanelLayout();
        }
    }

    private boolean isShouldHideInput(MotionEvent event) {
        int[] location = new int[2];
        messageActivityBottomLayout.getLocationInWindow(location);
        // Hides when the touch Y is above the top of the bottom layout in window coordinates; e.g.
        // layout top 1500 and touch at 1200 means hide, so the host should pass events with
        // window-relative Y.
        return (event.getY() < location[1]);
    }
}
