/*
 * Declares the Retrofit POST calls to the PMQ message service. Each call takes the full request
 * URL through @Url and returns the raw response body as an Observable<String>. The form-encoded
 * calls fetch app credentials, add a member to a group and query group members. sendMsg and
 * receiverMsg post a caller-built RequestBody. Callers add the companion's relative paths to a
 * base URL.
 */
package com.cn.talrovo.chinafree.ui.chat.net

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface MessageApiServices {

    /**
     * uid and pwd go as form fields. MessageService reads aid and access_token for each app from
     * the response.
     */
    @FormUrlEncoded
    @POST
    fun getAppInfo(@Url url:String, @Field("uid") uid:String, @Field("pwd") pwd:String): Observable<String>

    /**
     * aid and access_token are the credentials obtained through getAppInfo; gid names the group
     * and id the member to add.
     */
    @FormUrlEncoded
    @POST
    fun addGroup(
        @Url url:String,
        @Field("aid") aid:String,
        @Field("access_token") token:String,
        @Field("gid") gid:String,
        @Field("id") id:String
    ): Observable<String>

    /**
     * No form encoding here, so the content type is whatever the caller's RequestBody declares.
     */
    @POST
    fun sendMsg(@Url url:String, @Body body: RequestBody): Observable<String>

    /**
     * MessageService posts a JSON object with aid, access_token, uid, size, private and confirm
     * keys.
     */
    @POST
    fun receiverMsg(@Url url:String, @Body body: RequestBody): Observable<String>

    @FormUrlEncoded
    @POST
    fun queryMembers(
        @Url url:String,
        @Field("aid") aid:String,
        @Field("access_token") token:String,
        @Field("gid") gid:String
    ): Observable<String>


    companion object {
        /**
         * PMQ 应用消息列表
         */
        val appInfoUrl="/app/array"

        /**
         * PMQ 消息发送
         */
        var sendUrl="/mq/message"

        /**
         * PMQ 服务消息接收
         */
        val receiverMsgUrl="/mq/message/take"

        /**
         * PMQ 建群
         */
        val addGroupUrl="/mq/group/user/add"

        /**
         * PMQ 查询群成员
         */
        val queryMembersUrl="/mq/group/user"


        /**
         * 查询新消息
         */

        val CHAT_SEARCH_NEW_LIST = "/searchNewList"
        /**
         * 查询新聊天消息内容
         */
        val CHAT_SEARCH_MESSAGE = "/searchMessage"
        /**
         * 查询房间信息
         */
        val CHAT_SEARCH_ROOM_AND_ROOM_USER = "/searchRoomAndRoomUser"
        /**
         * 单独查询房间id list
         */
        val CHAT_SEARCH_CHAT_ONLY_ID = "/searchChatOnlyId"
        /**
         * 新增房间成员（新增或删除）单独房间名称也通过这里修改
         */
        val CHAT_ADD_OR_DEL_ROOM_USER = "/addOrDelRoomUser"
        /**
         * 新增一条聊天信息
         */
        val CHAT_SAVE_CHAT_SESSION = "/chat_SaveChatSession"

    }

}
