/*
 * Declares a message list. The model emits a BaseResponse holding a ListWrapper of MessageEntity,
 * and the view receives a plain List.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.MessageEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Because the view takes a plain List, the caller must unwrap both BaseResponse and ListWrapper
 * before passing it on.
 */
public interface MessageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        // 添加或设置数据
        void setOrAddData(List<MessageEntity> messEnitityList);
    }

    //// 数据服务

    interface Model extends IModel {
        /***
         * 获取消息信息
         * @param params
         * @return
         */
        Observable<BaseResponse<ListWrapper<MessageEntity>>> getMessageData(Map<String,String> params);
    }
}
