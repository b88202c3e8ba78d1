/*
 * Declares the Retrofit endpoints for the message center: categorized message lists, category
 * index info, private and group messages with read-or-delete marking, message statistics, app
 * version notes, FCM info and smart-scene action logs. Methods under app/msg/msgCenter are all
 * form-encoded POSTs, even for list queries. Those under api/v1/mgmsg are all GETs. Each method
 * describes one HTTP call that returns an XYObservable, and no state is shared between them.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.response.CategoryInfoBean;
import com.norverio.common.net.response.GetMessageListResponse;
import com.norverio.common.net.response.GetVersionListBaseBean;
import com.norverio.common.net.response.MessageCountBean;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.common.net.response.MessageListBean;
import com.norverio.common.net.response.MsgStatisticsBean;
import com.norverio.common.net.response.SmartAutoLogPageBean;
import com.norverio.common.net.response.VersionListBean;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @Description 消息模块
 */
public interface MessageApi {

    /**
     * Five list calls share GetMessageListResponse and differ only in path, as does
     * getComPrivateMessageList below, so one response type covers each message kind.
     */
    @FormUrlEncoded
    @POST("app/msg/msgCenter/getSysSystemInfoList")
    XYObservable<GetMessageListResponse> getSysSystemInfoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/msg/msgCenter/getSysStationReportList")
    XYObservable<GetMessageListResponse> getSysStationReportList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/msg/msgCenter/getSysEventMessageList")
    XYObservable<GetMessageListResponse> getSysEventMessageList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/msg/msgCenter/getSysSmartDeviceLogList")
    XYObservable<GetMessageListResponse> getSysSmartDeviceLogList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/msg/msgCenter/getSysServiceNotificationsList")
    XYObservable<GetMessageListResponse> getSysServiceNotificationsList(@FieldMap Map<String, Object> map);

    /**
     * Version-note read marking is a form POST. getVersionList and getVersionDetails read from the
     * same appVersion path group with query maps.
     */
    @FormUrlEncoded
    @POST("api/v1/sys/appVersion/setAppVersionMsgRead")
    XYObservable<Object> setAppVersionMsgRead(@FieldMap Map<String, Object> map);

    @GET("api/v1/sys/appVersion/getVersionList")
    XYObservable<GetVersionListBaseBean> getVersionList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/msg/msgCenter/getComPrivateMessageList")
    XYObservable<GetMessageListResponse> getComPrivateMessageList(@FieldMap Map<String, Object> map);

    /**
     * There are two getIndexInfoList overloads. This one POSTs form fields to the msgCenter path,
     * and the no-argument one GETs the mgmsg path. Java picks the overload by its arguments, so
     * passing a map or not decides which endpoint is hit.
     */
    @FormUrlEncoded
    @POST("app/msg/msgCenter/getIndexInfoList")
    XYObservable<List<CategoryInfoBean>> getIndexInfoList(@FieldMap Map<String, Object> map);

    @GET("api/v1/mgmsg/mgmsgmessage/getAppIndexInfoList")
    XYObservable<List<CategoryInfoBean>> getIndexInfoList();


    @GET("api/v1/mgmsg/mgmsgmessage/getPrivateMsgList")
    XYObservable<MessageListBean> getPrivateMsgList(@QueryMap Map<String, Object> map);

    @GET("api/v1/mgmsg/mgmsgmessage/getPrivateMsgDetail")
    XYObservable<MessageInfoBean> getPrivateMsgDetail(@QueryMap Map<String, Object> map);

    /**
     * This call changes message state but is a GET, so everything in the map is sent in the URL
     * query string, not in a body. markGroupMsgAsReadOrDel below works the same way.
     */
    @GET("api/v1/mgmsg/mgmsgmessage/markPrivateMsgAsReadOrDel")
    XYObservable<Object> markPrivateMsgAsReadOrDel(@QueryMap Map<String, Object> map);

    @GET("api/v1/mgmsg/mgmsgmessage/getGroupMsgList")
    XYObservable<MessageListBean> getGroupMsgList(@QueryMap Map<String, Object> map);

    @GET("api/v1/mgmsg/mgmsgmessage/markGroupMsgAsReadOrDel")
    XYObservable<Object> markGroupMsgAsReadOrDel(@QueryMap Map<String, Object> map);

    @GET("api/v1/mgmsg/mgmsgmessage/getMsgListStatistics")
    XYObservable<MessageCountBean> getMsgListStatistics(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/sys/saveUserFcmInfo")
    XYObservable<Object> saveUserFcmInfo(@FieldMap Map<String, Object> map);

    @GET("api/v1/sys/appVersion/getVersionDetails")
    XYObservable<VersionListBean> getVersionDetails(@QueryMap Map<String, Object> map);

    /**
     * Scene action logs use smartAutoScene paths. The page list is read with a GET, and
     * deleteSmartAutoSceneActionLog removes entries with a form POST.
     */
    @GET("api/v1/monitor/smartAutoScene/smartAutoSceneActionLogPageList")
    XYObservable<SmartAutoLogPageBean> getSmartAutoLogList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/monitor/smartAutoScene/deleteSmartAutoSceneActionLog")
    XYObservable<Object> deleteSmartAutoSceneActionLog(@FieldMap Map<String, Object> map);

    /**
     * Takes no parameters and returns a JSON array of MsgStatisticsBean. It is separate from the
     * map-driven getMsgListStatistics above, which uses a different path and response type.
     */
    @GET("api/v1/mgmsg/mgmsgmessage/getMsgStatictics")
    XYObservable<List<MsgStatisticsBean>> getMsgStatistics();

}
