/*
 * Dialog that lists reward items from a TreasureBoxBean list in a single horizontal row, offers a
 * confirm button and, for type 1, a cancel button, and may show a banner ad. init, called from
 * onCreate, inflates and binds the views, fills the RecyclerView through DebrisRewardsAdapter,
 * adjusts the buttons by type, wires the clicks, widens the window to the display width with a
 * dim, and starts the banner load. Each button calls its listener method, releases the banner and
 * dismisses; the isShowBannerAd flag makes an ad that arrives after closing get destroyed rather
 * than shown.
 */
package com.pelvavik.community.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.DebrisRewardsAdapter;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.bean.TreasureBoxBean;
import com.pelvavik.community.helper.Banner;

import java.util.List;

public class DialogDebrisRewards extends Dialog {
    /**
     * Only 1 keeps the cancel button; any other value hides it and gives the confirm button the
     * rewards_hint_tv2 background.
     */
    int type;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    BannerAd bannerAd;//横幅广告

    private Context context;
    Boolean isShowBannerAd = true;//是否显示banner广告
    DebrisRewardsListener listener;
    /**
     * Handed to DebrisRewardsAdapter in init as the rows to display.
     */
    private List<TreasureBoxBean> list;

    public DialogDebrisRewards(Context context, List<TreasureBoxBean> list,int type) {
        super(context);
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_debris_rewards, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal orientation lays the reward items out side by side in one scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        DebrisRewardsAdapter adapter = new DebrisRewardsAdapter(context, list);
        recycler.setAdapter(adapter);

        // Example: type 1 shows both buttons with their layout backgrounds, while type 2 leaves
        // only the confirm button with the alternate background.
        if (1!=type){
            cancleTv.setVisibility(View.GONE);
            sureTv.setBackgroundResource(R.mipmap.rewards_hint_tv2);
        }

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener must be set through setDebrisRewardsListener before either button is
               // tapped, since both call it directly.
               listener.sure();
                destroyBannerAd();
                dismiss();
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel is GONE for any type other than 1 and a GONE view gets no taps, so cancle
                // is reached only when type is 1.
                listener.cancle();
                // Releasing the banner before dismiss also clears the flag, so a late ad is
                // discarded.
                destroyBannerAd();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = screenWidth;
        window.setAttributes(lp);
        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The display width set on the window is passed along as the banner width.
        loadBannerAd(lp.width);
    }

    public void setDebrisRewardsListener(DebrisRewardsListener debrisRewardsListener) {
        this.listener = debrisRewardsListener;
    }

    /**
     * 销毁横幅广告
     */
    protected void destroyBannerAd() {
        // Repeat calls only reset the flag, since bannerAd is null after the first.
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        isShowBannerAd = false;
    }

    /**
     * Any implementer has to provide both sure and cancle, one for each button.
     */
    public interface DebrisRewardsListener {
        void sure();
        void cancle();
    }

    /**
     * 加载横幅广告
     */
    public void loadBannerAd(int width) {
        // The context is cast to Activity, so the dialog must be created from an Activity or this
        // throws ClassCastException.
        Banner.getInstance().load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd advertData) {
                // A null or non-BannerAd result is dropped without touching bannerLayout.
                if (advertData == null) return;
                if (advertData instanceof BannerAd) {
                    BannerAd bannerAd = (BannerAd) advertData;
                    // Saved on the dialog first so that destroyBannerAd in the else branch
                    // releases this ad.
                    DialogDebrisRewards.this.bannerAd = bannerAd;
                    // True only while the dialog has not been closed by a button; otherwise the
                    // freshly loaded ad is destroyed straight away.
                    if (isShowBannerAd) {
                        bannerAd.showBannerAd();
                        bannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        destroyBannerAd();
                    }
                }
            }
        });
    }
}
