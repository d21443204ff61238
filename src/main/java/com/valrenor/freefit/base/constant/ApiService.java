/*
 * Declares Retrofit endpoints for account operations: requesting a verification code, resetting or
 * changing a password, and logging in by phone or third-party identity. Each call returns an
 * RxJava Observable that emits the raw response body as a String, and each path resolves against
 * the base URL of the Retrofit instance that creates it.
 */
package com.valrenor.freefit.base.constant;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {
    @GET("app/v1/account/validateCode")
    Observable<String> getCode(@Query("validateParam") String phone);

    @FormUrlEncoded
    @POST("app/v1/account/password/forgot")
    Observable<String> forgetPassword(@Field("validateParam") String phone,
                                      @Field("validateCode") String code,
                                      @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @PUT("app/v1/account/password")
    Observable<String> changePassword(@Field("oldPassword") String oldPassword,
                                      @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("app/v1/account/login/common")
    Observable<String> loginByPhone(@Field("validateParam") String phone,
                                    @Field("loginMethod") String loginMethod,
                                    @Field("loginParam") String loginParam,
                                    @Field("companyPackageName") String companyPackageName,
                                    @Field("validateMethod") String validateMethod);

    @FormUrlEncoded
    @POST("app/v1/account/login/third")
    Observable<String> loginThird(@Field("thirdId") String thirdId,
                                  @Query("unionId") String unionId,
                                  @Field("accountType") String accountType,
                                  @Query("avatar") String avatar,
                                  @Query("nickname") String nickname,
                                  @Query("gender") String gender,
                                  @Query("validateParam") String validateParam,
                                  @Query("validateCode") String validateCode,
                                  @Field("companyPackageName") String companyPackageName);
}
