/*
 * Lets the user exchange points for red packets: it shows the points total, the number of
 * exchanges left today, and a vertical list of options. The list comes from PointsListBean.list
 * and is drawn by PointsCompoundAdapter in a RecyclerView. When the adapter reports a picked
 * option, the dialog passes it to the listener given through setPointsCompoundListener and then
 * dismisses. Without a listener, a pick does nothing and the dialog stays open. The close icon
 * dismisses, and the window is sized to 85% of the screen width with a dimmed backdrop.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.PointsCompoundAdapter;
import com.pelvavik.community.bean.PointsListBean;
import com.pelvavik.community.bean.PointsListSubBean;

/**
 * 兑换红包
 */
public class DialogPointsCompound extends Dialog {

    private Context context;
    /**
     * Must not be null: init reads its list, integral and surplus.
     */
    PointsListBean pointsListBean;

    /* 兑换红包 */
    public interface PointsCompoundListener {
        void toCompound(PointsListSubBean bean);
    }

    /**
     * Read at tap time rather than when the dialog is built, so it can be set before or after the
     * dialog is shown.
     */
    PointsCompoundListener listener;

    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.surplusTv)
    TextView surplusTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    public DialogPointsCompound(Context context, PointsListBean pointsListBean) {
        super(context);
        this.context = context;
        this.pointsListBean = pointsListBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_points_compound, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        // The adapter receives the bean's list object itself.
        PointsCompoundAdapter pointsCompoundAdapter = new PointsCompoundAdapter(context, pointsListBean.list);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(pointsCompoundAdapter);
        // Bridges the adapter's own callback type to this dialog's PointsCompoundListener.
        pointsCompoundAdapter.setPointsCompoundListener(new PointsCompoundAdapter.setPointsCompoundListener() {
            @Override
            public void toCompound(PointsListSubBean bean) {
                // Dismissing happens inside the null check, so with no listener set, tapping an
                // option leaves the dialog open.
                if (null != listener) {
                    listener.toCompound(bean);
                    dismiss();
                }
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The value is turned into a string first, because passing a number to setText's int
        // overload would treat it as a string resource id.
        numTv.setText(String.valueOf(pointsListBean.integral));
        // For example, surplus 2 shows "今日可兑：2张".
        surplusTv.setText("今日可兑：" + pointsListBean.surplus + "张");
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // A screen 720 pixels wide gives a dialog 612 pixels wide.
        layoutParams.width = (int) (width * 0.85);
        dialogWindow.setAttributes(layoutParams);
        // 背景变暗
        layoutParams.dimAmount = 0.75f;
        // The dim amount set on the shared attributes object takes effect once this flag is added.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off, and picks then leave the
     * dialog open.
     */
    public void setPointsCompoundListener(PointsCompoundListener listener) {
        this.listener = listener;
    }
}
