/*
 * Feeds one RecyclerView with a mixed list: the choosable videos first, then an optional load-more
 * row, then the comments, and, while more comments are loading, a footer row marked by a null
 * entry at the end of the comment list. Every position is derived from the two CircularArrays and
 * showLoadCount, so getItemViewType, getItemCount and the comment index in onBindViewHolder must
 * keep that same order. A scroll listener added by setOnLoadingListener appends the null
 * placeholder and asks its listener for more when the list cannot scroll further down, and
 * setLoadingComplete removes it. Taps on rows start another video, ask for more videos, send a
 * like, or open the reply input in the hosting VodActivity.
 */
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
import com.velsavel.cdsf.play.VodActivity;
import com.velsavel.cdsf.view.CircleImageView;
import com.velsavel.cdsf.view.MyListView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 视频详情 评论，精彩视频列表
 */

public class VodCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Hosting activity: a video tap finishes it, and a reply tap reads its comment input and hands
     * it the chosen comment.
     */
    private VodActivity context;
    /**
     * Comments shown after the video rows; a null last entry is the loading placeholder added by
     * notifyLoading.
     */
    private CircularArray<VideoCommentBean.ResultBean> commentList;
    private CircularArray<ChrooseListBean.DataBean.ResultBean> chooseVideoList;
    /**
     * Number of load-more rows counted into getItemCount; getItemViewType types only position
     * chooseVideoList.size() as that row, and only when this is nonzero.
     */
    private int showLoadCount;
    /**
     * When false the load-more row keeps its place in the count but is bound as GONE.
     */
    private boolean show = true;
    private OnChooseloadListener listener;
    /**
     * Read again from the preferences on each like or reply tap; null means the user is not logged
     * in.
     */
    private String userId;
    private SharedPreferences sp;
    private String tittleName;

    //加载更多监听
    public boolean mIsLoading = false;
    /**
     * The most recently created loading footer holder, kept so the scroll listener can show its
     * progress bar and text.
     */
    private LoadingViewHolder mLoadingViewHolder;
    /**
     * Set only when the RecyclerView uses a StaggeredGridLayoutManager; the loading footer is then
     * made to span all columns.
     */
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * True until the first onScrolled call, so the call RecyclerView makes after a layout, with dx
     * and dy of 0, never starts a load.
     */
    private boolean mFirstEnter = true;
    private OnLoadingListener mOnLoadingListener;
    private RecyclerView mRecyclerView;
    /**
     * Only when this is above 1 does the scroll listener report the first visible position through
     * fistview.
     */
    private int page;
    /**
     * Holds the last value passed to fistview: true when the first attached row is at adapter
     * position 5 or later.
     */
    public boolean refrsh;

    /**
     * The RecyclerView must be non-null and already have its layout manager, because setSpanCount
     * reads it here and is not called again.
     */
    public VodCommentAdapter(VodActivity context, SharedPreferences sp, RecyclerView recyclerview, CircularArray<VideoCommentBean.ResultBean> commentList, CircularArray<ChrooseListBean.DataBean.ResultBean> chooseVideoList, int showLoadCount, String tittleName) {
        this.context = context;
        this.sp = sp;
        this.commentList = commentList;
        this.chooseVideoList = chooseVideoList;
        this.mRecyclerView = recyclerview;
        this.showLoadCount = showLoadCount;
        this.tittleName = tittleName;
        setSpanCount(mRecyclerView);
    }

    /**
     * Footer shown while more comments load; its views are reached through mLoadingViewHolder.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView tvLoading;
        public LinearLayout llyLoading;

        public LoadingViewHolder(View holderView) {
            super(holderView);
            progressBar = (ProgressBar) holderView.findViewById(R.id.progress_loading);
            tvLoading = (TextView) holderView.findViewById(R.id.tv_loading);
            llyLoading = (LinearLayout) holderView.findViewById(R.id.lly_loading);
        }
    }

    /**
     * Changes showLoadCount and so getItemCount and every comment position; nothing is notified
     * here, so the rows change only once the adapter is notified.
     */
    public void setShow(boolean show, int num) {
        this.show = show;
        this.showLoadCount = num;
    }

    /**
     * Ordinals serve as the view type ints: ITEM1 video, ITEM2 comment, ITEM3 load-more row, ITEM4
     * loading footer.
     */
    public enum ITEM_TYPE {
        ITEM1,
        ITEM2,
        ITEM3,
        ITEM4
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than ITEM1, ITEM2 or ITEM3, in practice ITEM4, falls to the last branch.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_choose_item, parent, false);
            holder = new ChooseViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_comment_list_item, parent, false);
            holder = new DesignViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM3.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_list_load, parent, false);
            holder = new LoadViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_layout,
                    parent, false);
            // Kept in a field before returning so the scroll listener can later change this
            // footer's views.
            mLoadingViewHolder = new LoadingViewHolder(view);
            return mLoadingViewHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are dispatched by class; rows whose holder and position do not match a branch
        // fall through to the last branch.
        if (holder instanceof ChooseViewHolder) {
            final ChooseViewHolder holder1 = (ChooseViewHolder) holder;
            final ChrooseListBean.DataBean.ResultBean chooseBean = chooseVideoList.get(position);
            holder1.chooseTtttle.setText(chooseBean.getVideo_name());
            holder1.chooseTime.setText(chooseBean.getAdd_time());
            Picasso.with(context).load(chooseBean.getImg()).error(R.mipmap.icon_error).into(holder1.chooseImage);

            //设置换集之后的点击监听
            holder1.rl_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VodActivity.class);
                    Bundle bundle = new Bundle();
                    // The bundle goes to the new VodActivity under the "data" key, with the
                    // video's own fields added as separate extras.
                    bundle.putInt("playMode", 10000);
                    bundle.putString("uuid", "YOUR_UUID");
                    bundle.putString("vuid", chooseBean.getVideo_unique());
                    bundle.putString("checkCode", "");
                    bundle.putString("payname", "0");
                    bundle.putString("userkey", "YOUR_USERKEY");
                    bundle.putString("businessline", "101");
                    bundle.putBoolean("pano", false);
                    bundle.putBoolean("hasSkin", true);
                    intent.putExtra("data", bundle);
                    intent.putExtra("is_pay", chooseBean.getIs_pay());
                    intent.putExtra("compName", chooseBean.getCompName());
                    intent.putExtra("imgUrl", chooseBean.getImg());
                    intent.putExtra("videoName", chooseBean.getVideo_name());
                    intent.putExtra("tittleName", tittleName);
                    intent.putExtra("browse", chooseBean.getVideo_browse());
                    context.startActivity(intent);
                    // The current player is finished, so going back does not return to the
                    // previous video.
                    context.finish();

                }
            });
        } else if (holder instanceof LoadViewHolder && position == chooseVideoList.size() && showLoadCount != 0) {
            //点击加载更多
            LoadViewHolder holder1 = (LoadViewHolder) holder;
            // A tap calls the listener set by loadChooseData.
            if (show != false) {
                holder1.ll_load.setVisibility(View.VISIBLE);
                holder1.ll_load.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.loadChoose();
                    }
                });
            } else {
                holder1.ll_load.setVisibility(View.GONE);
            }
        } else if (holder instanceof DesignViewHolder && (position < (commentList.size()) + chooseVideoList.size() + showLoadCount)) {
            // Maps the adapter position to a comment index. With 3 videos and one load-more row,
            // position 4 becomes comment 0. With no videos and no load-more row the position is
            // used as it is.
            if (chooseVideoList.size() != 0 || showLoadCount != 0) {
                position = position - chooseVideoList.size() - showLoadCount;
            }
            final DesignViewHolder designHolder = (DesignViewHolder) holder;
            // position is now the comment index, so the bean comes straight from commentList.
            final VideoCommentBean.ResultBean commentBean = commentList.get(position);
            designHolder.mCommentDes.setText(commentBean.getContent());
            designHolder.mCommentUser.setText(commentBean.getUserName());
            // The cast assumes the top of the item's view tree is a CardView; it is given full
            // width and wrapped height.
            final CardView cardView = (CardView) designHolder.mCommentDes.getRootView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardView.setLayoutParams(layoutParams);
            // An empty or missing photo URL shows a fixed placeholder image instead of loading
            // one.
            if (commentBean.getPhotoUrl() != null && !TextUtils.isEmpty(commentBean.getPhotoUrl())) {
                ImageLoader.getInstance().displayImage(commentBean.getPhotoUrl(), designHolder.mCommentUserHead, CDSFApplication.options);
            } else {
                designHolder.mCommentUserHead.setImageResource(R.mipmap.play_image_edit);
            }

            // getGood() of 0 means the current user has not liked this comment; a liked comment
            // shows the filled icon and its image is made unclickable.
            if (commentBean.getGood() == 0) {
                designHolder.mZanImg.setImageResource(R.mipmap.zan_no);
                designHolder.mNum.setVisibility(View.GONE);
            } else {
                designHolder.mZanImg.setImageResource(R.mipmap.zan);
                designHolder.mZanImg.setClickable(false);
            }
            // The count is shown only when positive, so a comment with no likes shows just the
            // icon.
            if (commentBean.getGoodCount() > 0) {
                designHolder.mNum.setVisibility(View.VISIBLE);
                designHolder.mNum.setText(commentBean.getGoodCount() + "");
            } else {
                designHolder.mNum.setVisibility(View.GONE);
            }

            // A like listener is attached only for comments not yet liked.
            if (commentBean.getGood() == 0) {
                designHolder.mZanImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        userId = sp.getString("user_id", null);
                        if (userId != null) {
                            // The request runs on the io scheduler and its result is delivered on
                            // the main thread, so onZanResult may touch the views.
                            CDSFApplication.httpService.getZanData(userId, commentBean.getCommentId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new rx.Observer() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Object o) {
                                            onZanResult((ZanBean) o);
                                        }

                                        public void onZanResult(ZanBean bean) {
                                            // Only a "0" reply counts as success. The like is
                                            // counted in the bean too, so a rebind shows it.
                                            if (bean.getGood().equals("0")) {
                                                commentBean.setGood(1);
                                                commentBean.setGoodCount(commentBean.getGoodCount() + 1);
                                                // The holder may have been rebound while the request
                                                // ran; the current comment index is recomputed and
                                                // views are updated only if this holder still shows
                                                // the same bean, compared by identity.
                                                int index = designHolder.getAdapterPosition() - chooseVideoList.size() - showLoadCount;
                                                if (index >= 0 && index < commentList.size() && commentList.get(index) == commentBean) {
                                                    designHolder.mNum.setVisibility(View.VISIBLE);
                                                    designHolder.mZanImg.setImageResource(R.mipmap.zan);
                                                    designHolder.mNum.setText(commentBean.getGoodCount() + "");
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

            // Captures the comment index, not the adapter position, for the reply listener.
            final int finalPosition = position;
            designHolder.mHuifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userId = sp.getString("user_id", null);
                    if (userId != null) {
                        // Focuses the activity's comment input and forces the soft keyboard open
                        // before handing over the reply target.
                        context.getCommentTv().requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(context.getCommentTv(), InputMethodManager.SHOW_FORCED);
                        context.setPlayFrom(false);
                        context.setCommentId(commentBean.getCommentId());
                        // The activity receives the comment index within commentList, e.g. 0 for
                        // the first comment whatever rows come before it.
                        context.setPersion(finalPosition);
                    } else {
                        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            //二级评论
            if (commentBean.getDate().size() > 0) {
                // Second-level replies get a new TouristAdapter on each bind; an empty list hides
                // the nested view.
                designHolder.mMyList.setVisibility(View.VISIBLE);
                TouristAdapter adapter = new TouristAdapter(context, commentBean.getDate());
                designHolder.mMyList.setAdapter(adapter);
            } else {
                designHolder.mMyList.setVisibility(View.GONE);
            }
            //加载更多
        } else if (mStaggeredGridLayoutManager != null) {
            // Reached by the loading footer and by any holder that matched no branch above; in a
            // staggered grid the footer's layout is set to span the full width.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            mLoadingViewHolder.llyLoading.setLayoutParams(params);
        }
    }

    public void loadChooseData(OnChooseloadListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 videos, showLoadCount 1 and 5 comments, positions 0 to 2 are videos, 3 is the
        // load-more row and 4 to 8 are comments; if the last comment is null, 8 is the loading
        // footer.
        if (chooseVideoList.size() - 1 >= position) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else if (showLoadCount != 0 && chooseVideoList.size() == position) {
            return ITEM_TYPE.ITEM3.ordinal();
        } else if (commentList.size() > 0 && commentList.getLast() == null && position == getItemCount() - 1) {
            return ITEM_TYPE.ITEM4.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // The null placeholder is one of the comment entries, so it is counted here while loading.
        return chooseVideoList.size() + showLoadCount + commentList.size();
    }


    //点击换集图片

    public static class ChooseViewHolder extends RecyclerView.ViewHolder {
        ImageView chooseImage;
        TextView chooseTtttle;
        TextView chooseTime;
        RelativeLayout rl_choose;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            chooseImage = (ImageView) itemView.findViewById(R.id.choose_image);
            chooseTtttle = (TextView) itemView.findViewById(R.id.choose_tittle);
            chooseTime = (TextView) itemView.findViewById(R.id.choose_time);
            rl_choose = (RelativeLayout) itemView.findViewById(R.id.rl_choose);
        }
    }

    //点击加载更多的布局
    public static class LoadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_load;

        public LoadViewHolder(View itemView) {
            super(itemView);
            ll_load = (LinearLayout) itemView.findViewById(R.id.see_more);
        }
    }

    //点击加载更多的监听
    public interface OnChooseloadListener {
        /**
         * Called when the visible load-more row is tapped.
         */
        void loadChoose();
    }


    /**
     * Views of one comment row, including the like count, reply button and nested list of replies.
     */
    public static class DesignViewHolder extends RecyclerView.ViewHolder {
        TextView mCommentDes;
        TextView mCommentUser;
        CircleImageView mCommentUserHead;
        ImageView mHuifu;
        TextView mNum;
        ImageView mZanImg;
        MyListView mMyList;

        public DesignViewHolder(View itemView) {
            super(itemView);
            mNum = (TextView) itemView.findViewById(R.id.zan_num);
            mZanImg = (ImageView) itemView.findViewById(R.id.zan_img);
            mCommentDes = (TextView) itemView.findViewById(R.id.comment_des);
            mCommentUser = (TextView) itemView.findViewById(R.id.comment_user);
            mHuifu = (ImageView) itemView.findViewById(R.id.huifu_img);
            mCommentUserHead = (CircleImageView) itemView.findViewById(R.id.comment_user_head);
            mMyList = (MyListView) itemView.findViewById(R.id.comment_list);
        }
    }

    /**
     * Each call adds another scroll listener to the RecyclerView given to the constructor and
     * stores the page used to gate fistview.
     */
    public void setOnLoadingListener(OnLoadingListener onLoadingListener, int page) {
        setScrollListener(mRecyclerView);
        mOnLoadingListener = onLoadingListener;
        this.page = page;
    }

    /**
     * A null RecyclerView leaves the adapter without a scroll listener, so loading is never
     * triggered.
     */
    private void setScrollListener(RecyclerView recycler) {
        if (recycler != null) {
            recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (page > 1) {
                        //滑动到最上面
                        int firstVisiblePositions = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                        // e.g. a first child at adapter position 7 reports true, one at 3 reports
                        // false.
                        if (firstVisiblePositions >= 5) {
                            refrsh = true;
                            mOnLoadingListener.fistview(refrsh);
                        } else {
                            refrsh = false;
                            mOnLoadingListener.fistview(refrsh);
                        }
                    }

                    // Loading starts once the list cannot scroll further down, only when no load
                    // is running and after the first onScrolled call.
                    if (!canScrollDown(recyclerView) && !mIsLoading && !mFirstEnter) {
                        // The placeholder is inserted before mIsLoading is set; notifyLoading
                        // itself skips an empty list or a placeholder that is already there.
                        notifyLoading();
                        mIsLoading = true;
                        if (mLoadingViewHolder != null) {
                            mLoadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                            mLoadingViewHolder.tvLoading.setText("正在加载...");
                        }
                        if (mOnLoadingListener != null) {
                            mOnLoadingListener.loading();
                        }
                    }
                    // Cleared after the checks above, so the very first call never loads.
                    if (mFirstEnter) {
                        mFirstEnter = false;
                    }
                }
            });
        }
    }

    /**
     * loading() asks for the next page of comments; fistview(boolean) reports whether the first
     * attached row is at position 5 or later, only while page is above 1.
     */
    public interface OnLoadingListener {
        void loading();

        void fistview(boolean first);
    }

    private boolean canScrollDown(RecyclerView recycler) {
        // Direction 1 checks downward scrolling; false means the bottom has been reached.
        return ViewCompat.canScrollVertically(recycler, 1);
    }

    private void notifyLoading() {
        if (commentList.size() == 0) {
            return;
        }
        if (commentList.getLast() == null) {
            return;
        }
        commentList.addLast(null);
        // The placeholder is the last row, after the videos, the load-more row and the comments.
        // With 3 videos, no load-more row and 5 comments, now 6, that gives 8.
        notifyItemInserted(commentList.size() + chooseVideoList.size() + showLoadCount - 1);
    }

    /**
     * mIsLoading is cleared only here. The placeholder is removed only when it is present.
     */
    public void setLoadingComplete() {
        mIsLoading = false;
        if (commentList.size() > 0 && commentList.getLast() == null) {
            commentList.removeFromEnd(1);
            // The size has already shrunk, so the sum is the removed row's position: 3 videos, no
            // load-more row and 6 entries, now 5, give 8.
            notifyItemRemoved(commentList.size() + chooseVideoList.size() + showLoadCount);
        }
    }

    /**
     * Must run after the layout manager is set; a plain LinearLayoutManager matches neither branch
     * and nothing changes.
     */
    private void setSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    // Video and comment rows take one span, while the load-more row and the
                    // loading footer take the whole row width.
                    if (viewType ==  ITEM_TYPE.ITEM1.ordinal() || viewType ==  ITEM_TYPE.ITEM2.ordinal()) {
                        return 1;
                    }
                    return gridLayoutManager.getSpanCount();
                }
            });
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            mStaggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        }
    }
}
