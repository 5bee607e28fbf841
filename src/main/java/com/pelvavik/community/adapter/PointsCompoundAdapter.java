/*
 * Each row reuses PointsSpeedAdapter.setCardText for its icon and text, then sets up the compound
 * button from is_can_exchange. A value of 1 shows the button fully opaque and passes the row's
 * bean to the listener on tap. Any other value shows it at half alpha, and the tap is dropped. All
 * rows share one listener field, which is read when a tap happens.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.PointsListSubBean;

import java.util.List;

/**
 * The piece kinds that can be made from universal cards, e.g. "金卡*1=5张万能卡", each with a
 * "合成" button. Only rows with is_can_exchange 1 report toCompound.
 */
public class PointsCompoundAdapter extends RecyclerView.Adapter<PointsCompoundAdapter.ViewHolder> {

    /**
     * Used for inflation and passed on to setCardText for the drawable lookup.
     */
    Context context;
    /**
     * The caller's own list; must be non-null because getItemCount calls size on it.
     */
    List<PointsListSubBean> list;

    public PointsCompoundAdapter(Context context, List<PointsListSubBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_compound, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click handler can capture it; a tap reports this bound bean, not whatever
        // the list holds at that position later.
        final PointsListSubBean bean = list.get(position);
        PointsSpeedAdapter.setCardText(context, holder.tv, bean);
        // Computed once per bind, so a later change to the bean's is_can_exchange only shows after
        // the row is rebound.
        final boolean canExchange = 1 == bean.is_can_exchange;
        // For example, is_can_exchange 0 gives alpha 0.5f; the button still gets clicks, and the
        // check in the handler drops them.
        holder.compoundTv.setAlpha(canExchange ? 1f : 0.5f);
        // A new handler replaces the old one on each bind, so a recycled row never reports the
        // previous bean.
        holder.compoundTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canExchange) {
                    // listener is read at tap time, so rows bound before setPointsCompoundListener
                    // was called still use the listener that is current when tapped.
                    listener.toCompound(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be set before a row is tapped.
     */
    setPointsCompoundListener listener;

    /**
     * Replaces any earlier listener for every row at once, including rows already on screen.
     */
    public void setPointsCompoundListener(setPointsCompoundListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements this; toCompound receives only beans whose is_can_exchange is 1.
     */
    public interface setPointsCompoundListener {
        void toCompound(PointsListSubBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.compoundTv)
        TextView compoundTv;

        /**
         * Binding fills tv and compoundTv before the holder reaches onBindViewHolder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
