/*
 * Keeps a long-poll loop running against a message server over HTTP with OkHttp, shared by the
 * whole process as one instance behind IMSClientInterface. init closes any earlier run, bumps the
 * session counter, stores the listeners, creates a new dispatcher and OkHttpClient, then starts
 * polling. Each poll sends a GET built from IMSConfig values, the stored user id, the last confirm
 * token and the device id. Every callback queues the next poll unless the client is closed or a
 * newer session has started, so callbacks from older runs drop out on their own. A response with a
 * new confirm token goes to the dispatcher; error code 65000 ends the loop and opens the login
 * screen.
 */
package com.galsafen.im_middleware.conn;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.haoge.easyandroid.easy.EasyLog;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.haoge.easyandroid.easy.EasyToast;
import com.galsafen.im_middleware.data.PmqErrorBean;
import com.galsafen.im_middleware.util.Tools;
import com.vincent.abcl.librarybase.utils.AppManager;

import java.io.IOException;
import java.util.Stack;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * All callers share one instance, so poll state such as confirm, request and session is global to
 * the process.
 */
public class MyHttpClient implements IMSClientInterface {

    private static volatile MyHttpClient instance;
    /**
     * Volatile because OkHttp callback threads read it while the caller's thread sets it in
     * close() and init().
     */
    private volatile boolean isClosed = false;
    private volatile int session = 0; // 每次init递增，旧会话的轮询回调据此退出
    private boolean isReconnecting = false; // 正在重造连接，就无需再启动线程了
    private int connectStatus = IMSConfig.CONNECT_STATE_FAILURE;

    private int reconnectInterval = 3000; // 每次重造连接的时间间隔，3秒钟

    private int connectTimeout = IMSConfig.DEFAULT_CONNECT_TIMEOUT; // 连接超时时间，10秒钟

    private int heartbeatInterval = 3000; // 和服务方协商的心跳间隔，3秒钟
    private int foregroundHeartbeatInterval = IMSConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND; // 前台心跳间隔
    private int backgroundHeartbeatInterval = IMSConfig.DEFAULT_HEARTBEAT_INTERVAL_BACKGROUND; // 后台心跳间隔
    private int appStatus = IMSConfig.APP_STATUS_FOREGROUND; // app的状态：前台(0)、后台(-1)

    private int resendCount = IMSConfig.DEFAULT_RESEND_COUNT; // 重发消息次数，默认3次
    private int resendInterval = IMSConfig.DEFAULT_RESEND_INTERVAL; // 重发消息间隔，默认8秒

    private OnEventListener mOnEventListener; // 应用层事件监听器
    private IMSConnectStatusCallback mIMSConnectStatusCallback; // 连接状态监听器

    private MsgDispatcher msgDispatcher; // 消息转发器（分发器）

    /**
     * Holds the request of the poll in flight; each callback clears it before building the next
     * one.
     */
    private Request request;



    private  MyHttpClient() {}

    /**
     * Double-checked locking; the volatile instance field makes the unsynchronized first check see
     * a fully constructed object.
     */
    public static MyHttpClient getInstance() {

        if (instance == null) {
            synchronized (MyHttpClient.class) {
                if (instance == null) {
                    instance = new MyHttpClient();
                }
            }
        }
        return instance;
    }
    private Vector<String> serverUrlList; // 服务器列表
    @Override
    public void init(Vector<String> serverUrlList, OnEventListener onEventListener, IMSConnectStatusCallback imsConnectStatusCallback) {
        Log.e("TAG", "init: MyHttpClient");
        // close() only raises the flag, and the next lines clear it again, so the session
        // increment is what marks callbacks from the previous run as stale.
        close();
        session++;
        this.isClosed = false;
        this.serverUrlList = serverUrlList;
        this.mOnEventListener = onEventListener;
        this.mIMSConnectStatusCallback = imsConnectStatusCallback;
        this.msgDispatcher = new MsgDispatcher();
        this.msgDispatcher.setOnEventListener(onEventListener);
        // Must run before getMessage, because the poll enqueues on the okHttpClient built here.
        resetConnect(true);
        getMessage();
    }

    private Request.Builder builder;
    /**
     * Token from the last dispatched response, sent back on every poll; init does not reset it, so
     * it carries over into the next session.
     */
    private String confirm = "";
    private String user_id;
    private void getMessage() {
        Log.e("TAG", "onStart: ");
        // Read once per getMessage; every later poll in the chain reuses this value.
        user_id =   EasySharedPreferences.getSPValue("user_id", "");
        if (isClosed) {
            return;
        }

        // If any setting is empty, no poll starts and nothing retries it, so a later init is
        // needed.
        if(IMSConfig.aid.equals("")||IMSConfig.access_token.equals("")||IMSConfig.ImBasePMQURl.equals("")){
            return ;
        }


        builder = new Request.Builder();
        /**
         * 构建 Request
         * */
        receiverMessage(user_id, builder);
    }


    /**
     * Builds and enqueues one poll: IMSConfig base URL plus the getMsg path, with token, aid, size
     * 10, uid suffixed "|app", confirm and device id. Callbacks call this method again, and
     * enqueue returns at once, so the loop does not deepen the stack.
     */
    private void receiverMessage(String user_id, Request.Builder builder){
        // Checked again on every poll, so clearing a setting ends a running chain at its next
        // step.
        if(IMSConfig.aid.equals("")||IMSConfig.access_token.equals("")||IMSConfig.ImBasePMQURl.equals("")){
            return ;
        }

        /**
         * 构建 Request
         * */
        request = builder.url(IMSConfig.ImBasePMQURl + IMSConfig.getMsg + "?access_token=" + IMSConfig.access_token
                + "&aid=" + IMSConfig.aid + "&size=10" + "&uid=" + user_id + "|app"+"&confirm="+confirm+"&private="+Tools.getIMEI()).get().build();
        Log.e("TAG", "receiverMessage: receiverMessage: private="+ Tools.getIMEI());
        // Captured per poll so its callbacks can tell whether init has started a newer session
        // since.
        final int currentSession = session;
        try{
            // Only errors raised while enqueuing reach the outer catch; network failures of the
            // request arrive in onFailure.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A stale or closed callback returns without queuing anything, which ends that
                    // chain.
                    if (isClosed || currentSession != session) {
                        return;
                    }

                    log("onError: "+e.getMessage());

                    // Retries at once, with no delay between attempts.
                    request = null;
                    receiverMessage(user_id, builder);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isClosed || currentSession != session) {
                        // The body is not read on this path, so the response is closed here to
                        // release its connection.
                        response.close();
                        return;
                    }
                    request = null;
                    // string() reads the whole body and closes it.
                    String data = response.body().string();
                    log("reasult: "+data);
                    // Short bodies count as failures and are re-polled; for example "{}" has
                    // length 2, which is at most 10.
                    if(data == null||data.length()<=10){
                        log("onError: "+data);
                        receiverMessage(user_id, builder);
                        return;
                    }
                    try{
                        // Malformed JSON, a missing data object or a null confirm all throw here
                        // and go to the error branch below.
                        PmqBean entity = new Gson().fromJson(data, PmqBean.class);
                        // When the server returns the same confirm as last time, nothing is
                        // dispatched and the next poll is queued.
                        if( entity.getData().getConfirm().equals(confirm)){
                            receiverMessage(user_id, builder);
                            return;
                        }else{
                            // Example: the stored confirm is "a" and the server returns "b", so
                            // "b" is kept, this response is dispatched, and the next poll sends
                            // confirm=b.
                            confirm  = entity.getData().getConfirm();
                        }

                        log("onSuccess: "+data);
                        // Runs on OkHttp's callback thread, and dispatch finishes before the next
                        // poll is queued.
                        getMsgDispatcher().receivedMsg(entity); // 分发给上层
                        receiverMessage(user_id, builder);
                    }catch (Exception e){
                        e.printStackTrace();
                        PmqErrorBean errorBean = null;
                        try {
                            // The body is parsed a second time as an error object; if that also
                            // fails, errorBean stays null and the poll repeats.
                            errorBean = new Gson().fromJson(data, PmqErrorBean.class);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // On code 65000 no further poll is queued, so the loop stops until init
                        // runs again.
                        if(errorBean != null && errorBean.getCode() == 65000){
                            Log.e("TAG", "onResponse: 该账号在其他地方登录");

                            try {
                                EasyToast.getDEFAULT().show("该账号已在其他设备登录");
                                // 清理多余的activity
                                Stack<Activity> stack = AppManager.INSTANCE.getStack();
                                // The login activity class is loaded by name. If that lookup
                                // fails, the exception is printed and the loop still ends.
                                Intent intent = new Intent(AppManager.INSTANCE.currentActivity(), Class.forName("com.cn.talrovo.chinafree.ui.login.LoginActivity"));
                                AppManager.INSTANCE.currentActivity().startActivity(intent);
                                // Finishes each activity in the stack fetched before the login
                                // screen was started.
                                for(Activity act :stack){
                                    AppManager.INSTANCE.finishActivity(act);
                                }

                                Log.e("TAG", "跳转login页面 并清理多余activity: ");

                            } catch (ClassNotFoundException e1) {
                                e1.printStackTrace();
                            }

                        }else{
                            // Any other unparseable response keeps the loop going.
                            receiverMessage(user_id, builder);
                        }

                    }

                }
            });
        }catch (Exception e){
            EasyLog.Companion.getDEFAULT().e("此处有严重bug"+e.getMessage());
        }


    }

    private void log(String msg){
        Log.e("TAG", msg);
    }
    /**
     * 重置连接
     */
    @Override
    public void resetConnect() {
        // Same as resetConnect(false).
        resetConnect(false);
    }
    private OkHttpClient okHttpClient;
    /**
     * 重置连接
     *
     * @param isFirst 是否首次调用
     */
    @Override
    public void resetConnect(boolean isFirst) {
        if (!isFirst) {
            try {
                Thread.sleep(0L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // In OkHttp a timeout of 0 means none, so a poll can stay open for as long as the server
        // holds it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(0L, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(0L, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(0L, TimeUnit.SECONDS);//设置连接超时时间

        // Replaces the shared client; calls already queued on the old one keep running there and
        // still reach their callbacks.
        okHttpClient = builder.build();
    }

    /**
     * 关闭连接
     */
    @Override
    public void close() {
        Log.e("TAG", "close: ");
        // Idempotent, and it only sets the flag; in-flight calls finish and their callbacks then
        // see isClosed and stop.
        if (isClosed == true) {
            return;
        }
        isClosed = true;
    }

    /**
     * 检查是否正在调用关闭连接
     */
    @Override
    public boolean isClosed() {
        return isClosed;
    }

    /**
     * 发送消息。指定更新ack
     *
     * @param msg 待发送的消息体对象
     */
    @Override
    public void sendMsg(PmqBean msg) {

    }

    /**
     * 发送消息
     *
     * @param msg                 待发送的消息体对象
     * @param isJoinTimeoutManager 是否加入消息发送超时重发管理器。true：是，false：否
     */
    @Override
    public void sendMsg(PmqBean msg, boolean isJoinTimeoutManager) {

    }

    /**
     * 发送消息
     *
     * @param msg                 待发送的消息体对象
     * @param callBack            消息发送结果回调处理对象
     * @param isJoinTimeoutManager 是否加入消息超时重发管理器。true：是，false：否
     */
    @Override
    public void sendMsg(PmqBean msg, MsgSendStatusCallBack callBack, boolean isJoinTimeoutManager) {

    }

    /**
     * 获取重连间隔
     */
    @Override
    public int getReconnectInterval() {
        // A positive value from the listener is cached into the field, so it stays in use even if
        // the listener later returns 0. Example: the listener returns 5000, which is stored and
        // returned; a later 0 still yields 5000.
        if (mOnEventListener != null
                && mOnEventListener.getReconnectInterval() > 0) {
            reconnectInterval = mOnEventListener.getReconnectInterval();
        }

        return reconnectInterval;
    }

    /**
     * 获取连接超时时间
     */
    @Override
    public int getConnectTimeout() {
        if (mOnEventListener != null
                && mOnEventListener.getConnectTimeout() > 0) {
            connectTimeout = mOnEventListener.getConnectTimeout();
        }

        return connectTimeout;
    }

    /**
     * 获取前台心跳间隔
     */
    @Override
    public int getForegroundHeartbeatInterval() {
        if (mOnEventListener != null
                && mOnEventListener.getForegroundHeartbeatInterval() > 0) {
            foregroundHeartbeatInterval = mOnEventListener.getForegroundHeartbeatInterval();
        }

        return foregroundHeartbeatInterval;
    }

    /**
     * 获取后台心跳间隔
     */
    @Override
    public int getBackgroundHeartbeatInterval() {
        // Same caching rule as the other interval getters: only positive listener values replace
        // the default.
        if (mOnEventListener != null && mOnEventListener.getBackgroundHeartbeatInterval() > 0) {
            backgroundHeartbeatInterval = mOnEventListener.getBackgroundHeartbeatInterval();
        }

        return backgroundHeartbeatInterval;
    }

    /**
     * 设置app的前后台运行状态
     *
     * @param status 状态：0-前台，-1-后台
     */
    @Override
    public void setAppStatus(int status) {
        // Copies the cached fore/background fields, which reflect a listener override only after
        // their getters have run. Status values other than the two constants leave
        // heartbeatInterval unchanged.
        this.appStatus = status;

        if (status == IMSConfig.APP_STATUS_FOREGROUND) {
            this.heartbeatInterval = foregroundHeartbeatInterval;
        } else if (status == IMSConfig.APP_STATUS_BACKGROUND) {
            this.heartbeatInterval = backgroundHeartbeatInterval;
        }
    }

    /**
     * 获取握手消息实例
     */
    @Override
    public PmqBean getHandshakeMsg() {
        if (this.mOnEventListener != null) {
            return this.mOnEventListener.getHandshakeMsg();
        }
        return null;
    }

    /**
     * 获取心跳消息实例
     */
    @Override
    public PmqBean getHeartbeatMsg() {
        if (this.mOnEventListener != null) {
            return this.mOnEventListener.getHeartbeatMsg();
        }
        return null;
    }

    /**
     * 返回上传告警类消息标识
     */
    @Override
    public int getServerSentReportMsgType() {
        if (this.mOnEventListener != null) {
            return this.mOnEventListener.getServerSentReportMsgType();
        }

        return 0;
    }

    /**
     * 获取服务端认证回复消息code
     */
    @Override
    public int getServerAuthReprotMsgCode() {
        if (this.mOnEventListener != null) {
            return this.mOnEventListener.getServerAuthReprotMsgCode();
        }

        return 0;
    }

    /**
     * 获取客户端上报收到消息的消息类型
     */
    @Override
    public int getClientReceivedReportMsgType() {
        if (this.mOnEventListener != null) {
            return this.mOnEventListener.getClientReceivedReportMsgType();
        }

        return 0;
    }

    /**
     * 获取心跳间隔
     */
    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    /**
     * 获取最大重发次数
     */
    @Override
    public int getResendCount() {
        // Unlike the interval getters, this accepts any non-zero listener value, negatives
        // included.
        if (mOnEventListener != null && mOnEventListener.getResendCount() != 0) {
            resendCount = mOnEventListener.getResendCount();
        }

        return resendCount;
    }

    /**
     * 获取消息重发间隔
     */
    @Override
    public int getResendInterval() {
        if (mOnEventListener != null && mOnEventListener.getResendInterval() != 0) {
            resendInterval = mOnEventListener.getResendInterval();
        }

        return resendInterval;
    }

    /**
     * 获取消息转发器
     */
    @Override
    public MsgDispatcher getMsgDispatcher() {
        return this.msgDispatcher;
    }

    /**
     * 连接状态回调处理方法
     *
     * @param connectStatus 连接状态
     */
    private void onConnectStatusCallback(int connectStatus) {
        // Stored before the callbacks fire, so a listener that reads the status sees the new
        // value.
        this.connectStatus = connectStatus;

        switch (connectStatus) {
            case IMSConfig.CONNECT_STATE_CONNECTING:
                System.out.println("ims连接中...");

                if (mIMSConnectStatusCallback != null) {
                    mIMSConnectStatusCallback.onConnecting();
                }
                break;
            case IMSConfig.CONNECT_STATE_SUCCESSFUL:

                // The success branch reads entries 0 and 1, so the server list must hold at least
                // two items here.
                System.out.println(String.format("ims连接成功，host『%s』, port『%s』", this.serverUrlList.get(0), this.serverUrlList.get(1)));

                if (this.mIMSConnectStatusCallback != null) {
                    this.mIMSConnectStatusCallback.onConnected();
                }

                // 发送握手消息，验证身份有效性
                PmqBean pmqBean = this.getHandshakeMsg();
                if (null != pmqBean) {
                    System.out.println("发送登录消息，message=" + pmqBean);
                    sendMsg(pmqBean, false);
                } else {
                    System.err.println("请应用层构建握手消息！");
                }
                break;
            default:
                System.out.println("ims连接失败");
                if (this.mIMSConnectStatusCallback != null) {
                    this.mIMSConnectStatusCallback.onConnectFailed();
                }
                break;
        }
    }

    /**
     * 判断当前手机是否有网络
     *
     * @return true：有网络，false：没有网络
     */
    private boolean isNetworkAvailable() {

        // With no listener this reports no network.
        if (mOnEventListener != null) {
            return mOnEventListener.isNetworkAvailable();
        }

        return false;
    }





    /**
     * 连接服务器的内部线程
     */
    private class ResetConnectRunnable implements Runnable {
        /**
         * Retry loop: it waits 2 seconds while there is no network, reports each failed attempt,
         * and leaves on success or once the client is closed.
         */
        private boolean isFirst = false;

        public ResetConnectRunnable(boolean isFirst) {
            this.isFirst = isFirst;
        }

        @Override
        public void run() {
            if (!this.isFirst) {
                // A non-first run reports failure up front, before it tries again.
                onConnectStatusCallback(IMSConfig.CONNECT_STATE_FAILURE);
            }

            int connRet = IMSConfig.CONNECT_STATE_FAILURE;

            try {
                while (!isClosed) {
                    if (!isNetworkAvailable()) {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        continue;
                    }

                    connRet = reConnect(this.isFirst);
                    if (connRet == IMSConfig.CONNECT_STATE_SUCCESSFUL) {
                        onConnectStatusCallback(connRet);
                        break;
                    } else if (connRet == IMSConfig.CONNECT_STATE_FAILURE) {
                        onConnectStatusCallback(connRet);
                        try {
                            Thread.sleep(0L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } finally {
                // Clears the flag on every exit, including exceptions thrown by listener
                // callbacks.
                isReconnecting = false;
            }
        }

        /**
         * 重连服务器
         *
         * @param isFirst 是否是第一次调用reConnect()
         * @return -1表示有误，1表示正常
         */
        private int reConnect(boolean isFirst) {
            // Returns -1 without trying once the client is closed.
            if (isClosed == false) {
                return connectServer();
            }

            return -1;
        }

        /**
         * 建立与服务器连接
         *
         * @return 1表示成员功建立连接，0表示正在连接中，-1表示连接建立失败
         */
        private int connectServer() {

            // Returns -1 for a null or empty server list.
            if(serverUrlList == null||serverUrlList.size()==0){
                return -1;
            }
            return -1;
        }
    }


    public void cancelAll() {
        // Cancels every queued and running call on the current client; calls on a client replaced
        // by resetConnect are not reached.
        if (okHttpClient == null) return;
        // OkHttp reports a cancelled call through onFailure, which re-polls unless close() has run
        // or the session has changed, so call close() first to stop the loop.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            call.cancel();
        }
    }
}
