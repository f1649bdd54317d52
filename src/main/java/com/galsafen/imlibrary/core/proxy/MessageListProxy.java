/*
 * Drives one chat screen: the constructor attaches a chat adapter to the RecyclerView and
 * registers with EventBus, and the adapter's data list is the shared record that sends, incoming
 * messages and history pages all change. Outgoing text goes straight to sendNetMessage, which
 * flattens the message into a map and posts it on RxBus. Audio, image and video are first uploaded
 * as files, and only the returned URL is then sent. History is fetched in pages keyed by a send
 * timestamp, converted record by record, and put at the front of the list. onDestroy must be
 * called to release media and unregister from EventBus.
 */
package com.galsafen.imlibrary.core.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.haoge.easyandroid.easy.EasyLog;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.im_middleware.conn.IMSConfig;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.util.Tools;
import com.galsafen.imlibrary.bean.IMMessage;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.ReceiceMessageBean;
import com.galsafen.imlibrary.bean.event.ClickErrorEvent;
import com.galsafen.imlibrary.bean.event.MessageEntityEvent;
import com.galsafen.imlibrary.core.adapter.MessageChatAdapter;
import com.galsafen.imlibrary.core.holder.ImageViewHolder;
import com.galsafen.imlibrary.core.holder.VideoViewHolder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.galsafen.imlibrary.enums.SessionTypeEnum;
import com.galsafen.imlibrary.function.audiorecoder.manger.MediaManager;
import com.galsafen.imlibrary.listener.ChatRefreshListener;
import com.galsafen.imlibrary.widget.ScrollSpeedLinearLayoutManger;
import com.vincent.abcl.library_core.entity.MessageEntity;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;
import com.vincent.abcl.library_core.http.RefreshTokenRequest;
import com.vincent.abcl.librarybase.event.RxBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import per.goweii.rxhttp.kt.request.ResultCallback;

public class MessageListProxy {
    private final static String TAG = "MessageListProxy";
    private Context mContext;
    private RecyclerView mRecyclerView;
    private MessageChatAdapter adapter;
    private String sessionId;
    private String disasterId;
    private SessionTypeEnum sessionType;
    private ChatRefreshListener refreshListener;
    /**
     * Cursor for older pages: the time of the first record of the last history page loaded. It
     * starts at 0, so asking for page 2 before page 1 sends a timestamp of 0.
     */
    private long defaultTimeStamp = 0;//下次分页请求
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Gson gson = new Gson();
    private SpeechRecognizer mIat = null;
    private final String userId;
    private final String userName;
    private UserEntity userEntity;
    CallBackMessage callBackValue = null;

    public MessageListProxy(Context context, RecyclerView recyclerView, SessionTypeEnum sessionType, String sessionId,
                            String disasterId, ChatRefreshListener refreshListener, SpeechRecognizer mIat) {
        // The saved profile is loaded before anything else because userId, userName and every
        // later sendMessage read from it.
        this.userEntity = EasySharedPreferences.load(UserEntity.class);
        mContext = context;
        mRecyclerView = recyclerView;
        this.sessionId = sessionId;
        this.disasterId = disasterId;
        this.sessionType = sessionType;
        this.refreshListener = refreshListener;
        this.mIat = mIat;
        init();
        context.getSharedPreferences(context
                .getPackageName(), Context.MODE_MULTI_PROCESS);
        // userId is compared with each history record's sender to decide which side the message is
        // drawn on.
        userId = userEntity.getId();
        userName = userEntity.getName();
    }

    /**
     * 获取聊天列表的最后一条数据
     */
    public MessageMultiEntity getLastData() {
        // Returns null on an empty list instead of throwing.
        if (adapter.getData().size() != 0) {
            return adapter.getData().get(adapter.getData().size() - 1);
        }
        return null;
    }

    /**
     * 获取聊天列表的最后一条位置
     */
    public int getLastPoisition() {
        // Returns the item count, which is one past the last index: with 5 items it returns 5.
        return adapter.getData().size();

    }


    @SuppressLint("CheckResult")
    private void init() {
        // Registration is what delivers the "clickErrorImage" and "clickErrorText" events to the
        // @Subscriber methods below; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(mContext));
        // The adapter starts empty and is filled later by sends, incoming messages and history
        // loads.
        adapter = new MessageChatAdapter(mContext, new ArrayList<>(), mIat);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 消息发送
     */
    public boolean sendMessage(IMMessage message) {
        // The sender is always overwritten from the saved profile, whatever the caller set.
        message.setFromAccountName(userEntity.getName());
        message.setFromAccount(userEntity.getId());
        // Only P2P messages get this proxy's session id; other session types keep the one the
        // caller set.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            message.setSessionId(sessionId);
        }
        // The cast requires a MessageMultiEntity. The row is added before any network work, so
        // later callbacks can find it with indexOf and update it in place.
        adapter.addData(((MessageMultiEntity) message));
        MsgTypeEnum msgType = message.getMsgType();
        // Media cannot be sent until the upload returns a server URL, so those types go through
        // upLoadFile instead.
        if (msgType == MsgTypeEnum.AUDIO || msgType == MsgTypeEnum.IMAGE || msgType == MsgTypeEnum.VIDEO) {
            upLoadFile(message, msgType);
        } else {
            sendNetMessage(message);
        }
        // Returns true in every case; upload and send failures show up later as item state.
        return true;
    }

    /**
     * 组装网络消息
     */
    private void sendNetMessage(IMMessage message) {
        try {
            // Fields are read back by the keys Gson writes, so missing values become an empty
            // string or 0 rather than null.
            JSONObject obj = new JSONObject(new Gson().toJson(message));
            //copy数据
            HashMap<String, Object> map = new HashMap<>();
            String type = obj.optString("msgType");
            String formId = obj.optString("account");
            String sendName = obj.optString("accountName");
            String content = obj.optString("content");
            long msgTime = obj.optLong("msgTime");
            // A message with no time gets the current time, so sendTimeStamp and sendTime are
            // always filled.
            if (msgTime == 0) {
                msgTime = System.currentTimeMillis();
            }
            String receiverId = obj.optString("sessionId");
            String receiverName = obj.optString("sessionName");
            //赋值操作
            map.put("chatType", receiverId.startsWith("group|") ? 1 : 0);
            map.put("contentType", type);
            map.put("sendId", formId);
            map.put("sendName", sendName);
            map.put("sendTimeStamp", msgTime);
            map.put("sendTime", Tools.getDate(msgTime));
            map.put("receiveId", receiverId);
            map.put("receiveName", receiverName);
            //组装内容数据
            HashMap<String, Object> info = new HashMap<>();
            // TEXT carries txt; AUDIO and VIDEO carry length in seconds plus url; every other
            // type, including IMAGE and LOCATION, carries only url.
            if ("TEXT".equals(type)) {
                info.put("txt", content);
            } else if ("AUDIO".equals(type) || "VIDEO".equals(type)) {
                info.put("length", obj.optDouble("seconds"));
                String url = obj.optString("url");
                info.put("url", url);
            } else {
                String url = obj.optString("url");
                info.put("url", url);
            }
            map.put("content", info);
            // The payload's sessionId is the disaster id, not the receiver id read above.
            map.put("sessionId", disasterId);
            MessageEntityEvent event = new MessageEntityEvent(map);
            // Posting the event is the whole dispatch; nothing waits for delivery, so the status
            // is set to success right after.
            RxBus.INSTANCE.post(event);

            // When no list item equals the message, as can happen for the copy sent after an
            // upload, indexOf gives -1 and no row is refreshed.
            int index = adapter.getData().indexOf(message);
            message.setStatus(MsgStatusEnum.success);
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EasyLog.Companion.getDEFAULT().e(TAG, "消息发送失败", e);
        }
    }

    /**
     * 上传文件
     *
     * @param message   要发送的消息,如果上传是错误则会将该消息状态修改为错误状态
     * @param typeEnums 要上传的类型(一般是文件类型)
     */
    private void upLoadFile(IMMessage message, MsgTypeEnum typeEnums) {
        MessageMultiEntity entity = (MessageMultiEntity) message;
        // The error flag is set before the upload starts, so onSuccess can tell it must clear it;
        // if the upload fails, the flag simply stays set.
        entity.setUpLoadError(true);
        //复制一个要发送的值
        MessageMultiEntity sendEntity = new MessageMultiEntity(entity.getMsgType(), entity.getContent());
        sendEntity.setFromAccount(entity.getFromAccount());
        sendEntity.setFromAccountName(entity.getFromAccountName());
        sendEntity.setSessionId(entity.getSessionId());
        sendEntity.setSessionName(entity.getSessionName());//群
        sendEntity.setUpLoadError(entity.isUpLoadError());
        sendEntity.setSessionType(entity.getSessionType());//类型可以修改
        sendEntity.setSeconds(entity.getSeconds());
        // The message content is used as the path of the local file to upload.
        File file = new File(entity.getContent());
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // One multipart form part named "files" is posted to the uploader path under
        // IMSConfig.resourceUrl.
        RefreshTokenRequest.INSTANCE.request(FreeApi.INSTANCE.api().uploadFile(builder.build(),
                IMSConfig.resourceUrl+"/uploader"),new ResultCallback<List<String>>() {

            @Override
            public void onSuccess(int code, @Nullable List<String> s) {
                // The index is looked up when the callback runs, because the list may have grown
                // since the upload started.
                int index = adapter.getData().indexOf(message);
                if (entity.isUpLoadError()){
                    entity.setProgress(100);
                    entity.setUpLoadError(false);
                    adapter.notifyItemChanged(index);
                }
                // Only the first returned URL is used; the copy carrying it then goes out through
                // sendNetMessage.
                sendEntity.setUrl(s.get(0));
                sendNetMessage(sendEntity);
                entity.setStatus(MsgStatusEnum.success);
                adapter.notifyItemChanged(index);
            }

            @Override
            public void onFailed(int code, @Nullable String errorMessage) {
                // The row is redrawn with progress 100 and the error flag set; a retry comes back
                // through onReLoadUp.
                int index = adapter.getData().indexOf(message);
                entity.setUpLoadError(true);
                entity.setProgress(100);
                adapter.notifyItemChanged(index);
            }
        },null);

    }


    /**
     * 消息接收
     */
    public void receiveNewMessage(MiddleWareMessage entity) {
        Log.e(TAG, "receiveNewMessage: "+ new Gson().toJson(entity) );
        String json;
        // Data may arrive as a JSONObject or as another object; both become a JSON string and are
        // parsed into ReceiceMessageBean.
        if (entity.getData() instanceof JSONObject) {
            json = ((JSONObject) entity.getData()).toString();
        }else {
            json = gson.toJson(entity.getData());
        }
        ReceiceMessageBean sendEntity = gson.fromJson(json, ReceiceMessageBean.class);
        // Unknown type strings fall back to TEXT.
        MsgTypeEnum msgType = getMsgType(sendEntity.type);
        MessageMultiEntity msg = new MessageMultiEntity(msgType, sendEntity.content);
        msg.setDirect(MsgDirectionEnum.In);
        msg.setTime(entity.getTime());
        msg.setNick(sendEntity.fromName);
        msg.setSeconds(sendEntity.seconds);
        // The sender's id becomes the message's session id.
        msg.setSessionId(entity.getFromId());
        msg.setLocation(new double[]{sendEntity.lat,sendEntity.lon});
        if (msgType == MsgTypeEnum.AUDIO || msgType == MsgTypeEnum.IMAGE || msgType == MsgTypeEnum.VIDEO) {
            // Media arrive with a relative path: with resourceUrl R and url "p.jpg", the content
            // becomes "R/p.jpg".
            String url = IMSConfig.resourceUrl + "/" + sendEntity.url;
            msg.setContent(url);
        }
        // Incoming messages are added to the end of the list.
        adapter.addData(msg);
    }

    /**
     * Maps the five known type names to enums and anything else to TEXT; a null type throws
     * NullPointerException from the string switch.
     */
    private MsgTypeEnum getMsgType(String type) {
        MsgTypeEnum typeEnum;
        switch (type) {
            case "TEXT":
                typeEnum = MsgTypeEnum.TEXT;
                break;
            case "IMAGE":
                typeEnum = MsgTypeEnum.IMAGE;
                break;
            case "AUDIO":
                typeEnum = MsgTypeEnum.AUDIO;
                break;
            case "VIDEO":
                typeEnum = MsgTypeEnum.VIDEO;
                break;
            case "LOCATION":
                typeEnum = MsgTypeEnum.LOCATION;
                break;
            default:
                typeEnum = MsgTypeEnum.TEXT;
        }
        return typeEnum;
    }


    /**
     * 失败的文件消息重新上传
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clickErrorImage")
    private void onReLoadUp(ClickErrorEvent entity) {
        if (entity == null) {
            return;
        }
        upLoadFile(entity.entity, entity.typeEnum);
    }

    private void checkMessageType(IMMessage message) {
        MsgTypeEnum msgType = message.getMsgType();
        // Video and image contents are registered with their view holders; audio falls through
        // with no action.
        if (msgType == MsgTypeEnum.VIDEO) {
            VideoViewHolder.addVideoMessage(message.getContent());
        } else if (msgType == MsgTypeEnum.IMAGE) {
            ImageViewHolder.addImageMessage(message.getContent());
        } else if (msgType == MsgTypeEnum.AUDIO) {

        }
    }

    /**
     * 修改成和socket返回的结构相同
     */
    private void remoteMessageToLocal(JSONObject msgData) {
        try {
            msgData.put("formId", msgData.optString("sendId"));
            msgData.put("msgTime", msgData.optString("sendTimeStamp"));
            msgData.put("type", msgData.optString("contentType"));
            String type = msgData.optString("type");
            switch (type) {
                case "TEXT":
                    msgData.put("content", msgData.optJSONObject("content").optString("txt"));
                    break;
                case "IMAGE":
                    msgData.put("url", msgData.optJSONObject("content").optString("url"));
                    break;
                case "VIDEO":
                case "AUDIO":
                    msgData.put("url", msgData.optJSONObject("content").optString("url"));
                    msgData.put("seconds", msgData.optJSONObject("content").optString("length"));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新事件
     */
    public void loadData(int page, int pageSize) {
        // Page 1 asks from the current time and replaces the list; later pages ask from the stored
        // cursor and add older messages in front. pageSize is not sent.
        if (page == 1) {
            getMessageForHistory(disasterId, System.currentTimeMillis(), true);
        } else {
            getMessageForHistory(disasterId, defaultTimeStamp, false);
        }

    }
    /**
     * 历史消息
     */
    public void getMessageForHistory(String sessionId, long timeStamp, boolean isFirst) {
        // The history base URL comes from saved preferences, with an empty default; the body is
        // JSON holding sessionId and sendTimeStamp.
        String url = EasySharedPreferences.getSPValue("resource.server.inter.url","");
        HashMap<String,Object> map = new HashMap<>();
        map.put("sessionId",sessionId);
        map.put("sendTimeStamp",timeStamp);
        RefreshTokenRequest.INSTANCE.request(FreeApi.INSTANCE.api().getMessageForHistory(
                url+"/chat_GetChatLog",
                RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map))),
                new ResultCallback<List<MessageEntity>>() {
                    @Override
                    public void onSuccess(int code, @Nullable List<MessageEntity> messageEntities) {
                        assert messageEntities != null;
                        // An empty page ends the refresh with false, meaning there is nothing more
                        // to load.
                        if (messageEntities.size() == 0) {
                            if (refreshListener != null) {
                                refreshListener.onRefreshFinish(false);
                            }
                            return;
                        }
                        List<MessageMultiEntity> data = new ArrayList<>();
                        MessageMultiEntity msg = null;
                        for (MessageEntity messageEntity : messageEntities) {
                            try {
                                JSONObject obj = null;
                                // Each record is round-tripped through JSON so
                                // remoteMessageToLocal can flatten it.
                                obj = new JSONObject(new Gson().toJson(messageEntity));
                                remoteMessageToLocal(obj);
                                msg = new MessageMultiEntity();
                                msg.setUrl(obj.optString("url"));
                                msg.setContent(obj.optString("content"));
                                String formId = obj.optString("formId");
                                // Own messages go on the Out side with the sender as account name;
                                // all others go In with the sender as nick.
                                if (userId.equals(formId)) {
                                    msg.setDirect(MsgDirectionEnum.Out);
                                    msg.setFromAccountName(obj.optString("sendName"));
                                } else {
                                    msg.setDirect(MsgDirectionEnum.In);
                                    msg.setNick(obj.optString("sendName"));
                                }
                                MsgTypeEnum msgType = getMsgType(obj.optString("type"));
                                msg.setMsgType(msgType);
                                // Media content becomes the full URL in the same way as for
                                // incoming messages.
                                if (msgType == MsgTypeEnum.AUDIO || msgType == MsgTypeEnum.IMAGE || msgType == MsgTypeEnum.VIDEO) {
                                    String url = IMSConfig.resourceUrl + "/" + msg.getUrl();
                                    msg.setContent(url);
                                }
                                msg.setTime(obj.optLong("sendTimeStamp"));
                                msg.setSeconds((float) obj.optDouble("seconds"));
                                // Progress 100 marks history items as finished.
                                msg.setProgress(100);
                                data.add(msg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The page is placed in front of the rows already shown.
                        adapter.addData(0, data);
                        // 获取下次分页用到的最早一条消息时间
                        defaultTimeStamp = data.get(0).getTime();
                        // On the first load the whole list is replaced with this page, then
                        // scrolled to its last item.
                        if (isFirst) {
                            adapter.setNewData(data);
                            mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                        }
                        if (refreshListener != null) {
                            // A page of 10 or more records tells the listener more may exist; 7
                            // records gives false.
                            refreshListener.onRefreshFinish(data.size() >= 10);
                        }
                    }

                    @Override
                    public void onFailed(int code, @Nullable String errorMessage) {
                        // On failure the cursor is left unchanged, so retrying the same page
                        // repeats the same request.
                        if (refreshListener != null) {
                            refreshListener.onRefreshError();
                        }
                        Log.e("MessageList", ":onError ");
                    }
                },null);

    }


    /**
     * 失败的文字消息重新发送
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clickErrorText")
    public void sendChatTextMessage(IMMessage msg) {
        if (msg == null) {
            return;
        }
        sendNetMessage(msg);
    }

    /**
     * Call this when the screen goes away; until it runs, EventBus keeps holding this proxy as a
     * subscriber.
     */
    public void onDestroy() {
        MediaManager.release();
        EventBus.getDefault().unregister(this);
    }

    public interface CallBackMessage {
        void SendMessageValue(MessageMultiEntity value);
    }

    public void setOnCallBackMessage(CallBackMessage callBackValue) {
        this.callBackValue = callBackValue;
    }

}
