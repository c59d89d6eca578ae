/*
 * Declares the health exam registration form data. The model call takes no arguments and emits
 * QuestionEntity items wrapped in BaseResponse, and the view receives the unwrapped list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * The form is built from the same QuestionEntity type the questionnaire contracts use, so the
 * entity's shape serves both.
 */
public interface HealthExamRegisterContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息

    interface View extends IView {
        /**
         * 设置体检登记数据
         * @param questionEntityList
         */
        void setExamRegisterData(List<QuestionEntity> questionEntityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /**
         * 获取体检登记数据
         * @return
         */
        Observable<BaseResponse<List<QuestionEntity>>> getExamRegisterData();
    }
}
