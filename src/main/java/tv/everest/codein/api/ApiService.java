/*
 * Declares each call the app makes to its backend as a Retrofit method, so nothing here holds
 * state or depends on any other method. Paths are relative, and Retrofit resolves them against the
 * base URL of the instance that creates the interface. POST and PUT methods send their arguments
 * as a form body, which is why they carry @FormUrlEncoded. GET and DELETE methods send theirs as
 * query parameters instead, because Retrofit rejects @FormUrlEncoded on a method with no request
 * body. Many methods share a path and verb and differ only in the one field they send:
 * api/party/room with party_id plus one of name, img, poi_id, instr or capture, and
 * api/circle/create with id plus a single setting. Every result arrives as an HttpResult wrapper
 * inside an Observable, and with the RxJava 2 adapter no request is sent until something
 * subscribes.
 */
package tv.everest.codein.api;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import tv.everest.codein.model.bean.AccessTokenBean;
import tv.everest.codein.model.bean.AddGroupBean;
import tv.everest.codein.model.bean.AddHeadimgBean;
import tv.everest.codein.model.bean.AddPoiBean;
import tv.everest.codein.model.bean.AgreeExerciseInviteBean;
import tv.everest.codein.model.bean.AllExerciseBean;
import tv.everest.codein.model.bean.ApplyExerciseStatusBean;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.BlockUsers;
import tv.everest.codein.model.bean.BrushListBean;
import tv.everest.codein.model.bean.BrushPassSupLikeResultBean;
import tv.everest.codein.model.bean.CertInfoBean;
import tv.everest.codein.model.bean.ChanaNotifyBean;
import tv.everest.codein.model.bean.ChanaUploadAuthBean;
import tv.everest.codein.model.bean.Circle;
import tv.everest.codein.model.bean.CircleApplyBean;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.CodeinBean;
import tv.everest.codein.model.bean.CommentDisBean;
import tv.everest.codein.model.bean.ContactsList;
import tv.everest.codein.model.bean.CreateCircleBean;
import tv.everest.codein.model.bean.DecodeQRCodeBean;
import tv.everest.codein.model.bean.DynamicDisBean;
import tv.everest.codein.model.bean.EncodeQRCodeBean;
import tv.everest.codein.model.bean.ExerciseApplyListBean;
import tv.everest.codein.model.bean.ExerciseApplyUnreadNumBean;
import tv.everest.codein.model.bean.ExerciseIdsBean;
import tv.everest.codein.model.bean.ExerciseListBean;
import tv.everest.codein.model.bean.ExerciseManageSettingBean;
import tv.everest.codein.model.bean.ExercisePoiDetailBean;
import tv.everest.codein.model.bean.ExercisePoiInfo;
import tv.everest.codein.model.bean.ExercisesBean;
import tv.everest.codein.model.bean.FriendGroupBean;
import tv.everest.codein.model.bean.GameStartBean;
import tv.everest.codein.model.bean.GetBrushBean;
import tv.everest.codein.model.bean.GetBrushSettingBean;
import tv.everest.codein.model.bean.GetDynamics;
import tv.everest.codein.model.bean.GetSms;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.HiInfo;
import tv.everest.codein.model.bean.HistoryFriendsBean;
import tv.everest.codein.model.bean.HttpResult;
import tv.everest.codein.model.bean.IdBean;
import tv.everest.codein.model.bean.ListChanaBean;
import tv.everest.codein.model.bean.MayKnowListBean;
import tv.everest.codein.model.bean.MySettingBean;
import tv.everest.codein.model.bean.MyThinkStatusSharePathBean;
import tv.everest.codein.model.bean.NeighborBean;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.PartyPayBean;
import tv.everest.codein.model.bean.PayForBean;
import tv.everest.codein.model.bean.PayIdBean;
import tv.everest.codein.model.bean.PoiBean;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.model.bean.RecommendBean;
import tv.everest.codein.model.bean.Sayhi;
import tv.everest.codein.model.bean.SearchTags;
import tv.everest.codein.model.bean.SearchUsersBean;
import tv.everest.codein.model.bean.SingChanaBean;
import tv.everest.codein.model.bean.StatusBean;
import tv.everest.codein.model.bean.Tags;
import tv.everest.codein.model.bean.ThinkBean;
import tv.everest.codein.model.bean.Timeout;
import tv.everest.codein.model.bean.UMBean;
import tv.everest.codein.model.bean.UnreadDynamicDisBean;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.WechatUserInfo;
import tv.everest.codein.model.bean.ZhifubaoBindInfoBean;
import tv.everest.codein.model.bean.ZhifubaoBindUriBean;

/**
 * Retrofit turns each method here into an HTTP call. Every method returns an RxJava 2 Observable,
 * so the Retrofit instance that creates this interface must have an RxJava 2 call adapter
 * registered, or Retrofit rejects the method.
 */
public interface ApiService {

    // {{start} 提交校验参数
    @FormUrlEncoded
    @POST("api/alipay/checksign")
    Observable<HttpResult<BaseBean>> verifyAlipaySign(@Field("appid") String appid, @Field("params") String params,
                                                      @Field("sign") String sign);
    // {end} 提交校验参数

    // {{start} 修改证书信息
    @FormUrlEncoded
    @PUT("api/cert/info")
    Observable<HttpResult<IdBean>> updateCertInfo(@Field("hash") String hash, @Field("data") String data,
                                                  @Field("kind") String kind);
    // {end} 修改证书信息

    // {{start} 设置是否需要验证
    @FormUrlEncoded
    @POST("api/party/setting")
    Observable<HttpResult<BaseBean>> setPartyAudit(@Field("party_id") String party_id, @Field("audit") int audit);
    // {end} 设置是否需要验证

    // {{start} 设置圈子封面和图标
    @FormUrlEncoded
    @POST("api/circle/create")
    Observable<HttpResult<BaseBean>> setCircleCoverAndIcon(@Field("id") String id,  @Field("cover") String cover,
                                                           @Field("icon") String icon);
    // {end} 设置圈子封面和图标

    // {{start} 设置邀请
    @FormUrlEncoded
    @POST("api/party/setting")
    Observable<HttpResult<BaseBean>> setPartyInvite(@Field("party_id") String party_id, @Field("invite") int invite);
    // {end} 设置邀请

    // {{start} 将好友邀请到圈子
    @FormUrlEncoded
    @PUT("api/circle/invite")
    Observable<HttpResult<BaseBean>> inviteToCircle(@Field("ci_id") String ciId, @Field("uids") String uids,
                                                    @Field("msg") String msg);
    // {end} 将好友邀请到圈子

    // {{start} 设置允许修改
    @FormUrlEncoded
    @POST("api/party/setting")
    Observable<HttpResult<BaseBean>> setPartyModify(@Field("party_id") String party_id, @Field("modify") int modify);
    // {end} 设置允许修改

    // {{start} 设置行程类型
    @FormUrlEncoded
    @POST("api/party/trip")
    Observable<HttpResult<BaseBean>> setPartyTripKind(@Field("party_id") String party_id, @Field("kind") int kind);
    // {end} 设置行程类型

    // {{start} 设置行程开关
    @FormUrlEncoded
    @POST("api/party/trip")
    Observable<HttpResult<BaseBean>> setPartyTripOn(@Field("party_id") String party_id, @Field("on") int on);
    // {end} 设置行程开关

    // {{start} 设置隐身时间
    @FormUrlEncoded
    @POST("api/party/hide")
    Observable<HttpResult<BaseBean>> setPartyHide(@Field("party_id") String party_id, @Field("duration") int duration);
    // {end} 设置隐身时间

    // {{start} 设置是否允许分享
    @FormUrlEncoded
    @POST("api/circle/share")
    Observable<HttpResult<BaseBean>> setCircleShare(@Field("ci_id") String ciId, @Field("open") int open);
    // {end} 设置是否允许分享

    // {{start} 设置是否允许邀请
    @FormUrlEncoded
    @POST("api/circle/create")
    Observable<HttpResult<BaseBean>> setCircleMemberInvite(@Field("id") String id,
                                                           @Field("member_invite") int memberInvite);
    // {end} 设置是否允许邀请


    // {{start} 设置是否允许授权
    @FormUrlEncoded
    @POST("api/circle/create")
    Observable<HttpResult<BaseBean>> setCircleMemberGrant(@Field("id") String id,
                                                          @Field("member_grant") int memberGrant);
    // {end} 设置是否允许授权

    // {{start} 设置入圈方式
    @FormUrlEncoded
    @POST("api/circle/create")
    Observable<HttpResult<BaseBean>> setCircleEntryKind(@Field("id") String id, @Field("entry_kind") int entryKind);
    // {end} 设置入圈方式

    // {{start} 设置附近拍通知忽略
    @FormUrlEncoded
    @PUT("chana/notice_ignore")
    Observable<HttpResult<BaseBean>> setChanaNoticeIgnore(@Field("to_uid") String to_uid, @Field("status") int status);
    // {end} 设置附近拍通知忽略

    // {{start} 获取最新APP版本
    @GET("api/app/ver")
    Observable<HttpResult<UpdateBean>> getAppVersion();
    // {end} 获取最新APP版本

    // {{start} 获取用户设置
    @GET("api/user/setting")
    Observable<HttpResult<MySettingBean>> getUserSetting();
    // {end} 获取用户设置

    // {{start} 获取用户信息
    @GET("v2/api/user/profile")
    Observable<HttpResult<UserInfo>> getUserProfile();
    // {end} 获取用户信息

    // {{start} 获取tagbind
    @GET("api/tag/bind")
    Observable<HttpResult<Tags>> getTagBind();
    // {end} 获取tagbind

    // {{start} 获取状态
    @GET("api/my/status")
    Observable<HttpResult<StatusBean>> getMyStatus();
    // {end} 获取状态

    // {{start} 获取推荐用户列表
    @GET("api/user/recommend")
    Observable<HttpResult<RecommendBean>> getRecommendUsers();
    // {end} 获取推荐用户列表

    // {{start} 获取分组信息
    @GET("api/friend/tag")
    Observable<HttpResult<FriendGroupBean>> getFriendGroups();
    // {end} 获取分组信息

    // {{start} 获取所有通讯录列表
    @GET("api/friend/contact")
    Observable<HttpResult<ContactsList>> getFriendContacts();
    // {end} 获取所有通讯录列表

    // {{start} 获取可能认识的好友
    @GET("api/friend/mayknow")
    Observable<HttpResult<MayKnowListBean>> getMayKnowFriends();
    // {end} 获取可能认识的好友

    // {{start} 获取聚会申请列表
    @GET("api/party/apply")
    Observable<HttpResult<ExerciseApplyListBean>> getPartyApplies();
    // {end} 获取聚会申请列表

    // {{start} 获取未读消息数
    @GET("api/user/msg")
    Observable<HttpResult<ExerciseApplyUnreadNumBean>> getUnreadMessageNum();
    // {end} 获取未读消息数

    // {{start} 获取可能认识的好友
    @GET("api/friend/likely")
    Observable<HttpResult<MayKnowListBean>> getLikelyFriends();
    // {end} 获取可能认识的好友

    // {{start} 获取绑定状态
    @GET("api/alipay/bind")
    Observable<HttpResult<ZhifubaoBindInfoBean>> getZhifubaoBindInfo();
    // {end} 获取绑定状态

    // {{start} 解除支付宝绑定
    @DELETE("api/alipay/bind")
    Observable<HttpResult<BaseBean>> unbindZhifubao();
    // {end} 解除支付宝绑定

    // {{start} 获取分享路径
    @GET("api/my/status/share")
    Observable<HttpResult<MyThinkStatusSharePathBean>> getMyStatusSharePath();
    // {end} 获取分享路径

    // {{start} 删除成员
    @DELETE("api/circle/member")
    Observable<HttpResult<BaseBean>> deleteCircleMember();
    // {end} 删除成员

    // {{start} 获取上传授权
    @GET("chana/upload/auth")
    Observable<HttpResult<ChanaUploadAuthBean>> getChanaUploadAuth();
    // {end} 获取上传授权

    // {{start} 获取附近拍列表
    @GET("chana/friends_24h")
    Observable<HttpResult<ListChanaBean>> getChanaFriends24h();
    // {end} 获取附近拍列表

    // {{start} 获取附近拍通知忽略设置
    @GET("chana/notice_ignore")
    Observable<HttpResult<ChanaNotifyBean>> getChanaNoticeIgnore();
    // {end} 获取附近拍通知忽略设置

    // {{start} 获取搜索设置
    @GET("api/brush/search_pre")
    Observable<HttpResult<GetBrushSettingBean>> getBrushSearchSettings();
    // {end} 获取搜索设置

    // {{start} 获取自己搜图资料
    @GET("api/brush/detail")
    Observable<HttpResult<GetBrushBean>> getBrushDetail();
    // {end} 获取自己搜图资料

    // {{start} 获取全局聚会
    @GET("api/party/list/all")
    Observable<HttpResult<AllExerciseBean>> getAllParties(@Query("lat") double lat, @Query("lng") double lng,
                                                          @Query("offset") int offset, @Query("limit") int limit);
    // {end} 获取全局聚会

    // {{start} 根据经纬度获取附近的圈子
    @GET("api/circle/nearby")
    Observable<HttpResult<Circle>> getNearbyCircles(@Query("lat") double lat, @Query("lng") double lng,
                                                    @Query("radius") int radius, @Query("offset") int offset,
                                                    @Query("limit") int limit);
    // {end} 根据经纬度获取附近的圈子

    // {{start} 位置搜索
    @GET("api/party/poi/radius")
    Observable<HttpResult<ExercisePoiInfo>> getNearbyPoiByRadius(@Query("lat") double lat, @Query("lng") double lng,
                                                                 @Query("radius") int radius,
                                                                 @Query("keyword") String keyword,
                                                                 @Query("offset") int offset,
                                                                 @Query("limit") int limit);
    // {end} 位置搜索

    // {{start} 根据地点获取聚会
    @GET("api/party/list")
    Observable<HttpResult<ExercisesBean>> getPartyList(@Query("kind") int kind, @Query("lat") double lat,
                                                       @Query("lng") double lng, @Query("offset") int offset,
                                                       @Query("limit") int limit);
    // {end} 根据地点获取聚会

    // {{start} 修改设置
    @FormUrlEncoded
    @POST("api/user/setting")
    Observable<HttpResult<BaseBean>> updateUserSettings(@Field("push_mission_nearby") int pushMissionNearby,
                                                        @Field("push_mission_friend") int pushMissionFriend,
                                                        @Field("push_meet_friend") int pushMeetFriend,
                                                        @Field("map_friend_nearby") int mapFriendNearby,
                                                        @Field("map_mission_nearby") int mapMissionNearby,
                                                        @Field("stranger_dynamic_show") int strangerDynamicShow,
                                                        @Field("stranger_photo_show") int strangerPhotoShow,
                                                        @Field("friend_party_created") int friendPartyCreated,
                                                        @Field("nearby_party_recommend") int nearbyPartyRecommend);
    // {end} 修改设置

    //{{start} 更新自己搜图资料
    @FormUrlEncoded
    @PUT("api/brush/detail")
    Observable<HttpResult<BaseBean>> updateBrushDetail(@Field("kind") int kind, @Field("img_urls") String imgUrls,
                                                       @Field("lat") double lat, @Field("lng") double lng,
                                                       @Field("basedin") String basedin,
                                                       @Field("industry") String industry, @Field("job") String job,
                                                       @Field("company") String company, @Field("school") String school,
                                                       @Field("interests") String interests,
                                                       @Field("labels") String labels);
    // {end} 更新自己搜图资料

    // {{start} 发布朋友圈
    @FormUrlEncoded
    @PUT("api/user/dynamic")
    Observable<HttpResult<BaseBean>> publishDynamic(@Field("hide") int hide, @Field("uids") String uids,
                                                    @Field("text") String text, @Field("addr") String addr,
                                                    @Field("lat") double lat, @Field("lng") double lng,
                                                    @Field("imgs") String imgs);
    // {end} 发布朋友圈

    // {{start} 发布chana内容
    @FormUrlEncoded
    @PUT("chana/info")
    Observable<HttpResult<BaseBean>> updateChanaInfo(@Field("kind") int kind, @Field("img_url") String imgUrl,
                                                     @Field("video_id") String videoId,
                                                     @Field("video_file") String videoFile,
                                                     @Field("video_url") String videoUrl, @Field("lat") double lat,
                                                     @Field("lng") double lng, @Field("addr") String addr);
    // {end} 发布chana内容

    // {{start} 搜索已设定标签
    @GET("api/tag/define")
    Observable<HttpResult<SearchTags>> searchTagDefinitions(@Query("kind") String kind, @Query("offset") int offset,
                                                            @Query("limit") int limit,
                                                            @Query("keyword") String keyword);
    // {end} 搜索已设定标签

    // {{start} 创建聚会
    @FormUrlEncoded
    @PUT("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> createPartyRoom(@Field("my_todo") String my_todo,
                                                            @Field("kind") int kind, @Field("poi_id") String poi_id,
                                                            @Field("name") String name,
                                                            @Field("img") String img, @Field("uids") String uids,
                                                            @Field("begin_timestamp") String begin_timestamp,
                                                            @Field("end_timestamp") String end_timestamp,
                                                            @Field("instr") String instr, @Field("hide") String hide,
                                                            @Field("audit") int audit);
    // {end} 创建聚会

    // {{start} 地点查询
    @GET("api/mission/poi")
    Observable<HttpResult<PoiBean>> getMissionPoi(@Query("hi_id") String hiId, @Query("a_lat") Double a_lat,
                                                  @Query("a_lng") Double a_lng, @Query("b_lat") Double b_lat,
                                                  @Query("b_lng") Double b_lng);
    // {end} 地点查询

    // {{start} 更新用户信息
    @FormUrlEncoded
    @POST("v2/api/user/profile")
    Observable<HttpResult<BaseBean>> updateUserProfile(@Field("nickname") String nickname,
                                                       @Field("img_urls") String imgUrls, @Field("lat") double lat,
                                                       @Field("lng") double lng, @Field("job") String job,
                                                       @Field("company") String company,
                                                       @Field("school") String school,
                                                       @Field("hometown") String hometown,
                                                       @Field("about") String about, @Field("height") int height,
                                                       @Field("interests") String interests);
    // {end} 更新用户信息

    // {{start} 添加地点
    @FormUrlEncoded
    @PUT("api/poi")
    Observable<HttpResult<AddPoiBean>> addPoi(@Field("name") String name,
                                              @Field("addr") String addr, @Field("img") String img,
                                              @Field("lat") double lat, @Field("lng") double lng,
                                              @Field("kind") int kind);
    // {end} 添加地点

    // {{start} 创建圈子
    @FormUrlEncoded
    @PUT("api/circle/create")
    Observable<HttpResult<CreateCircleBean>> createCircle(@Field("name") String name, @Field("icon") String icon,
                                                          @Field("cover") String cover, @Field("intro") String intro,
                                                          @Field("condition") String condition,
                                                          @Field("entry_kind") int entryKind);
    // {end} 创建圈子

    // {{start} 通过短信登录
    @FormUrlEncoded
    @POST("api/user/login/sms")
    Observable<HttpResult<UserInfo>> loginWithSms(@Field("mobile") String mobile, @Field("tmpcode") String tmpcode,
                                                  @Field("sdk") String sdk, @Field("model") String model,
                                                  @Field("rcode") String rcode, @Field("unionid") String unionid,
                                                  @Field("bpush-kind") String bpushKind,
                                                  @Field("bpush-token") String bpushToken);
    // {end} 通过短信登录

    // {{start} 设置好友别名
    @FormUrlEncoded
    @POST("api/friend/alias")
    Observable<HttpResult<BaseBean>> setFriendAlias(@Field("fauid") String fauid, @Field("alias") String alias);
    // {end} 设置好友别名

    // {{start} 发送邀请
    @FormUrlEncoded
    @PUT("api/mission/invite")
    Observable<HttpResult<BaseBean>> inviteToMission(@Field("hi_id") String hiId, @Field("poi_id") String poiId);
    // {end} 发送邀请

    // {{start} 提交关键字
    @FormUrlEncoded
    @POST("api/mission/keyword")
    Observable<HttpResult<BaseBean>> setMissionKeyword(@Field("hi_id") String hiId, @Field("keyword") String keyword);
    // {end} 提交关键字

    // {{start} 提交口令
    @FormUrlEncoded
    @POST("api/mission/checksum")
    Observable<HttpResult<BaseBean>> setMissionChecksum(@Field("hi_id") String hiId, @Field("passwd") String passwd);
    // {end} 提交口令

    // {{start} 请求添加好友
    @FormUrlEncoded
    @PUT("api/friend/request")
    Observable<HttpResult<BaseBean>> sendFriendRequest(@Field("fauid") String fauid, @Field("msg") String msg);
    // {end} 请求添加好友

    // {{start} 添加用户到组
    @FormUrlEncoded
    @PUT("api/friend/tag")
    Observable<HttpResult<AddGroupBean>> addFriendToGroup(@Field("name") String name, @Field("uid") String uid);
    // {end} 添加用户到组

    // {{start} 修改聚会房间名
    @FormUrlEncoded
    @POST("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> setPartyRoomName(@Field("party_id") String partyId,
                                                             @Field("name") String name);
    // {end} 修改聚会房间名

    // {{start} 修改聚会房间图片
    @FormUrlEncoded
    @POST("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> setPartyRoomImage(@Field("party_id") String partyId,
                                                              @Field("img") String img);
    // {end} 修改聚会房间图片

    // {{start} 获取历史好友
    @GET("api/friend/history")
    Observable<HttpResult<HistoryFriendsBean>> getFriendHistory(@Query("offset") int offset, @Query("limit") int limit);
    // {end} 获取历史好友

    // {{start} 获取屏蔽用户列表
    @GET("api/user/filter")
    Observable<HttpResult<BlockUsers>> getBlockedUsers(@Query("offset") int offset, @Query("limit") int limit);
    // {end} 获取屏蔽用户列表

    // {{start} 获取未读动态
    @GET("api/user/dynamic/news")
    Observable<HttpResult<UnreadDynamicDisBean>> getUnreadDynamics(@Query("offset") int offset,
                                                                   @Query("limit") int limit);
    // {end} 获取未读动态

    // {{start} 上报自己位置
    @FormUrlEncoded
    @PUT("api/mqtt/user/board/lbs")
    Observable<HttpResult<BaseBean>> updateUserLocation(@Field("lat") double lat, @Field("lng") double lng,
                                                        @Field("accuracy") float accuracy);
    // {end} 上报自己位置

    // {{start} 获取智能推荐列表
    @GET("api/brush/commend")
    Observable<HttpResult<BrushListBean>> getRecommendedBrushList(@Query("lat") double lat, @Query("lng") double lng,
                                                                  @Query("num") int num);
    // {end} 获取智能推荐列表

    // {{start} 添加想去事
    @FormUrlEncoded
    @POST("api/user/todo")
    Observable<HttpResult<BaseBean>> addUserTodo(@Field("id") long id, @Field("timeout") long timeout,
                                                 @Field("memo") String memo);
    // {end} 添加想去事

    // {{start} 添加朋友圈评论
    @FormUrlEncoded
    @PUT("api/user/dynamic/dis")
    Observable<HttpResult<CommentDisBean>> addDynamicComment(@Field("dynamic_id") long dynamic_id,
                                                             @Field("to_uid") String to_uid,
                                                             @Field("content") String content);
    // {end} 添加朋友圈评论

    // {{start} 更新当前圈子的位置
    @FormUrlEncoded
    @PUT("api/circle/loc")
    Observable<HttpResult<BaseBean>> updateCircleLocation(@Field("id") String id, @Field("lat") double lat,
                                                          @Field("lng") double lng);
    // {end} 更新当前圈子的位置

    // {{start} 更新当前聚会付款记录
    @FormUrlEncoded
    @PUT("api/party/pay")
    Observable<HttpResult<PayIdBean>> updatePartyPayment(@Field("kind") String kind, @Field("room_id") String roomId,
                                                         @Field("gway") String gway, @Field("ali_uid") String aliUid,
                                                         @Field("ali_name") String aliName,
                                                         @Field("ali_img") String aliImg, @Field("memo") String memo,
                                                         @Field("payments") String payments);
    // {end} 更新当前聚会付款记录

    // {{start} 设置地点
    @FormUrlEncoded
    @POST("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> setPartyRoomPoi(@Field("party_id") String partyId,
                                                            @Field("poi_id") String poiId);
    // {end} 设置地点

    // {{start} 设置聚会开始时间
    @FormUrlEncoded
    @POST("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> setPartyRoomBeginTime(@Field("party_id") String partyId,
                                                                  @Field("begin_timestamp") String beginTimestamp);
    // {end} 设置聚会开始时间

    // {{start} 设置聚会结束时间
    @FormUrlEncoded
    @POST("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> setPartyRoomEndTime(@Field("party_id") String partyId,
                                                                @Field("end_timestamp") String endTimestamp);
    // {end} 设置聚会结束时间

    // {{start} 设置聚会说明
    @FormUrlEncoded
    @POST("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> setPartyRoomInstructions(@Field("party_id") String partyId,
                                                                     @Field("instr") String instr);
    // {end} 设置聚会说明

    // {{start} 设置截图
    @FormUrlEncoded
    @POST("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> setPartyRoomCapture(@Field("party_id") String partyId,
                                                                @Field("capture") String capture);
    // {end} 设置截图

    // {{start} 处理聚会申请
    @FormUrlEncoded
    @POST("api/party/apply")
    Observable<HttpResult<BaseBean>> applyToParty(@Field("party_id") String partyId, @Field("uid") String uid);
    // {end} 处理聚会申请

    // {{start} 删除聚会申请
    @DELETE("api/party/apply")
    Observable<HttpResult<BaseBean>> cancelPartyApply(@Query("party_id") String partyId, @Query("uid") String uid);
    // {end} 删除聚会申请

    // {{start} 踢出聚会成员
    @FormUrlEncoded
    @POST("api/party/room/kick")
    Observable<HttpResult<BaseBean>> kickPartyMember(@Field("party_id") String partyId, @Field("uid") String uid);
    // {end} 踢出聚会成员

    // {{start} 退出聚会邀请
    @DELETE("api/party/invite")
    Observable<HttpResult<BaseBean>> cancelPartyInvite(@Query("party_id") String partyId,
                                                       @Query("invite_uid") String inviteUid);
    // {end} 退出聚会邀请

    // {{start} 更新好友通讯录
    @FormUrlEncoded
    @PUT("api/friend/contact")
    Observable<HttpResult<BaseBean>> updateFriendContacts(@Field("add") String add, @Field("del") String del);
    // {end} 更新好友通讯录

    // {{start} 提交邮箱验证码
    @FormUrlEncoded
    @POST("api/email/tmpcode")
    Observable<HttpResult<BaseBean>> submitEmailTmpCode(@Field("email") String email, @Field("tmpcode") String tmpcode);
    // {end} 提交邮箱验证码

    // {{start} 处理圈子申请
    @FormUrlEncoded
    @POST("api/circle/apply")
    Observable<HttpResult<BaseBean>> applyToCircle(@Field("ci_id") String ciId, @Field("uid") String uid);
    // {end} 处理圈子申请

    // {{start} 删除圈子申请
    @DELETE("api/circle/apply")
    Observable<HttpResult<BaseBean>> cancelCircleApply(@Query("ci_id") String ciId, @Query("uid") String uid);
    // {end} 删除圈子申请

    // {{start} 踢出圈子用户
    @DELETE("api/circle/kick")
    Observable<HttpResult<BaseBean>> kickCircleMember(@Query("id") String id, @Query("uid") String uid);
    // {end} 踢出圈子用户

    // {{start} 设置圈子名称
    @FormUrlEncoded
    @POST("api/circle/create")
    Observable<HttpResult<BaseBean>> setCircleName(@Field("id") String id, @Field("name") String name);
    // {end} 设置圈子名称

    // {{start} 设置圈子简介
    @FormUrlEncoded
    @POST("api/circle/create")
    Observable<HttpResult<BaseBean>> setCircleIntro(@Field("id") String id, @Field("intro") String intro);
    // {end} 设置圈子简介

    // {{start} 设置圈子条件
    @FormUrlEncoded
    @POST("api/circle/create")
    Observable<HttpResult<BaseBean>> setCircleCondition(@Field("id") String id, @Field("condition") String condition);
    // {end} 设置圈子条件

    // {{start} 撤销圈子邀请
    @DELETE("api/circle/invite")
    Observable<HttpResult<AgreeExerciseInviteBean>> cancelCircleInvite(@Query("ci_id") String ciId,
                                                                       @Query("invite_uid") String inviteUid);
    // {end} 撤销圈子邀请

    // {{start} 设置想去事延时
    @FormUrlEncoded
    @POST("api/user/todo/delay")
    Observable<HttpResult<BaseBean>> delayUserTodo(@Field("duration") long duration);
    // {end} 设置想去事延时

    // {{start} 搜索用户
    @GET("api/user/search")
    Observable<HttpResult<SearchUsersBean>> searchUsers(@Query("ccode") String ccode,
                                                        @Query("mobile") String mobile);
    // {end} 搜索用户

    // {{start} 删除动态
    @DELETE("api/user/dynamic")
    Observable<HttpResult<BaseBean>> deleteDynamic(@Query("id") long id);
    // {end} 删除动态

    // {{start} 获取朋友圈评论
    @GET("api/user/dynamic/dis")
    Observable<HttpResult<DynamicDisBean>> getDynamicComments(@Query("dynamic_id") long dynamicId);
    // {end} 获取朋友圈评论

    // {{start} 用户喜欢朋友圈
    @FormUrlEncoded
    @PUT("api/user/dynamic/like")
    Observable<HttpResult<BaseBean>> likeDynamic(@Field("dynamic_id") long dynamicId);
    // {end} 用户喜欢朋友圈

    // {{start} 用户取消喜欢朋友圈
    @DELETE("api/user/dynamic/like")
    Observable<HttpResult<BaseBean>> unlikeDynamic(@Query("dynamic_id") long dynamicId);
    // {end} 用户取消喜欢朋友圈

    // {{start} 删除朋友圈评论
    @DELETE("api/user/dynamic/dis")
    Observable<HttpResult<BaseBean>> deleteDynamicComment(@Query("id") long id);
    // {end} 删除朋友圈评论

    // {{start} 请求获取验证码
    @GET("api/user/login/sms")
    Observable<HttpResult<GetSms>> getSmsCode(@Query("mobile") String mobile, @Query("reg") int reg,
                                              @Query("rcode") String rcode, @Query("unionid") String unionid);
    // {end} 请求获取验证码

    // {{start} 更新个人基本信息
    @FormUrlEncoded
    @POST("v2/api/user/profile")
    Observable<HttpResult<BaseBean>> updateUserBasicInfo(@Field("img_urls") String imgUrls,
                                                         @Field("nickname") String nickname, @Field("sex") int sex,
                                                         @Field("birthday") String birthday);
    // {end} 更新个人基本信息

    // {{start} 按区域搜索地点
    @GET("api/party/poi/polygon")
    Observable<HttpResult<ExercisePoiInfo>> getPoiByPolygon(@Query("polygon") String polygon,
                                                            @Query("keyword") String keyword,
                                                            @Query("offset") int offset, @Query("limit") int limit);
    // {end} 按区域搜索地点

    //{{start} unionid登录
    @GET("api/user/login/unionid")
    Observable<HttpResult<UMBean>> loginWithUnionId(@Query("unionid") String unionid, @Query("sdk") String sdk,
                                                    @Query("model") String model,
                                                    @Query("bpush-kind") String bpushKind,
                                                    @Query("bpush-token") String bpushToken);
    //{end} unionid登录

    //{{start} 更新想去事备注
    @FormUrlEncoded
    @POST("api/user/todo")
    Observable<HttpResult<BaseBean>> updateUserTodo(@Field("id") long id, @Field("memo") String memo);
    //{end}

    //{{start} 反馈
    @FormUrlEncoded
    @PUT("api/user/feedback")
    Observable<HttpResult<BaseBean>> submitFeedback(@Field("kind") int kind, @Field("title") String title,
                                                    @Field("body") String body);
    //{end}

    //{{start} 设置mqtt在线
    @FormUrlEncoded
    @POST("api/mqtt/on")
    Observable<HttpResult<BaseBean>> setMqttOnline(@Field("front") int front);
    //{end}

    //{{start} 设置用户状态
    @FormUrlEncoded
    @POST("api/my/status")
    Observable<HttpResult<BaseBean>> setMyStatus(@Field("status") int status);
    //{end}

    //{{start} 设置推送打开关闭状态
    @FormUrlEncoded
    @POST("api/push")
    Observable<HttpResult<BaseBean>> setPushOpen(@Field("open") int open);
    //{end}

    // {{start} 生成二维码
    @FormUrlEncoded
    @PUT("s")
    Observable<HttpResult<EncodeQRCodeBean>> createQrCode(@Field("reset") int reset, @Field("kind") String kind,
                                                          @Field("data") String data);
    // {end} 生成二维码

    // {{start} 获取用户动态
    @GET("api/user/dynamic")
    Observable<HttpResult<GetDynamics>> getUserDynamics(@Query("uid") String uid, @Query("offset") int offset,
                                                        @Query("limit") int limit);
    // {end} 获取用户动态

    // {{start} 获取access token
    @GET("access_token")
    Observable<HttpResult<AccessTokenBean>> getAccessToken(@Query("appid") String appid, @Query("secret") String secret,
                                                           @Query("code") String code,
                                                           @Query("grant_type") String grantType);
    // {end} 获取access token

    // {{start} 更新device token
    @FormUrlEncoded
    @PUT("api/user/device")
    Observable<HttpResult<BaseBean>> updateDeviceToken(@Field("bpush-token") String bpushToken);
    // {end} 更新device token

    // {{start} 获取七牛token
    @GET("api/qiniu/token")
    Observable<HttpResult<QiniuBean>> getQiniuToken(@Query("kind") String kind);
    // {end} 获取七牛token

    // {{start} 设置我的标识
    @FormUrlEncoded
    @POST("api/user/mark")
    Observable<HttpResult<BaseBean>> setUserMark(@Field("mark") String mark);
    // {end} 设置我的标识

    // {{start} 获取用户profile
    @GET("v2/api/friend/profile")
    Observable<HttpResult<UserInfo>> getFriendProfile(@Query("uid") String uid);
    // {end} 获取用户profile

    // {{start] 更新多个标签
    @FormUrlEncoded
    @PUT("api/tag/define")
    Observable<HttpResult<SearchTags>> updateTagDefinitions(@Field("tag_vals") String tag_vals);
    // {end}

    // {{start] 更新自己的多个标签
    @FormUrlEncoded
    @PUT("api/tag/bind")
    Observable<HttpResult<Tags>> updateTagBindings(@Field("tag_keys") String tag_keys);
    // {end}

    // {{start] 添加自己的标签
    @FormUrlEncoded
    @POST("api/tag/bind")
    Observable<HttpResult<BaseBean>> addTagBindings(@Field("tag_keys") String tag_keys);
    // {end}

    // {{start] 删除自己拥有的多个标签
    @DELETE("api/tag/bind")
    Observable<HttpResult<BaseBean>> deleteTagBindings(@Query("tag_keys") String tag_keys);
    // {end}

    // {{start] 向用户打招呼
    @FormUrlEncoded
    @PUT("api/mission/hi")
    Observable<HttpResult<Sayhi>> sayHiToUser(@Field("hi_uid") String hiUid);
    // {end}

    // {{start] 取消打招呼
    @DELETE("api/mission/hi")
    Observable<HttpResult<BaseBean>> deleteMissionHi(@Query("hi_id") String hiId);
    // {end}

    // {{start] 获取打招呼信息
    @GET("api/mission/hi")
    Observable<HttpResult<HiInfo>> getHiInfo(@Query("hi_id") String hiId);
    // {end}

    // {{start] 接受邀请并获取倒计时
    @FormUrlEncoded
    @POST("api/mission/invite")
    Observable<HttpResult<Timeout>> createMissionInvite(@Field("hi_id") String hiId);
    // {end}

    // {{start] 取消邀请
    @DELETE("api/mission/invite")
    Observable<HttpResult<BaseBean>> deleteMissionInvite(@Query("hi_id") String hiId);
    // {end}

    // {{start] 获取关键字
    @GET("api/mission/keyword")
    Observable<HttpResult<CodeinBean>> getMissionKeyword(@Query("hi_id") String hiId);
    // {end}

    // {{start] 获取口令校验结果
    @GET("api/mission/checksum")
    Observable<HttpResult<GameStartBean>> getMissionGameStart(@Query("hi_id") String hiId);
    // {end}

    // {{start] 删除口令
    @DELETE("api/mission/checksum")
    Observable<HttpResult<BaseBean>> deleteMissionChecksum(@Query("hi_id") String hiId);
    // {end}

    // {{start] 删除历史好友
    @DELETE("api/friend/history")
    Observable<HttpResult<BaseBean>> deleteFriendHistory(@Query("fauid") String fauid);
    // {end}

    // {{start] 接受添加好友请求
    @FormUrlEncoded
    @POST("api/friend/request")
    Observable<HttpResult<BaseBean>> acceptFriendRequest(@Field("fauid") String fauid);
    // {end}

    // {{start] 取消添加好友请求
    @DELETE("api/friend/request")
    Observable<HttpResult<BaseBean>> cancelFriendRequest(@Query("fauid") String fauid);
    // {end}

    // {{start] 添加屏蔽用户
    @FormUrlEncoded
    @PUT("api/user/filter")
    Observable<HttpResult<BaseBean>> addBlockedUser(@Field("uid") String uid);
    // {end}

    // {{start] 取消屏蔽用户
    @DELETE("api/user/filter")
    Observable<HttpResult<BaseBean>> removeBlockedUser(@Query("uid") String uid);
    // {end}

    // {{start] 获取用户想去事
    @GET("api/user/todo/v1")
    Observable<HttpResult<ThinkBean>> getUserTodo(@Query("ver") String ver);
    // {end}

    // {{start] 向用户图片墙加入图片
    @FormUrlEncoded
    @PUT("api/user/headimg")
    Observable<HttpResult<AddHeadimgBean>> updateHeadImages(@Field("imgs") String imgs);
    // {end}

    // {{start] 更新搜索设置
    @FormUrlEncoded
    @POST("api/brush/search_pre")
    Observable<HttpResult<BaseBean>> updateBrushSearchSettings(@Field("gender") int gender,
                                                               @Field("age_min") int ageMin,
                                                               @Field("age_max") int ageMax, @Field("dist") int dist);
    // {end}

    // {{start] 获取用户圈子列表
    @GET("api/circle/list")
    Observable<HttpResult<Circle>> getUserCircles(@Query("uid") String uid, @Query("offset") int offset,
                                                  @Query("limit") int limit);
    // {end}

    // {{start] 微信登陆
    @GET("api/user/login/wechat")
    Observable<HttpResult<WechatUserInfo>> loginWithWechat(@Query("appid") String appid, @Query("code") String code,

                                                           @Query("sdk") String sdk, @Query("model") String model);
    // {end}

    // {{start] 用户退出该圈子房间
    @DELETE("api/circle/exit")
    Observable<HttpResult<BaseBean>> exitCircleRoom(@Query("room_id") String roomId);
    // {end}

    // {{start] 接受圈子邀请
    @FormUrlEncoded
    @POST("api/circle/invite")
    Observable<HttpResult<AgreeExerciseInviteBean>> acceptCircleInvite(@Field("ci_id") String ciId);
    // {end}

    // {{start] 获取群聊房间信息
    @GET("api/room/info")
    Observable<HttpResult<GroupChatInfo>> getGroupChatInfo(@Query("room_id") String roomId);
    // {end}

    // {{start] 获取用户24小时内的Chana
    @GET("chana/list/user24h")
    Observable<HttpResult<SingChanaBean>> getChanaUser24h(@Query("uid") String uid);
    // {end}

    // {{start] like Chana
    @FormUrlEncoded
    @PUT("chana/video/liked")
    Observable<HttpResult<BaseBean>> likeChanaVideo(@Field("id") String chanaId);
    // {end}

    // {{start] dislike Chana
    @DELETE("chana/video/liked")
    Observable<HttpResult<BaseBean>> unlikeChanaVideo(@Query("id") String chanaId);
    // {end}

    // {{start] 删除Chana
    @DELETE("chana/info")
    Observable<HttpResult<BaseBean>> deleteChanaInfo(@Query("id") String chanaId);
    // {end}

    // {{start] 记录Chana view
    @FormUrlEncoded
    @PUT("chana/video/view")
    Observable<HttpResult<BaseBean>> recordChanaVideoView(@Field("id") String videoId);
    // {end}

    // {{start] 加入照片
    @FormUrlEncoded
    @POST("api/user/headimg")
    Observable<HttpResult<BaseBean>> addHeadImages(@Field("ids") String ids);
    // {end}

    // {{start] 删除照片
    @DELETE("api/user/headimg")
    Observable<HttpResult<BaseBean>> deleteHeadImage(@Query("id") String id);
    // {end}

    // {{start] 获取尚未结束的聚会
    @GET("api/party/todo")
    Observable<HttpResult<ExerciseListBean>> getPartyTodoList(@Query("ver") String ver);
    // {end}

    // {{start] 获取聚会地点详情
    @GET("api/party/poi/detail")
    Observable<HttpResult<ExercisePoiDetailBean>> getPartyPoiDetail(@Query("id") String id);
    // {end}

    // {{start] 获取聚会房间信息
    @GET("api/party/room")
    Observable<HttpResult<PartyBean>> getPartyRoom(@Query("party_id") String partyId);
    // {end}

    // {{start] 删除聚会房间
    @DELETE("api/party/room")
    Observable<HttpResult<BaseBean>> deletePartyRoom(@Query("party_id") String partyId);
    // {end}

    // {{start] 退出聚会
    @FormUrlEncoded
    @POST("api/party/room/exit")
    Observable<HttpResult<BaseBean>> exitPartyRoom(@Field("party_id") String partyId);
    // {end}

    // {{start] 通过房间ID退出聚会
    @FormUrlEncoded
    @POST("api/party/room/exit")
    Observable<HttpResult<BaseBean>> exitRoomById(@Field("room_id") String roomId);
    // {end}

    // {{start] 获取聚会设定
    @GET("api/party/setting")
    Observable<HttpResult<ExerciseManageSettingBean>> getPartySetting(@Query("party_id") String partyId);
    // {end}

    // {{start] 确认聚会邀请
    @FormUrlEncoded
    @POST("api/party/invite")
    Observable<HttpResult<AgreeExerciseInviteBean>> acceptPartyInvite(@Field("party_id") String partyId);
    // {end}

    // {{start] 解码二维码
    @GET("s")
    Observable<HttpResult<DecodeQRCodeBean>> decodeQrCode(@Query("k") String key);
    // {end}

    // {{start] 添加通讯录
    @FormUrlEncoded
    @POST("api/friend/contact")
    Observable<HttpResult<BaseBean>> addFriendContacts(@Field("data") String data);
    // {end}

    // {{start] 删除通讯录
    @DELETE("api/friend/contact")
    Observable<HttpResult<BaseBean>> deleteFriendContacts(@Query("data") String data);
    // {end}

    // {{start] 删除可能认识的好友
    @DELETE("api/friend/mayknow")
    Observable<HttpResult<BaseBean>> deleteMayKnowFriend(@Query("mobile") String mobile);
    // {end}

    // {{start] 向其他用户推送
    @FormUrlEncoded
    @POST("api/pushkit")
    Observable<HttpResult<BaseBean>> pushToUsers(@Field("users") String users);
    // {end}

    // {{start] 获取聚会付款记录
    @GET("api/party/pay")
    Observable<HttpResult<PartyPayBean>> getPartyPayment(@Query("id") String id);
    // {end}

    // {{start] 创建聚会付款记录
    @FormUrlEncoded
    @POST("api/party/pay")
    Observable<HttpResult<PayForBean>> createPartyPayment(@Field("id") String id);
    // {end}

    // {{start] 删除聚会付款记录
    @DELETE("api/party/pay")
    Observable<HttpResult<BaseBean>> deletePartyPayment(@Query("id") String id);
    // {end}

    // {{start} 获取绑定支付宝uri
    @FormUrlEncoded
    @POST("api/alipay/bind")
    Observable<HttpResult<ZhifubaoBindUriBean>> requestZhifubaoBind(@Field("scope") String scope);
    // {end} 获取绑定支付宝uri

    // {{start} 绑定支付宝
    @FormUrlEncoded
    @PUT("api/alipay/bind")
    Observable<HttpResult<ZhifubaoBindInfoBean>> bindZhifubao(@Field("auth_code") String authCode);
    // {end} 绑定支付宝

    // {{start] 获取圈子详情
    @GET("api/circle/detail")
    Observable<HttpResult<CircleDetailBean>> getCircleDetail(@Query("id") String ciId);
    // {end}

    // {{start] 获取邮箱验证码
    @GET("api/email/tmpcode")
    Observable<HttpResult<GetSms>> getEmailTmpCode(@Query("email") String email);
    // {end}

    // {{start] 通过hash获取ID
    @GET("api/cert/hash")
    Observable<HttpResult<IdBean>> getCertByHash(@Query("hash") String hash);
    // {end}

    // {{start] 通过hash获取证书信息
    @GET("api/cert/info")
    Observable<HttpResult<CertInfoBean>> getCertInfo(@Query("hash") String hash);
    // {end}

    // {{start] 获取圈子申请
    @GET("api/circle/apply")
    Observable<HttpResult<CircleApplyBean>> getCircleApply(@Query("ci_id") String ciId);
    // {end}

    // {{start] 退出圈子
    @DELETE("api/circle/exit")
    Observable<HttpResult<BaseBean>> exitCircle(@Query("id") String id);
    // {end}

    // {{start] 对搜图用户操作
    @FormUrlEncoded
    @POST("api/brush/like")
    Observable<HttpResult<BrushPassSupLikeResultBean>> likeBrushUser(@Field("to_uid") long userUid,
                                                                     @Field("op_type") int opType);
    // {end}

    // {{start] 获取用户的Chana列表
    @GET("chana/list/user")
    Observable<HttpResult<SingChanaBean>> getChanaUserList(@Query("uid") String uid, @Query("offset") int offset,
                                                           @Query("limit") int limit);
    // {end}

    // {{start] 修改聚会名称和时间
    @FormUrlEncoded
    @POST("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> createPartyRoomWithTime(@Field("party_id") String partyId,
                                                                    @Field("name") String name,
                                                                    @Field("begin_timestamp") String beginTimestamp,
                                                                    @Field("end_timestamp") String endTimestamp);
    // {end}

    // {{start] 禁言好友
    @FormUrlEncoded
    @PUT("api/friend/forbid")
    Observable<HttpResult<BaseBean>> updateFriendForbid(@Field("fuid") String fuid, @Field("forbid") int forbid,
                                                        @Field("value") int value);
    // {end}

    // {{start} 申请加入圈子
    @FormUrlEncoded
    @PUT("api/circle/apply")
    Observable<HttpResult<ApplyExerciseStatusBean>> updateCircleApplyStatus(@Field("ci_id") String ciId,
                                                                            @Field("msg") String msg,
                                                                            @Field("cert") String cert,
                                                                            @Field("audit") String audit);
    // {end} 申请加入圈子

    // {{start] 获取附近用户
    @GET("api/neighbor/user")
    Observable<HttpResult<NeighborBean>> getNeighborUsers(@Query("lat") double lat, @Query("lng") double lng);
    // {end}

    // {{start] 获取附近聚会
    @GET("api/neighbor/party")
    Observable<HttpResult<ExercisesBean>> getNeighborParties(@Query("lat") double lat, @Query("lng") double lng);
    // {end}

    // {{start] 修改动态隐私设置
    @FormUrlEncoded
    @POST("api/user/dynamic")
    Observable<HttpResult<BaseBean>> updateDynamicHide(@Field("id") long id, @Field("hide") long hide);
    // {end}

    // {{start] 调整好友群组
    @FormUrlEncoded
    @POST("api/friend/tag")
    Observable<HttpResult<BaseBean>> updateFriendGroupMembers(@Field("tag_id") String tagId,
                                                              @Field("add_uid") String add_uid,
                                                              @Field("del_uid") String del_uid);
    // {end}

    // {{start] 调整用户标签
    @FormUrlEncoded
    @POST("api/friend/tag1")
    Observable<HttpResult<BaseBean>> updateFriendTagOfUser(@Field("uid") String uid,
                                                           @Field("add_tid") String add_tid,
                                                           @Field("del_tid") String del_tid);
    // {end}

    // {{start] 设置聚会时间
    @FormUrlEncoded
    @POST("api/party/room")
    Observable<HttpResult<ExerciseIdsBean>> setPartyRoomTime(@Field("party_id") String partyId,
                                                             @Field("begin_timestamp") String beginTimestamp,
                                                             @Field("end_timestamp") String endTimestamp);
    // {end}

    //申请加入聚会
    @FormUrlEncoded
    @PUT("api/party/apply")
    Observable<HttpResult<ApplyExerciseStatusBean>> updatePartyApplyStatus(@Field("party_id") String partyId,
                                                                           @Field("msg") String msg,
                                                                           @Field("audit") String audit);

    // 邀请好友加入聚会
    @FormUrlEncoded
    @PUT("api/party/invite")
    Observable<HttpResult<BaseBean>> updatePartyInvite(@Field("party_id") String partyId,
                                                       @Field("uids") String uids,
                                                       @Field("msg") String msg);

    // Requests that the call sites make and that had no method here.
    @DELETE("api/user/todo")
    Observable<HttpResult<BaseBean>> deleteUserTodo(@Query("id") long id);

    @FormUrlEncoded
    @PUT("api/party/pay/info")
    Observable<HttpResult<BaseBean>> submitPartyPayInfo(@Field("name") String name, @Field("mobile") String mobile,
                                                       @Field("address") String address);
}
