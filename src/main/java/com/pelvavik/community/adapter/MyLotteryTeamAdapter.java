/*
 * Lists team members; each row shows an avatar, a nickname and a nested four-column grid of that
 * member's coupons strings. On every bind, onBindViewHolder builds a fresh MyLotteryTeamTwoAdapter
 * and ScrollGridLayoutManager for the row's inner RecyclerView. As a result, a recycled row always
 * shows the coupons of the bean it is currently bound to.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.MyLotteryTeamBean;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.view.CustomCircleImageView;

import java.util.List;

public class MyLotteryTeamAdapter extends RecyclerView.Adapter<MyLotteryTeamAdapter.ViewHolder> {
    Context context;
    List<MyLotteryTeamBean> list;

    public MyLotteryTeamAdapter(Context context, List<MyLotteryTeamBean> list) {
        this.context = context;

        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_lottery_team, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The default head image covers both loading and load failure.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default);
        Glide.with(context).load(list.get(position).avatar).apply(options).into(holder.userIcon);
        holder.name.setText(list.get(position).nick_name);
        // The inner adapter is given the bean's own coupons list, since the constructor stores the
        // reference as passed.
        MyLotteryTeamTwoAdapter adapter = new MyLotteryTeamTwoAdapter(context, list.get(position).coupons);
        // A span count of 4 lines up with MyLotteryTeamTwoAdapter, which hides the spacer after
        // every fourth code.
        ScrollGridLayoutManager mLayoutManager = new ScrollGridLayoutManager(context,4);
        mLayoutManager.setOrientation(ScrollGridLayoutManager.VERTICAL);
        mLayoutManager.setmCanVerticalScroll(false);
        holder.recycler.setLayoutManager(mLayoutManager);
        holder.recycler.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        CustomCircleImageView userIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
