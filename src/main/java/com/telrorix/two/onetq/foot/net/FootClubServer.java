package com.telrorix.two.onetq.foot.net;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.foot.entity.club.FootClubKey;
import com.telrorix.two.onetq.foot.entity.club.FootClubScore;
import com.telrorix.two.onetq.foot.entity.club.FootClubScorePost;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the clubs: the club keys, the score tables of one club (by its id) and
 * the content of one score table (by its type).
 */
public interface FootClubServer {
    /**
     * All three endpoints are POST requests with their parameters in the query string, not in a
     * form body.
     */
    @POST("home/club/keys")
    Call<ZResponse<List<FootClubKey>>> getFootClubKeys();

    @POST("home/club/scores")
    Call<ZResponse<List<FootClubScore>>> getFootClubScores(@Query("id") int id);

    @POST("home/club/post")
    Call<ZResponse<FootClubScorePost>> getFootClubScorePost(@Query("type") String type);
}
