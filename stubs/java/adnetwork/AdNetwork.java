// Plain stand-in for an ad network SDK, which is not rebuilt (see the class comment).
package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain stand-in for an ad network's SDK (the network the app's server names "Oneway"), which is
 * not rebuilt here: no creatives are fetched and nothing is tracked. After init, an ad of any unit
 * loads at once (reported on the main thread); a unit whose id ends in NO_FILL_SUFFIX has, like a
 * real unit without fill, no ad and fails with NO_FILL, and before init every load fails with
 * NOT_READY. A banner or splash shows as a plain view naming its unit inside the given container
 * (a splash closes itself after SPLASH_SECONDS unless its skip is tapped); an interstitial or a
 * reward video shows full-screen in AdActivity, which the user closes. A reward video plays for
 * VIDEO_SECONDS, then reports its end and the reward; closed earlier, it reports itself skipped.
 */
public final class AdNetwork {

    public static final int NOT_READY = 1001;
    public static final int NO_FILL = 2001;
    public static final String NO_FILL_SUFFIX = "-nofill";
    public static final int VIDEO_SECONDS = 5;
    public static final int SPLASH_SECONDS = 5;

    public enum Format { BANNER, SPLASH, INTERSTITIAL, REWARD_VIDEO }

    /** What an ad reports, always on the main thread. */
    public interface Listener {
        void onLoaded(Ad ad);

        void onError(Ad ad, int code, String message);

        void onShow(Ad ad);

        void onClick(Ad ad);

        /** The user closed it; a splash also closes itself when its time is over. */
        void onClose(Ad ad);

        /** A reward video was played to its end. */
        default void onVideoComplete(Ad ad) {
        }

        /** The reward of a reward video is due. */
        default void onReward(Ad ad) {
        }

        /** A reward video was closed before its end, or a splash's skip was tapped. */
        default void onSkipped(Ad ad) {
        }
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Map<Integer, Ad> SHOWING = new HashMap<>();
    private static boolean ready;
    private static int shows;

    private AdNetwork() {
    }

    public static void init(Context context) {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    public static Ad load(Format format, String unit, Listener listener) {
        Ad ad = new Ad(format, unit, listener);
        MAIN.post(() -> {
            if (!ready) {
                listener.onError(ad, NOT_READY, "SDK not initialised");
            } else if (unit == null || unit.isEmpty() || unit.endsWith(NO_FILL_SUFFIX)) {
                listener.onError(ad, NO_FILL, "no fill");
            } else {
                ad.loaded = true;
                listener.onLoaded(ad);
            }
        });
        return ad;
    }

    public static final class Ad {
        public final Format format;
        public final String unit;
        final Listener listener;
        boolean loaded;
        boolean destroyed;
        FrameLayout view;

        Ad(Format format, String unit, Listener listener) {
            this.format = format;
            this.unit = unit;
            this.listener = listener;
        }

        public boolean isLoaded() {
            return loaded && !destroyed;
        }

        /** A banner or splash: put into container, where a tap on it is a click. */
        public void show(ViewGroup container) {
            if (!isLoaded() || format == Format.INTERSTITIAL || format == Format.REWARD_VIDEO) {
                return;
            }
            view = new FrameLayout(container.getContext());
            TextView creative = new TextView(container.getContext());
            creative.setText("广告 · " + unit);
            creative.setGravity(Gravity.CENTER);
            creative.setBackgroundColor(Color.LTGRAY);
            creative.setOnClickListener(v -> listener.onClick(this));
            view.addView(creative, new FrameLayout.LayoutParams(-1, -2));
            if (format == Format.SPLASH) {
                TextView skip = new TextView(container.getContext());
                skip.setText("跳过");
                skip.setOnClickListener(v -> skip());
                view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            }
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onShow(this);
            if (format == Format.SPLASH) {
                MAIN.postDelayed(this::timeOver, SPLASH_SECONDS * 1000L);
            }
        }

        private void skip() {
            if (view != null && format == Format.SPLASH) {
                destroy();
                listener.onSkipped(this);
            }
        }

        private void timeOver() {
            if (view != null) {
                destroy();
                listener.onClose(this);
            }
        }

        /** An interstitial or reward video: shown full-screen over activity. */
        public void show(Activity activity) {
            if (!isLoaded() || (format != Format.INTERSTITIAL && format != Format.REWARD_VIDEO)) {
                return;
            }
            SHOWING.put(++shows, this);
            activity.startActivity(new Intent(activity, AdActivity.class).putExtra(AdActivity.EXTRA_SHOW, shows));
        }

        public void destroy() {
            destroyed = true;
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
    }
}
