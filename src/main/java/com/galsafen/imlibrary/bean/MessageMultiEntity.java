/*
 * Plain message record that the chat list binds, with fields for sender, session, type, direction,
 * status, text, media url, duration, upload progress and location, each behind a getter and
 * setter, mostly required by IMMessage. getItemType folds direction and message type into one of
 * ten view-type codes. MessageChatAdapter maps each code to a right-hand layout for sent messages
 * and a left-hand layout for the rest. Status starts as success; the other fields keep Java
 * defaults until a constructor or setter fills them.
 */
package com.galsafen.imlibrary.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.galsafen.imlibrary.enums.SessionTypeEnum;

public class MessageMultiEntity implements MultiItemEntity, IMMessage {

    /**
     * Sender id, read and written through getFromAccount and setFromAccount.
     */
    String account;
    /**
     * sent message
     */
    public static final int MY_TEXT = 0;
    public static final int MY_IMG = 1;
    public static final int MY_VIDEO = 2;
    public static final int MY_AUDIO = 3;
    public static final int MY_LOCATION = 4;

    /**
     * received message
     */
    public static final int OTHER_TEXT = 16;
    /**
     * Received codes are multiples of 16, from 16 to 80, so they never collide with the sent codes
     * 0 to 4; every code must stay unique because the adapter registers one layout per code.
     */
    public static final int OTHER_IMG = 32;
    public static final int OTHER_VIDEO = 48;
    public static final int OTHER_AUDIO = 64;
    public static final int OTHER_LOCATION = 80;

    /**
     * Only field with an explicit default, so a new message counts as successful until setStatus
     * changes it.
     */
    MsgStatusEnum status = MsgStatusEnum.success;
    MsgTypeEnum msgType;
    MsgDirectionEnum direction;
    SessionTypeEnum sessionType;
    long msgTime;
    String sessionId;
    String sessionName;
    String accountName;
    String accountIcon;
    String uuid;
    String nick;
    String nickImage;
    /**
     * getLocation returns and setLocation stores this same array with no copy, so a caller's later
     * changes to the array show up here.
     */
    private double[] location;
    private String content;
    String url;
    float seconds;
    int progress;
    boolean upLoadError;

    String fileName;

    /**
     * Leaves msgType and direction null, so getItemType returns -1 until setMsgType is called.
     */
    public MessageMultiEntity(String content) {
        this.content = content;
    }

    /**
     * Direction stays null, which getItemType treats like an incoming message; for example (TEXT,
     * "hi") yields OTHER_TEXT, 16, until setDirect(Out) turns it into MY_TEXT, 0.
     */
    public MessageMultiEntity(MsgTypeEnum msgType, String content) {
        this.msgType = msgType;
        this.content = content;
    }

    public MessageMultiEntity() {
    }

    @Override
    public String getNick() {
        return nick;
    }

    public String getNickImage() {
        return nickImage;
    }

    public void setNickImage(String nickImage) {
        this.nickImage = nickImage;
    }

    @Override
    public void setNick(String nick) {
        this.nick = nick;
    }

    @Override
    public long getTime() {
        return msgTime;
    }

    @Override
    public void setTime(long time) {
        this.msgTime = time;
    }

    @Override
    public void setFromAccount(String account) {
        this.account = account;
    }

    @Override
    public String getFromAccount() {
        return account;
    }

    @Override
    public void setFromAccountName(String name) {
        this.accountName = name;
    }

    @Override
    public String getFromAccountIcon() {
        return accountIcon;
    }

    @Override
    public void setFromAccountIcon(String icon) {
        this.accountIcon = icon;
    }

    @Override
    public String getFromAccountName() {
        return accountName;
    }

    @Override
    public void setSeconds(float seconds) {
        this.seconds = seconds;
    }

    @Override
    public float getSeconds() {
        return this.seconds;
    }

    @Override
    public double[] getLocation() {
        return this.location;
    }

    @Override
    public void setLocation(double[] location) {
        this.location = location;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean isTheSame(IMMessage imMessage) {
        return false;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    @Override
    public String getSessionName() {
        return sessionName;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionType(SessionTypeEnum chatType) {
        this.sessionType = chatType;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public void setMsgType(MsgTypeEnum msgType) {
        this.msgType = msgType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    /**
     * The returned default value is @{MsgStatusEnum.success}
     */
    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public void setDirect(MsgDirectionEnum msgDirectionEnum) {
        this.direction = msgDirectionEnum;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direction;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isUpLoadError() {
        return upLoadError;
    }

    public void setUpLoadError(boolean upLoadError) {
        this.upLoadError = upLoadError;
    }

    @Override
    public int getItemType() {
        // Stays -1 when msgType is null or not one of the five handled types; the adapter
        // registers no layout for -1.
        int itemType = -1;
        // Only Out counts as sent; In and null both fall through to the received codes. For
        // example Out with IMAGE gives MY_IMG (1), while In with IMAGE gives OTHER_IMG (32).
        if (direction == MsgDirectionEnum.Out) {
            if (msgType == MsgTypeEnum.AUDIO) {
                itemType = MY_AUDIO;
            } else if (msgType == MsgTypeEnum.IMAGE) {
                itemType = MY_IMG;
            } else if (msgType == MsgTypeEnum.TEXT) {
                itemType = MY_TEXT;
            } else if (msgType == MsgTypeEnum.VIDEO) {
                itemType = MY_VIDEO;
            } else if (msgType == MsgTypeEnum.LOCATION) {
                itemType = MY_LOCATION;
            }
        } else {
            if (msgType == MsgTypeEnum.AUDIO) {
                itemType = OTHER_AUDIO;
            } else if (msgType == MsgTypeEnum.IMAGE) {
                itemType = OTHER_IMG;
            } else if (msgType == MsgTypeEnum.TEXT) {
                itemType = OTHER_TEXT;
            } else if (msgType == MsgTypeEnum.VIDEO) {
                itemType = OTHER_VIDEO;
            } else if (msgType == MsgTypeEnum.LOCATION) {
                itemType = OTHER_LOCATION;
            }
        }

        return itemType;
    }
}
