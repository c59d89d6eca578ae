/*
 * Declares a report list. The model emits ReportEntity items wrapped in BaseResponse, built from a
 * string map of query values, and the view receives the unwrapped list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ReportEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The view's entity type must match getReportRead's payload, so both change together.
 */
public interface ReportContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息

    interface View extends IView {
        /***
         * 设置报告单数据
         * @param entityList
         */
        void setReportAddData(List<ReportEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /***
         * 获取报告单
         * @param map
         * @return
         */
        Observable<BaseResponse<List<ReportEntity>>> getReportRead(Map<String, String> map);
    }
}
