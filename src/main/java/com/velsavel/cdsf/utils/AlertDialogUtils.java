/*
 * Builds and shows the app's pop-up dialogs: NiftyDialogBuilder dialogs with a title, a message
 * and up to two buttons that close the dialog and then either start an activity or call a
 * ChooseListener. It also offers a full-screen image pager, a web page dialog and a browser link.
 * Each dialog method shows its dialog at once, so it must run where the given Context can show a
 * window. The jump dialogs start activities through the application context with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.velsavel.cdsf.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.UnitScheduleActivity;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class AlertDialogUtils {

    /**
     * Callback for the two-button dialogs: OnYesListener answers the first button and OnNoListener
     * the second, each called after the dialog has been dismissed.
     */
    public interface ChooseListener {
        public void OnYesListener();

        public void OnNoListener();
    }

    /**
     * The first button acts on the "tags" field of content2, and the second only closes the
     * dialog. If content2 is null, the isNull call throws before any dialog is built, and the
     * outer catch only prints the trace, so nothing appears.
     */
    public static void showJumpDialog(final Context context, String title, String content, final Class activity, final JSONObject content2) {
        try {
            // A missing or JSON-null "tags" counts as "0", which falls to the default case and
            // only closes the dialog.
            String tags = content2.isNull("tags")?"0":content2.getString("tags");
            final String tagValue = tags;
            Effectstype effectstype = Effectstype.Fadein;
            final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
            dialog.withTitle(title)
                    .withTitleColor(0xFF000000)
                    .withMessage(content)
                    .withMessageColor(0xFF000000)
                    .withEffect(effectstype)
                    .withButton1Text("跳转")
                    .withButton1Drawable(R.drawable.login_button_background)
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                // Tag "1" opens UnitScheduleActivity. Tag "2" and any other tag do
                                // nothing beyond the dismiss above.
                                switch (tagValue) {
                                    // open the competition schedule
                                    case "1":
                                        // getString throws JSONException if competitionId or
                                        // compName is missing. The catch below prints it and no
                                        // activity starts, though the dialog has already closed.
                                        String competitionId = content2.getString("competitionId");
                                        String compName = content2.getString("compName");
                                        Intent intent = new Intent();
                                        intent.putExtra("id", competitionId);
                                        intent.putExtra("zubie", compName);
                                        intent.setClass(context.getApplicationContext(), UnitScheduleActivity.class);
                                        // The application context is not an Activity, so Android
                                        // requires FLAG_ACTIVITY_NEW_TASK to start an activity
                                        // from it.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.getApplicationContext().startActivity(intent);
                                        break;
                                    case "2":
                                        break;
                                    default:
                                        dialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .withButton2Text("取消")
                    .setButton2Visibilty(View.VISIBLE)
                    .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog1) {
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context
     * @param title
     * @param content
     * @param activity
     * @param extra    If extra is null , the SECOND BUTTON will not show
     */
    public static void showOptionalJumpDialog(final Context context, String title, String content, final Class activity, final String extra) {
        Effectstype effectstype = Effectstype.Fadein;
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
        String button1_text;
        int button2_visibility = View.GONE;
        // With extra null, the first button reads "取消" and only closes the dialog. Otherwise it
        // reads "跳转" and starts activity with extra under the key "mykey".
        if (extra == null) {
            button1_text = "取消";
        } else {
            button1_text = "跳转";
            button2_visibility = View.VISIBLE;
        }
        dialog.withTitle(title)
                .withTitleColor(0xFF000000)
                .withMessage(content)
                .withMessageColor(0xFF000000)
                .withEffect(effectstype)
                .withButton1Text(button1_text)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (extra == null) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("mykey", extra);
                            intent.setClass(context.getApplicationContext(), activity);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        }
                    }
                })
                .withButton2Text("取消")
                .setButton2Visibilty(button2_visibility)
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                dialog.dismiss();
            }
        });

    }

    /**
     * A message with a yes and a no button; each closes the dialog and then calls its listener
     * method. An empty button text gives "确定" or "取消".
     */
    public static void showConfirmDialog(Context context, String message, String yesText, String noText,
                                         final ChooseListener listener) {
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
        // The title is always "提示". TextUtils.isEmpty treats null as empty too, so null button
        // texts also get the defaults.
        dialog.withTitle("提示")
                .withTitleColor(0xFF000000)
                .withMessage(message)
                .withMessageColor(0xFF000000)
                .withEffect(Effectstype.Fadein)
                .withButton1Text(TextUtils.isEmpty(yesText) ? "确定" : yesText)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener is called without a null check, so a null listener throws
                        // NullPointerException on the first click, after the dialog has closed.
                        dialog.dismiss();
                        listener.OnYesListener();
                    }
                })
                .withButton2Text(TextUtils.isEmpty(noText) ? "取消" : noText)
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.OnNoListener();
                    }
                })
                .show();
    }

    /**
     * Passes everything unchanged to showConfirmDialog, so both give the same dialog.
     */
    public static void showChooseDialog(Context context, String message, String yesText, String noText,
                                        ChooseListener listener) {
        showConfirmDialog(context, message, yesText, noText, listener);
    }

    /**
     * Asks how an order is shipped, in a dialog 80% of width wide: yes ships it without express,
     * no goes on to enter the express details.
     */
    public static void showChooseDialog(int width, Context context, ChooseListener listener) {
        showDeliverDialog(width, context, listener);
    }

    /**
     * The first button ("无需物流") maps to OnYesListener and the second ("填写快递") to OnNoListener,
     * each after dismissing. width is in pixels and sets the window's width.
     */
    public static void showDeliverDialog(int width, Context context, final ChooseListener listener) {
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
        dialog.withTitle("发货")
                .withTitleColor(0xFF000000)
                .withMessage("请选择发货方式")
                .withMessageColor(0xFF000000)
                .withEffect(Effectstype.Fadein)
                .withButton1Text("无需物流")
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.OnYesListener();
                    }
                })
                .withButton2Text("填写快递")
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.OnNoListener();
                    }
                })
                .show();
        // Integer math truncates: width 1080 gives 864, and width 1001 gives 800. This is set on
        // the window after show(), and the height wraps the content.
        dialog.getWindow().setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the images full screen, one per page, starting at position. Tapping an image closes
     * the dialog.
     */
    public static void showImagePagerDialog(Context context, final List<String> urls, int position) {
        // A fullscreen-themed Dialog holds a ViewPager built in code, with one ImageView per URL.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Read from urls on each call; an empty list gives a pager with no pages.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Picasso loads the URL asynchronously, so the page shows an empty ImageView until
                // the image arrives.
                Picasso.with(container.getContext()).load(urls.get(index)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The adapter itself must add the page to container; ViewPager only keeps the
                // returned key.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // Pages that leave the pager's kept range are removed, so only the pages near the
                // current one stay attached.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so that position refers to an existing page; it is the index in
        // urls of the first image shown.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    /**
     * Shows the page at url in a dialog 90% of the screen wide and 80% high.
     */
    public static void showWebDialog(Context context, String url) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or Android throws an exception.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WebView webView = new WebView(context);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        dialog.setContentView(webView);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a 1080 x 1920 screen gives a 972 x 1536 window.
        dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.9f), (int) (metrics.heightPixels * 0.8f));
        dialog.show();
    }

    /**
     * Opens url in the browser.
     */
    public static void openLink(Context context, String url) {
        // If no app can handle the Intent, startActivity throws ActivityNotFoundException, which
        // is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity; an Activity can start it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
