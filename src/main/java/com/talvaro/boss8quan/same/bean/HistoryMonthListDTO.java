package com.talvaro.boss8quan.same.bean;

/** An entry of ExpendInfoBean.history_month_list; nothing reads its fields. */
public class HistoryMonthListDTO {
}
