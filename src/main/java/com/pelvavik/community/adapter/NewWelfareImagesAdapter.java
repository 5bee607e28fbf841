/*
 * Supplies banner pages from a list of image URL strings. The list is passed to BannerAdapter,
 * which calls onCreateHolder to inflate a page and onBindView to load each page's image. Glide
 * loads each URL into the page's ImageView.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewWelfareImagesAdapter extends BannerAdapter<String, NewWelfareImagesAdapter.BannerViewHolder> {
    Context context;
    public NewWelfareImagesAdapter(Context context, List<String> list){
        super(list);
        this.context=context;
    }
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item__new_welfare_images, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // The same default picture covers both the loading state and a failed load. A bad or
        // missing URL therefore shows the default picture instead of an empty view.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_goos_pic).placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(data).apply(options).into(holder.img);
    }
    class BannerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img)
        ImageView img;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
