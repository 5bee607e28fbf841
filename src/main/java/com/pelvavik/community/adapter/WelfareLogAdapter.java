/*
 * Each row copies three fields of a log entry into its text views unchanged, with no sign, colour
 * or format rules. The adapter keeps the caller's list, so the host must notify it after changing
 * that list.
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
import com.pelvavik.community.bean.WelfareListBean;

import java.util.List;

/**
 * Diamond or Q-coin wallet log rows: description, time and the value as sent by the server.
 */
public class WelfareLogAdapter extends RecyclerView.Adapter<WelfareLogAdapter.ViewHolder> {

    /**
     * Only used to inflate rows.
     */
    Context context;
    /**
     * Must be non-null; getItemCount reads its size.
     */
    List<WelfareListBean> list;

    public WelfareLogAdapter(Context context, List<WelfareListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_welfare_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each field is read through its own list lookup at the same position.
        holder.descTv.setText(list.get(position).desc);
        holder.timeTv.setText(list.get(position).time);
        // Shown verbatim: unlike PointsLogsAdapter, no "+" is added and no colour is set.
        holder.valueTv.setText(list.get(position).value);
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list size.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.descTv)
        TextView descTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.valueTv)
        TextView valueTv;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the three views before binding.
            ButterKnife.bind(this, view);
        }
    }
}
