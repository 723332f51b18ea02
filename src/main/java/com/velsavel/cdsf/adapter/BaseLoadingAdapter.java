package com.velsavel.cdsf.adapter;

import android.support.v4.util.CircularArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velsavel.cdsf.R;

/**
 * RecyclerView adapter over a CircularArray that loads more when the list is scrolled to its
 * end: a null is appended to the items, which shows as a full-width "正在加载..." row, and
 * OnLoadingListener.loading() is called. setLoadingComplete() takes the row away again; call it
 * before appending the next page. Subclasses create and bind the normal rows; they hold the same
 * array, so a position indexes it directly.
 */
public abstract class BaseLoadingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_LOADING = 1;
    /** The first row counted as scrolled away, for OnLoadingListener.fistview. */
    private static final int FIRST_VIEW_ROWS = 5;

    private final RecyclerView mRecyclerView;
    private final CircularArray<T> mItems;
    private OnLoadingListener mOnLoadingListener;
    private boolean mIsLoading;
    private int page;

    /**
     * The layout manager must already be set on recyclerView: a grid gives the loading row all
     * of its columns.
     */
    public BaseLoadingAdapter(RecyclerView recyclerView, CircularArray<T> items) {
        mRecyclerView = recyclerView;
        mItems = items;
        setSpanCount(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onListScrolled(recyclerView, dy);
            }
        });
    }

    public abstract RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent);

    public abstract void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Registers who loads the next page. page is the page shown now: from page 2 on, fistview
     * tells on each scroll whether the top row is the fifth or a later one.
     */
    public void setOnLoadingListener(OnLoadingListener loadingListener, int page) {
        mOnLoadingListener = loadingListener;
        this.page = page;
    }

    /** Takes the loading row away, if it is still the last one, so the next load can start. */
    public void setLoadingComplete() {
        if (mItems.size() > 0 && mItems.getLast() == null) {
            mIsLoading = false;
            mItems.removeFromEnd(1);
            notifyItemRemoved(mItems.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) == null ? TYPE_LOADING : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_loading_footer, parent, false);
            return new LoadingViewHolder(view);
        }
        return onCreateNormalViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loading = (LoadingViewHolder) holder;
            loading.progressBar.setVisibility(View.VISIBLE);
            loading.tvLoading.setText("正在加载...");
            if (mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                holder.itemView.setLayoutParams(params);
            }
        } else {
            onBindNormalViewHolder(holder, position);
        }
    }

    private void onListScrolled(RecyclerView recyclerView, int dy) {
        if (page > 1 && mOnLoadingListener != null) {
            int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            mOnLoadingListener.fistview(first >= FIRST_VIEW_ROWS);
        }
        // Only a scroll by the user towards the end starts a load: the list reaching its end
        // through a relayout (a short list, a page that brought nothing) does not.
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !mIsLoading && mItems.size() > 0) {
            mIsLoading = true;
            // The row goes in after the scroll has been handled, not inside it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mItems.size() > 0 && mItems.getLast() != null) {
                        mItems.addLast(null);
                        notifyItemInserted(mItems.size() - 1);
                    }
                    if (mOnLoadingListener != null) {
                        mOnLoadingListener.loading();
                    }
                }
            });
        }
    }

    private void setSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_LOADING ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * loading() is called when the list has been scrolled to its end; fistview(isFistView), from
     * page 2 on, on each scroll, with whether the top row is the fifth or a later one.
     */
    public interface OnLoadingListener {
        void loading();

        void fistview(boolean isFistView);
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView tvLoading;

        LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.view_loading_progress);
            tvLoading = (TextView) view.findViewById(R.id.view_loading_text);
        }
    }
}
