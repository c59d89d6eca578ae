/*
 * Declares a paged medical record list. The model emits a BaseResponse holding a ListWrapper of
 * MedicalEntity, but the view takes a plain List.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.MedicalEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Because the view takes a plain List, the caller must pull the list out of ListWrapper and
 * BaseResponse before handing it on.
 */
public interface HealthMedicalListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        // 设置或添加数据
        void setOrAddData(List<MedicalEntity> dataList);
    }

    //// 数据服务

    interface Model extends IModel {
        /***
         * 获取体检病历列表
         * @param params
         * @return
         */
        Observable<BaseResponse<ListWrapper<MedicalEntity>>> getMedicalRecord(Map<String, String> params);
    }
}
