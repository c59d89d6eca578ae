/* Stand-in for MVPArms (com.jess.arms): the app-wide objects, the dependency of every
 * @Component(dependencies = AppComponent.class). A plain interface: Dagger calls these no-arg
 * provision methods; the instance is built once per app by AppDelegate. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {

    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    AppManager appManager();
}
