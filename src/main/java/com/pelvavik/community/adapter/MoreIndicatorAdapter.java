/*
 * Lists TabClassBean names as indicator labels. The entry at index is shown bold at 15sp in
 * normal_color, and the rest use regular 14sp text. Taps report the tapped position to the
 * MoreIndicatorListener. index is only set in the constructor, so moving the highlight needs a new
 * adapter.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.TabClassBean;

import java.util.List;

public class MoreIndicatorAdapter extends RecyclerView.Adapter<MoreIndicatorAdapter.ViewHolder> {
    Context context;
    List<TabClassBean> list;
    MoreIndicatorListener listener;
    /**
     * Position of the highlighted label. Any value outside 0 to size-1 highlights nothing.
     */
    int index;

    public MoreIndicatorAdapter(Context context, List<TabClassBean> list, int index) {
        this.context = context;
        this.list = list;
        this.index = index;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_indicator, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.textView.setText(list.get(position).name);
        // Bold comes from the paint's fake-bold flag rather than a typeface. Both branches set the
        // flag, size and color, so a recycled holder never keeps the other state.
        TextPaint paint = holder.textView.getPaint();
        if (position == index) {
            paint.setFakeBoldText(true);
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.textView.setTextColor(context.getResources().getColor(R.color.normal_color));
        } else {
            paint.setFakeBoldText(false);
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.textView.setTextColor(context.getResources().getColor(R.color.FF333333));
        }
        // position is captured at bind time, and the listener is called without a null check, so
        // setMoreIndicatorListener must run before any tap.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setMoreIndicatorListener(MoreIndicatorListener listener) {
        this.listener = listener;
    }

    public interface MoreIndicatorListener {
        void click(int position);
    }
}
