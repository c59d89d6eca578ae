package com.ralvenex.medical.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The presenter is set through the base activity's injector because mPresenter is declared in the
 * base class. Each inject call takes one value from the provider.
 */
public final class BindWeChatActivity_MembersInjector implements MembersInjector<BindWeChatActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public BindWeChatActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BindWeChatActivity> create(Provider<LoginPresenter> mPresenterProvider) {
        return new BindWeChatActivity_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(BindWeChatActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
