package com.quavifen.jiaotongketang.util.rxbus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * RxBus hands an event only to @Subscribe methods whose parameter type matches, and nothing after unregister.
 */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {
    public static class Listener {
        final List<String> strings = new ArrayList<>();
        final List<Integer> ints = new ArrayList<>();

        @Subscribe
        public void onString(String s) { strings.add(s); }

        @Subscribe
        public void onInt(Integer i) { ints.add(i); }
    }

    private final Listener listener = new Listener();

    @After
    public void tearDown() {
        RxBus.getDefault().unregister(listener);
    }

    @Test
    public void deliversByParameterType() {
        RxBus.getDefault().register(listener);
        RxBus.getDefault().post("a");
        RxBus.getDefault().post(7);
        RxBus.getDefault().post(1.5d);
        assertEquals(Collections.singletonList("a"), listener.strings);
        assertEquals(Arrays.asList(7), listener.ints);
    }

    @Test
    public void nothingAfterUnregister() {
        RxBus.getDefault().register(listener);
        RxBus.getDefault().unregister(listener);
        RxBus.getDefault().post("late");
        assertFalse(RxBus.getDefault().isRegistered(listener));
        assertEquals(0, listener.strings.size());
    }
}
