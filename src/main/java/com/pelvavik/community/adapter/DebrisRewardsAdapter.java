/*
 * Rows show a reward icon chosen from the item's name and a caption that joins title and value
 * with an "x". The adapter keeps the caller's list reference without copying it, so getItemCount
 * and onBindViewHolder always read the live list, and the host must notify the adapter after
 * changing it. No row handles clicks.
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
import com.pelvavik.community.bean.TreasureBoxBean;

import java.util.List;

/**
 * The rewards of one treasure box: an icon chosen by name and "titlexvalue".
 */
public class DebrisRewardsAdapter extends RecyclerView.Adapter<DebrisRewardsAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    Context context;
    /**
     * Must be non-null, since getItemCount calls size on it.
     */
    List<TreasureBoxBean> list;

    public DebrisRewardsAdapter(Context context, List<TreasureBoxBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the item layout's layout params take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.item_debris_rewards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any name other than gold, silver or bronze gets the lucky value icon.
        String name = list.get(position).name;
        // Calling equals on the literal means a null name does not throw and falls through to the
        // lucky value icon.
        if ("gold".equals(name)) {
            holder.iconImg.setImageResource(R.mipmap.debris_rewards_gold);
        } else if ("silver".equals(name)) {
            holder.iconImg.setImageResource(R.mipmap.debris_rewards_silver);
        } else if ("bronze".equals(name)) {
            holder.iconImg.setImageResource(R.mipmap.debris_rewards_bronze);
        } else {
            holder.iconImg.setImageResource(R.mipmap.debris_rewards_luckyvalue);
        }
        // Concatenation prints a null title or value as "null"; for example title A and value 10
        // give "Ax10".
        holder.nameTv.setText(list.get(position).title + "x" + list.get(position).value);
    }

    @Override
    public int getItemCount() {
        // Rows are counted from the live list, so the count follows whatever the caller put in it.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.nameTv)
        TextView nameTv;

        /**
         * ButterKnife.bind fills iconImg and nameTv before onBindViewHolder can use them.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
