/* Stand-in for MVPArms (com.jess.arms): ends a subscription at a lifecycle event, through the
 * served rxlifecycle2. */
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * view: a Lifecycleable (an IView passes when it is one, as the app's activities and
     * fragments are); event: an rxlifecycle2 ActivityEvent or FragmentEvent of that lifecycle.
     * One Object-typed form, as callers pass objects that are both IView and Lifecycleable. The
     * transformer is raw: callers compose it onto streams of any element type, some of them
     * naming a type argument that differs from the stream's.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static LifecycleTransformer bindUntilEvent(Object view, Object event) {
        if (!(view instanceof Lifecycleable)) {
            throw new IllegalArgumentException("view isn't Lifecycleable: " + view);
        }
        Observable<Object> lifecycle = ((Lifecycleable<Object>) view).provideLifecycleSubject();
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }
}
