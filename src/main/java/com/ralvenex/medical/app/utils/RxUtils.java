package com.ralvenex.medical.app.utils;

import com.jess.arms.mvp.IView;
import com.ralvenex.medical.app.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 线程切换：在 io 线程订阅、主线程回调，并可在请求期间显示加载框
 * <p>
 * The transformers are returned raw: callers compose them onto any element type (an explicit
 * type argument at a call site is ignored), and the chain keeps working unchecked.
 */
@SuppressWarnings("rawtypes")
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Loading goes through view.showLoading()/hideLoading().
     */
    public static ObservableTransformer applySchedulers(IView view) {
        return applySchedulers(view, true);
    }

    /**
     * With showLoading false (or no view) only the threads are switched.
     */
    public static ObservableTransformer applySchedulers(IView view, boolean showLoading) {
        if (view == null || !showLoading) return schedulers(null, null);
        return schedulers(view::showLoading, view::hideLoading);
    }

    /**
     * For callers without a view: the app-wide LoadingDialog is used when showLoading is true.
     */
    public static ObservableTransformer applySchedulers(boolean showLoading) {
        if (!showLoading) return schedulers(null, null);
        return schedulers(() -> LoadingDialog.get().showLoading(), () -> LoadingDialog.get().hideLoading());
    }

    /**
     * show runs when subscribed; hide runs on the main thread after success or error, or on
     * dispose.
     */
    private static <T> ObservableTransformer<T, T> schedulers(Action show, Action hide) {
        return upstream -> {
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (show == null) return observable;
            return observable.doOnSubscribe(disposable -> show.run()).doFinally(hide);
        };
    }
}
