/*
 * Holds the app's page addresses and the debris rule text. The three constant URLs and getUrlRule
 * are all built by page; the only difference is when that runs.
 */
package com.pelvavik.community.constant;

import com.pelvavik.community.http.BaseUrl;

/**
 * 应用自己的页面地址与文案。页面由 BaseUrl.ServiceUrl 所指的服务器以 page/<名称>.html 提供。
 * ABOUT_US、USER_PROTOCOL、USER_PRIVACY 在本类首次加载时拼好，所以 ServiceUrl 必须在首次用到本类之前设定；
 * getUrlRule() 每次调用时才拼。
 */
public class SnsConstants {

    //关于我们
    public static final String ABOUT_US = page("about");
    //用户协议
    public static final String USER_PROTOCOL = page("protocol");
    //隐私政策
    public static final String USER_PRIVACY = page("privacy");

    //碎片活动规则（弹窗文案）
    public static final String DEBRIS_RULE = "1.点击「获取碎片」可随机获得金、银、铜三种碎片，每天可获取的次数以页面显示为准。\n" +
            "2.集齐商品所需的碎片后，可在碎片兑换中兑换对应的商品。\n" +
            "3.兑换成功后请按领奖流程填写信息领取奖品。\n" +
            "4.碎片仅限在本平台使用，不能转让或兑换现金。\n" +
            "5.规则解释权最终归本平台所有。\n";

    //开奖规则说明
    public static String getUrlRule() {
        // Built on every call, so it uses whatever ServiceUrl holds at that moment.
        return page("rule");
    }

    /**
     * With ServiceUrl S, page("rule") gives S + "page/rule.html"; no slash is inserted, so S must
     * end with one.
     */
    private static String page(String name) {
        return BaseUrl.ServiceUrl + "page/" + name + ".html";
    }
}
