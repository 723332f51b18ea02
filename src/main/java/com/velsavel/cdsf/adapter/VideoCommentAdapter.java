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
import com.velsavel.cdsf.play.VodActivity;
import com.velsavel.cdsf.view.CircleImageView;
import com.velsavel.cdsf.view.MyListView;

import java.util.Timer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds video comments into a RecyclerView, reading each row by position from the CircularArray
 * handed to the constructor. A row shows the commenter's avatar, name and text, a like button with
 * its count, a reply button and a nested list of replies. Liking and replying first read the user
 * id from the "sp_configure" preferences and show a login prompt toast when it is absent. A like
 * is sent through the app's HTTP service; on success the comment bean is updated, and the row too
 * if it still shows that comment. A reply puts the comment's id and position on the hosting
 * VodActivity and opens the keyboard on its comment field.
 */
public class VideoCommentAdapter extends BaseLoadingAdapter<VideoCommentBean.ResultBean> {
    private CircularArray<VideoCommentBean.ResultBean> mDesignItems;
    private VideoCommentAdapter adapter;
    private String userId;
    private SharedPreferences sp;
    private VodActivity context;
    private String tag;
    private Timer timer;
    private Bundle bundle;

    public VideoCommentAdapter(VodActivity context, RecyclerView recyclerView,
                               CircularArray<VideoCommentBean.ResultBean> items, String tag, Bundle bundle) {
        super(recyclerView, items);
        this.context = context;
        mDesignItems = items;
        this.tag = tag;
        this.bundle = bundle;
        sp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        View convertView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.video_comment_list_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new DesignViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DesignViewHolder designHolder = (DesignViewHolder) holder;
        final VideoCommentBean.ResultBean comment = mDesignItems.get(position);
        // Tagging the like image with its comment lets the asynchronous like callback check that
        // this holder still shows the same comment after the RecyclerView reuses it.
        designHolder.mZanImg.setTag(comment);
        designHolder.mCommentDes.setText(comment.getContent());
        designHolder.mCommentUser.setText(comment.getUserName());
        // A null or empty photo path shows a built-in placeholder; any other path is appended to
        // CDSFApplication.ZS and loaded with the app's shared display options.
        if (comment.getPhoto() == null || TextUtils.isEmpty(comment.getPhoto())) {
            designHolder.mCommentUserHead.setImageResource(R.mipmap.play_image_edit);
        } else {
            ImageLoader.getInstance().displayImage(CDSFApplication.ZS + comment.getPhoto(),
                    designHolder.mCommentUserHead, CDSFApplication.options);
        }

        // A getGood of 0 marks the comment as not yet liked and shows the zan_no image; any other
        // value shows the zan image and makes the like image unclickable.
        if (comment.getGood() == 0) {
            designHolder.mZanImg.setImageResource(R.mipmap.zan_no);
            // Hiding the count here does not last when the count is positive, because the next
            // block sets visibility again.
            designHolder.mNum.setVisibility(View.GONE);
        } else {
            designHolder.mZanImg.setImageResource(R.mipmap.zan);
            designHolder.mZanImg.setClickable(false);
        }

        // A count of 3 shows "3"; a count of 0 or below hides the number.
        if (comment.getGoodCount() > 0) {
            designHolder.mNum.setVisibility(View.VISIBLE);
            designHolder.mNum.setText(comment.getGoodCount() + "");
        } else {
            designHolder.mNum.setVisibility(View.GONE);
        }

        // The like click listener is attached only to comments that are not yet liked.
        if (comment.getGood() == 0) {
            designHolder.mZanImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user id is read at click time, not once at construction, so a login
                    // after the adapter is built is seen here.
                    userId = sp.getString("user_id", null);
                    if (userId != null) {
                        // subscribeOn(io) runs the request on a background thread and
                        // observeOn(mainThread) delivers onNext on the UI thread, where the row's
                        // views can be changed. onError and onCompleted are empty, so a failed
                        // request leaves the row as it was.
                        CDSFApplication.httpService.getZanData(userId, comment.getCommentId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        handleZanResult((ZanBean) o);
                                    }

                                    public void handleZanResult(ZanBean bean) {
                                        // A returned good of "0" is taken as success: the bean is
                                        // marked liked and its count rises by one, for example 3
                                        // to 4, so the next bind also draws it as liked.
                                        if (bean.getGood().equals("0")) {
                                            comment.setGood(1);
                                            comment.setGoodCount(comment.getGoodCount() + 1);
                                            // The views are changed only if the holder's tag is
                                            // still this comment; otherwise the holder now shows
                                            // another comment, and this one picks up its new state
                                            // at its next bind.
                                            if (designHolder.mZanImg.getTag() == comment) {
                                                designHolder.mZanImg.setOnClickListener(null);
                                                designHolder.mZanImg.setClickable(false);
                                                designHolder.mNum.setVisibility(View.VISIBLE);
                                                designHolder.mZanImg.setImageResource(R.mipmap.zan);
                                                designHolder.mNum.setText(comment.getGoodCount() + "");
                                            }
                                        }
                                    }
                                });
                    } else {
                        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        designHolder.mHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userId = sp.getString("user_id", null);
                if (userId != null) {
                    // Focuses the activity's comment field and forces the soft keyboard open, then
                    // sets playFrom to false and stores this comment's id and adapter position on
                    // the activity.
                    context.getCommentTv().requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(context.getCommentTv(), InputMethodManager.SHOW_FORCED);
                    context.setPlayFrom(false);
                    context.setCommentId(comment.getCommentId());
                    context.setPersion(position);
                } else {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each bind builds a new TouristAdapter over the comment's replies; with no replies the
        // nested list is hidden, so a reused row shows no replies from an earlier comment.
        if (comment.getDate().size() > 0) {
            designHolder.mMyList.setVisibility(View.VISIBLE);
            TouristAdapter adapter = new TouristAdapter(context, comment.getDate());
            designHolder.mMyList.setAdapter(adapter);
        } else {
            designHolder.mMyList.setVisibility(View.GONE);
        }

    }

    /**
     * Looks up a comment row's seven views once, when the holder is created, so each bind only
     * sets their contents and listeners.
     */
    public class DesignViewHolder extends RecyclerView.ViewHolder {
        TextView mNum;
        ImageView mZanImg;
        TextView mCommentDes;
        TextView mCommentUser;
        ImageView mHuifu;
        CircleImageView mCommentUserHead;
        MyListView mMyList;

        public DesignViewHolder(View convertView) {
            super(convertView);
            this.mNum = (TextView) convertView.findViewById(R.id.zan_num);
            this.mZanImg = (ImageView) convertView.findViewById(R.id.zan_img);
            this.mCommentDes = (TextView) convertView.findViewById(R.id.comment_des);
            this.mCommentUser = (TextView) convertView.findViewById(R.id.comment_user);
            this.mHuifu = (ImageView) convertView.findViewById(R.id.huifu_img);
            this.mCommentUserHead = (CircleImageView) convertView.findViewById(R.id.comment_user_head);
            this.mMyList = (MyListView) convertView.findViewById(R.id.comment_list);
        }
    }
}
