/*
 * Dagger component, scoped with ActivityScope, that builds LoginModule's bindings on top of
 * AppComponent and injects them into BindWeChatActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.LoginModule;
import com.ralvenex.medical.mvp.ui.activity.BindWeChatActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface BindWeChatComponent {
    void inject(BindWeChatActivity activity);
}
