/*
 * Declares a nurse's income detail list over a date range. The model emits NurseIncomeDetailEntity
 * items wrapped in BaseResponse, and the view receives the unwrapped list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.NurseIncomeDetailEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * The range is two strings, a start and an end, so their format is settled by the caller, not by
 * this contract.
 */
public interface NurseIncomeDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息

    interface View extends IView {
        // 设置收入明细数据
        void setIncomeData(List<NurseIncomeDetailEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /***
         * 获取收入明细
         * @return
         */
        Observable<BaseResponse<List<NurseIncomeDetailEntity>>> getIncomeRecord(String start_at_value, String end_at_value);
    }
}
