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

import okhttp3.y;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.c_2;

//Retrofit 接口：每个方法以请求路径和请求体发起 POST 请求
public interface ApiService {
    @POST
    c_2<HttpResult<String>> getSmsCode(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<UserInfoBean>> getUserInfo(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<UserInfoBean>> getProfile(@Url String path, @Body y body);
    /**
     * A raw HttpResult is returned where the call carries no payload the caller reads.
     */
    @POST
    c_2<HttpResult> changePassword(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> logout(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<Map<String, Object>>> getMapData(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> updateUserProfile(@Url String path, @Body y body);
    /**
     * The upload reply is parsed straight into UpFileResultBean, without the HttpResult wrapper
     * the other calls use.
     */
    @POST
    c_2<UpFileResultBean> uploadFile(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<KidInfoBean>> getKidInfo(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<List<KidInfoBean>>> getKidList(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> submitFeedback(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<NewsBean>> getNews(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<List<BannerBean>>> getBanners(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<List<StationInfoBean>>> getStationList(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<NewsDetailBean>> getNewsDetail(@Url String path, @Body y body);
    /**
     * These three calls share CommonBean as the reply type; only the path sent decides which
     * endpoint answers.
     */
    @POST
    c_2<HttpResult<CommonBean>> getCommonInfo(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<CommonBean>> getCommonData(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<CommonBean>> getCommonStatus(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<List<GuardianListBean>>> getGuardianList(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<List<QuestionBean>>> getQuestionList(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<List<QuestionBean>>> getAnswerList(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<QuestionBean>> getQuestionDetail(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<List<StoryTypeBean>>> getStoryTypes(@Url String path, @Body y body);
    /**
     * Paged replies come wrapped as HttpResult holding a PageResultList.
     */
    @POST
    c_2<HttpResult<PageResultList<StoryListBean>>> getStoryList(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<PageResultList<AudioItemBean>>> getAudioList(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<String>> getSessionKey(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<List<SearchKeywordBean>>> getSearchKeywords(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> submitComment(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<CommunitySearchBean>> searchCommunity(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<ArticleReplyListBean>> getArticleReplies(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> deleteComment(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> likeArticle(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<ArticleListBean>> getArticleList(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> collectArticle(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<ArticleDetailBean>> getArticleDetail(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<CommunityDetailBean>> getCommunityDetail(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> reportContent(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> followUser(@Url String path, @Body y body);
    @POST
    c_2<HttpResult> unfollowUser(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<CommunityBean>> getCommunityRecommend(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<CommunityBean>> getCommunityHot(@Url String path, @Body y body);
    @POST
    c_2<HttpResult<CommunityBean>> getCommunityList(@Url String path, @Body y body);
}
