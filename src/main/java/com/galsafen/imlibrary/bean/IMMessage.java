package com.galsafen.imlibrary.bean;

import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.galsafen.imlibrary.enums.SessionTypeEnum;

/**
 * A chat message: sender, session, type, direction, state and content.
 */
public interface IMMessage {

    String getNick();

    void setNick(String nick);

    long getTime();

    void setTime(long time);

    void setFromAccount(String account);

    String getFromAccount();

    void setFromAccountName(String name);

    String getFromAccountName();

    String getFromAccountIcon();

    void setFromAccountIcon(String icon);

    void setSeconds(float seconds);

    float getSeconds();

    double[] getLocation();

    void setLocation(double[] location);

    String getUuid();

    boolean isTheSame(IMMessage imMessage);

    void setSessionId(String sessionId);

    String getSessionId();

    void setSessionName(String sessionName);

    String getSessionName();

    void setSessionType(SessionTypeEnum sessionType);

    SessionTypeEnum getSessionType();

    void setMsgType(MsgTypeEnum msgType);

    MsgTypeEnum getMsgType();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    void setDirect(MsgDirectionEnum direction);

    MsgDirectionEnum getDirect();

    void setContent(String content);

    String getContent();

    String getUrl();
}
