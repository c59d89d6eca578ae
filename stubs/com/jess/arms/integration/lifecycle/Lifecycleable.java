/* Stand-in for MVPArms (com.jess.arms): something whose lifecycle events (rxlifecycle2's
 * ActivityEvent or FragmentEvent) can end a subscription, see RxLifecycleUtils. */
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.BehaviorSubject;

public interface Lifecycleable<E> {

    BehaviorSubject<E> provideLifecycleSubject();
}
