/*
 * Congratulates the user on a completed code set in a dimmed dialog and shows the given ratio
 * after a fixed sentence. The constructor stores the context and ratio, onCreate runs init to
 * inflate, bind and fill the view, and the confirm button hands control to the listener before the
 * dialog closes.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

/**
 * 万能码集齐后的提示框：展示提升后的中奖率 ratio，"去抽奖" 交给 AlmightyCodeCompleteListener。
 */
public class DialogAlmightyCodeComplete extends Dialog {
    private Context context;
    String ratio;

    @BindView(R.id.ratioTv)
    TextView ratioTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;

    public DialogAlmightyCodeComplete(Context context, String ratio) {
        super(context);
        this.context = context;
        this.ratio = ratio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_almighty_code_complete, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // ratio is appended unchanged; no unit or formatting is added here.
        ratioTv.setText("恭喜集齐万能码，中奖率提升" + ratio);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toLottery runs before dismiss, and the listener must be set through
                // setAlmightyCodeCompleteListener before the button is tapped.
                listener.toLottery();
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
        // Width is 75% of the screen width; on a 1080 px screen that is 810 px.
        lp.width = (int) (dm.widthPixels * 0.75f); // 设置宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Receives the confirm tap; the close icon never notifies it.
     */
    AlmightyCodeCompleteListener listener;

    public void setAlmightyCodeCompleteListener(AlmightyCodeCompleteListener listener) {
        this.listener = listener;
    }

    public interface AlmightyCodeCompleteListener {
        void toLottery();
    }
}
