// Stand-in for contrarywind Android-PickerView's WheelView (not the real library): selection callback.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
