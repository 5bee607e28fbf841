/*
 * Shows the rules for speeding up point earning: a list of PointsListSubBean entries drawn by
 * PointsSpeedAdapter in a vertical RecyclerView. The list is stored by the constructor and only
 * used when onCreate calls init. Both the close icon and the confirm text dismiss without
 * reporting anything back. The window is set to 85% of the screen width with a dimmed backdrop.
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
import com.pelvavik.community.adapter.PointsSpeedAdapter;
import com.pelvavik.community.bean.PointsListSubBean;

import java.util.List;

/**
 * 积分加速规则
 */
public class DialogPointsSpeed extends Dialog {

    private Context context;
    /**
     * The same list is passed to the adapter as-is.
     */
    List<PointsListSubBean> list;

    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sureTv)
    TextView sureTv;

    public DialogPointsSpeed(Context context, List<PointsListSubBean> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_points_speed, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        // The adapter has no callback wired here, so taps on rows do not reach this dialog.
        PointsSpeedAdapter pointsSpeedAdapter = new PointsSpeedAdapter(context, list);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // One rule per row, top to bottom.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(pointsSpeedAdapter);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirming has the same effect as closing.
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
        // 720 pixels across gives 612 pixels.
        layoutParams.width = (int) (width * 0.85);
        dialogWindow.setAttributes(layoutParams);
        // 背景变暗
        layoutParams.dimAmount = 0.75f;
        // Dimming starts with this flag, at the dim amount set on the attributes object above.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
