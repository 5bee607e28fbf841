package com.pelvavik.community.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One instance serves one position, and it keeps the host activity so that click can launch the
 * web view from it.
 */
public class TuiaApi {
    protected Activity activity;
    protected String position;
    /**
     * Null until load parses a reply, and replaced on each later successful load.
     */
    protected TuiaApiInfo tuiaApiInfo;

    public TuiaApi(Activity activity, String position) {
        this.position = position;
        this.activity = activity;
    }

    public TuiaApiInfo getTuiaApiInfo() {
        return tuiaApiInfo;
    }

    /**
     * The callback gets true only when the server answers status 200 and its data parses into a
     * non-null TuiaApiInfo. A null bean, any other status, an empty JSON string, a parse exception
     * or a network error all give false.
     */
    public void load(Callback.CallbackBoolean callbackBoolean) {
        Map<String, Object> map = new HashMap<>();
        map.put("position", this.position);
        // The request runs on the IO scheduler, and both handlers run on the main thread, so the
        // callback may touch views.
        ApiManager.instance.tuiaInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        try {
                            if (bean != null && bean.status == 200) {
                                Gson gson = new Gson();
                                // bean.data has no fixed type, so it is written back to JSON and
                                // read again as TuiaApiInfo, which lets Gson match its fields by
                                // name.
                                String json = gson.toJson(bean.data);
                                if (StringUtil.isEmpty(json))
                                    throw new Exception("网络错误");
                                tuiaApiInfo = gson.fromJson(json, TuiaApiInfo.class);
                                if (tuiaApiInfo == null) {
                                    callbackBoolean.Callback(false);
                                } else {
                                    callbackBoolean.Callback(true);
                                }
                            } else {
                                // Throwing here sends a bad status into the catch below, so each
                                // failure reaches the callback once, with false.
                                throw new Exception(bean == null ? "发生了错误" : bean.message);
                            }
                        } catch (Exception e) {
                            callbackBoolean.Callback(false);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        callbackBoolean.Callback(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does nothing before a successful load. An absolute reportExposureUrl is requested directly;
     * any other value, null included, goes with the requestId to the server's exposure endpoint,
     * and the reply is only logged.
     */
    public void exposure() {
        if (tuiaApiInfo == null)
            return;
        if (tuiaApiInfo.reportExposureUrl != null && (tuiaApiInfo.reportExposureUrl.indexOf("http://") == 0
                || tuiaApiInfo.reportExposureUrl.indexOf("https://") == 0)) {
            this.httpGet(tuiaApiInfo.reportExposureUrl);
            Log.d("UUER", "reportExposureUrl");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("action", "reportExposureUrl");
            map.put("requestId", tuiaApiInfo.requestId);
            map.put("reportExposureUrl", tuiaApiInfo.reportExposureUrl);
            ApiManager.instance.tuiaExposure(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        protected void onCustomNext(BaseBean baseBean) {
                            Log.d("UUER", "reportExposureUrl2");
                        }

                        @Override
                        protected void onCustomError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * Reports false at once if load has not succeeded. An absolute activityUrl opens right away
     * and reports true without the server; otherwise the server is asked for the landing page, and
     * the callback fires later with the result.
     */
    public void click(Callback.CallbackBoolean callbackBoolean) {
        if (tuiaApiInfo == null) {
            callbackBoolean.Callback(false);
            return;
        }
        if (tuiaApiInfo.activityUrl != null && (tuiaApiInfo.activityUrl.indexOf("http://") == 0
                || tuiaApiInfo.activityUrl.indexOf("https://") == 0)) {
            Intent intent = new Intent(activity, CommentWebViewActivity.class);
            intent.putExtra("url", tuiaApiInfo.activityUrl);
            // A missing title becomes an empty string, so the web view never gets a null title
            // extra.
            intent.putExtra("title", StringUtil.isEmptyString(tuiaApiInfo.title) ? "" : tuiaApiInfo.title);
            activity.startActivity(intent);
            Log.d("UUER", "activityUrl");
            callbackBoolean.Callback(true);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("requestId", tuiaApiInfo.requestId);
            map.put("reportClickUrl", tuiaApiInfo.reportClickUrl);
            map.put("activityUrl", tuiaApiInfo.activityUrl);
            ApiManager.instance.tuiaClick(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        protected void onCustomNext(BaseBean bean) {
                            try {
                                if (bean != null && bean.status == 200) {
                                    Gson gson = new Gson();
                                    String json = gson.toJson(bean.data);
                                    if (StringUtil.isEmpty(json))
                                        throw new Exception("网络错误");
                                    TuiaApiClickInfo tuiaApiClickInfo = gson.fromJson(json, TuiaApiClickInfo.class);
                                    // A reply without activityUrl counts as failure, and no page
                                    // opens.
                                    if (tuiaApiClickInfo != null && tuiaApiClickInfo.activityUrl != null) {
                                        Intent intent = new Intent(activity, CommentWebViewActivity.class);
                                        intent.putExtra("url", tuiaApiClickInfo.activityUrl);
                                        intent.putExtra("title", StringUtil.isEmptyString(tuiaApiClickInfo.title) ? "" : tuiaApiClickInfo.title);
                                        activity.startActivity(intent);
                                        callbackBoolean.Callback(true);
                                    } else {
                                        callbackBoolean.Callback(false);
                                    }
                                } else {
                                    throw new Exception(bean == null ? "发生了错误" : bean.message);
                                }
                            } catch (Exception e) {
                                callbackBoolean.Callback(false);
                            }
                        }

                        @Override
                        protected void onCustomError(Throwable e) {
                            callbackBoolean.Callback(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        // Runs after either branch, whatever the outcome, so an absolute click report is sent even
        // while the server request is still pending.
        if (tuiaApiInfo.reportClickUrl != null && (tuiaApiInfo.reportClickUrl.indexOf("http://") == 0
                || tuiaApiInfo.reportClickUrl.indexOf("https://") == 0)) {
            Log.d("UUER", "reportClickUrl");
            this.httpGet(tuiaApiInfo.reportClickUrl);
        }
    }

    /**
     * Fire-and-forget GET: each call builds a new OkHttpClient and queues the request on OkHttp's
     * own threads. The body is only logged, and any failure or read error is swallowed, so callers
     * get no result.
     */
    protected void httpGet(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Log.d("UUER", response.body().string());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Gson fills these by name from the load reply; sub_title and imageUrl are not read here but
     * are reachable through getTuiaApiInfo.
     */
    public class TuiaApiInfo {
        public String requestId;
        public String reportExposureUrl;
        public String title;
        public String sub_title;
        public String imageUrl;
        public String reportClickUrl;
        public String activityUrl;
    }

    /**
     * Landing page and title that the click endpoint returns when activityUrl was not absolute.
     */
    public class TuiaApiClickInfo {
        public String activityUrl;
        public String title;
    }
}
