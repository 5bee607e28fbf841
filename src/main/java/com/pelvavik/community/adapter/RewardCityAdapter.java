/*
 * Shows one row per area, with its name and a value string whose last character is drawn larger
 * and in colour. onCreateViewHolder inflates the row layout. onBindViewHolder reads name and value
 * from the bean at that position in the list passed to the constructor.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.RewardAreasBean;
import com.pelvavik.community.util.StringUtil;

import java.util.List;

public class RewardCityAdapter extends RecyclerView.Adapter<RewardCityAdapter.ViewHolder> {
    Context context;
    List<RewardAreasBean> list;

    public RewardCityAdapter(Context context, List<RewardAreasBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rewards_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cityTv.setText(list.get(position).name);

        // An empty value clears the number text, so a recycled row does not keep the previous
        // area's value.
        if (!StringUtil.isEmpty(list.get(position).value)) {
            SpannableString spannableString = new SpannableString(list.get(position).value);
            // Both spans cover only the final character, from length minus 1 to length. For a
            // value "35%" that is index 2 to 3, the "%", which is scaled to 1.14 times the normal
            // size and coloured by the next span.
            spannableString.setSpan(new RelativeSizeSpan(1.14f), list.get(position).value.length() - 1, list.get(position).value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FC3621)), list.get(position).value.length() - 1, list.get(position).value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.numberTv.setText(spannableString);
        } else {
            holder.numberTv.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cityTv)
        TextView cityTv;
        @BindView(R.id.numberTv)
        TextView numberTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
