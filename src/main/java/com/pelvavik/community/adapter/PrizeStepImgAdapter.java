/*
 * Feeds a banner carousel with image URLs. The banner library calls onCreateHolder to inflate one
 * item_prize_step view per page, then calls onBindView to load that page's URL into the page's
 * ImageView with Glide. The inflater is built once from the construction context and reused for
 * every page the banner creates.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PrizeStepImgAdapter extends BannerAdapter<String, PrizeStepImgAdapter.BannerViewHolder> {

    /**
     * Built once in the constructor so that each holder creation reuses it instead of looking it
     * up from a context again.
     */
    LayoutInflater layoutInflater;
    public PrizeStepImgAdapter(List<String> mData, Context context) {
        super(mData);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the page layout params sized by the banner's
        // container, while leaving the attaching to the banner itself.
        View view = layoutInflater.inflate(R.layout.item_prize_step, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // One default picture serves as both placeholder and error image, so a slow or failed URL
        // still shows something instead of an empty page.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(holder.imageView.getContext())
                .load(data)
                .apply(options)
                .into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(View view) {
            super(view);
            // Looked up once per holder, so rebinding a recycled page only starts a new image
            // load.
            imageView = view.findViewById(R.id.imageView);
        }
    }
}
