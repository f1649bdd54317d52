package com.galsafen.im_middleware;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.galsafen.im_middleware.conn.IMSConfig;
import com.galsafen.im_middleware.conn.MyHttpClient;
import com.galsafen.im_middleware.conn.OnEventListener;
import com.galsafen.im_middleware.conn.PmqBean;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.listener.MsgStatusCallBack;
import com.galsafen.im_middleware.util.MessageBuilder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Wires the PMQ client to the middleware: messages MyHttpClient takes go through MessageBuilder to
 * MessageProcessor, and sendMessage posts to PMQ /mq/message.
 */
public class IMSClientBootstrap {
    private static final String TAG = "IMSClientBootstrap";
    private static final String SEND_PATH = "/mq/message";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final IMSClientBootstrap INSTANCE = new IMSClientBootstrap();

    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson = new Gson();
    private Context appContext;

    private IMSClientBootstrap() {
    }

    public static IMSClientBootstrap getInstance() {
        return INSTANCE;
    }

    /**
     * Starts (or restarts) the PMQ client on the configured queue address.
     */
    public synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        Vector<String> serverUrlList = new Vector<>();
        serverUrlList.add(IMSConfig.ImBasePMQURl);
        MyHttpClient.getInstance().init(serverUrlList, eventListener, null);
    }

    public synchronized void close() {
        MyHttpClient.getInstance().close();
        MyHttpClient.getInstance().cancelAll();
    }

    /**
     * Posts {aid, access_token, message:{from, to|gid, time, data:{code, message}}}; a target that
     * starts with "group|" is a group id.
     */
    public void sendMessage(MiddleWareMessage message, MsgStatusCallBack callBack) {
        Map<String, Object> data = new HashMap<>();
        data.put("code", message.getCode());
        data.put("message", message.getData());
        Map<String, Object> body = new HashMap<>();
        body.put("from", message.getFromId());
        String toId = message.getToId();
        body.put(toId != null && toId.startsWith("group|") ? "gid" : "to", toId);
        body.put("time", message.getTime() == 0 ? System.currentTimeMillis() : message.getTime());
        body.put("data", data);
        Map<String, Object> request = new HashMap<>();
        request.put("aid", IMSConfig.aid);
        request.put("access_token", IMSConfig.access_token);
        request.put("message", body);

        Request httpRequest = new Request.Builder()
                .url(IMSConfig.ImBasePMQURl + SEND_PATH)
                .post(RequestBody.create(JSON, gson.toJson(request)))
                .build();
        httpClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "消息发送失败: " + e.getMessage());
                if (callBack != null) {
                    callBack.onFailed(message, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                if (callBack == null) {
                    return;
                }
                if (ok) {
                    callBack.onSuccess(message);
                } else {
                    callBack.onFailed(message, "HTTP " + response.code());
                }
            }
        });
    }

    /**
     * Chat messages and notices are handed to the processor as two lists.
     */
    private final OnEventListener eventListener = new OnEventListener() {
        @Override
        public void dispatchMsg(PmqBean msg) {
            if (msg == null || msg.getData() == null || msg.getData().getArray() == null) {
                return;
            }
            HashMap<String, List<MiddleWareMessage>> map = MessageBuilder.buildMessageList(msg);
            for (List<MiddleWareMessage> list : map.values()) {
                if (!list.isEmpty()) {
                    MessageProcessor.getInstance().receiveMsgList(list);
                }
            }
        }

        @Override
        public boolean isNetworkAvailable() {
            if (appContext == null) {
                return false;
            }
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }

        @Override
        public int getReconnectInterval() {
            return IMSConfig.DEFAULT_RECONNECT_INTERVAL;
        }

        @Override
        public int getConnectTimeout() {
            return IMSConfig.DEFAULT_CONNECT_TIMEOUT;
        }

        @Override
        public int getForegroundHeartbeatInterval() {
            return IMSConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND;
        }

        @Override
        public int getBackgroundHeartbeatInterval() {
            return IMSConfig.DEFAULT_HEARTBEAT_INTERVAL_BACKGROUND;
        }

        // PMQ is polled over HTTP: no handshake or heartbeat messages.
        @Override
        public PmqBean getHandshakeMsg() {
            return null;
        }

        @Override
        public PmqBean getHeartbeatMsg() {
            return null;
        }

        @Override
        public int getServerSentReportMsgType() {
            return IMSConfig.DEFAULT_REPORT_SERVER_SEND_MSG_SUCCESSFUL;
        }

        @Override
        public int getClientReceivedReportMsgType() {
            return IMSConfig.DEFAULT_REPORT_SERVER_RECEIVE_NEW_MESSAGE;
        }

        @Override
        public int getServerAuthReprotMsgCode() {
            return 0;
        }

        @Override
        public int getResendCount() {
            return IMSConfig.DEFAULT_RESEND_COUNT;
        }

        @Override
        public int getResendInterval() {
            return IMSConfig.DEFAULT_RESEND_INTERVAL;
        }
    };
}
