/*
 * Static helpers for the mall wallet tests, layered on CentreSupport. They cover a login that also
 * stores the mall phone, a screen opened from a personal-centre button, waits on toasts, list
 * counts and finishing, and access to list rows and dialog buttons. Each wait hands a condition to
 * CentreSupport.await. Each row lookup first lays its list out at a fixed 1080×1920, since a list
 * that was never measured has no row views to return.
 */
package com.velsavel.cdsf.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * What the mall wallet tests share besides CentreSupport: a user logged in with a mall phone,
 * rows of lists laid out to be tapped, toasts awaited.
 */
final class WalletSupport {

    /**
     * Private, so the class serves only as a holder of static helpers.
     */
    private WalletSupport() {
    }

    /** As CentreSupport.loginAs, with the mall phone the login stores (the user's Fmobile). */
    static void loginWithPhone(StubServer server, String id, String phone) {
        CentreSupport.loginAs(server, id);
        // loginAs runs first so the phone joins the preferences it has set; commit writes at once,
        // so the value is there before the next screen reads it.
        CentreSupport.prefs().edit().putString("user_mall_phone", phone).commit();
    }

    /** The screen a personal-centre button opens. */
    static <T extends Activity> T fromCentre(int button, Class<T> type) {
        HomeActivity home = CentreSupport.openCentre();
        home.findViewById(button).performClick();
        // CentreSupport.follow turns what home starts into an instance of type, so button must be
        // one whose click starts that activity.
        return CentreSupport.follow(home, type);
    }

    static void awaitToast(final String text) throws Exception {
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so a later toast hides an earlier match; call
                // this before anything else can show one.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static void awaitCount(final RecyclerView list, final int count) throws Exception {
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A null adapter counts as not ready, so the wait may begin before the screen has
                // attached one.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    static void awaitCount(final ListView list, final int count) throws Exception {
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    static void awaitFinished(final Activity activity) throws Exception {
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isFinishing turns true once the activity has called finish, which is how a
                // screen closing itself shows up here.
                return activity.isFinishing();
            }
        });
    }

    private static void layOut(View view) {
        // EXACTLY specs force 1080 by 1920 whatever the list's layout params say; without measure
        // and layout a RecyclerView binds no view holders and a ListView has no children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static View row(RecyclerView list, int position) {
        layOut(list);
        // Only positions that fit the laid-out height get a view holder; for positions beyond it
        // the lookup returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(ListView list, int position) {
        layOut(list);
        // getChildAt counts from the first visible row, so the position is shifted by
        // getFirstVisiblePosition; for a list laid out from the top the two are equal.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the yes (1) or no (2) button of the confirm dialog shown last. */
    static void confirm(int button) {
        // Whichever dialog was shown last is the one clicked, so call this right after the action
        // that opens the confirm dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }
}
