/*
 * Shows online reward rows from OnlineRewardListBean entries, with a title, an icon, a background
 * and a label. is_complete decides whether the row is shaded as claimed. is_allow picks the
 * background of an unclaimed row. type picks the icon. There is no click handling or listener; the
 * adapter only renders the list it was given.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.OnlineRewardListBean;

import java.util.List;

public class OnlineAdapter extends RecyclerView.Adapter<OnlineAdapter.ViewHolder> {

    Context context;
    List<OnlineRewardListBean> list;

    public OnlineAdapter(Context context, List<OnlineRewardListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OnlineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_online, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineAdapter.ViewHolder holder, int position) {
        holder.titleTv.setText(list.get(position).title);
        // The title colour is reset on every bind, so a recycled holder always starts from the
        // normal colour.
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.normal_color));
        // A claimed reward shows the shade overlay and a fixed "claimed" label. An unclaimed
        // reward hides the shade and shows its own mark text instead.
        if (1 == list.get(position).is_complete) {    //已领取
            holder.shadeImg.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundResource(R.mipmap.seven_sign_2);
            holder.leanTv.setText("已领取");
            holder.leanTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.shadeImg.setVisibility(View.GONE);
            // A value of 1 for is_allow selects the seven_sign_3 background. Any other value falls
            // back to the same background used for claimed rows.
            if (1 == list.get(position).is_allow) {
                holder.layout.setBackgroundResource(R.mipmap.seven_sign_3);
                holder.titleTv.setTextColor(context.getResources().getColor(R.color.normal_color));
                holder.leanTv.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.layout.setBackgroundResource(R.mipmap.seven_sign_2);
                holder.leanTv.setTextColor(context.getResources().getColor(R.color.white));
            }
            holder.leanTv.setText(list.get(position).mark);
        }
        // Only types 1 and 2 set an icon. Any other type leaves whatever image the recycled
        // ImageView already holds.
        if (1 == list.get(position).type) {
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_1);
        } else if (2 == list.get(position).type) {
            holder.iconImg.setImageResource(R.mipmap.icon_libao);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.leanTv)
        TextView leanTv;
        @BindView(R.id.shadeImg)
        ImageView shadeImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
