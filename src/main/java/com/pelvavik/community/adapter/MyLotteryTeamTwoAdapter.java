/*
 * Shows a list of strings, one per cell, each followed by a spacer view. The spacer is hidden on
 * every fourth cell, so each row of four in a four-column grid ends without one.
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

import java.util.List;

public class MyLotteryTeamTwoAdapter extends RecyclerView.Adapter<MyLotteryTeamTwoAdapter.ViewHolder> {
    Context context;
    List<String> list;

    public MyLotteryTeamTwoAdapter(Context context, List<String> list) {
        this.context = context;

        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lottery_code, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.numberTv.setText(list.get(position));
        // position % 4 == 3 marks the last cell of each group of four: positions 3, 7 and 11 hide
        // the spacer, while 0 to 2 and 4 to 6 keep it. Visibility is set on every bind because a
        // recycled cell may carry the other state.
        holder.spaceView.setVisibility((position%4)==3?View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.spaceView)
        View spaceView;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
