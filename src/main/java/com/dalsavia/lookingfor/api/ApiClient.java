/*
 * Sends every backend request as a JSON body to one RPC-style path, and uploads files as multipart
 * forms to another path. Each public request method calls initCommonParams, which rebuilds the
 * shared params map and dataObject with the stored token and device fields. The method then adds a
 * "method" name and usually a "data" payload, serializes params with Gson, and passes the matching
 * apiService Observable to subscribe. Subscribe runs the call on the io scheduler and delivers
 * results on the Android main thread. Because params and dataObject are fields of one shared
 * instance, each request must be fully built before another starts building.
 */
package com.dalsavia.lookingfor.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalsavia.lookingfor.bean.ArticleDetailBean;
import com.dalsavia.lookingfor.bean.ArticleListBean;
import com.dalsavia.lookingfor.bean.ArticleReplyListBean;
import com.dalsavia.lookingfor.bean.AttachListBean;
import com.dalsavia.lookingfor.bean.AudioItemBean;
import com.dalsavia.lookingfor.bean.BannerBean;
import com.dalsavia.lookingfor.bean.CommonBean;
import com.dalsavia.lookingfor.bean.CommunityBean;
import com.dalsavia.lookingfor.bean.CommunityDetailBean;
import com.dalsavia.lookingfor.bean.CommunitySearchBean;
import com.dalsavia.lookingfor.bean.GuardianListBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.KidInfoBean;
import com.dalsavia.lookingfor.bean.NewsBean;
import com.dalsavia.lookingfor.bean.NewsDetailBean;
import com.dalsavia.lookingfor.bean.PageResultList;
import com.dalsavia.lookingfor.bean.QuestionBean;
import com.dalsavia.lookingfor.bean.SearchKeywordBean;
import com.dalsavia.lookingfor.bean.StationInfoBean;
import com.dalsavia.lookingfor.bean.StoryListBean;
import com.dalsavia.lookingfor.bean.StoryTypeBean;
import com.dalsavia.lookingfor.bean.UpFileResultBean;
import com.dalsavia.lookingfor.bean.UserInfoBean;
import com.dalsavia.lookingfor.utils.OSUtils;
import com.dalsavia.lookingfor.utils.SpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;

/**
 * API Client
 */
public class ApiClient {
	/**
	 * Set by getInstance, then read by the constructor for the cache directory and by
	 * initCommonParams for the saved token. It is static so the singleton holder's constructor can
	 * reach it.
	 */
	private static Context appContext;
	/**
	 * The token and device fields are overwritten by every initCommonParams call and are only used
	 * to fill params.
	 */
	private String token;
    private String deviceType;
    private String deviceModel;
    private Integer sdkVersion;
    private String platform;
    /**
     * Top-level request map, replaced on every call. Depending on the method, its "data" entry
     * holds dataObject, a caller-supplied map, dataObject's JSON text, or null.
     */
    private HashMap<String, Object> params;
    /**
     * A fresh nested payload is made for each call; it reaches the request only when the method
     * puts it under "data".
     */
    private JsonObject dataObject;
    /**
     * Relative path given to every apiService call except the uploads; sendInvitation and
     * sendVerifyCode pass the same text as a literal.
     */
    String apiPath = "/pss/front/apiCall";
    /**
     * The server's base address: the system property lookingfor.baseUrl, or the product server.
     */
    static final String baseUrl = System.getProperty("lookingfor.baseUrl", "https://api.app-backend.example:18443");
    /**
     * Media types for the bodies: JSON for buildRequestBody, PNG for buildFilePart and JPEG for
     * buildImagePart.
     */
    public final static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    private final static MediaType pngMediaType = MediaType.parse("image/png");
    private final static MediaType jpgMediaType = MediaType.parse("image/jpg");
    /**
     * The builder is kept after construction; the client it produced is built once and shared by
     * all requests through retrofit.
     */
    private OkHttpClient.Builder httpClientBuilder;
	private Retrofit retrofit;
	private final ApiService apiService;

	/**
	 * Runs once, from SingletonHolder, so appContext must already be set by getInstance. It wires
	 * logging, a disk cache and 30-second timeouts into one OkHttp client behind the Retrofit
	 * service.
	 */
	private ApiClient() {
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {
				// BASIC level logs one line per request and per response, such as the method, URL
				// and status code, at error priority under the HttpLogInfo tag.
				Log.e("HttpLogInfo", message);
			}
		});
		logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
		File cacheDirectory = new File(appContext.getExternalCacheDir(), "responses");
		// 300 * 1024 * 1024 = 314,572,800 bytes, well inside int range.
		final int cacheSize = 300 * 1024 * 1024; // 300 MiB
		httpClientBuilder = new OkHttpClient.Builder()
				.cache(new okhttp3.Cache(cacheDirectory, cacheSize))
				.addInterceptor(logging)
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS);
		// Gson converts responses into the bean types, and the RxJava adapter lets apiService
		// methods return Observables that subscribe can schedule.
		retrofit= new Retrofit.Builder().client(httpClientBuilder.build())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.baseUrl(baseUrl)
				.build();
		apiService = retrofit.create(ApiService.class);
	}

	/**
	 * Holder idiom: the JVM builds the instance once, on the first getInstance that reads it, not
	 * when ApiClient itself is loaded.
	 */
	private static class SingletonHolder {
		private static final ApiClient instance = new ApiClient();
	}

	/**
	 * A null context leaves the previous one in place. The first call must pass a non-null
	 * context, because the constructor calls getExternalCacheDir on appContext; later contexts
	 * only change where the token is read from.
	 */
	public static ApiClient getInstance(Context context) {
		if (context != null) {
			appContext = context;
		}
		return SingletonHolder.instance;
	}

	// 将参数转换为JSON请求体
	private RequestBody buildRequestBody(Map<String, Object> params) {
		// Gson writes a JsonObject value as nested JSON and a list of beans through reflection. A
		// String, such as dataObject.toString(), becomes one quoted JSON string.
		String jsonStr = new Gson().toJson(params);
		return RequestBody.create(jsonMediaType, jsonStr);
	}

	private void initCommonParams() {
        // 公共参数
        token = (String) SpUtils.get(appContext, "token", "");
        deviceType = "Android";
        deviceModel = OSUtils.getRomType().toString();
        sdkVersion = Build.VERSION.SDK_INT;
        platform = "android";

        // New objects are made on each call, so nothing from the previous request's data or method
        // carries into this one.
        params = new HashMap<String, Object>();
        dataObject = new JsonObject();
        params.put("token", token);
        params.put("deviceType", deviceType);
        params.put("deviceId", "123");
        params.put("model", deviceModel);
        // Sent as text; for example, SDK level 30 becomes "30".
        params.put("os", sdkVersion + "");

        // Only the key names are logged, not the token or the other values.
        Log.i("TAG", "initCommonParmars: " + params.keySet());
    }

    /**
     * Network work and unsubscription run on the io scheduler, while the subscriber's callbacks
     * run on the main thread and may touch views.
     */
    private <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Builds a one-part form named "file", with the file's own name as its filename. The part is
     * labelled image/png whatever the file holds, and the file is read only when the request body
     * is written.
     */
    public MultipartBody buildFilePart(File file) {
        // FORM type makes the body multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final RequestBody fileBody = RequestBody.create(pngMediaType, file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        return builder.build();
    }

    // 获取家人列表
    public void getGuardianList(ProgressSubscriber<HttpResult<List<GuardianListBean>> > subscriber) {
        // Sends only the common fields and the method name; there is no "data" entry.
        initCommonParams();
        params.put("method", "guardianList");
        // Serialization takes a snapshot here, so keys added to params after this point would not
        // reach the body.
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getGuardianList(apiPath, body), subscriber);
    }

	// 获取轮播图
	public void getBannerList(ProgressSubscriber<HttpResult<List<BannerBean>> > subscriber, int section) {
		initCommonParams();
		// The section argument is sent inside data as a JSON number.
		dataObject.addProperty("section", section);
		params.put("data", dataObject);
		params.put("method", "bannerList");
		RequestBody body = buildRequestBody(params);
		subscribe(apiService.getBanners(apiPath, body), subscriber);
	}

	// 获取新闻列表
	public void getNewsList(ProgressSubscriber<HttpResult<NewsBean>> subscriber, int pageNumber, int pageSize) {
		initCommonParams();
		// Paging values go inside data; for example, pageNumber 1 and pageSize 10 give
		// "data":{"pageNumber":1,"pageSize":10}.
		dataObject.addProperty("pageNumber", pageNumber);
		dataObject.addProperty("pageSize", pageSize);
		params.put("data", dataObject);
		params.put("method", "newsList");
		RequestBody body = buildRequestBody(params);
		subscribe(apiService.getNews(apiPath, body), subscriber);
	}

    // 文件上传
    public void uploadFile(ProgressSubscriber<UpFileResultBean> subscriber, File picFile) {
        // The common fields are rebuilt but the multipart body carries only the file. It is posted
        // to baseUrl plus the upload path rather than to apiPath.
        initCommonParams();
        MultipartBody requestBody = buildFilePart(picFile);
        subscribe(apiService.uploadFile(baseUrl + "/pss/upload/file", requestBody), subscriber);
    }

    // 发送邀请
    public void sendInvitation(ProgressSubscriber<HttpResult> subscriber, String phone) {
        initCommonParams();
        // The phone number goes inside data, and the request goes through the generic
        // apiService.post.
        dataObject.addProperty("phone", phone);
        params.put("data", dataObject);
        params.put("method", "sendInvitation");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.post("/pss/front/apiCall", body), subscriber);
    }

	// 获取验证码
	public void sendVerifyCode(ProgressSubscriber<HttpResult<String>> subscriber, String phone, int action) {
		initCommonParams();
		dataObject.addProperty("phone", phone);
		// action travels as a JSON number next to phone.
		dataObject.addProperty("action", action);
		params.put("data", dataObject);
		params.put("method", "sendVerifyCode");
		Log.i("TAG", "postVerifyCode: " + params.keySet());
		RequestBody body = buildRequestBody(params);
		subscribe(apiService.getSmsCode("/pss/front/apiCall", body), subscriber);
	}

    // 获取社区动态
    public void getArticleList(ProgressSubscriber<HttpResult<ArticleListBean>> subscriber, String id, int pageNumber, int pageSize) {
        initCommonParams();
        // The id argument is sent as a string next to the paging values.
        params.put("method", "articleList");
        dataObject.addProperty("id", id);
        dataObject.addProperty("pageNumber", pageNumber);
        dataObject.addProperty("pageSize", pageSize);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getArticleList(apiPath, body), subscriber);
    }

    // 提交反馈
    public void sendFeedback(ProgressSubscriber<HttpResult<String>> subscriber, String phone, String feedback) {
        initCommonParams();
        // phone and the feedback text go inside data, and the reply is parsed as
        // HttpResult<String>.
        params.put("method", "sendFeedback");
        dataObject.addProperty("phone", phone);
        dataObject.addProperty("feedback", feedback);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.submitFeedback(apiPath, body), subscriber);
    }

    // 登录
    public void login(ProgressSubscriber<HttpResult<UserInfoBean>> subscriber,
                      String phone, String password, String verifyCode) {
        // verifyCode must not be null, since it is compared with equals. An empty string leaves it
        // out of data, so passing "" sends just phone and password.
        initCommonParams();
        dataObject.addProperty("phone", phone);
        dataObject.addProperty("password", password);
        if (!verifyCode.equals("")) {
            dataObject.addProperty("verifyCode", verifyCode);
        }
        params.put("data", dataObject);
        params.put("method", "login");
        Log.i("TAG", "postLogin: " + params.keySet());
        RequestBody body = buildRequestBody(params);
        // The reply is read through getProfile as HttpResult<UserInfoBean>.
        subscribe(apiService.getProfile(apiPath, body), subscriber);
    }

    // 添加监护人
    public void updateGuardianInfo(ProgressSubscriber<HttpResult<CommonBean>> subscriber,
                                   String kidId,
                                   String firstName, String firstIdentity, String firstRelation,
                                   String secondName, String secondIdentity, String secondRelation) {
        // Both guardians travel in one flat data object; the second relation's key is
        // "secondeRelation".
        initCommonParams();
        dataObject.addProperty("kidId", kidId);
        dataObject.addProperty("firstName", firstName);
        dataObject.addProperty("firstIdentity", firstIdentity);
        dataObject.addProperty("firstRelation", firstRelation);
        dataObject.addProperty("secondName", secondName);
        dataObject.addProperty("secondIdentity", secondIdentity);
        dataObject.addProperty("secondeRelation", secondRelation);

        params.put("data", dataObject);
        params.put("method", "guardianInfo");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.saveGuardian(apiPath, body), subscriber);
    }

    // 创建动态 带标题
    public void createArticle(ProgressSubscriber<HttpResult> subscriber, String communityId, String title,
                         String content, List<AttachListBean> attachList) {
        initCommonParams();
        params.put("method", "createArticle");

        // A plain map is used instead of dataObject, so Gson serializes attachList, a list of
        // beans, by reflection into a JSON array.
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("communityId", communityId);
        m.put("content", content);
        m.put("title", title);
        m.put("attachList", attachList);

        // dataObject stays empty and unsent; this map is the whole payload.
        params.put("data", m);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.createArticle(apiPath, body), subscriber);
    }

    // 创建动态 无标题
    public void createArticle(ProgressSubscriber<HttpResult> subscriber, String communityId,
                         String content, List<AttachListBean> attachList) {
        initCommonParams();
        params.put("method", "createArticle");

        // Same as the titled overload, except the "title" key is absent.
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("communityId", communityId);
        m.put("content", content);
        m.put("attachList", attachList);

        params.put("data", m);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.createArticle(apiPath, body), subscriber);
    }

    // 新增宝贝基本信息
    public void saveKid(ProgressSubscriber<HttpResult> subscriber, Map<String, Object> m) {
        // Logs the whole caller map, values included, before sending it unchanged as data.
        Log.i("TAG", "postSubmitKidSave: " + m.toString());

        initCommonParams();
        params.put("data", m);
        params.put("method", "saveKid");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.post(apiPath, body), subscriber);
    }

    // 获取站点列表
    public void getStationList(ProgressSubscriber<HttpResult<List<StationInfoBean>>> subscriber,
                               Map<String, Object> m, String method) {
        // The caller picks both the payload and the server method name, and the reply is parsed as
        // a list of StationInfoBean whatever method is named.
        initCommonParams();
        params.put("data", m);
        params.put("method", method);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getStationList(apiPath, body), subscriber);
    }

    /**
     * Same form layout as buildFilePart, but the part is labelled image/jpg.
     */
    public MultipartBody buildImagePart(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final RequestBody fileBody = RequestBody.create(jpgMediaType, file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        return builder.build();
    }

    // 获取用户信息
    public void getUserInfo(ProgressSubscriber<HttpResult<UserInfoBean>> subscriber) {
        initCommonParams();
        // Sends the common fields and the method name only.
        params.put("method", "getUserInfo");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getUserInfo(apiPath, body), subscriber);
    }

	// 获取推荐的社区列表
	public void getRecommendCommunity(ProgressSubscriber<HttpResult<CommunityBean>> subscriber, int pageNumber, int pageSize) {
		initCommonParams();
		// Same paging payload as getNewsList.
		params.put("method", "recommendCommunity");
		dataObject.addProperty("pageNumber", pageNumber);
		dataObject.addProperty("pageSize", pageSize);
		params.put("data", dataObject);
		RequestBody body = buildRequestBody(params);
		subscribe(apiService.getCommunityRecommend(apiPath, body), subscriber);
	}

    // 图片上传
    public void uploadImage(ProgressSubscriber<UpFileResultBean> subscriber, File picFile) {
        initCommonParams();
        // Same endpoint as uploadFile; only the part's media type differs.
        MultipartBody requestBody = buildImagePart(picFile);
        subscribe(apiService.uploadFile(baseUrl + "/pss/upload/file", requestBody), subscriber);
    }

    // 修改背景图片
    public void changeBackgroundImage(ProgressSubscriber<HttpResult> subscriber, String bgImg) {
        initCommonParams();
        // Shares the updateUserProfile service call with updateUserInfo, and the server tells them
        // apart by method name.
        dataObject.addProperty("bgImg", bgImg);
        params.put("data", dataObject);
        params.put("method", "changeBgImg");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.updateUserProfile(apiPath, body), subscriber);
    }

    // 评论列表
    public void getArticleReplyList(ProgressSubscriber<HttpResult<ArticleReplyListBean>> subscriber, String id,
                                    int pageNumber, int pageSize) {
        initCommonParams();
        params.put("method", "articleReplyList");
        dataObject.addProperty("id", id);
        dataObject.addProperty("pageNumber", pageNumber);
        dataObject.addProperty("pageSize", pageSize);
        // data is put as dataObject's JSON text, so the body holds a string such as
        // "data":"{\"id\":\"7\",\"pageNumber\":1,\"pageSize\":20}" rather than a nested object.
        params.put("data", dataObject.toString());
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getArticleReplies(apiPath, body), subscriber);
    }

    // 提交证件
    public void submitCertInfo(ProgressSubscriber<HttpResult> subscriber, String id,
                               String birthCert, String familyCert) {
        initCommonParams();
        dataObject.addProperty("birthCert", birthCert);
        dataObject.addProperty("familyCert", familyCert);
        // The order of the addProperty calls only sets the JSON key order; the request goes
        // through the generic post call.
        dataObject.addProperty("id", id);

        params.put("data", dataObject);
        params.put("method", "postCertInfo");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.post(apiPath, body), subscriber);
    }

    // 故事列表
    public void getStoryList(ProgressSubscriber<HttpResult<PageResultList<StoryListBean>>> subscriber, Map<String, Object> m) {
        initCommonParams();
        // The caller's map is sent as data unchanged, so any paging keys must already be in it.
        params.put("data", m);
        params.put("method", "storyList");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getStoryList(apiPath, body), subscriber);
    }

    // 搜索社区
    public void searchCommunity(ProgressSubscriber<HttpResult<CommunitySearchBean>> subscriber,
                                Map<String, Object> m, String method) {
        initCommonParams();
        // As with getStationList, the server method name comes from the caller.
        params.put("data", m);
        params.put("method", method);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.searchCommunity(apiPath, body), subscriber);
    }

    // 获取宝贝列表
    public void getKidList(ProgressSubscriber<HttpResult<List<KidInfoBean>>> subscriber) {
        initCommonParams();
        // An explicit null data entry; this request needs no payload.
        params.put("data", null);
        params.put("method", "kidList");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getKidList(apiPath, body), subscriber);
    }

    // 获取我关注的社区列表
    public void getMyAttendCommunity(ProgressSubscriber<HttpResult<CommunityBean>> subscriber, int pageNumber, int pageSize) {
        initCommonParams();
        params.put("method", "myAttendCommunity");
        dataObject.addProperty("pageNumber", pageNumber);
        dataObject.addProperty("pageSize", pageSize);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        // Goes through apiService.getCommunityHot, while the subscriber still expects
        // HttpResult<CommunityBean> like the other community lists.
        subscribe(apiService.getCommunityHot(apiPath, body), subscriber);
    }

    // 获取宝贝信息
    public void getKidInfo(ProgressSubscriber<HttpResult<KidInfoBean>> subscriber, String kidId) {
        initCommonParams();
        // kidId is the only data field.
        dataObject.addProperty("kidId", kidId);
        params.put("data", dataObject);
        params.put("method", "kidInfo");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getKidInfo(apiPath, body), subscriber);
    }

    // 修改个人信息
    public void updateUserInfo(ProgressSubscriber<HttpResult> subscriber, String nickname, String avatar, String sex) {
        initCommonParams();
        dataObject.addProperty("nickname", nickname);
        dataObject.addProperty("avatar", avatar);
        dataObject.addProperty("sex", sex);

        params.put("data", dataObject);
        params.put("method", "updateUserInfo");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.updateUserProfile(apiPath, body), subscriber);
    }

    // 故事搜索
    public void searchStory(ProgressSubscriber<HttpResult<PageResultList<StoryListBean>>> subscriber, Map<String, Object> m) {
        initCommonParams();
        // Parsed the same way as getStoryList, through apiService.getStoryList; only the method
        // name differs.
        params.put("data", m);
        params.put("method", "searchStory");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getStoryList(apiPath, body), subscriber);
    }

    // 搜索关键字
    public void searchKeywords(ProgressSubscriber<HttpResult<List<SearchKeywordBean>>> subscriber,
                               Map<String, Object> m, String method) {
        initCommonParams();
        // The server method name is supplied by the caller, and the reply is parsed as a keyword
        // list.
        params.put("data", m);
        params.put("method", method);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getSearchKeywords(apiPath, body), subscriber);
    }

    // 故事类型列表
    public void getStoryTypeList(ProgressSubscriber<HttpResult<List<StoryTypeBean>>> subscriber) {
        initCommonParams();
        // Sends the common fields and the method name only; the reply is a list of story types.
        params.put("method", "storyTypeList");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getStoryTypes(apiPath, body), subscriber);
    }

	// 获取我创建的社区列表
	public void getMyCommunity(ProgressSubscriber<HttpResult<CommunityBean>> subscriber, int pageNumber, int pageSize) {
		initCommonParams();
		// Same paging payload as getNewsList, sent through getCommunityList.
		params.put("method", "myCommunity");
		dataObject.addProperty("pageNumber", pageNumber);
		dataObject.addProperty("pageSize", pageSize);
		params.put("data", dataObject);
		RequestBody body = buildRequestBody(params);
		subscribe(apiService.getCommunityList(apiPath, body), subscriber);
	}

    // 问题列表
    public void getQuestionList(ProgressSubscriber<HttpResult<List<QuestionBean>>> subscriber, String keyword) {
        initCommonParams();
        params.put("method", "questionList");
        // The keyword is the only data field.
        dataObject.addProperty("keyword", keyword);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getQuestionList(apiPath, body), subscriber);
    }

    // 修改密码
    public void changePassword(ProgressSubscriber<HttpResult> subscriber,
                               String phone, String password, String newPassword) {
        initCommonParams();
        // The current and new passwords both travel in data, next to phone.
        dataObject.addProperty("phone", phone);
        dataObject.addProperty("password", password);
        dataObject.addProperty("newPassword", newPassword);

        params.put("data", dataObject);
        params.put("method", "changePassword");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.changePassword(apiPath, body), subscriber);
    }

    // 音频列表
    public void getAudioList(ProgressSubscriber<HttpResult<PageResultList<AudioItemBean>>> subscriber, Map<String, Object> m) {
        initCommonParams();
        // The caller's map is sent as data, and the reply is parsed as a page of AudioItemBean.
        params.put("data", m);
        params.put("method", "audioList");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getAudioList(apiPath, body), subscriber);
    }

    // 故事推荐数据
    public void getStoryRecommendData(ProgressSubscriber<HttpResult<Map<String, Object>>> subscriber) {
        initCommonParams();
        // There is no data entry; the reply is parsed as a generic map whose keys come from the
        // server.
        params.put("method", "storyRecommendData");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getMapData(apiPath, body), subscriber);
    }

    // 问题详情
    public void getQuestionInfo(ProgressSubscriber<HttpResult<QuestionBean>> subscriber, String id) {
        initCommonParams();
        params.put("method", "questionInfo");
        // The id is the only data field.
        dataObject.addProperty("id", id);

        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);

        subscribe(apiService.getQuestionDetail(apiPath, body), subscriber);
    }

    // 重置密码
    public void resetPassword(ProgressSubscriber<HttpResult<CommonBean>> subscriber,
                              String phone, String password, String verifyCode) {
        initCommonParams();
        // Unlike login, verifyCode is always added, and the server method name is forgetPassword.
        dataObject.addProperty("phone", phone);
        dataObject.addProperty("password", password);
        dataObject.addProperty("verifyCode", verifyCode);

        params.put("data", dataObject);
        params.put("method", "forgetPassword");
        RequestBody body = buildRequestBody(params);

        subscribe(apiService.forgetPassword(apiPath, body), subscriber);
    }

    // 播放音频
    public void playAudio(ProgressSubscriber<HttpResult> subscriber, Map<String, Object> m) {
        initCommonParams();
        // The caller's map is sent as data unchanged.
        params.put("data", m);
        params.put("method", "playAudio");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.playAudio(apiPath, body), subscriber);
    }

    // 相关知识
    public void getRelateQuestions(ProgressSubscriber<HttpResult<List<QuestionBean>>> subscriber, String id) {
        initCommonParams();
        params.put("method", "relateQuestion");
        // Method relateQuestion, with the reply read through getAnswerList as a list of
        // QuestionBean.
        dataObject.addProperty("id", id);

        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getAnswerList(apiPath, body), subscriber);
    }

    // 添加监护人
    public void addGuardian(ProgressSubscriber<HttpResult<CommonBean>> subscriber, String name, String idCard,
                            String mobile) {
        initCommonParams();
        // Uses the same saveGuardian call as updateGuardianInfo; the method name addGuardian tells
        // them apart.
        dataObject.addProperty("name", name);
        dataObject.addProperty("idCard", idCard);
        dataObject.addProperty("mobile", mobile);

        params.put("data", dataObject);
        params.put("method", "addGuardian");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.saveGuardian(apiPath, body), subscriber);
    }

    // 删除社区
    public void deleteCommunity(ProgressSubscriber<HttpResult<CommonBean>> subscriber, String id) {
        initCommonParams();
        params.put("method", "deleteCommunity");
        dataObject.addProperty("id", id);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.deleteCommunity(apiPath, body), subscriber);
    }

    // 创建社区
    public void createCommunity(ProgressSubscriber<HttpResult> subscriber, String name, String memo,
                                String picPath) {
        initCommonParams();
        params.put("method", "createCommunity");
        // name, memo and picPath together form the data object.
        dataObject.addProperty("name", name);
        dataObject.addProperty("memo", memo);
        dataObject.addProperty("picPath", picPath);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.createCommunity(apiPath, body), subscriber);
    }

    // 关注社区
    public void attendCommunity(ProgressSubscriber<HttpResult> subscriber, String id) {
        initCommonParams();
        params.put("method", "attendCommunity");
        // Goes through followUser; cancelAttend uses unfollowUser with the same payload shape.
        dataObject.addProperty("id", id);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.followUser(apiPath, body), subscriber);
    }

    // 评论动态
    public void replyArticle(ProgressSubscriber<HttpResult> subscriber, String articleId, String parentId, String content) {
        initCommonParams();
        params.put("method", "replyArticle");
        dataObject.addProperty("articleId", articleId);
        dataObject.addProperty("parentId", parentId);
        dataObject.addProperty("content", content);
        // As in getArticleReplyList, data is sent as dataObject's JSON text rather than as a
        // nested object.
        params.put("data", dataObject.toString());
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.submitComment(apiPath, body), subscriber);
    }

    // 取消关注
    public void cancelAttend(ProgressSubscriber<HttpResult> subscriber, String id) {
        initCommonParams();
        params.put("method", "cancelAttend");
        dataObject.addProperty("id", id);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.unfollowUser(apiPath, body), subscriber);
    }

    // 社区详情
    public void getCommunityDetail(ProgressSubscriber<HttpResult<CommunityDetailBean>> subscriber, String id) {
        initCommonParams();
        params.put("method", "communityDetail");
        // The id is the only data field.
        dataObject.addProperty("id", id);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getCommunityDetail(apiPath, body), subscriber);
    }

    // 删除动态
    public void deleteArticle(ProgressSubscriber<HttpResult> subscriber, String id) {
        initCommonParams();
        params.put("method", "deleteArticle");
        dataObject.addProperty("id", id);
        params.put("data", dataObject);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.deleteArticle(apiPath, body), subscriber);
    }

    // 动态详情
    public void getArticleDetail(ProgressSubscriber<HttpResult<ArticleDetailBean>> subscriber, String id) {
        initCommonParams();
        params.put("method", "articleDetail");
        dataObject.addProperty("id", id);
        // data is sent as JSON text, like the other article and reply calls here.
        params.put("data", dataObject.toString());
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getArticleDetail(apiPath, body), subscriber);
    }

    // 动态点赞
    public void approveArticle(ProgressSubscriber<HttpResult> subscriber, String id) {
        initCommonParams();
        params.put("method", "approveArticle");
        dataObject.addProperty("id", id);
        // data is again sent as JSON text.
        params.put("data", dataObject.toString());
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.likeArticle(apiPath, body), subscriber);
    }

    // 删除评论
    public void deleteReply(ProgressSubscriber<HttpResult> subscriber, String replyId) {
        initCommonParams();
        params.put("method", "deleteReply");
        dataObject.addProperty("replyId", replyId);
        // Keyed by replyId, with data again sent as JSON text.
        params.put("data", dataObject.toString());
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.deleteComment(apiPath, body), subscriber);
    }

    // 资讯详情
    public void getNewsDetail(ProgressSubscriber<HttpResult<NewsDetailBean>> subscriber, String newsId) {
        initCommonParams();
        // This call uses newsId as the key, not id.
        dataObject.addProperty("newsId", newsId);
        params.put("data", dataObject);
        params.put("method", "newsDetail");
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getNewsDetail(apiPath, body), subscriber);
    }

    // 按方法名调用接口
    public void requestMethod(ProgressSubscriber<HttpResult<String>> subscriber, String method) {
        // Sends any server method name with no data, and the reply is parsed as HttpResult<String>
        // through getSessionKey.
        initCommonParams();
        params.put("method", method);
        RequestBody body = buildRequestBody(params);
        subscribe(apiService.getSessionKey(apiPath, body), subscriber);
    }
}
