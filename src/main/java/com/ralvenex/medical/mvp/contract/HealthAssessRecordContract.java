/*
 * Declares a user's health assessment record list. The model emits the records wrapped in
 * BaseResponse for one user id, and the view takes the unwrapped list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.HealthAssessRecordEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * The model call takes only a user id and no paging argument, unlike the map-based list contracts.
 */
public interface HealthAssessRecordContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息

    interface View extends IView {
        // 设置或添加数据
        void setOrAddData(List<HealthAssessRecordEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /***
         * 获取健康评估记录列表
         * @param user_id
         * @return
         */
        Observable<BaseResponse<List<HealthAssessRecordEntity>>> getHealthAssessRecord(String user_id);
    }
}
