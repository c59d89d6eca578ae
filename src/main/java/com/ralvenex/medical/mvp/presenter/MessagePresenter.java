/*
 * Fetches messages for query parameters chosen by the caller and passes the items to the view. The
 * model returns the request, RxUtils.applySchedulers binds it to the view, and a
 * ResponseBoxSubscriber using the error handler unwraps the response. The injected collaborators
 * are released in onDestroy, and a message type can be stored separately through setMsgType.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.MessageContract;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.MessageEntity;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Written only through setMsgType; the request built in getMessageData reads its map argument
     * alone, not this field.
     */
    private String msgType;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; getMessageData must not run after this, since each
        // subscriber it creates takes the handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void setMsgType(String msgType){
        this.msgType = msgType;
    }

    /**
     * The map goes to the model as is, so paging and filters come entirely from the caller; on
     * success only the wrapper's list field reaches setOrAddData and the wrapper itself is not
     * kept.
     */
    public void getMessageData(Map<String,String> map){
        mModel.getMessageData(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<ListWrapper<MessageEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(ListWrapper<MessageEntity> entityList) {
                        mRootView.setOrAddData(entityList.list);
                    }
                });
    }
}
