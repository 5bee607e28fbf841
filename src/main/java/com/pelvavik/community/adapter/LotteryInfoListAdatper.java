/*
 * Shows a read-only list of LotteryInfoListBean entries: nickname, time, attendance count, title
 * and a Glide-loaded picture, with a default image used while loading and on failure.
 * onCreateViewHolder inflates item_lottery_info_list, and onBindViewHolder copies the fields of
 * the item at the given position into the views. No click handling is attached. The adapter keeps
 * the list it was given and reads its size and items directly.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.LotteryInfoListBean;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class LotteryInfoListAdatper extends RecyclerView.Adapter<LotteryInfoListAdatper.ViewHolder> {

    Context context;
    /**
     * Held by reference; getItemCount returns its size, so changes to the list are shown after the
     * usual notify calls.
     */
    List<LotteryInfoListBean> list;

    public LotteryInfoListAdatper(Context context, List<LotteryInfoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lottery_info_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameTv.setText(list.get(position).nick_name);
        holder.timeTv.setText(list.get(position).time);
        // String.valueOf turns the numeric count into text, since passing an int straight to
        // setText would be read as a string resource id.
        holder.lotteryNumTv.setText(String.valueOf(list.get(position).attend_number));
        holder.titleTv.setText(list.get(position).title);
        // The same default picture serves as placeholder and error image, as in the other adapters
        // here.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).picture).apply(options).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.lotteryNumTv)
        TextView lotteryNumTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the five fields through the generated
            // LotteryInfoListAdatper$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
