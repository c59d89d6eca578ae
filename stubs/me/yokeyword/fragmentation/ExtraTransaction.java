/* Stand-in for Fragmentation (me.yokeyword.fragmentation): the handle for extra transaction
 * options. The app only passes it on and sets no option, so it carries none. */
package me.yokeyword.fragmentation;

public final class ExtraTransaction {
    ExtraTransaction() {
    }
}
