/*
 * Shows a full-screen, swipeable gallery of the pictures in an ExchangeActivityListBean passed
 * through the intent, opening at the requested index and keeping a "position/total" counter in
 * step with the pager. On start it also asks the shared Interstitial helper to load an ad into the
 * root layout, and shows the ad automatically once it loads. The minePageShow flag links onDestroy
 * and the ad's show check, so an ad that arrives after the screen is destroyed is refused display,
 * and any ad already held is destroyed.
 */
package com.pelvavik.community.browse;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavik.community.R;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.PhotoPagerAdapter;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.InterstitialAd;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.ExchangeActivityListBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Interstitial;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.photoview.ViewPagerFix;

import org.greenrobot.eventbus.EventBus;

public class DebrisPhotoViewActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPagerFix viewpager;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.toLottery)
    TextView toLottery;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.freeTv)
    TextView freeTv;
    @BindView(R.id.layout)
    RelativeLayout layout;
    /**
     * Read from the "ExchangeActivityListBean" extra; initPhotoView and the page listener both
     * read its max_picture list.
     */
    ExchangeActivityListBean bean;
    /**
     * Set only when an ad has loaded and null until then, which destroyAd tolerates.
     */
    InterstitialAd interstitialAd;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_debris_photo_view;
    }

    /**
     * Starting page from the "index" extra, 0 when the extra is absent.
     */
    int index;

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init().setStatusTextColorWhite(true,this);
        index = getIntent().getIntExtra("index",0);
        bean = (ExchangeActivityListBean) getIntent().getSerializableExtra("ExchangeActivityListBean");
        // Without a bean nothing is bound: the pager gets no adapter and the counter keeps its
        // layout state.
        if(bean==null){
            return;
        }
        // One picture or none needs no counter, so it is hidden; two or more pictures show it.
        tvNum.setVisibility(bean.max_picture.size()<=1?View.GONE:View.VISIBLE);
        initPhotoView(index);
    }

    @Override
    protected void initData() {
        loadAd();
    }

    public void initPhotoView(int index) {
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(),bean.max_picture);
        viewpager.setAdapter(photoPagerAdapter);
        // Both callbacks turn the zero-based page into a one-based label, so page 2 of 5 pictures
        // reads "3/5".
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tvNum.setText((i+1)+"/"+bean.max_picture.size());
            }

            @Override
            public void onPageSelected(int i) {
                tvNum.setText((i+1)+"/"+bean.max_picture.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Called after the listener is attached, so a jump to a non-zero start page reaches the
        // listener and updates the counter.
        viewpager.setCurrentItem(index);
    }

    @OnClick({R.id.backImg,R.id.toLottery,R.id.layout,R.id.viewpager,R.id.freeTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.freeTv:
                // Starts MainActivity without finishing this screen.
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
                // Posted after starting MainActivity so the already registered main screen
                // switches to the card tab.
                EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_CARD_PAGE));
                break;
        }

    }

    protected void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroyAd();
        }
    }

    /**
     * Read by the ad's show check and cleared in onDestroy, so an ad that loads late is not shown
     * over a destroyed screen.
     */
    boolean minePageShow = true;

    protected void loadAd() {
        // The ad is loaded into layout, the root RelativeLayout bound by the binder.
        Interstitial.getInstance().load(this, layout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd baseAd) {
                // A null result means no ad: nothing is stored, so destroyAd stays a no-op.
                if (baseAd == null) {
                    return;
                }
                baseAd.setAdShowVerification(new BaseAd.AdShowVerification() {
                    @Override
                    public boolean isAllowShow() {
                        return minePageShow;
                    }
                });
                // The cast expects the helper to return an InterstitialAd here; the field is kept
                // so onDestroy can destroy it.
                interstitialAd = (InterstitialAd) baseAd;
                interstitialAd.setAutoShowAd(true);
                interstitialAd.showInterstitialAd();
            }

            @Override
            public void onClose(BaseAd baseAd) {
                // Destroys the ad once the user closes it.
                baseAd.destroyAd();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared before destroyAd, so the show check refuses any show that is attempted
        // afterwards.
        minePageShow = false;
        destroyAd();
    }
}
