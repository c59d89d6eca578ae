/*
 * Declares a list of confirmed patients. The model emits MyPatientsEntity items wrapped in
 * BaseResponse, and the view receives the unwrapped list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.MyPatientsEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Uses the same entity type as DoctorPatientsContract.
 */
public interface MyConfirmedPatientsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        // 显示或添加数据
        void setMyPatientsAddData(List<MyPatientsEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /**
         * Takes query values only as a string map, with no separate type argument.
         */
        Observable<BaseResponse<List<MyPatientsEntity>>> getMyConfirmedPatients(Map<String, String> map);
    }
}
