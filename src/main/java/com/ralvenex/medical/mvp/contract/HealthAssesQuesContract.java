/*
 * Declares how health assessment questions reach the screen. The model call takes no arguments and
 * emits the questions wrapped in BaseResponse, and the view takes the unwrapped QuestionEntity
 * list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Uses QuestionEntity, as the exam register and questionnaire contracts do, so changing that
 * entity touches all three.
 */
public interface HealthAssesQuesContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息

    interface View extends IView {
        /**
         * 设置问卷数据
         *
         * @param questionEntityList
         */
        void setHealthAssesQuestions(List<QuestionEntity> questionEntityList);
    }

    //// 数据服务

    interface Model extends IModel {

        /***
         * 获取问卷信息
         * @return
         */
        Observable<BaseResponse<List<QuestionEntity>>> getHealthAssesQuestions();
    }
}
