/*
 * Shows a full-width dimmed dialog listing sign-in log entries in a vertical RecyclerView through
 * SignLogAdapter; its one button only dismisses it. The list comes through the constructor and is
 * read in init, which onCreate calls, so it has to be supplied before the dialog is shown.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.SignLogAdapter;
import com.pelvavik.community.bean.SignLastLogBean;

import java.util.List;

public class DialogSevenSignGet extends Dialog {

    Context context;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sureTv)
    TextView sureTv;

    /**
     * The nested list is handed whole to SignLogAdapter, which decides how each inner group is
     * drawn.
     */
    List<List<SignLastLogBean>> list;

    public DialogSevenSignGet(Context context, List<List<SignLastLogBean>> list) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_seven_sign_get, null);
        setContentView(view);
        // Binding must come after setContentView so that recycler and sureTv are found in the
        // inflated layout.
        ButterKnife.bind(this, view);

        SignLogAdapter adapter = new SignLogAdapter(context, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);

        // Closing needs no listener because nothing is reported back to the caller.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The window is stretched to the screen width and the content behind it is dimmed, the
        // same window setup the other sign dialogs use.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;    //宽度铺满全屏
        dialogWindow.setAttributes(params);
        params.dimAmount = 0.75f; //设置昏暗度
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


    }


}
