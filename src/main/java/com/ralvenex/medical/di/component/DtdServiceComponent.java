/*
 * Dagger component that, under ActivityScope, injects DtdServiceFragment with bindings from
 * DtdServiceModule plus those exposed by AppComponent.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.DtdServiceModule;
import com.ralvenex.medical.mvp.ui.fragment.DtdServiceFragment;

import dagger.Component;

@ActivityScope
@Component(modules = DtdServiceModule.class, dependencies = AppComponent.class)
public interface DtdServiceComponent {
    void inject(DtdServiceFragment fragment);
}
