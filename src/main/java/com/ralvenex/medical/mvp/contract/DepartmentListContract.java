/*
 * Declares a department list screen's view and model. The model emits the list wrapped in
 * BaseResponse, while the view takes the bare list, so the caller unwraps it in between.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;

import io.reactivex.Observable;

import java.util.List;

public interface DepartmentListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息

    interface View extends IView {
        /**
         * Takes a plain list with no page or replace flag, so the implementation decides whether
         * to replace or append.
         */
        void setOrAddData(List<DepartmentEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        Observable<BaseResponse<List<DepartmentEntity>>> getDepartmentList();
    }
}
