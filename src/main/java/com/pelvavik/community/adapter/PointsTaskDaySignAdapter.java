/*
 * Draws one cell per daily sign entry inside a day-sign task row, choosing image, points label and
 * day text colour from each entry's is_sign flag. PointsTaskAdapter builds a new one on every bind
 * of that row, passing its sign_list, and shows the cells in a one-row grid; cells take no clicks.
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

import com.pelvavik.community.R;
import com.pelvavik.community.bean.PointsSubListBean;

import java.util.List;

public class PointsTaskDaySignAdapter extends RecyclerView.Adapter<PointsTaskDaySignAdapter.ViewHolder> {
    Context context;
    List<PointsSubListBean> list;

    public PointsTaskDaySignAdapter(Context context, List<PointsSubListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PointsTaskDaySignAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the layout root's params for the grid.
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_task_day_sign, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointsTaskDaySignAdapter.ViewHolder holder, int position) {
        // Only 0 counts as unsigned; any other value, such as 1 or 2, takes the signed branch.
        if (list.get(position).is_sign == 0) {//0-未签到，1-已签到
            holder.daySignImg.setImageResource(R.mipmap.points_day_sign_1);
            holder.numTv.setVisibility(View.VISIBLE);//未签到时显示积分数量
            holder.numTv.setText(list.get(position).integral);
            holder.dayTv.setTextColor(context.getResources().getColor(R.color.FF9227));
        } else {
            holder.daySignImg.setImageResource(R.mipmap.points_day_sign_2);
            // Hiding numTv here matters because a recycled cell may still show a number from an
            // unsigned entry.
            holder.numTv.setVisibility(View.GONE);//已签到时隐藏积分数量
            holder.dayTv.setTextColor(context.getResources().getColor(R.color.FF9227_50));
        }
        holder.dayTv.setText(list.get(position).text);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.daySignImg)
        ImageView daySignImg;
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.dayTv)
        TextView dayTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
