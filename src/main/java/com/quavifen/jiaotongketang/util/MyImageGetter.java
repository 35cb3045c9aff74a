/*
 * Supplies images for Html-rendered text. getDrawable returns a placeholder at once and starts a
 * download of the source URL. When the bitmap arrives, it replaces the placeholder's inner
 * drawable, and the TextView's text is set again so the span is redrawn. Weak references let the
 * TextView and placeholder be collected while a download is still running.
 */
package com.quavifen.jiaotongketang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.quavifen.jiaotongketang.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * Html富文本图片展示
 */
public class MyImageGetter implements Html.ImageGetter {

    Context mContext;
    WeakReference<TextView> mTextViewReference;

    public MyImageGetter(Context context, TextView textView) {
        // The application context is held so that a long download does not keep an activity alive.
        this.mContext = context.getApplicationContext();
        this.mTextViewReference = new WeakReference<TextView>(textView);
    }

    @Override
    public Drawable getDrawable(String source) {
        URLDrawable urlDrawable = new URLDrawable(mContext);
        ImageGetterAsyncTask getterTask = new ImageGetterAsyncTask(source, urlDrawable);
        getterTask.execute();
        return urlDrawable;
    }

    /**
     * Wrapper whose bounds give the span's size; draw only paints the inner drawable, so changing
     * that field changes what appears.
     */
    public class URLDrawable extends BitmapDrawable {
        protected Drawable drawable;

        public URLDrawable(Context mContext) {
            // Until a download finishes, the span is sized 800 by 800 and shows ic_default.
            Rect rect = new Rect(0, 0, 800, 800);//图片大小
            setBounds(rect);
            drawable = mContext.getResources().getDrawable(R.drawable.ic_default); //加载默认图
            drawable.setBounds(rect); //设置边界


        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }

        }
    }

    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {

        WeakReference<URLDrawable> mURLDrawableReference;
        String mUrl;

        public ImageGetterAsyncTask(String url, URLDrawable urlDrawable) {
            this.mURLDrawableReference = new WeakReference<URLDrawable>(urlDrawable);
            this.mUrl = url;
        }

        @Override
        protected Drawable doInBackground(String... strings) {
            Bitmap bitmap = null;
            // Any network or decode failure returns null, which leaves the placeholder in place;
            // the stream is closed either way.
            try (InputStream inputStream = new URL(mUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(inputStream);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            if (bitmap == null) {
                return null;
            }

            BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            // Sized at twice the bitmap, so a 300×200 image takes 600×400; the placeholder gets
            // the same bounds so the span grows to match.
            Rect rect = new Rect(0, 0, bitmap.getWidth() * 2, bitmap.getHeight() * 2);
            if (mURLDrawableReference.get() != null) {
                mURLDrawableReference.get().setBounds(rect);
            }

            drawable.setBounds(rect);

            return drawable;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            if (drawable != null) {
                if (mURLDrawableReference.get() != null) {
                    mURLDrawableReference.get().drawable = drawable;
                }

                if (mTextViewReference.get() != null) {
                    // Setting the same text again makes the TextView lay out its spans anew, so it
                    // picks up the new bounds and image.
                    mTextViewReference.get().setText(mTextViewReference.get().getText());
                }
            }
        }
    }


}
