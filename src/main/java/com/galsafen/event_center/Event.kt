/*
 * Holds one event's topic, message code, result code and payload; reset returns each field to null
 * or zero, so a reused instance keeps no earlier values.
 */
package com.galsafen.event_center

class Event() : PooledObject {

    var topic: String? = null
    var msgCode = 0
    var resultCode = 0
    var data: Any? = null

    constructor(topic: String, msgCode: Int, resultCode: Int, data: Any) : this() {
        this.topic = topic
        this.msgCode = msgCode
        this.resultCode = resultCode
        this.data = data
    }

    override fun reset() {
        topic=null
        msgCode=0
        resultCode=0
        data=null
    }


}
