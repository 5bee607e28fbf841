/*
 * Shows a coupon in a dimmed dialog whose content is built on first creation. The constructor only
 * stores the context and coupon; onCreate calls init, which inflates the layout, binds the views,
 * fills the texts from the coupon and sizes the window. The confirm button may open the coupon's
 * page in CommentWebViewActivity and then closes the dialog; the close icon only closes it.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.bean.CouponInfoBean;
import com.pelvavik.community.util.StringUtil;

/**
 * 新人大礼包完成后的优惠券弹框；"立即使用" 在内置网页中打开 coupon_info.url。
 */
public class DialogActivityCoupon extends Dialog {
    private Context context;
    CouponInfoBean couponInfo;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;

    /**
     * couponInfo must not be null, because init reads its fields without a check.
     */
    public DialogActivityCoupon(Context context, CouponInfoBean couponInfo) {
        super(context);
        this.context = context;
        this.couponInfo = couponInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_activity_coupon, null);
        setContentView(view);
        // Binding must come after inflation and before the setText calls, because the view fields
        // stay null until ButterKnife fills them from this layout.
        ButterKnife.bind(this, view);

        titleTv.setText(couponInfo.title);
        moneyTv.setText(couponInfo.money);
        nameTv.setText(couponInfo.name);
        describeTv.setText(couponInfo.desc);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty url skips the page and only dismisses, so a coupon without a link still
                // closes the dialog.
                if (!StringUtil.isEmpty(couponInfo.url)) {
                    Intent intent = new Intent(context, CommentWebViewActivity.class);
                    intent.putExtra("url", couponInfo.url);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is 80% of the screen width in pixels; a 1080 px wide screen gives 864.
        lp.width = (int) (dm.widthPixels * 0.8); // 设置宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
