/*
 * Runs the login screen, which offers WeChat sign-in once the user ticks the agreement box. A tap
 * on the login button, with the box ticked, disables the button and asks WeChat for an auth code.
 * The code comes back as a Message to mHandler, which passes it to loginWx. loginWx sends the code
 * to the server, saves the returned token and broadcasts a LoginEvent. The button is re-enabled on
 * each failure path and in onResume, so a sign-in abandoned in WeChat does not leave the button
 * dead.
 */
package com.pelvavik.community.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.LoginBean;
import com.pelvavik.community.constant.SnsConstants;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.ClickUtil;
import com.pelvavik.community.util.LogUtil;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.dialog.DialogLoginLoading;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wxsignin.WxSignIn;

public class LoginActivity extends BaseActivity {
    /**
     * Tracks whether the agreement box is ticked. Only the selectImg click flips it, and login is
     * refused while it is false.
     */
    boolean isSelectHint = false;
    @BindView(R.id.loginTv)
    RelativeLayout loginTv;
    @BindView(R.id.selectImg)
    ImageView selectImg;
    @BindView(R.id.tagImg)
    ImageView tagImg;
    /**
     * Read from the launching Intent. When true, a successful login also opens MainActivity before
     * this screen finishes.
     */
    boolean isLaunch;
    @BindView(R.id.colseImg)
    ImageView colseImg;
    DialogLoginLoading mDialog;
    private long firstTime = 0L;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);
        isLaunch = getIntent().getBooleanExtra("isLaunch", false);
        // The close button is shown only when the application's noLogin value is exactly "1".
        // INVISIBLE, unlike GONE, keeps its space in the layout.
        if (!StringUtil.isEmpty(MyApplication.getInstance().noLogin) && MyApplication.getInstance().noLogin.equals("1")) {
            colseImg.setVisibility(View.VISIBLE);
        } else {
            colseImg.setVisibility(View.INVISIBLE);
        }
        AnimatorSet animSet = new AnimatorSet();
        // Each axis shrinks to 90% and returns to full size. The two animators run together, so
        // the image pulses.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tagImg,
                "scaleX", 1.0f, 0.9f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tagImg,
                "scaleY", 1.0f, 0.9f, 1.0f);
        // -1 is ValueAnimator.INFINITE, so the pulse never stops. setDuration(500) on the set
        // applies 500 ms to each child animator per cycle.
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);
        animSet.setDuration(500);
        animSet.play(scaleX).with(scaleY);
        animSet.start();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.loginTv, R.id.selectImg, R.id.protocolTv, R.id.privacyTv, R.id.colseImg})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.loginTv:
                // The toast shows only while the agreement is unticked and ClickUtil.onClick()
                // returns true. With the agreement ticked, WeChat is asked for an auth code, which
                // comes back through mHandler.
                if (ClickUtil.onClick() && !isSelectHint) {
                    ToastUtil.showToast(this, "请阅读并同意用户协议和隐私协议");
                    return;
                }
                if (isSelectHint) {
                    // Blocks repeated authorize calls while one is in flight. The button comes
                    // back on through an mHandler failure case, the loginWx observer, or onResume.
                    loginTv.setClickable(false);
                    WxSignIn.authorize(mHandler);
                }
                break;
            case R.id.privacyTv: {
                Intent intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", SnsConstants.USER_PRIVACY);
                context.startActivity(intent);
                break;
            }
            case R.id.protocolTv: {
                Intent intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", SnsConstants.USER_PROTOCOL);
                context.startActivity(intent);
                break;
            }
            case R.id.selectImg:
                // Toggles the ticked state and swaps the checkbox image to match.
                if (isSelectHint) {
                    isSelectHint = false;
                    selectImg.setImageResource(R.mipmap.ic_login_n);
                } else {
                    isSelectHint = true;
                    selectImg.setImageResource(R.mipmap.ic_login_s);
                }
                break;
            case R.id.colseImg:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loginTv.setClickable(true);
    }

    /**
     * Receives WeChat sign-in results. what 0 carries the auth code in obj; 1 is a binding error;
     * 2 is a cancel. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // A null obj throws here. The catch below then logs and re-enables the
                        // button.
                        String code = msg.obj.toString();
                        // An empty code is dropped quietly, and the button stays disabled until
                        // onResume.
                        if (!StringUtil.isEmpty(code)) {
                            loginWx(code);
                        }
                    } catch (Exception e) {
                        LogUtil.i("数据转换失败！");
                        if (loginTv != null) {
                            loginTv.setClickable(true);
                        }
                    }
                    break;
                case 1:
                    LogUtil.i("绑定错误！");
                    if (loginTv != null) {
                        loginTv.setClickable(true);
                    }
                    break;
                case 2:
                    LogUtil.i("微信绑定已取消！");
                    if (loginTv != null) {
                        loginTv.setClickable(true);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * 使用微信登录
     */
    public void loginWx(String code) {
        // The loading dialog is shown here and dismissed only in onCustomError or onComplete, not
        // in onCustomNext.
        mDialog = new DialogLoginLoading(this);
        mDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        // The server expects the WeChat code under the key "wx_info".
        map.put("wx_info", code);
        // Runs the request on the IO scheduler and delivers results on the main thread. The
        // subscription is disposed when the activity is destroyed, so callbacks do not touch a
        // dead screen.
        ApiManager.instance.loginWx(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean response) {
                if (response == null) return;
                Gson gson = new Gson();
                // response.data is untyped, so it is turned back into JSON and parsed as
                // LoginBean. Any empty or unparseable result stops here without saving anything.
                String dataString = gson.toJson(response.data);
                if (StringUtil.isEmpty(dataString)) return;
                LoginBean loginBean = gson.fromJson(dataString, LoginBean.class);
                if (loginBean == null) return;
                // The saved token is what marks the user as logged in. It is written before the
                // LoginEvent is posted, so subscribers see it.
                SharedPreferencedUtils.setString(LoginActivity.this, SharedPreferencedUtils.SYS_TOKEN, loginBean.token);
                if (isLaunch) {
                    Intent i = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(i);
                }
                EventBus.getDefault().post(new EventTags.LoginEvent(true));
                finish();
            }


            @Override
            protected void onCustomError(Throwable e) {
                // The button is re-enabled only inside this null check, so it stays disabled if no
                // dialog was ever created.
                if (mDialog != null) {
                    mDialog.disMiss();
                    if (loginTv != null) {
                        loginTv.setClickable(true);
                    }
                }
            }


            @Override
            public void onComplete() {
                if (mDialog != null) {
                    mDialog.disMiss();
                    if (loginTv != null) {
                        loginTv.setClickable(true);
                    }
                }
            }
        });
    }
}
