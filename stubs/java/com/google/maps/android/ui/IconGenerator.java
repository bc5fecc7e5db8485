// Stand-in for android-maps-utils' IconGenerator: draws a text on a background into a bitmap.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class IconGenerator {
    private final TextView view;

    public IconGenerator(Context context) {
        view = new TextView(context);
        // Padding here is in raw pixels, and no background is drawn until setBackground is called,
        // unlike the library's default bubble.
        view.setPadding(16, 8, 16, 8);
    }

    public void setBackground(Drawable background) {
        view.setBackground(background);
    }

    public void setTextAppearance(int resId) {
        view.setTextAppearance(resId);
    }

    public Bitmap makeIcon(CharSequence text) {
        view.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
