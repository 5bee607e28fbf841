/*
 * Shows a list of points tasks in three row layouts chosen from each item's type string: "sign"
 * rows hold a one-row grid of daily sign cells, "hour_sign" rows a horizontal strip of hourly
 * slots, and every other type a plain row. getItemViewType maps the type to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches by holder class
 * to one of three set methods that fill text, pick the button background from is_complete and
 * attach click handlers. Taps go to the one PointsTaskListener, which the handlers call directly,
 * so it must be set before a row can be tapped.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.PointsTaskListBean;
import com.pelvavik.community.util.StringUtil;

import java.util.List;

public class PointsTaskAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Held by reference and read by position at every bind and every click, so whoever changes it
     * must notify the adapter.
     */
    List<PointsTaskListBean> list;

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to differ from each other.
     */
    private final int TYPE_DAY_SIGN = 1;//日签到
    private final int TYPE_HOUR_SIGN = 2;//小时签到
    private final int TYPE_DEFAULT = 3;//默认类型

    PointsTaskListener listener;

    public PointsTaskAdapter(Context context, List<PointsTaskListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The literal is compared first, so a null type falls through to TYPE_DEFAULT rather than
     * throwing; e.g. "hour_sign" gives 2 and "share" gives 3.
     */
    @Override
    public int getItemViewType(int position) {
        if ("sign".equals(list.get(position).type)) {//日签到
            return TYPE_DAY_SIGN;
        } else if ("hour_sign".equals(list.get(position).type)) {//小时签到
            return TYPE_HOUR_SIGN;
        } else {
            return TYPE_DEFAULT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DAY_SIGN) {
            // Inflated with a null parent, which drops the layout root's params, so full-width,
            // wrap-height params are set by hand on the next line.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_task_one, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new OneViewHolder(view);
        } else if (viewType == TYPE_HOUR_SIGN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_task_two, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TwoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_task_three, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ThreeViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatching on holder class matches the view type, because onCreateViewHolder builds
        // each holder class for exactly one type.
        if (holder instanceof OneViewHolder) {
            setOneViewHolder((OneViewHolder) holder, position);
        } else if (holder instanceof TwoViewHolder) {
            setTwoViewHolder((TwoViewHolder) holder, position);
        } else if (holder instanceof ThreeViewHolder) {
            setThreeViewHolder((ThreeViewHolder) holder, position);
        }
    }

    /**
     * 设置日签到布局
     */
    public void setOneViewHolder(OneViewHolder holder, int position) {
        // Every view state, visibility and background included, is set on each call, because a
        // recycled holder still shows its previous row.
        holder.titleTv.setText(list.get(position).title);//任务标题
        holder.maxNumTv.setText(list.get(position).marker);//每日最多赚取积分
        if (!StringUtil.isEmpty(list.get(position).desc)) {//描述
            holder.describeTv.setText(list.get(position).desc);
            holder.describeTv.setVisibility(View.VISIBLE);
        } else {
            holder.describeTv.setVisibility(View.GONE);
        }
        // Only is_complete equal to 1 gets the corners_30px_cccccc background; any other value
        // gets corners_30px_ff3e37 and keeps the button active.
        if (1 == list.get(position).is_complete) {
            holder.rightTv.setBackgroundResource(R.drawable.corners_30px_cccccc);
        } else {
            holder.rightTv.setBackgroundResource(R.drawable.corners_30px_ff3e37);
        }
        holder.rightTv.setText(list.get(position).btn_text);//按钮文本

        // A fresh inner adapter and layout manager are built on each bind, so the nested grid
        // always shows this row's sign_list, which must not be null.
        PointsTaskDaySignAdapter adapter = new PointsTaskDaySignAdapter(context, list.get(position).sign_list);
        // One column per entry puts the whole list in one row; seven entries give seven columns.
        // At least one span is used, since GridLayoutManager rejects a span count below 1.
        GridLayoutManager manager = new GridLayoutManager(context, Math.max(1, list.get(position).sign_list.size()));
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.recycler.setLayoutManager(manager);
        holder.recycler.setAdapter(adapter);

        //按钮点击事件
        holder.rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completed tasks ignore the tap; position is the value captured at bind, and the
                // item is read from list at click time.
                if (1 == list.get(position).is_complete) {//判断任务是否完成

                } else {
                    listener.toTask(list.get(position).task_id, list.get(position).number, list.get(position));
                }
            }
        });
        //每日最多赚取积分点击事件
        holder.maxNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toRule(list.get(position).rule_description);
            }
        });
    }

    /**
     * 设置每小时签到布局
     */
    public void setTwoViewHolder(TwoViewHolder holder, int position) {
        // The hourly layout has no description view, so desc is not shown for these rows.
        holder.titleTv.setText(list.get(position).title);//任务标题
        holder.maxNumTv.setText(list.get(position).marker);//每日积分上限

        if (1 == list.get(position).is_complete) {
            holder.rightTv.setBackgroundResource(R.drawable.corners_30px_cccccc);
        } else {
            holder.rightTv.setBackgroundResource(R.drawable.corners_30px_ff3e37);
        }
        holder.rightTv.setText(list.get(position).btn_text);//按钮文本

        // The row's task_id, number and bean go to the inner adapter so that its slot taps can
        // report them.
        PointsTaskHourSignAdapter adapter = new PointsTaskHourSignAdapter(context,
                list.get(position).sign_list, list.get(position).task_id, list.get(position).number,
                list.get(position));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recycler.setLayoutManager(manager);
        holder.recycler.setAdapter(adapter);
        // The callback's arguments are ignored; the same fields are re-read from list at this
        // row's position.
        adapter.setHourSignListener(new PointsTaskHourSignAdapter.HourSignListener() {
            @Override
            public void toTask(String id, int number, PointsTaskListBean bean) {
                listener.toTask(list.get(position).task_id, list.get(position).number, list.get(position));
            }
        });

        // scrollToPosition stores sign_index as a pending position that the manager applies at its
        // next layout, bringing that slot into view.
        manager.scrollToPosition(list.get(position).sign_index);//滑动到指定位置

        //按钮点击事件
        holder.rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == list.get(position).is_complete) {//判断任务是否完成

                } else {
                    listener.toTask(list.get(position).task_id, list.get(position).number, list.get(position));
                }
            }
        });
        //每日积分上限点击事件
        holder.maxNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toRule(list.get(position).rule_description);
            }
        });
    }

    /**
     * 设置默认布局
     */
    public void setThreeViewHolder(ThreeViewHolder holder, int position) {
        holder.titleTv.setText(list.get(position).title);//任务标题
        holder.maxNumTv.setText(list.get(position).marker);//每日最多赚取
        if (!StringUtil.isEmpty(list.get(position).desc)) {//描述
            // A non-empty desc is wrapped in full-width parentheses, e.g. "daily" becomes
            // "（daily）"; an empty one becomes two spaces, so the view stays visible, unlike the
            // day-sign row, which hides it.
            holder.describeTv.setText("（" + list.get(position).desc + "）");
        } else {
            holder.describeTv.setText("  ");
        }

        if (1 == list.get(position).is_complete) {
            holder.rightTv.setBackgroundResource(R.drawable.corners_30px_cccccc);
        } else {
            holder.rightTv.setBackgroundResource(R.drawable.corners_30px_ff3e37);
        }
        holder.rightTv.setText(list.get(position).btn_text);//按钮文本

        //按钮点击事件
        holder.rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == list.get(position).is_complete) {//判断任务是否完成

                } else {
                    listener.toTask(list.get(position).task_id, list.get(position).number, list.get(position));
                }
            }
        });
        //描述点击查看规则
        holder.describeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In default rows the description, not maxNumTv, opens the rule text.
                listener.toRule(list.get(position).rule_description);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read here.
        return list.size();
    }

    public class OneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.maxNumTv)
        TextView maxNumTv;
        @BindView(R.id.rightTv)
        TextView rightTv;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.describeTv)
        TextView describeTv;

        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unlike OneViewHolder it has no describeTv.
     */
    public class TwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.maxNumTv)
        TextView maxNumTv;
        @BindView(R.id.rightTv)
        TextView rightTv;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public TwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Default rows have no nested list, so no recycler is bound.
     */
    public class ThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.maxNumTv)
        TextView maxNumTv;
        @BindView(R.id.rightTv)
        TextView rightTv;
        @BindView(R.id.describeTv)
        TextView describeTv;

        public ThreeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; rows already bound use the new one, since their handlers read
     * the field when tapped.
     */
    public void setPointsTaskListener(PointsTaskListener listener) {
        this.listener = listener;
    }

    /**
     * toTask gets the task id, its number and the full item; toRule gets the row's
     * rule_description.
     */
    public interface PointsTaskListener {
        public void toTask(String id, int number, PointsTaskListBean bean);

        public void toRule(String counter);

    }
}
