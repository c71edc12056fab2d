/*
 * Plain holder pairing a title and an icon with an intent.
 */
package com.jaldara.psav12expenses;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {
    public CharSequence title;
    public Drawable     icon;
    public Intent       appIntent;
}
