/*
 * Adapts a list of banner entries for the banner library and shows each picture in a rounded image
 * view. The view's width comes from the screen and the padding, and its height from the given
 * proportion. The width is computed once in the constructor. Each bind resizes the view and then
 * loads the picture with Glide, or shows the default banner.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.BannerBean;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ViewParameterUtil;
import com.pelvavik.community.view.RadiuImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {
    LayoutInflater layoutInflater;
    int mWdith;

    double proportion;

    public ImageAdapter(List<BannerBean> mDatas, Context activity, int pading, double proportion) {
        super(mDatas);
        layoutInflater = LayoutInflater.from(activity);
        // Computed once here from the context and padding, so this adapter does not follow later
        // size changes.
        mWdith = ViewParameterUtil.getBannerWidth(activity, pading);
        this.proportion = proportion;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(layoutInflater.inflate(R.layout.banner_item, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // Reapplied on every bind, before any image work, since a recycled holder may come from
        // another item.
        ViewParameterUtil.setSingPicWH(holder.imageView, mWdith, proportion);
        // A null item or empty picture clears any earlier Glide load and sets the default as the
        // background instead of the image source.
        if (data == null || StringUtil.isEmpty(data.picture) ) {
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            holder.imageView.setBackgroundResource(R.mipmap.default_banner_img);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_banner_img)
                    .placeholder(R.mipmap.default_banner_img);
            Glide.with(holder.imageView.getContext()).load(data.picture).apply(options).into(holder.imageView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RadiuImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            // Looked up with plain findViewById rather than ButterKnife, so a layout without this
            // id leaves the field null.
            imageView = view.findViewById(R.id.imageView);
        }
    }
}
