/*
 * Wraps a lazily built Retrofit ApiService behind one shared instance. Each request method
 * forwards its arguments in order and returns that service's Observable, so nothing is sent until
 * something subscribes. Several public names reach the same endpoint, and overloads can reach
 * different ones, so the argument list chooses the request. Every request passes through addToken
 * and then EncryptInterceptor on one OkHttp client, built together with the service on first use.
 * uploadConfig derives the Qiniu upload zone from the same base URL, so API calls and uploads
 * follow one address.
 */
package tv.everest.codein.api;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import tv.everest.codein.R;
import tv.everest.codein.model.bean.*;
import tv.everest.codein.util.AppUtils;

/**
 * The gateway to the app's REST server. Call sites use the request names below, each of which
 * reaches its ApiService method. The server address is the setting api_base_url, which the
 * system property codein.api.url overrides.
 */
public class ApiClient {
    /**
     * Created when the class loads. The Retrofit service inside is not built until the first
     * request method runs.
     */
    public static final ApiClient INSTANCE = new ApiClient();
    /**
     * Second name for the same object, so calls through apiService and through INSTANCE share the
     * one lazily built service.
     */
    public static final ApiClient apiService = INSTANCE;

    /**
     * Null until service() first runs. It is written and read only inside the synchronized
     * service().
     */
    private ApiService service;

    public static String baseUrl() {
        // Read on each call. System.getProperty returns the string resource when codein.api.url is
        // unset. Retrofit rejects a base URL whose path does not end in '/', so an override
        // without the trailing slash makes service() throw on the first request.
        return System.getProperty("codein.api.url", AppUtils.getString(R.string.api_base_url));
    }

    /** Uploads go to the host of baseUrl(), not to an upload host the SDK would ask its own servers for. */
    public static Configuration uploadConfig() {
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL.
        HttpUrl url = HttpUrl.get(baseUrl());
        // port() yields the scheme's default when the URL names none. An https base URL without a
        // port gives the single zone host host:443 and useHttps(true), while one on port 8080
        // sends uploads to host:8080.
        return new Configuration.Builder().zone(new FixedZone(new String[]{url.host() + ":" + url.port()})).useHttps(url.isHttps()).build();
    }

    private synchronized ApiService service() {
        // synchronized makes concurrent first calls build only one service, and later calls return
        // the cached one. baseUrl() is read only here, so changing codein.api.url after the first
        // request does not affect this instance.
        if (service == null) {
            // OkHttp runs application interceptors in the order they were added. addToken sees
            // each request first, so EncryptInterceptor receives the URL that already carries
            // tokenVal.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiClient::addToken).addInterceptor(new EncryptInterceptor()).build();
            // Gson maps response JSON to the HttpResult types. RxJava2CallAdapterFactory.create()
            // runs each call on the subscribing thread, so subscribers need a background scheduler
            // on Android.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * A request without a form body (GET, DELETE) carries the user's token as the query
     * parameter tokenVal; a form body carries it in place of the encrypted fields.
     */
    private static Response addToken(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Form-body requests go on unchanged here. A request with no body or another body type
        // gets the tokenVal query parameter.
        if (request.body() instanceof FormBody) {
            return chain.proceed(request);
        }
        // The token is appended after any existing query parameters and percent-encoded by OkHttp,
        // so a query uid=7 becomes uid=7&tokenVal= followed by the token. If getToken() returns
        // null, OkHttp adds tokenVal with no value.
        HttpUrl url = request.url().newBuilder().addQueryParameter("tokenVal", AppUtils.getToken()).build();
        // Only the URL is replaced; newBuilder() carries over the method, headers and body of the
        // original request.
        return chain.proceed(request.newBuilder().url(url).build());
    }

    // Sign-in and profile
    public Observable<HttpResult<GetSms>> sendSms(String mobile, int reg, String rcode, String unionid) { return service().getSmsCode(mobile, reg, rcode, unionid); }
    /**
     * login and wechatLogin share the sdk, model, pushKind and pushToken fields but reach
     * different endpoints. rcode and unionid pass through login and sendSms unchanged.
     */
    public Observable<HttpResult<UserInfo>> login(String mobile, String code, String sdk, String model, String rcode, String unionid, String pushKind, String pushToken) { return service().loginWithSms(mobile, code, sdk, model, rcode, unionid, pushKind, pushToken); }
    public Observable<HttpResult<UMBean>> wechatLogin(String unionid, String sdk, String model, String pushKind, String pushToken) { return service().loginWithUnionId(unionid, sdk, model, pushKind, pushToken); }
    public Observable<HttpResult<BaseBean>> setMqttOnline(int front) { return service().setMqttOnline(front); }
    public Observable<HttpResult<BaseBean>> updatePushToken(String token) { return service().updateDeviceToken(token); }
    public Observable<HttpResult<QiniuBean>> getQiniuToken(String kind) { return service().getQiniuToken(kind); }
    public Observable<HttpResult<UserInfo>> getUserInfo() { return service().getUserProfile(); }
    /**
     * getUserInfo() takes no id and reaches getUserProfile. The uid overload, getUserByAccount and
     * getUserInfoByAccount all send the same uid to getFriendProfile.
     */
    public Observable<HttpResult<UserInfo>> getUserInfo(String uid) { return service().getFriendProfile(uid); }
    public Observable<HttpResult<UserInfo>> getUserByAccount(String uid) { return service().getFriendProfile(uid); }
    public Observable<HttpResult<UserInfo>> getUserInfoByAccount(String uid) { return service().getFriendProfile(uid); }
    /**
     * updateUserInfo takes imgUrls first and nickname second, while editUserInfo takes nickname
     * first and imgUrls second. Both parameters are Strings, so swapped arguments still compile.
     */
    public Observable<HttpResult<BaseBean>> updateUserInfo(String imgUrls, String nickname, int sex, String birthday) { return service().updateUserBasicInfo(imgUrls, nickname, sex, birthday); }
    public Observable<HttpResult<BaseBean>> editUserInfo(String nickname, String imgUrls, double lat, double lng, String job, String company, String school, String hometown, String about, int height, String interests) { return service().updateUserProfile(nickname, imgUrls, lat, lng, job, company, school, hometown, about, height, interests); }
    public Observable<HttpResult<BaseBean>> deleteHeadimg(String id) { return service().deleteHeadImage(id); }
    public Observable<HttpResult<BaseBean>> sortHeadimgs(String ids) { return service().addHeadImages(ids); }
    public Observable<HttpResult<Tags>> getTags() { return service().getTagBind(); }
    /**
     * createTag returns SearchTags like searchTags, and saveTags returns Tags like getTags, so
     * each pair can share one result handler.
     */
    public Observable<HttpResult<SearchTags>> searchTags(String kind, int offset, int limit, String keyword) { return service().searchTagDefinitions(kind, offset, limit, keyword); }
    public Observable<HttpResult<SearchTags>> createTag(String vals) { return service().updateTagDefinitions(vals); }
    public Observable<HttpResult<Tags>> saveTags(String keys) { return service().updateTagBindings(keys); }
    public Observable<HttpResult<MySettingBean>> getMySetting() { return service().getUserSetting(); }
    /**
     * checkUpdate and checkUpgrade are the same request under two names.
     */
    public Observable<HttpResult<UpdateBean>> checkUpdate() { return service().getAppVersion(); }
    public Observable<HttpResult<UpdateBean>> checkUpgrade() { return service().getAppVersion(); }
    public Observable<HttpResult<BaseBean>> blockUser(String uid) { return service().addBlockedUser(uid); }
    public Observable<HttpResult<BaseBean>> report(int kind, String title, String body) { return service().submitFeedback(kind, title, body); }

    // Friends and contacts
    public Observable<HttpResult<BaseBean>> addFriend(String uid, String msg) { return service().sendFriendRequest(uid, msg); }
    /**
     * addFriend, requestAddFriend and sendApply send the same friend request with msg forwarded
     * unchanged.
     */
    public Observable<HttpResult<BaseBean>> requestAddFriend(String uid, String msg) { return service().sendFriendRequest(uid, msg); }
    public Observable<HttpResult<BaseBean>> sendApply(String uid, String msg) { return service().sendFriendRequest(uid, msg); }
    /** AddFriend's "don't recommend" dialog: drops the phone-book row by its mobile. */
    public Observable<HttpResult<BaseBean>> requestAddFriendByKey(String mobile) { return service().deleteMayKnowFriend(mobile); }
    /**
     * Both take the other user's uid. refuseFriend reaches the cancel endpoint.
     */
    public Observable<HttpResult<BaseBean>> agreeFriend(String uid) { return service().acceptFriendRequest(uid); }
    public Observable<HttpResult<BaseBean>> refuseFriend(String uid) { return service().cancelFriendRequest(uid); }
    /** removeFriend, and addRecentContact (the chat list's delete-friend confirm), delete the friend. */
    public Observable<HttpResult<BaseBean>> removeFriend(String uid) { return service().deleteFriendHistory(uid); }
    public Observable<HttpResult<BaseBean>> addRecentContact(String uid) { return service().deleteFriendHistory(uid); }
    public Observable<HttpResult<BaseBean>> setAlias(String uid, String alias) { return service().setFriendAlias(uid, alias); }
    /**
     * setAlias and markContact are interchangeable names for the same alias request.
     */
    public Observable<HttpResult<BaseBean>> markContact(String uid, String alias) { return service().setFriendAlias(uid, alias); }
    /** The contact sheet's block buttons send forbid 1 or 2 with value 1. */
    public Observable<HttpResult<BaseBean>> getContacts(String uid, int forbid, int value) { return service().updateFriendForbid(uid, forbid, value); }
    /** The contact sheet's chana switch: 1 ignores that friend's chanas. */
    public Observable<HttpResult<BaseBean>> updateContactState(String uid, int status) { return service().setChanaNoticeIgnore(uid, status); }
    /**
     * Reads the chana ignore setting that updateContactState writes.
     */
    public Observable<HttpResult<ChanaNotifyBean>> getChanaNotify() { return service().getChanaNoticeIgnore(); }
    /** Team sheet "exit": a party team (deleteRecentContact) or a circle team (hideRecentContact) by room id. */
    public Observable<HttpResult<BaseBean>> deleteRecentContact(String roomId) { return service().exitRoomById(roomId); }
    public Observable<HttpResult<BaseBean>> hideRecentContact(String roomId) { return service().exitCircleRoom(roomId); }
    /**
     * getFriendsOfSup and getMayKnowList reach different endpoints but both return
     * MayKnowListBean, so one list can show either.
     */
    public Observable<HttpResult<MayKnowListBean>> getFriendsOfSup() { return service().getLikelyFriends(); }
    public Observable<HttpResult<MayKnowListBean>> getMayKnowList() { return service().getMayKnowFriends(); }
    public Observable<HttpResult<SearchUsersBean>> searchUsers(String ccode, String mobile) { return service().searchUsers(ccode, mobile); }
    public Observable<HttpResult<BaseBean>> uploadContacts(String data) { return service().addFriendContacts(data); }
    /**
     * uploadContacts sends a single data string, while syncContacts sends an add string and a del
     * string. getContactsList reads the stored contacts back.
     */
    public Observable<HttpResult<BaseBean>> syncContacts(String add, String del) { return service().updateFriendContacts(add, del); }
    public Observable<HttpResult<ContactsList>> getContactsList() { return service().getFriendContacts(); }
    /**
     * tagId picks the friend group, and additions and deletions travel together in one request.
     */
    public Observable<HttpResult<BaseBean>> updateGroupFriends(String tagId, String add, String del) { return service().updateFriendGroupMembers(tagId, add, del); }

    // QR codes
    public Observable<HttpResult<EncodeQRCodeBean>> encodeQRCode(int reset, String kind, String data) { return service().createQrCode(reset, kind, data); }
    /**
     * encodeQRCode, encodeQrCode and getEncodeQrCode are three names for one create call, with
     * reset and kind passed as given.
     */
    public Observable<HttpResult<EncodeQRCodeBean>> encodeQrCode(int reset, String kind, String data) { return service().createQrCode(reset, kind, data); }
    public Observable<HttpResult<EncodeQRCodeBean>> getEncodeQrCode(int reset, String kind, String data) { return service().createQrCode(reset, kind, data); }
    /**
     * decodeQRCode and decodeQrCode differ only in letter case and send the same key.
     */
    public Observable<HttpResult<DecodeQRCodeBean>> decodeQRCode(String key) { return service().decodeQrCode(key); }
    public Observable<HttpResult<DecodeQRCodeBean>> decodeQrCode(String key) { return service().decodeQrCode(key); }

    // Map, location and status
    public Observable<HttpResult<BaseBean>> publishPosition(double lat, double lng, float accuracy) { return service().updateUserLocation(lat, lng, accuracy); }
    /**
     * publishPosition and uploadLocation are the same request. accuracy is a float while lat and
     * lng are doubles.
     */
    public Observable<HttpResult<BaseBean>> uploadLocation(double lat, double lng, float accuracy) { return service().updateUserLocation(lat, lng, accuracy); }
    /** Asks a friend's app for a fresh location (pushkit). */
    public Observable<HttpResult<BaseBean>> submitReport(String users) { return service().pushToUsers(users); }
    public Observable<HttpResult<StatusBean>> getStatus() { return service().getMyStatus(); }
    public Observable<HttpResult<ExercisesBean>> getExercises(double lat, double lng) { return service().getNeighborParties(lat, lng); }
    public Observable<HttpResult<ExercisesBean>> getNearbyExercises(double lat, double lng) { return service().getNeighborParties(lat, lng); }
    /**
     * Overload choice matters here. getNearbyExercises(lat, lng) reaches the neighbor endpoint and
     * returns ExercisesBean, the same as getExercises. Adding offset and limit switches to a
     * different endpoint that returns AllExerciseBean.
     */
    public Observable<HttpResult<AllExerciseBean>> getNearbyExercises(double lat, double lng, int offset, int limit) { return service().getAllParties(lat, lng, offset, limit); }
    /**
     * getThink, checkThink and getThinkConfig are one request, with ver passed through as a
     * string.
     */
    public Observable<HttpResult<ThinkBean>> getThink(String ver) { return service().getUserTodo(ver); }
    public Observable<HttpResult<ThinkBean>> checkThink(String ver) { return service().getUserTodo(ver); }
    public Observable<HttpResult<ThinkBean>> getThinkConfig(String ver) { return service().getUserTodo(ver); }
    public Observable<HttpResult<BaseBean>> submitSup(long id, long timeout, String memo) { return service().addUserTodo(id, timeout, memo); }
    public Observable<HttpResult<BaseBean>> publishThink(long id, long timeout, String memo) { return service().addUserTodo(id, timeout, memo); }
    public Observable<HttpResult<BaseBean>> saveStatus(long id, long timeout, String memo) { return service().addUserTodo(id, timeout, memo); }
    public Observable<HttpResult<BaseBean>> updateMemo(long id, String memo) { return service().updateUserTodo(id, memo); }
    public Observable<HttpResult<BaseBean>> setMemo(long id, String memo) { return service().updateUserTodo(id, memo); }
    public Observable<HttpResult<BaseBean>> postNote(String mark) { return service().setUserMark(mark); }
    /**
     * getSharePath and getThinkSharePath are aliases.
     */
    public Observable<HttpResult<MyThinkStatusSharePathBean>> getSharePath() { return service().getMyStatusSharePath(); }
    public Observable<HttpResult<MyThinkStatusSharePathBean>> getThinkSharePath() { return service().getMyStatusSharePath(); }

    // Exercises (party rooms)
    public Observable<HttpResult<ExerciseListBean>> getExerciseList(String ver) { return service().getPartyTodoList(ver); }
    /**
     * searchNearbyPoi filters by a center and an int radius, and searchPoi by a polygon string.
     * Both page with offset and limit and return ExercisePoiInfo.
     */
    public Observable<HttpResult<ExercisePoiInfo>> searchNearbyPoi(double lat, double lng, int radius, String keyword, int offset, int limit) { return service().getNearbyPoiByRadius(lat, lng, radius, keyword, offset, limit); }
    public Observable<HttpResult<ExercisePoiInfo>> searchPoi(String polygon, String keyword, int offset, int limit) { return service().getPoiByPolygon(polygon, keyword, offset, limit); }
    public Observable<HttpResult<ExercisePoiDetailBean>> getPoiDetail(String id) { return service().getPartyPoiDetail(id); }
    public Observable<HttpResult<AddPoiBean>> addPoi(String name, String addr, String img, double lat, double lng, int kind) { return service().addPoi(name, addr, img, lat, lng, kind); }
    public Observable<HttpResult<ExerciseIdsBean>> setExercisePoi(String partyId, String poiId) { return service().setPartyRoomPoi(partyId, poiId); }
    /**
     * This eleven-argument overload creates a party room. The eight-argument publishExercise among
     * the chana methods reaches the chana upload endpoint instead, so the argument count decides
     * which request is sent.
     */
    public Observable<HttpResult<ExerciseIdsBean>> publishExercise(String myTodo, int kind, String poiId, String name, String img, String uids, String begin, String end, String instr, String hide, int audit) { return service().createPartyRoom(myTodo, kind, poiId, name, img, uids, begin, end, instr, hide, audit); }
    /**
     * saveExerciseName sends the name with begin and end in one call. saveExerciseTime sets both
     * times without a name, and the two update...Time methods set one end each.
     */
    public Observable<HttpResult<ExerciseIdsBean>> saveExerciseName(String partyId, String name, String begin, String end) { return service().createPartyRoomWithTime(partyId, name, begin, end); }
    public Observable<HttpResult<ExerciseIdsBean>> saveExerciseTime(String partyId, String begin, String end) { return service().setPartyRoomTime(partyId, begin, end); }
    public Observable<HttpResult<ExerciseIdsBean>> updatePartyStartTime(String partyId, String begin) { return service().setPartyRoomBeginTime(partyId, begin); }
    public Observable<HttpResult<ExerciseIdsBean>> updatePartyEndTime(String partyId, String end) { return service().setPartyRoomEndTime(partyId, end); }
    /**
     * updatePartyImage and updatePartyIcon send the same image request.
     */
    public Observable<HttpResult<ExerciseIdsBean>> updatePartyImage(String partyId, String img) { return service().setPartyRoomImage(partyId, img); }
    public Observable<HttpResult<ExerciseIdsBean>> updatePartyIcon(String partyId, String img) { return service().setPartyRoomImage(partyId, img); }
    public Observable<HttpResult<ExerciseIdsBean>> renameParty(String partyId, String name) { return service().setPartyRoomName(partyId, name); }
    /**
     * instr carries the remark text. Every party-room setter from setExercisePoi to here returns
     * ExerciseIdsBean rather than BaseBean.
     */
    public Observable<HttpResult<ExerciseIdsBean>> submitRemark(String partyId, String instr) { return service().setPartyRoomInstructions(partyId, instr); }
    /**
     * getParty, getPartyDetail and getPartyInfo are three names for one lookup by partyId.
     */
    public Observable<HttpResult<PartyBean>> getParty(String partyId) { return service().getPartyRoom(partyId); }
    public Observable<HttpResult<PartyBean>> getPartyDetail(String partyId) { return service().getPartyRoom(partyId); }
    public Observable<HttpResult<PartyBean>> getPartyInfo(String partyId) { return service().getPartyRoom(partyId); }
    /**
     * Group chat info is looked up by room id, not party id, under both names.
     */
    public Observable<HttpResult<GroupChatInfo>> getGroupChatInfo(String roomId) { return service().getGroupChatInfo(roomId); }
    public Observable<HttpResult<GroupChatInfo>> loadGroupChatInfo(String roomId) { return service().getGroupChatInfo(roomId); }
    public Observable<HttpResult<AgreeExerciseInviteBean>> agreeExerciseInvite(String partyId) { return service().acceptPartyInvite(partyId); }
    /**
     * Refusing needs inviteUid as well as partyId, while agreeExerciseInvite takes only partyId.
     */
    public Observable<HttpResult<BaseBean>> refuseExerciseInvite(String partyId, String inviteUid) { return service().cancelPartyInvite(partyId, inviteUid); }
    public Observable<HttpResult<BaseBean>> inviteFriendsToParty(String partyId, String uids, String msg) { return service().updatePartyInvite(partyId, uids, msg); }
    /**
     * audit is a String here, while setJoinType takes audit as an int.
     */
    public Observable<HttpResult<ApplyExerciseStatusBean>> applyExercise(String partyId, String msg, String audit) { return service().updatePartyApplyStatus(partyId, msg, audit); }
    public Observable<HttpResult<ExerciseApplyListBean>> getExerciseApplyList() { return service().getPartyApplies(); }
    public Observable<HttpResult<ExerciseApplyUnreadNumBean>> getExerciseApplyUnreadNum() { return service().getUnreadMessageNum(); }
    /** Application rows: party ones accept/delete via api/party/apply; circle rows "agree" calls rejectExerciseApply. */
    public Observable<HttpResult<BaseBean>> acceptExerciseApply(String partyId, String uid) { return service().applyToParty(partyId, uid); }
    public Observable<HttpResult<BaseBean>> rejectExerciseApply(String ciId, String uid) { return service().applyToCircle(ciId, uid); }
    public Observable<HttpResult<BaseBean>> deleteExerciseApply(String partyId, String uid) { return service().cancelPartyApply(partyId, uid); }
    public Observable<HttpResult<BaseBean>> deleteCircleApply(String ciId, String uid) { return service().cancelCircleApply(ciId, uid); }
    /** Application detail: type 0 (party) uses the *CircleApply names, type 1 (circle) the *FriendApply ones. */
    public Observable<HttpResult<BaseBean>> agreeCircleApply(String partyId, String uid) { return service().applyToParty(partyId, uid); }
    /**
     * agreeCircleApply and rejectCircleApply take a party id and reach the same endpoints as
     * acceptExerciseApply and deleteExerciseApply. agreeFriendApply and rejectFriendApply take a
     * circle id and match rejectExerciseApply and deleteCircleApply.
     */
    public Observable<HttpResult<BaseBean>> rejectCircleApply(String partyId, String uid) { return service().cancelPartyApply(partyId, uid); }
    public Observable<HttpResult<BaseBean>> agreeFriendApply(String ciId, String uid) { return service().applyToCircle(ciId, uid); }
    public Observable<HttpResult<BaseBean>> rejectFriendApply(String ciId, String uid) { return service().cancelCircleApply(ciId, uid); }
    public Observable<HttpResult<ExerciseManageSettingBean>> getManageSetting(String partyId) { return service().getPartySetting(partyId); }
    /**
     * The party manage switches forward int flags as given. setJoinType writes the audit setting
     * that publishExercise also sets at creation.
     */
    public Observable<HttpResult<BaseBean>> updateInviteSetting(String partyId, int invite) { return service().setPartyInvite(partyId, invite); }
    public Observable<HttpResult<BaseBean>> updateModifySetting(String partyId, int modify) { return service().setPartyModify(partyId, modify); }
    public Observable<HttpResult<BaseBean>> setJoinType(String partyId, int audit) { return service().setPartyAudit(partyId, audit); }
    public Observable<HttpResult<BaseBean>> joinParty(String partyId, int on) { return service().setPartyTripOn(partyId, on); }
    /** Live-status dialog: 0 = shown again, Integer.MAX_VALUE = hidden. */
    public Observable<HttpResult<BaseBean>> setPartyState(String partyId, int duration) { return service().setPartyHide(partyId, duration); }
    public Observable<HttpResult<BaseBean>> setPartyOption(String partyId, int kind) { return service().setPartyTripKind(partyId, kind); }
    /** Member rows: the party owner's remove button (addMember) and the circle owner's (removeMember). */
    public Observable<HttpResult<BaseBean>> addMember(String partyId, String uid) { return service().kickPartyMember(partyId, uid); }
    public Observable<HttpResult<BaseBean>> removeMember(String ciId, String uid) { return service().kickCircleMember(ciId, uid); }
    /**
     * endExercise reaches the delete endpoint while quitExercise reaches the exit endpoint. Both
     * take only the party id.
     */
    public Observable<HttpResult<BaseBean>> endExercise(String partyId) { return service().deletePartyRoom(partyId); }
    public Observable<HttpResult<BaseBean>> quitExercise(String partyId) { return service().exitPartyRoom(partyId); }

    // Circles
    public Observable<HttpResult<Circle>> getCircleList(String uid, int offset, int limit) { return service().getUserCircles(uid, offset, limit); }
    /**
     * getCircleList and getCircles are aliases that page one user's circles by offset and limit.
     */
    public Observable<HttpResult<Circle>> getCircles(String uid, int offset, int limit) { return service().getUserCircles(uid, offset, limit); }
    /**
     * radius is an int, as in searchNearbyPoi.
     */
    public Observable<HttpResult<Circle>> getNearbyCircles(double lat, double lng, int radius, int offset, int limit) { return service().getNearbyCircles(lat, lng, radius, offset, limit); }
    /**
     * The entryKind set here can later be changed with changeJoinType.
     */
    public Observable<HttpResult<CreateCircleBean>> createCircle(String name, String icon, String cover, String intro, String condition, int entryKind) { return service().createCircle(name, icon, cover, intro, condition, entryKind); }
    public Observable<HttpResult<BaseBean>> updateCircleLocation(String id, double lat, double lng) { return service().updateCircleLocation(id, lat, lng); }
    public Observable<HttpResult<CircleDetailBean>> getCircleDetail(String id) { return service().getCircleDetail(id); }
    /**
     * Returns the same AgreeExerciseInviteBean as agreeExerciseInvite, so both invite flows parse
     * one result type.
     */
    public Observable<HttpResult<AgreeExerciseInviteBean>> agreeCircleInvite(String ciId) { return service().acceptCircleInvite(ciId); }
    public Observable<HttpResult<BaseBean>> inviteFriendsToCircle(String ciId, String uids, String msg) { return service().inviteToCircle(ciId, uids, msg); }
    /** Circle detail "join": sent as (ciId, "", "", "1"). */
    public Observable<HttpResult<ApplyExerciseStatusBean>> getApplyExerciseStatus(String ciId, String msg, String cert, String audit) { return service().updateCircleApplyStatus(ciId, msg, cert, audit); }
    /**
     * applyCircle is the same call as getApplyExerciseStatus. msg, cert and audit are all strings.
     */
    public Observable<HttpResult<ApplyExerciseStatusBean>> applyCircle(String ciId, String msg, String cert, String audit) { return service().updateCircleApplyStatus(ciId, msg, cert, audit); }
    /**
     * checkCircle, submitCircleCert and getCertInfo all key certification by hash. The first two
     * return IdBean.
     */
    public Observable<HttpResult<IdBean>> checkCircle(String hash) { return service().getCertByHash(hash); }
    public Observable<HttpResult<IdBean>> submitCircleCert(String hash, String data, String kind) { return service().updateCertInfo(hash, data, kind); }
    public Observable<HttpResult<CertInfoBean>> getCertInfo(String hash) { return service().getCertInfo(hash); }
    /**
     * cover comes before icon in the arguments, the reverse of the order in the method name.
     */
    public Observable<HttpResult<BaseBean>> updateCircleIcon(String id, String cover, String icon) { return service().setCircleCoverAndIcon(id, cover, icon); }
    public Observable<HttpResult<BaseBean>> renameCircle(String id, String name) { return service().setCircleName(id, name); }
    public Observable<HttpResult<BaseBean>> updateRemark(String id, String intro) { return service().setCircleIntro(id, intro); }
    /**
     * updateRemark writes the intro and replaceRemark the join condition, the same two fields
     * createCircle takes.
     */
    public Observable<HttpResult<BaseBean>> replaceRemark(String id, String condition) { return service().setCircleCondition(id, condition); }
    public Observable<HttpResult<BaseBean>> changeJoinType(String id, int entryKind) { return service().setCircleEntryKind(id, entryKind); }
    /** Circle manage switches: invite (updateAuditSetting) and member rights (updateOtherSetting); settings location share. */
    public Observable<HttpResult<BaseBean>> updateAuditSetting(String id, int invite) { return service().setCircleMemberInvite(id, invite); }
    public Observable<HttpResult<BaseBean>> updateOtherSetting(String id, int grant) { return service().setCircleMemberGrant(id, grant); }
    /**
     * updatePartyOption and searchCircle near the end both write the circle share flag with a
     * circle id and an int.
     */
    public Observable<HttpResult<BaseBean>> updatePartyOption(String ciId, int open) { return service().setCircleShare(ciId, open); }
    public Observable<HttpResult<BaseBean>> endCircle(String id) { return service().exitCircle(id); }

    // Chana short videos
    public Observable<HttpResult<ListChanaBean>> getChanaList() { return service().getChanaFriends24h(); }
    /**
     * getSingleChana and getSingChana(uid) are one request. Adding offset and limit to
     * getSingChana switches to the paged endpoint, the same one getSingChanaList uses.
     */
    public Observable<HttpResult<SingChanaBean>> getSingleChana(String uid) { return service().getChanaUser24h(uid); }
    public Observable<HttpResult<SingChanaBean>> getSingChana(String uid) { return service().getChanaUser24h(uid); }
    public Observable<HttpResult<SingChanaBean>> getSingChana(String uid, int offset, int limit) { return service().getChanaUserList(uid, offset, limit); }
    public Observable<HttpResult<SingChanaBean>> getSingChanaList(String uid, int offset, int limit) { return service().getChanaUserList(uid, offset, limit); }
    public Observable<HttpResult<ChanaUploadAuthBean>> getChanaUploadAuth() { return service().getChanaUploadAuth(); }
    /**
     * Takes the same eight arguments as the chana publishExercise overload on the next line and
     * reaches the same endpoint.
     */
    public Observable<HttpResult<BaseBean>> uploadChanaVideo(int kind, String imgUrl, String videoId, String videoFile, String videoUrl, double lat, double lng, String addr) { return service().updateChanaInfo(kind, imgUrl, videoId, videoFile, videoUrl, lat, lng, addr); }
    public Observable<HttpResult<BaseBean>> publishExercise(int kind, String imgUrl, String videoId, String videoFile, String videoUrl, double lat, double lng, String addr) { return service().updateChanaInfo(kind, imgUrl, videoId, videoFile, videoUrl, lat, lng, addr); }
    public Observable<HttpResult<BaseBean>> requestPlay(String id) { return service().recordChanaVideoView(id); }
    /**
     * like and unlike are separate endpoints rather than one request with a flag.
     */
    public Observable<HttpResult<BaseBean>> like(String id) { return service().likeChanaVideo(id); }
    public Observable<HttpResult<BaseBean>> unlike(String id) { return service().unlikeChanaVideo(id); }
    public Observable<HttpResult<BaseBean>> updatePlay(String id) { return service().deleteChanaInfo(id); }

    // Brush
    public Observable<HttpResult<BrushListBean>> getBrushList(double lat, double lng, int num) { return service().getRecommendedBrushList(lat, lng, num); }
    /**
     * uid is a long here, while most other methods take uid as a String. opType is forwarded
     * unchanged.
     */
    public Observable<HttpResult<BrushPassSupLikeResultBean>> brushLike(long uid, int opType) { return service().likeBrushUser(uid, opType); }
    public Observable<HttpResult<GetBrushSettingBean>> getBrushSetting() { return service().getBrushSearchSettings(); }
    /**
     * Writes all four filters in one call, and getBrushSetting reads the stored settings back.
     */
    public Observable<HttpResult<BaseBean>> setBrushSetting(int gender, int ageMin, int ageMax, int dist) { return service().updateBrushSearchSettings(gender, ageMin, ageMax, dist); }

    // Dynamics and album (older screens)
    public Observable<HttpResult<GetDynamics>> getDynamics(String uid, int offset, int limit) { return service().getUserDynamics(uid, offset, limit); }
    /**
     * Dynamics use long ids, unlike the String ids of parties and circles. getDynamicDetail loads
     * the dynamic's comments.
     */
    public Observable<HttpResult<DynamicDisBean>> getDynamicDetail(long id) { return service().getDynamicComments(id); }
    public Observable<HttpResult<BaseBean>> likeDynamic(long id) { return service().likeDynamic(id); }
    public Observable<HttpResult<BaseBean>> unlikeDynamic(long id) { return service().unlikeDynamic(id); }
    public Observable<HttpResult<CommentDisBean>> addDynamicComment(long id, String toUid, String content) { return service().addDynamicComment(id, toUid, content); }
    public Observable<HttpResult<BaseBean>> deleteDynamicComment(long id) { return service().deleteDynamicComment(id); }
    /**
     * imgs is a single String holding every image value, and uids is likewise one String.
     */
    public Observable<HttpResult<BaseBean>> publishDynamic(int hide, String uids, String text, String addr, double lat, double lng, String imgs) { return service().publishDynamic(hide, uids, text, addr, lat, lng, imgs); }
    public Observable<HttpResult<FriendGroupBean>> getFriendGroups() { return service().getFriendGroups(); }
    /**
     * addHeadimgs returns AddHeadimgBean, while deleteHeadimg and sortHeadimgs return BaseBean.
     */
    public Observable<HttpResult<AddHeadimgBean>> addHeadimgs(String imgs) { return service().updateHeadImages(imgs); }

    // Group collection (Alipay)
    public Observable<HttpResult<ZhifubaoBindInfoBean>> getZhifubaoBindInfo() { return service().getZhifubaoBindInfo(); }
    /**
     * getZhifubaoBindStatus and getZhifubaoBindInfo return the same bean type, so the result of
     * binding with an authCode has the same shape as the stored bind info.
     */
    public Observable<HttpResult<ZhifubaoBindUriBean>> getZhifubaoBindUri(String scope) { return service().requestZhifubaoBind(scope); }
    public Observable<HttpResult<ZhifubaoBindInfoBean>> getZhifubaoBindStatus(String authCode) { return service().bindZhifubao(authCode); }
    /**
     * All eight fields are Strings, including payments. getPartyPay, getPayFor and
     * updatePartyPayStatus each take a single String id.
     */
    public Observable<HttpResult<PayIdBean>> createPartyPay(String kind, String roomId, String gway, String aliUid, String aliName, String aliImg, String memo, String payments) { return service().updatePartyPayment(kind, roomId, gway, aliUid, aliName, aliImg, memo, payments); }
    public Observable<HttpResult<PartyPayBean>> getPartyPay(String id) { return service().getPartyPayment(id); }
    public Observable<HttpResult<PayForBean>> getPayFor(String id) { return service().createPartyPayment(id); }
    public Observable<HttpResult<BaseBean>> updatePartyPayStatus(String id) { return service().deletePartyPayment(id); }

    /**
     * Takes a long id, like updateMemo and setMemo.
     */
    public Observable<HttpResult<BaseBean>> deleteThink(long id) { return service().deleteUserTodo(id); }
    /** The circle list's location switch: its circle id and 1/0 (the list names them keyword and page). */
    public Observable<HttpResult<BaseBean>> searchCircle(String ciId, int open) { return service().setCircleShare(ciId, open); }
    /**
     * name, mobile and address go out in one request that carries no party or payment id.
     */
    public Observable<HttpResult<BaseBean>> submitPartyPayInfo(String name, String mobile, String address) { return service().submitPartyPayInfo(name, mobile, address); }
}
