/*
 * Drives BaseObserver directly, with no network, through a Recorder subclass that keeps whatever
 * reaches onCustomNext and onCustomError. Answers are BaseBean envelopes built with a chosen
 * status and message, passed to onNext. Failures are plain exceptions passed to onError. Toasts
 * are read only after the main looper has been idled.
 */
package com.pelvavik.community.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.pelvavik.community.bean.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/** BaseObserver routes each answer by its envelope status and each failure by its type. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * Keeps the last body and the last error. The toasts field is what checkShowToast returns, so
     * a test can turn the observer's toasts off.
     */
    static class Recorder extends BaseObserver<BaseBean> {
        BaseBean next;
        Throwable error;
        boolean toasts = true;

        @Override protected void onCustomNext(BaseBean body) { next = body; }
        @Override protected void onCustomError(Throwable e) { error = e; }
        @Override public void onComplete() { }
        @Override public boolean checkShowToast() { return toasts; }
    }

    private static BaseBean bean(int status, String message) {
        BaseBean b = new BaseBean();
        b.status = status;
        b.message = message;
        return b;
    }

    private static String toast() {
        // Runs pending main-thread work first, so a toast queued by the observer is showing before
        // its text is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void statusRoutesTheAnswer() {
        Recorder ok = new Recorder();
        BaseBean body = bean(200, "fine");
        ok.onNext(body);
        assertSame(body, ok.next);

        Recorder forbidden = new Recorder();
        // Status 403 reaches neither the caller nor a toast.
        forbidden.onNext(bean(403, "登录失效"));
        assertNull(forbidden.next);
        assertNull(toast());

        Recorder failed = new Recorder();
        failed.onNext(bean(500, "库存不足"));
        assertNull(failed.next);
        assertEquals("库存不足", toast());

        // With checkShowToast returning false, a 500 envelope goes to onCustomNext unchanged
        // instead of being shown as a toast.
        Recorder quiet = new Recorder();
        quiet.toasts = false;
        BaseBean refused = bean(500, "不显示");
        quiet.onNext(refused);
        assertSame(refused, quiet.next);
    }

    @Test
    public void failuresToastAndReachTheCaller() {
        Recorder timeout = new Recorder();
        timeout.onError(new SocketTimeoutException());
        assertEquals("网络异常，加载失败！", toast());
        assertEquals(SocketTimeoutException.class, timeout.error.getClass());

        // Clears the timeout's toast, whose text is the same as the next expected one, so the
        // ConnectException check cannot pass on the earlier toast.
        ShadowToast.reset();
        Recorder refused = new Recorder();
        refused.onError(new ConnectException());
        assertEquals("网络异常，加载失败！", toast());

        // Other exception types show their own message as the toast.
        Recorder state = new Recorder();
        state.onError(new IllegalStateException("数据异常"));
        assertEquals("数据异常", toast());
    }
}
