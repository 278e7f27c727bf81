/*
 * Declares the Retrofit HTTP API for collections, post collecting, login, registration, user info
 * and avatar upload. Retrofit builds the implementation, and each method returns an unsent Call
 * whose body is parsed into a ZResponse of the entity type.
 */
package com.telrorix.two.onetq.foot.net.pub;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.foot.entity.MyPostCollect;
import com.telrorix.two.onetq.foot.entity.PostCollectRes;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.entity.UserInfo;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MeService {
    /**
     * Sends userid, appid, page and pageSize in the URL query string, so this POST has no request
     * body.
     */
    @POST("myCollection")
    Call<ZResponse<List<MyPostCollect>>> myCollection(
            @Query("userid") int UserID,
            @Query("appid") String AppID,
            @Query("page") int PageIndex,
            @Query("pageSize") int PageSize
    );

    /**
     * Same paging as myCollection but on a different path, with an extra type filter.
     */
    @POST("my_collection")
    Call<ZResponse<List<MyPostCollect>>> myCollectionType(
            @Query("userid") int UserID,
            @Query("appid") String AppID,
            @Query("page") int PageIndex,
            @Query("pageSize") int PageSize,
            @Query("type") String collectType
    );

    /**
     * collectPost and collectPostType share this path; the second also sends type.
     */
    @POST("footballCollect")
    Call<ZResponse<PostCollectRes>> collectPost(
            @Query("userid") int UserID,
            @Query("appid") String AppID,
            @Query("createid") int createID
    );

    @POST("footballCollect")
    Call<ZResponse<PostCollectRes>> collectPostType(
            @Query("userid") int UserID,
            @Query("appid") String AppID,
            @Query("createid") int createID,
            @Query("type") String type

    );

    /**
     * The phone argument is sent as the form field username, in a form-encoded body.
     */
    @FormUrlEncoded
    @POST("loginSet")
    Call<ZResponse<User>> login(
            @Field("username") String phone,
            @Field("password") String pwd
    );


    @POST("user_info")
    Call<ZResponse<UserInfo>> userInfo(
            @Query("userid") int userid
    );

    /**
     * Registration posts to the login path, while login uses loginSet.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ZResponse<User>> regist(
            @Field("username") String phone,
            @Field("password") String pwd,
            @Field("nickname") String nickname
    );


    /**
     * The ids go in the query string and the image as a multipart body part.
     */
    @Multipart
    @POST("login_edit_img")
    Call<ZResponse<User>> modifyHead(
            @Query("userid") int id,
            @Query("username") String phone,
            @Query("appid") String BaseAppID,
            @Part MultipartBody.Part image
    );
}
