/*
 * Headers and contests share one list: getItemViewType picks the row type from fenzu,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the bean at
 * that position. A contest row opens CurrentContestInfoActivity with the contest's id and tag and
 * the adapter's flog. Binding and clicks both read the list field, so after setData they both use
 * the new list.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.HistoryActivity2Bean;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;

import java.util.List;

/**
 * The past contests of one year, mixed with group header rows, in the same rows as CurrentAdapter2
 * shows the current ones. A bean with a non-null fenzu is a header; any other bean is a contest.
 */
public class CurrentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder: 0 for a header, 1 for a contest.
     */
    private final static int tittle = 0;
    private final static int item = 1;
    private Context context;
    private List<HistoryActivity2Bean.ContestBean> bean;
    /**
     * Passed on to CurrentContestInfoActivity as "flog"; HistoryActivity2 gives 2.
     */
    private int flog;

    public CurrentAdapter(Context context, List<HistoryActivity2Bean.ContestBean> bean, int flog) {
        this.context = context;
        this.bean = bean;
        this.flog = flog;
    }

    /**
     * Shows the given list, which may be the same list the adapter already holds after it was
     * refilled.
     */
    public void setData(List<HistoryActivity2Bean.ContestBean> bean) {
        this.bean = bean;
        // Every row is redrawn, because nothing says which entries changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == tittle) {
            return new TittleHolder(inflater.inflate(R.layout.current_activity_tittle, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.current_activity_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryActivity2Bean.ContestBean contest = bean.get(position);
        // The holder's type is the one getItemViewType chose for this position, so a header row
        // always has a TittleHolder and a contest row an ItemHolder.
        if (holder.getItemViewType() == tittle) {
            ((TittleHolder) holder).caTittle.setText(contest.getFenzu());
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.roomDes.setText(contest.getName());
        // The time line is the start and end date joined with " - "; the description line below
        // repeats the name and dates and adds the address.
        itemHolder.roomTime.setText(contest.getStartDate() + " - " + contest.getEndDate());
        itemHolder.itemDes.setText(contest.getName() + "于" + contest.getStartDate() + "至" + contest.getEndDate() + "在"
                + contest.getAddress() + "举行，");
        // WDSF contests (tag 5) fall back to wdsf_icon, all others to contest_img.
        int defaultImg = contest.getTag() == 5 ? R.mipmap.wdsf_icon : R.mipmap.contest_img;
        // With an image path, Picasso loads it under ZS and shows the default picture while
        // loading and on failure; without one, the default is set directly, which also replaces
        // any picture a recycled holder still shows.
        if (contest.getImg() != null) {
            Picasso.with(context).load(CDSFApplication.ZS + contest.getImg()).placeholder(defaultImg)
                    .error(defaultImg).into(itemHolder.caIv);
        } else {
            itemHolder.caIv.setImageResource(defaultImg);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any bean with a non-null fenzu counts as a header, whatever its other fields hold.
        return bean.get(position).getFenzu() != null ? tittle : item;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return bean == null ? 0 : bean.size();
    }

    class TittleHolder extends RecyclerView.ViewHolder {
        TextView caTittle;

        TittleHolder(View itemView) {
            super(itemView);
            caTittle = (TextView) itemView.findViewById(R.id.ca_tittle);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView roomDes;
        TextView roomTime;
        ImageView caIv;
        TextView itemDes;

        ItemHolder(View itemView) {
            super(itemView);
            roomDes = (TextView) itemView.findViewById(R.id.room_des);
            roomTime = (TextView) itemView.findViewById(R.id.room_time);
            caIv = (ImageView) itemView.findViewById(R.id.ca_iv);
            itemDes = (TextView) itemView.findViewById(R.id.item_des);
            // Each holder is its own click listener, set once when it is created and kept while it
            // is rebound to other rows.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the contest at the row's position when clicked.
            HistoryActivity2Bean.ContestBean contest = bean.get(getLayoutPosition());
            // The layout position is read at click time, so a holder rebound to another row opens
            // that row's contest.
            Intent intent = new Intent(context, CurrentContestInfoActivity.class);
            intent.putExtra("contestId", contest.getId());
            intent.putExtra("flog", flog);
            intent.putExtra("tag", contest.getTag());
            context.startActivity(intent);
        }
    }
}
