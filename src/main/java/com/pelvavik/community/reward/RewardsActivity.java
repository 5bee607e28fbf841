package com.pelvavik.community.reward;

import com.pelvavik.community.R;
import com.pelvavik.community.base.BaseActivity;

/**
 * 每日开奖结果页：只放一个 RewardsFragment，打开它的链接参数（如 date）作为该页的自定义参数。
 */
public class RewardsActivity extends BaseActivity {

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_rewards;
    }

    @Override
    protected void initView() {
        // A recreated page gets back its restored fragment, whose custom arguments are not kept.
        RewardsFragment fragment = (RewardsFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // Add only when none exists, or a recreated page would stack a second fragment in
        // R.id.content.
        if (fragment == null) {
            fragment = new RewardsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // This runs on both paths, so a restored fragment gets the extras again. getExtras() is
        // null when the page was opened without any.
        fragment.setCustomArguments(getIntent().getExtras());
    }

    @Override
    protected void initData() {
    }
}
