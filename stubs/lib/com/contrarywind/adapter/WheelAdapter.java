// Stand-in for contrarywind Android-PickerView's WheelView (not the real library): the items a wheel shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
