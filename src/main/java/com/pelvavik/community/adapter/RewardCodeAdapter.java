/*
 * Each cell shows one string from the list exactly as given, with no formatting or click handling.
 * The adapter keeps the caller's list reference, so the item count and contents always follow that
 * list.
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

/**
 * A horizontal row of drawn lucky numbers, one cell each. Hosts may refill the same list and call
 * notifyDataSetChanged.
 */
public class RewardCodeAdapter extends RecyclerView.Adapter<RewardCodeAdapter.ViewHolder> {

    /**
     * Only used to inflate cells.
     */
    Context context;
    /**
     * Must be non-null; null elements are passed straight to setText.
     */
    List<String> list;

    public RewardCodeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string is shown unchanged; any padding or grouping of the number has to come from
        // the caller.
        holder.numberTv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Grows or shrinks with the caller's list once the adapter is notified.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numberTv)
        TextView numberTv;

        /**
         * ButterKnife fills numberTv before binding.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
