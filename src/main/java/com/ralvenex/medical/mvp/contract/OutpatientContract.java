/*
 * Declares an outpatient list. The model emits OutpatientEntity items wrapped in BaseResponse, and
 * the view receives the unwrapped list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.OutpatientEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The view takes a bare list, so the caller unwraps BaseResponse first.
 */
public interface OutpatientContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        // 显示下一页
        void setOutPatientAddData(List<OutpatientEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /**
         * All query values go through the string map.
         */
        Observable<BaseResponse<List<OutpatientEntity>>> getOutPatient(Map<String, String> params);
    }
}
