/*
 * Declares a single report's project entries. The model fetches ReportProjectEntity items for one
 * inspect master id, wrapped in BaseResponse.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ReportProjectEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ReportFullContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息

    interface View extends IView {
        /**
         * Receives the unwrapped list returned by getInspectMasterData.
         */
        void setNewData(List<ReportProjectEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /**
         * Keyed by a single string id, with no paging argument.
         */
        Observable<BaseResponse<List<ReportProjectEntity>>> getInspectMasterData(String inspectMasterId);
    }
}
