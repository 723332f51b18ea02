package com.velsavel.cdsf.adapter;

import android.app.Activity;
import android.support.v4.util.CircularArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.VideoListBean2;

/**
 * Grid of videos backed by the same array handed to BaseLoadingAdapter, so positions index
 * mDesignItems directly.
 */
public class MyGridViewAdapter extends BaseLoadingAdapter<VideoListBean2.ResultBean> {
    private recycleViewOnClickListener listener;
    private Activity context;
    private CircularArray<VideoListBean2.ResultBean> mDesignItems;


    public MyGridViewAdapter(Activity context, RecyclerView recyclerView, CircularArray<VideoListBean2.ResultBean> items, recycleViewOnClickListener listener) {
        super(recyclerView, items);
        this.listener = listener;
        this.context = context;
        this.mDesignItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_grid_item2,parent,false);
        return new DesignViewHolder(view);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        DesignViewHolder designViewHolder = (DesignViewHolder) holder;
        VideoListBean2.ResultBean videoListItem = mDesignItems.get(position);
        designViewHolder.textName.setText(videoListItem.getVideo_name());
        designViewHolder.textTime.setText(videoListItem.getVideo_duration());
        designViewHolder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        designViewHolder.textLiulan.setText("浏览量:  "+videoListItem.getVideo_browse());
        String img = videoListItem.getImg();
        // Blank or whitespace-only image URLs skip the request and show the error icon.
        if (img != null && img.trim().length()>0) {
            Picasso.with(context)
                    .load(img)
                    .error(R.mipmap.icon_error)
                    .into(designViewHolder.iv);

        }else {
            designViewHolder.iv.setImageResource(R.mipmap.icon_error);
        }
        //是否加载vip图标
        if(videoListItem.getIs_pay()!=null && videoListItem.getIs_pay().equals("1")){
            // Only the exact string "1" shows the icon. Null or any other value hides it, which
            // also resets recycled rows.
            designViewHolder.vipIcon.setVisibility(View.VISIBLE);
        }
        else{
            designViewHolder.vipIcon.setVisibility(View.GONE);
        }


    }
    /**
     * Non-static so the click handler can reach the adapter's listener, which must be non-null.
     */
    public class DesignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textName;
        TextView textTime;
        TextView textLiulan;
        ImageView iv;
        ImageView vipIcon;

        public DesignViewHolder(View itemView) {
            super(itemView);
            textName = (TextView) itemView.findViewById(R.id.video_tv_name);
            textTime= (TextView) itemView.findViewById(R.id.video_time);
            iv = (ImageView) itemView.findViewById(R.id.video_grid_img);
            vipIcon = (ImageView) itemView.findViewById(R.id.vip_icon);
            textLiulan = (TextView) itemView.findViewById(R.id.liulan);
            
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the layout position, which can differ from the adapter position while an
            // update is pending.
            listener.onClick(v,getLayoutPosition());
        }
    }
    public interface recycleViewOnClickListener {
        void onClick(View view, int position);
    }
}
