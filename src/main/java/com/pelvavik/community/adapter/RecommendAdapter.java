/*
 * Fills a list of recommended goods. onCreateViewHolder inflates one item layout per row.
 * onBindViewHolder loads the item picture with Glide and sets the title, price, participant count
 * and action label, then wires a click that opens ShoppingDetailsActivity. The title colours the
 * first match of a keyword given through setKeyword. The isFinish flag from the three-argument
 * constructor decides whether the hosting screen is closed after that navigation.
 */
package com.pelvavik.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

/**
 * 推荐商品
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    Context context;
    List<RecommendListBean> list;
    /**
     * When true, a row click also finishes the context, so the context must then be an Activity
     * for the cast in onClick to succeed. It stays false with the two-argument constructor.
     */
    boolean isFinish;

    public RecommendAdapter(Context context, List<RecommendListBean> list) {
        this.context = context;
        this.list = list;
    }
    public RecommendAdapter(Context context, List<RecommendListBean> list,boolean isFinish) {
        this.context = context;
        this.list = list;
        this.isFinish = isFinish;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take its layout params from the
        // RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The same default picture stands in while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).picture).apply(options).into(holder.pic);
        // With no keyword, or a keyword not found in the name (indexOf gives -1), the plain name
        // is shown.
        if (!StringUtil.isEmpty(keyword)){
            // Only the first occurrence is coloured, from startPosition to startPosition plus the
            // keyword length. For example, name "red apple" with keyword "apple" gives indexOf 4
            // and a span over 4 to 9.
            int startPosition = list.get(position).name .indexOf(keyword);
            if (startPosition>=0){
                SpannableStringBuilder style = new SpannableStringBuilder(list.get(position).name);
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37)),startPosition,keyword.length()+startPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.titleTv.setText(style);
            }else {
                holder.titleTv.setText(list.get(position).name);
            }
        }else {
            holder.titleTv.setText(list.get(position).name);
        }

        holder.priceTv.setText("￥"+list.get(position).price);
        holder.totalTv.setText("累计"+list.get(position).attend_number+"人参与抽奖");
        // The label "去查看" appears only when is_attend and is_complete both equal 1. Every other
        // combination shows "立即购买".
        if (1==list.get(position).is_attend){
            if (1==list.get(position).is_complete){
                holder.rewardsTv.setText("去查看");
            }else {
                holder.rewardsTv.setText("立即购买");
            }
        }else {
            holder.rewardsTv.setText("立即购买");
        }
        // Each bind sets a new listener, replacing the one left from the row this recycled holder
        // showed before.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击商品跳转
                Intent intent=new Intent(context,ShoppingDetailsActivity.class);
                // The goods id goes under the "good_id" key. position is the value captured when
                // this row was bound.
                intent.putExtra("good_id",list.get(position).id);
                context.startActivity(intent);
                if (isFinish){
                    ((Activity)context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.totalTv)
        TextView totalTv;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.rewardsTv)
        TextView rewardsTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Setting the keyword does not notify the adapter, so rows already on screen keep their old
     * highlighting until they are bound again.
     */
    String keyword;
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
}
