/*
 * Builds a reward-progress dialog from a ShoppingDetailsBean: it inflates the layout, binds the
 * views, fills labels from bean.progress.list and lottery_attend_number, and marks the current
 * step (bean.progress.progress, 1 to 5). It marks the step by swapping icons, sizing a bar, moving
 * a tip bubble and showing a random "超过N%的用户" figure. Looping scale animations pulse the last gift
 * image, the confirm image and the bar. A caller sets a DialogRewardedListener and may call
 * loadBannerAd to load a banner into bannerLayout. The bannerAd field and the isShowBannerAd flag
 * are shared by the load callback and both close buttons, so a banner that arrives after closing
 * is destroyed instead of shown.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.bean.ShoppingDetailsBean;
import com.pelvavik.community.helper.Banner;
import com.pelvavik.community.util.DisplayUtil;

public class DialogRewarded extends Dialog {

	private Context context;
	@BindView(R.id.cancleTv)
	TextView cancleTv;
	@BindView(R.id.sureImg)
	ImageView sureImg;
	@BindView(R.id.tv)
	TextView tv;
	@BindView(R.id.tv1)
	TextView tv1;
	@BindView(R.id.textView1)
	TextView textView1;
	@BindView(R.id.textView2)
	TextView textView2;
	@BindView(R.id.textView3)
	TextView textView3;
	@BindView(R.id.textView4)
	TextView textView4;
	@BindView(R.id.textView5)
	TextView textView5;
	@BindView(R.id.tipLayout)
	FrameLayout tipLayout;
	@BindView(R.id.tipTv)
	TextView tipTv;
	@BindView(R.id.img2)
	ImageView img2;
	@BindView(R.id.img3)
	ImageView img3;
	@BindView(R.id.img4)
	ImageView img4;
	@BindView(R.id.img5)
	ImageView img5;
	@BindView(R.id.imgLast)
	ImageView imgLast;
	@BindView(R.id.view1)
	View view1;
	@BindView(R.id.bannerLayout)
	LinearLayout bannerLayout;

	/**
	 * Set only by the banner load callback and cleared by destroyBannerAd; null means no banner is
	 * held.
	 */
	BannerAd bannerAd;

	//广告的状态
	Boolean isShowBannerAd = true;

	ShoppingDetailsBean bean;

	/**
	 * The bean is only stored here and is not read until onCreate calls init, so it and its
	 * progress field must be non-null by then; loadBannerAd also casts context to Activity.
	 */
	public DialogRewarded(Context context, ShoppingDetailsBean bean) {
		super(context);
		this.context = context;
		this.bean = bean;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init needs the window that super.onCreate sets up, since it sets the content view and
		// edits window attributes.
		init();
	}

	public void init() {

		// Inflated without a parent, then bound with ButterKnife so every @BindView field is
		// filled before the code below uses it; before this call those fields are null.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_rewarded, null);
		setContentView(view);
		ButterKnife.bind(this, view);

		// Math.random() is in [0,1), so 80 + r*11 falls in [80,91) and the cast truncates to
		// 80..90 inclusive; r = 0.5 gives 85.5, shown as 85.
		int scrollNum = (int) (80 + Math.random() * (90 - 80 + 1));
		tv1.setText(scrollNum + "");

		// Only the first five list entries are shown, each with the 次 suffix; a shorter list
		// leaves the remaining labels as the layout set them, and extra entries are ignored.
		int rewardedSize = bean.progress.list.size();
		if (rewardedSize > 0) {
			textView1.setText((bean.progress.list.get(0)) + "次");
		}
		if (rewardedSize > 1) {
			textView2.setText((bean.progress.list.get(1)) + "次");
		}
		if (rewardedSize > 2) {
			textView3.setText((bean.progress.list.get(2)) + "次");
		}
		if (rewardedSize > 3) {
			textView4.setText((bean.progress.list.get(3)) + "次");
		}
		if (rewardedSize > 4) {
			textView5.setText((bean.progress.list.get(4)) + "次");
		}

		tv.setText(bean.lottery_attend_number+"");

		//最后一个礼盒动画
		AnimatorSet imgLastSet = new AnimatorSet();
		ObjectAnimator imgLastScantionX = ObjectAnimator.ofFloat(imgLast, "scaleX", 1.0F, 1.08F, 1.0F);
		ObjectAnimator imgLastScantionY = ObjectAnimator.ofFloat(imgLast, "scaleY", 1.0F, 1.08F, 1.0F);
		// -1 is ValueAnimator.INFINITE, so each 1.0→1.08→1.0 pulse repeats every 500 ms, and
		// nothing in this class cancels it; the set's duration overrides the children's.
		imgLastScantionX.setRepeatCount(-1);
		imgLastScantionY.setRepeatCount(-1);
		imgLastSet.setDuration(500);
		imgLastSet.play(imgLastScantionX).with(imgLastScantionY);
		imgLastSet.start();

		//按钮动画
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator scantionX = ObjectAnimator.ofFloat(sureImg, "scaleX", 1.0F, 0.98F, 1.0F);
		ObjectAnimator scantionY = ObjectAnimator.ofFloat(sureImg, "scaleY", 1.0F, 0.95F, 1.0F);
		scantionX.setRepeatCount(-1);
		scantionY.setRepeatCount(-1);
		set.setDuration(500);
		set.play(scantionX).with(scantionY);
		set.start();

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Stays 0 when progress is outside 1..5; then tipLayout gets zero margins and view1 and
		// img2..img5 keep their layout defaults.
		int beatenPercent = 0;
		if(1 == bean.progress.progress){
			// Each branch draws from its own band with the same truncation: 5..9 here, then
			// 10..14, 20..29, 30..39 and 40..49 for progress 2 to 5.
			beatenPercent = (int) (5 + Math.random() * (10 - 5));
			// The tip's top margin is 87dp in every branch; its left margin moves 0, 35, 77, 119,
			// 161dp as progress goes from 1 to 5.
			layoutParams.setMargins(0, DisplayUtil.dp2px(context, 87), 0, 0);
			// view1 is 4dp high at a fixed 14dp/6dp offset, and its width grows with progress: 15,
			// 57, 100, 141, 183dp.
			FrameLayout.LayoutParams viewLayoutParams = new FrameLayout.LayoutParams(
					DisplayUtil.dp2px(context, 15), DisplayUtil.dp2px(context, 4));
			viewLayoutParams.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
			view1.setLayoutParams(viewLayoutParams);
			view1.setVisibility(View.VISIBLE);
			AnimatorSet arrowSet = new AnimatorSet();
			// The peak scale shrinks as the bar widens, so each pulse adds a similar length:
			// 15×1.5 = 22.5dp, 57×1.15 ≈ 65.6dp, 100×1.08 = 108dp, about 7.5 to 8.5dp extra each
			// time.
			ObjectAnimator scantionX1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0F, 1.5F, 1.0F);
			scantionX1.setRepeatCount(-1);
			arrowSet.setDuration(500);
			arrowSet.play(scantionX1);
			arrowSet.start();
		} else if(2 == bean.progress.progress){
			beatenPercent = (int) (10 + Math.random() * (15 - 10));
			layoutParams.setMargins(DisplayUtil.dp2px(context, 35), DisplayUtil.dp2px(context, 87), 0, 0);
			// For step n, images img2 up to img n switch to icon_rewarded_1; step 1 changes none.
			img2.setImageResource(R.mipmap.icon_rewarded_1);
			FrameLayout.LayoutParams viewLayoutParams = new FrameLayout.LayoutParams(
					DisplayUtil.dp2px(context, 57), DisplayUtil.dp2px(context, 4));
			viewLayoutParams.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
			view1.setLayoutParams(viewLayoutParams);
			view1.setVisibility(View.VISIBLE);
			AnimatorSet arrowSet = new AnimatorSet();
			ObjectAnimator scantionX1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0F, 1.15F, 1.0F);
			scantionX1.setRepeatCount(-1);
			arrowSet.setDuration(500);
			arrowSet.play(scantionX1);
			arrowSet.start();
		} else if(3 == bean.progress.progress){
			beatenPercent = (int) (20 + Math.random() * (30 - 20));
			layoutParams.setMargins(DisplayUtil.dp2px(context, 77), DisplayUtil.dp2px(context, 87), 0, 0);
			img2.setImageResource(R.mipmap.icon_rewarded_1);
			img3.setImageResource(R.mipmap.icon_rewarded_1);
			FrameLayout.LayoutParams viewLayoutParams = new FrameLayout.LayoutParams(
					DisplayUtil.dp2px(context, 100), DisplayUtil.dp2px(context, 4));
			viewLayoutParams.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
			view1.setLayoutParams(viewLayoutParams);
			view1.setVisibility(View.VISIBLE);
			AnimatorSet arrowSet = new AnimatorSet();
			ObjectAnimator scantionX1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0F, 1.08F, 1.0F);
			scantionX1.setRepeatCount(-1);
			arrowSet.setDuration(500);
			arrowSet.play(scantionX1);
			arrowSet.start();
		} else if(4 == bean.progress.progress){
			beatenPercent = (int) (30 + Math.random() * (40 - 30));
			layoutParams.setMargins(DisplayUtil.dp2px(context, 119), DisplayUtil.dp2px(context, 87), 0, 0);
			img2.setImageResource(R.mipmap.icon_rewarded_1);
			img3.setImageResource(R.mipmap.icon_rewarded_1);
			img4.setImageResource(R.mipmap.icon_rewarded_1);
			FrameLayout.LayoutParams viewLayoutParams = new FrameLayout.LayoutParams(
					DisplayUtil.dp2px(context, 141), DisplayUtil.dp2px(context, 4));
			viewLayoutParams.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
			view1.setLayoutParams(viewLayoutParams);
			view1.setVisibility(View.VISIBLE);
			AnimatorSet arrowSet = new AnimatorSet();
			ObjectAnimator scantionX1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0F, 1.055F, 1.0F);
			scantionX1.setRepeatCount(-1);
			arrowSet.setDuration(500);
			arrowSet.play(scantionX1);
			arrowSet.start();
		} else if(5 == bean.progress.progress){
			beatenPercent = (int) (40 + Math.random() * (50 - 40));
			layoutParams.setMargins(DisplayUtil.dp2px(context, 161), DisplayUtil.dp2px(context, 87), 0, 0);
			img2.setImageResource(R.mipmap.icon_rewarded_1);
			img3.setImageResource(R.mipmap.icon_rewarded_1);
			img4.setImageResource(R.mipmap.icon_rewarded_1);
			img5.setImageResource(R.mipmap.icon_rewarded_1);
			FrameLayout.LayoutParams viewLayoutParams = new FrameLayout.LayoutParams(
					DisplayUtil.dp2px(context, 183), DisplayUtil.dp2px(context, 4));
			viewLayoutParams.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
			view1.setLayoutParams(viewLayoutParams);
			view1.setVisibility(View.VISIBLE);
			AnimatorSet arrowSet = new AnimatorSet();
			ObjectAnimator scantionX1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0F, 1.042F, 1.0F);
			scantionX1.setRepeatCount(-1);
			arrowSet.setDuration(500);
			arrowSet.play(scantionX1);
			arrowSet.start();
		}
		// Applied after the branches, so the tip is placed even when no branch matched.
		tipLayout.setLayoutParams(layoutParams);
		tipTv.setText("超过" + beatenPercent + "%的用户");

		// listener must be set through setDialogRewardedListener before this click; it is told
		// first, then the banner is released and the dialog dismissed.
		sureImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.sure();
				destroyBannerAd();
				dismiss();
			}
		});

		// Closes without telling the listener, but still releases the banner so a late load is not
		// shown.
		cancleTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				destroyBannerAd();
				dismiss();
			}
		});

		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		// The dialog takes 85% of the screen width in pixels, e.g. 1080 px becomes 918 px.
		int width = (int) (d.widthPixels * 0.85);
		lp.width = width;
		dialogWindow.setAttributes(lp);
		lp.dimAmount = 0.75f;
		dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	public interface DialogRewardedListener {
		void sure();
	}

	DialogRewardedListener listener;

	public void setDialogRewardedListener(DialogRewardedListener listener) {
		this.listener = listener;
	}

	/**
	 * Can run more than once: the null check skips a second destroy. Clearing isShowBannerAd makes
	 * any banner that loadBannerAd delivers later be destroyed instead of shown, and the flag is
	 * never set back to true.
	 */
	protected void destroyBannerAd() {
		if (bannerAd != null) {
			bannerAd.destroyAd();
			bannerAd = null;
		}
		isShowBannerAd = false;
	}

	/**
	 * Reveals cancleTv only if it is not already visible; loadBannerAd's delayed task calls this.
	 */
	protected void showBtns() {
		if (cancleTv.getVisibility() != View.VISIBLE) {
			cancleTv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Starts the banner load and, whatever its outcome, schedules showBtns 2.5 s later; context
	 * must be an Activity or the cast throws ClassCastException.
	 */
	public void loadBannerAd(int index) {
		Banner.getInstance().load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
			@Override
			public void onCompleted(BaseAd ad) {
				// A null result leaves bannerAd unset and the layout unchanged; BaseAd types other
				// than BannerAd are ignored as well.
				if (ad == null) {
					return;
				}

				if (ad instanceof BannerAd) {
					bannerAd = (BannerAd) ad;
					// Checked when the ad arrives, so a close button pressed during loading sends
					// this callback to the destroy branch.
					if (isShowBannerAd) {
						bannerAd.showBannerAd();
						bannerLayout.setVisibility(View.VISIBLE);
					} else {
						destroyBannerAd();
					}
				}
			}
		});
		// new Handler() binds to the calling thread's Looper, so loadBannerAd must run on a thread
		// that has one, such as the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showBtns();
			}
		}, 2500);
	}

}
