/*
 * Shows a prize dialog with a goods image and name, a close image and a button that opens a web
 * page. init, called from onCreate, loads picPath into the image with Glide, sets the name, wires
 * both buttons and sizes the window. The confirm button starts CommentWebViewActivity with the
 * constructor's url under the extra key url, then dismisses the dialog.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.view.RadiuImageView;

public class DialogRewardGoods extends Dialog {


    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.pic)
    RadiuImageView pic;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    private Context context;
    String goodsName, picPath, url;

    /**
     * picPath comes before goodsName in the arguments; the values are only stored here and used
     * once the dialog is created.
     */
    public DialogRewardGoods(Context context, String picPath, String goodsName, String url) {
        super(context);
        this.context = context;
        this.picPath = picPath;
        this.goodsName = goodsName;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward_goods, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The default goods picture is shown while the image loads and also if the load fails.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_goos_pic).placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(picPath).apply(options).into(pic);
        goodsNameTv.setText(goodsName);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", url);
                // The screen is started from the dialog's context, and the dialog is dismissed
                // only after the new screen is requested.
                context.startActivity(intent);
                dismiss();
            }
        });

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 70 percent of the screen, so 1080 pixels gives 756.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
        //设置背景暗色
        lp.dimAmount = 0.75f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }
}
