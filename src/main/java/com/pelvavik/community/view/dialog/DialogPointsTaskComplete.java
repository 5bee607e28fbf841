/*
 * Shows a task-complete dialog whose title has chosen character ranges coloured red, plus a "+N张"
 * reward count. The constructor stores the title, the count and the index ranges. When onCreate
 * calls init, it builds a SpannableString, applies one colour span per valid range, and sets the
 * texts. Both the close icon and the button dismiss, and the window is sized to 85% of the screen
 * width with a dimmed backdrop.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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

import java.util.List;

/**
 * 任务完成弹窗
 */
public class DialogPointsTaskComplete extends Dialog {

    private Context context;

    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.sureTv)
    TextView sureTv;

    String title;
    int num;

    /**
     * Each inner list holds a start index and an inclusive end index into title; a null inner list
     * is skipped.
     */
    List<List<Integer>> integral_bolds;

    public DialogPointsTaskComplete(Context context, String title, int num, List<List<Integer>> integral_bolds) {
        super(context);
        this.context = context;
        this.title = title;
        this.num = num;
        this.integral_bolds = integral_bolds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_points_task_complete, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        //积分填色
        SpannableString ss = new SpannableString(title);
        // A null or empty outer list leaves the title uncoloured.
        if (integral_bolds != null && integral_bolds.size() > 0) {
            for (int i = 0; i < integral_bolds.size(); i++) {
                List<Integer> list1 = integral_bolds.get(i);
                if (list1 != null) {
                    // Each inner list needs at least two elements; only the first two are read.
                    int start = list1.get(0);
                    // The end is made exclusive for setSpan, so [2, 4] colours characters 2, 3 and
                    // 4 as the span 2..5.
                    int last = list1.get(1) + 1;
                    // Only the end is checked against the title length, so the start has to be at
                    // least 0 and no greater than the end. A title of length 5 accepts [2, 4],
                    // since 5 >= 5, but skips [2, 5].
                    if (title.length() >= last) {
                        // Text later inserted at the start of the span takes on the colour, while
                        // text inserted at its end does not.
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37)), start, last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        // Setting the spanned text keeps the colouring; the title must be non-null, since it was
        // wrapped and its length read above.
        titleTv.setText(ss);
        // For example, num 10 shows "+10张"; unlike DialogPointsCommon, the count is never hidden.
        numTv.setText("+" + num + "张");

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // 1080 pixels across gives 918 pixels.
        layoutParams.width = (int) (width * 0.85);
        dialogWindow.setAttributes(layoutParams);
        // 背景变暗
        layoutParams.dimAmount = 0.75f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
