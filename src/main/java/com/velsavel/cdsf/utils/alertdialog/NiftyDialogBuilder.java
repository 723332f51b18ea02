package com.velsavel.cdsf.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velsavel.cdsf.R;

/**
 * A dialog with a title, a message and two buttons, set up builder-style: every with and set
 * method returns this dialog, so the calls chain up to show(). The effect given to withEffect
 * plays on the dialog's view each time it is shown. A button stays hidden until its text is set.
 */
public class NiftyDialogBuilder extends Dialog {
    private View dialogView;
    private TextView title;
    private TextView message;
    private Button button1;
    private Button button2;
    private Effectstype effect;

    private NiftyDialogBuilder(Context context, int theme) {
        super(context, theme);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_nifty, null);
        title = (TextView) dialogView.findViewById(R.id.nifty_title);
        message = (TextView) dialogView.findViewById(R.id.nifty_message);
        button1 = (Button) dialogView.findViewById(R.id.nifty_button1);
        button2 = (Button) dialogView.findViewById(R.id.nifty_button2);
        setContentView(dialogView);
        // 80% of the screen width, as high as the content
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each call gives a new dialog for the context, which must be an Activity to be shown.
     */
    public static NiftyDialogBuilder getInstance(Context context) {
        return new NiftyDialogBuilder(context, R.style.dialog_nifty);
    }

    public NiftyDialogBuilder withTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public NiftyDialogBuilder withTitleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(int color) {
        message.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        effect = type;
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        button1.setText(text);
        button1.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        button2.setText(text);
        button2.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withButton1Drawable(int resId) {
        button1.setBackgroundResource(resId);
        return this;
    }

    public NiftyDialogBuilder withButton2Drawable(int resId) {
        button2.setBackgroundResource(resId);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener listener) {
        button1.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener listener) {
        button2.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setButton2Visibilty(int visibility) {
        button2.setVisibility(visibility);
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (effect != null) {
            effect.start(dialogView);
        }
    }
}
