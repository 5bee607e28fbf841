/*
 * Shows a list of reward groups, one row per inner list of SignLastLogBean, with a horizontal
 * RecyclerView nested in each row for that group's rewards. The layout for all rows is chosen by
 * how many groups there are. A single group gets the plain layout filled by SignLogSubAdapter. Two
 * or more groups get a layout with a numbered heading, filled by SignLogSubMoreAdapter.
 * onBindViewHolder tells the two holder types apart by class and builds a fresh child adapter on
 * every bind.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.SignLastLogBean;

import java.util.List;

public class SignLogAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * The outer index is the row, and each inner list holds that row's rewards. Only the reference
     * is stored, so later changes by the caller show only after a notify call.
     */
    List<List<SignLastLogBean>> list;
    private final int TYPE_ONE_SIZE = 1;
    private final int TYPE_MORE_SIZE = 2;

    public SignLogAdapter(Context context, List<List<SignLastLogBean>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The test is on the list size, not the position, so every row gets the same type. With
        // group sizes [3], the only row is TYPE_ONE_SIZE. With [3, 2], both rows are
        // TYPE_MORE_SIZE.
        if (1 == list.size()) {
            return TYPE_ONE_SIZE;
        }
        return TYPE_MORE_SIZE;

    }


    /**
     * 重写createViewHolder方法，用于创建自定义ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE_SIZE) {
            // The view is inflated with a null root, so it has no parent params. The explicit -1
            // and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height.
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_log_one, null);
            mView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new SignLogOneHolder(mView);

        } else {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_log_two, null);
            mView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new SignLogMoreHolder(mView);
        }
    }

    /**
     * 重写onBindViewHolder方法， 调用相应的setData（）填充数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the filler. This matches the layout chosen
        // in onCreateViewHolder.
        if (holder instanceof SignLogOneHolder) {
            setSignLogOneData((((SignLogOneHolder) holder)), position);

        } else {
            setSignLogMoreData(((SignLogMoreHolder) holder), position);
        }

    }


    /**
     * 定义用于填充自定义ViewHolder的setData（）方法
     */
    public void setSignLogOneData(final SignLogOneHolder holder, final int position) {

        // A new child adapter and layout manager are made on each bind, so a recycled holder never
        // keeps the previous row's rewards. A LayoutManager can serve only one RecyclerView at a
        // time.
        SignLogSubAdapter adapter = new SignLogSubAdapter(context, list.get(position));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recycler.setLayoutManager(layoutManager);
        holder.recycler.setAdapter(adapter);


    }

    /**
     * 定义用于填充自定义ViewHolder的setData（）方法
     */
    public void setSignLogMoreData(final SignLogMoreHolder holder, final int position) {
        // The heading counts from one: position 0 shows 第1次开箱, and position 2 shows 第3次开箱.
        holder.topTv.setText("第" + (position + 1) + "次开箱");
        SignLogSubMoreAdapter adapter = new SignLogSubMoreAdapter(context, list.get(position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recycler.setLayoutManager(layoutManager);
        holder.recycler.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // There is one row per inner list, however many rewards each list holds.
        return list.size();
    }


    /**
     * Holder for the single-group layout. It carries only the nested list, bound by ButterKnife in
     * the constructor.
     */
    public class SignLogOneHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler)
        RecyclerView recycler;

        public SignLogOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Holder for the multi-group layout. It adds the heading TextView above the nested list.
     */
    public class SignLogMoreHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topTv)
        TextView topTv;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public SignLogMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
