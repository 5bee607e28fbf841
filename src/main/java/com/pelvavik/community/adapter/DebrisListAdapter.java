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

/**
 * Horizontal list of the fragment-exchange items on the activity page. The button reports click()
 * and the rest of the tile reports look().
 */
public class DebrisListAdapter extends RecyclerView.Adapter<DebrisListAdapter.ViewHolder> {

    /**
     * Both fields keep the caller's objects as given. The list is not copied, so a host that
     * changes it must notify the adapter itself.
     */
    Context context;
    List<ExchangeActivityListBean> list;

    public DebrisListAdapter(Context context, List<ExchangeActivityListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still lets the item layout's size attributes apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_debris_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so both click listeners below capture the bean of this bind.
        final ExchangeActivityListBean bean = list.get(position);
        // One image serves while loading and on a failed load, so a broken picture still fills the
        // tile.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(bean.picture).apply(options).into(holder.pic);
        holder.titleTv.setText(bean.name);
        // The badge shows which piece kind pays for the item: 1 and 2 have their own, any other
        // value gets the third.
        if (1 == bean.fragment_type) {
            holder.classImg.setImageResource(R.mipmap.item_exchange_tab1);
        } else if (2 == bean.fragment_type) {
            holder.classImg.setImageResource(R.mipmap.item_exchange_tab2);
        } else {
            holder.classImg.setImageResource(R.mipmap.item_exchange_tab3);
        }
        // The number is shown bare. The badge above tells which piece kind it counts.
        holder.numTv.setText(String.valueOf(bean.fragment_number));
        // As in ExchangeTabAdapter: status 0 and 1 read "兑换"; any other status (exchanged and
        // waiting to be claimed) reads "查看".
        if (0 == bean.status || 1 == bean.status) {
            holder.textView.setText("兑换");
        } else {
            holder.textView.setText("查看");
        }
        // Listeners are replaced on every bind, so a reused tile never reports the item it showed
        // before.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(bean);
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.look(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be set before a tile is tapped; neither handler checks it for null.
     */
    DebrisListListener listener;

    /**
     * Only one listener is kept. A later call replaces the earlier one.
     */
    public void setDebrisListListener(DebrisListListener listener) {
        this.listener = listener;
    }

    public interface DebrisListListener {
        void click(ExchangeActivityListBean exchangeActivityListBean);

        void look(ExchangeActivityListBean exchangeActivityListBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
