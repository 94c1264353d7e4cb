/*
 * Declares the app's HTTP calls as a Retrofit interface. Every method sends a POST whose address
 * comes from the @Url argument and whose body is a prebuilt RequestBody. Each returns an RxJava
 * Observable of the parsed reply. Because the address is a parameter rather than an annotation
 * value, one signature can serve any endpoint, and the method chosen only fixes the type the reply
 * is parsed into. With Retrofit's RxJava adapter, the request is sent when the Observable is
 * subscribed, not when the method is called.
 */
package com.dalsavia.lookingfor.api;

import com.dalsavia.lookingfor.bean.ArticleDetailBean;
import com.dalsavia.lookingfor.bean.ArticleListBean;
import com.dalsavia.lookingfor.bean.ArticleReplyListBean;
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

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

//Retrofit 接口：每个方法以请求路径和请求体发起 POST 请求
public interface ApiService {
    /**
     * The path may be relative, in which case it is resolved against the Retrofit base URL. It may
     * also be absolute, in which case it replaces the base URL for this call. The same holds for
     * every method here.
     */
    @POST
    Observable<HttpResult<String>> getSmsCode(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<UserInfoBean>> getUserInfo(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<UserInfoBean>> getProfile(@Url String path, @Body RequestBody body);
    /**
     * Declared with the raw HttpResult, so no payload type reaches the converter. Callers of this
     * and the other raw-typed calls cannot rely on a typed data value.
     */
    @POST
    Observable<HttpResult> changePassword(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> logout(@Url String path, @Body RequestBody body);
    /**
     * The payload is left as a map of plain objects keyed by string, so callers pick fields out by
     * key rather than through a bean.
     */
    @POST
    Observable<HttpResult<Map<String, Object>>> getMapData(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> updateUserProfile(@Url String path, @Body RequestBody body);
    /**
     * The only call whose reply is not wrapped in HttpResult. The upload response is parsed
     * straight into UpFileResultBean, so its fields follow that bean's shape rather than the
     * common wrapper.
     */
    @POST
    Observable<UpFileResultBean> uploadFile(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<KidInfoBean>> getKidInfo(@Url String path, @Body RequestBody body);
    /**
     * Returns a list of kids, where getKidInfo returns a single record; the same bean type serves
     * both.
     */
    @POST
    Observable<HttpResult<List<KidInfoBean>>> getKidList(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<String>> submitFeedback(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<NewsBean>> getNews(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<List<BannerBean>>> getBanners(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<List<StationInfoBean>>> getStationList(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<NewsDetailBean>> getNewsDetail(@Url String path, @Body RequestBody body);
    /**
     * saveGuardian, forgetPassword and deleteCommunity all share CommonBean as their payload type.
     */
    @POST
    Observable<HttpResult<CommonBean>> saveGuardian(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<CommonBean>> forgetPassword(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<CommonBean>> deleteCommunity(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<List<GuardianListBean>>> getGuardianList(@Url String path, @Body RequestBody body);
    /**
     * Questions and answers arrive as the same QuestionBean type, in lists here and singly from
     * getQuestionDetail.
     */
    @POST
    Observable<HttpResult<List<QuestionBean>>> getQuestionList(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<List<QuestionBean>>> getAnswerList(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<QuestionBean>> getQuestionDetail(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<List<StoryTypeBean>>> getStoryTypes(@Url String path, @Body RequestBody body);
    /**
     * Paged lists wrap the item type in PageResultList, here and in getAudioList.
     */
    @POST
    Observable<HttpResult<PageResultList<StoryListBean>>> getStoryList(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<PageResultList<AudioItemBean>>> getAudioList(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<String>> getSessionKey(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<List<SearchKeywordBean>>> getSearchKeywords(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> submitComment(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<CommunitySearchBean>> searchCommunity(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<ArticleReplyListBean>> getArticleReplies(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> deleteComment(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> likeArticle(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<ArticleListBean>> getArticleList(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> collectArticle(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<ArticleDetailBean>> getArticleDetail(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<CommunityDetailBean>> getCommunityDetail(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> reportContent(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> followUser(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> unfollowUser(@Url String path, @Body RequestBody body);
    /**
     * The recommended, hot and full community lists all parse into one CommunityBean, so a change
     * to that bean affects all three calls.
     */
    @POST
    Observable<HttpResult<CommunityBean>> getCommunityRecommend(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<CommunityBean>> getCommunityHot(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult<CommunityBean>> getCommunityList(@Url String path, @Body RequestBody body);
    /**
     * Calls whose replies the callers read only for code and message.
     */
    @POST
    Observable<HttpResult> post(@Url String path, @Body RequestBody body);
    /**
     * Like post, these return a raw HttpResult and differ only in name, since the path argument
     * decides the endpoint.
     */
    @POST
    Observable<HttpResult> createArticle(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> createCommunity(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> deleteArticle(@Url String path, @Body RequestBody body);
    @POST
    Observable<HttpResult> playAudio(@Url String path, @Body RequestBody body);
}
