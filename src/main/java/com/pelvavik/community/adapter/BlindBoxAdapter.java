/*
 * Binds one prize per row of list: Glide loads its picture into pic, and titleTv shows its title.
 * The item count is the list size, so the list must be non-null before the RecyclerView asks for
 * items.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.BlindBoxListBean;

import java.util.List;

/**
 * Grid cells of the prizes a blind box can hold: picture and title.
 */
public class BlindBoxAdapter extends RecyclerView.Adapter<BlindBoxAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, so after changing it the owner must notify the adapter before the cells
     * redraw.
     */
    List<BlindBoxListBean> list;

    public BlindBoxAdapter(Context context, List<BlindBoxListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_blind_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The default goods picture shows while the image loads and again if loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        // Glide ties the load to holder.pic, so the load for a recycled cell replaces that cell's
        // earlier one.
        Glide.with(context).load(list.get(position).picture).apply(options).into(holder.pic);
        holder.titleTv.setText(list.get(position).title);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.titleTv)
        TextView titleTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
