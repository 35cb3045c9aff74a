/*
 * Names three choices of thread on which an operation runs.
 */
package com.quavifen.jiaotongketang.util.rxbus;

public enum ThreadMode {
    /**
     * 该执行操作在当前线程
     */
    CURRENT_THREAD,

    /**
     * 该执行操作在主线程
     */
    MAIN,

    /**
     * 该执行操作在新线程
     */
    NEW_THREAD
}
