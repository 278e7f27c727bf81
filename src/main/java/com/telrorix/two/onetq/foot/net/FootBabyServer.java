/*
 * Retrofit declarations for two football-baby endpoints: a paged list of types, posted with page
 * and pageSize, and the albums of one type chosen by class_id. Each returns its list wrapped in
 * ZResponse.
 */
package com.telrorix.two.onetq.foot.net;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.foot.entity.baby.FootBabyAlbum;
import com.telrorix.two.onetq.foot.entity.baby.FootBabyType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FootBabyServer {
    @POST("home/footballbaby/index")
    Call<ZResponse<List<FootBabyType>>> getFootBabyTypes(@Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    @POST("home/footballbaby/album")
    Call<ZResponse<List<FootBabyAlbum>>> getFootBabyAlbum(@Query("class_id") int class_id);
}
