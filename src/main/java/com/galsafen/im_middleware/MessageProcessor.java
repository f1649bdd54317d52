/*
 * Singleton entry point that moves inbound and outbound messages off the caller's thread onto
 * CThreadPoolExecutor's background pool. For an inbound message, MessageHandlerFactory picks an
 * IMessageHandler and that handler processes it. A list is routed by its first element only.
 * Outbound messages go through the shared IMSClientBootstrap instance. Every public call returns
 * at once, so the caller gets no result back and never sees an exception raised during processing.
 */
package com.galsafen.im_middleware;

import android.util.Log;

import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.handler.MessageHandlerFactory;
import com.galsafen.im_middleware.listener.IMessageHandler;
import com.galsafen.im_middleware.listener.IMessageProcessor;
import com.galsafen.im_middleware.listener.MsgStatusCallBack;
import com.galsafen.im_middleware.util.CThreadPoolExecutor;

import java.util.List;

/**
 * 消息处理器
 */
public class MessageProcessor implements IMessageProcessor {
    private static final String TAG = "MessageProcessor";
    private static MessageProcessor mInstance;

    /**
     * Double-checked lazy creation under the class lock, so concurrent first calls construct only
     * one instance.
     */
    public static MessageProcessor getInstance() {
        if (mInstance == null) {
            synchronized (MessageProcessor.class) {
                if (mInstance == null) {
                    mInstance = new MessageProcessor();
                }
            }
        }
        return mInstance;
    }

    private MessageProcessor() {

    }

    @Override
    public void receiveMsg(MiddleWareMessage message) {
        // Lookup and handling both run on the pool, so an exception from either is logged by the
        // catch below instead of reaching the caller.
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e(TAG, "收到消息，msgType=" + message.getCode());
                    IMessageHandler messageHandler = MessageHandlerFactory.getHandlerByMsg(message);
                    if (messageHandler != null) {
                        messageHandler.execute(message);
                    } else {
                        Log.e(TAG, "未找到消息处理handler，msgType=" + message.getCode());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "消息处理出错，reason=" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void receiveMsgList(List<MiddleWareMessage> messageList) {
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the first message picks the handler, which then receives the whole list
                    // through executeList. An empty list makes get(0) throw, and the catch below
                    // logs that.
                    Log.e(TAG, "收到消息，msgType=" + messageList.get(0).getCode());
                    IMessageHandler messageHandler = MessageHandlerFactory.getHandlerByMsg(messageList.get(0));
                    if (messageHandler != null) {
                        messageHandler.executeList(messageList);
                    } else {
                        Log.e(TAG, "未找到消息处理handler，msgType=" + messageList.get(0).getCode());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "消息处理出错，reason=" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void sendMsg(MiddleWareMessage message) {
        sendMsg(message, null);
    }

    @Override
    public void sendMsg(MiddleWareMessage message, MsgStatusCallBack callBack) {
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Unlike the receive paths there is no catch here, so a failure in sendMessage
                // stays inside the pool task rather than being logged by this class.
                IMSClientBootstrap.getInstance().sendMessage(message, callBack);
            }
        });
    }
}
