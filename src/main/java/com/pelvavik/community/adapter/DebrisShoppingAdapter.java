/*
 * Shows a RecyclerView list of ExchangeActivityListBean entries, where each row is either an ad
 * slot or a product card. onCreateViewHolder inflates item_debris_shoping. onBindViewHolder picks
 * the ad or item container from the entry's is_ad flag, and showItem fills the card and wires its
 * two taps to the DebrisShoppingListener. The constructor stores the list reference, and every
 * bind and count reads it, so changes to that list show only after the adapter is notified.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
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
import com.pelvavik.community.bean.ExchangeActivityListBean;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class DebrisShoppingAdapter extends RecyclerView.Adapter<DebrisShoppingAdapter.ViewHolder> {

    Context context;
    List<ExchangeActivityListBean> list;

    public DebrisShoppingAdapter(Context context, List<ExchangeActivityListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DebrisShoppingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_debris_shoping, parent, false);
        DebrisShoppingAdapter.ViewHolder viewHolder = new DebrisShoppingAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DebrisShoppingAdapter.ViewHolder holder, int position) {
        // Both branches set the visibility of both containers because holders are recycled.
        // Without that, a holder last used for an ad would keep its item view hidden. Only is_ad
        // equal to 1 counts as an ad; any other value shows the item.
        ExchangeActivityListBean exchangeActivityListBean = list.get(position);
        if (1 == exchangeActivityListBean.is_ad){
            holder.itemMainView.setVisibility(View.GONE);
            holder.adMainView.setVisibility(View.VISIBLE);
        }else {
            holder.itemMainView.setVisibility(View.VISIBLE);
            holder.adMainView.setVisibility(View.GONE);
            showItem(holder, exchangeActivityListBean);
        }
    }

    /**
     * Fills the product card with image, name, price, purchase counter and buy text, then attaches
     * the tap handlers. Ad rows never reach here, so their item views keep whatever an earlier
     * bind left in them.
     */
    public void showItem(DebrisShoppingAdapter.ViewHolder holder, ExchangeActivityListBean exchangeActivityListBean){
        // One image serves as both placeholder and error image, so a recycled row shows it instead
        // of the previous product while loading or after a failed load.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic_rectangle)
                .placeholder(R.mipmap.default_goos_pic_rectangle);
        String imgUrl = exchangeActivityListBean.picture;
        // The first entry of max_picture replaces picture when the list is non-null and non-empty.
        // Otherwise the plain picture URL is loaded.
        if (exchangeActivityListBean.max_picture != null && exchangeActivityListBean.max_picture.size() > 0){
            imgUrl = exchangeActivityListBean.max_picture.get(0);
        }
        Glide.with(context).load(imgUrl).apply(options).into(holder.pic);
        holder.nameTv.setText(exchangeActivityListBean.name);
        // Shows "价格:" (price), then fragment_number, then "元"; for example, fragment_number 30
        // gives "价格:30元".
        holder.numTv.setText("价格:" + exchangeActivityListBean.fragment_number + "元");
        // Math.random() lies in [0,1), so rand falls in 1000..80999; for example, 0.5 gives 40000
        // + 1000 = 41001. A new value is drawn on every bind, so the count changes whenever the
        // row is rebound.
        int rand = (int) (Math.random() * 80000) + 1000;
        holder.markingTv.setText("累计" + rand + "人购买");

        // The buy label "立即购买" (buy now) is the same for every item.
        holder.cardTv.setText("立即购买");

        // A tap on the card body reports toCards, and a tap on the buy text reports toVideo. Both
        // handlers capture the bean itself rather than the position, and both do nothing while no
        // listener is set.
        holder.itemMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.toCards(exchangeActivityListBean);
                }
            }
        });
        holder.cardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.toVideo(exchangeActivityListBean);
                }
            }
        });
    }

    /**
     * The listener is read at tap time, not bind time, so a listener set after binding still
     * receives taps on rows already on screen.
     */
    DebrisShoppingListener listener;
    public void setDebrisShoppingListener(DebrisShoppingListener listener){
        this.listener = listener;
    }

    public interface DebrisShoppingListener{
        void toCards(ExchangeActivityListBean exchangeActivityListBean);
        void toVideo(ExchangeActivityListBean exchangeActivityListBean);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.cardTv)
        TextView cardTv;
        @BindView(R.id.markingTv)
        TextView markingTv;
        @BindView(R.id.item_view)
        LinearLayout itemMainView;
        @BindView(R.id.ad_view)
        LinearLayout adMainView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
