/*
 * Shows winner entries in a RecyclerView. Each row gets the person's avatar, nickname, draw label,
 * optional city, sex icon and lottery number, plus the goods' picture, name, cumulative winner
 * count and market price. Avatar and goods images load through Glide, each with its own default
 * picture. Tapping the lottery text passes the entry's goods id to the listener set with
 * setShowOrderNewListener.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.pelvavik.community.bean.ShowOrderNewList;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.CustomCircleImageView;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class ShowOrderNewAdapter extends RecyclerView.Adapter<ShowOrderNewAdapter.ViewHolder> {
    Context context;
    List<ShowOrderNewList> list;
    ShowOrderNewListener listener;

    public ShowOrderNewAdapter(Context context, List<ShowOrderNewList> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_order_new, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default);
        Glide.with(context).load(list.get(position).avatar).apply(options).into(holder.userIcon);
        holder.nameTv.setText(list.get(position).nick_name);
        // Shows the time value followed by the fixed suffix 期中奖.
        holder.timeTv.setText(list.get(position).time+"期中奖");
        // Both branches set visibility because a recycled row may arrive with the opposite state.
        // An empty city hides the label.
        if (StringUtil.isEmpty(list.get(position).city_name)){
            holder.locationTv.setVisibility(View.GONE);
        }else{
            holder.locationTv.setVisibility(View.VISIBLE);
            holder.locationTv.setText(list.get(position).city_name);
        }
        // Only the exact string 男 gives icon_man. Any other value, including null, gives
        // icon_woman.
        if ("男".equals(list.get(position).sex)){
            holder.sixImg.setImageResource(R.mipmap.icon_man);
        }else {
            holder.sixImg.setImageResource(R.mipmap.icon_woman);
        }
        holder.numberTv.setText(list.get(position).lottery_number);
        RequestOptions options1 = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        // Every entry is expected to have a good. Its picture, name, market_price and good_id are
        // all read without a null check.
        Glide.with(context).load(list.get(position).good.picture).apply(options1).into(holder.goodsPic);
        holder.goodsNameTv.setText(list.get(position).good.name);
        StringBuffer sb = new StringBuffer();
        sb.append("累计");
        sb.append(list.get(position).prize_number);
        sb.append("人已中奖");
        SpannableString spannableString = new SpannableString(sb.toString());
        // Colours only the count between the two-character prefix 累计 and the four-character suffix
        // 人已中奖. For example, prize_number 12 gives 累计12人已中奖, which is eight characters, so the
        // span runs from 2 to 8-4=4 and covers just 12.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.normal_color)),2,sb.toString().length()-4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.goodsDescribeTv.setText(spannableString);

        // The full-width yuan sign is prepended and market_price is printed as is, with no
        // formatting.
        holder.goodsMoneyTv.setText("￥"+list.get(position).good.market_price);

        // position is captured when the row is bound, but the entry is read from list only when
        // the tap happens. The listener must already be set by then.
        holder.lettryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.lottery(list.get(position).good.good_id);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setShowOrderNewListener(ShowOrderNewListener listener){
        this.listener = listener;
    }

    /**
     * ButterKnife.bind fills all eleven fields in the constructor before onBindViewHolder touches
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.sixImg)
        ImageView sixImg;
        @BindView(R.id.userIcon)
        CustomCircleImageView userIcon;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface ShowOrderNewListener{
        void lottery(String goods_id);
    }

}
