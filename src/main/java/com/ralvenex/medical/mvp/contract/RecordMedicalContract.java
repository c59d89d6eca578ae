/*
 * Declares one view shared by three record lists: visit records, hospital records and health
 * reports. Each model call emits a BaseResponse holding a ListWrapper of its own entity type. The
 * view is generic in T, so one implementation binds to a single entity type and receives that
 * type's unwrapped list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.HealthReportEntity;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.RecordDoorEntity;
import com.ralvenex.medical.mvp.model.entity.RecordMedicalEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Because View is generic, the view's T must match the model call whose result it is given, for
 * example RecordDoorEntity with getDoorRecord.
 */
public interface RecordMedicalContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View<T> extends IView {
        // 设置或添加数据
        void setOrAddData(List<T> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /***
         * 获取就诊病历列表
         * @param params
         * @return
         */
        Observable<BaseResponse<ListWrapper<RecordDoorEntity>>> getDoorRecord(Map<String, String> params);

        /***
         * 获取住院病历列表
         * @param params
         * @return
         */
        Observable<BaseResponse<ListWrapper<RecordMedicalEntity>>> getHospitalRecord(Map<String, String> params);

        /***
         * 获取体检报告列表
         * @param downLoad
         * @param params
         * @return
         */
        Observable<BaseResponse<ListWrapper<HealthReportEntity>>> getDocumentData(boolean downLoad, Map<String, String> params);

    }
}
