/*
 * Declares the home screen's data. The model supplies statistics, a month's schedule and one day's
 * orders, each as a BaseResponse-wrapped Observable. Each view method below takes the unwrapped
 * payload of the matching call.
 */
package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.DoctorHomeOrderEntity;
import com.ralvenex.medical.mvp.model.entity.DoctorNumberEntity;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * The unread message count has a view method but no model call in this contract.
 */
public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        /**
         * Takes a boxed Integer, so the type allows null.
         */
        void refreshUnreadMsg(Integer unreadNum);

        /**
         * Takes the unwrapped list from getMonthWorkPlan.
         */
        void refreshSchedule(List<ScheduleInfoEntity> scheInfoList);

        /**
         * Takes the unwrapped payload of getDoctorStatics.
         */
        void setStaticsData(DoctorNumberEntity numberInfo);

        /**
         * Takes the unwrapped payload of getDoctorDayOrder.
         */
        void refreshDayOrder(DoctorHomeOrderEntity infoEntity);
    }

    //// 数据服务

    interface Model extends IModel {
        /***
         * 获取医生统计信息
         * @return
         */
        Observable<BaseResponse<DoctorNumberEntity>> getDoctorStatics();

        /***
         * 获取医生排班
         * @param year
         * @param month
         * @return
         */
        Observable<BaseResponse<List<ScheduleInfoEntity>>> getMonthWorkPlan(int year, int month);

        /***
         * 获取日订单信息
         * @param date
         * @return
         */
        Observable<BaseResponse<DoctorHomeOrderEntity>> getDoctorDayOrder(String date);

    }
}
