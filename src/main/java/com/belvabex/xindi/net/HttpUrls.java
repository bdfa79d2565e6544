/*
 * Holds server endpoints as public static final String constants and has no state or methods, so
 * callers pick a path by name instead of repeating it. Apart from ROOT and ERRIMG, each value is a
 * path of the form API/<area>/<action>, where the area segment groups calls into User, Order,
 * Find, Finance, Pay, OChat and Message. Some paths begin with a slash and some do not, so code
 * that joins them to ROOT must handle both forms. Every value is a compile-time constant, so javac
 * copies it into each class that reads it, and a changed path only reaches those callers once they
 * are recompiled.
 */
package com.belvabex.xindi.net;

/**
 * 描述： 链接路径管理类
 */
public class HttpUrls {

    /**
     * 注册
     */
    public static final String REGISTER = "/API/User/Register";

    /**
     * 验证手机号码是否已经注册过
     */
    public static final String USERVERIFICATIONPHONE_URL="/API/User/UserVerificationPhone";

    /**
     *忘记密码
     */
    public static final String BACKPAYPWD_URL = "/API/User/BackPayPwd";

    public static final String ROOT = "https://www.carpool.example/";

    /**
     * Already a complete address on the same host as ROOT, so prefixing it with ROOT would repeat
     * the scheme and host.
     */
    public static final String ERRIMG = "https://www.carpool.example/Upload/Image/2018/2/7/img.Png";


    /**
     *获取用户订单预付金
     */
    public static final String PROPOSERNUMBER="/API/Order/ProposerNumber";
    /**
     * 发送手机验证码
     */
    public static final String SENDPHONECODE = "/API/User/SendPhoneCode";

    /**
     * User-area path with a leading slash, like REGISTER and SENDPHONECODE around it.
     */
    public static final String CONTACTUS_URL = "/API/User/ContactUS";


    /**
     * 登录
     */
    public static final String USERLOGIN = "/API/User/UserLogin";
    /**
     * Lacks the leading slash that PROPOSERNUMBER and the other Order paths nearby have, so it is
     * one of the values that joins to ROOT without a doubled separator.
     */
    public static final String ESTIMATEAMOUNT = "API/Order/EstimateAmount";


    /**
     *免费打车用户乘车权限确认
     */
    public static final String FREERIDEORDER_URL="/API/Order/FreeRideOrder";
    /**
     * 短信验证码登录  CodeUserLogin
     */
    public static final String CODEUSERLOGIN = "API/User/CodeUserLogin";
    /**
     *司机路程监控
     */
    public static final String TRAVELMONITOR_URL="/API/Order/TravelMonitor";
    /**
     * 升级
     */
    public static final String UPDATEAPP = "API/User/CheckVersion";
    /**
     * 长租车辆申请
     */
    public static final String REGIONALMANAGER = "API/User/RegionalManagerAdd";
    /**
     * 获取驾驶证信息
     */
    public static final String GETDRIVINGCARD = "/API/User/GetDrivingCardBean";
    /**
     * 添加驾驶证信息
     */
    public static final String DRIVINGCARDADD = "API/User/DrivingCardAdd";
    /**
     * 编辑驾驶证信息
     */
    public static final String DRIVINGCARDEDIT = "API/User/DrivingCardEdit";

    /**
     * 获取身份证信息
     */
    public static final String GETRNAMEIDCARD = "/API/User/GetRnameIdCard";
    /**
     * 添加身份证信息
     */
    public static final String RNAMEIDCARDADD = "/API/User/RnameIdCardAdd";
    /**
     * 编辑身份证信息
     */
    public static final String RNAMEIDCARDEDIT = "/API/User/RnameIdCardEdit";
    /**
     * 司机出租车资格证
     */
    public static final String FASTCART_URL = "/API/Order/FastCart";


    /**
     * 司机专车
     */
    public static final String TRAVELCARDADD = "API/User/TravelCardAdd";

    /**
     * Edit half of the pair started by TRAVELCARDADD; both lack a leading slash, as do
     * DRIVINGCARDADD and DRIVINGCARDEDIT, while RNAMEIDCARDADD and RNAMEIDCARDEDIT have one.
     */
    public static final String TRAVELCARDEDIT = "API/User/TravelCardEdit";

    /**
     * 获取出租车司机详细用户信息
     */
    public static final String THEDRIVINLIST = "/API/Order/TheDrivinList";

    /**
     * Order-area path sharing the FastCart stem with FASTCART_URL above; the two differ only by
     * the Apply suffix.
     */
    public static final String FASTCARTAPPLY_URL="/API/Order/FastCartApply";
    /**
     * 获取司机附加费
     */
    public static final String GETEJECTCOIN = "/API/Order/GetEjectCoin";
    /**
     * 获取我的人民币
     */
    public static final String GET_MY_WALLET_URL = "/API/User/MyWallet";
    /**
     * 获取我的积分
     */
    public static final String MYUSERCOIN_URL = "/API/User/MyUserCoin";

    /**
     * 乘客发布长租
     */
    public static final String ORDERTHEDRIVINADD_URL = "/API/Order/OrderTheDrivinAdd";
    /**
     * 司机查询配载列表
     */
    public static final String THEDRIVIN_URL = "/API/Order/TheDrivin";

    /**
     * 司机同意配载，同意合租
     */
    public static final String ISARRIVE = "API/Order/IsArrive";

    /**
     * 司机长租配载订单详情
     */
    public static final String GETTHEDRIVIN_URL = "/API/Order/GetTheDrivin";

    /**
     * 合租车辆申请
     */
    public static final String FREERIDEAPPLY_URL = "/API/Order/FreeRideApply";
    /**
     * 司机典型申请合租详情列表
     */
    public static final String FREERIDEAPPLYLIST_URL = "/API/Order/FreeRideApplyList";
    /**
     * 出租车司机发布长租
     */
    public static final String THEDRIVINPUBLISH = "/API/Order/TheDrivinPublish";
    /**
     * 发现  我的同城
     */
    public static final String USERFINDNEWLIST_URL = "/API/Find/UserFindNewList";

    /**
     * 我的评价接口
     */
    public static final String GETEVALUATE = "/API/User/GetEvaluate";

    public static final String RENTINGCARPRICE="/API/Order/RentingCarPrice";

    /**
     * Shares the ConsignRelease stem with GETCONSIGNRELEASELIST and GETCONSIGNRELEASE just below,
     * whose comments describe the list and detail views.
     */
    public static final String CONSIGNRELEASE = "/API/Order/ConsignRelease";

    /**
     * 获取用户委托发布列表信息
     */
    public static final String GETCONSIGNRELEASELIST = "/API/Order/GetConsignReleaseList";

    /**
     * 查看委托 发布详情
     */
    public static final String GETCONSIGNRELEASE = "/API/Order/GetConsignRelease";

    /**
     * 发现  同城盖楼 查询
     */
    public static final String USERFINDNEWINFO_URL = "/API/Find/UserFindNewInfo";

    /**
     * 发现  我的同城全部评论
     */
    public static final String USERFINDNEWREPLYLIST_URL = "/API/Find/UserFindNewReplyList";

    /**
     * 发现 同城发帖添加
     */
    public static final String NEWCOLLECTIONADD_URL = "/API/Find/NewCollectionAdd";
    /**
     * 发现 同城评论
     */
    public static final String FINDNEWREPLYADD_URL = "/API/Find/FindNewReplyAdd";
    /**
     * 发现 同城推荐列表
     */
    public static final String USERFINDNEWRECLIST_URL = "/API/Find/UserFindNewRecList";
    /**
     * 合租模式二finde接口拼出行发布提交
     */
    public static final String FREERIDEADD_URL="/API/Order/FreeRideAdd";
    /**
     * 拼出行视图
     */
    public static final String FREERIDELIST_URL = "/API/Order/FreeRideList";

    /**
     * GETCLAUSE_URL and CLAUSELIST_URL share the Clause stem under the User area, one as GetClause
     * and one as ClauseList.
     */
    public static final String GETCLAUSE_URL = "/API/User/GetClause";
    public static final String CLAUSELIST_URL = "/API/User/ClauseList";
    /**
     * 获取用户已有订单
     */
    public static final String FREERIDEORDERLIST_URL = "/API/Order/FreeRideOrderList";
    /**
     * 获取PeerId
     */
    public static final String GETPEER_URL = "/API/Order/GetPeer";
    /**
     * 免费打车视图列表
     */
    public static final String GETFASTCARTLIST_URL = "/API/Order/GetFastCartList";
    /**
     * 免费打车视图列表详情
     */
    public static final String GETFASTCART_URL = "/API/Order/GetFastCart";
    /**
     * 拼出行司机发布
     */
    public static final String GETFREERIDERELEASE_URL = "/API/Order/GetFreeRideRelease";

    /**
     * 司机应邀预约 0，同意  1，拒绝
     */
    public static final String ORDERAPPLY = "/API/Order/OrderApply";
    /**
     * 同城发现帖子物理删除
     */
    public static final String DELDYNAMICS = "/API/User/DelDynamics";
    /**
     * 统计发现帖子转发次数
     */
    public static final String FINDFORWARDADD_URL = "/API/Find/FindForwardAdd";
    /**
     * 同城发现点赞
     */
    public static final String GIVETHUMBS_URL = "/API/Find/FindGiveThumbs";
    /**
     * 司机拒绝免费打车申请
     */
    public static final String RefuseApply="/API/Order/RefuseApply";
    /**
     * 司机查看指定申请记录信息
     */
    public static final String ORDERAPPLYINFO = "/API/Order/OrderApplyInfo";
    /**
     * 获取可以提现的银行列表
     */
    public static final String GETBANKTYPEALL_URL = "/API/User/GetBankTypeAll";
    /**
     * 增加用户银行卡户信息
     */
    public static final String ADDBANKCODE_URL = "/API/User/AddBankCode";
    /**
     * 删除银行卡账户
     */
    public static final String DELBANKCODE_URL = "/API/User/DelBankCode";
    /**
     * 设置默认银行卡账户
     */
    public static final String UPDATEBANKCODE_URL = "/API/User/UpdateBankCode";
    /**
     * 获取默认银行卡账户的信息
     */
    public static final String MYBANKINFOISDEFAULT_URL = "/API/User/MyBankInfoIsDefault";
    /**
     * 获取某一种银行的信息
     */
    public static final String MYBANKINFO_URL = "/API/User/MyBankInfo";
    /**
     * 查询用户的提现账户
     */
    public static final String MYBANKCODELIST_URL = "/API/User/MyBankCodeList";
    /**
     * 用户充值
     */
    public static final String USERRECHARGE_URL = "/API/Finance/UserRecharge";
    /**
     * 用户提现
     */
    public static final String USERWITHDRAW_URL = "/API/Finance/UserWithdraw";
    /**
     * 提现记录列表
     */
    public static final String USERWITHDRAWLIST_URL = "/API/Finance/UserWithdrawList";
    /**
     * 提现记录详情页
     */
    public static final String WITHDRAWDETAIL_URL = "/API/Finance/GetUserWithdraw";
    /**
     * Finance-area path kept among the withdrawal constants; every Finance path in this class
     * starts with a slash.
     */
    public static final String USEREXCHANGE_URL = "/API/Finance/UserExchange";
    /**
     * 统计拼车模式一的转发次数
     */
    public static final String TRAFFICFORWARDADD_URL = "/API/Find/TrafficForwardAdd";
    /**
     * 统计拼车模式一的点赞或取消点赞
     */
    public static final String TRAFFICGIVETHUMBS_URL = "/API/Find/TrafficGiveThumbs";
    /**
     * 用户确定是否上车
     */
    public static final String CONFIRMGETON_URL = "/API/Order/ConfirmGetOn";
    /**
     * 司机确定乘车人员已接到
     */
    public static final String CONFIRMSERVED_URL = "/API/Order/ConfirmServed";
    /**
     * 司机提交行程
     */
    public static final String CONFIRMTRIP_URL = "/API/Order/ConfirmTrip";
    /**
     * 增加点赞
     */
    public static final String SUPPORT_URL = "/API/Find/Support";


    /**
     * 出租车司机开始行程
     */
    public static final String DJSTARTTRIP_URL = "/API/Order/StartTrip";
    /**
     * 配载开始
     */
    public static final String CANCELRECEIPT="/API/Order/CancelReceipt";
    /**
     * 配载完成
     */
    public static final String CONFIRMEDRECEIPT="/API/Order/ConfirmedReceipt";
    /**
     * 免费打车上车，到达目的地开始计费
     */
    public static final String FREERIDESTART_URL="/API/Order/FreeRideStart";
    /**
     * 用户确认费用支付
     */
    public static final String PICKUPSERVICE="/API/Order/PickupService";
    /**
     * 司机确认已接单
     */
    public static final String CONFIRMEDSERVICE="/API/Order/ConfirmedService";
    /**
     * 免费打车到达目的地开始计费
     */
    public static final String FREERIDESERVICE_URL="/API/Order/FreeRideService";
    /**
     * 乘客选择 拒绝
     */
    public static final String USERCHOICE_URL = "/API/Order/UserChoice";
    /**
     * 查看拼车评论
     */
    public static final String FINDREPLYLIST_URL = "/API/Find/FindReplyList";
    /**
     * Shares the FindReply stem with FINDREPLYLIST_URL above and FINDREPLYADD_URL below, which are
     * distinct from the FindNewReply paths used for the city posts.
     */
    public static final String FINDREPLYINFO_URL = "/API/Find/FindReplyInfo";
    public static final String FINDPROMPTALL = "/API/Find/FindPromptAll";

    /**
     * An Order-area path placed among Find-area constants, so position in the file does not tell
     * the area; read the path segment instead.
     */
    public static final String USERORDERADD = "/API/Order/UserOrderAdd";
    /**
     * 发现  拼车 用户发端
     */
    public static final String TRAFFICLIST_URL = "/API/Find/TrafficList";
    /**
     * 发现  拼车添加
     */
    public static final String TRAFFICADD_URL = "/API/Find/TrafficAdd";
    /**
     * 发现 我的 同城，拼车 收藏夹列表视图
     */
    public static final String MYCOLLECTION_URL = "/API/User/FindNewCollectionList";
    /**
     * 外刊信息详情页
     */
    public static final String REPLYINFODETAIL_URL = "/API/Find/FindNewReplyInfo";
    /**
     * 拼车评论
     */
    public static final String FINDREPLYADD_URL = "/API/Find/FindReplyAdd";
    /**
     * 点赞，取消点赞
     */
    public static final String OPERATIONTHUMB_URL = "/API/Find/OperationThumb";
    /**
     * 关注，取消关注
     */
    public static final String FINDSUPPORT_URL = "/API/Find/FindSupport";

    /**
     * 发现  拼车和同城全部评论
     */
    public static final String ALLREPLYLIST_URL = "/API/Find/FindNewReplyList";







    /**
     * No leading slash, like INFOABOUTGROUP, GETIDBYGROUPID and every constant from
     * CREATEUSERGROUP through INVITEGROUP below.
     */
    public static final String JOINGROUP = "API/User/JoinGroup";

    /**
     * 修改用户信息 个签
     */
    public static final String PERSONAL_UPDATE_INTRODUCTION = "/API/User/UpdateUserInfoSignature";
    /**
     * 修改用户信息 区域
     */
    public static final String PERSONAL_UPDATE_AREA = "/API/User/UpdateUserInfoCity";
    /**
     * 获取城市
     */
    public static final String GETCITYINDEX = "/API/User/GetCityIndex";
    /*
        车辆信息系列
     */
    public static final String GETCARTBRAND = "/API/User/GetCartBrand";
    /**
     * Part of the vehicle series introduced by the block comment above GETCARTBRAND; the brand and
     * colour paths spell Cart while this one spells Car, so searches for one spelling miss the
     * other.
     */
    public static final String GETCARSERIES = "/API/User/GetCarSeries";
    public static final String GETCARTCOLOR = "/API/User/GetCartColor";

    /**
     * 定位城市
     */
    public static final String LOCATIONCITY = "/API/User/LocationCity";

    /**
     *用户订单评论
     */
    public static final String EVALUATEADD = "/API/User/EvaluateAdd";

    /**
     * 修改用户信息 省份Province
     */
    public static final String PERSONAL_PROVINCE = "/API/User/Province";
    /**
     * 修改用户信息 市city
     */
    public static final String PERSONAL_CITY = "/API/User/City";

    /**
     * 举报列表
     */
    public static final String REPORTLIST = "/API/User/ReportList";
    /**
     * 举报用户信息
     */
    public static final String REPORTUSERINFO = "/API/User/ReportUserInfo";
    /**
     * 获取全部城市
     */
    public static final String GETCITYALL = "/API/User/GetCityAll";

    /**
     * Pay-area path; COUPONPAYBALANCE further down is the Coupon-prefixed path in the same area.
     */
    public static final String PAYBALANCE = "/API/Pay/PayBalance";

    /**
     * No leading slash, unlike the friend and follow paths that come after it.
     */
    public static final String INFOABOUTGROUP = "API/User/InfoAboutGroup";
    /**
     * The name says add but the path is NickNameSearchUser; match calls to server actions by the
     * path value, not the constant name.
     */
    public static final String ADDFRIENDBYNICK = "/API/User/NickNameSearchUser";


    /**
     * Same pattern as ADDFRIENDBYNICK: the name says add while the path is PhoneSearchUser.
     */
    public static final String ADDFRIENDBYPHONE = "/API/User/PhoneSearchUser";
    public static final String MYFRIENDS = "/API/User/MyFriends";
    /**
     * ADDFOLLOW and CANCELFOLLOW form a pair on one User-area stem, Follow.
     */
    public static final String ADDFOLLOW = "/API/User/AddFollow";
    public static final String CANCELFOLLOW = "/API/User/CancelFollow";
    public static final String MEMONAMEEDIT = "/API/User/MemoNameEdit";
    public static final String MYINDEX = "/API/User/MyIndex";
    /**
     * The capitalised IS in CheckUserNameISExist is part of the path string and is kept as
     * written.
     */
    public static final String CHECKUSERNAMEISEXIST = "/API/User/CheckUserNameISExist";
    /**
     * Start of a run of group paths, all without a leading slash.
     */
    public static final String CREATEUSERGROUP = "API/User/CreateUserGroup";
    public static final String VIEWALLGROUP = "API/User/ViewAllGroup";
    public static final String VIEWALLGROUPNUMBER = "API/User/ViewAllGroupNumber";
    public static final String VIEWJOINGROUP = "API/User/ViewJoinGroup";
    public static final String VIEWNEARGROUP = "API/User/ViewNearGroup";
    /**
     * Name and path differ: EDITGROUPINFO points to EditGroup.
     */
    public static final String EDITGROUPINFO = "API/User/EditGroup";
    public static final String EXITGROUP = "API/User/ExitGroup";
    public static final String DELUSERGROUP = "API/User/DelUserGroup";
    /**
     * Points to sendMsgTxt, the only action segment in this class that starts with a lower-case
     * letter.
     */
    public static final String GROUPSENDMSG = "API/User/sendMsgTxt";
    /**
     * Read-side path on the RegionalManager stem whose add path is REGIONALMANAGER near the top;
     * both lack a leading slash.
     */
    public static final String GETREGIONALMANAGER = "API/User/GetRegionalManager";
    public static final String INVITATIONLIST = "API/User/InvitationList";
    public static final String INVITEGROUP = "API/User/InviteGroup";
    /**
     * OChat-area path; every OChat constant in this class lacks a leading slash except
     * RemovalMessage.
     */
    public static final String GETOCHATUSERLIST = "API/OChat/GetOChatUserList";
    /**
     * User-area path placed among the OChat constants.
     */
    public static final String INVITEEBILLSLIST = "API/User/InviteeBillsList";
    public static final String GETOCHATINFOLIST = "API/OChat/GetOChatInfoList";

    public static final String SENDCIRCLEINFO = "API/OChat/SendCircleInfo";
    /**
     * GETINFOBYID and GETINFOALLBYID differ only by the All in the path.
     */
    public static final String GETINFOBYID = "API/OChat/GetInfoById";
    public static final String GETINFOALLBYID = "API/OChat/GetInfoAllById";
    public static final String SHIELDUSERINFO = "/API/User/ShieldUserInfo";
    /**
     * Lower-camel name for the Get form of the ShieldUserInfo path held by SHIELDUSERINFO just
     * above.
     */
    public static final String getShieldUserInfo = "/API/User/GetShieldUserInfo";

    /**
     * First of the three Message-area paths, the only ones in that area here; the path spells the
     * id as fuid in lower case.
     */
    public static final String GETJPUSHBYFUID = "/API/Message/GetJpushByfuid";
    public static final String JPUSHLIST = "/API/Message/JpushList";
    public static final String JPUSHMODELBYID = "/API/Message/JpushModelById";


    /**
     * DYNAMICLIST_URL and DYNAMICADD_URL sit in the Find area while MYDYNAMICS between them, and
     * DELDYNAMICS further up, sit in User.
     */
    public static final String DYNAMICLIST_URL = "/API/Find/DynamicList";
    public static final String MYDYNAMICS = "/API/User/MyDynamics";
    public static final String DYNAMICADD_URL = "/API/Find/DynamicAdd";
    /**
     * Despite the ORDER prefix, this, ORDERRELEASELIST and the ORDER constants from
     * ORDERRELEASEDEL to ORDERFINISHLIST all point into API/User, while ORDERAPPLY and
     * ORDERAPPLYINFO point into API/Order.
     */
    public static final String ORDERAPPLYLIST = "/API/User/OrderApplyList";
    public static final String ORDERRELEASELIST = "/API/User/OrderReleaseList";

    public static final String UPLOADIMG = "/API/User/UploadImg";
    /**
     * SETPAYPWD_URL and EDITPAYPWD_URL share the PayPwd stem with BACKPAYPWD_URL near the top.
     */
    public static final String SETPAYPWD_URL = "/API/User/SetPayPwd";
    /**
     * Same string as USERVERIFICATIONPHONE_URL near the top, so changing this path means changing
     * both constants.
     */
    public static final String USERVERIFICATIONPHONE = "/API/User/UserVerificationPhone";
    /**
     * Differs from USERLOGINPWDEDIT further down only by the Retrieve and Edit endings.
     */
    public static final String USERLOGINPWDRETRIEVE = "/API/User/UserLoginPwdRetrieve";
    public static final String EDITPAYPWD_URL = "/API/User/EditPayPwd";
    /**
     * Name CRASHREPORT points to UpCrash.
     */
    public static final String CRASHREPORT = "/API/User/UpCrash";

    /**
     * No leading slash; PROMOTION points to ActivityUrl and LOTTERYPHOTO below points to ActInfo,
     * so neither name echoes its path.
     */
    public static final String PROMOTION = "API/User/ActivityUrl";
    public static final String LOTTERYPHOTO = "API/User/ActInfo";


    /**
     * Points to CancelRelease, which shares the Release stem with OrderReleaseList above.
     */
    public static final String ORDERRELEASEDEL = "/API/User/CancelRelease";
    public static final String ORDEROFFERLIST = "/API/User/MyOffer";
    public static final String ORDEROFFERCANCEL = "/API/User/CancelOffer";
    /**
     * ORDEROFFERCANCEL and ORDEROFFERDEL are separate endpoints, CancelOffer and CancelQuotation,
     * not two names for one.
     */
    public static final String ORDEROFFERDEL = "/API/User/CancelQuotation";
    public static final String ORDERONGOINGLIST = "/API/User/OrderOngoing";
    public static final String ORDERONGOINGINFO_URL = "/API/User/OrderOngoingInfo";
    /**
     * Points to OrderCompleted, alongside OrderOngoing and OrderOngoingInfo above.
     */
    public static final String ORDERFINISHLIST = "/API/User/OrderCompleted";
    public static final String GETIDBYGROUPID = "API/User/GetIdByGroupId";
    /**
     * Order-area path without a leading slash, while LookCarCoupon further down shares the
     * CarCoupon stem but lives under User.
     */
    public static final String UseCarCoupon = "API/Order/UseCarCoupon";
    public static final String CONFIRMAPPLICATION_URL = "/API/Order/ConfirmApplication";

    /**
     * 司机奖励
     */
    public static final String TRAFFICREWARD_URL = "/API/Find/Reward";


    /**
     * No leading slash; Fuid in the path is also the name of a field in
     * TravelMonitor.ResultDataBean.
     */
    public static final String GETUSERINFOBYFUID = "API/User/GetUserInfoByFuid";

    /**
     * 清除服务器消息
     */
    public static final String RemovalMessage = "/API/OChat/RemovalMessage";
    /**
     * 清除用户缓存信息
     */
    public static final String CLAERRTP = "API/OChat/ClaerRTP";
    /**
     * 获取用户信息
     */
    public static final String GETUSEROCHATINFO = "API/OChat/GetUserOChatInfo";
    /**
     * 获取用户信息
     */
    public static final String GETUSERRTP = "API/OChat/GetUserRTP";

    /**
     * One of the UpdateUserInfo paths, with UPDATEUSERINFONICKNAME and UPDATEUSERINFOSEX below and
     * the Signature and City forms held by PERSONAL_UPDATE_INTRODUCTION and PERSONAL_UPDATE_AREA.
     */
    public static final String UPDATEUSERINFOHEADURL = "/API/User/UpdateUserInfoHeadUrl";

    public static final String UPDATEUSERINFONICKNAME = "/API/User/UpdateUserInfoNickName";
    public static final String UPDATEUSERINFOSEX = "/API/User/UpdateUserInfoSex";

    /**
     * 对方首页
     */
    public static final String OTHERSIDEINDEX = "/API/User/OtherSideIndex";

    /**
     * 我的 关于我们 AboutMe
     */
    public static final String AboutMe = "/API/User/AboutMe";

    /**
     * 填写报修意见，上传图片
     */
    public static final String OPINIONADD_URL = "/API/User/OpinionAdd";

    /**
     * 用户客服电话
     */
    public static final String getSetting = "/API/Order/GetSetting";

    /**
     * 获取用户自定义的群标签
     */
    public static final String getLabel = "API/OChat/LabelAll";
    /**
     * 设置自定义标签
     */
    public static final String setLabel = "API/OChat/SetupLabel";
    /**
     * 获得标签信息
     */
    public static final String getLabelSetting = "API/OChat/GetOldSetup";

    /**
     * 用户领取优惠券
     */
    public static final String LookCarCoupon = "API/User/LookCarCoupon";
    /**
     * 营销活动立即使用
     */
    public static final String COUPONPAYBALANCE = "/API/Pay/CouponPayBalance";

    /**
     * 提交监控发送的数据
     */
    public static final String METERED_URL = "/API/Order/Metered";


    /**
     * Lower-camel name like getSetting and getLabel, but an ordinary User-area path with a leading
     * slash.
     */
    public static final String getHelpList = "/API/User/GetHelpList";

    /**
     * 获取账单详情
     */
    public static final String MYBILLSLIST_URL = "/API/Finance/MyBillsList";

    /**
     * 用户端充值微信支付
     */
    public static final String WECHATAPPYPAYDO_URL = "/API/Pay/WechatAppyPayDo";
    /**
     * 优惠券微信支付
     */
    public static final String WECHATAPPYPAYDOCOUPON_URL = "/API/Pay/CouponWechatAppyPayDo";
    /**
     * 忘记密码
     */
    public static final String USERLOGINPWDEDIT = "/API/User/UserLoginPwdEdit";

    /**
     * 通联支付交易查询
     */
    public static final String TRANPAYVIEW_URL = "/API/Pay/TranPayView";

    /**
     * 中国银联支付提交
     */
    public static final String UNIONPAY_URL = "/API/Pay/UnionPay";

    /**
     * 免费打车到达目的地，乘车人员选择确认
     */
    public static final String CONFIRMFREERIDE_URL = "/API/Order/ConfirmFreeRide";

    /**
     * 免费打车同行人员到达目的地
     */
    public static final String CONFIRMTHROUGH_URL = "/API/Order/ConfirmThrough";

}
