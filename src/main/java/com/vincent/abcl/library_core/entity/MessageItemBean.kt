package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** A chat session in the message list; type 1 chat room, 2 other. */
class MessageItemBean(
    var id: String? = null,
    var content: String? = null,
    var cfZqxxId: String? = null,
    var sendTime: String? = null,
    var type: Int = 0
) : Serializable {
    var name: String? = null
    var ajlx: String? = null
    var ownerId: String? = null
}
