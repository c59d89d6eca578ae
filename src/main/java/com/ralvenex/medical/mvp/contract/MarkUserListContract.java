/*
 * Declares a list of users waiting to be marked. The model fetches one page of MarkUserEntity
 * items wrapped in BaseResponse, and the view receives that page as a plain list.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.MarkUserEntity;

import io.reactivex.Observable;

import java.util.List;

public interface MarkUserListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        // 设置或添加数据
        void setMarkUserData(List<MarkUserEntity> entityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /**
         * Paging is by an int page number; this contract does not fix the starting value.
         */
        Observable<BaseResponse<List<MarkUserEntity>>> getWaitMarkUserData(int page);
    }
}
