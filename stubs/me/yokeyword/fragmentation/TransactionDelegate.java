/* Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment transactions behind both
 * delegates. Fragments are added with their class name as tag; a started fragment's back stack
 * entry has that name, a root fragment's (when put on the back stack) ROOT + that name, and back
 * never pops a root entry. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

final class TransactionDelegate {
    static final String ROOT = "fragmentation_root:";
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TransactionDelegate() {
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBack, boolean allowAnim) {
        FragmentTransaction ft = fm.beginTransaction().add(containerId, (Fragment) to, tag(to));
        if (allowAnim) ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (addToBack) ft.addToBackStack(ROOT + tag(to));
        ft.commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... to) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < to.length; i++) {
            ft.add(containerId, (Fragment) to[i], tag(to[i]));
            if (i != showPosition) ft.hide((Fragment) to[i]);
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one fragment and hides the other, or, with hide null, every other one beside it. */
    static void showHide(FragmentManager fallback, ISupportFragment show, ISupportFragment hide) {
        Fragment shown = (Fragment) show;
        FragmentManager fm = shown.getFragmentManager() != null ? shown.getFragmentManager() : fallback;
        FragmentTransaction ft = fm.beginTransaction().show(shown);
        if (hide != null) {
            if (hide != show) ft.hide((Fragment) hide);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != shown && f instanceof ISupportFragment && !f.isHidden()) ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void start(FragmentManager fm, Fragment from, ISupportFragment to, int launchMode) {
        if (from == null) throw new IllegalStateException("no fragment to start from: load a root fragment first");
        if (launchMode == ISupportFragment.SINGLETOP) {
            ISupportFragment top = SupportHelper.getTopFragment(fm);
            if (top != null && top.getClass() == to.getClass()) {
                deliverNewBundle(top, to);
                return;
            }
        } else if (launchMode == ISupportFragment.SINGLETASK) {
            ISupportFragment existing = SupportHelper.findFragment(fm, to.getClass());
            if (existing != null) {
                popTo(fm, to.getClass(), false, () -> deliverNewBundle(existing, to));
                return;
            }
        }
        add(fm, from.getId(), from, to);
    }

    private static void add(FragmentManager fm, int containerId, Fragment hide, ISupportFragment to) {
        FragmentTransaction ft = fm.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(containerId, (Fragment) to, tag(to));
        if (hide != null) ft.hide(hide);
        ft.addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    private static void deliverNewBundle(ISupportFragment existing, ISupportFragment to) {
        Bundle bundle = to.getSupportDelegate().getNewBundle();
        existing.onNewBundle(bundle != null ? bundle : ((Fragment) to).getArguments());
    }

    static void startForResult(FragmentManager fm, Fragment from, ISupportFragment to, int requestCode) {
        to.getSupportDelegate().setResultTarget(from, requestCode);
        start(fm, from, to, ISupportFragment.STANDARD);
    }

    /** Starts to in place of from: from leaves the stack, so back from to goes below from. */
    static void startWithPop(FragmentManager fm, Fragment from, ISupportFragment to) {
        if (from == null) throw new IllegalStateException("no fragment to start from: load a root fragment first");
        if (canPop(fm) && tag(from).equals(topEntryName(fm))) {
            Fragment below = (Fragment) SupportHelper.getPreFragment(from);
            fm.popBackStack();
            add(fm, from.getId(), below, to);
        } else {
            // from is a root: to becomes the root
            fm.beginTransaction().remove(from).add(from.getId(), (Fragment) to, tag(to)).commitAllowingStateLoss();
        }
    }

    static void replace(FragmentManager fm, Fragment from, ISupportFragment to, boolean addToBack) {
        if (from == null) throw new IllegalStateException("no fragment to replace");
        FragmentTransaction ft = fm.beginTransaction().replace(from.getId(), (Fragment) to, tag(to));
        if (addToBack) ft.addToBackStack(tag(to));
        ft.commitAllowingStateLoss();
    }

    /** true while the top back stack entry is a started (not root) fragment. */
    static boolean canPop(FragmentManager fm) {
        String name = topEntryName(fm);
        return name != null && !name.startsWith(ROOT);
    }

    private static String topEntryName(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        return count == 0 ? null : String.valueOf(fm.getBackStackEntryAt(count - 1).getName());
    }

    static void pop(FragmentManager fm) {
        if (canPop(fm)) fm.popBackStack();
    }

    /** Pops the fragments above the target (and the target itself when asked, unless it is a root). */
    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget, Runnable afterPop) {
        String name = target.getName();
        int count = fm.getBackStackEntryCount();
        int entry = -1;
        for (int i = count - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                entry = i;
                break;
            }
        }
        if (entry >= 0) {
            int from = includeTarget ? entry : entry + 1;
            if (from < count) fm.popBackStack(fm.getBackStackEntryAt(from).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (fm.findFragmentByTag(name) != null) {
            for (int i = 0; i < count; i++) {
                String n = fm.getBackStackEntryAt(i).getName();
                if (n == null || !n.startsWith(ROOT)) {
                    fm.popBackStack(fm.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    break;
                }
            }
        }
        if (afterPop != null) MAIN.post(afterPop);
    }

    /**
     * Back from the active fragment up through its parents: the first that takes it wins; a
     * parent whose child stack can pop pops it.
     */
    static boolean dispatchBack(ISupportFragment active) {
        for (Fragment f = (Fragment) active; f != null; f = f.getParentFragment()) {
            if (f != active && canPop(f.getChildFragmentManager())) {
                f.getChildFragmentManager().popBackStack();
                return true;
            }
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return true;
        }
        return false;
    }
}
