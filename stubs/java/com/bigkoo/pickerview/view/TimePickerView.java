// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: a dialog at the
// bottom of the screen with Android's DatePicker (and TimePicker when hours or minutes are
// asked for), starting at the current time; submit reports the chosen Date, cancel just closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.quavifen.jiaotongketang.R;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type, String cancelText, String submitText) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pickerview_time);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final Calendar calendar = Calendar.getInstance();
        final DatePicker datePicker = dialog.findViewById(R.id.pickerview_date);
        final TimePicker timePicker = dialog.findViewById(R.id.pickerview_time);
        // type[5] is never read, so no seconds field is shown even when it is asked for; the
        // library shows a seconds wheel then.
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        timePicker.setIs24HourView(true);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));

        TextView cancel = dialog.findViewById(R.id.pickerview_cancel);
        TextView submit = dialog.findViewById(R.id.pickerview_submit);
        cancel.setText(cancelText);
        submit.setText(submitText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields that are not shown keep their starting values.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute());
                dialog.dismiss();
                listener.onTimeSelect(calendar.getTime(), null);
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
