/*
 * Each row shows a log entry's description and time, plus its integral change formatted and
 * coloured by sign. Values above zero get an explicit "+" and the FF3F37 colour, and zero or
 * negative values are printed as they are in FF333333. Both branches set a colour, so a reused
 * holder does not keep the previous entry's colour.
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
import com.pelvavik.community.bean.PointsLogsBean;

import java.util.List;

/**
 * Points log rows: description, time and the signed change, e.g. "+5" or "-20".
 */
public class PointsLogsAdapter extends RecyclerView.Adapter<PointsLogsAdapter.ViewHolder> {

    /**
     * Needed both for inflation and for resolving the two text colours.
     */
    Context context;
    /**
     * Read live; must be non-null.
     */
    List<PointsLogsBean> list;

    public PointsLogsAdapter(Context context, List<PointsLogsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_logs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // One lookup per bind, shared by the three views below.
        PointsLogsBean bean = list.get(position);
        holder.descTv.setText(bean.desc);
        // time is shown as sent; no date formatting happens here.
        holder.timeTv.setText(bean.time);
        // Gains get a plus sign and the red colour; spending already carries its minus sign.
        if (bean.integral > 0) {
            // For example, integral 5 gives "+5".
            holder.integralTv.setText("+" + bean.integral);
            // Set in this branch and reset in the other, since a recycled row would otherwise keep
            // the last colour.
            holder.integralTv.setTextColor(context.getResources().getColor(R.color.FF3F37));
        } else {
            // Zero lands here and shows "0" with no sign; for example, -20 gives "-20" through
            // String.valueOf.
            holder.integralTv.setText(String.valueOf(bean.integral));
            // Resets the colour a recycled row may still carry from a positive entry.
            holder.integralTv.setTextColor(context.getResources().getColor(R.color.FF333333));
        }
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list as it is at the moment of the call.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.descTv)
        TextView descTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.integralTv)
        TextView integralTv;

        /**
         * ButterKnife fills the three TextViews before any bind.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
