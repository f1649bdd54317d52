/*
 * One-to-one chat screen built on BaseMessageFragment. newInstance stores the account, name,
 * disaster id and session type as fragment arguments, and initView creates the speech recognizer,
 * opens shared preferences and subscribes to the new-chat-message topic, which onDestroy
 * unsubscribes. Outgoing messages are filled with sender, time, session fields and a fail status
 * before messageListProxy sends them. Incoming event data is handed to the same proxy. sendMessage
 * reads preferences and getActions passes mIat, so both need initView to have run first.
 */
package com.galsafen.imlibrary.core.ui;

import android.app.Activity;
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

/**
 * 单聊界面：负责管理聊天信息列表、聊天信息发送等。
 */
public class P2PMessageFragment extends BaseMessageFragment implements EventListener{
    private static final String TAG = "P2PMessageFragment";
    private SharedPreferences preferences;
    private Activity tabActivity;
    private Intent intent;

    /*
    创建会话页面
     */
    public static P2PMessageFragment newInstance(String account, String accountName, String disasterId,SessionTypeEnum type) {
        // The fragment is built with its no-argument constructor, so the Bundle is the only way
        // these values reach it, and arguments survive fragment recreation.
        P2PMessageFragment f = new P2PMessageFragment();
        Bundle b = new Bundle();
        b.putSerializable("type", type);
        b.putString("account", account);
        b.putString("accountName", accountName);
        b.putString("disasterId", disasterId);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The utility is created only when none exists, so opening the screen again does not
        // create it a second time.
        if (SpeechUtility.getUtility() == null) {
            SpeechUtility.createUtility(mContext, "appid=YOUR_APP_ID");
        }
        // Any init code other than 0 counts as a failure and is shown to the user as a toast as
        // well as logged.
        mIat = SpeechRecognizer.createRecognizer(mContext, code -> {
            Log.e("SpeechRecognizer", "onInit: SpeechRecognizer init Code:" + code);
            if (code != 0) {
                EasyToast.getDEFAULT().show("语音听写失败，错误码："+code);
            }
        });
        // These preferences, named after the package, supply the sender name and id that
        // sendMessage stamps on every outgoing message.
        preferences =
                getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
        // getEventTopic builds a new array on each call, so register and unregister always use the
        // same topic list.
        EventCenter.INSTANCE.registerEventListener(this,getEventTopic());
    }

    private String[] getEventTopic() {
        return new String[]{"TAG_NEW_CHAT_MESSAGE"};
    }

    /**
     * Actions appear in the order they are added; the voice action shares the recognizer made in
     * initView.
     */
    protected List<BaseAction> getActions() {
        List<BaseAction> actions = new ArrayList<>();
        ImgAction imgAction=new ImgAction(this);
        actions.add(imgAction);
        ShotAction shotAction=new ShotAction(this);
        actions.add(shotAction);
        VoiceToTextAction voiceToTextAction=new VoiceToTextAction(this,mIat);
        actions.add(voiceToTextAction);
        LocationAction locationAction=new LocationAction(this);
        actions.add(locationAction);
        return actions;
    }

    @Override
    protected void loadData(int page) {
        messageListProxy.loadData(page,DEFAULT_PAGE_SIZE);
        if (page==1){// 第一页时滚动至最新的一条数据
            chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean sendMessage(IMMessage msg) {

        // When no user is logged into the engine, the icon is left as it was on the message.
        if(ImEngine.getInstance().getUser()!=null){
            msg.setFromAccountIcon(ImEngine.getInstance().getUser().iconUrl);
        }
        // A missing preference yields an empty string rather than null.
        msg.setFromAccountName(preferences.getString("TAG_IM_USER_NAME",""));
        msg.setFromAccount(preferences.getString("TAG_IM_USER_ID",""));
        // Time is in epoch milliseconds.
        msg.setTime(new Date().getTime());
        msg.setSessionId(sessionId);
        msg.setSessionName(sessionName);
        msg.setDirect(MsgDirectionEnum.Out);
        msg.setSessionType(sessionType);
        // 默认为失败状态
        msg.setStatus(MsgStatusEnum.fail);
        return messageListProxy.sendMessage(msg);
    }

    @Override
    public void SendMessageValue(MessageMultiEntity messageMultiEntity) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        tabActivity = getActivity();
    }

    @Override
    public void onInputPanelExpand() {
        // Expanding the input panel scrolls to the last message so the newest message stays
        // visible above the panel.
        chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
    }

    @Override
    public void shouldCollapseInputPanel() {
        // Collapsing uses the same scroll, so the list ends on the newest message either way.
        chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }

    @Override
    public void onChatScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.INSTANCE.unregisterEventListener(this,getEventTopic());
    }

    @Override
    public void onEvent(String topic, int msgCode, int resultCode, Object data) {
        // Null data is dropped. The topic and codes are not checked because only one topic is
        // registered, and data that is not a MiddleWareMessage throws ClassCastException.
        if (data==null){
            return;
        }
        messageListProxy.receiveNewMessage((MiddleWareMessage)data);
    }
}
