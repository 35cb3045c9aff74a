// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener: the
// chosen date, and the view the picker was shown for (none here, so null).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
