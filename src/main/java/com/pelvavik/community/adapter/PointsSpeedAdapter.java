/*
 * Each row is one piece kind drawn by setCardText. PointsCompoundAdapter calls the same method, so
 * both lists format a card the same way. The adapter keeps the caller's list reference and has no
 * click handling.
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
import com.pelvavik.community.bean.PointsListSubBean;

import java.util.List;

/**
 * Read-only rule rows: how many universal cards one piece of each kind costs.
 */
public class PointsSpeedAdapter extends RecyclerView.Adapter<PointsSpeedAdapter.ViewHolder> {

    /**
     * Passed to setCardText for the icon drawable and used for inflation.
     */
    Context context;
    /**
     * Shared with the caller and read live by getItemCount and onBindViewHolder.
     */
    List<PointsListSubBean> list;

    public PointsSpeedAdapter(Context context, List<PointsListSubBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_speed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All per-row work happens in the shared helper below.
        setCardText(context, holder.tv, list.get(position));
    }

    /**
     * Writes "name*1=integral张万能卡" with the piece icon on the left, as DialogPointsToCompound
     * does: "gold" and "silver" have their own icon, any other type gets the third.
     */
    static void setCardText(Context context, TextView tv, PointsListSubBean bean) {
        // Holds the chosen drawable id; each branch sets it, so it is always set before use.
        int icon;
        // equals on the literal means a null type picks the third icon instead of throwing.
        if ("gold".equals(bean.type)) {
            icon = R.mipmap.item_shopping_1;
        } else if ("silver".equals(bean.type)) {
            icon = R.mipmap.item_shopping_2;
        } else {
            icon = R.mipmap.item_shopping_3;
        }
        // Only the left drawable is set, at its intrinsic size; the other sides are passed as
        // null, so they hold nothing.
        tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(icon), null, null, null);
        // For example, name A and integral 3 give "A*1=3张万能卡"; a null name prints as "null".
        tv.setText(bean.name + "*1=" + bean.integral + "张万能卡");
    }

    @Override
    public int getItemCount() {
        // Row count is read from the live list each time.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        /**
         * ButterKnife fills tv before the first bind.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
