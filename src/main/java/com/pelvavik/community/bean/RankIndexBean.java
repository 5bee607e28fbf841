/*
 * Groups a list of BannerBean entries with a list of RankRanksBean entries and has no logic.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class RankIndexBean {
    public List<BannerBean> banners;
    public List<RankRanksBean> ranks;
}
