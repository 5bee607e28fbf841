/*
 * Shows a full-width dialog with a banner of images from pic, a button that copies a fixed support
 * string to the clipboard, and a confirm button. The two constructors differ only in whether
 * award_status and id are set; with the short one, award_status stays 0 and id stays null. On
 * confirm the dialog closes, calls PrizeStepListener.sure(id) when award_status is 0, and destroys
 * the banner.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.PrizeStepImgAdapter;
import com.pelvavik.community.util.CopyButtonLibrary;
import com.pelvavik.community.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

//福利入口弹窗
public class DialogPrizeStep extends Dialog {

    private Context context;


    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.sureTv)
    TextView sureTv;

    List<String> pic;
    String id;
    /**
     * Must be set before confirm whenever award_status is 0, since the click calls it unchecked.
     */
    PrizeStepListener listener;
    /**
     * Only 0 triggers the listener on confirm; any other value just closes the dialog.
     */
    int award_status;

    //无领取
    public DialogPrizeStep(Context context, List<String> pic) {
        super(context);
        this.context = context;
        this.pic = pic;
    }

    //带领取
    public DialogPrizeStep(Context context, List<String> pic, int award_status, String id) {
        super(context);
        this.context = context;
        this.pic = pic;
        this.award_status = award_status;
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }



    public interface PrizeStepListener{
        void sure(String id);
    }

    public void setPrizeStepListener(PrizeStepListener listener){
        this.listener = listener;
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_prize_step, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // The same pic list feeds both the adapter and setDatas below.
        PrizeStepImgAdapter adapter=new PrizeStepImgAdapter(pic,context);
        banner.setAdapter(adapter).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });
        banner.setDatas(pic);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行复制
                CopyButtonLibrary.copy(context, "support000");
                // The toast text repeats the copied string, so both must change together.
                ToastUtil.showToast(context, "复制成功:support000");
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (award_status==0){
                    listener.sure(id);
                }
                // banner is null only after the ButterKnife binding has been unbound; the check
                // skips destroy in that case.
                if (banner!=null){
                    banner.destroy();
                }
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // lp is written before dimAmount is set; the 0.8 dim behind the dialog takes effect with
        // FLAG_DIM_BEHIND added below.
        lp.width = dm.widthPixels; // 指定宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
