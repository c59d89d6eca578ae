/* Stand-in for WheelView (com.contrarywind): data that names itself in a picker. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
