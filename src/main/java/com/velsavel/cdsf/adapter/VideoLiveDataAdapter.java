/*
 * Binds live and event entries to rows showing a total count, a name, and a cover chosen by
 * status. Entries whose status is "预告" use getDetailsImg(), the others use getPosterImg(), both
 * prefixed with CDSFApplication.ZS and scaled by a Picasso Transformation to the image view's
 * width. Each bind attaches one LiveClickListener to both the share area and the cover, and the
 * listener tells them apart by view id. For "预告" entries the cover opens VodActivity directly. For
 * the others it first asks the service for the live status and, when errorcode is 0, opens
 * VodActivity if startVideo is 1 and LiveActivity otherwise.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.squareup.picasso.Transformation;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.LiveStatus;
import com.velsavel.cdsf.bean.VideoDataBean;
import com.velsavel.cdsf.network.ShareHelper;
import com.velsavel.cdsf.play.LiveActivity;
import com.velsavel.cdsf.play.VodActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoLiveDataAdapter extends BaseLoadingAdapter<VideoDataBean.DataBean.DataLiveBean> {
    private Context context;
    private VideoLiveDataAdapter adapter;
    private CircularArray<VideoDataBean.DataBean.DataLiveBean> mDesignItems;
    public VideoLiveDataAdapter(Context context, RecyclerView view, CircularArray<VideoDataBean.DataBean.DataLiveBean> mDesignItems) {
        super(view,mDesignItems);
        this.context = context;
        this.mDesignItems = mDesignItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.video_item_layout, viewGroup, false);

        return  new DesignViewHolder(view);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DesignViewHolder holder = (DesignViewHolder) viewHolder;
        // getTotalNumber() is a String and is shown exactly as received.
        holder.browse.setText(mDesignItems.get(position).getTotalNumber());
        holder.videoPlayName.setText(mDesignItems.get(position).getCompName());
        // FIT_XY stretches the scaled bitmap to fill the view box in both directions.
        holder.mVideoImgId.setScaleType(ImageView.ScaleType.FIT_XY);
        // The transformation captures this bind's holder, so it reads the view's width when
        // Picasso runs it, not when the row is bound.
        Transformation transformation = new Transformation() {
            @Override public Bitmap transform(Bitmap source) {
                int targetWidth = holder.mVideoImgId.getWidth();

                // Returning early for a zero-width source also keeps the height-by-width division
                // below from dividing by zero.
                if(source.getWidth() == 0 || source.getWidth() < targetWidth){
                    return source;
                }
                //如果图片小于设置的宽度，则返回原图
                double aspectRatio = (double)source.getHeight() / source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);
                // A view that has not been laid out yet has width 0, and a very flat image can
                // truncate its height to 0. In both cases the source is returned unscaled.
                if(targetHeight != 0 && targetWidth != 0){
                    // With the filter flag set to false, the bitmap is scaled without bilinear
                    // filtering.
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                }else{
                    return source;
                }
            }

            // Picasso adds this key to its cache key; the key includes the target width.
            @Override public String key() {
                // Because the width is part of the key, a load made before layout (width 0) and
                // one made after it are cached as separate entries.
                return "transformation desiredWidth" + holder.mVideoImgId.getWidth();
            }
        };
        // getStatus() must not be null, since equals is called on it. Only the exact string "预告"
        // selects the details image.
        if(mDesignItems.get(position).getStatus().equals("预告")) {
            Picasso.with(context).load(CDSFApplication.ZS + mDesignItems.get(position).getDetailsImg()).error(R.mipmap.icon_error).transform(transformation).into(holder.mVideoImgId);
        }else{
            Picasso.with(context).load(CDSFApplication.ZS + mDesignItems.get(position).getPosterImg()).error(R.mipmap.icon_error).transform(transformation).into(holder.mVideoImgId);
        }
        // The fixed string "精彩推荐" is passed as tag and used as both the share title and videoName.
        // The poster URL is always the poster image, even for entries whose cover showed the
        // details image.
        LiveClickListener listener = new LiveClickListener(mDesignItems.get(position).getVideoId(),mDesignItems.get(position).getCompName(),"精彩推荐"
        ,mDesignItems.get(position).getUniqueId(),mDesignItems.get(position).getGood(),CDSFApplication.ZS + mDesignItems.get(position).getPosterImg(),mDesignItems.get(position).getStatus());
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
    //点击监听器
    private class LiveClickListener implements View.OnClickListener{
        String videoId;
        String compName;
        String tag;
        String uniqueId;
        String posterUrl;
        int good;
        String status;
        public LiveClickListener(String videoId, String compName, String tag,
                                 String uniqueId, int good, String posterUrl, String status){
            this.videoId = videoId;
            this.compName = compName;
            this.tag = tag;
            this.uniqueId = uniqueId;
            this.good = good;
            this.posterUrl = posterUrl;
            this.status = status;

        }
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.share_url:
                    // A "预告" entry is shared with type 1 and its unique id. Any other entry is
                    // shared with type 0 and its video id.
                    if(status.equals("预告")) {
                        ShareHelper.shareFromServer(context, 1, uniqueId, compName, tag, posterUrl);
                    }else{
                        ShareHelper.shareFromServer(context, 0, videoId, compName, tag, posterUrl);
                    }
                    break;
                case R.id.video_img_id:
                    //点视频跳转至播放界面，点直播跳转至直播界面
                    if(!status.equals("预告")) {
                        // The status request runs on Schedulers.io() and its result is handled on
                        // the main thread. A failed request, or a nonzero errorcode, ends the tap
                        // without opening anything.
                        CDSFApplication.httpService.getLiveStatus(videoId, uniqueId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                handleLiveStatus((LiveStatus) o);
                            }

                            // Inside this method the parameter status hides the listener's status
                            // string field.
                            public void handleLiveStatus(LiveStatus status) {
                                if (status.getErrorcode() == 0) {
                                    // A startVideo of 1 plays the recording in VodActivity by
                                    // unique id. Any other value opens LiveActivity using the
                                    // video id as actionId.
                                    if (status.getStartVideo() == 1) {
                                        Intent intent = new Intent(context, VodActivity.class);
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
                                        intent.putExtra("data", data);
                                        intent.putExtra("compName", compName);
                                        intent.putExtra("videoName", tag);
                                        intent.putExtra("imgUrl", posterUrl);
                                        intent.putExtra("is_pay", "0");
                                        intent.putExtra("good", good);
                                        // resouse 1 and browse "推荐" are what this adapter sends,
                                        // while VideoDataAdapter sends resouse 0 and the item's
                                        // real browse count.
                                        intent.putExtra("resouse", 1);
                                        intent.putExtra("browse", "推荐");
                                        context.startActivity(intent);
                                    } else {
                                        // The live Bundle uses playMode 10002 with actionId and
                                        // usehls. The outer extras add blive, the poster URL, the
                                        // like value and the name.
                                        Intent intent = new Intent(context, LiveActivity.class);
                                        Bundle data = new Bundle();
                                        data.putInt("playMode", 10002);
                                        data.putString("actionId", videoId);
                                        data.putBoolean("usehls", false);
                                        data.putBoolean("pano", false);
                                        data.putBoolean("hasSkin", true);
                                        intent.putExtra("blive", 915);
                                        intent.putExtra("imgUrl", posterUrl);
                                        intent.putExtra("good", good);
                                        intent.putExtra("name", compName);
                                        intent.putExtra("data", data);
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else{
                    // A "预告" entry skips the status request and builds the same VodActivity intent
                    // as the startVideo branch above, so changes must be made in both places.
                    Intent intent = new Intent(context, VodActivity.class);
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
                    intent.putExtra("compName", compName);
                    intent.putExtra("videoName",tag);
                    intent.putExtra("imgUrl",posterUrl);
                    intent.putExtra("is_pay","0");
                    intent.putExtra("good",good);
                    intent.putExtra("resouse",1);
                    intent.putExtra("browse","推荐");
                    context.startActivity(intent);
                }
                    break;
            }
        }
    }
}
