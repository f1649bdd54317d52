package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * Same fields as the detail bean plus sfyd, without cmd.
 */
class ConversationListBean {
    //标题内容
    var title: String = ""
    //当前应用标识标识
    var client: String = ""
    //所属单位ID
    var corp_id: String = ""
    //所属单位名称
    var corp_name: String = ""
    //消息发送方ID
    var from_id: String = ""
    //消息发送方类型
    var from_type: String = ""
    //消息发送方姓名
    var from_xm: String = ""
    //to_id 消息接收方ID
    var to_id: String = ""
    //消息接收方类型
    var to_type: String = ""
    //消息接收方姓名
    var to_xm: String = ""
    //消息类型
    var msg_type: String = ""
    //创建时间
    var create_time: String = ""
    //消息ID
    var msg_id: String = ""
    //是否已读
    var sfyd: String = ""
    //id
    var id: String = ""
    //备注
    var remark: String = ""

    //消息内容
    var content: Any? = null
}
