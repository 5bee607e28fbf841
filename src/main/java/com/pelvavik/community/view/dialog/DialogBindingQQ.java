/*
 * Lets the user set or change the QQ number for Q-coin top-ups in a dimmed dialog. init decides
 * from the wallet bean whether a number is already bound, labels the dialog to match, and
 * validates the typed number on confirm. Only a valid, changed number is handed to
 * BindingQQListener, and every exit path closes the dialog.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.QcoinWalletBean;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;

/**
 * 绑定/修改QQ号：Q币充值到这个号码。输入通过校验后交给 BindingQQListener(由调用方提交 qcoinQQ)。
 */
public class DialogBindingQQ extends Dialog {
    private Context context;
    QcoinWalletBean qcoinWalletBean;

    @BindView(R.id.qqhintTv)
    TextView qqhintTv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.editTv)
    EditText editTv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.exitTv)
    TextView exitTv;

    public DialogBindingQQ(Context context, QcoinWalletBean qcoinWalletBean) {
        super(context);
        this.context = context;
        this.qcoinWalletBean = qcoinWalletBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_binding_qq, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Counts as bound only when is_qq is 1 and qq is non-empty; the result is computed once
        // here and reused by the click handler.
        boolean isBound = 1 == qcoinWalletBean.is_qq && !StringUtil.isEmpty(qcoinWalletBean.qq);
        tv1.setText(isBound ? "修改QQ号" : "设置QQ号");
        qqhintTv.setText(isBound ? "当前QQ号：" + qcoinWalletBean.qq : "您还没有设置QQ号");
        tv2.setText("Q币将充值到该QQ号，请认真核对");

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed first, so ' 12345 ' is checked as '12345'.
                String qq = editTv.getText().toString().trim();
                if (StringUtil.isEmpty(qq)) {
                    ToastUtil.showToast(context, "请输入QQ号");
                    return;
                }
                // QQ号：5到11位数字，不以0开头
                if (!qq.matches("[1-9][0-9]{4,10}")) {
                    ToastUtil.showToast(context, "请输入正确的QQ号");
                    return;
                }
                // Re-entering the bound number closes the dialog without a callback, so the
                // listener is not called for an unchanged value; when no number is bound, any
                // valid number goes through.
                if (isBound && qq.equals(qcoinWalletBean.qq)) {
                    dismiss();
                    return;
                }
                // listener must be set through setBindingQQListener before the user confirms.
                listener.sure(qq);
                dismiss();
            }
        });
        exitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        lp.width = (int) (metrics.widthPixels * 0.8); // 设置宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    BindingQQListener listener;

    public void setBindingQQListener(BindingQQListener listener) {
        this.listener = listener;
    }

    public interface BindingQQListener {
        void sure(String qq);
    }
}
