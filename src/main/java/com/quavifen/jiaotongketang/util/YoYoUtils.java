/*
 * Plays a 700 ms shake animation on a view through the YoYo library and ignores a null view.
 */
package com.quavifen.jiaotongketang.util;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

//YoYo动画库工具类
public class YoYoUtils {
    public static void shake(View view){
        if (view!=null){
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(view);
        }

    }
}
