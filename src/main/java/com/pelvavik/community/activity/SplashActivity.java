/*
 * Decides the first screen after launch from the homeConfig response. initView runs one-time app
 * setup, and initData sends the local version name to the server. The answer leads to one of three
 * paths: an update dialog, a splash ad, or straight to MainActivity. Each exit to the home page
 * goes through toMain, which forwards the no_show_ad flag and any deep-link data and then finishes
 * this screen.
 */
package com.pelvavik.community.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.Gson;
import com.pelvavik.community.R;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.SplashAd;
import com.pelvavik.community.advert.SplashAdRequest;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.VersionBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.upload.UpdateManager;
import com.pelvavik.community.view.dialog.DialogUploadVersion;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动页：首次启动时完成 MyApplication 的初始化，再按 homeConfig 的版本信息提示更新，或放完开屏广告后进入首页。
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // The flag defaults to true, so initAll runs on the first launch only. The flag is set to
        // false only after initAll returns, so a failure in initAll leaves it true for the next
        // launch.
        if (SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_ENTER, true)) {
            MyApplication.getInstance().initAll();
            SharedPreferencedUtils.setBoolean(this, SharedPreferencedUtils.FIRST_ENTER, false);
        }
    }

    @Override
    protected void initData() {
        // 带上本机版本号，服务器据此回答是否有新版本
        HashMap<String, String> map = new HashMap<>();
        try {
            // If the version name cannot be read, the map stays empty and the request still goes
            // out.
            map.put("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // 取不到版本号时按无需更新处理
        }
        ApiManager.instance.homeConfig(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean baseBean) {
                Gson gson = new Gson();
                // data is turned back into JSON and parsed as a VersionBean to get typed fields.
                VersionBean versionBean = gson.fromJson(gson.toJson(baseBean.data), VersionBean.class);
                // An update wins over the ad: update 1 with a splash also set shows only the
                // dialog. With update 0, no splash and no_show_ad 1, toMain(1) runs.
                if (versionBean != null && versionBean.update == 1) {
                    showUploadVersion(versionBean);
                } else if (versionBean != null && versionBean.splash != null) {
                    showSplashAd(versionBean);
                } else {
                    toMain(versionBean == null ? 0 : versionBean.no_show_ad);
                }
            }

            @Override
            protected void onCustomError(Throwable e) {
                // If the request fails, the app still opens, with no_show_ad 0.
                toMain(0);
            }

            @Override
            public void onComplete() {

            }

            // 配置取不到时也进入首页
            @Override
            public boolean checkShowToast() {
                return false;
            }
        });
    }

    private void showUploadVersion(final VersionBean versionBean) {
        DialogUploadVersion dialogUploadVersion = new DialogUploadVersion(this, versionBean);
        // The dialog cannot be closed by the back key or an outside tap, so leaving it takes the
        // update button.
        dialogUploadVersion.setCanceledOnTouchOutside(false);
        dialogUploadVersion.setCancelable(false);
        dialogUploadVersion.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogUploadVersion.setDialogUploadVersionListener(new DialogUploadVersion.DialogUploadVersionListener() {
            @Override
            public void toUpload() {
                new UpdateManager(versionBean.version).downloadApk(versionBean.version_url, SplashActivity.this, getPackageName());
                // With force_update 1 the screen stays put after the download starts; any other
                // value goes on to the home page.
                if (versionBean.force_update != 1) {
                    toMain(versionBean.no_show_ad);
                }
            }
        });
        dialogUploadVersion.show();
    }

    // 开屏广告关闭或失败后进入首页
    private void showSplashAd(final VersionBean versionBean) {
        // The ad is drawn into splashLayout, and both a load error and closing the ad continue to
        // MainActivity.
        SplashAdRequest.startLoadSplashAd(this, findViewById(R.id.splashLayout), new SplashAdRequest.SplashAdCallback() {
            @Override
            public void onError(BaseAd ad, int errType, String errMsg) {
                toMain(versionBean.no_show_ad);
            }

            @Override
            public void onSplashAdLoaded(SplashAd ad) {
                ad.showSplashAd();
            }

            @Override
            public void onAdShow(BaseAd ad) {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onSplashAdClose(SplashAd ad) {
                toMain(versionBean.no_show_ad);
            }
        }, versionBean.splash);
    }

    private void toMain(int noShowAd) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("no_show_ad", noShowAd);
        // The link that opened the app, if there is one, is passed on to the home page.
        Uri data = getIntent().getData();
        if (data != null) {
            // 首页未启动时读 pushUrl，已在运行时由 onNewIntent 读 data
            intent.putExtra("pushUrl", data.toString());
            intent.setData(data);
        }
        startActivity(intent);
        // Finished so that pressing back on the home page does not return here.
        finish();
    }
}
