/*
 * Shows a confirmation before merging: it states that bean.integral cards will be spent to make
 * one bean.name. onCreate runs init, which inflates the layout, binds the four TextViews through
 * ButterKnife, picks an icon from bean.type and writes both text lines. Confirm passes bean.type
 * to the PointsToCompoundListener and closes the dialog; cancel only closes it.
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
import com.pelvavik.community.bean.PointsListSubBean;

//确认合成

public class DialogPointsToCompound extends Dialog {

    /**
     * Used to inflate the layout and to read drawables and screen metrics in init.
     */
    private Context context;

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    /**
     * Read by init and by the confirm click, so it must be non-null by the time the dialog is
     * first shown.
     */
    PointsListSubBean bean;

    public DialogPointsToCompound(Context context, PointsListSubBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    /**
     * Must be set before the confirm button is tapped, because that click calls it without a
     * check.
     */
    PointsToCompoundListener listener;

    public interface PointsToCompoundListener {
        void toCompound(String type);
    }

    public void setPointsToCompoundListener(PointsToCompoundListener listener) {
        this.listener = listener;
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_points_to_compound, null);
        setContentView(view);
        // Binding must follow setContentView and come before any of the four fields is used; they
        // stay null until then.
        ButterKnife.bind(this, view);
        StringBuffer stringBuffer = new StringBuffer();
        // "gold" and "silver" pick the first two icons; any other type, including null, falls
        // through to the third, since equals is called on the literal.
        if ("gold".equals(bean.type)) {
            tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.item_shopping_1), null, null, null);
        } else if ("silver".equals(bean.type)) {
            tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.item_shopping_2), null, null, null);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.item_shopping_3), null, null, null);

        }
        // For name "Ring" and integral 5 the line reads Ring*1=5 followed by the card unit text.
        tv.setText(stringBuffer.append(bean.name)
                .append("*1=")
                .append(bean.integral)
                .append("张万能卡")
                .toString());
        describeTv.setText("您确定要消耗" + bean.integral + "张万能卡合成1张" + bean.name + "吗？");

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toCompound(bean.type);
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The cast truncates: a 1081 px wide screen gives 918.85, so the dialog is 918 px wide.
        lp.width = (int) (dm.widthPixels * 0.85); // 指定宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
