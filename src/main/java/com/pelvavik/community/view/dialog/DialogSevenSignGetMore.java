/*
 * Shows the same kind of sign-in log list as DialogSevenSignGet, but inflates the
 * dialog_seven_sign_get_more layout. The nested list given to the constructor is passed to
 * SignLogAdapter in init, which onCreate calls. The window is then stretched to full width and
 * dimmed, and the single button only dismisses the dialog.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.SignLogAdapter;
import com.pelvavik.community.bean.SignLastLogBean;

import java.util.List;

public class DialogSevenSignGetMore extends Dialog {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sureTv)
    TextView sureTv;
    Context context;
    /**
     * Passed whole to SignLogAdapter; nothing here reads or changes its contents.
     */
    List<List<SignLastLogBean>> list;
    public DialogSevenSignGetMore(@NonNull Context context, List<List<SignLastLogBean>> list) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_seven_sign_get_more, null);
        setContentView(view);
        // Fills recycler and sureTv via DialogSevenSignGetMore_ViewBinding; both are null before
        // this call.
        ButterKnife.bind(this, view);
        SignLogAdapter adapter =new SignLogAdapter(context,list);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The screen width from DisplayMetrics becomes the window width, so the dialog spans edge
        // to edge.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;    //宽度铺满全屏
        dialogWindow.setAttributes(params);
        params.dimAmount = 0.75f; //设置昏暗度
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }
}
