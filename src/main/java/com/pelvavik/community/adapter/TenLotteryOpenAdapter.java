/*
 * Each row loads the goods picture into pic with Glide and sets the name text; rows have no click
 * handling. Glide.with(context) ties each load to that context's lifecycle. The adapter keeps and
 * reads the caller's list directly.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.TenRewardGoodsListBean;

import java.util.List;

/**
 * The goods a ten-in-a-row draw can win, shown in the join dialog: picture and name.
 */
public class TenLotteryOpenAdapter extends RecyclerView.Adapter<TenLotteryOpenAdapter.ViewHolder> {

    /**
     * Passed to Glide and used for inflation.
     */
    Context context;
    /**
     * Read live by getItemCount and bind.
     */
    List<TenRewardGoodsListBean> list;

    public TenLotteryOpenAdapter(Context context, List<TenRewardGoodsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ten_lottery_open, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Built on each bind; the same image stands in while loading and when a load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        // into replaces any earlier request on this ImageView, so a recycled row does not end up
        // showing the previous item's picture.
        Glide.with(context).load(list.get(position).good_picture).apply(options).into(holder.pic);
        // good_name is shown as sent.
        holder.nameTv.setText(list.get(position).good_name);
    }

    @Override
    public int getItemCount() {
        // Counted from the live list.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.nameTv)
        TextView nameTv;

        /**
         * ButterKnife fills pic and nameTv before binding.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
