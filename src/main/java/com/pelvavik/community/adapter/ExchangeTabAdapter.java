/*
 * Shows exchangeable goods (ExchangeActivityListBean) as item_exchange_tab rows with image, name,
 * type badge, fragment count and an action text. onBindViewHolder derives the badge from
 * fragment_type and the action text from status. Taps on the action text go to
 * ExchangeTabListener.click, and taps on the row go to look. Both handlers look up the bean in the
 * shared list when the tap happens.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.ExchangeActivityListBean;

import java.util.List;

public class ExchangeTabAdapter extends RecyclerView.Adapter<ExchangeTabAdapter.ViewHolder> {

    Context context;
    List<ExchangeActivityListBean> list;

    public ExchangeTabAdapter(Context context, List<ExchangeActivityListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ExchangeTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exchange_tab, parent, false);
        ExchangeTabAdapter.ViewHolder viewHolder = new ExchangeTabAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ExchangeTabAdapter.ViewHolder holder, int position) {
        // One default image covers both loading and failed loads, so recycled rows do not show the
        // previous item's picture.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).picture).apply(options).into(holder.pic);
        holder.titleTv.setText(list.get(position).name);
        // fragment_type 1 and 2 each select their own badge. Every other value, including 0, falls
        // through to item_exchange_tab3.
        if (1 == list.get(position).fragment_type) {
            holder.classImg.setImageResource(R.mipmap.item_exchange_tab1);
        } else if (2 == list.get(position).fragment_type) {
            holder.classImg.setImageResource(R.mipmap.item_exchange_tab2);

        } else {
            holder.classImg.setImageResource(R.mipmap.item_exchange_tab3);
        }
        // String.valueOf turns the count into text. If fragment_number is an int, passing it
        // straight to setText would treat it as a string resource id.
        holder.numTv.setText(String.valueOf(list.get(position).fragment_number));
        // status 0 and 1 both show "兑换" (exchange); any other value shows "查看" (view).
        if (list.get(position).status == 0) {
            holder.textView.setText("兑换");
        } else if (1 == list.get(position).status) {
            holder.textView.setText("兑换");
        } else {
            holder.textView.setText("查看");
        }
        // The handler reads list at the position captured during this bind. It calls listener
        // without a check, so setExchangeTabListener must be called before rows can be tapped.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(list.get(position));
            }
        });
        // A tap on the row layout reports look, using the same position lookup as the action text.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.look(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    ExchangeTabListener listener;

    public void setExchangeTabListener(ExchangeTabListener listener) {
        this.listener = listener;
    }

    /**
     * click is reported for the action text and look for the row layout. Both receive the bean at
     * the bound position.
     */
    public interface ExchangeTabListener {
        void click(ExchangeActivityListBean exchangeActivityListBean);

        void look(ExchangeActivityListBean exchangeActivityListBean);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.classImg)
        ImageView classImg;
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
