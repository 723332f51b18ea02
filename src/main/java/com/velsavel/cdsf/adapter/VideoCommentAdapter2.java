/*
 * Binds each comment in a CircularArray to a RecyclerView row showing its text, author name and
 * avatar, a like icon with its count, a reply button, and a nested list when the comment carries
 * one. A tap on the like icon reads user_id from the sp_configure preferences, sends the like
 * request on an io thread and updates the item and row on the main thread. A tap on reply needs
 * the same user_id and passes the comment id and row position to the hosting LiveActivity, then
 * focuses its comment field. The same array given to the base class is read here by position, so
 * rows and items stay aligned only while both use that one array.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.CircularArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.VideoCommentBean;
import com.velsavel.cdsf.play.LiveActivity;
import com.velsavel.cdsf.view.CircleImageView;
import com.velsavel.cdsf.view.MyListView;

import java.util.Timer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoCommentAdapter2 extends BaseLoadingAdapter<VideoCommentBean.ResultBean>{
    private LiveActivity context;

    private String tag;

    private Bundle bundle;
    private VideoCommentAdapter2 adapter;
    private CircularArray<VideoCommentBean.ResultBean> mDesignItems;
    private SharedPreferences sp;
    private String userId;
    private Timer timer;
    /**
     * The RecyclerView and array go to BaseLoadingAdapter. The hosting LiveActivity is kept
     * because the reply tap calls its comment-field and setter methods.
     */
    public VideoCommentAdapter2(LiveActivity context, RecyclerView view, CircularArray<VideoCommentBean.ResultBean> mDesignItems, String tag, Bundle bundle) {
        super(view,mDesignItems);
        this.context = context;
        this.mDesignItems = mDesignItems;
        this.tag = tag;
        this.bundle = bundle;
        // The user_id is read from these preferences on each tap, not stored here, so a login that
        // happens after the list is shown is still picked up.
        sp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.video_comment_list_item, viewGroup, false);

        return  new DesignViewHolder(view);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final DesignViewHolder holder = (DesignViewHolder) viewHolder;
        final VideoCommentBean.ResultBean item = mDesignItems.get(position);
        // The click callbacks compare against boundItem before touching views, because
        // RecyclerView may give this holder to another comment while a request is running.
        holder.boundItem = item;
        holder.mCommentDes.setText(item.getContent());
        holder.mCommentUser.setText(item.getUserName());

        // A null or empty photo shows the built-in play_image_edit image. Otherwise the photo path
        // is appended to CDSFApplication.ZS and loaded by ImageLoader.
        if(item.getPhoto()== null || TextUtils.isEmpty(item.getPhoto())) {
            holder.mCommentUserHead.setImageResource(R.mipmap.play_image_edit);

        } else {
            ImageLoader.getInstance().displayImage(CDSFApplication.ZS + item.getPhoto(), holder.mCommentUserHead, CDSFApplication.options);
        }
        // A getGood() of 0 picks the zan_no icon and gets a click listener below. Any other value
        // shows the zan icon with clicks turned off.
        if(item.getGood() == 0){
            holder.mZanImg.setImageResource(R.mipmap.zan_no);
            holder.mNum.setVisibility(View.GONE);
        }else{
            holder.mZanImg.setImageResource(R.mipmap.zan);
            holder.mZanImg.setClickable(false);
        }

        // This check decides the count's final visibility, whatever the branch above did. For
        // example, good 0 with goodCount 3 still shows "3", and goodCount 0 hides it.
        if(item.getGoodCount() > 0){
            holder.mNum.setVisibility(View.VISIBLE);
            holder.mNum.setText(item.getGoodCount()+"");
        }else{
            holder.mNum.setVisibility(View.GONE);
        }

        // The listener captures the final item and holder of this bind, so a tap always acts on
        // the comment that was shown when the row was bound.
        if(item.getGood() == 0){
            holder.mZanImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                userId = sp.getString("user_id", null);
                if(userId!= null) {
                    // The request runs on Schedulers.io() and is observed on the main thread, so
                    // onNext may change views. onError does nothing, so a failed request leaves
                    // the item and row as they were.
                    CDSFApplication.httpService.getZanData(userId, item.getCommentId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // The reply is cast to ZanBean. A reply of any other type would throw
                            // ClassCastException here.
                            handleZanResult((ZanBean) o);
                        }

                        public void handleZanResult(ZanBean bean){
                            // Only a "0" reply updates the row. It marks the item liked and counts
                            // the like, so a later rebind shows the new count.
                            if(bean.getGood().equals("0")){
                                item.setGood(1);
                                item.setGoodCount(item.getGoodCount() + 1);
                                // If the holder now shows another comment, only the item is
                                // changed, and the views are left to that other comment.
                                if(holder.boundItem == item) {
                                    holder.mNum.setVisibility(View.VISIBLE);
                                    holder.mZanImg.setImageResource(R.mipmap.zan);
                                    holder.mZanImg.setClickable(false);
                                    holder.mNum.setText(item.getGoodCount() + "");
                                }
                            }
                        }
                    });
                } else {
                    // With no user_id saved, the tap only shows a short toast and sends no
                    // request.
                    Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
                }

                }
            });
        }

        holder.mHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userId = sp.getString("user_id", null);
                if(userId != null) {
                    // Focus is requested first so that showSoftInput with SHOW_FORCED opens the
                    // keyboard on the activity's comment field.
                    context.getCommentTv().requestFocus();
                    InputMethodManager inputManager =
                            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(context.getCommentTv(),
                            InputMethodManager.SHOW_FORCED);
                    // These three setters tell the activity which comment and which row position
                    // the next comment sent is for. The position is the one captured when this row
                    // was bound.
                    context.setPlayFrom(false);
                    context.setCommentId(item.getCommentId());
                    context.setPersion(position);
                } else {
                    Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // getDate() is dereferenced without a null check, so it must return a list. An empty list
        // hides the nested list. A non-empty one gets a new TouristAdapter on each bind.
        if(item.getDate().size() > 0){
            holder.mMyList.setVisibility(View.VISIBLE);
            TouristAdapter adapter = new TouristAdapter(context, item.getDate());
            holder.mMyList.setAdapter(adapter);
        } else {
            holder.mMyList.setVisibility(View.GONE);
        }

    }


    /**
     * Each view is looked up once, when a row is inflated, and reused on every rebind of that
     * holder.
     */
    public class DesignViewHolder extends RecyclerView.ViewHolder{
        TextView mCommentDes;
        ImageView mZanImg;
        TextView mCommentUser;
        TextView mNum;
        ImageView mHuifu;
        MyListView mMyList;
        CircleImageView mCommentUserHead;
        VideoCommentBean.ResultBean boundItem;
        public DesignViewHolder(View itemView) {
            super(itemView);
            mNum = (TextView) itemView.findViewById(R.id.zan_num);
            mZanImg = (ImageView) itemView.findViewById(R.id.zan_img);
            mCommentDes = (TextView) itemView.findViewById(R.id.comment_des);
            mCommentUser = (TextView) itemView.findViewById(R.id.comment_user);
            mHuifu= (ImageView) itemView.findViewById(R.id.huifu_img);
            mCommentUserHead = (CircleImageView) itemView.findViewById(R.id.comment_user_head);
            mMyList = (MyListView) itemView.findViewById(R.id.comment_list);
        }
    }
}
