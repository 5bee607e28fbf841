/*
 * Sends one request through an OkHttp client whose only interceptor is
 * ApiManager.headerInterceptor, to a local MockWebServer. It then reads back the headers the
 * server recorded. The test first sets the token in shared preferences and the channel and noLogin
 * state on MyApplication. It compares each header with that state, including one AD header per
 * advert position and the ADLink flag.
 */
package com.pelvavik.community.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.util.SharedPreferencedUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every request carries the identity headers that ApiManager's interceptor adds. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerHeaderTest {

    /**
     * Started before and shut down after each test, so each test gets a fresh port and an empty
     * request queue.
     */
    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ApiManager.headerInterceptor()).build();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queues one canned answer before the call so the call always gets a reply. takeRequest then
     * returns the request as the server received it, after the interceptor has added its headers.
     */
    private RecordedRequest send() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        client.newCall(new Request.Builder().url(server.url("/api/home/config")).build()).execute().close();
        return server.takeRequest();
    }

    @Test
    public void headersCarryIdentityTokenChannelAndAdNetworks() throws Exception {
        MyApplication app = MyApplication.getInstance();
        // Runs before the request whose CHANNEL header is expected to carry a fixed value.
        app.getChannel();
        SharedPreferencedUtils.setString(app, SharedPreferencedUtils.SYS_TOKEN, "tok-42");
        app.noLogin = "1";

        RecordedRequest request = send();
        assertEquals(app.PKID, request.getHeader("PKID"));
        assertEquals(app.andoridId, request.getHeader("DEVICEUUID"));
        assertEquals("tok-42", request.getHeader("USERTOKEN"));
        assertEquals("f28cf4003c7f9c93", request.getHeader("CHANNEL"));
        assertEquals("1", request.getHeader("NOLOGIN"));
        for (String adsense : Advert.getAdvertAdsenseStatus().keySet()) {
            assertEquals(1, request.getHeaders().values("AD" + adsense).size());
        }
        assertEquals("1", request.getHeader("ADLink"));

        // With noLogin set to "0", the NOLOGIN header is expected to be left out entirely rather
        // than sent empty.
        app.noLogin = "0";
        assertNull(send().getHeader("NOLOGIN"));
    }
}
