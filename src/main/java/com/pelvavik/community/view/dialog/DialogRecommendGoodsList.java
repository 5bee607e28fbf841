/*
 * Shows a dialog that presents one item at a time from a list of recommended goods, with a heading
 * chosen by type. init, run from onCreate, inflates the layout, binds the view fields, sets the
 * heading, picks a random starting index and wires the buttons; setUi fills the item views for the
 * entry at that index. The index field is shared by the next button, which steps through the list
 * and wraps to zero, and by the item and lottery taps, which open the details screen for the item
 * at that index. setUi and the finish step cast the context to Activity, so the dialog must be
 * built with an Activity.
 */
package com.pelvavik.community.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

/**
 * 推荐列表
 */
public class DialogRecommendGoodsList extends Dialog {


    /**
     * Items to page through; it is read on every tap, so its size sets the valid range for index.
     */
    List<RecommendListBean> list;
    private Context context;
    /**
     * Position of the item on screen; it can start outside the list, and then nothing is shown
     * until next is tapped.
     */
    int index;
    @BindView(R.id.pic)
    RadiuImageView pic;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.goodsMoneyTv)
    TextView goodsMoneyTv;
    /**
     * 奖劵码
     */
    String code;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.nextTv)
    TextView nextTv;
    @BindView(R.id.toLotteryTv)
    TextView toLotteryTv;
    /**
     * 跳转后是否关闭当前Activity
     */
    boolean isFinish;
    /**
     * 1=获得抽奖码，2=热抽提醒，其他=推荐
     */
    int type;
    @BindView(R.id.topImg)
    ImageView topImg;
    @BindView(R.id.rewardCodeTv)
    TextView rewardCodeTv;
    @BindView(R.id.closeTv)
    TextView closeTv;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * With this constructor, code stays null and isFinish stays false, so opening details leaves
     * the calling Activity open.
     */
    public DialogRecommendGoodsList(Context context, List<RecommendListBean> list, int type) {
        super(context);
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * code is shown only when type is 1; passing isFinish as true makes opening details also
     * finish the calling Activity.
     */
    public DialogRecommendGoodsList(Context context, List<RecommendListBean> list, int type, String code, boolean isFinish) {
        super(context);
        this.context = context;
        this.list = list;
        this.isFinish = isFinish;
        this.type = type;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are built here and not in the constructor, so the bound fields stay null until
        // the dialog is first created.
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_goods_list, null);
        setContentView(view);
        // Fills the @BindView fields from the inflated view; every view reference below depends on
        // this running first.
        ButterKnife.bind(this, view);
        // Type 1 shows the top image and the reward code; type 2 and every other value hide both
        // and differ only in the heading text.
        if (1 == type) {
            topImg.setVisibility(View.VISIBLE);
            text1.setText("恭喜获得抽奖码");
            rewardCodeTv.setVisibility(View.VISIBLE);
            rewardCodeTv.setText(code);
        } else if (2 == type) {
            topImg.setVisibility(View.GONE);
            text1.setText("热抽提醒");
            rewardCodeTv.setVisibility(View.GONE);
        } else {
            topImg.setVisibility(View.GONE);
            text1.setText("选择困难？帮你抽！");
            rewardCodeTv.setVisibility(View.GONE);
        }
        // Math.random() is in [0, 1), so the start index is 0 to 9; with 4 items and a draw of 7,
        // the check below fails and the item area stays empty until next is tapped.
        index = (int) (Math.random() * 10);
        if (list.size() > index) {
            setUi(list.get(index));
        }
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps past the end: with 4 items, index 3 goes to 4 and resets to 0, and an
                // out-of-range start of 7 goes to 8 and also resets to 0.
                index++;
                if (index >= list.size()) {
                    index = 0;
                }
                // After the wrap this fails only for an empty list, where index is 0 and nothing
                // is shown.
                if (list.size() > index) {
                    setUi(list.get(index));
                }
            }
        });
        toLotteryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the details page for the item currently shown; does nothing while no item
                // is shown.
                if (index >= list.size()) {
                    return;
                }
                context.startActivity(new Intent(context, ShoppingDetailsActivity.class).putExtra("good_id", list.get(index).id).putExtra("autoRewardAd", true));
                // The dialog closes after the details screen is started, and the host Activity is
                // finished only when isFinish was passed as true.
                dismiss();
                if (isFinish) {
                    ((Activity) context).finish();
                }
            }
        });
        // Tapping the item area acts exactly like the lottery button.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index >= list.size()) {
                    return;
                }
                context.startActivity(new Intent(context, ShoppingDetailsActivity.class).putExtra("good_id", list.get(index).id).putExtra("autoRewardAd", true));
                dismiss();
                if (isFinish) {
                    ((Activity) context).finish();
                }
            }
        });
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 83 percent of the screen: a screen 1080 pixels wide gives (int) 896.4 =
        // 896.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.83);
        dialogWindow.setAttributes(lp);
        //设置背景暗色
        lp.dimAmount = 0.8f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Refreshes the text and image views for one item; for type 1, text2 is a fixed message, and
     * for other types it shows the item's attend_number.
     */
    public void setUi(RecommendListBean bean) {
        if (1 == type) {
            text2.setText("已获取本商品今日全部抽奖码，去抽其他商品吧");
        } else {
            text2.setText("共有" + bean.attend_number + "人正在抽下列商品，你也来试试手气吧！");
        }
        RequestOptions options = new RequestOptions().error(R.mipmap.default_recomment_goos_pic).placeholder(R.mipmap.default_recomment_goos_pic);
        // Glide is not started for a destroyed Activity, and in that case the name and price are
        // left unchanged as well.
        if (!((Activity) context).isDestroyed()) {
            Glide.with(context).load(bean.max_picture).apply(options).into(pic);
            goodsNameTv.setText(bean.name);
            goodsMoneyTv.setText("￥" + bean.price);
        }
    }
}
