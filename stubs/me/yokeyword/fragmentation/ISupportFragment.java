/* Stand-in for Fragmentation (me.yokeyword.fragmentation): a support Fragment whose visibility,
 * lazy start, back handling, results and stack moves are run by a SupportFragmentDelegate. */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    /** Launch modes of start(fragment, mode): always a new one; */
    int STANDARD = 0;
    /** reuse the top one of the same class (onNewBundle); */
    int SINGLETOP = 1;
    /** pop to the one of the same class in the stack and reuse it (onNewBundle). */
    int SINGLETASK = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface LaunchMode {
    }

    SupportFragmentDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    /** Runs the action after the fragment transactions already queued. */
    void enqueueAction(Runnable runnable);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    /** Called once per view, the first time the fragment is visible to the user. */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentAnimator onCreateFragmentAnimator();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    /** true when the fragment took the back press. */
    boolean onBackPressedSupport();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);

    void putNewBundle(Bundle newBundle);
}
