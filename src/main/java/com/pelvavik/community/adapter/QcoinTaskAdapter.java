/*
 * Lists coin tasks in a RecyclerView, each row showing a title, a description, an action label and
 * an icon. Binding picks the button background from status. It shows shouzhiImg only on the first
 * row while that task is open (status 1). For other tasks not marked is_day_complete 1 it replaces
 * the label with a seconds countdown. A tap on an open task is passed to the QcoinTaskListener.
 * For task_type 1 the tap also hides shouzhiImg and cancels the AnimatorSet that the caller shares
 * with this adapter.
 */
package com.pelvavik.community.adapter;

import android.animation.AnimatorSet;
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
import com.pelvavik.community.bean.QCoinTaskBean;
import com.pelvavik.community.util.AnimatorSetUtil;

import java.util.List;

public class QcoinTaskAdapter extends RecyclerView.Adapter<QcoinTaskAdapter.ViewHolder> {
    Context context;
    List<QCoinTaskBean> list;
    QcoinTaskListener listener;

    /**
     * Shared with the caller and may be null. Every bound row hands its shouzhiImg to this one
     * set, and a qualifying tap cancels it for the whole adapter.
     */
    AnimatorSet animatorSet;

    public QcoinTaskAdapter(Context context, List<QCoinTaskBean> list, AnimatorSet animatorSet) {
        this.context = context;
        this.list = list;
        this.animatorSet = animatorSet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_qcoin_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTv.setText(list.get(position).title);
        holder.debrisTv.setText(list.get(position).desc);
        holder.addQCoinsTv.setText(list.get(position).btn);

        if (animatorSet != null) {
            // Runs on each bind, so the shared set is handed the shouzhiImg of every row in turn,
            // not only the first row's.
            AnimatorSetUtil.setAnimatorView(animatorSet, holder.shouzhiImg, 0.93f, 0.92f, 500);
        }

        // Reset first because holders are recycled; without this, a holder reused from the first
        // row would keep its image visible on another row.
        holder.shouzhiImg.setVisibility(View.GONE);
        //未完成可以做任务
        if (1 == list.get(position).status) {
            holder.addQCoinsTv.setBackgroundResource(R.mipmap.qqcoins_num_tv);
            // Example: open tasks at positions 0 and 3 show shouzhiImg only at position 0.
            if (position == 0) {
                holder.shouzhiImg.setVisibility(View.VISIBLE);
            }
        } else { //已完成
            holder.addQCoinsTv.setBackgroundResource(R.mipmap.qqcoins_num_dis_tv);
            if (position == 0) {
                holder.shouzhiImg.setVisibility(View.GONE);
            }
            //有限制，完成时间限制倒计时
            if (1 != list.get(position).is_day_complete) {
                if (list.get(position).countdown > 0) {
                    holder.addQCoinsTv.setText(list.get(position).countdown+"s");
                }
            }
        }

        // The default coin picture covers both the loading time and failed or empty icon URLs.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.qqcoins_default)
                .placeholder(R.mipmap.qqcoins_default);
        Glide.with(context)
                .load(list.get(position).icon)
                .apply(options)
                .into(holder.img);

        // The listener is set again on every bind. At tap time it reads the task at the bound
        // position and checks status anew, so a task whose status changed in the list since
        // binding is not sent.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == list.get(position).status) {//未完成可以做任务
                    // listener is called without a null check, so setQcoinTaskListener must run
                    // before an open row can be tapped.
                    listener.toComplete(position,list.get(position).id,list.get(position).task_type, list.get(position).btn,list.get(position).title);

                    if (1 == list.get(position).task_type) {
                        // In practice only the first row can pass this check, since binding shows
                        // shouzhiImg nowhere else; taps on other task_type 1 rows leave the
                        // animation running.
                        if (holder.shouzhiImg != null && View.VISIBLE == holder.shouzhiImg.getVisibility()) {
                            holder.shouzhiImg.setVisibility(View.GONE);
                            if (animatorSet != null) {
                                animatorSet.cancel();
                            }
                        }
                    }
                }

            }
        });
    }

    public void setQcoinTaskListener(QcoinTaskListener listener){
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // Counts the caller's list directly, since the adapter stores it without copying; edits to
        // that list only show after a notify call.
        return list.size();
    }

    public interface QcoinTaskListener{
        /**
         * Receives the row position, the task id, task_type, the btn label as toTip, and the
         * title.
         */
        void toComplete(int position, String task_id,int task_type,String toTip,String title);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.debrisTv)
        TextView debrisTv;
        @BindView(R.id.addQCoinsTv)
        TextView addQCoinsTv;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.shouzhiImg)
        ImageView shouzhiImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so the holder's views are usable only
            // after this line.
            ButterKnife.bind(this, itemView);
        }
    }
}
