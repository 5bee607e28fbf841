/*
 * Renders lottery code cells from ShoppingDetailsCouponsBean items. Status 0 shows orange pending
 * text ("待获取"); any other status shows lottery_number in black. Tapping a pending cell, if
 * ClickUtil.onClick() returns true, passes the position to the RewardCodeListener. That listener
 * is set through setRewardCodeListener and must be in place before a pending cell is tapped.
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

import com.pelvavik.community.R;
import com.pelvavik.community.bean.ShoppingDetailsCouponsBean;
import com.pelvavik.community.util.ClickUtil;

import java.util.List;

public class LotteryCodeAdapter extends RecyclerView.Adapter<LotteryCodeAdapter.ViewHolder> {

    Context context;
    List<ShoppingDetailsCouponsBean> list;

    /**
     * Receives reward(position) for taps on cells whose status is 0.
     */
    RewardCodeListener listener;

    public interface RewardCodeListener{
        void reward(int position);
    }

    public void setRewardCodeListener(RewardCodeListener listener){
        this.listener = listener;
    }

    public LotteryCodeAdapter(Context context, List<ShoppingDetailsCouponsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lottery_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set the text and the colour, so a recycled holder never keeps the previous
        // cell's look.
        if (list.get(position).status == 0){
            holder.numberTv.setText("待获取");
            holder.numberTv.setTextColor(context.getResources().getColor(R.color.FF9711));
        } else {
            holder.numberTv.setText(list.get(position).lottery_number);
            holder.numberTv.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Every fourth cell hides its spacer: position 7 gives 7 % 4 == 3, so GONE; position 5
        // gives 1, so VISIBLE.
        if (position % 4 == 3){
            holder.spaceView.setVisibility(View.GONE);
        } else {
            holder.spaceView.setVisibility(View.VISIBLE);
        }
        // A new listener replaces the old one on each bind, so a recycled view never reports a
        // stale position.
        holder.numberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is read again at tap time, using the position captured at bind time.
                if (list.get(position).status == 0){
                    // The listener is called only when ClickUtil.onClick() returns true.
                    if (ClickUtil.onClick()){
                        listener.reward(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.spaceView)
        View spaceView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
