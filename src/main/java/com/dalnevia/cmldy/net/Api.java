/*
 * Declares the HTTP endpoints the app reaches through Retrofit: backend calls for login, user
 * data, resources, sign-in rewards, membership and payment, plus image recognition, OCR and
 * translation calls. Each method returns an unexecuted Call of raw ResponseBody, so nothing is
 * sent until a caller runs execute or enqueue, and that caller parses the bytes and closes the
 * body. A Call runs once, so a retry needs clone. The rest/2.0 and file/2.0 calls take an
 * access_token query value, and the oauth/2.0/token call sends client credentials of the kind used
 * to obtain one.
 */
package com.dalnevia.cmldy.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves each against the base URL of the instance that
 * creates this interface; a path reaches its service only through a base URL that serves it.
 */
public interface Api {


    @POST("sms/smsLogin")
    Call<ResponseBody> loginByPhone(@Body RequestBody params);

    @POST("oneClick/login")
    Call<ResponseBody> oneClickLogin(@Body RequestBody params);

    /**
     * Shares the wx/login path with loginByWx, so both send the same request, and a path change in
     * one does not carry over to the other.
     */
    @POST("wx/login")
    Call<ResponseBody> login(@Body RequestBody params);

    /**
     * Retrofit drops a null query value, so a null phone sends the request with no phoneOn
     * parameter.
     */
    @GET("sms/acquireSms")
    Call<ResponseBody> getVerifyCode(@Query("phoneOn") String phone);





    @GET("user/getInfo")
    Call<ResponseBody> getUserInfo(@Query("userId") String userId);




    @POST("adStatistic/initAdinfo")
    Call<ResponseBody> postAdToServer(@Body RequestBody body);

    @POST("play/uploadAdvice")
    Call<ResponseBody> commitSuggestion(@Body RequestBody body);





    /**
     * The fixed Content-Type replaces the media type of the RequestBody passed in, so the caller
     * must encode the image as form fields itself; every rest/2.0 method below that carries this
     * header works the same way.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/ocr/v1/accurate_basic")
    Call<ResponseBody> getWordOCR(@Query("access_token") String access_token, @Body RequestBody image);


    /**
     * Uses the same play/getResources path as getCategoryResourceDetailsList, so both issue
     * identical requests for the same body.
     */
    @POST("play/getResources")
    Call<ResponseBody> getResourceByCategoryId(@Body RequestBody body);




    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/image-classify/v1/plant")
    Call<ResponseBody> getPlantResult(@Query("access_token") String access_token, @Body RequestBody image);


    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/image-classify/v1/landmark")
    Call<ResponseBody> getLandMarkResult(@Query("access_token") String access_token, @Body RequestBody image);


    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/image-classify/v1/currency")
    Call<ResponseBody> getMoneyResult(@Query("access_token") String access_token, @Body RequestBody image);


    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/image-classify/v2/logo")
    Call<ResponseBody> getLogoResult(@Query("access_token") String access_token, @Body RequestBody image);


    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/image-classify/v2/dish")
    Call<ResponseBody> getDishResult(@Query("access_token") String access_token, @Body RequestBody image);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/image-classify/v1/redwine")
    Call<ResponseBody> getRedWineResult(@Query("access_token") String access_token, @Body RequestBody image);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/image-classify/v1/animal")
    Call<ResponseBody> getAnimalResult(@Query("access_token") String access_token, @Body RequestBody image);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/image-classify/v1/classify/ingredient")
    Call<ResponseBody> getIngredientResult(@Query("access_token") String access_token, @Body RequestBody image);


    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("rest/2.0/image-classify/v2/advanced_general")
    Call<ResponseBody> getGeneral(@Query("access_token") String access_token, @Body RequestBody image);

    /**
     * This call has no fixed Content-Type, so the body's own media type is sent, unlike the
     * recognition calls above.
     */
    @POST("file/2.0/mt/pictrans/v1")
    Call<ResponseBody> getImgTrans(@Query("access_token") String access_token, @Body RequestBody body);

    /**
     * Client id and secret travel as query parameters on a POST with no body, so they appear in
     * the request URL.
     */
    @POST("oauth/2.0/token")
    Call<ResponseBody> getBaiduAccessToken(@Query("grant_type") String grant_type, @Query("client_id") String client_id, @Query("client_secret") String client_secret);

    @GET("user/clickSignIn")
    Call<ResponseBody> clickSignIn(@Query("signInType") String signInType);

    @GET("user/receiveTodayGoldReward")
    Call<ResponseBody> getTodayGoldReward();


    @POST("play/searchResources")
    Call<ResponseBody> searchResources(@Body RequestBody body);

    @POST("play/getHomeResources")
    Call<ResponseBody> getHomeResourceList();

    @POST("play/getHomeResourcesDetail")
    Call<ResponseBody>  getHomeResourceDetailsList(@Body RequestBody body);


    @POST("play/getResources")
    Call<ResponseBody> getCategoryResourceDetailsList(@Body RequestBody body);

    @POST("user/getUploadResources")
    Call<ResponseBody> getUploadResources(@Body RequestBody body);

    @POST("play/getMusic")
    Call<ResponseBody> getMusic(@Body RequestBody body);

    @POST("user/enterHome")
    Call<ResponseBody> enterHome();


    /**
     * 微信登录接口
     */
    @POST("wx/login")
    Call<ResponseBody> loginByWx(@Body RequestBody body);


    @POST("qq/login")
    Call<ResponseBody> loginByQQ(@Body RequestBody body);


    @POST("wx/testLogin")
    Call<ResponseBody> loginByAccount(@Body RequestBody body);

    @GET("user/getMakeMoneyRecord")
    Call<ResponseBody> getMoneyRecord();

    @POST("user/addOperation")
    Call<ResponseBody> addOperation(@Body RequestBody body);

    @POST("user/getOperationList")
    Call<ResponseBody> getOperationList(@Body RequestBody body);


    @POST("user/bubbleReward")
    Call<ResponseBody> getBubbleReward(@Body RequestBody params);

    /**
     * This method and getSignBulletScreens both request user/getBulletScreens with no parameters,
     * so the server receives the same request from either.
     */
    @GET("user/getBulletScreens")
    Call<ResponseBody> getBulletScreens();

    @GET("user/getBulletScreens")
    Call<ResponseBody> getSignBulletScreens();

    @GET("user/getRotaryReward")
    Call<ResponseBody> getLuckyReward();

    @GET("user/getSignList")
    Call<ResponseBody> getSignList();

    @POST("user/deleteMyself")
    Call<ResponseBody> deleteUser();

    @POST("user/upload")
    Call<ResponseBody>  uploadFile(@Body RequestBody file);

    @GET("user/seeAdReport")
    Call<ResponseBody> seeAdReport();

    /**
     * applicationId is sent as a request header rather than a parameter, and Retrofit leaves the
     * header out when the value is null.
     */
    @POST("system/basicinfo")
    Call<ResponseBody> getBasicInfo(@Header("applicationId") String applicationId);

    /**
     * The int is written as its decimal string, so a type of 3 gives type=3 in the URL.
     */
    @GET("system/getSwitch")
    Call<ResponseBody>  getSystemSwitch(@Query("type") int type);

    @POST("member/getMemberDetail")
    Call<ResponseBody> getMemberDetail();

    /**
     * The amount goes in the URL query of a POST that has no body, so a money of 600 sends
     * money=600.
     */
    @POST("pay/firstPay")
    Call<ResponseBody> firstPay(@Query("money") int money);

    @POST("member/userSign")
    Call<ResponseBody> userSign(@Body RequestBody body);

    @POST("member/getSignMember")
    Call<ResponseBody> getSignMember();

    @POST("member/buy")
    Call<ResponseBody> memberBuy(@Body RequestBody body);

}
