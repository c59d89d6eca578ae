/* Stand-in for MVPArms (com.jess.arms): Dagger 2.16's injector form for BaseActivity's
 * @Inject field, as the app's generated code and Dagger components call it. */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
