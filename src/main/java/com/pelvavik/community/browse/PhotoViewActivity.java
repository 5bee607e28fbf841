/*
 * Shows a swipeable full-screen gallery of a PhotoViewBean's images, starting at the index from
 * the intent with a position counter. When the bean carries a good, it also shows the product's
 * price and name. Two boolean extras steer the toLottery button: showLettry chooses between a
 * pulsing button and a hidden one, and autoRewardAd chooses whether a tap first opens the
 * product's detail screen. Unless the early null check stops it, a tap then posts an
 * AutoRewardAdEvent on the EventBus and closes this screen.
 */
package com.pelvavik.community.browse;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.PhotoPagerAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.PhotoViewBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.photoview.ViewPagerFix;

import org.greenrobot.eventbus.EventBus;

public class PhotoViewActivity extends BaseActivity {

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

    PhotoViewBean photoViewBean;
    int index;
    /**
     * From the "autoRewardAd" extra, false when absent; true skips opening the detail screen on a
     * toLottery tap.
     */
    boolean autoRewardAd;
    /**
     * From the "showLettry" extra, true when absent, so the button shows unless a caller turns it
     * off.
     */
    boolean showLettry;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init().setStatusTextColorWhite(true,this);
        photoViewBean = (PhotoViewBean) getIntent().getSerializableExtra("photoViewBean");
        index = getIntent().getIntExtra("index", 0);
        autoRewardAd = getIntent().getBooleanExtra("autoRewardAd", false);
        showLettry = getIntent().getBooleanExtra("showLettry", true);
        // The extras are read before this check, so the flags keep their values even when no bean
        // was passed.
        if (photoViewBean == null) {
            return;
        }
        initPhotoView(index);
        // A bean without a good leaves price and name as they are in the layout.
        if (photoViewBean.good != null) {
            moneyTv.setText(photoViewBean.good.market_price);
            nameTv.setText(photoViewBean.good.name);
        }
        if (showLettry) {
            // Pulses the button: both axes grow to 110% and shrink back in each 500 ms cycle,
            // repeating without end.
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(toLottery, "scaleX", 1f, 1.1f, 1f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(toLottery, "scaleY", 1f, 1.1f, 1f);
            animator1.setRepeatCount(ObjectAnimator.INFINITE);
            animator2.setRepeatCount(ObjectAnimator.INFINITE);
            // The duration set on the AnimatorSet applies to both child animators, so the X and Y
            // scaling stay in step.
            animatorSet.setDuration(500);
            animatorSet.play(animator1).with(animator2);
            animatorSet.start();
        } else {
            toLottery.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    public void initPhotoView(int index) {
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), photoViewBean.images);
        viewpager.setAdapter(photoPagerAdapter);
        // Turns the zero-based page into a one-based label, so page 0 of 4 images reads "1/4".
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tvNum.setText((i + 1) + "/" + photoViewBean.images.size());
            }

            @Override
            public void onPageSelected(int i) {
                tvNum.setText((i + 1) + "/" + photoViewBean.images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewpager.setCurrentItem(index);
    }

    @OnClick({R.id.backImg, R.id.toLottery})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.toLottery:
                // When autoRewardAd is false, the tap first opens the product's detail screen with
                // autoRewardAd set to true; when it is true, the tap goes straight to the event.
                if(!autoRewardAd){
                    if (photoViewBean == null || photoViewBean.good == null) {
                        // Returning here also skips the event and the finish below.
                        return;
                    }
                    Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                    // Reads photoViewBean.good, checked above as in initView.
                    intent.putExtra("good_id", photoViewBean.good.good_id);
                    intent.putExtra("autoRewardAd", true);
                    startActivity(intent);
                }
                // Reached in both modes; only the early return for a missing good skips it.
                EventBus.getDefault().post(new EventTags.AutoRewardAdEvent());
                finish();
                break;
        }

    }

}
