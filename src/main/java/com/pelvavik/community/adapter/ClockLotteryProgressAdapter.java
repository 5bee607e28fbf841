/*
 * Draws a row of totalNumber numbered steps and colours them by currNumber. Both values are set
 * only in the constructor here, so the row does not change after it is built.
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

/**
 * One numbered step per video of today's check-in; the first curr_number steps are filled. For
 * example total 5 and curr 2 show steps 1 and 2 red and 3 to 5 grey.
 */
public class ClockLotteryProgressAdapter extends RecyclerView.Adapter<ClockLotteryProgressAdapter.ViewHolder> {

    Context context;
    /**
     * A currNumber of 0 leaves every step grey, and a currNumber at or above totalNumber fills
     * every step.
     */
    int totalNumber, currNumber;

    public ClockLotteryProgressAdapter(Context context, int totalNumber, int currNumber) {
        this.context = context;
        this.totalNumber = totalNumber;
        this.currNumber = currNumber;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_clock_lottery_progress, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Labels start at 1, so position 0 shows "1".
        holder.numTv.setText(String.valueOf(position + 1));
        // With curr 4 of 5, positions 0 to 3 are red and only position 4, labelled 5, is grey.
        holder.numTv.setBackgroundColor(context.getResources().getColor(
                position < currNumber ? R.color.FF3F37 : R.color.E6E6E6));
    }

    @Override
    public int getItemCount() {
        // A total of 0 gives an empty row.
        return totalNumber;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numTv)
        TextView numTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
