// Stand-in for Android-PickerView 4.1.9 / wheelview (com.contrarywind) written for this project.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
