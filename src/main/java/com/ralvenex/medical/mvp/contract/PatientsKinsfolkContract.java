/*
 * Empty view and model interfaces that add nothing beyond IView and IModel.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Holds no methods yet.
 */
public interface PatientsKinsfolkContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {


    }

    //// 数据服务

    interface Model extends IModel {
    }
}
