/*
 * Declares a list of DtdServiceEntity records. The model emits the records wrapped in BaseResponse
 * as an Observable, and the view receives the bare list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.DtdServiceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DtdServiceActivityContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        // 显示下一页
        void setDtdServiceAddData(List<DtdServiceEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /**
         * Every filter or paging value goes through the string map, so callers build each query
         * key themselves.
         */
        Observable<BaseResponse<List<DtdServiceEntity>>> getDtdService(Map<String, String> params);
    }
}
