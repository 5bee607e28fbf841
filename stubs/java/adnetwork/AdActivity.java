package adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The stand-in network's full-screen page for an interstitial or reward video (see AdNetwork): the
 * creative names its unit, a tap on it is a click, and "关闭" (or back) closes it. A reward video
 * plays for AdNetwork.VIDEO_SECONDS before it reports its end and the reward.
 */
public class AdActivity extends Activity {

    static final String EXTRA_SHOW = "adnetwork.show";

    private AdNetwork.Ad ad;
    private boolean played;
    private TextView state;

    private final Runnable videoEnd = () -> {
        played = true;
        state.setText("奖励已发放");
        ad.listener.onVideoComplete(ad);
        ad.listener.onReward(ad);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = AdNetwork.SHOWING.remove(getIntent().getIntExtra(EXTRA_SHOW, 0));
        if (ad == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView creative = text("广告 · " + ad.unit, Gravity.CENTER);
        creative.setOnClickListener(v -> ad.listener.onClick(ad));
        root.addView(creative, new FrameLayout.LayoutParams(-1, -1));
        boolean video = ad.format == AdNetwork.Format.REWARD_VIDEO;
        state = text(video ? "视频播放中" : "", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        root.addView(state, new FrameLayout.LayoutParams(-1, -1));
        TextView close = text("关闭", Gravity.CENTER);
        close.setOnClickListener(v -> close());
        root.addView(close, new FrameLayout.LayoutParams(160, 96, Gravity.TOP | Gravity.END));
        setContentView(root);
        ad.listener.onShow(ad);
        if (video) {
            AdNetwork.MAIN.postDelayed(videoEnd, AdNetwork.VIDEO_SECONDS * 1000L);
        }
    }

    private TextView text(String s, int gravity) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setGravity(gravity);
        return t;
    }

    private void close() {
        if (isFinishing()) {
            return;
        }
        AdNetwork.MAIN.removeCallbacks(videoEnd);
        finish();
        if (ad.format == AdNetwork.Format.REWARD_VIDEO && !played) {
            ad.listener.onSkipped(ad);
        }
        ad.listener.onClose(ad);
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
