/*
 * Full-screen dialog that lists the blind-box items from GetBlindBoxBean in a vertical
 * RecyclerView and shows today's remaining openings, with the count highlighted. Views are bound
 * in init, which onCreate calls, and animatorSet is attached to blindBoxImg there. The open button
 * calls the listener's continueBlindBox, cancels the set and dismisses, but only while
 * surplus_number is above zero. Otherwise it shows a toast and the dialog stays open. The close
 * icon cancels the set and dismisses without calling the listener.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.GetBlindBoxAdapter;
import com.pelvavik.community.bean.GetBlindBoxBean;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.util.ToastUtil;

/**
 *获得盲盒
 */
public class DialogGetBlindBox extends Dialog {
    private Context context;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.blindBoxImg)
    ImageView blindBoxImg;
    @BindView(R.id.openBlindBoxLayout)
    FrameLayout openBlindBoxLayout;
    @BindView(R.id.surplusTv)
    TextView surplusTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;

    GetBlindBoxListener listener;
    GetBlindBoxBean getBlindBoxBean;
    AnimatorSet animatorSet;


    public DialogGetBlindBox(Context context, GetBlindBoxBean getBlindBoxBean) {
        super(context);
        this.context = context;
        this.getBlindBoxBean = getBlindBoxBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_blind_box, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        animatorSet = new AnimatorSet();
        AnimatorSetUtil.setAnimatorView(animatorSet, blindBoxImg, 0.98f, 0.96f, 400);


        // getBlindBoxBean must be non-null at this point, because its list is read here to feed
        // the adapter.
        GetBlindBoxAdapter adapter = new GetBlindBoxAdapter(context, getBlindBoxBean.list, 0,1);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // The adapter's openOrPrize events are received but nothing is done with them in this
        // dialog.
        adapter.setGetBlindBoxListener(new GetBlindBoxAdapter.GetBlindBoxListener() {
            @Override
            public void openOrPrize(int count, String shareUrl) {

            }
        });

        StringBuffer buffer = new StringBuffer();
        buffer.append("今日可开");
        buffer.append(getBlindBoxBean.surplus_number);
        buffer.append("次");
        SpannableString styledText = new SpannableString(buffer);
        // "今日可开" is four characters, so the span runs from index 4 to just before the final "次"
        // and colors only the number. For example, surplus_number 3 gives "今日可开3次", length 6, span
        // [4,5); surplus_number 12 gives length 7, span [4,6).
        styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FECA11)), 4, buffer.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        surplusTv.setText(styledText);

        openBlindBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of zero or less, or a null bean, keeps the dialog open and only shows
                // the toast; continueBlindBox is not called then.
                if (null != getBlindBoxBean&&getBlindBoxBean.surplus_number>0) {
                    listener.continueBlindBox();
                    if (animatorSet != null) {
                        animatorSet.cancel();
                    }
                    dismiss();
                }else {
                    ToastUtil.showToast(context,"今日次数已用完，明日继续哦");
                }
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width and height are both set to the full display size, so the window covers the whole
        // screen.
        lp.width = displayMetrics.widthPixels;
        lp.height = displayMetrics.heightPixels;
        dialogWindow.setAttributes(lp);

        lp.dimAmount = 0.8f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * Needs to be set before the user taps open with openings left, because that path calls the
     * listener without a null check.
     */
    public void setGetBlindBoxListener(GetBlindBoxListener listener) {
        this.listener = listener;
    }

    public interface GetBlindBoxListener {//继续开盲盒回调
        void continueBlindBox();
    }
}
