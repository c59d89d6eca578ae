/*
 * String tags for posting and subscribing to app-wide event bus messages; both response
 * subscribers post the refresh-complete tag after each handled response.
 */
package com.ralvenex.medical.app;

public interface EventBusTags {
    String EVENT_CATEGORY = "event_category";

    String EVENT_REFRESH_COMPLETE = "event_refresh_complete";

    //全局订单数据刷新
    String EVENT_ORDER_REFRESH = "event_order_refresh";

    //预览检测报告后刷新数据
    String EVENT_REPORT_REFRESH = "event_report_refresh";
}
