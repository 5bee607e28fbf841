/*
 * Feeds a list of image URL strings to a banner view, one page per string. onCreateHolder inflates
 * an image item, and onBindView loads the page's string into it with Glide. A default goods
 * picture shows while loading and if the load fails.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The data list is passed to BannerAdapter. This class keeps only the context, which it uses for
 * inflation and for Glide.
 */
public class ShoppingDetailImagesAdapter extends BannerAdapter<String, ShoppingDetailImagesAdapter.BannerViewHolder> {
    Context context;
    public ShoppingDetailImagesAdapter(Context context,List<String> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The parent is given so the item root's layout params are honoured. attachToRoot is false
        // because the banner adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_detais_images, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);

        Glide.with(context).load(data).apply(options).into(holder.img);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
