/* Stand-in for Android-PickerView (com.bigkoo.pickerview): the option picker type. The app only declares a
 * field of this type and never builds one, so it has no members. */
package com.bigkoo.pickerview.view;

public class OptionsPickerView {
}
