// Plain stand-in for the WeChat sign-in service (WeChat's SDK and app), which is not rebuilt here.
package wxsignin;

import android.os.Handler;
import android.os.Message;

import java.util.UUID;

/** 微信授权登录：用户在"微信"里同意后，一次性授权码交回调用方。 */
public final class WxSignIn {

    private WxSignIn() {
    }

    /** The user agrees at once: a Message what 0 with a fresh auth code in obj goes to handler. */
    public static void authorize(Handler handler) {
        Message.obtain(handler, 0, "wx" + UUID.randomUUID().toString().replace("-", "")).sendToTarget();
    }
}
