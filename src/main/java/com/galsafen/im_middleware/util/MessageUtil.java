/*
 * Maps messages to a MsgType: one overload by numeric range, the other by string code.
 */
package com.galsafen.im_middleware.util;

import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.type.MessageContentType;
import com.galsafen.im_middleware.type.MsgType;

public class MessageUtil {

    public static MsgType getMsgType(MessageContentType message) {

        int msg = message.getMsgType();

        // Ranges are open at the bottom: 1000 gives OTHER, 1001 and 2000 give SIGLE, 2001 to 3000
        // give CHAT_ROOM.
        if (msg > 1000 && msg <= 2000) {
            return MsgType.SIGLE;
        } else if (msg > 2000 && msg <= 3000) {
            return MsgType.CHAT_ROOM;
        } else return MsgType.OTHER;

    }

    public static MsgType getMsgType(MiddleWareMessage message) {

        // Only "1", "3" and "14" have their own result; every other code, including "2", "4" and
        // "5", ends as NewDisaster.
        String msg = message.getCode();
        if (msg.equals("1")) {
            return MsgType.NormalMessage;
        } else if (msg.equals("2")) {
            return MsgType.NewDisaster;
        } else if (msg.equals("3")) {
            return MsgType.CHAT_ROOM;
        }
        if (msg.equals("14")) {
            return MsgType.CHAT_ROOM;
        } else if (msg.equals("4")) {
            return MsgType.NewDisaster;
        } else if (msg.equals("5")) {
            return MsgType.NewDisaster;
        } else return MsgType.NewDisaster;

    }

}
