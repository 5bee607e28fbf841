/*
 * Lists one lottery code per row in the item_lottery_mycode layout. A non-empty code is compared
 * character by character with codeList, and characters that match at the same index are colored. A
 * non-empty code with no usable codeList is shown whole in one color. An empty code shows a
 * placeholder text in a third color.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.util.StringUtil;

import java.util.List;

public class LotteryMyCodeAdapter extends RecyclerView.Adapter<LotteryMyCodeAdapter.ViewHolder> {
    Context context;
    /**
     * list holds one code string per row, and codeList is the per-index comparison list, which may
     * be null.
     */
    List<String> list;
    List<String> codeList;

    public LotteryMyCodeAdapter(Context context, List<String> list,List<String> codeList) {
        this.context = context;
        this.list = list;
        this.codeList = codeList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lottery_mycode, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        String myCode = list.get(position);
        // Highlighting needs at least one codeList entry per character of the code, because
        // character i is checked against codeList.get(i). For example, the code "3817" with
        // codeList ["3","2","1","9"] colors positions 0 and 2.
        if (codeList != null && !StringUtil.isEmpty(myCode) && codeList.size()>= myCode.length()) {
            SpannableString ss = new SpannableString(myCode);
            for(int i=0;i<myCode.length();i++){
                // Only the first character of each codeList entry is compared, and a match counts
                // only at the same index.
                if(myCode.charAt(i)==codeList.get(i).charAt(0)) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.FF4037));
                    // Each span covers exactly the one character [i, i+1), and the exclusive flags
                    // stop it from spreading to text inserted at its edges.
                    ss.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.numberTv.setText(ss);
        } else if(!StringUtil.isEmpty(myCode)){
            // This branch runs when the code is non-empty but codeList is null or shorter than the
            // code, so no per-character comparison is possible.
            holder.numberTv.setText(list.get(position));
            holder.numberTv.setTextColor(context.getResources().getColor(R.color.FF9711));
        }else{
            // The code is judged empty by StringUtil.isEmpty, so no comparison is tried.
            holder.numberTv.setText("待获取");
            holder.numberTv.setTextColor(context.getResources().getColor(R.color.FF999999));
        }
    }

    @Override
    public int getItemCount() {
        // An item without codes passes a null list, which shows no rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numberTv)
        TextView numberTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
