/* Stand-in for Fragmentation (me.yokeyword.fragmentation): an activity whose fragment stack is run
 * by a SupportActivityDelegate. */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    /** Back not taken by a fragment: pops the stack, or finishes the activity at its root. */
    void onBackPressedSupport();
}
