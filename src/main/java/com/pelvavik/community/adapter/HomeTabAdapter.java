/*
 * Feeds a RecyclerView with a mixed list of shop entries. An entry with a banner picture or banner
 * link is drawn as a banner, and any other entry is drawn as a product card. getItemViewType picks
 * the type for each position and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * then sends the holder to setBannerData or setContentData by its class. A banner tap goes through
 * IntentUtil with the banner link, and a product card tap opens ShoppingDetailsActivity with the
 * product id.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.HomeTabListBean;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.IntentUtil;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class HomeTabAdapter extends RecyclerView.Adapter {
    List<HomeTabListBean> list;
    Context context;
    /**
     * These view type codes are returned by getItemViewType and matched in onCreateViewHolder, so
     * the two values must stay distinct.
     */
    private final int TYPE_BANNER = 1;
    private final int TYPE_CONTENT = 2;

    public HomeTabAdapter(Context context, List<HomeTabListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_CONTENT;
        // Either banner field being non-empty is enough. An entry with only banner_uri set is
        // still drawn as a banner, even with no picture to load.
        if (!StringUtil.isEmpty(list.get(position).banner_picture) || !StringUtil.isEmpty(list.get(position).banner_uri)) {
            type = TYPE_BANNER;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            // Inflated with a null parent, so the inflater does not apply the layout params of the
            // XML root.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_shopping_tab, null);
            return new BannerViewholder(view);
        } else if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tab, null);
            return new ContentViewholder(view);
        } else {
            // getItemViewType only ever returns the two codes above, so this branch is not
            // reached.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder's class rather than on the view type, and a holder of any
        // other class is left unbound.
        if (holder instanceof BannerViewholder) {
            setBannerData((BannerViewholder) holder, position);
        } else if (holder instanceof ContentViewholder) {
            setContentData((ContentViewholder) holder, position);
        }
    }

    public void setBannerData(BannerViewholder viewholder, int position) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_banner_img)
                .placeholder(R.mipmap.default_banner_img);
        Glide.with(context).load(list.get(position).banner_picture).apply(options).into(viewholder.pic);
        viewholder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time, and the entry is read from the list
                // again only when the tap happens.
                IntentUtil.intent(context, list.get(position).banner_uri);
            }
        });
    }

    public void setContentData(ContentViewholder viewholder, int position) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).picture).apply(options).into(viewholder.pic);
        viewholder.titleTv.setText(list.get(position).name);
        // Wraps the sold count in fixed text; for example, attend_number 12 gives 累计12人购买, and the
        // price line below is the raw price after a ￥ sign.
        viewholder.describeTv.setText("累计" + list.get(position).attend_number + "人购买");
        viewholder.priceTv.setText("￥" + list.get(position).price);

        // The whole card and the rewards text open the same details screen, passing the label
        // ShoppingFragment as className and the product id as good_id.
        viewholder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                intent.putExtra("className", "ShoppingFragment");
                intent.putExtra("good_id", list.get(position).id);
                context.startActivity(intent);
            }
        });
        viewholder.rewardsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                intent.putExtra("className", "ShoppingFragment");
                intent.putExtra("good_id", list.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Counts every entry, banners included, so each adapter position indexes the list directly.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BannerViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic)
        RadiuImageView pic;

        public BannerViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ContentViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.describeTv)
        TextView describeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.rewardsTv)
        TextView rewardsTv;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public ContentViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
