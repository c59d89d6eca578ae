/*
 * Dagger members injector for BaseSupportFragment: create wraps a presenter Provider, and each
 * injectMembers call takes one presenter from it and stores it through the base fragment's own
 * injector.
 */
package com.ralvenex.medical.app;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSupportFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseSupportFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseSupportFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseSupportFragment<P>> create(Provider<P> mPresenterProvider){
        return new BaseSupportFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseSupportFragment<P> instance) {
        // Calls get on every injection, so whether fragments share a presenter depends on the
        // provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance,mPresenterProvider.get());
    }
}
