/*
 * Lists number strings and colours each character that equals, at the same index, the first
 * character of the matching codeList entry. onBindViewHolder tries this only when codeList has
 * more entries than the row position and at least as many entries as the string has characters. In
 * every other case the string is shown plain.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

import java.util.List;

/**
 * 号码列表,与中奖号码相同的位高亮,每行4个
 */
public class RewardCodeFourAdapter extends RecyclerView.Adapter<RewardCodeFourAdapter.ViewHolder> {
    Context context;
    /**
     * list holds one number string per row. codeList holds one entry per character position, and
     * each entry is compared by its first character.
     */
    List<String> list,codeList;

    public RewardCodeFourAdapter(Context context, List<String> list, List<String> codeList) {
        this.context = context;
        this.list = list;
        this.codeList = codeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_code_four, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (codeList.size()>position){
            String content = list.get(position);
            // This bound keeps codeList.get(i) in range for every i in the loop below.
            if (codeList.size()>=content.length()){
                SpannableString nowString = new SpannableString(content);
                for (int i=0;i<content.length();i++){
                    // For example, content "1234" with codeList ["1","5","3","9"] colours indices
                    // 0 and 2, the "1" and the "3".
                    if (content.charAt(i)==codeList.get(i).charAt(0)){
                        nowString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.normal_color)), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                holder.numberTv.setText(nowString);
            }else {
                holder.numberTv.setText(list.get(position));
            }
        }else {
            holder.numberTv.setText(list.get(position));
        }
        // Positions 3, 7, 11 and so on, the fourth cell of each row of four, hide their spacer.
        // Every other cell shows it again, which covers recycled holders.
        holder.spaceView.setVisibility(position % 4 == 3?View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.spaceView)
        View spaceView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
