/*
 * Carries two HomeListBean lists, jd_data and site_data, as public fields that start null.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import com.talvaro.boss8quan.same.bean.HomeListBean;

import java.util.List;

/**
 * hotel首页部分数据
 */
public class MainListInfoBean {
    public List<HomeListBean> jd_data;
    public List<HomeListBean> site_data;
}
