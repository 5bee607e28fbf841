/*
 * Supplies pages to a youth banner from a list of InviteGroupListBean items. onCreateHolder
 * inflates item_invite_group into a BannerViewHolder, whose img field ButterKnife fills.
 * onBindView then loads the item's url into that image with Glide. The context passed to the
 * constructor is used both to inflate items and to scope the Glide requests.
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
import com.pelvavik.community.bean.InviteGroupListBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class InviteGroupAdapter extends BannerAdapter<InviteGroupListBean, InviteGroupAdapter.BannerViewHolder> {

    /**
     * Used by both holder creation and image loading, so it has to be valid for as long as the
     * banner binds pages.
     */
    Context context;

    public InviteGroupAdapter( List<InviteGroupListBean> datas,  Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the banner attaches the view itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_group, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, InviteGroupListBean data, int position, int size) {
        // The same default picture is shown while the image loads and if the load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(data.url).apply(options).into(holder.img);
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills img through the generated InviteGroupAdapter$BannerViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
