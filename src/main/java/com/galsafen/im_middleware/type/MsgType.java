/*
 * Names nine message kinds, each holding a fixed integer code from 0 to 8 that getType returns.
 */
package com.galsafen.im_middleware.type;

public enum MsgType {


    SIGLE(0),

    CHAT_ROOM(1),

    OTHER(2),

    DispatchNotice(3),

    NewDisaster(4),

    ActionUpdate(5),

    NewTask(6),

    CancelTeamTask(7),

    NormalMessage(8);


    private int type;

    MsgType(int msgType) {
        this.type = msgType;
    }

    public int getType() {
        return type;
    }

}
