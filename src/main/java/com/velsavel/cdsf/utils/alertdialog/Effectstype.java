package com.velsavel.cdsf.utils.alertdialog;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The entry effects a NiftyDialogBuilder can play on its content view when it is shown.
 */
public enum Effectstype {
    /**
     * Fades the dialog's view in from fully transparent to opaque.
     */
    Fadein {
        @Override
        void start(View view) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            animator.setDuration(DURATION);
            animator.start();
        }
    };

    static final long DURATION = 500;

    /**
     * Plays this effect on the given view.
     */
    abstract void start(View view);
}
