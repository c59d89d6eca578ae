/*
 * Declares a doctor's patient list. The model emits a BaseResponse-wrapped Observable of patient
 * entities, and the view receives the unwrapped list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.MyPatientsEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DoctorPatientsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        // 显示下一页
        void setPatientsAddData(List<MyPatientsEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /**
         * Query values travel as string pairs beside an int type; this contract fixes no set of
         * allowed type values.
         */
        Observable<BaseResponse<List<MyPatientsEntity>>> getDoctorPatients(Map<String, String> params, int type);
    }
}
