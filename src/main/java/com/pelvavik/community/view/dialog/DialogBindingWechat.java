/*
 * Shows a dialog that collects a name, a code and, when type is 1, an account, then passes them to
 * a listener. onCreate runs init, which inflates the layout, binds the annotated fields with
 * ButterKnife, picks the wording from type, and shows the account row only for type 1. The confirm
 * button returns without feedback while a required field is empty; otherwise it calls the listener
 * and dismisses. setBindingWechatListener has to be called before the user can confirm, because
 * the click handler calls the listener directly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.util.StringUtil;

public class DialogBindingWechat  extends Dialog {
    private Context context;
    /**
     * Only the value 1 counts as the account case; every other value gets the second text of each
     * pair and a hidden account row.
     */
    int type;
    public DialogBindingWechat(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.accountEt)
    EditText accountEt;
    @BindView(R.id.zhifubaoLayout)
    LinearLayout zhifubaoLayout;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    public void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_binding_wechat,null);
        setContentView(view);
        // Binding must follow setContentView on the same view, or the fields below would still be
        // null when init uses them.
        ButterKnife.bind(this,view);
        title.setText(1 == type?"绑定支付宝":"绑定微信");
        describeTv.setText(1 == type?"支付宝实名绑定后不可修改，请认真填写":"微信实名绑定后不可修改，请认真填写");
        zhifubaoLayout.setVisibility(1 == type?View.VISIBLE:View.GONE);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEt.getText().toString();
                if(StringUtil.isEmpty(name)){
                    return;
                }
                String code = codeEt.getText().toString();
                if(StringUtil.isEmpty(code)){
                    return;
                }
                // The account is read for every type but checked only for type 1, so other types
                // pass along whatever the hidden field holds, usually an empty string.
                String account = accountEt.getText().toString();
                if(1 == type){
                    if(StringUtil.isEmpty(account)){
                        return;
                    }
                }
                // Name, code and, for type 1, account are all non-empty by this point; the
                // listener gets type unchanged so it can tell the two cases apart.
                bindingWechatListener.sure(name,code,type,account);
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width is three quarters of the screen, for example 1080 px wide gives 810 px; height
        // keeps the window's existing value.
        lp.width = (int) (metrics.widthPixels * 0.75); // 设置宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    BindingWechatListener bindingWechatListener;
    public void setBindingWechatListener(BindingWechatListener bindingWechatListener) {
        this.bindingWechatListener = bindingWechatListener;
    }
    public interface BindingWechatListener{
        void sure(String name,String code,int type,String account);
    }
}
