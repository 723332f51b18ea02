/*
 * Shows a bottom dialog for picking a tag from a directory that is three levels deep. The factory
 * tagSelect inflates the layout, wires the cancel button, attaches a TagAdapter with no list and
 * requests the top level, parent 0 at level 1. The adapter writes p1, p2 and p3 back through the
 * setters and calls setResult on a final pick. Callers read the ids through the getters after
 * OnResult fires.
 */
package com.velsavel.cdsf.mall.activity.release;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.bean.DirectoryBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;

public class TagSelectDialog extends Dialog {
    private Context mContext;
    private int width;
    private int height;
    /**
     * These belong to each dialog. The loader callback in getData fills the adapter of the
     * dialog that made the request.
     */
    private RecyclerView recy;
    private TagAdapter adapter;
    private OnResultListener listener;


    public TagSelectDialog(Context context) {
        // This constructor leaves listener null, and setResult calls it. Only the three-argument
        // constructor supports a tag pick.
        super(context);
        mContext = context;
    }

    public TagSelectDialog(Context context, int themeResId, OnResultListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
    }

    public static TagSelectDialog tagSelect(Context context, int width, int height, OnResultListener listener) {
        // Declared final so the cancel handler can dismiss this same dialog.
        final TagSelectDialog dialog = new TagSelectDialog(context, R.style.tipsDialog_style, listener);
        View layout = View.inflate(context, R.layout.tag_select, null);

        dialog.recy = (RecyclerView) layout.findViewById(R.id.recy);
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        // The adapter receives the dialog so its taps can write ids back and report the result.
        dialog.adapter = new TagAdapter(dialog, context, null);
        dialog.recy.setLayoutManager(new LinearLayoutManager(context));
        dialog.recy.setAdapter(dialog.adapter);
        // The load starts before setContentView. Its callback only touches adapter, which is
        // already attached to recy.
        dialog.getData(0, 1);
        dialog.setContentView(layout);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = width;
        // The dialog takes the full given width and two fifths of the height. For example, a
        // height of 1920 gives 768.
        lp.height = (height * 2) / 5;
        return dialog;
    }

    public void setResult(String result) {
        listener.OnResult(result);
    }

    /**
     * Each id is 0 until the adapter sets it. The setters overwrite the value on each tap at that
     * level.
     */
    private int p1;
    private int p2;
    private int p3;

    public void setP1(int p1) {
        this.p1 = p1;
    }

    public void setP2(int p2) {
        this.p2 = p2;
    }

    public void setP3(int p3) {
        this.p3 = p3;
    }

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }

    public int getP3() {
        return p3;
    }

    private void getData(int parent_id, int level) {
        MallApiClient.loadDirectory(parent_id, level, new ObjectResultListener() {
            @Override
            public void OnResultSuccessful(Object object) {
                DirectoryBean bean = (DirectoryBean) object;
                // Passes listhash through unchecked. A null list shows as empty, since
                // getItemCount returns 0.
                adapter.setList(bean.getListhash());
            }

            @Override
            public void onResultError() {
                // On failure a toast is shown and the list is left as it was.
                Toast.makeText(recy.getContext(), "网络忙", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
