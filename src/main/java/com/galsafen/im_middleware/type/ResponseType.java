/*
 * Names seven response kinds, each holding a fixed integer code in the 100s, 200s or 300s, read
 * through getMsgType.
 */
package com.galsafen.im_middleware.type;

public enum  ResponseType {

    SEDN_REPORT(100) ,
    RES_01(101) ,
    RES_02(102) ,
    REGISTER(200) ,
    MSG_01(201) ,
    MSG_02(202) ,
    EXP_00(300);


    private int responseType;

    ResponseType(int msgType) {
        this.responseType = msgType;
    }

    public int getMsgType() {
        return responseType;
    }

}
