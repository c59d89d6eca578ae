/*
 * Declares a nurse's order list. The model emits a BaseResponse holding a ListWrapper of
 * NurseOrderListEntity.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Unlike most list contracts here, the view takes the whole ListWrapper, not a bare List. The
 * signatures match NurseOrderListContract method for method.
 */
public interface NurseMainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息

    interface View extends IView {
        /***
         * 护士订单数据
         * @param nurseInfo
         */
        void setNurseOrAddData(ListWrapper<NurseOrderListEntity> nurseInfo);
    }

    //// 数据服务

    interface Model extends IModel {
        /**
         * 获取护士订单列表
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<ListWrapper<NurseOrderListEntity>>> getNurseList(Map<String,String> params);

    }
}
