package com.pelvavik.community.application;

import backend.BackendStandIn;

import com.pelvavik.community.http.BaseUrl;

/**
 * Robolectric uses this in place of MyApplication in every test: it starts the backend stand-in on
 * loopback once and points http/BaseUrl.ServiceUrl at it before the app's first request.
 */
public class TestMyApplication extends MyApplication {

    public static BackendStandIn backend;

    @Override
    public void onCreate() {
        if (backend == null) {
            backend = BackendStandIn.start();
            BaseUrl.ServiceUrl = backend.baseUrl();
        }
        super.onCreate();
    }
}
