/*
 * Builds a bottom sheet whose RecyclerView has one tappable row per entry of release_degree_names.
 * The names and ids arrays are read as parallel resources, so the name at a position matches the
 * id at the same position. A tap copies that name into the caller's TextView, stores the id in
 * cd_id and dismisses the sheet. The caller passes the screen width and height, and these size the
 * window.
 */
package com.velsavel.cdsf.mall.activity.release;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velsavel.cdsf.R;

/**
 * Bottom sheet for choosing how far the item has been used (成色). The choices are the fixed list
 * in R.array.release_degree_names; picking one writes its name into tvCd, keeps its id for
 * getCd_id, and closes the sheet. getCd_id is null until something is picked.
 */
public class DegreeDialog extends Dialog {
    private Context mContext;
    private TextView tvCd;
    private String[] names;
    /**
     * ids must be at least as long as names, because the click handler indexes ids with a position
     * that ranges over names.
     */
    private String[] ids;
    /**
     * Nothing here resets cd_id. Cancelling, or showing the same dialog again, keeps the last
     * choice.
     */
    private String cd_id;

    public DegreeDialog(Context context, int themeResId, TextView tvCd, int width, int height) {
        super(context, themeResId);
        mContext = context;
        this.tvCd = tvCd;
        names = context.getResources().getStringArray(R.array.release_degree_names);
        ids = context.getResources().getStringArray(R.array.release_degree_ids);

        View layout = View.inflate(context, R.layout.dialog_degree, null);
        RecyclerView recy = (RecyclerView) layout.findViewById(R.id.recy);
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(context));
        recy.setAdapter(new DegreeAdapter());
        setContentView(layout);

        // Same placement as TagSelectDialog: along the bottom, full width, two fifths high.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = width;
        // Example: a height of 1920 gives a sheet 768 pixels high (1920 × 2 = 3840, divided by 5).
        // The multiply comes before the integer divide so less of the fraction is lost.
        lp.height = (height * 2) / 5;
        dialogWindow.setAttributes(lp);
    }

    public String getCd_id() {
        return cd_id;
    }

    private class DegreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.textview, parent, false);
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
            // row's TextView is looked up again on every bind instead of being kept in the holder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView text = (TextView) holder.itemView.findViewById(R.id.tv);
            text.setText(names[position]);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position is the one bound when the row was shown. This is valid
                    // here because the arrays never change while the dialog lives.
                    tvCd.setText(names[position]);
                    cd_id = ids[position];
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.length;
        }
    }
}
