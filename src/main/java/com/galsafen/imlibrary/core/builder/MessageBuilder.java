/*
 * Static factories that build outgoing or incoming IMMessage objects and turn them into the JSON
 * sent to the server. Each create method wraps the given content string in a MessageMultiEntity,
 * sets the direction and a fixed message type, and adds the extra field that type needs (duration
 * for audio, coordinates for location). createSendMessageBody then copies a message's fields into
 * a flat MiddleMessageEntity and serializes it with one shared Gson instance.
 */
package com.galsafen.imlibrary.core.builder;

import com.google.gson.Gson;
import com.galsafen.imlibrary.bean.IMMessage;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.MiddleMessageEntity;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgTypeEnum;

public class MessageBuilder {
    /**
     * One Gson instance is reused by every createSendMessageBody call instead of being built per
     * message.
     */
    static Gson gson = new Gson();

    public static IMMessage createTextMessage(String text, MsgDirectionEnum directionEnum){
        IMMessage messageMultiEntity = new MessageMultiEntity(text);
        messageMultiEntity.setDirect(directionEnum);
        messageMultiEntity.setMsgType(MsgTypeEnum.TEXT);
        return messageMultiEntity;
    }

    /**
     * The duration is stored through setSeconds and later copied into the JSON field seconds.
     */
    public static IMMessage createAudioMessage(String text, MsgDirectionEnum directionEnum,float duRation){
        IMMessage messageMultiEntity = new MessageMultiEntity(text);
        messageMultiEntity.setDirect(directionEnum);
        messageMultiEntity.setMsgType(MsgTypeEnum.AUDIO);
        messageMultiEntity.setSeconds(duRation);
        return messageMultiEntity;
    }

    public static IMMessage createImageMessage(String text, MsgDirectionEnum directionEnum){
        IMMessage messageMultiEntity = new MessageMultiEntity(text);
        messageMultiEntity.setDirect(directionEnum);
        messageMultiEntity.setMsgType(MsgTypeEnum.IMAGE);
        return messageMultiEntity;
    }

    public static IMMessage createVideoMessage(String text, MsgDirectionEnum directionEnum){
        IMMessage messageMultiEntity = new MessageMultiEntity(text);
        messageMultiEntity.setDirect(directionEnum);
        messageMultiEntity.setMsgType(MsgTypeEnum.VIDEO);
        return messageMultiEntity;
    }

    /**
     * The array is expected as two values, latitude then longitude; createSendMessageBody copies
     * coordinates only when it has exactly two elements.
     */
    public static IMMessage createLocationMessage(String text, MsgDirectionEnum directionEnum, double[] lat){
        IMMessage messageMultiEntity = new MessageMultiEntity(text);
        messageMultiEntity.setDirect(directionEnum);
        messageMultiEntity.setMsgType(MsgTypeEnum.LOCATION);
        messageMultiEntity.setLocation(lat);
        return messageMultiEntity;
    }

    public static String createSendMessageBody(IMMessage message){
        MiddleMessageEntity middleMessageEntity = new MiddleMessageEntity();
        middleMessageEntity.fromId = message.getFromAccount();
        middleMessageEntity.fromName = message.getFromAccountName();
        middleMessageEntity.content = message.getContent();
        // The message must already have a type, because getValue is called on it directly; every
        // factory above sets one.
        middleMessageEntity.type = message.getMsgType().getValue();
        middleMessageEntity.seconds = message.getSeconds();
        middleMessageEntity.chatRoomName = message.getSessionName();
        double[] mLocations = message.getLocation();
        // A null array, or one of any length other than two, is skipped, so lat and lon are left
        // unassigned. For example, {31.2, 121.5} gives lat 31.2 and lon 121.5.
        if(mLocations != null && mLocations.length == 2){
            middleMessageEntity.lat = mLocations[0];
            middleMessageEntity.lon = mLocations[1];
        }
        return gson.toJson(middleMessageEntity);
    }
}
