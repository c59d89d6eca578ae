/*
 * Dagger component with ActivityScope that builds MessageModule's bindings on top of AppComponent
 * and injects them into MessageActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.MessageModule;
import com.ralvenex.medical.mvp.ui.activity.MessageActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MessageActivity activity);
}
