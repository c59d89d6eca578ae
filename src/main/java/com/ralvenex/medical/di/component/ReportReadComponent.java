/*
 * Declares a Dagger component that fills a ReportReadFragment's injected members from the bindings
 * AppComponent exposes plus those of ReportReadModule.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.ReportReadModule;
import com.ralvenex.medical.mvp.ui.fragment.ReportReadFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReportReadModule.class)
public interface ReportReadComponent {

    void inject(ReportReadFragment fragment);
}
