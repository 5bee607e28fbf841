/*
 * Declares the server endpoints as a Retrofit interface, which ApiManager turns into its shared
 * instance. Each method maps one relative path against the base URL and returns an
 * Observable<BaseBean> that sends its request on subscribe, and again on each new subscription.
 * GET methods pass parameters as a query map, and POST methods send a map as a JSON body through
 * the Gson converter. Every call passes through ApiManager's interceptors, and BaseObserver reads
 * the status field of the parsed result.
 */
package com.pelvavik.community.http;

import com.pelvavik.community.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every method yields the generic BaseBean and no typed payload, so callers convert its data field
 * themselves, as ApiInstanceList does by converting it into a HashMap through Gson.
 */
public interface ApiServicePath {

    //首页轮播列表
    @GET("api/home/index")
    Observable<BaseBean> homeIndex();

    //首页轮播列表v2
    @GET("api/home/indexV2")
    Observable<BaseBean> homeIndexV2();

    //首页商品分类
    @GET("api/home/categorys")
    Observable<BaseBean> homeCategorys();

    /**
     * Object query values are written in their string form, so an Integer 2 is sent as 2. Retrofit
     * throws IllegalArgumentException for a null key or value before anything is sent.
     */
    @GET("api/home/list")
    Observable<BaseBean> homeList(@QueryMap Map<String, Object> map);

    /**
     * An empty map adds no query string, so the request goes to the bare path.
     */
    @GET("api/home/alert")
    Observable<BaseBean> homeAlert(@QueryMap Map<String, String> map);

    /**
     * The POST overload below uses the same path. Retrofit tells them apart only by their
     * parameters, and the server sees two HTTP methods on one path.
     */
    @GET("api/common/openinstall")
    Observable<BaseBean> openinstall();

    /**
     * The map is sent as a JSON object; a map holding a to b becomes {"a":"b"} and an empty map
     * becomes {}.
     */
    @POST("api/common/openinstall")
    Observable<BaseBean> openinstall(@Body Map<String, String> map);

    /**
     * No arguments, so the path and the headers added by ApiManager are the only request data.
     */
    @GET("api/home/activityFloat")
    Observable<BaseBean> homeActivityFloat();

    /**
     * The method name has no V2 suffix, but the request goes to the activitysV2 path.
     */
    @GET("api/home/activitysV2")
    Observable<BaseBean> homeActivitys();

    @GET("api/home/sidebar")
    Observable<BaseBean> homeSidebar();

    /**
     * With a String-valued map, every body value reaches the server as a JSON string, including
     * numeric ones.
     */
    @POST("api/common/splashad")
    Observable<BaseBean> splashad(@Body Map<String, String> map);

    @POST("api/common/device")
    Observable<BaseBean> device(@Body Map<String, String> map);

    @POST("api/common/adevent")
    Observable<BaseBean> adertEvent(@Body Map<String, String> map);

    @POST("api/common/ad")
    Observable<BaseBean> ad(@Body Map<String, String> map);

    @POST("api/common/adAll")
    Observable<BaseBean> adList(@Body Map<String, String> map);

    /**
     * ApiInstanceList.upEvent calls this with event and param keys, so both always appear in the
     * query, with param left empty when none is given.
     */
    @GET("api/common/event")
    Observable<BaseBean> commonEvent(@QueryMap Map<String, String> map);

    @GET("api/common/config")
    Observable<BaseBean> homeConfig(@QueryMap Map<String, String> map);

    //H5页面地址配置（desire、cancelAccount、contact、strategy），可用 pages 参数只取其中几个
    @GET("api/common/pages")
    Observable<BaseBean> pages(@QueryMap Map<String, String> map);

    //查看曝光、点击
    @GET("api/tuia/info")
    Observable<BaseBean> tuiaInfo(@QueryMap Map<String, Object> map);

    //推啊广告曝光
    @POST("api/tuia/action")
    Observable<BaseBean> tuiaExposure(@Body Map<String, Object> map);

    //推啊广告点击
    @POST("api/tuia/url")
    Observable<BaseBean> tuiaClick(@Body Map<String, Object> map);

    //商品视频
    @POST("api/video/fragmentGood")
    Observable<BaseBean> videoFragmentGood(@Body Map<String, Object> map);

    //碎片活动(热门、新品、每日特惠)
    @POST("api/Shareorders/hot")
    Observable<BaseBean> shareordersHot(@Body Map<String, Integer> map);

    /**
     * Posts to the gains path. The Integer map makes each body value a JSON number, so 1 is sent
     * rather than "1".
     */
    @POST("api/Shareorders/gains")
    Observable<BaseBean> shareordersNew(@Body Map<String, Integer> map);

    // 碎片列表
    @POST("api/Fragment/haveadlist2")
    Observable<BaseBean> debrisActivityHaveadlist(@Body Map<String, Object> map);

    /**
     * Same Fragment controller as haveadlist2 above, at a different path. The Object map lets one
     * body mix strings and numbers.
     */
    @POST("api/Fragment/list")
    Observable<BaseBean> debrisActivitylist(@Body Map<String, Object> map);

    /**
     * These argument-free GETs use the capitalised Fragment segment, which is sent exactly as
     * written.
     */
    @GET("api/Fragment/broadcast")
    Observable<BaseBean> debrisBroadcast();

    @GET("api/Fragment/homelist")
    Observable<BaseBean> debrislist();

    @GET("api/Fragment/recommend")
    Observable<BaseBean> debrisRecommend();

    //免费抽奖
    @GET("api/Fragment/luckydrawNumber")
    Observable<BaseBean> luckydrawNumber();

    @POST("api/Fragment/award")
    Observable<BaseBean> award(@Body Map<String, String> map);

    //碎片兑换
    @POST("api/Fragment/exchange")
    Observable<BaseBean> exchange(@Body Map<String, String> map);

    //广告视频
    @POST("api/video/fragment")
    Observable<BaseBean> videoFragment(@Body Map<String, Object> map);

    //奖池轮播列表
    @GET("api/Fragment/alert")
    Observable<BaseBean> fragmentAlert();

    /**
     * Integer query values are written in decimal, so a map holding 10 sends the text 10.
     */
    @GET("api/users/detailed")
    Observable<BaseBean> detailed(@QueryMap Map<String, Integer> map);

    @GET("api/hourredenvelopes/hour")
    Observable<BaseBean> hourredenvelopes();

    //水晶满额提取
    @POST("api/luckydraws/extract")
    Observable<BaseBean> luckyDrawsExtract(@Body Map<String, Integer> map);

    //幸运提取宝箱
    @GET("api/Fragment/treasurebox")
    Observable<BaseBean> treasureBox();

    /**
     * Gson writes Object body values by runtime type: a Boolean becomes true and a nested Map
     * becomes a JSON object.
     */
    @POST("api/users/real_auth")
    Observable<BaseBean> realAuth(@Body Map<String, Object> map);

    // 发起提现
    @POST("api/users/do_withdrawal")
    Observable<BaseBean> doWithdrawal(@Body Map<String, Integer> map);

    //个人信息
    @GET("api/users/info")
    Observable<BaseBean> userInfo();

    //个人碎片信息
    @GET("api/Fragment/myinfo")
    Observable<BaseBean> myDebrisInfo();

    //用户权限
    @GET("api/users/config")
    Observable<BaseBean> userConfig();

    //提现信息
    @GET("api/users/withdrawal")
    Observable<BaseBean> withdrawal();

    //搜索首页
    @GET("api/search/index")
    Observable<BaseBean> searchIndex();

    @POST("api/search/search")
    Observable<BaseBean> searchSearch(@Body Map<String, Object> map);

    //新首页10元抽奖
    @GET("api/luckydraws/info")
    Observable<BaseBean> luckyDrawsInfo();

    /**
     * This variant sends an Integer query map, while extractV2 below takes no input, so the two
     * differ in request shape as well as path.
     */
    @GET("api/consecutiveluckydraws/extract")
    Observable<BaseBean> tenRewardExtract(@QueryMap Map<String, Integer> map);

    @GET("api/consecutiveluckydraws/extractV2")
    Observable<BaseBean> tenRewardExtractV2();

    //连续10元抽奖
    @GET("api/Consecutiveluckydraws/infoV2")
    Observable<BaseBean> tenReward();

    /**
     * The Consecutiveluckydraws segment is capitalised, unlike the lowercase paths above; each
     * string is sent exactly as written.
     */
    @GET("api/Consecutiveluckydraws/attend")
    Observable<BaseBean> tenRewardAttend();

    //视频
    @POST("api/video/video")
    Observable<BaseBean> video(@Body Map<String, Object> map);

    //碎片活动已观看广告获取的分类
    @GET("api/Shareorders/fragmentCategory")
    Observable<BaseBean> fragmentCategory();

    //碎片活动用过视频获得的碎片
    @POST("api/Shareorders/fragment")
    Observable<BaseBean> shareordersDebris(@Body Map<String, Object> map);

    //碎片活动用过视频获得的碎片v2
    @POST("api/Shareorders/haveadfragment2")
    Observable<BaseBean> shareordersHaveadDebris(@Body Map<String, Object> map);

    //幸运抽奖v2(首页)
    @GET("api/Luckydraws/v2")
    Observable<BaseBean> luckydraws();

    /**
     * Each entry of a String query map becomes one key=value pair, URL-encoded by Retrofit.
     */
    @GET("api/good/info")
    Observable<BaseBean> goodInfo(@QueryMap Map<String, String> map);

    @GET("api/good/related")
    Observable<BaseBean> goodRelated(@QueryMap Map<String, Object> map);

    @GET("api/lottery/history")
    Observable<BaseBean> lotteryHistory(@QueryMap Map<String, String> map);

    @GET("api/lottery/index")
    Observable<BaseBean> lotteryIndex(@QueryMap Map<String, String> map);

    @GET("api/lottery/number")
    Observable<BaseBean> lotteryNumber(@QueryMap Map<String, String> map);

    @GET("api/lottery/mylist")
    Observable<BaseBean> lotteryMyList(@QueryMap Map<String, String> map);

    @GET("api/good/lottery")
    Observable<BaseBean> goodLottery(@QueryMap Map<String, String> map);

    @GET("api/good/mylottery")
    Observable<BaseBean> myLottery(@QueryMap Map<String, String> map);

    /**
     * The rank list sends its input as a body, while the rank index below is a GET with no input.
     */
    @POST("api/rank/list")
    Observable<BaseBean> rankList(@Body Map<String, Object> map);

    @GET("api/rank/index")
    Observable<BaseBean> rankIndex();

    /**
     * collectCancels posts a JSON body, while collectEdit below sends its map as query parameters,
     * so the two encode their maps differently.
     */
    @POST("api/collect/cancels")
    Observable<BaseBean> collectCancels(@Body Map<String, Object> map);

    @GET("api/collect/mylist")
    Observable<BaseBean> collectMylist(@QueryMap Map<String, Object> map);

    /**
     * Edits go out as a GET, so all input is in the query string and no body is sent.
     */
    @GET("api/collect/edit")
    Observable<BaseBean> collectEdit(@QueryMap Map<String, String> map);

    //商品晒单图片
    @GET("api/good/inviteimages")
    Observable<BaseBean> inviteGroup(@QueryMap Map<String, String> map);

    //我的组队（组队首页）
    @GET("api/team/index")
    Observable<BaseBean> teamIndex();

    //商城碎片兑换
    @POST("api/integral.Fragment/exchange")
    Observable<BaseBean> pointsExchange(@Body Map<String, String> map);

    /**
     * A dotted name such as integral.Integral is one path segment, and Retrofit passes the dot
     * unchanged.
     */
    @GET("api/integral.Integral/myinfo")
    Observable<BaseBean> pointsMyinfo();

    @GET("api/integral.Fragment/list")
    Observable<BaseBean> pointsList();

    //分发中心首页
    @GET("api/integral.Integral/home")
    Observable<BaseBean> pointsHome();

    //分发中心明细
    @GET("api/integral.Integral/logs")
    Observable<BaseBean> pointsLogs();

    //分发中心视频任务浮标
    @GET("api/integral.Task/bubble")
    Observable<BaseBean> pointsBubble();

    /**
     * Receiving a bubble sends a String body, while the bubble query above is a GET with no body.
     */
    @POST("api/integral.Task/receiveBubble")
    Observable<BaseBean> pointsReceiveBubble(@Body Map<String, String> map);

    //分发中心任务列表
    @GET("api/integral.Task/list")
    Observable<BaseBean> pointsTaskList();

    // 首页内容 获取对应板块的轮播
    @GET("api/Fragment/categorys")
    Observable<BaseBean> categorys();

    /**
     * The giftbag paths use both activity and Activity as the segment, and each is sent as
     * written.
     */
    @GET("api/activity/giftbagLottery")
    Observable<BaseBean> giftbagLottery();

    @GET("api/Activity/giftbag")
    Observable<BaseBean> activityGiftbag();

    @GET("api/activity/giftbagReceive")
    Observable<BaseBean> giftbagReceive();

    @GET("api/activity/giftbagVideo")
    Observable<BaseBean> giftbagVideo();

    /**
     * Both activity.Task calls take String body maps, so the caller must turn numeric identifiers
     * into text.
     */
    @POST("api/activity.Task/getInfo")
    Observable<BaseBean> taskGetInfo(@Body Map<String, String> map);

    @POST("api/activity.Task/completeTask")
    Observable<BaseBean> taskCompleteTask(@Body Map<String, String> map);

    @GET("api/activity.Universal/receive")
    Observable<BaseBean> universalReceive();

    @GET("api/activity.Universal/index")
    Observable<BaseBean> universalIndex();

    /**
     * The four Giftbag GETs take no parameters, so the headers from ApiManager, such as USERTOKEN,
     * are the only per-user data they send.
     */
    @GET("api/activity.Giftbag/index")
    Observable<BaseBean> giftabIndex();

    @GET("api/activity.Giftbag/list")
    Observable<BaseBean> giftabList();

    @GET("api/activity.Giftbag/receive")
    Observable<BaseBean> giftabReceive();

    @GET("api/activity.Giftbag/attend")
    Observable<BaseBean> giftabAttend();

    /**
     * Object body, so strings, numbers and nested values can be mixed, each written by its runtime
     * type.
     */
    @POST("api/qcoin.fmsdk/event")
    Observable<BaseBean> qcoinFMEvent(@Body Map<String, Object> map);

    @GET("api/fragment.qqcoins/index")
    Observable<BaseBean> qqcoinsIndex();

    @POST("api/qcoin.task/start")
    Observable<BaseBean> qcoinStart(@Body Map<String, String> map);

    @POST("api/qcoin.task/complete")
    Observable<BaseBean> qcoinTaskComplete(@Body Map<String, Object> map);

    @GET("api/qcoin.task/tasks")
    Observable<BaseBean> qcoinTasks(@QueryMap Map<String, String> map);

    @GET("api/qcoin.user/wallet")
    Observable<BaseBean> qcoinWallet();

    /**
     * The wallet log is a POST with a body, unlike the wallet GET above.
     */
    @POST("api/qcoin.user/walletlog")
    Observable<BaseBean> qcoinWalletlog(@Body Map<String, Object> map);

    @POST("api/qcoin.user/qq")
    Observable<BaseBean> qcoinQQ(@Body Map<String, String> map);

    @POST("api/qcoin.task/extraVideo")
    Observable<BaseBean> qcoinExtraVideo(@Body Map<String, Object> map);

    @GET("api/qcoin.task/extraVideoInfo")
    Observable<BaseBean> extraVideoInfo();

    /**
     * These four api/video endpoints all post an Object map and differ only in the last path
     * segment.
     */
    @POST("api/video/qcoin")
    Observable<BaseBean> videoQcoin(@Body Map<String, Object> map);

    @POST("api/video/rewardedTask")
    Observable<BaseBean> videoRewardedTask(@Body Map<String, Object> map);

    @POST("api/video/onlinedurationaward")
    Observable<BaseBean> videoOnlinedurationaward(@Body Map<String, Object> map);

    @POST("api/video/cdkey")
    Observable<BaseBean> videoCdkey(@Body Map<String, Object> map);

    @GET("api/Onlinedurationaward/index")
    Observable<BaseBean> onlineRewardIndex();

    @POST("api/Onlinedurationaward/lottery")
    Observable<BaseBean> onlineRewardLottery(@Body Map<String, String> map);

    @POST("api/Onlinedurationaward/video")
    Observable<BaseBean> onlineRewardVideo(@Body Map<String, Object> map);

    @GET("api/cdkey/active")
    Observable<BaseBean> cdkeyActive();

    @GET("api/cdkey/myinfo")
    Observable<BaseBean> cdkeyMyinfo();

    @GET("api/cdkey/goods")
    Observable<BaseBean> cdkeyGoods();

    /**
     * Posts to api/cdkey/video, which is a different path from api/video/cdkey above.
     */
    @POST("api/cdkey/video")
    Observable<BaseBean> cdkeyRewardVideo(@Body Map<String, Object> map);

    @GET("api/cdkey/honor")
    Observable<BaseBean> cdkeyHonor();

    /**
     * Under fragmenthouraward.Good, only this category request is a GET; the rest are POSTs.
     */
    @GET("api/fragmenthouraward.Good/category")
    Observable<BaseBean> lotteryCategory();

    @POST("api/fragmenthouraward.Good/list")
    Observable<BaseBean> lotteryList(@Body Map<String, String> map);

    @POST("api/fragmenthouraward.Good/lotteryinfo")
    Observable<BaseBean> lotteryInfo(@Body Map<String, String> map);

    @POST("api/fragmenthouraward.Good/lottery")
    Observable<BaseBean> lotteryLottery(@Body Map<String, String> map);

    @POST("api/fragmenthouraward.Good/mylist")
    Observable<BaseBean> lotteryMylist(@Body Map<String, String> map);

    /**
     * Unlike the String-map endpoints beside it, history takes an Object map, so values such as a
     * page number can be sent as JSON numbers.
     */
    @POST("api/fragmenthouraward.Good/history")
    Observable<BaseBean> fragmentLotteryHistory(@Body Map<String, Object> map);

    @POST("api/fragmenthouraward.Good/video")
    Observable<BaseBean> lotteryVideo(@Body Map<String, Object> map);

    @GET("api/activity.Mysterybox/index")
    Observable<BaseBean> mysteryboxIndex();

    @GET("api/activity.Mysterybox/broadcast")
    Observable<BaseBean> blindBoxBroadcast();

    @GET("api/activity.Mysterybox/award")
    Observable<BaseBean> blindBoxAward();

    @GET("api/activity.Mysterybox/myGood")
    Observable<BaseBean> blindBoxMyGood();

    /**
     * The only Mysterybox POST; the other four Mysterybox endpoints are GETs with no body.
     */
    @POST("api/activity.Mysterybox/dayAttendLog")
    Observable<BaseBean> dayAttendLog(@Body Map<String, String> map);

    @GET("api/Fragment/signInfo")
    Observable<BaseBean> fragmentSignInfo();

    @GET("api/Fragment/signlastlog")
    Observable<BaseBean> fragmentSignlastlog();

    /**
     * A GET despite the video segment used by several POSTs, so its input goes in the query
     * string.
     */
    @GET("api/Fragment/video")
    Observable<BaseBean> fragmentVideo(@QueryMap Map<String, Object> map);

    @GET("api/hourredenvelopes/drawlottery")
    Observable<BaseBean> drawlottery();

    @GET("api/good/bulletComments")
    Observable<BaseBean> bulletComments(@QueryMap Map<String, String> map);

    /**
     * The only path with an index.php prefix; it still resolves against the base URL and is
     * appended after it.
     */
    @POST("index.php/api/Login/wx")
    Observable<BaseBean> loginWx(@Body Map<String, String> map);

    @GET("api/good/video")
    Observable<BaseBean> goodVideo(@QueryMap Map<String, Object> map);

    /**
     * Uses the same api/home/categorys path as homeCategorys, so both methods send the same
     * request.
     */
    @GET("api/home/categorys")
    Observable<BaseBean> homeCategorysUnused();

}
