/*
 * Two helpers over the shared ApiManager proxy. pages fetches on an IO thread and delivers on the
 * main thread, then gives its callback either a HashMap converted from the result's data or null.
 * upEvent sends an event report and ignores the result.
 */
package com.pelvavik.community.http;

import android.app.Activity;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ApiInstanceList {

    /**
     * The activity must be an RxAppCompatActivity, because it is cast to bind the request to its
     * DESTROY event; once that event arrives the stream ends and the callback is never called.
     */
    public static void pages(Activity activity, ApiInstanceListCallback callback, Map<String, String> map) {
        // A null map becomes an empty one because Retrofit rejects a null query map argument.
        if (map == null) {
            map = new HashMap<>();
        }
        ApiManager.instance.pages(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) activity).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {
                        // Every failure ends in a null callback, including conversion errors that
                        // BaseObserver.onNext forwards to onError.
                        callback.onCallback(null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomNext(BaseBean resp) {
                        if (resp == null) {
                            callback.onCallback(null);
                        } else {
                            Gson gson = new Gson();
                            // The data is sent through JSON to obtain a HashMap, so numbers come
                            // back as Double (3 becomes 3.0). Null data gives "null" and then a
                            // null map. Data that is not a JSON object makes fromJson throw, which
                            // ends in a null callback.
                            String content = gson.toJson(resp.data);
                            if (StringUtil.isEmpty(content)) {
                                callback.onCallback(null);
                            } else {
                                HashMap hashMap = gson.fromJson(content, HashMap.class);
                                callback.onCallback(hashMap);
                            }
                        }
                    }
                });
    }

    public static abstract class ApiInstanceListCallback {
        abstract public void onCallback(Object data);
    }

    public static void upEvent(String event) {
        upEvent(event, "");
    }

    /**
     * The one-argument overload passes an empty string for param.
     */
    public static void upEvent(String event, String param) {
        Map<String, String> map = new HashMap<>();
        map.put("event", event);
        map.put("param", param);
        ApiManager.instance.commonEvent(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomError(Throwable e) {

            }

            @Override
            protected void onCustomNext(BaseBean resp) {

            }

            @Override
            public void onComplete() {

            }

            // With false, a status other than 200 or 403 reaches the empty onCustomNext instead of
            // showing the server message as a toast.
            @Override
            public boolean checkShowToast() {
                return false;
            }
        });
    }
}
