/*
 * Application subclass that publishes itself as a static singleton and, except on a first launch,
 * sets up HTTPS, the channel code, adverts and pull-to-refresh defaults at startup. onCreate
 * stores the instance first, so getInstance returns it from then on. It then reads the FIRST_ENTER
 * preference, which defaults to true, and runs initAll only when that flag is false. initAll
 * installs a default HTTPS socket factory built from the system trust store, resolves the channel
 * code from manifest metadata through channelMap, initializes Advert and registers
 * SmartRefreshLayout's default header and footer creators. The public fields are shared mutable
 * state that other code reads and writes through getInstance.
 */
package com.pelvavik.community.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.collection.ArrayMap;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pelvavik.community.R;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.util.SharedPreferencedUtils;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class MyApplication extends Application {

    public boolean isAdClick;
    public String andoridId = "cbc9d4e2066401e0";
    /**
     * Starting channel code; getChannel replaces it with the channelMap lookup, which is null when
     * the manifest value has no entry in the map.
     */
    public String channel = "fuliya_1";
    public String PKID = "3";
    public boolean destroyView;
    public String noLogin = "1";
    public boolean toDownLoadAPP;
    public int packageTyep = 0;

    /**
     * Assigned in onCreate, so getInstance returns null before the Application has been created.
     */
    private static MyApplication myApplication;

    /**
     * 获取APPlication
     */
    public static MyApplication getInstance() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        // When the flag is missing or true, nothing is initialized here, and initialization
        // happens only if some other caller invokes the public initAll.
        if (!SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_ENTER, true)) {
            initAll();
        }
    }

    public void initAll() {
        // The HTTPS default is installed before the channel lookup and Advert.Init, so it is
        // already in place when they run.
        handleSSLHandshake();
        getChannel();
        Advert.Init(this);

        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Every default header gets these primary colors applied to its layout before the
                // classic header is returned.
                layout.setPrimaryColorsId(R.color.transparency, R.color.FF999999);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
        // This second footer creator is registered after the plain one above; the footer it builds
        // has a transparent primary color and a grey accent color.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                //指定为经典Footer，默认是 BallPulseFooter
                classicsFooter.setPrimaryColorId(R.color.transparency);
                classicsFooter.setAccentColorId(R.color.FF999999);
                return classicsFooter;
            }
        });

    }


    /**
     * Maps the UMENG_CHANNEL manifest value to a channel code; with its single entry, only the
     * value fuliya_249 resolves to a code, and any other value resolves to null.
     */
    public ArrayMap<String, String> channelMap = new ArrayMap<String, String>() {
        {
            put("fuliya_249", "f28cf4003c7f9c93");
        }
    };

    //获取渠道code
    public void getChannel() {
        PackageManager pm = getPackageManager();
        String key = "UMENG_CHANNEL";
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String value = appInfo.metaData.getCharSequence(key).toString();
            // channel receives the mapped code, not the raw metadata text, so an unmapped value
            // leaves channel null.
            channel = channelMap.get(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用系统默认的证书校验设置https
     */
    public void handleSSLHandshake() {
        try {
            // Initializing the factory with a null KeyStore makes it use the platform's default
            // trusted certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            // Every HttpsURLConnection created after this uses the TLS context backed by those
            // trust managers; on any exception the previous default factory stays in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }

    }


}
