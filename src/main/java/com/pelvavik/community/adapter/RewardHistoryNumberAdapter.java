/*
 * Shows an array of draw number strings, one cell each, with a spacer after every cell but the
 * last. RewardHistoryAdapter uses it for status-2 rows. The array given to the constructor is read
 * by index in onBindViewHolder and by length in getItemCount.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

public class RewardHistoryNumberAdapter extends RecyclerView.Adapter<RewardHistoryNumberAdapter.ViewHolder> {
    Context context;
    String[] list;

    public RewardHistoryNumberAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_history_number, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.numberTv.setText(list[position]);
        // The last cell, position list.length - 1, hides its spacer. With 3 numbers, only position
        // 2 has no trailing gap, and every other position shows it again on rebinding.
        holder.spaceView.setVisibility(position==list.length-1?View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.spaceView)
        View spaceView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
