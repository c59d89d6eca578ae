/* Stand-in for RongCloud IMKit (io.rong.imkit): told the unread count on the main looper. */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
