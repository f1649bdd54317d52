/*
 * Chat screen built on the library's BaseMessageFragment. In onAttach it keeps the host
 * ChatRoomActivity and registers itself as messageListProxy's message callback. initView sets up
 * speech dictation, opens the shared preferences and subscribes to the new-chat-message topic,
 * which onDestroy unsubscribes. Outgoing messages get their sender, session and time fields filled
 * from preferences and session state before they are handed to messageListProxy. Incoming messages
 * arrive through onEvent and go to the same proxy.
 */
package com.cn.talrovo.chinafree.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.haoge.easyandroid.easy.EasyToast;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.galsafen.event_center.EventCenter;
import com.galsafen.event_center.EventListener;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.imlibrary.base.BaseMessageFragment;
import com.galsafen.imlibrary.bean.IMMessage;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.core.engine.ImEngine;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.enums.SessionTypeEnum;
import com.galsafen.imlibrary.function.input.panelaction.BaseAction;
import com.galsafen.imlibrary.function.input.panelaction.ImgAction;
import com.galsafen.imlibrary.function.input.panelaction.LocationAction;
import com.galsafen.imlibrary.function.input.panelaction.ShotAction;
import com.galsafen.imlibrary.function.input.panelaction.VoiceToTextAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class P2PMessageFragment extends BaseMessageFragment implements EventListener {

    private static final String TAG = "P2PMessageFragment";
    private SharedPreferences preferences;
    private ChatRoomActivity chatRoomActivity;

    /**
     * You can make this call to instantiate the fragment.
     *
     * @param chatWith     聊天对象账号
     * @param chatWithName 群名或者单聊用户昵称
     * @param disasterId   事件uuid
     * @param chatType     单聊或者群聊
     */
    public static com.galsafen.imlibrary.core.ui.P2PMessageFragment newInstance(String chatWith, String chatWithName, String disasterId, SessionTypeEnum chatType) {
        // Builds the library class com.galsafen.imlibrary.core.ui.P2PMessageFragment and stores
        // the four values under the keys type, account, accountName and disasterId.
        com.galsafen.imlibrary.core.ui.P2PMessageFragment fragment = new com.galsafen.imlibrary.core.ui.P2PMessageFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", chatType);
        arguments.putString("account", chatWith);
        arguments.putString("accountName", chatWithName);
        arguments.putString("disasterId", disasterId);
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The speech utility is created only when none exists yet, so later views reuse it.
        if (null == SpeechUtility.getUtility()) {
            SpeechUtility.createUtility(mContext, "appid=YOUR_IFLYTEK_APP_ID");
        }
         // The recognizer is stored in mIat, which getActions passes to VoiceToTextAction. A
         // nonzero init code is shown to the user as a toast.
         mIat = SpeechRecognizer.createRecognizer(mContext, code -> {
             Log.e("SpeechRecognizer", "onInit: SpeechRecognizer init Code:" + code);
             if (code != 0) {
                 EasyToast.getDEFAULT().show("语音听写失败，错误码：" + code);
             }
         });
        // This is the preferences file named after the package, and sendMessage reads the sender's
        // name and id from it.
        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_MULTI_PROCESS);
        //注册接收新消息
        EventCenter.INSTANCE.registerEventListener(this, getEventTopic());
    }



    /**
     * Registration and unregistration both call this, so both use the same single topic string.
     */
    private String[] getEventTopic() {
        return new String[]{"TAG_NEW_CHAT_MESSAGE"};
    }

    @Override
    protected List<BaseAction> getActions() {
        // Image, shot, voice-to-text and location actions are added in that order.
        List<BaseAction> list = new ArrayList<>();
        list.add(new ImgAction(this));
        list.add(new ShotAction(this));
        list.add(new VoiceToTextAction(this, mIat));
        list.add(new LocationAction(this));
        return list;
    }

    @Override
    protected void loadData(int page) {
       messageListProxy.loadData(page, DEFAULT_PAGE_SIZE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        //准备消息字段信息
        message.setFromAccountIcon(ImEngine.getInstance().getUser().iconUrl);
        // A missing key yields an empty string, so the message is still sent, with a blank name or
        // id.
        message.setFromAccountName(preferences.getString("TAG_IM_USER_NAME", ""));
        message.setFromAccount(preferences.getString("TAG_IM_USER_ID", ""));
        // Send time in milliseconds since the epoch.
        message.setTime(new Date().getTime());
        message.setSessionId(sessionId);
        message.setSessionName(sessionName);
        message.setDirect(MsgDirectionEnum.Out);
        message.setSessionType(sessionType);
        // The message enters the proxy marked fail; any later status change is left to
        // messageListProxy, whose boolean result is returned.
        message.setStatus(MsgStatusEnum.fail);
        return messageListProxy.sendMessage(message);
    }

    @Override
    public void onChatScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onInputPanelExpand() {
        // Expanding the input panel and a collapse request both scroll the list to the last
        // message.
        chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
    }

    @Override
    public void shouldCollapseInputPanel() {
        chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long presses on messages are turned off for this chat.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing from the same topics stops events from reaching a destroyed fragment.
        EventCenter.INSTANCE.unregisterEventListener(this, getEventTopic());
    }

    /**
     * 这里是对方发送过来的消息
     */
    @Override
    public void onEvent(String topic, int result, int type, Object content) {
        // Null content is ignored. The topic, result and type arguments are never read, and any
        // non-null content must be a MiddleWareMessage, or the cast throws ClassCastException.
        if (content == null){
            return;
        }
        messageListProxy.receiveNewMessage((MiddleWareMessage) content);
    }

    @Override
    public void SendMessageValue(MessageMultiEntity messageMultiEntity) {
        Log.e(TAG, "SendMessageValue: " + (messageMultiEntity));
        // chatRoomActivity is set in onAttach, so this relies on the fragment having been
        // attached.
        chatRoomActivity.setMessageItem(messageMultiEntity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a ChatRoomActivity; any other host makes this cast throw.
        chatRoomActivity = (ChatRoomActivity) getActivity();
      messageListProxy.setOnCallBackMessage(this);
    }
}
