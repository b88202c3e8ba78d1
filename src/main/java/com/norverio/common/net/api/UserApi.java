/*
 * Declares the Retrofit endpoints for account and user management: registration, password reset
 * and change, contact details, avatar and file upload, feedback, settings, user manuals, points,
 * and agents creating and editing end-user accounts. Methods use two parameter styles. Some take a
 * Map whose keys the caller chooses. Others use @Field or @Query, which fixes the parameter name
 * here; for example, modifyName always sends the form field nickname. Most results come wrapped in
 * XYObservable. uploadFile alone returns a plain Retrofit Call, which sends nothing until the
 * caller runs execute or enqueue, while uploadFile1 posts to the same path and returns an
 * XYObservable.
 */
package com.norverio.common.net.api;

import com.norverio.common.data.user.UserInfo;
import com.norverio.common.net.response.CheckCancelAccountResponse;
import com.norverio.common.net.response.CheckLoginNameResponse;
import com.norverio.common.net.response.ContactInfoBean;
import com.norverio.common.net.response.CustomerUserInfoBean;
import com.norverio.common.net.response.FeedbackTypeBean;
import com.norverio.common.net.response.GetCancelExplainResponse;
import com.norverio.common.net.response.GetCustomListBean;
import com.norverio.common.net.response.GetSettingInfoResponse;
import com.norverio.common.net.response.OfficeBean;
import com.norverio.common.net.response.PointInfoBean;
import com.norverio.common.net.response.PointProductListBean;
import com.norverio.common.net.response.SettingRange;
import com.norverio.common.net.response.UpLoadResponse;
import com.norverio.common.net.response.UserManualBean;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {
    /**
     * 用户反馈提交
     */
    @FormUrlEncoded
    @POST("/app/sys/advice/add")
    XYObservable<Object> addFeedback(@FieldMap Map<String, Object> params);

    /**
     * 绑定设备推送Token
     */
    @FormUrlEncoded
    @POST("app/sys/user/bindingDeviceToken")
    XYObservable<Object> bindDeviceToken(@FieldMap Map<String, Object> params);

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("app/sys/user/cancelAccount")
    XYObservable<Object> cancelAccount(@FieldMap Map<String, Object> params);

    /**
     * 查询账号是否能注销
     */
    @GET("app/sys/user/checkCancelAccount")
    XYObservable<CheckCancelAccountResponse> checkCancelAccount(@QueryMap Map<String, Object> params);

    /**
     * 创建国内终端用户
     */
    @FormUrlEncoded
    @POST("app/sys/user/agentCreateEndUserCN")
    XYObservable<String> agentCreateEndUserCN(@FieldMap Map<String, Object> params);

    /**
     * 创建国外终端用户
     */
    @FormUrlEncoded
    @POST("app/sys/user/agentCreateEndUserForeign")
    XYObservable<String> agentCreateEndUserForeign(@FieldMap Map<String, Object> params);

    /**
     * 获取终端用户信息
     */
    @GET("api/v1/sys/user/getEndUserInfo")
    XYObservable<CustomerUserInfoBean> getEndUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 如果成功 表示校验成功，否则抛出错误。
     * 验证邮箱
     */
    @GET("app/sys/email/checkCode")
    XYObservable<Object> checkEmailCode(@QueryMap Map<String, Object> params);
    /**
     * 如果成功 表示校验成功，否则抛出错误。
     * 验证短信验证码
     */
    @GET("app/sys/sms/checkCode")
    XYObservable<Object> checkSmsCode(@QueryMap Map<String, Object> params);

    /**
     * 查询公司分部列表
     */
    @GET("app/sys/user/getCompanySubOfficeList")
    XYObservable<OfficeBean> getCompanySubOfficeList(@QueryMap Map<String, Object> params);

    /**
     * 查询联系ta的信息
     */
    @GET("app/sys/user/getCompanyContact")
    XYObservable<ContactInfoBean> getCompanyContact();
    /**
     * 保存联系ta的信息
     */
    @FormUrlEncoded
    @POST("app/sys/user/saveCompanyContact")
    XYObservable<Object> modifyCompanyContact(@FieldMap Map<String, Object> params);

    /**
     * 检查是否支持账号更改
     */
    @GET("app/sys/user/checkUpdateLoginNamePer")
    XYObservable<CheckLoginNameResponse> checkUpdateLoginName();

    /**
     * 更改昵称
     * @param nickName 新昵称
     */
    @FormUrlEncoded
    @POST("app/sys/user/modifyName")
    XYObservable<Object> modifyName(@Field("nickname") String nickName);

    /**
     * 公司名更改
     * @param companyName 公司名
     */
    @FormUrlEncoded
    @POST("api/v1/sys/user/modifyCompanyName")
    XYObservable<Object> modifyCompanyName(@Field("companyName") String companyName);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("app/sys/user/modifyPhone")
    XYObservable<Object> modifyPhone(@Field("phone") String phone, @Field("smsCode") String smsCode);

    /**
     * 修改邮箱
     */
    @FormUrlEncoded
    @POST("app/sys/user/modifyEmail")
    XYObservable<Object> modifyEmail(@Field("email") String email, @Field("emailCode") String code,@Field("allowedToPushMail") String allowedToPushMail);

    /**
     * 验证邮箱
     */
    @FormUrlEncoded
    @POST("app/sys/user/validEmail")
    XYObservable<Object> validEmail(@Field("emailCode") String code);

    /**
     * 更改头像 上传图片
     */
    @Multipart
    @POST("app/sys/user/modifyUserHead")
    XYObservable<String> modifyUserHead(@Part MultipartBody.Part data);

    /**
     * 设置邮箱推送模式
     */
    @FormUrlEncoded
    @POST("/app/sys/user/modifyAllowToPushMail")
    XYObservable<Object> setEmailPushSetting(@FieldMap Map<String, Object> params);

    /**
     * 获取用户信息
     */
    @GET("app/sys/user/getInfo")
    XYObservable<UserInfo> getUserInfo();

    /**
     * 获取注销原因清单
     */
    @GET("app/sys/user/getCancelAccountExplain")
    XYObservable<GetCancelExplainResponse> getCancelAccountExplain(@QueryMap Map<String, Object> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("app/sys/user/modifyPassword")
    XYObservable<Object> modifyPassword(@FieldMap Map<String, Object> params);

    /**
     * 删除终端用户
     */
    @FormUrlEncoded
    @POST("app/sys/user/deleteEndUser")
    XYObservable<Object> deleteEndUser(@Field("userId") String userId);

    /**
     * 将终端用户修改成新的账号
     */
    @FormUrlEncoded
    @POST("app/sys/user/updateUserLoginName")
    XYObservable<Object> updateUserLoginName(@FieldMap Map<String, Object> params);

    /**
     * 上传文件
     */
    @Multipart
    @POST("app/sys/uploadFile")
    Call<UpLoadResponse> uploadFile(@Part("fileType") int fileType, @Part MultipartBody.Part data);

    /**
     * 上传文件
     */
    @Multipart
    @POST("app/sys/uploadFile")
    XYObservable<UpLoadResponse> uploadFile1(@Part("fileType") int fileType, @Part MultipartBody.Part data);

    /**
     * 获取用户反馈类型
     */
    @GET("app/sys/advice/getTypes")
    XYObservable<List<FeedbackTypeBean>> getFeedbackType(@QueryMap Map<String, Object> params);

    /**
     * 获取设置的信息
     */
    @GET("app/sys/settings/getInfo")
    XYObservable<GetSettingInfoResponse> getSettingInfo();

    /**
     * 获取设置信息的范围
     */
    @GET("app/sys/settings/getSettingsRange")
    XYObservable<List<SettingRange>> getSettingRange(@Query("settingsType") int type);

    /**
     * 根据设置信息的范围，设置修改选项
     */
    @FormUrlEncoded
    @POST("app/sys/settings/setUp")
    XYObservable<Object> setUp(@Field("settingsType") int type, @Field("settingsValue") String value);

    /**
     * 查询用户手册列表
     */
    @GET("app/cms/userManual/list")
    XYObservable<List<UserManualBean>> getUserManualList(@QueryMap Map<String, Object>params);

    /**
     * 设置用户的时区
     */
    @FormUrlEncoded
    @POST("app/sys/user/modifyTimeZone")
    XYObservable<String> modifyTimeZone(@FieldMap Map<String, Object> params);

    /**
     * 智能终端客户列表获取
     */
    @GET("app/sys/user/customerList")
    XYObservable<List<GetCustomListBean>> getCustomerList(@QueryMap Map<String, Object>params);

    /**
     * 修改区域
     */
    @FormUrlEncoded
    @POST("app/sys/user/modifyCountryCode")
    XYObservable<String> modifyCountryCode(@FieldMap Map<String, Object>params);

    /**
     * 重置密码接口
     */
    @FormUrlEncoded
    @POST("app/sys/user/resetPwd")
    XYObservable<Object> resetPwd(@FieldMap Map<String, Object>params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app/sys/user/registerCN")
    XYObservable<Object> registerCn(@FieldMap Map<String, Object>params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app/sys/user/registerForeign")
    XYObservable<Object> registerForeign(@FieldMap Map<String, Object>params);

    /**
     * 查询积分信息
     */
    @GET("api/v1/point/getPointInfo")
    XYObservable<PointInfoBean> getPointInfo();

    /**
     * 积分商品列表获取
     */
    @GET("api/v1/point/getProductList")
    XYObservable<PointProductListBean> getProductList(@QueryMap Map<String, Object>params);

    /**
     * 重置客户密码接口
     */
    @FormUrlEncoded
    @POST("api/v1/sys/user/resetCustomerPassword")
    XYObservable<Object> resetCustomerPassword(@FieldMap Map<String, Object>params);

    /**
     * 修改终端用户账号接口
     */
    @FormUrlEncoded
    @POST("api/v1/sys/user/modifyEndUserLoginName")
    XYObservable<Object> modifyEndUserLoginName(@FieldMap Map<String, Object>params);

    /**
     * 修改密码接口
     */
    @FormUrlEncoded
    @POST("api/v1/sys/user/modifyEndUserPassword")
    XYObservable<Object> modifyEndUserPassword(@FieldMap Map<String, Object>params);

    /**
     * 修改终端用户手机号接口
     */
    @FormUrlEncoded
    @POST("api/v1/sys/user/modifyEndUserPhone")
    XYObservable<Object> modifyEndUserPhone(@FieldMap Map<String, Object>params);

    /**
     * 修改终端用户邮箱接口
     */
    @FormUrlEncoded
    @POST("api/v1/sys/user/modifyEndUserEmail")
    XYObservable<Object> modifyEndUserEmail(@FieldMap Map<String, Object>params);

}
