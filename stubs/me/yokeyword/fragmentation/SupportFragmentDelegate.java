/* Stand-in for Fragmentation (me.yokeyword.fragmentation): runs an ISupportFragment. It works out
 * when the fragment is visible to the user (resumed, shown, user-visible hint, parent visible),
 * calls onLazyInitView the first time per view and onSupportVisible/onSupportInvisible on each
 * change (passing it on to child fragments), hands results of startForResult back when the
 * fragment is popped, and moves fragments in its own (start, pop) or child (root, popChild)
 * FragmentManager. */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;

    private Bundle savedState;
    private boolean resumed;
    private boolean supportVisible;
    private boolean lazyInitDone;

    private Bundle newBundle;
    private Fragment resultTarget;
    private int requestCode;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new IllegalArgumentException("ISupportFragment must be a support Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Gives a handle that carries no options, unlike the library's extraTransaction(), which gives
     * one for setting custom animations and tags and throws when the fragment is not attached.
     */
    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    // ---- lifecycle, forwarded by the fragment ----

    public void onAttach(Activity activity) {
        // Only cast to FragmentActivity here; the library's onAttach throws a RuntimeException
        // when the activity does not implement ISupportActivity.
        this.activity = (FragmentActivity) activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        View view = fragment.getView();
        if (view != null && view.getBackground() == null && activity instanceof ISupportActivity) {
            int background = ((ISupportActivity) activity).getSupportDelegate().getDefaultFragmentBackground();
            if (background != 0) view.setBackgroundResource(background);
        }
        // No enter animation is waited for.
        support.onEnterAnimationEnd(savedInstanceState);
    }

    public void onResume() {
        resumed = true;
        updateVisibility();
    }

    public void onPause() {
        resumed = false;
        updateVisibility();
    }

    public void onHiddenChanged(boolean hidden) {
        updateVisibility();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        updateVisibility();
    }

    /** The FragmentManager keeps arguments and the hidden state; nothing else is kept. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** A new view gets onLazyInitView again. */
    public void onDestroyView() {
        lazyInitDone = false;
    }

    public void onDestroy() {
        if (resultTarget instanceof ISupportFragment && fragment.isRemoving()) {
            ((ISupportFragment) resultTarget).onFragmentResult(requestCode, resultCode, resultData);
        }
        resultTarget = null;
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        FragmentAnimator animator = support.getFragmentAnimator();
        int anim = 0;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            anim = enter ? animator.getEnter() : animator.getExit();
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            anim = enter ? animator.getPopEnter() : animator.getPopExit();
        }
        return anim == 0 || activity == null ? null : AnimationUtils.loadAnimation(activity, anim);
    }

    private void updateVisibility() {
        boolean visible = resumed && fragment.isAdded() && !fragment.isHidden()
                && fragment.getUserVisibleHint() && isParentVisible();
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(savedState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment) {
                    ((ISupportFragment) child).getSupportDelegate().updateVisibility();
                }
            }
        }
    }

    private boolean isParentVisible() {
        Fragment parent = fragment.getParentFragment();
        if (parent == null) return true;
        if (parent instanceof ISupportFragment) return ((ISupportFragment) parent).isSupportVisible();
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    // ---- hooks the fragment calls from its own overrides: nothing more to do here ----

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /** Not taken by default: the parent, then the activity, handle back. */
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- animator ----

    /** Default: the activity's animator. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return activity instanceof ISupportActivity
                ? ((ISupportActivity) activity).getFragmentAnimator() : new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) fragmentAnimator = support.onCreateFragmentAnimator();
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    // ---- results and new bundles ----

    /** Kept for the fragment that started this one for a result; handed over when this one is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    void setResultTarget(Fragment target, int requestCode) {
        this.resultTarget = target;
        this.requestCode = requestCode;
    }

    /** Given to the fragment this one is reused as, by a SINGLETOP/SINGLETASK start. */
    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    Bundle getNewBundle() {
        return newBundle;
    }

    public void enqueueAction(Runnable runnable) {
        TransactionDelegate.MAIN.post(runnable);
    }

    // ---- keyboard ----

    public void hideSoftInput() {
        if (activity == null) return;
        View focus = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : fragment.getView();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asked for at once and only implicitly in this stub, unlike the library, which posts the
        // request with a short delay after focusing and forces the keyboard open.
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    // ---- stack moves: start/pop in this fragment's FragmentManager, roots in its child one ----

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBack, boolean allowAnim) {
        TransactionDelegate.loadRoot(fragment.getChildFragmentManager(), containerId, toFragment, addToBack, allowAnim);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRoot(fragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHide(fragment.getChildFragmentManager(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, @ISupportFragment.LaunchMode int launchMode) {
        TransactionDelegate.start(fragment.getFragmentManager(), fragment, toFragment, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.startForResult(fragment.getFragmentManager(), fragment, toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        TransactionDelegate.startWithPop(fragment.getFragmentManager(), fragment, toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBack) {
        TransactionDelegate.replace(fragment.getFragmentManager(), fragment, toFragment, addToBack);
    }

    public void pop() {
        TransactionDelegate.pop(fragment.getFragmentManager());
    }

    public void popChild() {
        TransactionDelegate.pop(fragment.getChildFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        TransactionDelegate.popTo(fragment.getFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** popAnim is not used: pops run the fragments' own pop animations. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popToChild(targetFragmentClass, includeTargetFragment, null);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        TransactionDelegate.popTo(fragment.getChildFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /**
     * popAnim is ignored here, while the library plays it as the animation of the pop.
     */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }
}
