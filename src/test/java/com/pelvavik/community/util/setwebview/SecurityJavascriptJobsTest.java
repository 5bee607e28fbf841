/*
 * Opens CommentWebViewActivity with a url extra, takes the bridge object its WebView exposes under
 * SetWebview.JS_NAME, and calls the bridge's methods directly, as a page script would. Effects are
 * read from toasts, started activities, view visibility and the last JavaScript the activity
 * evaluated, which callback() waits for. One test loads a page path with no host and expects every
 * call to act. The other loads a url on another host, with the service url only inside its path,
 * and expects every call to be refused except an empty params callback.
 */
package com.pelvavik.community.util.setwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.bean.PhotoViewBean;
import com.pelvavik.community.browse.PhotoViewActivity;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.search.SearchActivity;
import com.pelvavik.community.util.SetWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The JavaScript bridge a page in CommentWebViewActivity calls. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJavascriptJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both are set by open(), so callback() may only be used after it.
     */
    private CommentWebViewActivity web;
    private ShadowWebView view;

    private SecurityJavascript open(String url) {
        // setup() takes the activity through create, start and resume, so the WebView and its
        // interface exist when they are read.
        web = Robolectric.buildActivity(CommentWebViewActivity.class, new Intent(app, CommentWebViewActivity.class).putExtra("url", url)).setup().get();
        view = shadowOf((WebView) web.findViewById(R.id.webview));
        return (SecurityJavascript) view.getJavascriptInterface(SetWebview.JS_NAME);
    }

    /** Waits for the page's callback id to be invoked and returns that script. */
    private String callback(String id) {
        // String.valueOf covers the null returned before any script has run. Only the last script
        // is checked, so a later script would hide an earlier callback.
        Screens.until(() -> String.valueOf(view.getLastEvaluatedJavascript()).contains("invok('" + id + "'"));
        return view.getLastEvaluatedJavascript();
    }

    @Test
    public void pageOnTheServiceCallsTheApp() {
        SecurityJavascript js = open("page/strategy.html");
        js.toast("页面的提示");
        Screens.run(20);
        assertEquals("页面的提示", ShadowToast.getTextOfLatestToast());
        js.jump("community://search.SearchActivity");
        Screens.run(20);
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Full screen hides the title bar, and leaving it shows the bar again.
        js.setFullScreen("#ff3366");
        Screens.run(20);
        assertEquals(View.GONE, web.findViewById(R.id.titleLayout).getVisibility());
        js.exitFullScreen();
        Screens.run(20);
        assertEquals(View.VISIBLE, web.findViewById(R.id.titleLayout).getVisibility());

        // Two images with an index of 1 must arrive as a bean with two images and an index extra
        // of 1.
        js.toPhotoView("{\"nick_name\":\"张*明\",\"images\":[\"img/show1.png\",\"img/show2.png\"]}", 1);
        Screens.run(20);
        Intent photos = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(2, ((PhotoViewBean) photos.getSerializableExtra("photoViewBean")).images.size());
        assertEquals(1, photos.getIntExtra("index", 0));
        PhotoViewActivity pictures = Flows.launch(photos); // pictures of no goods: 抽奖 opens nothing
        Flows.click(pictures.findViewById(R.id.toLottery));
        assertNull(shadowOf(app).getNextStartedActivity());

        js.getScreenSize("size");
        // The reply must be a JSON object with numeric width and height.
        assertTrue(callback("size").matches(".*invok\\('size',\\{\"width\":\\d+,\"height\":\\d+\\}\\).*"));
        js.getAndroidParameters("params");
        // The params must carry the app's channel and NOLOGIN set to "1".
        assertTrue(callback("params").contains("\"CHANNEL\":\"" + MyApplication.getInstance().channel + "\",\"NOLOGIN\":\"1\""));

        // The arguments are method, url, body, headers and options; headers and options are JSON
        // with an "O:" prefix, and the options name the callback.
        js.httpRequest("GET", BaseUrl.ServiceUrl + "api/common/pages?pages=contact", "", "O:{\"X-Page\":\"1\"}", "O:{\"callback\":\"got\"}");
        String got = callback("got");
        assertTrue(got, got.contains("contact.html") && got.contains("\"status\":200"));
        js.httpRequest("GET", BaseUrl.ServiceUrl + "api/common/pages?pages=contact", "", "", "O:{\"callback\":\"bare\"}"); // no headers
        String bare = callback("bare");
        assertTrue(bare, bare.contains("invok('bare'") && bare.contains("\"status\":200"));
        // A form-encoded POST body is sent, and the reply must contain a token.
        js.httpRequest("POST", BaseUrl.ServiceUrl + "index.php/api/Login/wx", "wx_info=code-page", "O:{}", "O:{\"callback\":\"posted\"}");
        assertTrue(callback("posted").contains("token"));

        js.palyRewardAd("101", "O:{\"onError\":\"adError\"}");
        // The test only waits for the error callback named in the options to be invoked.
        callback("adError");
        js.clearHistory("cleared");
        callback("cleared");
        // clearHistory both answers its callback and clears the WebView's history.
        assertTrue(view.wasClearHistoryCalled());
    }

    @Test
    public void pageElsewhereIsRefused() {
        SecurityJavascript js = open("https://elsewhere.example/" + BaseUrl.ServiceUrl);
        js.toast("不该出现");
        js.jump("community://search.SearchActivity");
        js.httpRequest("GET", BaseUrl.ServiceUrl + "api/users/info", "", "O:{}", "O:{\"callback\":\"got\"}");
        js.getAndroidParameters("params");
        // The refused params call still answers, with an empty object, wrapped in a check that
        // BYNovel exists. The "javascript:" prefix is cut off before comparing.
        assertEquals("if(typeof BYNovel == 'object'){BYNovel.Callback.invok('params',{});}", callback("params").substring("javascript:".length()));
        // The 300 ms would let any late toast or activity start happen before the checks that none
        // did.
        Screens.run(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The params reply is still the last script, so the refused request never answered.
        assertTrue(view.getLastEvaluatedJavascript().contains("'params'"));
    }
}
