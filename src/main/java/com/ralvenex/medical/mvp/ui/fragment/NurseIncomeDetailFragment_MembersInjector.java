/*
 * Dagger members injector for NurseIncomeDetailFragment. It keeps a presenter provider, and on
 * each injectMembers call it takes one presenter from it. That presenter is stored through the
 * base fragment injector's injectMPresenter, so the fragment must be injected before it uses
 * mPresenter.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralvenex.medical.mvp.presenter.NurseIncomeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NurseIncomeDetailFragment_MembersInjector implements
    MembersInjector<NurseIncomeDetailFragment> {
    private final Provider<NurseIncomeDetailPresenter> mPresenterProvider;

    public NurseIncomeDetailFragment_MembersInjector(
        Provider<NurseIncomeDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NurseIncomeDetailFragment> create(
        Provider<NurseIncomeDetailPresenter> mPresenterProvider) {
        return new NurseIncomeDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NurseIncomeDetailFragment instance) {
        // get is called per injection, so whether two fragments share a presenter depends on the
        // provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
