/*
 * Dagger members injector for NurseOrderListFragment. It holds a presenter provider, and
 * injectMembers takes one presenter from it per call. That presenter is stored through the base
 * fragment injector's injectMPresenter, so injection must finish before the fragment calls
 * mPresenter.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralvenex.medical.mvp.presenter.NurseOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NurseOrderListFragment_MembersInjector implements MembersInjector<NurseOrderListFragment> {
    private final Provider<NurseOrderListPresenter> mPresenterProvider;

    public NurseOrderListFragment_MembersInjector(Provider<NurseOrderListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NurseOrderListFragment> create(Provider<NurseOrderListPresenter> mPresenterProvider) {
        return new NurseOrderListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NurseOrderListFragment instance) {
        // A fresh get on each call; sharing depends on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
