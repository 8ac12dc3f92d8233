// Stand-in for an outside library that this project does not hold; it does nothing.
package com.internal.support.google.view;

import android.app.Activity;

public class AbroadImageView {
    public static void sbco(Activity activity) {
    }

    public static void jkduv(Activity activity) {
    }
}
