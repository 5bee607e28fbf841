/*
 * Shows rank entries in a RecyclerView using two row layouts chosen per item. show_type 1 gets the
 * first layout with max_picture; any other value gets the second layout with picture and a price
 * line. Both kinds set title and tag, and pick a rankTypeImg badge from color. A row tap hands the
 * item's uri to the RankTabListener, which is attached with setRankTabListener after construction.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.RankListBean;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class RankTabAdapter extends RecyclerView.Adapter {
    Context context;
    List<RankListBean> list;
    RankTabListener listener;

    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder; the two
     * values only need to differ.
     */
    private final int TYPE_ONE = 1;
    private final int TYPE_TWO = 2;

    public RankTabAdapter(Context context, List<RankListBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: show_type 1 maps to TYPE_ONE, while 0, 2 or any other value maps to TYPE_TWO.
        if (1 == list.get(position).show_type) {
            return TYPE_ONE;
        }
        return TYPE_TWO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_tab_one, null);
            return new OneViewholder(view);
        } else if (viewType == TYPE_TWO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_tab_two, null);
            // Inflating without a parent leaves the root with no layout params, so this row type
            // is given full width and content height here; the first type gets no params at this
            // point.
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            return new TwoViewholder(view);
        }
        // getItemViewType returns only the two ids above, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the setter by the holder's class rather than by viewType, which matches because
        // each type creates its own holder class.
        if(holder instanceof OneViewholder){
            setOneTypeData((OneViewholder) holder, position);
        }else if(holder instanceof TwoViewholder){
            setTwoTypeData((TwoViewholder) holder, position);
        }
    }

    /**
     * position indexes straight into list, so list must already hold the item that getItemCount
     * reported.
     */
    public void setOneTypeData(OneViewholder viewholder, int position) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_banner_img)
                .placeholder(R.mipmap.default_banner_img);
        Glide.with(context)
                .load(list.get(position).max_picture)
                .apply(options)
                .into(viewholder.pic);

        viewholder.nameTv.setText(list.get(position).title);
        viewholder.tagTv.setText(list.get(position).tag);

        // Example: color 1 gives rank_type_1 and 2 gives rank_type_2; 0, 3 or any other value
        // falls to rank_type_3.
        if (1 == list.get(position).color) {
            viewholder.rankTypeImg.setImageResource(R.mipmap.rank_type_1);
        } else if (2 == list.get(position).color) {
            viewholder.rankTypeImg.setImageResource(R.mipmap.rank_type_2);
        } else {
            viewholder.rankTypeImg.setImageResource(R.mipmap.rank_type_3);
        }

        viewholder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads uri by the position captured at bind time. listener has no null check, so
                // it must be set before any row is tapped.
                listener.click(list.get(position).uri);
            }
        });
    }

    /**
     * Differs from the first type by loading picture instead of max_picture and by filling
     * priceTv.
     */
    public void setTwoTypeData(TwoViewholder viewholder, int position){
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_banner_img)
                .placeholder(R.mipmap.default_banner_img);
        Glide.with(context)
                .load(list.get(position).picture)
                .apply(options)
                .into(viewholder.pic);

        viewholder.nameTv.setText(list.get(position).title);
        viewholder.tagTv.setText(list.get(position).tag);

        if (1 == list.get(position).color) {
            viewholder.rankTypeImg.setImageResource(R.mipmap.rank_type_1);
        } else if (2 == list.get(position).color) {
            viewholder.rankTypeImg.setImageResource(R.mipmap.rank_type_2);
        } else {
            viewholder.rankTypeImg.setImageResource(R.mipmap.rank_type_3);
        }
        viewholder.priceTv.setText(list.get(position).price);


        viewholder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same tap handling as the first type: the item's uri goes to the listener
                // unchanged.
                listener.click(list.get(position).uri);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, since the adapter keeps a reference rather than a
        // copy.
        return list.size();
    }

    public void setRankTabListener(RankTabListener listener){
        this.listener = listener;
    }

    public interface RankTabListener {
        void click(String uri);
    }

    public class OneViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.rankTypeImg)
        ImageView rankTypeImg;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.tagTv)
        TextView tagTv;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public OneViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TwoViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.rankTypeImg)
        ImageView rankTypeImg;
        @BindView(R.id.tagTv)
        TextView tagTv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public TwoViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
