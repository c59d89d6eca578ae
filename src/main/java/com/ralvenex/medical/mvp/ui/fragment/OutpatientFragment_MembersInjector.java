/*
 * Dagger members injector for OutpatientFragment. It keeps a presenter provider and, on each
 * injectMembers call, stores one presenter from it through the base fragment injector's
 * injectMPresenter. The fragment must therefore be injected before it uses mPresenter.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralvenex.medical.mvp.presenter.OutpatientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutpatientFragment_MembersInjector implements MembersInjector<OutpatientFragment> {
    private final Provider<OutpatientPresenter> mPresenterProvider;

    public OutpatientFragment_MembersInjector(Provider<OutpatientPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OutpatientFragment> create(Provider<OutpatientPresenter> mPresenterProvider) {
        return new OutpatientFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OutpatientFragment instance) {
        // get runs per injection; sharing depends on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
