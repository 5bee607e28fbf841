/*
 * Draws a horizontal strip of hourly sign slots for one hour-sign task row and turns taps into
 * sign requests. Each slot's status picks one of four images, which of tv1 to tv3 show and the
 * hour text colour; the connector before the first slot and after the last are hidden. Tapping a
 * status-3 slot sends the id, number and bean given at construction to the HourSignListener, a
 * status-4 slot shows a toast, and other statuses ignore taps.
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
import com.pelvavik.community.bean.PointsSubListBean;
import com.pelvavik.community.bean.PointsTaskListBean;
import com.pelvavik.community.util.ClickUtil;
import com.pelvavik.community.util.ToastUtil;

import java.util.List;

public class PointsTaskHourSignAdapter extends RecyclerView.Adapter<PointsTaskHourSignAdapter.ViewHolder> {
    Context context;
    List<PointsSubListBean> list;
    /**
     * The enclosing task row's id, number and bean, handed unchanged to the listener on a sign
     * tap.
     */
    String id;
    int number;
    PointsTaskListBean bean;

    public PointsTaskHourSignAdapter(Context context, List<PointsSubListBean> list, String id, int number, PointsTaskListBean bean) {
        this.context = context;
        this.list = list;
        this.id = id;
        this.number = number;
        this.bean = bean;
    }

    @Override
    public PointsTaskHourSignAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_task_hour_sign, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointsTaskHourSignAdapter.ViewHolder holder, int position) {
        //第一条隐藏左侧连线，最后一条隐藏右侧连线
        if (position == 0) {
            holder.leftView.setVisibility(View.GONE);
        } else {
            holder.leftView.setVisibility(View.VISIBLE);
        }
        // With one slot, position 0 is also the last, so both connectors are hidden.
        if (position == list.size() - 1) {
            holder.rightView.setVisibility(View.GONE);
        } else {
            holder.rightView.setVisibility(View.VISIBLE);
        }
        //隐藏文本
        holder.tv1.setVisibility(View.GONE);
        holder.tv2.setVisibility(View.GONE);
        holder.tv3.setVisibility(View.GONE);
        //根据状态设置背景
        if (1 == list.get(position).status) {//已完成
            holder.hourSignImg.setImageResource(R.mipmap.points_hour_sign_3);
            holder.tv3.setVisibility(View.VISIBLE);
            holder.hourTv.setTextColor(context.getResources().getColor(R.color.FF9227_50));
        } else if (2 == list.get(position).status) {//未签到
            holder.hourSignImg.setImageResource(R.mipmap.points_hour_sign_2);
            holder.tv1.setVisibility(View.VISIBLE);
            holder.tv2.setVisibility(View.VISIBLE);
            holder.tv2.setText(list.get(position).integral);
            holder.hourTv.setTextColor(context.getResources().getColor(R.color.FF9227_50));
        } else if (3 == list.get(position).status) {//可签到
            holder.hourSignImg.setImageResource(R.mipmap.points_hour_sign_1);
            holder.hourTv.setTextColor(context.getResources().getColor(R.color.FF9227));
        } else {//不可签到
            // Any status outside 1 to 3 lands here, 4 and unknown values alike, with the same text
            // colour as status 3.
            holder.hourSignImg.setImageResource(R.mipmap.points_hour_sign_4);
            holder.hourTv.setTextColor(context.getResources().getColor(R.color.FF9227));
        }
        holder.hourTv.setText(list.get(position).text);

        // The listener field is read at tap time, so it must be set before a status-3 slot is
        // tapped; position is the bind-time value.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (3 == list.get(position).status) {//可签到
                    // The slot's own data is not passed, so every slot in the strip reports the
                    // same task.
                    listener.toTask(id, number, bean);
                } else if (4 == list.get(position).status) {//不可签到
                    //防止重复点击
                    if (ClickUtil.onClick()) ToastUtil.showToast(context, list.get(position).text + "才能打开哦");
                }
            }
        });
    }

    /**
     * Null until setHourSignListener runs; PointsTaskAdapter sets it right after setAdapter.
     */
    HourSignListener listener;

    public void setHourSignListener(HourSignListener listener) {
        this.listener = listener;
    }

    public interface HourSignListener {
        public void toTask(String id, int number, PointsTaskListBean bean);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.hourSignImg)
        ImageView hourSignImg;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.hourTv)
        TextView hourTv;
        @BindView(R.id.leftView)
        View leftView;
        @BindView(R.id.rightView)
        View rightView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
