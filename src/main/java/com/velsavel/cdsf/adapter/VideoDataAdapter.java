/*
 * Binds recorded-video entries to RecyclerView rows showing a view count, a name and a cover image
 * loaded by Picasso. Each bind builds one VideoClickListener from the current item's fields and
 * attaches it to both the share area and the cover. The listener tells the two apart by view id. A
 * share tap goes through ShareHelper. A cover tap starts VodActivity with a player Bundle plus the
 * item's details and the title given to this adapter.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.CircularArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.VideoDataBean;
import com.velsavel.cdsf.network.ShareHelper;
import com.velsavel.cdsf.play.VodActivity;

public class VideoDataAdapter extends BaseLoadingAdapter<VideoDataBean.DataBean.ResultBean> {
    private Context context;

    /**
     * This one title is sent as tittleName for every video the adapter opens.
     */
    private String tittle;
    private VideoDataAdapter adapter;
    private CircularArray<VideoDataBean.DataBean.ResultBean> mDesignItems;
    private CircularArray<VideoDataBean.DataBean.DataLiveBean> mLiveDatas;

    public VideoDataAdapter(Context context,RecyclerView view, CircularArray<VideoDataBean.DataBean.ResultBean> mDesignItems, String tittle) {
        super(view,mDesignItems);
        this.context = context;
        this.mDesignItems = mDesignItems;
        this.tittle = tittle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.video_item_layout, viewGroup, false);

        return  new DesignViewHolder(view);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DesignViewHolder holder = (DesignViewHolder) viewHolder;
        // getVideo_browse() is a String and is shown exactly as received.
        holder.browse.setText(mDesignItems.get(position).getVideo_browse());
        holder.videoPlayName.setText(mDesignItems.get(position).getVideo_name());
        // CENTER_CROP fills the cover box and crops whatever overflows, so covers of any aspect
        // ratio keep the row height.
        holder.mVideoImgId.setScaleType(ImageView.ScaleType.CENTER_CROP);
        try{
            // The string concatenation turns a null image value into the text "null" rather than
            // passing null, and a load that fails shows icon_error. The try block keeps an
            // exception thrown while setting up the load from ending the bind.
            Picasso.with(context).load(""+mDesignItems.get(position).getImg()).error(R.mipmap.icon_error).into(holder.mVideoImgId);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The listener is built from the item at this position on every bind, so a recycled row
        // never keeps the previous item's values.
        VideoClickListener listener = new VideoClickListener(mDesignItems.get(position).getVideo_unique(),mDesignItems.get(position).getIs_pay(),mDesignItems.get(position).getCompName(),
                mDesignItems.get(position).getVideo_name(), mDesignItems.get(position).getVideo_browse(),mDesignItems.get(position).getGood(),mDesignItems.get(position).getImg());
        // The same instance serves both views, and onClick tells them apart by view id. A tap on
        // any other id does nothing.
        holder.mShareUrl.setOnClickListener(listener);
        holder.mVideoImgId.setOnClickListener(listener);
    }


    public class DesignViewHolder extends RecyclerView.ViewHolder{
        TextView videoPlayName;
        ImageView mVideoImgId;
        TextView browse;
        LinearLayout mShareUrl;
        public DesignViewHolder(View itemView) {
            super(itemView);
            videoPlayName = (TextView) itemView.findViewById(R.id.video_play_name);
            mVideoImgId = (ImageView) itemView.findViewById(R.id.video_img_id);
            browse = (TextView) itemView.findViewById(R.id.browse);
            mShareUrl = (LinearLayout) itemView.findViewById(R.id.share_url);

        }
    }
    /**
     * Holds a copy of the item's fields taken at bind time, so a click uses the values the row
     * showed.
     */
    private class VideoClickListener implements View.OnClickListener{
        String uniqueId;
        String isPay;
        String compName;
        String videoName;
        String imgUrl;
        String browse;
        int good;
        public VideoClickListener(String uniqueId, String isPay, String compName, String videoName, String browse, int good, String imgUrl){
            this.uniqueId = uniqueId;
            this.isPay = isPay;
            this.compName = compName;
            this.videoName = videoName;
            this.browse = browse;
            this.good = good;
            this.imgUrl = imgUrl;
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.share_url:
                    // Shares with type 1 and the video's unique id, using the company name, video
                    // name and image URL.
                    ShareHelper.shareFromServer(context,1,uniqueId,compName,videoName,imgUrl);
                    break;
                case R.id.video_img_id:
                    Intent intent = new Intent(context, VodActivity.class);
                    // The nested Bundle, placed under the key data, holds the player settings,
                    // with the video's unique id as vuid. The extras that follow carry the item's
                    // details for VodActivity.
                    Bundle data = new Bundle();
                    data.putInt("playMode", 10000);
                    data.putString("uuid", "YOUR_UUID");
                    data.putString("vuid", uniqueId);
                    data.putString("checkCode", "");
                    data.putString("payname", "0");
                    data.putString("userkey", "YOUR_USER_KEY");
                    data.putString("businessline", "101");
                    data.putBoolean("pano", false);
                    data.putBoolean("hasSkin", true);
                    intent.putExtra("data",data);
                    intent.putExtra("is_pay", isPay);
                    // resouse is 0 from this adapter and 1 from VideoLiveDataAdapter.
                    intent.putExtra("resouse",0);
                    intent.putExtra("tittleName",tittle);
                    intent.putExtra("compName", compName);
                    intent.putExtra("videoName",videoName);
                    intent.putExtra("imgUrl",imgUrl);
                    intent.putExtra("good", good);
                    intent.putExtra("browse",browse);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
