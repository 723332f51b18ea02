/*
 * Shows contests in a RecyclerView where each entry is either a group heading or a contest row.
 * The choice is made per position by whether the entry has a fenzu value. getItemViewType picks
 * the type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * it from the same list entry. Contest rows load a picture through Picasso, scaled to the view
 * width, with one of two built-in icons as fallback chosen by tag. Tapping a contest row opens the
 * contest detail screen with its id, the adapter's flog and its tag.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.CurrentActivity2Bean;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;

import java.util.List;

public class CurrentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These two values are the only view types; getItemViewType returns one of them, and both
     * switches below depend on it.
     */
    private final static int tittle = 0;
    private final static int item = 1;
    private Context context;
    private List<CurrentActivity2Bean.ContestBean> bean;
    /**
     * Passed unchanged into every detail-screen Intent as the "flog" extra; the adapter does not
     * read it otherwise.
     */
    private int flog;

    public CurrentAdapter2(Context context, List<CurrentActivity2Bean.ContestBean> bean, int flog) {
        this.context = context;
        this.bean = bean;
        this.flog = flog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup v;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case tittle:
                v = (ViewGroup) inflater.inflate(R.layout.current_activity_tittle, parent, false);
                holder = new tittleHolder(v);
                break;
            case item:
                v = (ViewGroup) inflater.inflate(R.layout.current_activity_item, parent, false);
                holder = new itemHolder(context, v);
                // Contest rows opt out of recycling, so a holder with a pending image load is not
                // handed to another position.
                holder.setIsRecyclable(false);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case tittle:
                tittleHolder holder0 = (tittleHolder) holder;
                // Heading rows show only the fenzu text of their entry.
                holder0.caTittle.setText(bean.get(position).getFenzu());
                break;
            case item:
                final itemHolder holder1 = (itemHolder) holder;
                holder1.roomDes.setText(bean.get(position).getName());
                // Reads as the start date, a spaced dash, then the end date, for example "A - B".
                holder1.roomTime.setText(bean.get(position).getStartDate() + " - " + bean.get(position).getEndDate());
                // Builds a sentence saying the named event will be held from the start date to the
                // end date at the address, ending in a full-width comma.
                holder1.itemDes.setText(bean.get(position).getName() + "将于" + bean.get(position).getStartDate() + "至" + bean.get(position).getEndDate() + "在" +
                        bean.get(position).getAddress() + "举行，");
                // Tag 5 picks wdsf_icon as the fallback and every other tag uses contest_img. An
                // image path, when present, is loaded either way, and addImag repeats the same tag
                // test for Picasso's error icon.
                if (bean.get(position).getTag() == 5) {
                    if (bean.get(position).getImg() != null) {
                        addImag(position, holder1);
                    } else {
                        holder1.caIv.setBackgroundResource(R.mipmap.wdsf_icon);
                    }
                } else {
                    if (bean.get(position).getImg() != null) {
                        addImag(position, holder1);
                    } else {
                        holder1.caIv.setBackgroundResource(R.mipmap.contest_img);
                    }
                }
                break;
        }
    }

    /**
     * Loads the entry's picture from CDSFApplication.ZS plus its img path into caIv, scaling it to
     * the view's width.
     */
    private void addImag(int position, final itemHolder holder1) {
        Transformation transformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {
                // The width is read when Picasso runs the transform, so it is caIv's laid-out
                // width at that moment.
                int desiredWidth = holder1.caIv.getWidth();

                // Images narrower than the view are returned unscaled, never enlarged; a
                // zero-width source is returned as is, which also keeps the ratio below finite.
                if (source.getWidth() == 0 || source.getWidth() < desiredWidth) {
                    return source;
                }

                // Height keeps the aspect ratio: a 1200x800 source for a 600-pixel view gives (800
                // / 1200) * 600 = 400.
                int desiredHeight = (int) (((double) source.getHeight() / source.getWidth()) * desiredWidth);
                if (desiredHeight != 0 && desiredWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);
                    // Picasso expects the input recycled when a new bitmap is returned, but
                    // createScaledBitmap may hand back the source itself, which must stay alive.
                    if (result != source) {
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }

            @Override
            public String key() {
                // The key includes the view width so results scaled for different widths are
                // cached apart.
                return "transformation" + " desiredWidth" + holder1.caIv.getWidth();
            }
        };

        if (5 == bean.get(position).getTag()) {
            Picasso.with(context).load(CDSFApplication.ZS + bean.get(position).getImg()).error(R
                    .mipmap.wdsf_icon).transform(transformation).into(holder1.caIv);
        } else {
            Picasso.with(context).load(CDSFApplication.ZS + bean.get(position).getImg()).error(R
                    .mipmap.contest_img).transform(transformation).into(holder1.caIv);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Any entry with a non-null fenzu is a heading, whatever else it holds.
        if (bean.get(position).getFenzu() != null) {
            type = tittle;
        } else {
            type = item;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    /**
     * Holder for heading rows; ButterKnife fills its text view.
     */
    class tittleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ca_tittle)
        TextView caTittle;

        public tittleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for contest rows; the whole row is its click target.
     */
    class itemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.room_des)
        TextView roomDes;
        @Bind(R.id.room_time)
        TextView roomTime;
        @Bind(R.id.ca_iv)
        ImageView caIv;
        @Bind(R.id.item_des)
        TextView itemDes;
        Context itemContext;

        public itemHolder(Context itemContext, View itemView) {
            super(itemView);
            this.itemContext = itemContext;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(itemContext, CurrentContestInfoActivity.class);
            // getLayoutPosition is read at click time, so the id and tag come from the entry this
            // row shows now.
            intent.putExtra("contestId", bean.get(getLayoutPosition()).getId());
            intent.putExtra("flog", flog);
            intent.putExtra("tag", bean.get(getLayoutPosition()).getTag());
            itemContext.startActivity(intent);
        }
    }
}
