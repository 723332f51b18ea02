package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.CircularArray;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.ChrooseListBean;
import com.velsavel.cdsf.bean.VideoCommentBean;
import com.velsavel.cdsf.play.LiveActivity;
import com.velsavel.cdsf.view.CircleImageView;
import com.velsavel.cdsf.view.MyListView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rows come in three bands: chosen live items at positions 0 to chooseVideoList.size()-1, then
 * comments, then anything past both reports the loading type. With 5 chosen items and 10 comments,
 * positions 0-4 are live items and 5-14 are comments.
 */
public class LiveCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LiveActivity context;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private CircularArray<VideoCommentBean.ResultBean> commentList;
    private RecyclerView mRecyclerView;
    public boolean refrsh;
    public static enum ITEM_TYPE {
        ITEM1,
        ITEM2,
        ITEM3
    }
    private OnLoadingListener mOnLoadingListener;
    public boolean mIsLoading = false;
    private boolean mFirstEnter = true;       //第一次进入，不触发LoadingListener
    private LoadingViewHolder mLoadingViewHolder;
    private int page;
    private SharedPreferences sp;
    private String userId;
    private CircularArray<ChrooseListBean.DataBean.ResultLiveBean> chooseVideoList = new CircularArray<>();
    private int tag = 0;
    private CircularArray<ChrooseListBean.DataBean.ResultLiveBean> chooseVideoListAll;

    /**
     * The layout manager must already be set on recyclerView, because setSpanCount reads it once
     * here. chooseVideoListAll2 must not be null.
     */
    public LiveCommentAdapter(LiveActivity context, SharedPreferences sp,RecyclerView recyclerView, CircularArray<VideoCommentBean.ResultBean> commentList
            ,CircularArray<ChrooseListBean.DataBean.ResultLiveBean> chooseVideoListAll2) {
        this.context = context;
        this.sp = sp;
        this.commentList = commentList;
        // With fewer than 5 entries the caller's array itself is kept, so its later changes show
        // here. Otherwise only its first 5 entries are copied into a separate array.
        if (chooseVideoListAll2.size()<5) {
            this.chooseVideoList = chooseVideoListAll2;
        }else {
              for (int i = 0; i < 5; i++) {
                    this.chooseVideoList.addLast(chooseVideoListAll2.get(i));
                  }
            }
        mRecyclerView = recyclerView;
        setSpanCount(mRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the ITEM1 or ITEM2 ordinal, including 101 from getItemViewType,
        // gets the loading layout. The newest loading holder replaces mLoadingViewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType ==  ITEM_TYPE.ITEM1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_choose_item,parent,false);
            viewHolder = new ChooseViewHolder(view);
        }else if (viewType == ITEM_TYPE.ITEM2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_comment_list_item,parent,false);
            viewHolder = new DesignViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_layout,parent,false);
            mLoadingViewHolder = new LoadingViewHolder(view);
            viewHolder = mLoadingViewHolder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ChooseViewHolder) {
            ChooseViewHolder chooseViewHolder = (ChooseViewHolder) holder;
            // Chosen items occupy the first positions, so the adapter position is used directly as
            // the index.
            final ChrooseListBean.DataBean.ResultLiveBean liveBean = chooseVideoList.get(position);
            chooseViewHolder.chooseTtttle.setText(liveBean.getCompName());
            chooseViewHolder.chooseTime.setText("直播中");
            Picasso.with(context)
                    .load(CDSFApplication.ZS+liveBean.getPosterImg())
                    .error(R.mipmap.icon_error)
                    .into(chooseViewHolder.chooseImage);

            chooseViewHolder.rl_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a new LiveActivity for the chosen item and finishes the current one,
                    // so this screen is replaced rather than stacked.
                    Intent intent = new Intent(context, LiveActivity.class);
                    Bundle data = new Bundle();
                    data.putInt("playMode", 10002);
                    data.putString("actionId",liveBean.getVideoId());
                    data.putBoolean("usehls",false);

                    data.putBoolean("pano", false);
                    data.putBoolean("hasSkin", true);
                    intent.putExtra("blive", 915);//直播
                    intent.putExtra("good", liveBean.getGood());

                    intent.putExtra("imgUrl", CDSFApplication.ZS+liveBean.getPosterImg());
                    intent.putExtra("name", liveBean.getCompName());

                    intent.putExtra("data", data);
                    context.startActivity(intent);
                    context.finish();
                }
            });

        }else if (holder instanceof DesignViewHolder && (position < commentList.size() + chooseVideoList.size()) ) {
            // Converts the adapter position to a comment index. With 5 chosen items, position 7
            // reads comment 2.
            if (chooseVideoList.size() != 0) {
                position = position - chooseVideoList.size();
            }
            DesignViewHolder designViewHolder = (DesignViewHolder) holder;
            final VideoCommentBean.ResultBean comment = commentList.get(position);
            designViewHolder.mCommentDes.setText(comment.getContent());
            designViewHolder.mCommentUser.setText(comment.getUserName());
            CardView cardView = (CardView) designViewHolder.mCommentDes.getRootView();
            cardView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            if (comment.getPhotoUrl() != null && !TextUtils.isEmpty(comment.getPhotoUrl())) {
                ImageLoader.getInstance().displayImage(comment.getPhotoUrl(), designViewHolder.mCommentUserHead, CDSFApplication.options);
            } else {
                designViewHolder.mCommentUserHead.setImageResource(R.mipmap.play_image_edit);
            }
            // A getGood() of 0 means the current user has not liked the comment yet. Only then is
            // a click listener attached below.
            if (comment.getGood() == 0) {
                designViewHolder.mZanImg.setImageResource(R.mipmap.zan_no);
                designViewHolder.mNum.setVisibility(View.GONE);

            } else {
                designViewHolder.mZanImg.setImageResource(R.mipmap.zan);
                // A recycled row may still carry a listener from an earlier unliked comment.
                // Turning off clicks keeps that listener from firing.
                designViewHolder.mZanImg.setClickable(false);
            }
            // This runs after the like block, so the count shows whenever getGoodCount() is
            // positive, even for an unliked comment.
            if (comment.getGoodCount() > 0) {
                designViewHolder.mNum.setVisibility(View.VISIBLE);
                designViewHolder.mNum.setText("" + (comment.getGoodCount()));
            } else {
                designViewHolder.mNum.setVisibility(View.GONE);
            }
            if (comment.getGood() == 0) {
                // setOnClickListener also makes the view clickable again, undoing a
                // setClickable(false) left over from a recycled liked row.
                designViewHolder.mZanImg.setOnClickListener(new View.OnClickListener() {
                    private boolean pending;
                    @Override
                    public void onClick(View v) {
                        // The login id is read at click time, so logging in after the row was
                        // bound still counts.
                        userId = sp.getString("user_id", null);
                        if (userId != null) {
                            if (pending || comment.getGood() != 0) {
                                return;
                            }
                            pending = true;
                            //请求服务器点赞
                            CDSFApplication.httpService.getZanData(userId, comment.getCommentId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<ZanBean>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        // Request failures are dropped, and the row keeps its
                                        // unliked state.
                                        @Override
                                        public void onError(Throwable e) {
                                            pending = false;
                                        }

                                        @Override
                                        public void onNext(ZanBean zanBean) {
                                            onZanResult(zanBean);
                                        }

                                        public void onZanResult(ZanBean zanBean) {
                                            pending = false;
                                            String good = zanBean.getGood();
                                            //点赞成功
                                            if (good.equals("0")) {
                                                // Marks the bean as liked and counts the like, so a
                                                // later rebind shows the liked icon and the new
                                                // count and attaches no listener: 3 becomes 4.
                                                comment.setGood(1);
                                                comment.setGoodCount(comment.getGoodCount() + 1);
                                                int index = designViewHolder.getAdapterPosition() - chooseVideoList.size();
                                                if (index >= 0 && index < commentList.size() && commentList.get(index) == comment) {
                                                    designViewHolder.mNum.setVisibility(View.VISIBLE);
                                                    designViewHolder.mZanImg.setImageResource(R.mipmap.zan);
                                                    //赞的人数需要加1
                                                    designViewHolder.mNum.setText("" + comment.getGoodCount());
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
            // Keeps the comment index, not the adapter position, for setPersion.
            final int position2 = position;
            designViewHolder.mHuifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userId = sp.getString("user_id", null);
                    if (userId != null) {
                        // Focuses the activity's comment input and forces the soft keyboard open,
                        // then records which comment the reply targets.
                        context.getCommentTv().requestFocus();
                        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.showSoftInput(context.getCommentTv(), InputMethodManager.SHOW_FORCED);
                        context.setPlayFrom(false);
                        context.setCommentId(comment.getCommentId());
                        context.setPersion(position2);
                    } else {
                        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // getDate() must not be null. A new TouristAdapter is built on every bind.
            if (comment.getDate().size() > 0) {
                designViewHolder.mMyList.setVisibility(View.VISIBLE);
                TouristAdapter adapter = new TouristAdapter(context, comment.getDate());
                designViewHolder.mMyList.setAdapter(adapter);
            } else {
                designViewHolder.mMyList.setVisibility(View.GONE);
            }
        }else {
            // Only a staggered grid needs per-view full-span params. In a GridLayoutManager the
            // span lookup in setSpanCount already gives this row the full width.
            if (mStaggeredGridLayoutManager!= null) {
                //设置loadingholder独占一行
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                mLoadingViewHolder.llyLoading.setLayoutParams(params);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This equals position < chooseVideoList.size(). The 101 case is reached for the null
        // loading entry and for positions at or past getItemCount().
        if((chooseVideoList.size() - 1) >= position) {
            return ITEM_TYPE.ITEM1.ordinal();
        }else if ((commentList.size()+chooseVideoList.size() - 1) >= position
                && commentList.get(position - chooseVideoList.size()) != null) {
            return ITEM_TYPE.ITEM2.ordinal();
        }else {
            return 101;
        }
    }

    @Override
    public int getItemCount() {
        // No extra row is counted for loading. The loading row is the null that notifyLoading
        // appends to commentList.
        return commentList.size()+chooseVideoList.size();
    }

    /**
     * Each call registers another scroll listener on the view given to the constructor. page is
     * read on every scroll event.
     */
    public void setOnLoadingListener(OnLoadingListener loadingListener,int page) {
        setScrollListener(mRecyclerView);
        mOnLoadingListener = loadingListener;
        this.page = page;
    }

    /**
     * loading() is called when the list reaches its end. Once page exceeds 1, fistview(rf) reports
     * whether the first visible row is at position 5 or later.
     */
    public interface OnLoadingListener{
        void loading();
        void fistview(boolean rf);
    }
    public static class DesignViewHolder extends RecyclerView.ViewHolder {
        TextView mNum;
        ImageView mZanImg;
        TextView mCommentDes;
        TextView mCommentUser;
        ImageView mHuifu;
        CircleImageView mCommentUserHead;
        MyListView mMyList;
        public DesignViewHolder(View itemView) {
            super(itemView);
            mNum = (TextView) itemView.findViewById(R.id.zan_num);
            mZanImg = (ImageView) itemView.findViewById(R.id.zan_img);
            mCommentDes = (TextView) itemView.findViewById(R.id.comment_des);
            mCommentUser = (TextView) itemView.findViewById(R.id.comment_user);
            mHuifu= (ImageView) itemView.findViewById(R.id.huifu_img);
            mCommentUserHead= ((CircleImageView) itemView.findViewById(R.id.comment_user_head));
            mMyList = (MyListView) itemView.findViewById(R.id.comment_list);

        }
    }
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView tvLoading;
        public LinearLayout llyLoading;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_loading);
            tvLoading = (TextView) view.findViewById(R.id.tv_loading);
            llyLoading = (LinearLayout) view.findViewById(R.id.lly_loading);
        }
    }
    private void setScrollListener(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // This is reported on every scroll callback, not only on a change. It is true
                    // when the first attached child is at adapter position 5 or later.
                    if (page > 1){
                        int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                        if (position >= 5) {
                            refrsh = true;
                            mOnLoadingListener.fistview(refrsh);
                        }else {
                            refrsh = false;
                            mOnLoadingListener.fistview(refrsh);
                        }
                    }
                    boolean canScrollDown = canScrollDown(recyclerView);
                    // A load starts only when the list cannot scroll further down, no load is
                    // running and this is not the first callback. mIsLoading then stays true until
                    // setLoadingComplete.
                    if (!canScrollDown && !mIsLoading && !mFirstEnter) {
                        notifyLoading();
                        mIsLoading = true;
                        // The loading holder exists only once a loading-type row has been created.
                        if (mLoadingViewHolder != null) {
                            mLoadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                            mLoadingViewHolder.tvLoading.setText("正在加载...");
                        }
                        if (mOnLoadingListener != null) {
                            mOnLoadingListener.loading();
                        }
                    }
                    // The flag is cleared after the check, so the very first callback can never
                    // start a load.
                    if (mFirstEnter) {
                        mFirstEnter = false;
                    }
                }
            });
        }
    }
    /**
     * Direction 1 checks scrolling toward the end of the list.
     */
    private boolean canScrollDown(RecyclerView recyclerView) {
        return ViewCompat.canScrollVertically(recyclerView, 1);
    }
    private void notifyLoading() {
        // Nothing is added to an empty list, and at most one null is kept at the end, so repeated
        // calls insert only one row.
        if (commentList.size() != 0) {
            if (commentList.getLast() != null) {
                commentList.addLast(null);  //添加一个空数据，触发加载效果
                // The position is computed after the append. 5 chosen items plus 11 comment
                // entries gives 15, the new last row.
                notifyItemInserted(chooseVideoList.size()+commentList.size() - 1);
            }
        }
    }
    /**
     * This acts only while the null placeholder is still last, so call it before appending the
     * next page. mIsLoading is always cleared; the row only when it is there.
     */
    public void setLoadingComplete() {
        mIsLoading = false;
        if (commentList.size() > 0 && commentList.getLast() == null) {
            commentList.removeFromEnd(1);
            notifyItemRemoved(chooseVideoList.size()+commentList.size());
        }
    }
    private void setSpanCount(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Choose and comment rows take one span, and any other type fills the whole row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == ITEM_TYPE.ITEM1.ordinal() || type == ITEM_TYPE.ITEM2.ordinal()) {
                        return 1;
                    }
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
        // Kept so that onBindViewHolder can give the loading row full-span params.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            mStaggeredGridLayoutManager =  (StaggeredGridLayoutManager) layoutManager;
        }
    }

    public static class ChooseViewHolder extends RecyclerView.ViewHolder {
        ImageView chooseImage;
        TextView chooseTtttle;
        TextView chooseTime;
        RelativeLayout rl_choose;
        public ChooseViewHolder(View itemView) {
            super(itemView);
            chooseImage = (ImageView) itemView.findViewById(R.id.choose_image);
            chooseTtttle= (TextView) itemView.findViewById(R.id.choose_tittle);
            chooseTime= (TextView) itemView.findViewById(R.id.choose_time);
            rl_choose = (RelativeLayout) itemView.findViewById(R.id.rl_choose);
        }
    }
}
