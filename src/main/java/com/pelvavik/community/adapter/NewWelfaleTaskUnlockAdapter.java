/*
 * Shows a list of unlockable tasks, one row per GiftabListBean, with the name, marker, description
 * and a state button. The button's text and colours depend on is_completed and is_open. Tapping a
 * row that is not completed calls the registered TaskUnlockListener. A row whose changeColor flag
 * is set flashes its background on a Timer, then reports itself through the same listener. The
 * flash counter and the latest timer are fields shared by the whole adapter, not by each row.
 */
package com.pelvavik.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.GiftabListBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewWelfaleTaskUnlockAdapter extends RecyclerView.Adapter<NewWelfaleTaskUnlockAdapter.ViewHolder> {
    Context context;
    List<GiftabListBean> list;
    /**
     * Null until setTaskUnlockListener is called. Both the row tap and the end of a flash call it
     * without a check, so it must be set before either can happen.
     */
    TaskUnlockListener listener;

    public NewWelfaleTaskUnlockAdapter(Context context, List<GiftabListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public NewWelfaleTaskUnlockAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_unloack, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The adapter keeps only the timer from the most recent flashing bind. getTimer hands that
     * timer out so a caller can cancel it.
     */
    Timer mTimer;
    TimerTask mTimerTask;
    /**
     * A single tick counter is used by every flashing row. It is reset to 0 when any flash reaches
     * six ticks.
     */
    int number;

    @Override
    public void onBindViewHolder(@NonNull NewWelfaleTaskUnlockAdapter.ViewHolder holder, int position) {

        holder.itemTaskNameTv.setText(list.get(position).task_name);
        holder.itemTaskMarkerTv.setText(list.get(position).marker);
        holder.itemTaskDescribeTv.setText(list.get(position).describe);
        // When changeColor is set, each bind of this position starts a new timer. Clearing the
        // flag after the sixth tick keeps later rebinds from flashing again.
        if (list.get(position).changeColor) {
            final Timer timer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            number++;
                            // Odd ticks use the tinted drawable and even ticks use white. With
                            // ticks at 0, 200, …, 1000 ms, ticks 1, 3 and 5 are tinted and tick 6
                            // leaves the row white.
                            if (number % 2 == 1) {
                                holder.layout.setBackground(context.getResources().getDrawable(R.drawable.corners_19px_feecd6));
                            } else {
                                holder.layout.setBackground(context.getResources().getDrawable(R.drawable.corners_19px_white));
                            }
                            // After the sixth tick, the counter is reset, the timer is stopped and
                            // the flag is cleared. An incomplete task is then handed to the
                            // listener as if it had been tapped.
                            if (number >= 6) {
                                number = 0;
                                timer.cancel();
                                list.get(position).changeColor = false;
                                if (list.get(position).is_completed == 0) {
                                    listener.unlock(list.get(position));
                                }
                            }
                        }
                    });
                }
            };
            // Each flashing bind overwrites the stored timer. Any earlier timer is reachable only
            // through its own task's cancel call.
            mTimer = timer;
            mTimer.schedule(mTimerTask, 0, 200);
        }
        // The state is chosen by is_completed first and by is_open second. Every branch sets the
        // text, background, text colour and progress visibility, so a recycled holder shows none
        // of its previous row's state.
        if (1 == list.get(position).is_completed) {
            holder.stateTv.setText("已完成");
            holder.stateTv.setBackground(context.getResources().getDrawable(R.drawable.corners_30px_white_gray));
            holder.stateTv.setTextColor(context.getResources().getColor(R.color.FF999999));
            holder.itemProTv.setVisibility(View.GONE);
        } else {
            holder.stateTv.setBackground(context.getResources().getDrawable(R.drawable.corners_30px_ff3e37));
            holder.stateTv.setTextColor(context.getResources().getColor(R.color.white));
            if (0 == list.get(position).is_open) {
                holder.stateTv.setText("立即解锁");
                holder.itemProTv.setVisibility(View.GONE);
            } else {
                holder.stateTv.setText("继续解锁");
                holder.itemProTv.setVisibility(View.VISIBLE);
                // The progress counter shows current over total. For example, progress_curr 2 and
                // progress_total 5 give "(2/5)".
                holder.itemProTv.setText("(" + list.get(position).progress_curr + "/" + list.get(position).progress_total + ")");
            }
        }

        // The listener captures this bind's position. is_completed is read at click time, so a
        // task completed after binding is not reported again.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).is_completed == 0) {
                    listener.unlock(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder's fields are filled by ButterKnife.bind, which runs the generated binding with
     * the row's inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemTaskNameTv)
        TextView itemTaskNameTv;
        @BindView(R.id.itemTaskMarkerTv)
        TextView itemTaskMarkerTv;
        @BindView(R.id.itemTaskDescribeTv)
        TextView itemTaskDescribeTv;
        @BindView(R.id.itemProTv)
        TextView itemProTv;
        @BindView(R.id.stateTv)
        TextView stateTv;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setTaskUnlockListener(TaskUnlockListener listener) {
        this.listener = listener;
    }

    public interface TaskUnlockListener {
        void unlock(GiftabListBean bean);
    }

    /**
     * The timer can be null if no bound row has had changeColor set.
     */
    public Timer getTimer() {
        return mTimer;
    }
}
