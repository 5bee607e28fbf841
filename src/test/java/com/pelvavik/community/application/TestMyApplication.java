package com.pelvavik.community.application;

import backend.BackendStandIn;

import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.util.ClickUtil;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric uses this in place of MyApplication in every test: it starts the backend stand-in on
 * loopback once and points http/BaseUrl.ServiceUrl at it before the app's first request. Each test
 * is a fresh start of the app, so what a process starts with is set back: the ad SDK not started yet,
 * ButterKnife's and ClickUtil's tap guards open (a test that ended right after a tap leaves them shut),
 * and an EventBus with no subscribers (screens of earlier tests are never destroyed).
 */
public class TestMyApplication extends MyApplication {

    /**
     * Static, so one server serves every test in the process. Its state carries over from test to
     * test.
     */
    public static BackendStandIn backend;

    @Override
    public void onCreate() {
        // Started only by the first application instance in the process. Later instances keep its
        // address and data.
        if (backend == null) {
            backend = BackendStandIn.start();
            BaseUrl.ServiceUrl = backend.baseUrl();
        }
        Advert.ONEWAYSDK_ISOK = false;
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Static fields, so the target object is null.
            enabled.setBoolean(null, true);
            java.lang.reflect.Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime"); // the app's own tap guard, on the wall clock
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the field null, EventBus.getDefault builds a fresh bus with no subscribers.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If a library renames one of these fields, the failure shows here, before any test
            // runs.
            throw new IllegalStateException(e);
        }
        // The resets come before super.onCreate, so the app's start-up code already sees them.
        super.onCreate();
    }
}
