/*
 * Declares a Dagger component that fills a TransferFragment's injected members from AppComponent
 * and TransferModule bindings.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.TransferModule;
import com.ralvenex.medical.mvp.ui.fragment.TransferFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TransferModule.class)
public interface TransferComponent {

    void inject(TransferFragment fragment);
}
