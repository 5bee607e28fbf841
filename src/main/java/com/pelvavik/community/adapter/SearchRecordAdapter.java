/*
 * Shows past searches from SearchHistoryBean items as plain text rows and passes the tapped
 * entry's content string to a SearchRecordListener. The text view itself carries the click
 * handler, so the tap area is that view's bounds. The list must be non-null because every bind and
 * size query reads it.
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
import com.pelvavik.community.bean.SearchHistoryBean;

import java.util.List;

public class SearchRecordAdapter extends RecyclerView.Adapter<SearchRecordAdapter.ViewHolder> {

    Context context;
    List<SearchHistoryBean> list;

    SearchRecordListener listener;

    public SearchRecordAdapter(Context context, List<SearchHistoryBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.contentTv.setText(list.get(position).content);
        holder.contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time and must have been set through
                // setSearchRecordListener beforehand. The content is looked up again from list at
                // the position captured when the row was bound.
                listener.click(list.get(position).content);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Replacing the listener takes effect for rows already bound, since each click reads this
     * field.
     */
    public void setSearchRecordListener(SearchRecordListener searchRecordListener) {
        this.listener = searchRecordListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contentTv)
        TextView contentTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface SearchRecordListener {
        void click(String content);
    }
}
