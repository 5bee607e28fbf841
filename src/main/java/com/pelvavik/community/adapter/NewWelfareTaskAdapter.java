/*
 * Lists welfare tasks from GiftabIndexListBean entries. Each row gets a name, a state image and
 * either a state label or a progress bar. Completed tasks get a grey label. Opened tasks get a
 * percentage bar. Unopened tasks get a "to unlock" label. A tap on an incomplete row calls the
 * single NewWelfareTaskListener.click, which carries no row data, so the caller cannot tell which
 * row was tapped.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.GiftabIndexListBean;

import java.util.List;

public class NewWelfareTaskAdapter extends RecyclerView.Adapter<NewWelfareTaskAdapter.ViewHolder> {
    Context context;
    List<GiftabIndexListBean> list;
    NewWelfareTaskListener listener;
    public NewWelfareTaskAdapter(Context context, List<GiftabIndexListBean> list){
        this.context=context;
        this.list=list;
    }
    @NonNull
    @Override
    public NewWelfareTaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_welfare_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewWelfareTaskAdapter.ViewHolder holder, int position) {
        holder.taskNameTv.setText(list.get(position).task_name);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER_HORIZONTAL;
        // A completed task shows the label and hides the progress layout. This keeps a recycled
        // holder from keeping the bar of an opened task.
        if (1 == list.get(position).is_completed) {
            holder.taskStateImg.setImageResource(R.mipmap.new_welfare_task_red_ed);
            holder.taskStateTv.setText("已完成");
            holder.taskStateTv.setTextColor(context.getResources().getColor(R.color.white));
            holder.taskStateTv.setBackground(context.getResources().getDrawable(R.drawable.corners_16px_a6a6a6));
            holder.taskStateTv.setVisibility(View.VISIBLE);
            holder.staskStateLayout.setVisibility(View.GONE);
            holder.taskNameTv.setTextColor(context.getResources().getColor(R.color.FF999999));
        } else {
            holder.taskNameTv.setTextColor(context.getResources().getColor(R.color.white));
            holder.taskStateImg.setImageResource(R.mipmap.new_welfare_task_red_ing);
            if (1 == list.get(position).is_open) {          //任务已开启  进度条
                holder.taskStateTv.setVisibility(View.GONE);
                holder.staskStateLayout.setVisibility(View.VISIBLE);
                // The same integer drives both the text and the bar. For example, progress 40
                // shows "40%" and sets the bar's progress to 40.
                holder.staskStateProTv.setText(list.get(position).progress+"%");
                holder.staskStatePro.setProgress(list.get(position).progress);
            } else {                                        //任务未开启
                holder.taskStateTv.setText("待解锁");
                holder.taskStateTv.setTextColor(context.getResources().getColor(R.color.FF3E37));
                holder.taskStateTv.setBackground(context.getResources().getDrawable(R.drawable.corners_16px_ffe1bd));
                holder.taskStateTv.setVisibility(View.VISIBLE);
                holder.staskStateLayout.setVisibility(View.GONE);
            }
            // The click listener is only attached in the incomplete branch. A recycled holder can
            // still carry a listener from an earlier incomplete row, so onClick re-checks
            // is_completed for this position. The listener must be set before any tap, since click
            // is called without a null check.
            holder.frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(1==list.get(position).is_completed){
                        return;
                    }
                    listener.click();
                }
            });
        }
    }

    public void  setNewWelfareTaskListener(NewWelfareTaskListener listener){
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are filled by ButterKnife.bind using the generated binding class for this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.taskStateImg)
        ImageView taskStateImg;
        @BindView(R.id.taskNameTv)
        TextView taskNameTv;
        @BindView(R.id.taskStateTv)
        TextView taskStateTv;
        @BindView(R.id.staskStatePro)
        ProgressBar staskStatePro;
        @BindView(R.id.staskStateProTv)
        TextView staskStateProTv;
        @BindView(R.id.staskStateLayout)
        FrameLayout staskStateLayout;
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface NewWelfareTaskListener{
        void click();
    }
}
