package com.ralvenex.medical.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.TokenEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * Description:
 * 登录
 * ================================================
 */
public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        // 登录成功
        void onSuccess();
    }

    //// 数据服务

    interface Model extends IModel {
        /***
         * 用户登录
         * @param type
         * @param map
         * @return
         */
        Observable<BaseResponse<TokenEntity>> loginNormal(int type, Map<String, String> map);

        /***
         * 获取验证码
         * @param phone
         * @return
         */
        Observable<BaseResponse<Object>> getVerifyCode(String phone);
    }
}
