/*
 * Shows a bottom-anchored, full-width dialog that loads a good's synopsis URL into a CustomWebView
 * above one action button. The button label depends on coupon count, lottery attend count and team
 * completion; a click calls ShoppingDetailsListener.click and dismisses. A looping scale animation
 * on the state view starts in init and follows attach and detach. The context must be an Activity
 * because initWebView casts it, and the listener must be set before the button is clicked.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.ShoppingDetailsBean;
import com.pelvavik.community.util.SetWebview;
import com.pelvavik.community.view.CustomWebView;

public class DialogShoppingDetails extends Dialog {

    private Context context;
    @BindView(R.id.webview)
    CustomWebView webView;
    @BindView(R.id.stateTv)
    TextView stateTv;
    @BindView(R.id.state)
    View state;

    /**
     * Read only in init to choose the URL and the button label.
     */
    ShoppingDetailsBean shoppingDetailsBean;
    ShoppingDetailsListener listener;

    public DialogShoppingDetails(@NonNull Context context, ShoppingDetailsBean shoppingDetailsBean) {
        super(context);
        this.context = context;
        this.shoppingDetailsBean = shoppingDetailsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_goods_details, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // A local that the click and attach listeners capture; it is never stored in a field.
        AnimatorSet animatorSet = new AnimatorSet();

        initWebView(shoppingDetailsBean.good.synopsis_url);
        // Example with lottery_attend_number 5: 0 coupons shows the lottery label, 3 coupons shows
        // the increase-chance label, and 5 or more (or a negative count) falls through to btn_text
        // when is_complete_team is 1, otherwise to the team label.
        if (shoppingDetailsBean.my_coupon_number == 0) {
            stateTv.setText("一键抽奖");
        } else {
            if (shoppingDetailsBean.my_coupon_number > 0 && (shoppingDetailsBean.my_coupon_number < shoppingDetailsBean.lottery_attend_number)) {
                stateTv.setText("增加中奖率");
            } else {
                if (1 == shoppingDetailsBean.is_complete_team) {
                    stateTv.setText(shoppingDetailsBean.btn_text);
                } else {
                    stateTv.setText("组团拿奖");
                }
            }
        }
        stateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the animation is cancelled and the dialog closes.
                listener.click();
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                DialogShoppingDetails.this.dismiss();
            }
        });
        // Scales X to 0.98 and Y to 0.95 and back every 500 ms, repeating while the dialog is
        // shown.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(state, "scaleX", 1f, 0.98f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(state, "scaleY", 1f, 0.95f, 1f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复次数，这里-1代表无限
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(500);
        // play(...).with(...) runs both scales together, so the X and Y pulses stay in step.
        animatorSet.play(scaleX).with(scaleY);

        animatorSet.start();
        // Starting again on attach and cancelling on detach keeps the endlessly repeating
        // animation from running while the view is off-window.
        state.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animatorSet.isStarted()) {
                    animatorSet.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animatorSet.cancel();
            }
        });


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;    //宽度铺满全屏
        dialogWindow.setAttributes(params);
        // Bottom gravity places the dialog at the screen's lower edge; dimAmount is 0 here, while
        // the sign dialogs use 0.75.
        dialogWindow.setGravity(Gravity.BOTTOM);
        params.dimAmount = 0f; //设置昏暗度
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    public void initWebView(String url) {
        // The cast throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        SetWebview setWebview = new SetWebview(webView, (Activity) context);
        setWebview.setBaseOptions();
        // The page-finished callback is empty, so nothing changes when loading ends.
        setWebview.setSetWebviewPageFinishedListener(new SetWebview.SetWebviewPageFinishedListener() {
            @Override
            public void pageFinished() {
                //加载网页结束时调用

            }
        });
        // A transparent background lets the dialog's own layout show behind the page.
        webView.setBackgroundColor(context.getResources().getColor(R.color.transparency));
        webView.loadUrl(url);
    }

    public void setShoppingDetailsListener(ShoppingDetailsListener listener) {
        this.listener = listener;
    }

    public interface ShoppingDetailsListener {
        void click();
    }
}
