/*
 * Declares a Retrofit service in which every abstract method maps one server path to an HTTP POST,
 * and Retrofit builds the implementation at runtime from the annotations. Almost every method
 * takes a string map that is sent as a form-urlencoded body. Two methods instead send a
 * caller-built RequestBody, and one sends a multipart file with its other values in the query
 * string. Each method returns an unexecuted Call, so nothing reaches the network until the caller
 * runs execute() or enqueue(). The converter registered on the Retrofit instance turns each reply
 * into the declared type. Several paths are declared twice with different result types, so the
 * caller chooses how the same reply is parsed.
 */
package com.belvabex.xindi.net;

import com.belvabex.xindi.model.AboutMe;
import com.belvabex.xindi.model.AddFollow;
import com.belvabex.xindi.model.AuthentiCardBean;
import com.belvabex.xindi.model.CANCELRECEIPT;
import com.belvabex.xindi.model.CancelFollow;
import com.belvabex.xindi.model.CheckDriverIsArrayBean;
import com.belvabex.xindi.model.CheckTeamManagerBean;
import com.belvabex.xindi.model.CheckUserNameISExist;
import com.belvabex.xindi.model.ClaerRTPBean;
import com.belvabex.xindi.model.ConfirmApplication;
import com.belvabex.xindi.model.ConfirmFreeRide;
import com.belvabex.xindi.model.ConfirmGetOn;
import com.belvabex.xindi.model.ConfirmServed;
import com.belvabex.xindi.model.ConfirmThrough;
import com.belvabex.xindi.model.ConfirmTrip;
import com.belvabex.xindi.model.ConfirmedReceipt;
import com.belvabex.xindi.model.ConsignRelease;
import com.belvabex.xindi.model.CreateUserGroupBean;
import com.belvabex.xindi.model.DelDynamics;
import com.belvabex.xindi.model.DelUserGroupBean;
import com.belvabex.xindi.model.DjStartTrip;
import com.belvabex.xindi.model.DrivingCardEdit;
import com.belvabex.xindi.model.ExitGroupBean;
import com.belvabex.xindi.model.FastCart;
import com.belvabex.xindi.model.FastCartApply;
import com.belvabex.xindi.model.FindPrompTall;
import com.belvabex.xindi.model.FreeRideAdd;
import com.belvabex.xindi.model.FreeRideApply;
import com.belvabex.xindi.model.FreeRideApplyList;
import com.belvabex.xindi.model.FreeRideList;
import com.belvabex.xindi.model.FreeRideOrder;
import com.belvabex.xindi.model.FreeRideOrderList;
import com.belvabex.xindi.model.FreeRideService;
import com.belvabex.xindi.model.FreeRideStart;
import com.belvabex.xindi.model.GetCarColor;
import com.belvabex.xindi.model.GetCarSeries;
import com.belvabex.xindi.model.GetCartBrand;
import com.belvabex.xindi.model.GetCityAll;
import com.belvabex.xindi.model.GetCityIndex;
import com.belvabex.xindi.model.GetClause;
import com.belvabex.xindi.model.GetConsignRelease;
import com.belvabex.xindi.model.GetConsignReleaseList;
import com.belvabex.xindi.model.GetDrivingCardBean;
import com.belvabex.xindi.model.GetEjectCoin;
import com.belvabex.xindi.model.GetFastCart;
import com.belvabex.xindi.model.GetFastCartList;
import com.belvabex.xindi.model.GetFreeRideRelease;
import com.belvabex.xindi.model.GetIdByGroupIdBean;
import com.belvabex.xindi.model.GetOChatInfoByIdBean;
import com.belvabex.xindi.model.GetOChatInfoListBean;
import com.belvabex.xindi.model.GetOChatUserListBean2;
import com.belvabex.xindi.model.GetOChatUserRTPBean;
import com.belvabex.xindi.model.GetPeer;
import com.belvabex.xindi.model.GetRnameIdCard;
import com.belvabex.xindi.model.GetTheDrivin;
import com.belvabex.xindi.model.GroupDetailsBean;
import com.belvabex.xindi.model.GroupLinkmanBean;
import com.belvabex.xindi.model.GroupSendBean;
import com.belvabex.xindi.model.HelpList;
import com.belvabex.xindi.model.InviteJoinGroupBean;
import com.belvabex.xindi.model.JoinGroupBean;
import com.belvabex.xindi.model.JoinGroupListBean;
import com.belvabex.xindi.model.JpushByfuid;
import com.belvabex.xindi.model.JpushList;
import com.belvabex.xindi.model.JpushModelById;
import com.belvabex.xindi.model.MemoNameEdit;
import com.belvabex.xindi.model.Metered;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.model.MyIndex;
import com.belvabex.xindi.model.OChatAboutMeBean;
import com.belvabex.xindi.model.OChatInfoListBean;
import com.belvabex.xindi.model.OChatLabelBean;
import com.belvabex.xindi.model.OChatSendBean;
import com.belvabex.xindi.model.OrderApply;
import com.belvabex.xindi.model.OrderApplyInfo;
import com.belvabex.xindi.model.OrderApplyList;
import com.belvabex.xindi.model.OrderCompleted;
import com.belvabex.xindi.model.OrderOfferList;
import com.belvabex.xindi.model.OrderOngoingInfo;
import com.belvabex.xindi.model.OrderReleaseDel;
import com.belvabex.xindi.model.OrderReleaseList;
import com.belvabex.xindi.model.OrderTheDrivinAdd;
import com.belvabex.xindi.model.OtherSideIndex;
import com.belvabex.xindi.model.PayBalanceModel;
import com.belvabex.xindi.model.PickupModel;
import com.belvabex.xindi.model.ProposerNumber;
import com.belvabex.xindi.model.RefuseApply;
import com.belvabex.xindi.model.RegionalManagerInfoBean;
import com.belvabex.xindi.model.Register;
import com.belvabex.xindi.model.RenameGroupNameBean;
import com.belvabex.xindi.model.RentingCarPrice;
import com.belvabex.xindi.model.ReportList;
import com.belvabex.xindi.model.ReportUserInfo;
import com.belvabex.xindi.model.RnameIdCardAdd;
import com.belvabex.xindi.model.RnameIdCardEdit;
import com.belvabex.xindi.model.SendPhoneCode;
import com.belvabex.xindi.model.ShieldUserInfo;
import com.belvabex.xindi.model.TMIncomeByUserBean;
import com.belvabex.xindi.model.TMIncomeDetailBean;
import com.belvabex.xindi.model.TheDrivin;
import com.belvabex.xindi.model.TheDrivinList;
import com.belvabex.xindi.model.TheDrivinPublish;
import com.belvabex.xindi.model.UpdateUserInfoHeadUrl;
import com.belvabex.xindi.model.UpdateUserInfoNickName;
import com.belvabex.xindi.model.UpdateUserInfoSex;
import com.belvabex.xindi.model.UploadImg;
import com.belvabex.xindi.model.UserAuthenticationInfoBean;
import com.belvabex.xindi.model.UserChoice;
import com.belvabex.xindi.model.UserLogin;
import com.belvabex.xindi.model.UserLoginPwdEdit;
import com.belvabex.xindi.model.UserLoginPwdRetrieve;
import com.belvabex.xindi.model.UserOrderAdd;
import com.belvabex.xindi.model.UserVerificationPhone;
import com.belvabex.xindi.model.ViewAllGroupBean;
import com.belvabex.xindi.model.ViewNearGroupBean;
import com.belvabex.xindi.model.bean.AddBankBean;
import com.belvabex.xindi.model.bean.AddDynamicBean;
import com.belvabex.xindi.model.bean.AddFriendByNickBean;
import com.belvabex.xindi.model.bean.AddOpinionBean;
import com.belvabex.xindi.model.bean.AddTrafficBean;
import com.belvabex.xindi.model.bean.AllCommentBean;
import com.belvabex.xindi.model.bean.BankTypeBean;
import com.belvabex.xindi.model.bean.BanklListBean;
import com.belvabex.xindi.model.bean.BillListBean;
import com.belvabex.xindi.model.bean.CityBean;
import com.belvabex.xindi.model.bean.CollecteNewsBean;
import com.belvabex.xindi.model.bean.CommentDetailBean;
import com.belvabex.xindi.model.bean.ContactUsBean;
import com.belvabex.xindi.model.bean.ContactsBean;
import com.belvabex.xindi.model.bean.CrashReportBean;
import com.belvabex.xindi.model.bean.DefaultBean;
import com.belvabex.xindi.model.bean.DeleteBankBean;
import com.belvabex.xindi.model.bean.DetailBankBean;
import com.belvabex.xindi.model.bean.DynamicCommentBean;
import com.belvabex.xindi.model.bean.DynamicCommentDetail;
import com.belvabex.xindi.model.bean.DynamicCommentList;
import com.belvabex.xindi.model.bean.DynamicCommentPraiseBean;
import com.belvabex.xindi.model.bean.DynamicForward;
import com.belvabex.xindi.model.bean.DynamicListBean;
import com.belvabex.xindi.model.bean.DynamicThumbs;
import com.belvabex.xindi.model.bean.EditBankBean;
import com.belvabex.xindi.model.bean.EstimateAmountBean;
import com.belvabex.xindi.model.bean.ExchangeCoinBean;
import com.belvabex.xindi.model.bean.FindPayPswBean;
import com.belvabex.xindi.model.bean.HeadLineDetailBean;
import com.belvabex.xindi.model.bean.HeadLineListBean;
import com.belvabex.xindi.model.bean.HeadlineCommentBean;
import com.belvabex.xindi.model.bean.HisCommentBean;
import com.belvabex.xindi.model.bean.HisDynamicBean;
import com.belvabex.xindi.model.bean.HotLatestCommentListBean;
import com.belvabex.xindi.model.bean.LegalListBean;
import com.belvabex.xindi.model.bean.LotteryPhotoBean;
import com.belvabex.xindi.model.bean.MyCollectionBean;
import com.belvabex.xindi.model.bean.MyCouponInfoBean;
import com.belvabex.xindi.model.bean.MyWalletBean;
import com.belvabex.xindi.model.bean.OperateThumbBean;
import com.belvabex.xindi.model.bean.PayPreviewBean;
import com.belvabex.xindi.model.bean.PromotionInfoBean;
import com.belvabex.xindi.model.bean.ProvinceBean;
import com.belvabex.xindi.model.bean.RechargeBean;
import com.belvabex.xindi.model.bean.RelateSuggtionBean;
import com.belvabex.xindi.model.bean.SettingPayPswBean;
import com.belvabex.xindi.model.bean.SupportBean;
import com.belvabex.xindi.model.bean.TrafficForward;
import com.belvabex.xindi.model.bean.TrafficGiveThumbsBean;
import com.belvabex.xindi.model.bean.TrafficListBean;
import com.belvabex.xindi.model.bean.TrafficRewardBean;
import com.belvabex.xindi.model.bean.UnionPayBean;
import com.belvabex.xindi.model.bean.UpdateAreaBean;
import com.belvabex.xindi.model.bean.UpdatePayPswBean;
import com.belvabex.xindi.model.bean.UserCoinBean;
import com.belvabex.xindi.model.bean.VertifyPhoneBean;
import com.belvabex.xindi.model.bean.WXPayBean;
import com.belvabex.xindi.model.bean.WithdrawBean;
import com.belvabex.xindi.model.bean.WithdrawDetailBean;
import com.belvabex.xindi.model.bean.WithdrawListBean;
import com.belvabex.xindi.model.getLabelSettingBean;
import com.belvabex.xindi.model.getShieldUserInfo;
import com.belvabex.xindi.model.ochat.GetInfoAllByIdBean;
import com.belvabex.xindi.model.ochat.GetInfoAllByIdBean2;
import com.belvabex.xindi.model.setLabelBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface. A path starting with "/" replaces any path part of that base URL, while one without
 * it, such as "API/OChat/...", is appended to the base path. The two styles only reach the same
 * place when the base URL has no path.
 */
public interface HttpUtils {
    @FormUrlEncoded
    @POST("/API/User/MyIndex")
    Call<MyIndex> myIndex(@FieldMap Map<String, String> fields);

    //上传图片
    @FormUrlEncoded
    @POST("/API/User/UploadImg")
    Call<UploadImg> uploadImg(@FieldMap Map<String, String> fields);

    @Multipart
    @POST("API/OChat/SendCircleInfo")
    Call<ResponseBody> sendCircleFile(@QueryMap Map<String,String> params,@Part MultipartBody.Part file);

    //用户注册
    @FormUrlEncoded
    @POST("/API/User/Register")
    Call<Register> register(@FieldMap Map<String, String> fields);

    //用户登录
    @FormUrlEncoded
    @POST("/API/User/UserLogin")
    Call<UserLogin> userLogin(@FieldMap Map<String, String> fields);

    /**
     * Shares the UserLogin result type with userLogin, so both login paths can feed the same reply
     * handling. Unlike userLogin, its path has no leading slash, so it resolves relative to the
     * base URL's path.
     */
    @FormUrlEncoded
    @POST("API/User/CodeUserLogin")
    Call<UserLogin> codeUserLogin(@FieldMap Map<String, String> fields);

    //验证验证码与手机号
    @FormUrlEncoded
    @POST("/API/User/UserVerificationPhone")
    Call<UserVerificationPhone> userVerificationPhone(@FieldMap Map<String, String> fields);

    /**
     * Posts to the same path as userVerificationPhone above but parses the reply into
     * VertifyPhoneBean. The request is identical, so the method a caller picks decides only which
     * model the converter fills.
     */
    @FormUrlEncoded
    @POST("/API/User/UserVerificationPhone")
    Call<VertifyPhoneBean> verificatePhone(@FieldMap Map<String, String> fields);

    //发送验证码
    @FormUrlEncoded
    @POST("/API/User/SendPhoneCode")
    Call<SendPhoneCode> sendPhoneCode(@FieldMap Map<String, String> fields);

    //用户登录密码找回
    @FormUrlEncoded
    @POST("/API/User/UserLoginPwdRetrieve")
    Call<UserLoginPwdRetrieve> userLoginPwdRetrieve(@FieldMap Map<String, String> fields);
    //用户登录密码编辑
    @FormUrlEncoded
    @POST("/API/User/UserLoginPwdEdit")
    Call<UserLoginPwdEdit> userLoginPwdEdit(@FieldMap Map<String, String> fields);

    //实名信息添加
    @FormUrlEncoded
    @POST("/API/User/RnameIdCardAdd")
    Call<RnameIdCardAdd> rNameIdCardAdd(@FieldMap Map<String, String> fields);

    //身份修改
    @FormUrlEncoded
    @POST("/API/User/RnameIdCardEdit")
    Call<RnameIdCardEdit> rNameIdCardEdit(@FieldMap Map<String, String> fields);

    //获取驾照信息
    @FormUrlEncoded
    @POST("/API/User/GetDrivingCardBean")
    Call<GetDrivingCardBean> getDrivingCard(@FieldMap Map<String, String> fields);

    /**
     * The caller's map is the only input. Any field the server needs, such as a brand or series
     * key for the next lookup, has to be added by the caller before the call is made.
     */
    @FormUrlEncoded
    @POST("/API/User/GetCartBrand")
    Call<GetCartBrand> getCartBrand(@FieldMap Map<String, String> fields);

    //获取车牌颜色
    @FormUrlEncoded
    @POST("/API/User/GetCartColor")
    Call<GetCarColor> getCarColor(@FieldMap Map<String, String> fields);

    /**
     * GetCarSeries is the model filled from the reply. A reply that does not fit it fails inside
     * the converter, which surfaces in onFailure for enqueue() or as a thrown exception for
     * execute(), not as a normal response.
     */
    @FormUrlEncoded
    @POST("/API/User/GetCarSeries")
    Call<GetCarSeries> getCarSeries(@FieldMap Map<String, String> fields);

    //添加行驶证
    @FormUrlEncoded
    @POST("API/User/TravelCardAdd")
    Call<AuthentiCardBean> VehicleCardAdd(@FieldMap Map<String, String> fields);

    //编辑行驶证
    @FormUrlEncoded
    @POST("API/User/TravelCardEdit")
    Call<DrivingCardEdit> VehicleCardEdit(@FieldMap Map<String, String> fields);

    //添加驾照
    @FormUrlEncoded
    @POST("API/User/DrivingCardAdd")
    Call<AuthentiCardBean> drivingCardAdd(@FieldMap Map<String, String> fields);

    /**
     * Returns AuthentiCardBean, as drivingCardAdd and VehicleCardAdd do, whereas VehicleCardEdit
     * returns DrivingCardEdit. The two edit replies are therefore parsed with different models.
     */
    @FormUrlEncoded
    @POST("API/User/DrivingCardEdit")
    Call<AuthentiCardBean> drivingCardEdit(@FieldMap Map<String, String> fields);

    //全国城市
    @FormUrlEncoded
    @POST("/API/User/GetCityAll")
    Call<GetCityAll> getCityAll(@FieldMap Map<String, String> fields);

    //城市搜索、索引查询 POST
    @FormUrlEncoded
    @POST("/API/User/GetCityIndex")
    Call<GetCityIndex> getCityIndex(@FieldMap Map<String, String> fields);

    /**
     * Reads label settings into getLabelSettingBean. setLabel below posts to SetupLabel and
     * getLabel posts to LabelAll, each through its own path under API/OChat with its own model.
     */
    @FormUrlEncoded
    @POST("API/OChat/GetOldSetup ")
    Call<getLabelSettingBean> getLabelSetting(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/OChat/SetupLabel")
    Call<setLabelBean> setLabel(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/OChat/LabelAll")
    Call<OChatLabelBean> getLabel(@FieldMap Map<String, String> fields);

    //检测后台官方账号是否存在或者关键字查询 列表/我的
    @FormUrlEncoded
    @POST("API/OChat/GetOChatUserList")
    Call<GetOChatUserListBean2> getOChatUserList(@FieldMap Map<String, String> fields);


    /**
     * This is the same endpoint as getOChatInfoList, parsed into OChatInfoListBean instead. The two
     * differ only in the model the converter fills.
     */
    @FormUrlEncoded
    @POST("API/OChat/GetOChatInfoList")
    Call<OChatInfoListBean> getOChatInfoList2(@FieldMap Map<String, String> fields);

    /**
     * Keep this method and getOChatInfoList2 pointing at the same path when editing either. The
     * two annotations are separate strings and nothing ties them together.
     */
    @FormUrlEncoded
    @POST("API/OChat/GetOChatInfoList")
    Call<GetOChatInfoListBean> getOChatInfoList(@FieldMap Map<String, String> fields);

    //获取官方帐号消息详情
    @FormUrlEncoded
    @POST("API/OChat/GetInfoById")
    Call<GetOChatInfoByIdBean> GetInfoById(@FieldMap Map<String, String> fields);

    //获取官方帐号消息详情
    @FormUrlEncoded
    @POST("API/OChat/GetInfoAllById")
    Call<com.belvabex.xindi.model.ochat.GetInfoAllByIdBean2> getInfoAllById2(@FieldMap Map<String, String> fields);

    //获取官方帐号消息详情
    @FormUrlEncoded
    @POST("API/OChat/GetInfoAllById")
    Call<com.belvabex.xindi.model.ochat.GetInfoAllByIdBean> getInfoAllById(@FieldMap Map<String, String> fields);

    /**
     * Returns the body as a String instead of the JpushList model that getJpushList uses for the
     * same path, so callers can inspect or parse the raw reply themselves. What that String holds
     * depends on the converter registered for String.
     */
    @FormUrlEncoded
    @POST("/API/Message/JpushList")
    Call<String> getJpushListString(@FieldMap Map<String, String> params);

    //获取后台官方帐号信息
    @FormUrlEncoded
    @POST("/API/Message/JpushList")
    Call<JpushList> getJpushList(@FieldMap Map<String, String> params);

    //获取指定id后台官方帐号信息 头部
    @FormUrlEncoded
    @POST("/API/Message/JpushModelById")
    Call<JpushModelById> getJpushModelById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/API/Message/GetJpushByfuid")
    Call<JpushByfuid> getJpushByfuid(@FieldMap Map<String, String> fields);

    //获取Rtp值 传Uid Opush 官方账号 Vdata 会话 组套起来Id
    @FormUrlEncoded
    @POST("API/OChat/GetUserRTP")
    Call<GetOChatUserRTPBean> getUserRTP(@FieldMap Map<String, String> fields);

    /**
     * Pairs with getUserRTP above, which reads the value; this call posts to the ClaerRTP path.
     * Both use the API/OChat prefix without a leading slash.
     */
    @FormUrlEncoded
    @POST("API/OChat/ClaerRTP")
    Call<ClaerRTPBean> claerRTP(@FieldMap Map<String, String> fields);


    //获取我的 关于我
    @FormUrlEncoded
    @POST("API/OChat/GetUserOChatInfo")
    Call<OChatAboutMeBean> getUserOChatInfo(@FieldMap Map<String, String> fields);

    //api圈子发表
    @FormUrlEncoded
    @POST("API/OChat/SendCircleInfo")
    Call<OChatSendBean> sendCircleInfo(@FieldMap Map<String, String> fields);

    //判断用户名是否可以使用
    @FormUrlEncoded
    @POST("/API/User/CheckUserNameISExist")
    Call<CheckUserNameISExist> checkUserNameISExist(@FieldMap Map<String, String> fields);

    //编辑性别
    @FormUrlEncoded
    @POST("/API/User/UpdateUserInfoSex")
    Call<UpdateUserInfoSex> updateUserInfoSex(@FieldMap Map<String, String> fields);

    //编辑头像
    @FormUrlEncoded
    @POST("/API/User/UpdateUserInfoHeadUrl")
    Call<UpdateUserInfoHeadUrl> updateUserInfoHeadUrl(@FieldMap Map<String, String> fields);

    //编辑用户名
    @FormUrlEncoded
    @POST("/API/User/UpdateUserInfoNickName")
    Call<UpdateUserInfoNickName> updateNickname(@FieldMap Map<String, String> fields);

    //编辑备注
    @FormUrlEncoded
    @POST("/API/User/MemoNameEdit")
    Call<MemoNameEdit> MemoNameEdit(@FieldMap Map<String, String> fields);

    //获取用户黑名单
    @FormUrlEncoded
    @POST("/API/User/GetShieldUserInfo")
    Call<getShieldUserInfo> getShieldUserInfo(@FieldMap Map<String, String> fields);

    //移除黑名单中某个用户
    @FormUrlEncoded
    @POST("/API/User/ShieldUserInfo")
    Call<ShieldUserInfo> ShieldUserInfo(@FieldMap Map<String, String> fields);

    //禁用或者开启举报某个用户实时信息
    @FormUrlEncoded
    @POST("/API/User/ReportUserInfo")
    Call<ReportUserInfo> ReportUserInfo(@FieldMap Map<String, String> fields);

    /**
     * Counterpart of addFollow further down. Both post only a form map but return different
     * models, CancelFollow and AddFollow, so their replies are handled separately.
     */
    @FormUrlEncoded
    @POST("/API/User/CancelFollow")
    Call<CancelFollow> cancelFollow(@FieldMap Map<String, String> fields);

    //其他人的主页信息显示使用后台的
    @FormUrlEncoded
    @POST("/API/User/OtherSideIndex")
    Call<OtherSideIndex> otherSideIndex(@FieldMap Map<String, String> fields);

    //添加关注
    @FormUrlEncoded
    @POST("/API/User/AddFollow")
    Call<AddFollow> addFollow(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/MyFriends")
    Call<MyFriends> myFriends(@FieldMap Map<String, String> fields);

    /**
     * The method and its result type share the name TheDrivin, and the path sits under /API/Order.
     * The related theDrivinPublish, theDrivinList and getTheDrivin calls are declared near the end
     * of the interface.
     */
    @FormUrlEncoded
    @POST("/API/Order/TheDrivin")
    Call<TheDrivin> TheDrivin(@FieldMap Map<String, String> fields);

    /**
     * The path segment is FindPromptAll, while the method and model are spelled FindPrompTALL and
     * FindPrompTall. Search for the path string, not the method name, when tracing this endpoint.
     */
    @FormUrlEncoded
    @POST("/API/Find/FindPromptAll")
    Call<FindPrompTall> FindPrompTALL(@FieldMap Map<String, String> fields);

    /**
     * Lives under /API/User, as do the cancelRelease, cancelOffer and myOfferDel calls below.
     * refuseApply and ConfirmApplication go through /API/Order instead.
     */
    @FormUrlEncoded
    @POST("/API/User/OrderReleaseList")
    Call<OrderReleaseList> orderReleaseList(@FieldMap Map<String, String> fields);

    //代驾发单

    @FormUrlEncoded
    @POST("/API/Order/UserOrderAdd")
    Call<UserOrderAdd> userOrderAdd(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/TravelMonitor")
    Call<TravelMonitor> TravelMonitor(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/UserChoice")
    Call<UserChoice> UserChoice(@FieldMap Map<String, String> fields);

    /**
     * The method name and the path differ: it posts to OrderCompleted and parses an OrderCompleted
     * model. Renaming the method does not change the request.
     */
    @FormUrlEncoded
    @POST("/API/User/OrderCompleted")
    Call<OrderCompleted> orderFinishList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/OrderApplyList")
    Call<OrderApplyList> orderApplyList(@FieldMap Map<String, String> fields);

    /**
     * Shares OrderOfferList with myOffer further down, so any change to that model affects both
     * the OrderOngoing reply and the MyOffer reply.
     */
    @FormUrlEncoded
    @POST("/API/User/OrderOngoing")
    Call<OrderOfferList> orderOnGoingList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/OrderOngoingInfo")
    Call<OrderOngoingInfo> OrderOngoningInfo(@FieldMap Map<String, String> fields);

    /**
     * Posts to /API/User/AboutMe. The OChat call getUserOChatInfo returns OChatAboutMeBean from a
     * different path, so the two results are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/API/User/AboutMe")
    Call<AboutMe> aboutMe(@FieldMap Map<String, String> fields);

    //取消发布含发起和报名
    @FormUrlEncoded
    @POST("/API/User/CancelRelease")
    Call<OrderReleaseDel> cancelRelease(@FieldMap Map<String, String> fields);

    /**
     * One of three cancellation calls that parse into OrderReleaseDel, alongside cancelRelease and
     * myOfferDel. They differ only in path, so the code that handles their replies can be shared.
     */
    @FormUrlEncoded
    @POST("/API/User/CancelOffer")
    Call<OrderReleaseDel> cancelOffer(@FieldMap Map<String, String> fields);

    //取消报名
    @FormUrlEncoded
    @POST("/API/User/CancelQuotation")
    Call<OrderReleaseDel> myOfferDel(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/RefuseApply")
    Call<RefuseApply> refuseApply(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/ConfirmApplication")
    Call<ConfirmApplication> ConfirmApplication(@FieldMap Map<String, String> fields);

    /**
     * getProvince and getCity return ProvinceBean and CityBean from the bean package. getCityAll
     * and getCityIndex above use models from the top model package and different paths.
     */
    @FormUrlEncoded
    @POST("/API/User/Province")
    Call<ProvinceBean> getProvince(@FieldMap Map<String, String> fields);


    @FormUrlEncoded
    @POST("/API/User/City")
    Call<CityBean> getCity(@FieldMap Map<String, String> fields);

    //添加好友
    @FormUrlEncoded
    @POST("/API/User/NickNameSearchUser")
    Call<AddFriendByNickBean> addFriendByNick(@FieldMap Map<String, String> fields);

    /**
     * Despite the method name, the path is PhoneSearchUser and the result is ContactsBean. Like
     * addFriendByNick with its NickNameSearchUser path, it posts to a search endpoint rather than
     * an add endpoint.
     */
    @FormUrlEncoded
    @POST("/API/User/PhoneSearchUser")
    Call<ContactsBean> addFriendByPhone(@FieldMap Map<String, String> fields);

    /**
     * Reads /API/Find/FindNewReplyList into AllCommentBean. getNewCommentList further down uses
     * UserFindNewReplyList, a different path with its own model.
     */
    @FormUrlEncoded
    @POST("/API/Find/FindNewReplyList")
    Call<AllCommentBean> getAllReplyList(@FieldMap Map<String, String> fields);

    // 添加意见反馈
    @FormUrlEncoded
    @POST("/API/User/OpinionAdd")
    Call<AddOpinionBean> addOpinion(@FieldMap Map<String, String> fields);

    // 我的钱包
    @FormUrlEncoded
    @POST("/API/User/MyWallet")
    Call<MyWalletBean> getMyWallet(@FieldMap Map<String, String> fields);

    /**
     * The bank card calls from here through getBankList (add, types, default, detail, delete,
     * update and list) each have their own path under /API/User. No two of them share a result
     * model.
     */
    @FormUrlEncoded
    @POST("/API/User/AddBankCode")
    Call<AddBankBean> addBank(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/GetBankTypeAll")
    Call<BankTypeBean> getBankType(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/MyBankInfoIsDefault")
    Call<DefaultBean> getDefaultBank(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/MyBankInfo")
    Call<DetailBankBean> detailBank(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/DelBankCode")
    Call<DeleteBankBean> deleteBank(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/UpdateBankCode")
    Call<EditBankBean> editeBank(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/MyBankCodeList")
    Call<BanklListBean> getBankList(@FieldMap Map<String, String> fields);

    /**
     * Uses the /API/Finance prefix, which is shared by the coin exchange, recharge, withdraw,
     * withdraw list and withdraw detail calls below.
     */
    @FormUrlEncoded
    @POST("/API/Finance/MyBillsList")
    Call<BillListBean> getBillsList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST(" /API/User/GetHelpList")
    Call<HelpList> getHelpList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Finance/UserExchange")
    Call<ExchangeCoinBean> exchangeCoin(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/MyUserCoin")
    Call<UserCoinBean> getMyUserCoin(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/ReportList")
    Call<ReportList> reportList(@FieldMap Map<String, String> fields);

    /**
     * Pay-password calls are split across three paths: SetPayPwd here, EditPayPwd in updatePayPsw
     * and BackPayPwd in findPayPsw. Each has its own result model.
     */
    @FormUrlEncoded
    @POST("/API/User/SetPayPwd")
    Call<SettingPayPswBean> settingPayPsw(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Finance/UserRecharge")
    Call<RechargeBean> userRecharge(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Finance/UserWithdraw")
    Call<WithdrawBean> userWithdraw(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Finance/UserWithdrawList")
    Call<WithdrawListBean> getWithdrawList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Finance/GetUserWithdraw")
    Call<WithdrawDetailBean> withdrawDetail(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Pay/UnionPay")
    Call<UnionPayBean> unionPay(@FieldMap Map<String, String> fields);

    /**
     * wxPay and wxPayCoupon both return WXPayBean from different paths (WechatAppyPayDo and
     * CouponWechatAppyPayDo), so one reply handler serves both.
     */
    @FormUrlEncoded
    @POST("/API/Pay/WechatAppyPayDo")
    Call<WXPayBean> wxPay(@FieldMap Map<String, String> fields);

    /**
     * couponPayBalance and payBalance share PayBalanceModel. Only the path decides which of the
     * two endpoints is hit.
     */
    @FormUrlEncoded
    @POST("/API/Pay/CouponPayBalance")
    Call<PayBalanceModel> couponPayBalance(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Pay/PayBalance")
    Call<PayBalanceModel> payBalance(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Pay/TranPayView")
    Call<PayPreviewBean> tranPayPreview(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/ContactUS")
    Call<ContactUsBean> contactUs(@FieldMap Map<String, String> fields);

    /**
     * Sends crash data as ordinary form fields, so everything reported has to fit into the map's
     * string values. There is no multipart or raw body on this call.
     */
    @FormUrlEncoded
    @POST("/API/User/UpCrash")
    Call<CrashReportBean> crashReport(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/UpdateUserInfoCity")
    Call<UpdateAreaBean> updateArea(@FieldMap Map<String, String> fields);

    /**
     * Object as the result type leaves the reply untyped. Callers get whatever generic structure
     * the converter builds and have no model fields to rely on.
     */
    @FormUrlEncoded
    @POST("/API/User/UpdateUserInfoSignature")
    Call<Object> updateIntroduction(@FieldMap Map<String, String> fields);

    /**
     * Shares MyCouponInfoBean with useCarCoupon. This path is under API/User and that one under
     * API/Order, neither with a leading slash.
     */
    @FormUrlEncoded
    @POST("API/User/LookCarCoupon")
    Call<MyCouponInfoBean> lookCarCoupon(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Pay/CouponWechatAppyPayDo")
    Call<WXPayBean> wxPayCoupon(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/EditPayPwd")
    Call<UpdatePayPswBean> updatePayPsw(@FieldMap Map<String, String> fields);

    /**
     * The headline calls from here through getMyCollection (list, detail, reply detail, collection
     * add, reply list, related list, collections) use distinct paths under /API/Find. The
     * exception is getMyCollection, which is under /API/User.
     */
    @FormUrlEncoded
    @POST("/API/Find/UserFindNewList")
    Call<HeadLineListBean> getHeadLineList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/UserFindNewInfo")
    Call<HeadLineDetailBean> headlineDetail(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/FindNewReplyInfo")
    Call<CommentDetailBean> getReplyDetail(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/NewCollectionAdd")
    Call<CollecteNewsBean> addCollection(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/UserFindNewReplyList")
    Call<HotLatestCommentListBean> getNewCommentList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/UserFindNewRecList")
    Call<RelateSuggtionBean> relatedSuggestion(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/FindNewCollectionList")
    Call<MyCollectionBean> getMyCollection(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/TrafficList")
    Call<TrafficListBean> getTrafficList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/TrafficForwardAdd")
    Call<TrafficForward> trafficForward(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/TrafficGiveThumbs")
    Call<TrafficGiveThumbsBean> trafficGiveThumbs(@FieldMap Map<String, String> fields);

    @POST("/API/Find/TrafficAdd")
    Call<AddTrafficBean> addTraffic(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/API/Find/Reward")
    Call<TrafficRewardBean> trafficReward(@FieldMap Map<String, String> fields);

    /**
     * Posts to /API/Find/Support, while dynamicCommentPraise below uses FindSupport. They are
     * separate endpoints with separate models.
     */
    @FormUrlEncoded
    @POST("/API/Find/Support")
    Call<SupportBean> supportComment(@FieldMap Map<String, String> fields);

    /**
     * Dynamics and traffic items have parallel forward and thumb calls: FindForwardAdd vs
     * TrafficForwardAdd, and FindGiveThumbs vs TrafficGiveThumbs. An action on one kind of item
     * must use that kind's own method.
     */
    @FormUrlEncoded
    @POST("/API/Find/FindForwardAdd")
    Call<DynamicForward> dynamicForward(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/OperationThumb")
    Call<OperateThumbBean> operateThumb(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/FindGiveThumbs")
    Call<DynamicThumbs> giveThumbs(@FieldMap Map<String, String> fields);

    /**
     * Uses the same raw-body style as addTraffic: whatever RequestBody the caller builds is posted
     * unchanged, and null is rejected.
     */
    @POST("/API/Find/DynamicAdd")
    Call<AddDynamicBean> addDynamic(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/API/Find/DynamicList")
    Call<DynamicListBean> getDynamicList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/GetClause")
    Call<GetClause> getClause(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/ClauseList")
    Call<LegalListBean> getLegalList(@FieldMap Map<String, String> fields);

    /**
     * Commenting on a dynamic uses FindReplyAdd, while commentNews uses FindNewReplyAdd. The list
     * and detail calls follow the same split: FindReplyList and FindReplyInfo here,
     * FindNewReplyList and FindNewReplyInfo for headlines.
     */
    @FormUrlEncoded
    @POST("/API/Find/FindReplyAdd")
    Call<DynamicCommentBean> dynamicComment(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/FindNewReplyAdd")
    Call<HeadlineCommentBean> commentNews(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/FindReplyList")
    Call<DynamicCommentList> getDynamicCommentList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/FindReplyInfo")
    Call<DynamicCommentDetail> dynamicCommentDetail(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Find/FindSupport")
    Call<DynamicCommentPraiseBean> dynamicCommentPraise(@FieldMap Map<String, String> fields);

    /**
     * Every group call in this stretch, through groupSend, uses a path under API/User without a
     * leading slash. Unlike the /API/User paths elsewhere, they depend on the base URL resolution
     * described on the interface.
     */
    @FormUrlEncoded
    @POST("API/User/GetIdByGroupId")
    Call<GetIdByGroupIdBean> getIdByGroupId(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/ViewJoinGroup")
    Call<JoinGroupListBean> viewJoinGroup(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/InfoAboutGroup")
    Call<GroupDetailsBean> infoAboutGroup(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/DelDynamics")
    Call<DelDynamics> DELDYNAMICS(@FieldMap Map<String, String> fields);

    /**
     * MYDYNAMICS parses into HisDynamicBean and getEvaluate parses into HisCommentBean, even
     * though the paths are MyDynamics and GetEvaluate.
     */
    @FormUrlEncoded
    @POST("/API/User/MyDynamics")
    Call<HisDynamicBean> MYDYNAMICS(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/GetEvaluate")
    Call<HisCommentBean> getEvaluate(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/ViewAllGroup")
    Call<ViewAllGroupBean> viewAllGroup(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/ViewAllGroupNumber")
    Call<GroupLinkmanBean> viewGroupNumber(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/JoinGroup")
    Call<JoinGroupBean> joinGroup(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/InviteGroup")
    Call<InviteJoinGroupBean> inviteJoinGroup(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/CreateUserGroup")
    Call<CreateUserGroupBean> createUserGroup(@FieldMap Map<String, String> fields);

    /**
     * The method name reads Gear, while the path and model say Near. Match on the path when
     * tracing this call.
     */
    @FormUrlEncoded
    @POST("API/User/ViewNearGroup")
    Call<ViewNearGroupBean> viewGearGroup(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/DelUserGroup")
    Call<DelUserGroupBean> delUserGroup(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/ExitGroup")
    Call<ExitGroupBean> exitGroup(@FieldMap Map<String, String> fields);

    /**
     * Posts to EditGroup but parses RenameGroupNameBean. The reply model is named for a rename,
     * while the path covers general group edits.
     */
    @FormUrlEncoded
    @POST("API/User/EditGroup")
    Call<RenameGroupNameBean> editGroupInfo(@FieldMap Map<String, String> fields);

    /**
     * The path segment sendMsgTxt uses a lowercase first letter, unlike its neighbours. URL paths
     * are case-sensitive, so keep it exactly as written.
     */
    @FormUrlEncoded
    @POST("API/User/sendMsgTxt")
    Call<GroupSendBean> groupSend(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/GetPeer")
    Call<GetPeer> GetPeer(@FieldMap Map<String, String> fields);

    /**
     * Posts to RegionalManagerAdd but parses CheckTeamManagerBean. getRegionalManager reads back
     * through a different path into RegionalManagerInfoBean.
     */
    @FormUrlEncoded
    @POST("API/User/RegionalManagerAdd")
    Call<CheckTeamManagerBean> regionalManager(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/GetRegionalManager")
    Call<RegionalManagerInfoBean> getRegionalManager(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/MyOffer")
    Call<OrderOfferList> myOffer(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/InvitationList")
    Call<TMIncomeDetailBean> invitationList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/InviteeBillsList")
    Call<TMIncomeByUserBean> InviteeBillsList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/GetUserInfoByFuid")
    Call<UserAuthenticationInfoBean> getUserAuthenticationInfo(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/ConfirmThrough")
    Call<ConfirmThrough> ConfirmThrough(@FieldMap Map<String, String> fields);

    /**
     * The free-ride calls here and further down (FreeRideStart, FreeRideService, ConfirmFreeRide)
     * all post to /API/Order, each with a model named after its path. Several method names vary in
     * case or spelling from their paths, such as FreerideApply and FreeRideOder.
     */
    @FormUrlEncoded
    @POST("/API/Order/FreeRideApplyList")
    Call<FreeRideApplyList> FreeRideApplyList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/FreeRideAdd")
    Call<FreeRideAdd> FreeRideAdd(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/FreeRideApply")
    Call<FreeRideApply> FreerideApply(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/FreeRideOrder")
    Call<FreeRideOrder> FreeRideOder(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/FreeRideOrderList")
    Call<FreeRideOrderList> FreeRideOderList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/FreeRideList")
    Call<FreeRideList> getFreeRideList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/GetFreeRideRelease")
    Call<GetFreeRideRelease> getFreeRideRelease(@FieldMap Map<String, String> fields);

    //活动中心
    @FormUrlEncoded @POST("API/User/ActInfo")
    Call<LotteryPhotoBean> LotteryPhoto(@FieldMap Map<String,String> fields);

    @FormUrlEncoded
    @POST("/API/Order/FreeRideStart")
    Call<FreeRideStart> FreeRideStart(@FieldMap Map<String, String> fields);

    //开始/确认/取消行程
    @FormUrlEncoded
    @POST("/API/Order/StartTrip")
    Call<DjStartTrip> djStartTrip(@FieldMap Map<String, String> fields);

    /**
     * Posts to IsArrive, while the method and model use the spelling IsArray. Match on the path
     * when tracing this call.
     */
    @FormUrlEncoded
    @POST("API/Order/IsArrive")
    Call<CheckDriverIsArrayBean> checkDriverIsArray(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/ConfirmTrip")
    Call<ConfirmTrip> ConfirmTrip(@FieldMap Map<String, String> fields);

    /**
     * Returns the reply as a String rather than a model, so any parsing of the settings happens in
     * the caller. Like getJpushListString and locationCity, it relies on a converter that can
     * yield String.
     */
    @FormUrlEncoded
    @POST("/API/Order/GetSetting")
    Call<String> getSetting(@FieldMap Map<String, String> fields);

    //帮忙找代驾
    @FormUrlEncoded
    @POST("/API/Order/FastCartApply")
    Call<FastCartApply> FastCartApply(@FieldMap Map<String, String> fields);

    /**
     * getFastCartList and getFastCart sit beside FastCartApply above and FastCart near the end.
     * All four post to /API/Order and use distinct models.
     */
    @FormUrlEncoded
    @POST("/API/Order/GetFastCartList")
    Call<GetFastCartList> getFastCartList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/GetFastCart")
    Call<GetFastCart> getFastCart(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/User/BackPayPwd")
    Call<FindPayPswBean> findPayPsw(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/FreeRideService")
    Call<FreeRideService> FreeRideService(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/API/Order/GetEjectCoin")
    Call<GetEjectCoin> getEjectCoin(@FieldMap Map<String, String> fields);

    /**
     * Price queries are spread over three calls with distinct models: getRentingCarPrice here, and
     * EstimateAmount and Metered below. EstimateAmount's path lacks the leading slash the other
     * two have.
     */
    @FormUrlEncoded
    @POST("/API/Order/RentingCarPrice")
    Call<RentingCarPrice> getRentingCarPrice(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/Order/UseCarCoupon")
    Call<MyCouponInfoBean> useCarCoupon(@FieldMap Map<String, String> fields);

    /**
     * Companion read for the RnameIdCard add and edit calls near the top. Each of the three parses
     * its own model.
     */
    @FormUrlEncoded
    @POST("/API/User/GetRnameIdCard")
    Call<GetRnameIdCard> getRnameIdCard(@FieldMap Map<String, String> fields);

    //车辆估计
    @FormUrlEncoded
    @POST("API/Order/EstimateAmount")
    Call<EstimateAmountBean> EstimateAmount(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("API/User/ActivityUrl")
    Call<PromotionInfoBean> getPromotionInfo(@FieldMap Map<String, String> fields);

    //估算费用
    @FormUrlEncoded @POST("/API/Order/Metered")
    Call<Metered> Metered(@FieldMap Map<String,String> fields);

    /**
     * Another String-returning call; callers parse the city reply themselves instead of receiving
     * a model.
     */
    @FormUrlEncoded @POST("/API/User/LocationCity")
    Call<String> locationCity(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/ProposerNumber")
    Call<ProposerNumber> proposerNumber(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/ConfirmServed")
    Call<ConfirmServed> confirmServed(@FieldMap Map<String,String> fields);

    /**
     * evaluateAdd, confirmedService and pickupService all parse into PickupModel, although
     * evaluateAdd posts to /API/User and the other two post to /API/Order. That single model has
     * to fit all three replies.
     */
    @FormUrlEncoded @POST("/API/User/EvaluateAdd")
    Call<PickupModel> evaluateAdd(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/OrderTheDrivinAdd")
    Call<OrderTheDrivinAdd> orderTheDrivinAdd(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/ConfirmedService")
    Call<PickupModel> confirmedService(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/PickupService")
    Call<PickupModel> pickupService(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/TheDrivinPublish")
    Call<TheDrivinPublish> theDrivinPublish(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/TheDrivinList")
    Call<TheDrivinList> theDrivinList(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/GetTheDrivin")
    Call<GetTheDrivin> getTheDrivin(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/FastCart")
    Call<FastCart> FastCart(@FieldMap Map<String,String> fields);

    /**
     * consignRelease and the two Get calls below share the ConsignRelease path stem. The
     * single-item and list reads use separate models.
     */
    @FormUrlEncoded @POST("/API/Order/ConsignRelease")
    Call<ConsignRelease> consignRelease(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/GetConsignRelease")
    Call<GetConsignRelease> getConsignRelease(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/GetConsignReleaseList")
    Call<GetConsignReleaseList> getConsignReleaseList(@FieldMap Map<String,String> fields);

    /**
     * The method and model share the all-caps name CANCELRECEIPT, while the path is CancelReceipt.
     * ConfirmedReceipt below uses matching names for its path, method and model.
     */
    @FormUrlEncoded @POST("/API/Order/CancelReceipt")
    Call<CANCELRECEIPT> CANCELRECEIPT(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/ConfirmedReceipt")
    Call<ConfirmedReceipt> ConfirmedReceipt(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/OrderApply")
    Call<OrderApply> orderApply(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/OrderApplyInfo")
    Call<OrderApplyInfo> orderApplyInfo(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/ConfirmFreeRide")
    Call<ConfirmFreeRide> ConfirmFreeRide(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/Order/ConfirmGetOn")
    Call<ConfirmGetOn> confirmGetOn(@FieldMap Map<String,String> fields);

    @FormUrlEncoded @POST("/API/OChat/RemovalMessage")
    Call<ResponseBody> removalMessage(@FieldMap Map<String,String> fields);
}
