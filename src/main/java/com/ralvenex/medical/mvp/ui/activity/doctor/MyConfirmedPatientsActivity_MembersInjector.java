/*
 * Dagger members injector for MyConfirmedPatientsActivity. It holds a provider of the presenter
 * and, on injectMembers, takes one presenter from it and stores it in the activity through the
 * base activity's injector. create is a static factory that wraps the constructor.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.MyConfirmedPatientsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyConfirmedPatientsActivity_MembersInjector implements MembersInjector<MyConfirmedPatientsActivity> {
    private final Provider<MyConfirmedPatientsPresenter> mPresenterProvider;

    public MyConfirmedPatientsActivity_MembersInjector(Provider<MyConfirmedPatientsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyConfirmedPatientsActivity> create(Provider<MyConfirmedPatientsPresenter> mPresenterProvider) {
        return new MyConfirmedPatientsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyConfirmedPatientsActivity instance) {
        // get() is called on every injection. Whether each call returns a new presenter depends on
        // the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
