package com.lordator.truck.custom;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Lets Toast.makeText take a null text, as Android does: the app passes null before it sets a view of its own
 * (the text is then in that view's R.id.toast_text). Robolectric's own shadow fails on it.
 */
@Implements(Toast.class)
public class NullTextToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        if (text != null) {
            return ShadowToast.makeText(context, text, duration);
        }
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        return toast;
    }
}
