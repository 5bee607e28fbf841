/*
 * Lists ad entries in the item_mine_ad layout and reports their display and clicks to a
 * MineAdListener. For each DataAd row it loads the image with Glide, sets the title and calls
 * listener.show while binding. It then wires a tap on the row layout to listener.click with that
 * same ad. The listener is used without a null check, so setMineAdListener has to run before the
 * first bind.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.DataAd;

import java.util.List;

/**
 * Only DataAd entries are shown; other BaseAd types get a cleared row.
 */
public class MineAdAdapter extends RecyclerView.Adapter<MineAdAdapter.ViewHolder> {
    Context context;
    List<BaseAd> ads;
    MineAdListener listener;

    public MineAdAdapter(Context context, List<BaseAd> ads) {
        this.context = context;
        this.ads = ads;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_ad, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (ads.get(position) instanceof DataAd) {
            final DataAd dataAd = (DataAd) ads.get(position);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.head_default)//加载错误图像
                    .placeholder(R.mipmap.head_default);//默认图像
            Glide.with(context)
                    .load(dataAd.getImageUrl())
                    .apply(options)
                    .into(holder.pic);
            holder.titleTv.setText(dataAd.getTitle());
            // show runs on every bind, so a row scrolled back into view reports the same ad again.
            listener.show(dataAd);

            // dataAd is final, so the click handler keeps this row's ad object rather than looking
            // it up by position later.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.click(dataAd);
                }
            });
        } else {
            // Clearing the Glide request, the text and the click handler stops a recycled holder
            // from showing, or acting on, an earlier DataAd.
            Glide.with(context).clear(holder.pic);
            holder.titleTv.setText(null);
            holder.layout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Every entry takes a row, whether or not it is a DataAd, and ads must be non-null.
        return ads.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setMineAdListener(MineAdListener listener) {
        this.listener = listener;
    }

    public interface MineAdListener {
        void show(DataAd dataAd);

        void click(DataAd dataAd);
    }
}
