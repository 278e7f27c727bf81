/*
 * Retrofit calls for the home/news paths that return category types, paged item lists and a single
 * item detail, each wrapped in ZResponse. All parameters are @Query values placed in the URL. The
 * int constants are category class ids.
 */
package com.telrorix.two.onetq.net;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.news.entity.LifeNewDetail;
import com.telrorix.two.onetq.news.entity.LifeNewsItem;
import com.telrorix.two.onetq.news.entity.LifeNewsType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 新闻服务器
 */

public interface NewsServer {

    /**
     * 获取资讯列表
     */
    @POST("home/news/newsList")
    Call<ZResponse<List<LifeNewsItem>>> newsList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("class_id") String class_id);

    /**
     * 获取新闻详情
     */
    @POST("home/news/detail")
    Call<ZResponse<LifeNewDetail>> newsDetail(@Query("id") int id, @Query("userid") int userid, @Query("appid") String appid);

    /**
     * 获取资讯所用类别列表
     */
    @POST("home/news/newsType")
    Call<ZResponse<List<LifeNewsType>>> newsTypes();

    /**
     * The ids are not contiguous: 4 and 6 to 10 have no constant here. newsList takes class_id as
     * a String, so a constant must be converted first; for example, String.valueOf(CLASS_ID_KJ)
     * gives "3".
     */
    int CLASS_ID_SH=1;//生活
    int CLASS_ID_YL=2;//娱乐
    int CLASS_ID_KJ=3;//科技
    int CLASS_ID_LY=5;//旅游

    int CLASS_ID_FC=11;//福彩
    int CLASS_ID_WH=12;//文化

}
