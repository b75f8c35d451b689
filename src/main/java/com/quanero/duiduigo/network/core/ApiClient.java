package com.quanero.duiduigo.network.core;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.network.Api;
import com.quanero.duiduigo.network.Session;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求入口: the Api over Retrofit. Calls run on the io scheduler and deliver on the main thread,
 * since callers set no schedulers and their callbacks touch views. Session.headerStr() goes with
 * each request in the "header" header.
 */
public class ApiClient {

    private static Api api;

    /**
     * The lock makes the first callers share one client instead of each building its own.
     */
    public static synchronized Api getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("header", Session.getSession().headerStr())
                            .build()))
                    .build();
            Api retrofitApi = new Retrofit.Builder()
                    .baseUrl(FRApplication.getContext().getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            // Non-Observable results pass through unchanged and keep their own threading.
            api = (Api) Proxy.newProxyInstance(Api.class.getClassLoader(), new Class[]{Api.class},
                    (proxy, method, args) -> {
                        Object result = method.invoke(retrofitApi, args);
                        // For example, getApi().orderRefund(p).subscribe(s) does its network work
                        // on io, and s runs on the main thread.
                        return result instanceof Observable
                                ? ((Observable<?>) result).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                : result;
                    });
        }
        return api;
    }

    /**
     * Gives the data of a successful answer (code 0); any other code fails the stream with the
     * server's message.
     */
    public static <T> T map(BaseResponse<T> response) {
        // Only code 0 counts as success. Throwing here turns a failing answer into onError,
        // carrying the server's msg.
        if (response.getCode() != 0) {
            throw new IllegalStateException(response.getMsg());
        }
        return response.getData();
    }

    /**
     * The same for callers that build a raw Map: their call's Observable is raw, so the answer
     * arrives typed as Object.
     */
    public static Object map(Object response) {
        // An answer that is not a BaseResponse fails here with a ClassCastException.
        return map((BaseResponse<?>) response);
    }
}
