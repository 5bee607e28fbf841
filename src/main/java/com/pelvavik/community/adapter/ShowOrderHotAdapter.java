/*
 * Feeds a RecyclerView with winner posts from a list of ShowOrderHotListBean, choosing one of
 * three row layouts by how many images a post has. getItemViewType maps the image count to a type,
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder sends each
 * holder to its own set method to fill in the views. Every set method loads the avatar, post
 * pictures and goods picture with Glide, builds a coloured prize-count line, and attaches click
 * handlers. A tap on the lottery text reports the goods id to the listener, and a tap on a post
 * picture opens PhotoViewActivity with the large images. The adapter and the handlers it creates
 * share the context, the list and the listener.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.PhotoViewBean;
import com.pelvavik.community.bean.PhotoViewGoodBean;
import com.pelvavik.community.bean.ShowOrderHotListBean;
import com.pelvavik.community.browse.PhotoViewActivity;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.CustomCircleImageView;
import com.pelvavik.community.view.GridViewInScroll;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

/**
 * The list is read on every bind and on every click, so changes to it reach the screen only after
 * the RecyclerView is told to rebind.
 */
public class ShowOrderHotAdapter extends RecyclerView.Adapter {

    /**
     * Used for Glide loads, for reading the span colour, for building the grid adapter, and for
     * starting PhotoViewActivity.
     */
    Context context;
    /**
     * Stored by reference, so the caller and the adapter share one list. getItemCount returns its
     * size.
     */
    List<ShowOrderHotListBean> list;

    private final int TYPE_ONE_PIC = 1; //item单张图
    private final int TYPE_TWO_PIC = 2; //item两张图
    private final int TYPE_THREE_PIC = 3; //item三张

    /**
     * Set through setShowOrderHotListener and called from the lottery text's click handler in
     * every row type.
     */
    ShowOrderHotListener listener;

    public ShowOrderHotAdapter(Context context, List<ShowOrderHotListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only counts of exactly 2 or 3 get their own type. Any other count, such as 0, 1 or 4,
        // falls through to the single-picture type. For example, a post with 4 images gets
        // TYPE_ONE_PIC, and setOneViewHolder then hides its picture.
        if (2 == list.get(position).images.size()) {
            return TYPE_TWO_PIC;
        } else if (3 == list.get(position).images.size()) {
            return TYPE_THREE_PIC;
        } else {
            return TYPE_ONE_PIC;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType values are the ones getItemViewType returns. Any value other than 1 or 2
        // gets the three-picture layout.
        if (viewType == TYPE_ONE_PIC) {
            // The view is inflated against the parent without attaching, so the layout params from
            // the row's root element are applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_order_hot_one, parent, false);
            OneViewHolder oneViewHolder = new OneViewHolder(view);
            return oneViewHolder;
        } else if (viewType == TYPE_TWO_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_order_hot_two, parent, false);
            TwoViewHolder twoViewHolder = new TwoViewHolder(view);
            return twoViewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_order_hot_three, parent, false);
            ThreeViewHolder threeViewHolder = new ThreeViewHolder(view);
            return threeViewHolder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class, which onCreateViewHolder fixed from the view type,
        // so each layout is filled only by its own set method.
        if (holder instanceof OneViewHolder) {
            OneViewHolder oneViewHolder = (OneViewHolder) holder;
            setOneViewHolder(oneViewHolder, position);
        } else if (holder instanceof TwoViewHolder) {
            TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
            setTwoViewHolder(twoViewHolder, position);
        } else if (holder instanceof ThreeViewHolder) {
            ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
            setThreeViewHolder(threeViewHolder, position);
        }
    }

    //只有一张图片的界面
    public void setOneViewHolder(OneViewHolder oneViewHolder, final int position) {
        // The default head image shows while the avatar loads and replaces it if the load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default);
        Glide.with(context).load(list.get(position).avatar).apply(options).into(oneViewHolder.userIcon);

        oneViewHolder.nameTv.setText(list.get(position).nick_name);
        // The period number is shown followed by the fixed suffix "期中奖".
        oneViewHolder.timeTv.setText(list.get(position).time + "期中奖");
        oneViewHolder.numberTv.setText(list.get(position).lottery_number);

        // The location row is hidden with GONE, so it takes no space, whenever StringUtil.isEmpty
        // reports the city name empty. Both branches set the visibility because a recycled view
        // may still carry the previous row's state.
        if (StringUtil.isEmpty(list.get(position).city_name)) {
            oneViewHolder.locationTv.setVisibility(View.GONE);
        } else {
            oneViewHolder.locationTv.setVisibility(View.VISIBLE);
            oneViewHolder.locationTv.setText(list.get(position).city_name);
        }

        // Only the exact string "男" selects the man icon. Any other value, null included, shows
        // the woman icon, because equals is called on the literal.
        oneViewHolder.sixImg.setImageResource("男".equals(list.get(position).sex) ? R.mipmap.icon_man : R.mipmap.icon_woman);

        oneViewHolder.contentTv.setText(list.get(position).content);

        // This layout is also used for counts other than 1, so the picture is loaded only when
        // there is exactly one image and is hidden otherwise.
        if (list.get(position).images.size() == 1) {
            RequestOptions options1 = new RequestOptions()
                    .error(R.mipmap.default_goos_pic)
                    .placeholder(R.mipmap.default_goos_pic);
            Glide.with(context).load(list.get(position).images.get(0)).apply(options1).into(oneViewHolder.pic);
            oneViewHolder.pic.setVisibility(View.VISIBLE);
        } else {
            oneViewHolder.pic.setVisibility(View.GONE);
        }

        RequestOptions options1 = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        // The goods picture loads with the default goods image as both placeholder and error
        // image.
        Glide.with(context).load(list.get(position).good.picture).apply(options1).into(oneViewHolder.goodsPic);

        oneViewHolder.goodsNameTv.setText(list.get(position).good.name);
        // For example, if prize_number is 15 the text becomes "累计15人已中奖", with length 8.
        StringBuffer buffer = new StringBuffer();
        buffer.append("累计");
        buffer.append(list.get(position).prize_number);
        buffer.append("人已中奖");
        SpannableString spannableString = new SpannableString(buffer.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.normal_color));
        // The span runs from index 2 to length minus 4, which skips the 2-character prefix and the
        // 4-character suffix, so only the appended count is coloured. In the example above it
        // covers indexes 2 to 4, which is "15".
        spannableString.setSpan(colorSpan, 2, buffer.toString().length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        oneViewHolder.goodsDescribeTv.setText(spannableString);

        oneViewHolder.goodsMoneyTv.setText("￥" + list.get(position).good.market_price);

        // Holders are recycled, so the handler is set again on every bind to replace the one from
        // a previously bound row. The position captured here is the one passed to this bind.
        oneViewHolder.lettryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.lottery(list.get(position).good.good_id);
            }
        });

        // The viewer receives max_images, not the images list loaded into pic, along with the
        // goods id, price and name in a PhotoViewGoodBean.
        oneViewHolder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewBean viewBean = new PhotoViewBean();
                PhotoViewGoodBean bean = new PhotoViewGoodBean();
                viewBean.images = list.get(position).max_images;
                bean.good_id = list.get(position).good.good_id;
                bean.market_price = list.get(position).good.market_price;
                bean.name = list.get(position).good.name;
                viewBean.good = bean;
                Intent intent = new Intent(context, PhotoViewActivity.class);
                intent.putExtra("photoViewBean", viewBean);
                // the single picture is the first image of the item
                intent.putExtra("index", 0);
                context.startActivity(intent);
            }
        });
    }

    //有两张图片的界面
    public void setTwoViewHolder(TwoViewHolder twoViewHolder, final int position) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default);
        Glide.with(context).load(list.get(position).avatar).apply(options).into(twoViewHolder.userIcon);

        twoViewHolder.nameTv.setText(list.get(position).nick_name);
        twoViewHolder.timeTv.setText(list.get(position).time + "期中奖");
        twoViewHolder.numberTv.setText(list.get(position).lottery_number);
        twoViewHolder.contentTv.setText(list.get(position).content);

        if (StringUtil.isEmpty(list.get(position).city_name)) {
            twoViewHolder.locationTv.setVisibility(View.GONE);
        } else {
            twoViewHolder.locationTv.setVisibility(View.VISIBLE);
            twoViewHolder.locationTv.setText(list.get(position).city_name);
        }

        twoViewHolder.sixImg.setImageResource("男".equals(list.get(position).sex) ? R.mipmap.icon_man : R.mipmap.icon_woman);

        // A new grid adapter is built over this post's images on every bind, so a recycled grid
        // never shows another row's pictures.
        ShowOrderMorePicGrideAdapter adapter = new ShowOrderMorePicGrideAdapter(context, list.get(position).images);
        twoViewHolder.gridView.setAdapter(adapter);
        // The tapped grid index is passed as the viewer's start index into max_images. The viewer
        // opens on the tapped picture only if both lists keep the same order.
        twoViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                PhotoViewBean viewBean = new PhotoViewBean();
                PhotoViewGoodBean bean = new PhotoViewGoodBean();
                viewBean.images = list.get(position).max_images;
                bean.good_id = list.get(position).good.good_id;
                bean.market_price = list.get(position).good.market_price;
                bean.name = list.get(position).good.name;
                viewBean.good = bean;
                Intent intent = new Intent(context, PhotoViewActivity.class);
                intent.putExtra("photoViewBean", viewBean);
                intent.putExtra("index", index);
                context.startActivity(intent);
            }
        });

        RequestOptions options1 = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).good.picture).apply(options1).into(twoViewHolder.goodsPic);

        twoViewHolder.goodsNameTv.setText(list.get(position).good.name);
        StringBuffer buffer = new StringBuffer();
        buffer.append("累计");
        buffer.append(list.get(position).prize_number);
        buffer.append("人已中奖");
        SpannableString spannableString = new SpannableString(buffer.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.normal_color));
        spannableString.setSpan(colorSpan, 2, buffer.toString().length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        twoViewHolder.goodsDescribeTv.setText(spannableString);

        // The price is shown with a leading "￥" and no formatting of market_price.
        twoViewHolder.goodsMoneyTv.setText("￥" + list.get(position).good.market_price);

        // As in the other row types, only the goods id is handed to the listener, and the listener
        // decides what happens next.
        twoViewHolder.lettryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.lottery(list.get(position).good.good_id);
            }
        });

    }

    //有三张图片的界面
    public void setThreeViewHolder(ThreeViewHolder threeViewHolder, final int position) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default);
        Glide.with(context).load(list.get(position).avatar).apply(options).into(threeViewHolder.userIcon);

        threeViewHolder.nameTv.setText(list.get(position).nick_name);
        threeViewHolder.timeTv.setText(list.get(position).time + "期中奖");
        threeViewHolder.numberTv.setText(list.get(position).lottery_number);
        threeViewHolder.contentTv.setText(list.get(position).content);

        if (StringUtil.isEmpty(list.get(position).city_name)) {
            threeViewHolder.locationTv.setVisibility(View.GONE);
        } else {
            threeViewHolder.locationTv.setVisibility(View.VISIBLE);
            threeViewHolder.locationTv.setText(list.get(position).city_name);
        }
        threeViewHolder.sixImg.setImageResource("男".equals(list.get(position).sex) ? R.mipmap.icon_man : R.mipmap.icon_woman);

        // Built fresh for each bind over this post's images, which here number three.
        ShowOrderMorePicGrideAdapter adapter = new ShowOrderMorePicGrideAdapter(context, list.get(position).images);
        threeViewHolder.gridView.setAdapter(adapter);
        // Builds the same viewer intent as the two-picture grid, starting at the tapped index.
        threeViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                PhotoViewBean viewBean = new PhotoViewBean();
                PhotoViewGoodBean bean = new PhotoViewGoodBean();
                viewBean.images = list.get(position).max_images;
                bean.good_id = list.get(position).good.good_id;
                bean.market_price = list.get(position).good.market_price;
                bean.name = list.get(position).good.name;
                viewBean.good = bean;
                Intent intent = new Intent(context, PhotoViewActivity.class);
                intent.putExtra("photoViewBean", viewBean);
                intent.putExtra("index", index);
                context.startActivity(intent);
            }
        });

        RequestOptions options1 = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).good.picture).apply(options1).into(threeViewHolder.goodsPic);

        threeViewHolder.goodsNameTv.setText(list.get(position).good.name);
        StringBuffer buffer = new StringBuffer();
        buffer.append("累计");
        buffer.append(list.get(position).prize_number);
        buffer.append("人已中奖");
        SpannableString spannableString = new SpannableString(buffer.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.normal_color));
        spannableString.setSpan(colorSpan, 2, buffer.toString().length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        threeViewHolder.goodsDescribeTv.setText(spannableString);

        threeViewHolder.goodsMoneyTv.setText("￥" + list.get(position).good.market_price);

        threeViewHolder.lettryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.lottery(list.get(position).good.good_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list element, and each row's layout is chosen separately by getItemViewType.
        return list.size();
    }

    /**
     * The thirteen annotated fields are filled by ButterKnife.bind in the constructor. Ids missing
     * from the single-picture layout make that bind throw.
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

        /**
         * Binding happens once per created holder. Later binds only change what these views show.
         */
        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields as OneViewHolder, except that a picture grid replaces the single picture.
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

        public TwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same field set as TwoViewHolder. It is bound against the three-picture layout.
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

        public ThreeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Must be called before the user taps a lottery text, because the click handlers call the
     * listener directly.
     */
    public void setShowOrderHotListener(ShowOrderHotListener listener) {
        this.listener = listener;
    }

    /**
     * The rows created here call only lottery, and they pass the goods id of the tapped row.
     */
    public interface ShowOrderHotListener {

        void lottery(String id);

        void debris();
    }
}
