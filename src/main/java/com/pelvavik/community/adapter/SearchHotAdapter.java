/*
 * Lists hot search terms as numbered rows and reports a tapped term to a caller-supplied
 * SearchHotListener. Each row shows its 1-based rank next to the term, with the top ranks drawn in
 * bold red. The listener set through setSearchHotListener receives the term string when the row
 * container is tapped.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.ViewHolder> {

    Context context;

    List<String> list;

    SearchHotListener listener;

    public SearchHotAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.titleTv.setText(list.get(position));
        // Ranks are 1-based: position 0 displays "1".
        holder.numberTv.setText(String.valueOf(position + 1));
        // Positions 0 to 3, that is ranks 1 to 4, get the FF3E37 color and bold text. Both
        // branches set the color and typeface on both views so recycled rows do not keep the other
        // style.
        if (position <= 3) {
            holder.numberTv.setTextColor(context.getResources().getColor(R.color.FF3E37));
            holder.numberTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.numberTv.setTextColor(context.getResources().getColor(R.color.FF333333));
            holder.numberTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is only assigned through setSearchHotListener, so it must be set before
                // any row is tapped.
                listener.click(list.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Replaces any earlier listener. The click handlers read this field at tap time, so a listener
     * set after binding still receives clicks.
     */
    public void setSearchHotListener(SearchHotListener searchHotListener) {
        this.listener = searchHotListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface SearchHotListener {
        void click(String content);
    }
}
