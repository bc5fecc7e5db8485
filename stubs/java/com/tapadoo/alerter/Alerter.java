/*
 * Stand-in for the Alerter banner library (com.tapadoo.alerter), which no registry serves: the
 * calls DialogShowUtil makes. show() puts a coloured banner with an icon, a title and a text at
 * the top of the activity's window; it goes away after three seconds or when tapped.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {

    private static final long DURACION = 3000;
    private static final String TAG_BANNER = "alerter_banner";

    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int backgroundColorRes;
    private int iconRes;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public Alerter setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /** Shows the banner over the activity's content, replacing one still showing. */
    public View show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View previous = decor.findViewWithTag(TAG_BANNER);
        if (previous != null) {
            decor.removeView(previous);
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout banner = new LinearLayout(activity);
        banner.setTag(TAG_BANNER);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(padding, padding + (int) (24 * density), padding, padding);
        banner.setBackgroundColor(backgroundColorRes != 0
                ? activity.getResources().getColor(backgroundColorRes) : Color.DKGRAY);

        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            icon.setColorFilter(Color.WHITE);
            banner.addView(icon, new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density)));
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        if (title != null) {
            TextView tvTitle = new TextView(activity);
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextSize(16);
            texts.addView(tvTitle);
        }
        if (text != null) {
            TextView tvText = new TextView(activity);
            tvText.setText(text);
            tvText.setTextColor(Color.WHITE);
            tvText.setTextSize(14);
            texts.addView(tvText);
        }
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Runnable hide = () -> decor.removeView(banner);
        banner.setOnClickListener(v -> hide.run());
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The banner appears and leaves without the library's slide animation.
        banner.postDelayed(hide, DURACION);
        return banner;
    }
}
