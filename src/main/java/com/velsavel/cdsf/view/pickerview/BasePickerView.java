package com.velsavel.cdsf.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velsavel.cdsf.R;

/**
 * The panel the pickers share: a dialog along the bottom of the screen with 取消 and 确定 above
 * the picker's wheels. 确定 hands the choice to the picker (onSubmit) and closes; 取消, the back
 * key and a tap outside close without a choice (setCancelable(false) turns the last two off).
 */
public abstract class BasePickerView extends Dialog {

    protected BasePickerView(Context context, int layoutId) {
        super(context, R.style.view_picker_dialog);
        setContentView(layoutId);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.view_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.view_picker_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
    }

    /** Hands the wheels' current choice to the picker's listener. */
    protected abstract void onSubmit();
}
