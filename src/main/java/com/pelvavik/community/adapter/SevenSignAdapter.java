/*
 * Shows a list of daily sign-in entries in a RecyclerView, giving the entry whose day is 5 a
 * separate layout. getItemViewType picks the type from the bean, and onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder sends each holder to setUiViewHolder or
 * setUiViewHolderLast. Those methods style the day label, title, shade, background and icon from
 * the bean's day, title, is_complete, is_day and icon fields. The list is kept as passed, so
 * changes made to it show up once the adapter is notified.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.SignInfoListBean;

import java.util.List;

public class SevenSignAdapter  extends RecyclerView.Adapter {

    /**
     * These are view type ids only. onBindViewHolder tells the two kinds apart by holder class,
     * not by these values.
     */
    private final int TYPE_SEVEN_SIGN = 1;
    private final int TYPE_SEVEN_SIGN_LAST = 2;

    Context context;
    List<SignInfoListBean> list;

    public SevenSignAdapter(Context context,List<SignInfoListBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {

        // Only day 5 gets the larger last-entry layout. For example, an entry with day 3 gives
        // type 1 and one with day 5 gives type 2.
        if (5==list.get(position).day){
            return TYPE_SEVEN_SIGN_LAST;
        }else {
            return TYPE_SEVEN_SIGN;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType==TYPE_SEVEN_SIGN){
            // The layout is inflated with a null parent, so layout_* attributes on the item root
            // are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_seven_sign, null);
            return new SevenSignAdapter.ViewHolder(view);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_seven_sign_last, null);
            return new SevenSignAdapter.ViewHolderLast(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The else branch casts to ViewHolderLast, the only other holder class onCreateViewHolder
        // creates.
        if (holder instanceof ViewHolder) {
            setUiViewHolder((ViewHolder)holder,position);
        } else {
            setUiViewHolderLast((ViewHolderLast)holder,position);
        }
    }


    public void setUiViewHolder(ViewHolder holder,int position){
        // Colours are reset on every bind because holders are recycled. Without the reset, a
        // previous entry's today styling would carry over to this row.
        holder.dayTv.setText("第"+list.get(position).day+"天");
        holder.dayTv.setTextColor(context.getResources().getColor(R.color.white));
        holder.titleTv.setText(list.get(position).title);
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.FF7E2B));
        // Completion takes precedence over is_day: a completed entry gets the shade and the plain
        // seven_sign_2 background even when is_day is 1. Only an incomplete entry with is_day 1
        // gets the highlighted colours and seven_sign_3.
        if (1 == list.get(position).is_complete){
            holder.shadeImg.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundResource(R.mipmap.seven_sign_2);
        }else {
            holder.shadeImg.setVisibility(View.GONE);
            if (1 == list.get(position).is_day){
                holder.dayTv.setTextColor(context.getResources().getColor(R.color.FFFF83));
                holder.titleTv.setTextColor(context.getResources().getColor(R.color.white));
                holder.layout.setBackgroundResource(R.mipmap.seven_sign_3);
            }else {
                holder.layout.setBackgroundResource(R.mipmap.seven_sign_2);
            }
        }
        // icon values 1 to 4 each pick their own drawable. Any other value, including 0, falls
        // back to seven_sign_icon_5.
        if (1 == list.get(position).icon){
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_1);
        }else if (2 == list.get(position).icon){
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_2);
        }else if (3 == list.get(position).icon){
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_3);
        }else if (4 == list.get(position).icon){
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_4);
        }else {
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_5);
        }
    }

    /**
     * Uses the same precedence as setUiViewHolder, but with the larger backgrounds. Today's entry
     * also keeps a white day label here instead of FFFF83.
     */
    public void setUiViewHolderLast(ViewHolderLast holder,int position){
        holder.dayTv.setText("第"+list.get(position).day+"天");
        holder.dayTv.setTextColor(context.getResources().getColor(R.color.white));
        holder.titleTv.setText(list.get(position).title);
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.FF7E2B));
        if (1 == list.get(position).is_complete){
            holder.shadeImg.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundResource(R.mipmap.seven_sign_big_3);
        }else {
            holder.shadeImg.setVisibility(View.GONE);
            if (1 == list.get(position).is_day){
                holder.dayTv.setTextColor(context.getResources().getColor(R.color.white));
                holder.titleTv.setTextColor(context.getResources().getColor(R.color.white));
                holder.layout.setBackgroundResource(R.mipmap.seven_sign_big_2);
            }else {
                holder.layout.setBackgroundResource(R.mipmap.seven_sign_big_3);
            }
        }
        if (1 == list.get(position).icon){
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_1);
        }else if (2 == list.get(position).icon){
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_2);
        }else if (3 == list.get(position).icon){
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_3);
        }else if (4 == list.get(position).icon){
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_4);
        }else {
            holder.iconImg.setImageResource(R.mipmap.seven_sign_icon_5);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, so they are set before
     * onBindViewHolder uses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.dayTv)
        TextView dayTv;
        @BindView(R.id.shadeImg)
        ImageView shadeImg;
        @BindView(R.id.layout)
        RelativeLayout layout;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Has the same fields as ViewHolder but is its own class, so the instanceof check in
     * onBindViewHolder can route it to setUiViewHolderLast.
     */
    public class ViewHolderLast extends RecyclerView.ViewHolder{

        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.dayTv)
        TextView dayTv;
        @BindView(R.id.shadeImg)
        ImageView shadeImg;
        @BindView(R.id.layout)
        RelativeLayout layout;


        public ViewHolderLast(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
