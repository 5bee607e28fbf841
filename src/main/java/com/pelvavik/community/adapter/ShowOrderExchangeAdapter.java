/*
 * Shows a list of ShareordersDebrisList entries as RecyclerView rows, in one of three item layouts
 * picked by image count. getItemViewType chooses the kind, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder switches between the item container and the ad
 * container. For non-ad entries, onBindViewHolder then calls the per-kind setter, which fills the
 * user header, post text, pictures and goods block. The context and list are fixed at
 * construction, and the listener is set separately and read only when a lettryTv click fires.
 * Picture taps start DebrisPhotoViewActivity with the entry's max_images and the tapped index.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.ExchangeActivityListBean;
import com.pelvavik.community.bean.ShareordersDebrisList;
import com.pelvavik.community.browse.DebrisPhotoViewActivity;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.CustomCircleImageView;
import com.pelvavik.community.view.GridViewInScroll;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class ShowOrderExchangeAdapter extends RecyclerView.Adapter {
    /**
     * Used by every Glide load, by the grid adapters and to start the photo viewer, so it must be
     * able to start activities.
     */
    Context context;
    /**
     * These view-type codes link getItemViewType to onCreateViewHolder. Ads and any image count
     * other than 2 or 3 map to TYPE_ONE_PIC.
     */
    private final int TYPE_ONE_PIC = 1;
    private final int TYPE_TWO_PIC = 2;
    private final int TYPE_THREE_PIC = 3;

    /**
     * Null until setShowOrderHotListener is called. The click handlers read this field at click
     * time, not at bind time.
     */
    ShowOrderHotListener listener;
    /**
     * The reference is stored as given. getItemCount, getItemViewType and every bind read this
     * same list.
     */
    List<ShareordersDebrisList> list;

    public ShowOrderExchangeAdapter(Context context, List<ShareordersDebrisList> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The is_ad check comes first, so an ad's images are never read. Examples: is_ad 1 with 3
     * images gives 1; is_ad 0 with 2 images gives 2; with 3 images gives 3; with 0, 1 or 4 images
     * it falls through to 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).is_ad == 1) {
            return TYPE_ONE_PIC;
        }
        if (2 == list.get(position).images.size()) {
            return TYPE_TWO_PIC;
        }
        if (3 == list.get(position).images.size()) {
            return TYPE_THREE_PIC;
        }
        return TYPE_ONE_PIC;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE_PIC) {
            // Inflating against the parent without attaching keeps the layout params from the
            // item's root XML.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_order_hot_one, parent, false);
            return new OneViewHolder(view);
        } else if (viewType == TYPE_TWO_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_order_hot_two, parent, false);
            return new TwoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_order_hot_three, parent, false);
            return new ThreeViewHolder(view);
        }
    }

    /**
     * Both containers get an explicit visibility on every bind because holders are reused across
     * positions. An ad row shows only adMainView and binds no other data. Since getItemViewType
     * routes every ad to TYPE_ONE_PIC, only the OneViewHolder branch is reached for ads.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list.get(position).is_ad == 1) {
            if (holder instanceof OneViewHolder) {
                OneViewHolder oneViewHolder = (OneViewHolder) holder;
                oneViewHolder.itemMainView.setVisibility(View.GONE);
                oneViewHolder.adMainView.setVisibility(View.VISIBLE);
            } else if (holder instanceof TwoViewHolder) {
                TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
                twoViewHolder.itemMainView.setVisibility(View.GONE);
                twoViewHolder.adMainView.setVisibility(View.VISIBLE);
            } else if (holder instanceof ThreeViewHolder) {
                ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
                threeViewHolder.itemMainView.setVisibility(View.GONE);
                threeViewHolder.adMainView.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder instanceof OneViewHolder) {
                OneViewHolder oneViewHolder = (OneViewHolder) holder;
                oneViewHolder.itemMainView.setVisibility(View.VISIBLE);
                oneViewHolder.adMainView.setVisibility(View.GONE);
                setOneViewHolder(oneViewHolder, position);
            } else if (holder instanceof TwoViewHolder) {
                TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
                twoViewHolder.itemMainView.setVisibility(View.VISIBLE);
                twoViewHolder.adMainView.setVisibility(View.GONE);
                setTwoViewHolder(twoViewHolder, position);
            } else if (holder instanceof ThreeViewHolder) {
                ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
                threeViewHolder.itemMainView.setVisibility(View.VISIBLE);
                threeViewHolder.adMainView.setVisibility(View.GONE);
                setThreeViewHolder(threeViewHolder, position);
            }
        }
    }

    /**
     * The position is final so the click handlers built here keep the position from bind time. The
     * header, text and goods steps are the same as in the two- and three-picture setters. Only the
     * single-picture handling differs.
     */
    public void setOneViewHolder(OneViewHolder holder, final int position) {
        //图片
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)      // 设置错误图片
                .placeholder(R.mipmap.head_default);
        // The avatar uses head_default both as the placeholder and as the error image.
        Glide.with(context).load(list.get(position).avatar).apply(options).into(holder.userIcon);
        holder.nameTv.setText(list.get(position).nick_name);
        // The suffix is appended to whatever time holds. For example, a time of "12" becomes
        // "12日".
        holder.timeTv.setText(list.get(position).time + "日");
        // Both branches set visibility so that a reused holder never shows the previous row's
        // city.
        if (StringUtil.isEmpty(list.get(position).city_name)) {
            holder.locationTv.setVisibility(View.GONE);
        } else {
            holder.locationTv.setVisibility(View.VISIBLE);
            holder.locationTv.setText(list.get(position).city_name);
        }
        // Only an exact "男" gives icon_man. Any other value, including null, gives icon_woman.
        holder.sixImg.setImageResource("男".equals(list.get(position).sex) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        holder.numberTv.setVisibility(View.GONE);
        // The text is String.valueOf(fragment_number), so 5 displays as "5".
        holder.describeTv.setText(String.valueOf(list.get(position).fragment_number));
        holder.lettryTv.setText("领券购买");
        holder.contentTv.setText(list.get(position).content);

        // A holder of this kind also serves entries with 0 or 4 or more images. For those entries
        // the pic view is hidden, and only exactly one image is loaded into it.
        if (list.get(position).images.size() == 1) {
            options = new RequestOptions()
                    .error(R.mipmap.default_goos_pic)      // 设置错误图片
                    .placeholder(R.mipmap.default_goos_pic);
            Glide.with(context).load(list.get(position).images.get(0)).apply(options).into(holder.pic);
            holder.pic.setVisibility(View.VISIBLE);
        } else {
            holder.pic.setVisibility(View.GONE);
        }

        options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)      // 设置错误图片
                .placeholder(R.mipmap.default_goos_pic);
        // The goods picture uses default_goos_pic both while loading and on failure.
        Glide.with(context).load(list.get(position).fragment_picture).apply(options).into(holder.goodsPic);
        holder.goodsNameTv.setText(list.get(position).fragment_name);
        // This sb is the buyer count shown on screen.
        StringBuffer sb = new StringBuffer();
        // With attend_number 12, the text reads "累计12人已成功兑换".
        sb.append("累计").append(list.get(position).attend_number).append("人已成功兑换");
        holder.goodsDescribeTv.setText(sb.toString());
        holder.goodsMoneyTv.setText(list.get(position).fragment_type_text);

        // The click calls debris() on the listener as it stands when tapped.
        holder.lettryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.debris();
            }
        });
        // Only max_images is passed, in a fresh ExchangeActivityListBean. The index is 0 because
        // this layout shows one picture.
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeActivityListBean param = new ExchangeActivityListBean();
                param.max_picture = list.get(position).max_images;
                Intent intent = new Intent(context, DebrisPhotoViewActivity.class);
                intent.putExtra("ExchangeActivityListBean", param);
                intent.putExtra("index", 0);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Fills the same header, text and goods fields as setOneViewHolder. The pictures go into
     * gridView instead of a single image view.
     */
    public void setTwoViewHolder(TwoViewHolder holder, final int position) {
        //图片
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)      // 设置错误图片
                .placeholder(R.mipmap.head_default);
        Glide.with(context).load(list.get(position).avatar).apply(options).into(holder.userIcon);
        holder.nameTv.setText(list.get(position).nick_name);
        holder.timeTv.setText(list.get(position).time + "日");
        if (StringUtil.isEmpty(list.get(position).city_name)) {
            holder.locationTv.setVisibility(View.GONE);
        } else {
            holder.locationTv.setVisibility(View.VISIBLE);
            holder.locationTv.setText(list.get(position).city_name);
        }
        holder.sixImg.setImageResource("男".equals(list.get(position).sex) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        holder.numberTv.setVisibility(View.GONE);
        holder.describeTv.setText(String.valueOf(list.get(position).fragment_number));
        holder.lettryTv.setText("领券购买");
        holder.contentTv.setText(list.get(position).content);
        // A new grid adapter is built on every bind from this entry's images list.
        ShowOrderMorePicGrideAdapter gridAdapter = new ShowOrderMorePicGrideAdapter(context, list.get(position).images);
        holder.gridView.setAdapter(gridAdapter);
        // The tapped cell's index is sent so the viewer opens at that picture. For example,
        // tapping the second cell sends 1.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                ExchangeActivityListBean param = new ExchangeActivityListBean();
                param.max_picture = list.get(position).max_images;
                Intent intent = new Intent(context, DebrisPhotoViewActivity.class);
                intent.putExtra("ExchangeActivityListBean", param);
                intent.putExtra("index", index);
                context.startActivity(intent);
            }
        });
        options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)      // 设置错误图片
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).fragment_picture).apply(options).into(holder.goodsPic);
        holder.goodsNameTv.setText(list.get(position).fragment_name);
        StringBuffer sb = new StringBuffer();
        sb.append("累计").append(list.get(position).attend_number).append("人已成功兑换");
        holder.goodsDescribeTv.setText(sb.toString());
        holder.goodsMoneyTv.setText(list.get(position).fragment_type_text);

        holder.lettryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.debris();
            }
        });


    }

    /**
     * Matches setTwoViewHolder step for step. Only the holder type differs.
     */
    public void setThreeViewHolder(ThreeViewHolder holder, final int position) {
        //图片
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)      // 设置错误图片
                .placeholder(R.mipmap.head_default);
        Glide.with(context).load(list.get(position).avatar).apply(options).into(holder.userIcon);
        holder.nameTv.setText(list.get(position).nick_name);
        holder.timeTv.setText(list.get(position).time + "日");
        if (StringUtil.isEmpty(list.get(position).city_name)) {
            holder.locationTv.setVisibility(View.GONE);
        } else {
            holder.locationTv.setVisibility(View.VISIBLE);
            holder.locationTv.setText(list.get(position).city_name);
        }
        holder.sixImg.setImageResource("男".equals(list.get(position).sex) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        holder.numberTv.setVisibility(View.GONE);
        holder.describeTv.setText(String.valueOf(list.get(position).fragment_number));
        holder.lettryTv.setText("领券购买");
        holder.contentTv.setText(list.get(position).content);
        ShowOrderMorePicGrideAdapter gridAdapter = new ShowOrderMorePicGrideAdapter(context, list.get(position).images);
        holder.gridView.setAdapter(gridAdapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                ExchangeActivityListBean param = new ExchangeActivityListBean();
                param.max_picture = list.get(position).max_images;
                Intent intent = new Intent(context, DebrisPhotoViewActivity.class);
                intent.putExtra("ExchangeActivityListBean", param);
                intent.putExtra("index", index);
                context.startActivity(intent);
            }
        });
        options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)      // 设置错误图片
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).fragment_picture).apply(options).into(holder.goodsPic);
        holder.goodsNameTv.setText(list.get(position).fragment_name);
        StringBuffer sb = new StringBuffer();
        sb.append("累计").append(list.get(position).attend_number).append("人已成功兑换");
        holder.goodsDescribeTv.setText(sb.toString());
        holder.goodsMoneyTv.setText(list.get(position).fragment_type_text);

        holder.lettryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.debris();
            }
        });
    }

    /**
     * The row count is the current size of the shared list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are filled when ButterKnife.bind runs in the constructor. This holder has the
     * single-picture view pic and no grid.
     */
    public class OneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        CustomCircleImageView userIcon;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.describeLayout)
        RelativeLayout describeLayout;
        @BindView(R.id.describeTv)
        TextView describeTv;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.goodsPic)
        RadiuImageView goodsPic;
        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;
        @BindView(R.id.goodsDescribeTv)
        TextView goodsDescribeTv;
        @BindView(R.id.goodsMoneyTv)
        TextView goodsMoneyTv;
        @BindView(R.id.lettryTv)
        TextView lettryTv;
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.sixImg)
        ImageView sixImg;
        @BindView(R.id.item_view)
        LinearLayout itemMainView;
        @BindView(R.id.ad_view)
        LinearLayout adMainView;

        public OneViewHolder(View view) {
            super(view);
            // Binding in the constructor ensures every field is set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has gridView in place of pic. Otherwise its fields match OneViewHolder.
     */
    public class TwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        CustomCircleImageView userIcon;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.describeLayout)
        RelativeLayout describeLayout;
        @BindView(R.id.describeTv)
        TextView describeTv;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.gridView)
        GridViewInScroll gridView;
        @BindView(R.id.goodsPic)
        RadiuImageView goodsPic;
        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;
        @BindView(R.id.goodsDescribeTv)
        TextView goodsDescribeTv;
        @BindView(R.id.goodsMoneyTv)
        TextView goodsMoneyTv;
        @BindView(R.id.lettryTv)
        TextView lettryTv;
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.sixImg)
        ImageView sixImg;
        @BindView(R.id.item_view)
        LinearLayout itemMainView;
        @BindView(R.id.ad_view)
        LinearLayout adMainView;

        public TwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same field set as TwoViewHolder. A separate type keeps the three-picture view type
     * apart.
     */
    public class ThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        CustomCircleImageView userIcon;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.describeLayout)
        RelativeLayout describeLayout;
        @BindView(R.id.describeTv)
        TextView describeTv;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.gridView)
        GridViewInScroll gridView;
        @BindView(R.id.goodsPic)
        RadiuImageView goodsPic;
        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;
        @BindView(R.id.goodsDescribeTv)
        TextView goodsDescribeTv;
        @BindView(R.id.goodsMoneyTv)
        TextView goodsMoneyTv;
        @BindView(R.id.lettryTv)
        TextView lettryTv;
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.sixImg)
        ImageView sixImg;
        @BindView(R.id.item_view)
        LinearLayout itemMainView;
        @BindView(R.id.ad_view)
        LinearLayout adMainView;

        public ThreeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the listener. Since the handlers read the field when clicked, rows that are already
     * bound use the new listener too.
     */
    public void setShowOrderHotListener(ShowOrderHotListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter calls debris() when a row's lettryTv is tapped.
     */
    public interface ShowOrderHotListener {
        void lottery(String type);

        void debris();

    }
}
