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
        RewardsFragment fragment = new RewardsFragment();
        fragment.setCustomArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
    }

    @Override
    protected void initData() {
    }
}
