/*
 * Retrofit declarations for news: the list of keys by GET, paged item lists by a "create" key or
 * by a search term, and a single post by numeric id. Values travel in the query string even on
 * POST requests, and each result is wrapped in ZResponse.
 */
package com.telrorix.two.onetq.foot.net;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.foot.entity.news.FootNewsItem;
import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;
import com.telrorix.two.onetq.foot.entity.news.FootNewsPost;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FootNewsServer {
    @GET("article_football")
    Call<ZResponse<List<FootNewsKey>>> getFootNewsKeys();

    @POST("input")
    Call<ZResponse<List<FootNewsItem>>> getFootNewsItems(@Query("create") String create,
                                                         @Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    @POST("article_search")
    Call<ZResponse<List<FootNewsItem>>> searchFootNewsItems(@Query("search") String search,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);

    @POST("articleRow")
    Call<ZResponse<FootNewsPost>> getFootNewsPost(@Query("id") int id);
}
