/*
 * Shows one news item in a WebView, taking either a web address or a news id from the launching
 * intent. initData reads the "type" extra. With 0 it loads a URL after checking that it is http or
 * https, and puts a fixed page in place of an empty or non-web value. With 1 it fetches the item
 * by id and renders its HTML content. In URL mode, link taps go through LoadInWebViewClient, which
 * keeps http and https links inside this WebView.
 */
package com.dalsavia.lookingfor.ui.index.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.NewsDetailBean;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

/**
 * @desc 首页新闻详情
 */
public class NewsDetailActivity extends MBaseActivity {
    @BindView(R.id.wv_news_detail_index)
    WebView wvNewsDetailIndex;
    /**
     * Settings of the bound WebView, kept after initWebView reads them.
     */
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取新闻详情
     *
     * @param newsId 新闻id
     */
    private void loadNewsDetail(String newsId) {
        ResultCallback resultCallback = new ResultCallback<HttpResult<NewsDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<NewsDetailBean> data) {
                // A 200 response is expected to carry data; its content string goes straight to
                // showNewsContent.
                if (data.getCode() == 200) {
                    showNewsContent(data.getData().getContent());
                } else {
                    ToastUtils.showShort(NewsDetailActivity.this, data.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                // Failures are only logged, and the WebView stays as it was.
                Log.e("TAG", "onError: " + e);
            }
        };

        ProgressSubscriber subscriber = new ProgressSubscriber(resultCallback,
                this, true);
        ApiClient.getInstance(this).getNewsDetail(subscriber, newsId);
    }

    private void initWebView(String url) {
        webSettings = wvNewsDetailIndex.getSettings();
        //适配5.0以上的Https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        // Links clicked after this point are routed through LoadInWebViewClient, set below.
        wvNewsDetailIndex.loadUrl(url);
        //设置WebViewClient类
        wvNewsDetailIndex.setWebViewClient(new LoadInWebViewClient());
    }

    private void showNewsContent(String content) {
        // Every "<img" gets size attributes so images fit the view width; for example, <img
        // src="a.png"> becomes <img height="auto"; width="100%" src="a.png">. content must be
        // non-null here.
        String htmlStr = content.replace("<img", "<img height=\"auto\"; width=\"100%\"");
        //动态设置WebView图片大小
        wvNewsDetailIndex.getSettings().setJavaScriptEnabled(true);
        wvNewsDetailIndex.getSettings().setBuiltInZoomControls(true);
        wvNewsDetailIndex.getSettings().setDisplayZoomControls(false);
        wvNewsDetailIndex.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvNewsDetailIndex.setWebChromeClient(new WebChromeClient());
        // Fetched content uses a plain WebViewClient rather than LoadInWebViewClient.
        wvNewsDetailIndex.setWebViewClient(new WebViewClient());
        wvNewsDetailIndex.getSettings().setDefaultTextEncodingName("UTF-8");
        wvNewsDetailIndex.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvNewsDetailIndex.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With a null base URL the page's base is about:blank, so only absolute image and link
        // URLs in the HTML load.
        wvNewsDetailIndex.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, the URL mode; values other than 0 and 1 load nothing.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                String url = getIntent().getStringExtra("url");
                // An empty URL or one with a non-web scheme, such as file: or javascript:, falls
                // back to the fixed page.
                if (StringUtils.isEmpty(url) || !isWebUrl(url)) {
                    url = "https://www.jianshu.com/p/4781f5bb4bc9";
                }
                initWebView(url);
                break;
            case 1:
                String newsId = getIntent().getStringExtra("newsId");
                loadNewsDetail(newsId);
                break;
        }
    }

    //在当前WebView中打开链接
    private class LoadInWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http and https links are loaded in place, and any other scheme is dropped.
            // Returning true in every case tells the WebView not to handle the URL itself.
            if (isWebUrl(url)) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
