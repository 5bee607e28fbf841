/*
 * Shows the red-packet history as a vertical RecyclerView list in a dialog. The list handed to the
 * constructor goes to PointsLogsAdapter when onCreate calls init. init also binds the views, makes
 * the close icon dismiss, and sizes the window to 85% of the screen width with a dimmed backdrop.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.PointsLogsAdapter;
import com.pelvavik.community.bean.PointsLogsBean;

import java.util.List;

/**
 * 红包记录
 */
public class DialogPointsLogs extends Dialog {

    private Context context;
    /**
     * Passed to the adapter unchanged; this dialog never copies or filters it.
     */
    List<PointsLogsBean> pointsLogsBeanList;


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    /**
     * Kept as a field, unlike the other dialogs' local adapters; it stays null until init runs.
     */
    PointsLogsAdapter adapter;

    public DialogPointsLogs(Context context, List<PointsLogsBean> pointsLogsBeanList) {
        super(context);
        this.context = context;
        this.pointsLogsBeanList = pointsLogsBeanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_points_logs, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        // The adapter is created on each init call, so calling init again replaces it.
        adapter = new PointsLogsAdapter(context, pointsLogsBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Vertical layout gives one record per row, scrolling top to bottom.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);

        // The close icon is the only control wired here, and it only dismisses.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // A screen 1080 pixels wide gives a dialog 918 pixels wide.
        layoutParams.width = (int) (width * 0.85);
        dialogWindow.setAttributes(layoutParams);
        // 背景变暗
        layoutParams.dimAmount = 0.75f;
        // The 0.75 dim amount applies once this flag is on.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
