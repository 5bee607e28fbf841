/*
 * Renders RewardGainsBean items as rows, each with a picture, a name, a lottery number, a first
 * name, a price and a horizontal strip of user avatars. Tapping a row opens
 * ShoppingDetailsActivity for that item. Each bind builds a fresh HeadGroupAdapter over that
 * item's users and a fresh horizontal layout manager for the nested RecyclerView, so a recycled
 * row never keeps the previous item's avatars. The list given to the constructor is read on every
 * bind, click and size query.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.RewardGainsBean;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.SpaceItemHeadDecoration;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class RewardsListAdapter extends RecyclerView.Adapter<RewardsListAdapter.ViewHolder> {

    Context context;

    List<RewardGainsBean> list;


    public RewardsListAdapter(Context context, List<RewardGainsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rewards_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).picture).apply(options).into(holder.pic);
        holder.titleTv.setText(list.get(position).name);
        holder.numberTv.setText(list.get(position).lottery_number);
        holder.first_name.setText(list.get(position).first_name);

        // The price is appended to the currency sign by string concatenation, so it appears
        // exactly as the bean's price converts to text.
        holder.moneyTv.setText("￥" + list.get(position).price);

        HeadGroupAdapter headGroupAdapter = new HeadGroupAdapter(context, list.get(position).users);
        // The nested list lays avatars out in a horizontal row, and setmCanVerticalScroll is
        // passed false before the manager is attached to it.
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setmCanVerticalScroll(false);
        holder.headGroupRecycle.setLayoutManager(manager);

        //负间距，让头像互相重叠
        int dec = DisplayUtil.dp2px(context, -9);

        // Item decorations accumulate on a RecyclerView, so without this check a recycled row
        // would gain another SpaceItemHeadDecoration on each bind. The first decoration added is
        // kept for the life of the holder.
        if (holder.headGroupRecycle.getItemDecorationCount() == 0) {
            holder.headGroupRecycle.addItemDecoration(new SpaceItemHeadDecoration(dec));
        }

        holder.headGroupRecycle.setAdapter(headGroupAdapter);


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                // The click reads list at the position captured at bind time, so the good_id comes
                // from whatever item sits at that index when the row is tapped.
                intent.putExtra("good_id", list.get(position).good_id);
                context.startActivity(intent);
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
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.rewardTv)
        TextView rewardTv;
        @BindView(R.id.first_name)
        TextView first_name;
        @BindView(R.id.headGroupRecycle)
        RecyclerView headGroupRecycle;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.moneyTv)
        TextView moneyTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
