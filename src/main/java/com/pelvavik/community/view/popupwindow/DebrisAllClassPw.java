/*
 * Builds a full-screen popup from a list of TabClassBean. It inflates one text row per bean into
 * listLayout, with a shade view under the rows. Tapping a row calls the registered
 * DebrisAllClassListener with that row's bean and then closes the popup. Tapping the shade only
 * closes it. Rows are built once, in the constructor, from the list given there.
 */
package com.pelvavik.community.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.TabClassBean;

import java.util.List;

/**
 * 碎片兑换页 "全部" 类型(线上/线下)下拉框：点选一项回调 DebrisAllClassListener 并关闭。
 */
public class DebrisAllClassPw extends PopupWindow {
    private Context context;
    /**
     * Read only by init during construction, so changes made to the list later do not add or
     * remove rows.
     */
    List<TabClassBean> list;
    /**
     * Row taps call this without a null check, so it must be set before the popup is shown.
     */
    DebrisAllClassListener listener;

    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.shadeView)
    View shadeView;

    public DebrisAllClassPw(Context context, List<TabClassBean> list) {
        super(context);
        this.context = context;
        this.list = list;
        // Runs during construction, unlike the dialogs, so the views are bound and the rows exist
        // as soon as the object does.
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pw_debris_all_class, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // A null list leaves listLayout empty, so only the shade is tappable.
        if (list != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // One row per bean, in list order. Equal or repeated beans give repeated rows.
            for (final TabClassBean bean : list) {
                // attachToRoot is false so the row gets listLayout's layout params without being
                // added twice. addView below attaches it once.
                TextView nameTv = (TextView) inflater.inflate(R.layout.item_debris_all_class, listLayout, false);
                nameTv.setText(bean.name);
                nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row's listener captures its own final bean, so a tap on the third
                        // row reports the third bean.
                        listener.click(bean);
                        dismiss();
                    }
                });
                listLayout.addView(nameTv);
            }
        }
        // 点击下方遮罩关闭
        shadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // MATCH_PARENT in both directions lets the shade below the rows cover the rest of the
        // screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable with a background set lets touches outside the content
        // and the Back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
    }

    public void setDebrisAllClassListener(DebrisAllClassListener listener) {
        this.listener = listener;
    }

    public interface DebrisAllClassListener {
        void click(TabClassBean classBean);
    }
}
