/*
 * A row showing an icon and a title, both taken from the form_icon and form_title XML attributes.
 */
package com.quavifen.jiaotongketang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.jiaotongketang.R;

public class PersonForm extends LinearLayout {

    ImageView ivIcon;
    TextView tvTitle;
    Drawable icon;
    String title;

    public PersonForm(Context context) {
        this(context, null);
    }

    public PersonForm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Icon and title are read into fields here; a missing attribute leaves them null, which
        // clears the image and text in init.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PersonForm);
        icon = ta.getDrawable(R.styleable.PersonForm_form_icon);
        title = ta.getString(R.styleable.PersonForm_form_title);
        // Inflating with this as root attaches the layout, so the findViewById calls below can
        // find ivIcon and tvTitle.
        LayoutInflater.from(context).inflate(R.layout.layout_person_form, this);
        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        init();
        ta.recycle();
    }

    private void init() {
        ivIcon.setImageDrawable(icon);
        tvTitle.setText(title);
    }
}
