/*
 * Shows a fixed number of rows, each holding a ViewFlipper that gets ten inflated labels, each
 * showing a random digit. The row count comes from the constructor and is returned unchanged by
 * getItemCount. onBindViewHolder fills the flipper of the holder that onCreateViewHolder inflated
 * from item_loading_ad_code.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

import java.util.Random;

public class LoadingAdCodeAdapter extends RecyclerView.Adapter<LoadingAdCodeAdapter.ViewHolder> {

    Context context;
    /**
     * Row count returned by getItemCount; zero gives an empty list.
     */
    int number;

    public LoadingAdCodeAdapter(Context context, int number) {
        this.context = context;
        this.number = number;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_loading_ad_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bounds 0 and 9 are both inclusive, so each bind adds ten children.
        for (int i = 0; i <= 9; i++){
            // Inflated without a parent; the addView call below is what attaches the label to the
            // flipper.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_number_flipper_loading, null);
            TextView numberTv = itemView.findViewById(R.id.numberTv);
            // nextInt(10) yields 0 to 9, so each label is a single digit.
            numberTv.setText(String.valueOf(new Random().nextInt(10)));
            holder.viewFlipper.addView(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return number;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewFlipper)
        public ViewFlipper viewFlipper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
