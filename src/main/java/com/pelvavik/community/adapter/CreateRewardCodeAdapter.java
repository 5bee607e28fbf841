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

import java.util.Random;

/**
 * Rolling slots shown while a lucky code is drawn: every slot shows a random digit that changes
 * every 80 ms for as long as the list is visible. The dialog hides the list to stop the roll and
 * then shows the real code.
 */
public class CreateRewardCodeAdapter extends RecyclerView.Adapter<CreateRewardCodeAdapter.ViewHolder> {

    Context context;
    int number;
    /**
     * One Random is shared by all slots.
     */
    Random random = new Random();
    RecyclerView recyclerView;

    public CreateRewardCodeAdapter(Context context, int number) {
        this.context = context;
        this.number = number;
    }

    /**
     * Rebinds all slots, then schedules itself again. Once the list is hidden the chain ends; a
     * post on a view that has left its window waits until it is attached again.
     */
    Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) {
                return;
            }
            // Rebinding every slot draws a fresh digit for each.
            notifyDataSetChanged();
            recyclerView.postDelayed(this, 80);
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The first roll runs 80 ms after attach.
        recyclerView.postDelayed(roll, 80);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Removed first, so a swapped-out adapter stops rolling a list it no longer belongs to.
        recyclerView.removeCallbacks(roll);
        this.recyclerView = null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_reward_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A random digit from 0 to 9, unrelated to the real code.
        holder.codeTv.setText(String.valueOf(random.nextInt(10)));
    }

    @Override
    public int getItemCount() {
        return number;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.codeTv)
        TextView codeTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
