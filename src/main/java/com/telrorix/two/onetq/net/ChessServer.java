/*
 * Retrofit calls for the home/qipai paths: a type list, a paged list filtered by class_id, and one
 * detail record. Every parameter is @Query, so it goes in the URL even though each call is a POST.
 */
package com.telrorix.two.onetq.net;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.net.netbean.ChessDetail;
import com.telrorix.two.onetq.net.netbean.ChessList;
import com.telrorix.two.onetq.net.netbean.ChessType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChessServer {
    @POST("home/qipai/qipaiList")
        Call<ZResponse<List<ChessList>>> chessList(@Query("page") int page,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("class_id") int class_id);

    @POST("home/qipai/qipaiType")
        Call<ZResponse<List<ChessType>>> chessType();

    /**
     * Returns a single ChessDetail rather than a list; userid and id are ints, and appid is a
     * string.
     */
    @POST("home/qipai/detail")
    Call<ZResponse<ChessDetail>> chessDetail(@Query("userid") int userid, @Query("appid") String appid, @Query("id") int id);
}
