/*
 * Declares the server's endpoints as a Retrofit interface and wraps each one in a static method.
 * Every wrapper goes through request, which subscribes on an io thread and delivers to a
 * BaseObserver on the main thread. The Retrofit instance is built once, on first use, from the
 * base_url string. Token-taking endpoints read the saved token from SPUtils at call time.
 */
package com.rallalio.ppt.net;

import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.BaseResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.VipResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.ppt.App;
import com.rallalio.ppt.R;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Requests to the app's server (R.string.base_url); answers reach the observer on the main thread.
 */
public class HttpEngine {

    /**
     * Retrofit builds the implementation; each method returns a cold Observable that issues its
     * HTTP call on subscription.
     */
    interface Api {
        @GET("api/agreement")
        Observable<BaseResponse<AgreeMentResponse>> getAgreementInfo();

        @GET("api/customer_service")
        Observable<BaseResponse<CustomerServiceResponse>> getCustomerService();

        /**
         * The token goes in the query string as ?token=.
         */
        @GET("api/user_info")
        Observable<BaseResponse<UserInfoResponse>> getUserInfo(@Query("token") String token);

        @FormUrlEncoded
        @POST("api/send_code")
        Observable<BaseResponse<Object>> sendCode(@Field("phone") String phone);

        @FormUrlEncoded
        @POST("api/phone_login")
        Observable<BaseResponse<LoginResponse>> phoneLogin(@Field("phone") String phone, @Field("code") String code);

        @FormUrlEncoded
        @POST("api/qq_login")
        Observable<BaseResponse<LoginResponse>> qqLogin(@Field("openid") String openid, @Field("access_token") String accessToken);

        @FormUrlEncoded
        @POST("api/wx_login")
        Observable<BaseResponse<LoginResponse>> wxLogin(@Field("code") String code);

        /**
         * The data is a JSON array that Gson turns into a list of plans.
         */
        @GET("api/vip_list")
        Observable<BaseResponse<List<VipResponse>>> getVipList();

        @FormUrlEncoded
        @POST("api/cancel_account")
        Observable<BaseResponse<Object>> cancelAccount(@Field("token") String token);
    }

    /**
     * Built on first use and reused by every later request.
     */
    private static Api api;

    private static Api api() {
        if (api == null) {
            // Needs App.getInstance() to be set, so it cannot run before Application.onCreate;
            // Retrofit requires the base URL to end with a slash.
            api = new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    private static <T> void request(Observable<BaseResponse<T>> observable, BaseObserver<T> observer) {
        // Work runs on an io thread and callbacks on the main thread, so observers may touch views
        // and show toasts.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void getAgreementInfo(BaseObserver<AgreeMentResponse> observer) {
        request(api().getAgreementInfo(), observer);
    }

    public static void getCustomerService(BaseObserver<CustomerServiceResponse> observer) {
        request(api().getCustomerService(), observer);
    }

    public static void getUserInfo(BaseObserver<UserInfoResponse> observer) {
        // The token is read at call time, "" when no one is signed in.
        request(api().getUserInfo(SPUtils.getToken(App.getInstance())), observer);
    }

    public static void sendCode(String phone, BaseObserver<Object> observer) {
        request(api().sendCode(phone), observer);
    }

    public static void phoneLogin(String phone, String code, BaseObserver<LoginResponse> observer) {
        request(api().phoneLogin(phone, code), observer);
    }

    public static void qqLogin(String openid, String accessToken, BaseObserver<LoginResponse> observer) {
        request(api().qqLogin(openid, accessToken), observer);
    }

    public static void wxLogin(String code, BaseObserver<LoginResponse> observer) {
        request(api().wxLogin(code), observer);
    }

    public static void getVipList(BaseObserver<List<VipResponse>> observer) {
        request(api().getVipList(), observer);
    }

    public static void cancelAccount(BaseObserver<Object> observer) {
        // The token is read at call time from SPUtils, like getUserInfo.
        request(api().cancelAccount(SPUtils.getToken(App.getInstance())), observer);
    }
}
