/*
 * Builds the one OkHttp client and Retrofit instance behind the static ApiServicePath proxy used
 * for every endpoint call. Each request first gets device, token, channel and ad-status headers,
 * then passes a logging interceptor that logs the request and a copy of the response body and
 * returns the response unchanged. All of this is built when the class loads, so the base URL and
 * interceptors are fixed from then on.
 */
package com.pelvavik.community.http;

import com.google.gson.Gson;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.util.LogUtil;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.TokenManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    /**
     * Interceptors run in the order they are added, so headers are set before logging. The
     * 20-second timeouts fail with SocketTimeoutException, which BaseObserver shows as a toast.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new headerInterceptor())
            .addInterceptor(new MyInterceptor())
            .retryOnConnectionFailure(true)
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .writeTimeout(20000, TimeUnit.MILLISECONDS)
            .readTimeout(20000, TimeUnit.MILLISECONDS)
            .build();

    private static final Retrofit retrofit = new Retrofit.Builder()
            .client(client)
            .baseUrl(BaseUrl.ServiceUrl)
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    public static ApiServicePath instance = retrofit.create(ApiServicePath.class);


    public static class headerInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder();
            // Values are read from application state on every request, so a new token applies to
            // the next call. OkHttp rejects a null header value, so these fields must be set
            // before the first request.
            builder.addHeader("PKID", MyApplication.getInstance().PKID);
            builder.addHeader("DEVICEUUID", MyApplication.getInstance().andoridId);
            builder.addHeader("USERTOKEN", TokenManager.getRequestToken(MyApplication.getInstance()));
            builder.addHeader("CHANNEL", MyApplication.getInstance().channel);
            String noLoginStr = MyApplication.getInstance().noLogin;
            // NOLOGIN is sent only when the flag equals "1"; any other value omits it.
            if (!StringUtil.isEmpty(noLoginStr)) {
                if (noLoginStr.equals("1")) {
                    builder.addHeader("NOLOGIN", noLoginStr);
                }
            }
            Map<String, Boolean> maps = Advert.getAdvertAdsenseStatus();
            for (Map.Entry<String, Boolean> entry : maps.entrySet()) {
                // One header per ad entry, named AD plus the key, set to "1" for true and "0" for
                // false; a key "x" set to true sends header ADx: 1.
                builder.addHeader("AD" + entry.getKey(), entry.getValue() ? "1" : "0");
            }

            Request request = builder.method(originalRequest.method(), originalRequest.body()).build();
            return chain.proceed(request);
        }
    }

    public static class MyInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            LogUtil.e("okhttp3:" + request.toString());

            Response response = chain.proceed(request);

            ResponseBody responseBody = response.body();

            BufferedSource source = responseBody.source();
            // Long.MAX_VALUE reads the whole body into the buffer. A clone is read so the original
            // bytes are left for Retrofit's converter.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset UTF8 = Charset.forName("UTF-8");
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // If the content type names no charset, UTF-8 is used.
                charset = contentType.charset(UTF8);
            }
            LogUtil.e("response body:"
                    + buffer.clone().readString(charset));
            return response;
        }
    }


    private static class CustomInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            LogUtil.e("okhttp3:" + request.toString());

            Response response = chain.proceed(request);

            ResponseBody body = response.body();
            MediaType contentType = body.contentType();
            String content = body.string();

            body.close();

            LogUtil.e("response body:" + content);

            // The body was read fully and closed, so a new body with the same content type must
            // replace it or later readers would get nothing.
            return response.newBuilder()
                    .body(ResponseBody.create(contentType, content))
                    .build();
        }
    }
}
