/*
 * Converts an incoming PmqBean, whose entries sit in getData().getArray(), into MiddleWareMessage
 * objects carrying code, time, sender, receiver and payload. buildMessage reads only the first
 * entry. buildMessageList walks every entry and sorts the results into two lists by their code. A
 * second overload fills a message from a JSONObject instead.
 */
package com.galsafen.im_middleware.util;

import com.google.gson.Gson;
import com.galsafen.im_middleware.conn.MessageBean;
import com.galsafen.im_middleware.conn.PmqBean;
import com.galsafen.im_middleware.data.MiddleWareMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MessageBuilder {

    public static MiddleWareMessage buildMessage(PmqBean nettyMessage) {
        MiddleWareMessage middleWareMessage = new MiddleWareMessage();
        if (nettyMessage != null) {
            // String concatenation turns whatever getCode returns into text, so a code of 3
            // becomes "3"; later checks compare against these string forms.
            middleWareMessage.setCode("" + nettyMessage.getData().getArray().get(0).getData().getCode());

            if (middleWareMessage.getCode() == "1" && middleWareMessage.getCode() == "3") {
                middleWareMessage.setData(nettyMessage.getData().getArray().get(0).getData());
            } else {
                middleWareMessage.setData(nettyMessage.getData().getArray().get(0).getData().getMessage());

            }
            // Every field is read from entry 0, so an empty array throws here or on the line above
            // instead of returning a partly filled message.
            middleWareMessage.setDate(nettyMessage.getData().getArray().get(0).getTime());
            middleWareMessage.setFromId(nettyMessage.getData().getArray().get(0).getFrom());
            // A non-empty group id wins over the direct receiver; with gid null or "" the message
            // goes to getTo() instead.
            if (nettyMessage.getData().getArray().get(0).getGid() != null && nettyMessage.getData().getArray().get(0).getGid().length() > 0) {
                middleWareMessage.setToId(nettyMessage.getData().getArray().get(0).getGid());
            } else {
                middleWareMessage.setToId(nettyMessage.getData().getArray().get(0).getTo());
            }
        }
        return middleWareMessage;
    }


    /**
     * 分开消息是否是App 消息消息类型
     */
    public static HashMap<String, List<MiddleWareMessage>> buildMessageList(PmqBean nettyMessage) {

        List<MiddleWareMessage> listJQ = new ArrayList<>();
        List<MiddleWareMessage> listMsg = new ArrayList<>();

        HashMap<String, List<MiddleWareMessage>> map = new HashMap<>();
        // Each entry yields exactly one MiddleWareMessage, which lands in exactly one of the two
        // lists, so the list sizes add up to the array size.
        for (int i = 0; i < nettyMessage.getData().getArray().size(); i++) {
            MiddleWareMessage middleWareMessage = new MiddleWareMessage();
            if (nettyMessage != null) {
                //from
                middleWareMessage.setCode("" + nettyMessage.getData().getArray().get(i).getData().getCode());

                middleWareMessage.setDate(nettyMessage.getData().getArray().get(i).getTime());
                middleWareMessage.setFromId(nettyMessage.getData().getArray().get(i).getFrom());

                //to gid
                if (nettyMessage.getData().getArray().get(i).getGid() != null && nettyMessage.getData().getArray().get(i).getGid().length() > 0) {
                    middleWareMessage.setToId(nettyMessage.getData().getArray().get(i).getGid());
                } else {
                    middleWareMessage.setToId(nettyMessage.getData().getArray().get(i).getTo());
                }

                // Codes "3", "14" and "24" carry an inner message object and go to listMsg with
                // only that inner message as data; any other code keeps the whole data object and
                // goes to listJQ.
                if (middleWareMessage.getCode().equals("3")||
                        middleWareMessage.getCode().equals("14")||
                        middleWareMessage.getCode().equals("24")) {
                    middleWareMessage.setData(nettyMessage.getData().getArray().get(i).getData().getMessage());

                    // The inner message's runtime type is not MessageBean, so it is serialized to
                    // JSON and parsed back as a MessageBean to read its group id. That id then
                    // replaces the receiver chosen from gid or to above.
                    String json = new Gson().toJson(nettyMessage.getData().getArray().get(i).getData().getMessage());

                    MessageBean msg = new Gson().fromJson(json, MessageBean.class);

                    // 接收方取消息内的群组编号
                    middleWareMessage.setToId(msg.getGroupId());


                    listMsg.add(middleWareMessage);
                } else {
                    middleWareMessage.setData(nettyMessage.getData().getArray().get(i).getData());
                    listJQ.add(middleWareMessage);
                }

            }
        }

        // Both keys are always present, holding empty lists when no entry matched, so callers can
        // read either key without a null check.
        map.put("listJQ", listJQ);
        map.put("listMsg", listMsg);
        return map;
    }


    /**
     * Fills only date, sender and receiver; code and data stay unset. A missing key gives 0 from
     * optLong and "" from optString rather than throwing.
     */
    public static MiddleWareMessage buildMessageList(JSONObject jsonObject) {
        MiddleWareMessage middleWareMessage = new MiddleWareMessage();
        middleWareMessage.setDate(jsonObject.optLong("msgTime"));
        middleWareMessage.setFromId(jsonObject.optString("formId"));
        middleWareMessage.setToId(jsonObject.optString("receiverId"));

        return middleWareMessage;
    }






    public static PmqBean buildNettyMessage(MiddleWareMessage message) {
        return new PmqBean();
    }


}
