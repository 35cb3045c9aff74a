package com.quavifen.jiaotongketang.ui.main.mine;

import android.app.Activity;
import android.widget.TextView;

import java.io.IOException;

import apistub.ApiStubServer;

/** Helpers of the account and order screen tests: type into a field, tap a view, read a sent SMS code. */
public abstract class MineAccountTestCase extends MineListTestCase {

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Taps the view and lets the tap's work (and ButterKnife's click debounce) run. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String code(String phone, String sendType) {
        try {
            return ApiStubServer.sentCode(phone, sendType);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
