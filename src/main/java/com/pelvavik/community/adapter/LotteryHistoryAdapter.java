/*
 * Lists lottery entries from LotteryTabBean items, each showing a picture, texts, joined opening
 * numbers, an action label styled by status, and a nested two-column grid of codes.
 * onBindViewHolder fills every view from the item at the given position and builds a
 * LotteryMyCodeAdapter from my_lottery and lottery_number for the nested grid. Taps on the action
 * label go to LotteryTabListener: toLottery with unique when status is 1 and is_complete is 0,
 * toReceive with receive_uri when status is 5. Taps in other states do nothing.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.LotteryTabBean;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class LotteryHistoryAdapter extends RecyclerView.Adapter<LotteryHistoryAdapter.ViewHolder> {

    Context context;
    List<LotteryTabBean> list;

    /**
     * Must be set through setLotteryTabListener before an active or claimable label can be tapped.
     */
    LotteryTabListener listener;

    public interface  LotteryTabListener{
        void toLottery(String unique);
        void toReceive(String uri);//跳转领取页
    }

    public void setLotteryTabListener(LotteryTabListener listener){
        this.listener = listener;
    }

    public LotteryHistoryAdapter(Context context, List<LotteryTabBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lottery_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).picture).apply(options).into(holder.pic);
        holder.nameTv.setText(list.get(position).title);
        // The count is shown after a fixed label prefix, e.g. number 5 gives "数量：5".
        holder.currentNumTv.setText("数量：" + list.get(position).number);
        holder.probabilityTv.setText(list.get(position).winning_percent);
        holder.timeTv.setText(list.get(position).period);

        // Codes are joined with no separator, so ["1","2","3"] gives "123". When lottery_number is
        // null, openTv is emptied, so a reused row does not keep another item's numbers.
        StringBuffer sb = new StringBuffer();
        if (list.get(position).lottery_number != null){
            for (String s : list.get(position).lottery_number){
                sb.append(s);
            }
        }
        holder.openTv.setText(sb.toString());
        // The winner count is followed by a fixed suffix, e.g. 12 gives "12人".
        holder.numberTv.setText(list.get(position).history_winning_number + "人");
        // Statuses 1 and 5, the ones that respond to taps, get the full-colour background.
        // Statuses 2, 3 and 7 get the _60 variant, and 6 gets grey corners. Any other status value
        // leaves lotteryTv's text and background as the previous bind set them.
        if (1 == list.get(position).status){
            if (list.get(position).is_complete == 0){
                // The continue label is shown as soon as one my_lottery entry is non-empty. If
                // every entry is empty, or the list is empty, the start label is shown.
                if (list.get(position).my_lottery != null){
                    holder.lotteryTv.setText("立即抽奖");
                    for (int i = 0; i < list.get(position).my_lottery.size(); i++){
                        if (!StringUtil.isEmpty(list.get(position).my_lottery.get(i))){
                            holder.lotteryTv.setText("继续抽奖");
                            break;
                        } else {
                            holder.lotteryTv.setText("立即抽奖");
                        }
                    }
                } else {
                    holder.lotteryTv.setText("立即抽奖");
                }
                holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37);
            } else {
                holder.lotteryTv.setText("等待开奖");
                holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37_60);
            }
        } else if (2 == list.get(position).status){
            holder.lotteryTv.setText("等待开奖");
            holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37_60);
        } else if (3 == list.get(position).status){
            holder.lotteryTv.setText("即将开始");
            holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37_60);
        } else if (5 == list.get(position).status){
            holder.lotteryTv.setText("立即领奖");
            holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37);
        } else if (6 == list.get(position).status){
            holder.lotteryTv.setText("未中奖");
            holder.lotteryTv.setBackgroundResource(R.drawable.corners_10px_b3b3b3);
        } else if (7 == list.get(position).status){
            holder.lotteryTv.setText("已领奖");
            holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37_60);
        }

        // A new adapter and layout manager are made on each bind, so the nested grid always
        // reflects this item's my_lottery and lottery_number.
        LotteryMyCodeAdapter codeAdapter = new LotteryMyCodeAdapter(context, list.get(position).my_lottery, list.get(position).lottery_number);
        // Two columns with vertical orientation, so codes fill left to right, then wrap to a new
        // row.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.codeRecycler.setLayoutManager(manager);
        holder.codeRecycler.setAdapter(codeAdapter);
        // The click handler reads status and is_complete from the list at tap time, using the
        // position captured at bind time.
        holder.lotteryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the active branch above, so only a label showing the start or continue
                // text calls toLottery.
                if (1 == list.get(position).status && list.get(position).is_complete == 0) {
                    listener.toLottery(list.get(position).unique);
                } else if (5 == list.get(position).status){
                    listener.toReceive(list.get(position).receive_uri);
                }
            }
        });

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
        @BindView(R.id.currentNumTv)
        TextView currentNumTv;
        @BindView(R.id.codeRecycler)
        RecyclerView codeRecycler;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.openTv)
        TextView openTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.lotteryTv)
        TextView lotteryTv;
        @BindView(R.id.probabilityTv)
        TextView probabilityTv;
        @BindView(R.id.probabilityLayout)
        LinearLayout probabilityLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
