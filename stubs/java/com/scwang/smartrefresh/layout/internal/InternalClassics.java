// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

/**
 * 经典 Header/Footer 的共同实现：一行居中文字，按状态显示对应文案。
 */
public class InternalClassics extends TextView implements RefreshInternal {
    private final String[] texts;

    /** texts 依次对应 STATE_PULL、STATE_RELEASE、STATE_ACTIVE */
    protected InternalClassics(Context context, String... texts) {
        // Text only; the library's classic views also show an arrow and a progress image.
        super(context);
        this.texts = texts;
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setText(texts[STATE_PULL]);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(int state) {
        setText(texts[state]);
    }
}
