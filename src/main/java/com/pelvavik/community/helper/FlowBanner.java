/*
 * Places banner ads inside a RecyclerView as it scrolls. A shared AdLoader keeps ready ads plus
 * requests in flight near a target count and hands them out to queued callbacks in arrival order.
 * On each scroll, the visible rows are passed to HandleListener to find ad rows, and each free row
 * queues a callback with the loader. The callback puts the ad in a new FrameLayout if the row is
 * still visible and the listener accepts it, or else sends it back to the pool. handle must be
 * called before scrolling, since onScrolled calls the listener.
 */
package com.pelvavik.community.helper;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvavik.community.advert.AdListener;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.bean.AdvertBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlowBanner {
    /**
     * One shared loader serves every FlowBanner, so its pool and waiting queue are common to all
     * lists.
     */
    public static class AdLoader {
        protected static AdLoader instance;

        /**
         * sendBack appends to the ready pool without calling pop, so a waiting callback only
         * receives it on the next pop.
         */
        public static class BannerAd {
            public com.pelvavik.community.advert.BannerAd ad;

            public void sendBack() {
                getInstance().bannerAds.add(this);
            }

            /**
             * Binds the ad to the given activity and frame and then displays it.
             */
            public void show(Activity activity, ViewGroup group) {
                ad.setActivity(activity);
                ad.setViewGroup(group);
                ad.showBannerAd();
            }
        }

        /**
         * Target for ready plus in-flight ads, and also the number of requests that init starts.
         */
        protected static int size = 4;
        /**
         * API requests sent but not yet answered; it goes up in loadAd and down on an error or a
         * value, so an ad still loading in the SDK counts in neither buffer nor bannerAds.
         */
        protected static int buffer = 0;
        /**
         * Failures since the last loaded ad. After five in a row a failure no longer fetches again at
         * once; pop still refills the pool when an ad is asked for.
         */
        protected static int errorNum = 0;
        /**
         * Ready ads, handed out oldest first.
         */
        protected ArrayList<BannerAd> bannerAds = new ArrayList<>();

        /**
         * Ads created from a response whose SDK load has not yet reported loaded or error.
         */
        protected ArrayList<com.pelvavik.community.advert.BannerAd> loaderList = new ArrayList<>();
        /**
         * Callbacks waiting for an ad, served in arrival order.
         */
        protected ArrayList<AdLoaderCallback> waitingList = new ArrayList<>();
        protected Activity activity;

        public synchronized void waiting(AdLoaderCallback adLoaderCallback) {
            Log.d("UUER", "Waiting");
            waitingList.add(adLoaderCallback);
            pop();
        }

        /**
         * Each call pairs at most one ad with one callback and starts at most one request; for
         * example, one ready ad, one waiting callback and buffer 2 leave 0 + 2 < 4, so one more
         * request goes out.
         */
        protected synchronized void pop() {
            if (bannerAds.size() > 0 && waitingList.size() > 0) {
                BannerAd ad = bannerAds.remove(0);
                AdLoaderCallback adLoaderCallback = waitingList.remove(0);
                adLoaderCallback.callback(ad);
                Log.d("UUER", "出一个:" + size);
            }

            if (bannerAds.size() + buffer < size) {
                Log.d("UUER", "加载一个");
                loadAd(null);
            }
        }

        /**
         * v is the previous advert, whose unique is sent as prevUnique; null starts fresh.
         */
        protected void loadAd(final AdvertBean v) {
            final Map<String, String> maps = new HashMap<>();
            maps.put("pos", Advert.ADPOT_LIST_BANNER);
            maps.put("adver", Advert.VERSION);
            maps.put("prevUnique", (v == null ? "" : v.unique));

            // Raised before subscribing, so a pop running in the meantime already counts this
            // request.
            buffer++;

            ApiManager.instance.ad(maps)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        protected void onCustomError(Throwable throwable) {
                            buffer--;
                        }

                        @Override
                        protected void onCustomNext(BaseBean value) {
                            // Lowered before validation, so a bad response still frees its place.
                            buffer--;
                            try {
                                if (value == null || value.status != 200) {
                                    throw new Exception(value != null ? value.message : "网络错误");
                                }

                                Gson gson = new Gson();
                                String js = gson.toJson(value.data);
                                if (StringUtil.isEmpty(js)) {
                                    throw new Exception("网络错误");
                                }

                                AdvertBean advertBean = gson.fromJson(js, AdvertBean.class);
                                if (advertBean == null || advertBean.unique == null || advertBean.unique.length() <= 0 || advertBean.request_id == null || advertBean.request_id.length() <= 0) {
                                    throw new Exception("网络错误");
                                }

                                // Created with the activity kept by init, not with the screen that
                                // is asking for the ad.
                                com.pelvavik.community.advert.BannerAd ad = Advert.CreateBannerAd(activity, advertBean, new AdListener() {
                                    @Override
                                    public void onError(BaseAd baseAd, int i, String s) {
                                        super.onError(baseAd, i, s);
                                        // Example: with errorNum at 5 the increment gives 6, so
                                        // the SDK error starts no new request; below that it
                                        // retries with this advert as prevUnique.
                                        if (++errorNum <= 5) {
                                            loadAd(advertBean);
                                        }
                                        loaderList.remove(baseAd);
                                    }

                                    @Override
                                    public void onAdLoaded(BaseAd baseAd) {
                                        super.onAdLoaded(baseAd);
                                        // A success resets the counter, so the limit applies to
                                        // failures in a row.
                                        errorNum = 0;
                                        loaderList.remove(baseAd);
                                        BannerAd ad = new BannerAd();
                                        ad.ad = (com.pelvavik.community.advert.BannerAd) baseAd;
                                        // The new ad joins the pool, and pop hands it to the
                                        // oldest waiting callback if there is one.
                                        bannerAds.add(ad);
                                        pop();
                                    }

                                    @Override
                                    public void onAdShow(BaseAd baseAd) {
                                        super.onAdShow(baseAd);
                                    }
                                });
                                ad.setAutoShowAd(false);
                                ad.setWidth(activity.getResources().getDisplayMetrics().widthPixels);
                                // Loads with no view group; show attaches the frame later.
                                ad.load(null);
                                loaderList.add(ad);
                            } catch (Exception e) {
                                // A bad response retries only while the ready pool is below size,
                                // and counts toward errorNum.
                                if (bannerAds.size() < size && ++errorNum <= 5) {
                                    loadAd(null);
                                }
                            }
                        }
                    });
        }

        /**
         * Only the first call does anything: it keeps that activity and starts size requests, so
         * buffer reaches 4.
         */
        public void init(Activity activity) {
            if (this.activity == null) {
                this.activity = activity;
                int i=0;
                while (i < size) {
                    loadAd(null);
                    i++;
                }
            }
        }

        /**
         * Lazily built single shared loader.
         */
        public static AdLoader getInstance() {
            if (instance == null) {
                instance = new AdLoader();
            }
            return instance;
        }
    }

    protected static abstract class AdLoaderCallback {
        public abstract void callback(AdLoader.BannerAd ad);
    }

    /**
     * Visible range from the last scroll, or -1 before the first one; callbacks check against
     * these whether their row is still on screen.
     */
    protected int position = -1;
    protected int endPosition = -1;
    /**
     * Used as sets keyed by position: rows showing an ad, and rows waiting for one. In this class
     * a row is never taken out of showPostList.
     */
    protected HashMap<String, String> showPostList = new HashMap<>();
    protected HashMap<String, String> loaderPostList = new HashMap<>();

    /**
     * getAdPosition returns an ad row at or after fromPosition, or -1 for none; showAd returns
     * whether it placed the given frame at that row.
     */
    public static abstract class HandleListener {
        public abstract boolean showAd(int pos, FrameLayout frameLayout);

        public abstract int getAdPosition(int fromPosition, int toPosition);

        public abstract void onShow(int position);

        public abstract void onRemove(int position);

        public abstract void onScrolled(RecyclerView recyclerView, int lastPosition);
    }

    protected HandleListener listener;
    protected LinearLayoutManager linearLayoutManager;
    protected Activity activity;
    protected RecyclerView recyclerView;

    /**
     * Needs a LinearLayoutManager, because of the cast; init on the shared loader only takes
     * effect for the first FlowBanner.
     */
    public FlowBanner(Activity activity, RecyclerView recyclerView, int headerCount) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        AdLoader.getInstance().init(activity);
    }

    /**
     * Walks the visible rows and queues an ad for each row that the listener names and that is
     * neither shown nor pending.
     */
    protected synchronized void onScrolled() {
        position = linearLayoutManager.findFirstVisibleItemPosition();
        endPosition = linearLayoutManager.findLastVisibleItemPosition();

        listener.onScrolled(recyclerView, endPosition);

        // For example, with rows 3 to 10 visible and the listener returning 5 for row 3, row 5 is
        // queued and the scan goes on at 6; a returned row below the first visible one ends the
        // loop.
        for (int pos = position; pos >= position && pos <= endPosition; pos++) {
            Log.d("UUER", "POS" + position + "/" + endPosition + "/" + pos);
            final String ps = String.valueOf(pos);
            if (showPostList.containsKey(ps) || loaderPostList.containsKey(ps)) {
                continue;
            }

            int ap = -1;

            // An exception from the listener is treated the same as no ad.
            try {
                ap = listener.getAdPosition(pos, endPosition);
            } catch (Exception e) {
            }

            // Scanning resumes after the returned ad position
            if (ap <= -1) {
                continue;
            } else {
                pos = ap;
            }
            // The returned row can differ from pos, so it is checked again.
            if (showPostList.containsKey(String.valueOf(pos)) || loaderPostList.containsKey(String.valueOf(pos))) {
                continue;
            }

            waiting(pos);
        }
    }

    /**
     * The row is marked pending before the request is queued, so later scrolls skip it; if an ad
     * is already ready, the callback runs inside this call.
     */
    protected synchronized void waiting(final int pos) {
        Log.d("UUER", "waiting:"+pos);

        final String ps = String.valueOf(pos);
        loaderPostList.put(ps, ps);
        AdLoader.getInstance().waiting(new AdLoaderCallback() {
            @Override
            public void callback(final AdLoader.BannerAd bannerAd) {
                loaderPostList.remove(ps);

                // A row that has scrolled out of view gives the ad back and stays unmarked, so a
                // later scroll can ask for it again.
                if (pos < position || pos > endPosition) {
                    bannerAd.sendBack();
                    return;
                }

                // The frame fills the row's width and wraps its height.
                FrameLayout frameLayout = new FrameLayout(activity);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // A refused row gets no mark, so the next scroll may try it again.
                if (!listener.showAd(pos, frameLayout)) {
                    bannerAd.sendBack();
                } else {
                    bannerAd.show(activity, frameLayout);
                    showPostList.put(ps, ps);
                }
            }
        });
    }

    /**
     * Stores the listener and routes scroll events to onScrolled, using the View scroll-change
     * listener on API 23 and above and a RecyclerView scroll listener below that.
     */
    public void handle(HandleListener handleListener) {
        listener = handleListener;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScrolled();
                }
            });
        } else {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    FlowBanner.this.onScrolled();
                }
            });
        }
    }
}
