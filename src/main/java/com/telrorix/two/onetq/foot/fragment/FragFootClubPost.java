/*
 * Shows a club score post for a given type as HTML in a WebView. setType stores the type and also
 * writes it into the fragment's arguments; initView reads it back and requests the post from
 * FootClubServer. When a response carries data, its content is wrapped into a full page with an
 * image style and loaded. A null body or null data leaves the page blank, and so does a network
 * failure.
 */
package com.telrorix.two.onetq.foot.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.FragmentSimpleWebBinding;
import com.telrorix.two.onetq.foot.entity.club.FootClubScorePost;
import com.telrorix.two.onetq.foot.net.FootClubServer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragFootClubPost extends BaseFragment<FragmentSimpleWebBinding> {
    /**
     * Fallback used only when the fragment has no arguments bundle.
     */
    private String type;
    @Override
    public int getLayout() {
        return R.layout.fragment_simple_web;
    }

    @Override
    public void initView() {
        // Returning true after loadUrl keeps tapped links inside this WebView instead of handing
        // them to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);
        WebSettings setting=binding.webView.getSettings();
        // JavaScript and DOM storage are turned on so that scripts in the post's HTML can run.
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        // The page is first shown zoomed out to its overview width.
        setting.setLoadWithOverviewMode(true);



        // type is set through setType before the view is initialised; a fragment the system made
        // again gets it back from its arguments.
        reqData(getArguments() != null ? getArguments().getString("type") : type);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The parameter shadows the field and may be null when neither source set it; it is passed to
     * the service as is.
     */
    private void reqData(String type){
        ZClient.getService(FootClubServer.class).getFootClubScorePost(type)
                .enqueue(new Callback<ZResponse<FootClubScorePost>>() {
            @Override
            public void onResponse(Call<ZResponse<FootClubScorePost>> call, Response<ZResponse<FootClubScorePost>> response) {
                // The page is left unchanged when the body or its data is missing.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                // With a null base URL, relative links in the content resolve against about:blank,
                // so the post needs absolute URLs to load images.
                binding.webView.loadDataWithBaseURL(null,getHtmlData(response.body().getData().getContent()), "text/html","utf-8",null);

            }
            @Override
            public void onFailure(Call<ZResponse<FootClubScorePost>> call, Throwable t) {

            }
        });
    }

    /**
     * Returns this so it can be chained, as in new FragFootClubPost().setType(t); it must be
     * called before the fragment is added, since setArguments is not allowed once its state is
     * saved.
     */
    public FragFootClubPost setType(String type){
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
        return this;
    }

    /**
     * 将html文本内容包装成完整页面，并统一设置img标签的图片尺寸
     */
    private String getHtmlData(String bodyHTML) {
        // Every img is forced to 30px tall with auto width, which keeps its aspect ratio: a
        // 200x100 image shows at 60x30.
        String head = "<html><head><style>img{width:auto; height: 30px;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }
}
