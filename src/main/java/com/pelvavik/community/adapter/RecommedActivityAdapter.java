/*
 * Lists reward activities in a RecyclerView, each row showing the item's marking, title and desc.
 * Tapping a row passes the stored context and that item's url to IntentUtil.intentTask. The
 * caller's list is used in place, so its size and order drive the rows.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.RewardActivityBean;
import com.pelvavik.community.util.IntentUtil;

import java.util.List;

public class RecommedActivityAdapter extends RecyclerView.Adapter<RecommedActivityAdapter.ViewHolder> {
    Context context;
    List<RewardActivityBean> list;

    public RecommedActivityAdapter(Context context, List<RewardActivityBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent only for layout params and leaves the attaching to the RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_recommend_activitys, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tipTv.setText(list.get(position).marking);
        holder.titleTv.setText(list.get(position).title);
        holder.describeTv.setText(list.get(position).desc);

        // A fresh listener is set on every bind, and it reads the url by the position captured
        // then.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.intentTask(context,list.get(position).url);
            }
        });

    }

    @Override
    public int getItemCount() {
        // No copy of the list is kept, so changes to the caller's list need a notify call before
        // they show.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tipTv)
        TextView tipTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.describeTv)
        TextView describeTv;
        @BindView(R.id.sureTv)
        TextView sureTv;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so the views are usable only after this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
