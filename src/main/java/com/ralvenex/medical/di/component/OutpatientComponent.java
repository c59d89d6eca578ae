/*
 * Dagger component that, under ActivityScope, injects OutpatientFragment with bindings from
 * OutpatientModule plus those exposed by AppComponent.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.OutpatientModule;
import com.ralvenex.medical.mvp.ui.fragment.OutpatientFragment;

import dagger.Component;

@ActivityScope
@Component(modules = OutpatientModule.class, dependencies = AppComponent.class)
public interface OutpatientComponent {
    void inject(OutpatientFragment fragment);
}
