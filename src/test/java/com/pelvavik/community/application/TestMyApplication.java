package com.pelvavik.community.application;

import backend.BackendStandIn;

import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.http.BaseUrl;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric uses this in place of MyApplication in every test: it starts the backend stand-in on
 * loopback once and points http/BaseUrl.ServiceUrl at it before the app's first request. Each test
 * is a fresh start of the app, so what a process starts with is set back: the ad SDK not started yet,
 * and ButterKnife's tap guard open (a test that ended right after a tap leaves it shut).
 */
public class TestMyApplication extends MyApplication {

    public static BackendStandIn backend;

    @Override
    public void onCreate() {
        if (backend == null) {
            backend = BackendStandIn.start();
            BaseUrl.ServiceUrl = backend.baseUrl();
        }
        Advert.ONEWAYSDK_ISOK = false;
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
