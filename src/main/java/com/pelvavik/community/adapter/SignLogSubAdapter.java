/*
 * Fills one horizontal row of rewards for the single-group layout of SignLogAdapter, with one cell
 * per SignLastLogBean. Each cell shows an icon chosen by the reward's name and a label built from
 * its title and value.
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
import com.pelvavik.community.bean.SignLastLogBean;

import java.util.List;

public class SignLogSubAdapter extends RecyclerView.Adapter<SignLogSubAdapter.ViewHolder> {

    Context context;
    List<SignLastLogBean> list;

    public SignLogSubAdapter(Context context, List<SignLastLogBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SignLogSubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated against the parent without attaching it, so the layout's own params
        // apply; RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_log_sub, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SignLogSubAdapter.ViewHolder holder, int position) {

        // The constant string sits on the left of equals, so a null name does not throw. Any name
        // other than gold, silver or bronze, including null, falls through to the lucky-value
        // icon.
        if ("gold".equals(list.get(position).name)) {
            holder.iconImg.setImageResource(R.mipmap.debris_rewards_gold);
        } else if ("silver".equals(list.get(position).name)) {
            holder.iconImg.setImageResource(R.mipmap.debris_rewards_silver);
        } else if ("bronze".equals(list.get(position).name)) {
            holder.iconImg.setImageResource(R.mipmap.debris_rewards_bronze);
        } else {
            holder.iconImg.setImageResource(R.mipmap.debris_rewards_luckyvalue);
        }
        // Title, x and value are joined as text: a title of Coin with value 3 shows Coinx3.
        holder.nameTv.setText(list.get(position).title + "x" + list.get(position).value);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.nameTv)
        TextView nameTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
