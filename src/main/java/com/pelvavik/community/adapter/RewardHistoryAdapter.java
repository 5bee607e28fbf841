/*
 * Lists past draws, one row each, showing the period, a status text and the draw numbers. For a
 * bean whose status is 2, the numbers go into a nested horizontal RecyclerView driven by
 * RewardHistoryNumberAdapter over bean.number. For every other status they appear as the single
 * text number_text. The last row also shows an extra spacer layout.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.RewardHistoryBean;

import java.util.List;

public class RewardHistoryAdapter extends RecyclerView.Adapter<RewardHistoryAdapter.ViewHolder> {
    Context context;
    List<RewardHistoryBean> list;

    public RewardHistoryAdapter(Context context, List<RewardHistoryBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RewardHistoryBean bean = list.get(position);
        // The period label is date_number followed by "期".
        holder.timeTv.setText(bean.date_number + "期");
        holder.stateTv.setText(bean.status_text);
        // Both branches set the visibility of numberRecycler and numberTv, because a recycled
        // holder may still show whichever one the previous row used.
        if (bean.status == 2) {
            // Each bind of a status-2 row creates a fresh adapter and horizontal
            // LinearLayoutManager, replacing any that the recycled holder had.
            RewardHistoryNumberAdapter numberAdapter = new RewardHistoryNumberAdapter(context, list.get(position).number);
            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.numberRecycler.setLayoutManager(ms);
            holder.numberRecycler.setAdapter(numberAdapter);
            holder.numberRecycler.setVisibility(View.VISIBLE);
            holder.numberTv.setVisibility(View.GONE);
        } else {
            holder.numberTv.setText(bean.number_text);
            holder.numberRecycler.setVisibility(View.GONE);
            holder.numberTv.setVisibility(View.VISIBLE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //最后一条
        if (position == list.size() - 1) {
            // Only position list.size() - 1 shows the spacer; with 5 rows, only position 4 does.
            // The else branch hides it on every other row, since holders are recycled.
            holder.spaceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.spaceLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.stateTv)
        TextView stateTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.numberRecycler)
        RecyclerView numberRecycler;
        @BindView(R.id.spaceLayout)
        LinearLayout spaceLayout;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
