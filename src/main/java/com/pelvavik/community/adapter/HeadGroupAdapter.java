/*
 * Shows up to five circular avatar images in a RecyclerView from a list of image address strings.
 * onCreateViewHolder inflates the item layout, and its icon is bound by ButterKnife in the holder.
 * onBindViewHolder loads the string at that position with Glide, using the default head image
 * while it loads and on error.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomCircleImageView;

import java.util.List;

public class HeadGroupAdapter extends RecyclerView.Adapter<HeadGroupAdapter.ViewHolder> {

    Context context;
    List<String> list;

    public HeadGroupAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_head_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default);
        // Only positions below getItemCount are bound, so only the first five strings of the list
        // are ever loaded.
        Glide.with(context).load(list.get(position)).apply(options).into(holder.userIcon);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // Caps the count at five. A list of 3 gives 3, a list of 8 gives 5 and leaves items from
        // index 5 on unshown, and an empty list gives 0.
        if (list.size() < 5) {
            size = list.size();
        } else {
            size = 5;
        }
        return size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userIcon)
        CustomCircleImageView userIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
