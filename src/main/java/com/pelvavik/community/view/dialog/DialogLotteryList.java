/*
 * Shows LotteryInfoListBean entries in a vertical RecyclerView inside a dimmed dialog with a close
 * button. init, called from onCreate, binds the views and caps the container height when the list
 * is long. It then attaches a LotteryInfoListAdatper over the constructor's list, and sets the
 * window to 83% of the screen width.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.LotteryInfoListAdatper;
import com.pelvavik.community.bean.LotteryInfoListBean;
import com.pelvavik.community.util.DisplayUtil;

import java.util.List;

/**
 *   抽奖记录
 */
public class DialogLotteryList extends Dialog {
    private Context context;
    List<LotteryInfoListBean> list;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout)
    LinearLayout layout;

    public DialogLotteryList(Context context, List<LotteryInfoListBean> list) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lottery_list, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // With more than three entries, the container gets a fixed height of 460 dp, converted to
        // pixels by DisplayUtil.dp2px. With three or fewer entries, or a null list, the height
        // from the layout file stays. For example, four entries get the fixed height and three do
        // not.
        if(list != null && 3 < list.size()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 460));
            layout.setLayoutParams(params);
        }

        LotteryInfoListAdatper adatper = new LotteryInfoListAdatper(context, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adatper);

        // Tapping closeImg only dismisses the dialog and reports nothing back.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives 896 pixels: 1080 × 0.83 = 896.4, and the
        // int cast truncates it.
        double widths = displayMetrics.widthPixels * 0.83;  // 设置宽度为屏幕的0.83
        lp.width = (int) widths;
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
