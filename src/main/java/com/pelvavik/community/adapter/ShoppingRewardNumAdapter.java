/*
 * Lists strings in a RecyclerView, one text row each, and reports a tap on any row through one
 * ShoppingRewardNumListener. The listener is set separately from the constructor. click() carries
 * no position or value, so the receiver learns only that some row was tapped.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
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

public class ShoppingRewardNumAdapter extends RecyclerView.Adapter<ShoppingRewardNumAdapter.ViewHolder> {
    Context context;
    List<String> list;
    ShoppingRewardNumListener listener;

    public ShoppingRewardNumAdapter(Context context, List<String> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_reward_num, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(list.get(position));
        // A new listener replaces the old one on the recycled row at every bind. The listener
        // field is read only when a tap happens, so setShoppingRewardNumListener must be called
        // before the first tap.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setShoppingRewardNumListener(ShoppingRewardNumListener listener){
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface ShoppingRewardNumListener{
        void click();
    }

}
