/*
 * Declares a read-only view of one filled questionnaire. The model fetches a single
 * HealthQuestionEntity by result id and type id, wrapped in BaseResponse, and the view receives
 * that one entity.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.HealthQuestionEntity;

import io.reactivex.Observable;

/**
 * Both ids are strings and both go to the same model call, so a caller must supply the pair
 * together.
 */
public interface HealthQuestionWatchContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息

    interface View extends IView {
        /**
         * 设置问卷登记信息
         * @param questionEntity
         */
        void setQuestionData(HealthQuestionEntity questionEntity);
    }

    //// 数据服务

    interface Model extends IModel {
        /***
         * 查看问卷信息
         * @param questionnaire_result_id
         * @param type_id
         * @return
         */
        Observable<BaseResponse<HealthQuestionEntity>> getQuestionData(String questionnaire_result_id, String type_id);
    }
}
