/*
 * Binding maps three bean fields onto the cell: day into the label, status onto the background and
 * type onto the icon. status and type are each compared only with 1, so any other value, including
 * 0 or an unknown code, gets seven_sign_2 or seven_sign_icon_1. Every bind sets all three, so a
 * recycled cell keeps nothing from its earlier day.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.TenRewardListBean;

import java.util.List;

/**
 * The days of a ten-in-a-row draw, one cell per day in a single row: "第N天", an icon (type 1 is
 * the gift day) and a highlighted background once the day is done (status 1).
 */
public class TenLotteryAdapter extends RecyclerView.Adapter<TenLotteryAdapter.ViewHolder> {

    /**
     * Used for inflation.
     */
    Context context;
    /**
     * The caller's own list, read live.
     */
    List<TenRewardListBean> list;

    public TenLotteryAdapter(Context context, List<TenRewardListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false because RecyclerView adds the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ten_lottery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TenRewardListBean bean = list.get(position);
        // For example, day 3 gives "第3天".
        holder.dayTv.setText("第" + bean.day + "天");
        // status 1 gives seven_sign_3; any other value gives seven_sign_2.
        holder.layout.setBackgroundResource(1 == bean.status ? R.mipmap.seven_sign_3 : R.mipmap.seven_sign_2);
        // type 1 gives icon_libao; any other value gives seven_sign_icon_1.
        holder.iconImg.setImageResource(1 == bean.type ? R.mipmap.icon_libao : R.mipmap.seven_sign_icon_1);
    }

    @Override
    public int getItemCount() {
        // One cell per list entry; the list itself sets how many days appear.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.dayTv)
        TextView dayTv;

        /**
         * ButterKnife fills the three views first.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
