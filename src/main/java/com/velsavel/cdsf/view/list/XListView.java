package com.velsavel.cdsf.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.velsavel.cdsf.R;

/**
 * ListView with a refresh header and a load-more footer. The header is the list's first row
 * (position 0), so the adapter's item i sits at position i + 1. Pulling down at the top opens the
 * header; letting go once it is fully out calls IXListViewListener.onRefresh and keeps it open
 * until stopRefresh. When setPullLoadEnable(true) is on, pulling up at the end (or tapping the
 * footer) calls onLoadMore, and the footer shows loading until stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /** The finger moves 1.8 times as far as the header or footer. */
    private static final float OFFSET_RATIO = 1.8f;

    private float lastY = -1;
    private final Scroller scroller;
    private int scrollBack;
    private IXListViewListener listViewListener;
    private int totalItemCount;

    private final View headerView;
    /** The part of the header whose height follows the pull. */
    private final View headerContainer;
    private final TextView headerHint;
    private final TextView headerTime;
    private final ProgressBar headerProgress;
    private final int headerContentHeight;
    private boolean pullRefreshing;

    private final View footerView;
    private final View footerContent;
    private final TextView footerHint;
    private final ProgressBar footerProgress;
    /** How far up the footer must be pulled before letting go loads more. */
    private final int pullLoadDelta;
    private boolean enablePullLoad;
    private boolean pullLoading;
    private boolean footerAdded;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);

        headerView = inflater.inflate(R.layout.view_xlistview_header, this, false);
        headerContainer = headerView.findViewById(R.id.view_xlist_header_container);
        headerHint = (TextView) headerView.findViewById(R.id.view_xlist_header_hint);
        headerTime = (TextView) headerView.findViewById(R.id.view_xlist_header_time);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.view_xlist_header_progress);
        headerContentHeight = getResources().getDimensionPixelSize(R.dimen.view_xlist_header_height);
        setHeaderVisibleHeight(0);
        addHeaderView(headerView);
        setHeaderState(STATE_NORMAL);

        footerView = inflater.inflate(R.layout.view_xlistview_footer, this, false);
        footerContent = footerView.findViewById(R.id.view_xlist_footer_content);
        footerHint = (TextView) footerView.findViewById(R.id.view_xlist_footer_hint);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.view_xlist_footer_progress);
        pullLoadDelta = getResources().getDimensionPixelSize(R.dimen.view_xlist_load_delta);
        footerContent.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, as the last row, before the adapter is wrapped.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    /** Shows the footer and lets a pull-up or a tap on it load more; false hides it. */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (enable) {
            pullLoading = false;
            footerContent.setVisibility(View.VISIBLE);
            setFooterState(STATE_NORMAL);
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pullLoading) {
                        startLoadMore();
                    }
                }
            });
        } else {
            footerContent.setVisibility(View.GONE);
            footerView.setOnClickListener(null);
        }
    }

    /** Closes the header after a refresh. */
    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    /** Puts the footer back to "查看更多" after a load. */
    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    /** Shows when the list was last refreshed, under the header's hint. */
    public void setRefreshTime(String time) {
        headerTime.setText("最近更新: " + time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (getFirstVisiblePosition() == 0 && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RATIO);
                }
                break;
            default:
                lastY = -1;
                // Whichever of the two was pulled out: in a list shorter than the screen both
                // the first and the last row show.
                if (getHeaderVisibleHeight() > 0) {
                    if (!pullRefreshing && getHeaderVisibleHeight() > headerContentHeight) {
                        pullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                } else if (getFooterBottomMargin() > 0) {
                    if (enablePullLoad && !pullLoading && getFooterBottomMargin() > pullLoadDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLL_BACK_HEADER) {
                setHeaderVisibleHeight(scroller.getCurrY());
            } else {
                setFooterBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts the header and footer rows too, as getLastVisiblePosition does.
        this.totalItemCount = totalItemCount;
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (!pullRefreshing) {
            setHeaderState(getHeaderVisibleHeight() > headerContentHeight ? STATE_READY : STATE_NORMAL);
        }
        setSelection(0);
    }

    /** Slides the header shut, or to its full height while refreshing. */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        if (height == 0 || (pullRefreshing && height <= headerContentHeight)) {
            return;
        }
        int finalHeight = pullRefreshing ? headerContentHeight : 0;
        scrollBack = SCROLL_BACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        int margin = getFooterBottomMargin() + (int) delta;
        if (enablePullLoad && !pullLoading) {
            setFooterState(margin > pullLoadDelta ? STATE_READY : STATE_NORMAL);
        }
        setFooterBottomMargin(margin);
    }

    private void resetFooterHeight() {
        int margin = getFooterBottomMargin();
        if (margin > 0) {
            scrollBack = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        pullLoading = true;
        setFooterState(STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private int getHeaderVisibleHeight() {
        return headerContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = Math.max(0, height);
        headerContainer.setLayoutParams(params);
    }

    private int getFooterBottomMargin() {
        return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
        params.bottomMargin = Math.max(0, margin);
        footerContent.setLayoutParams(params);
    }

    private void setHeaderState(int state) {
        headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_READY) {
            headerHint.setText("松开刷新数据");
        } else if (state == STATE_LOADING) {
            headerHint.setText("正在加载...");
        } else {
            headerHint.setText("下拉刷新");
        }
    }

    private void setFooterState(int state) {
        footerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_READY) {
            footerHint.setText("松开载入更多");
        } else if (state == STATE_LOADING) {
            footerHint.setText("正在加载...");
        } else {
            footerHint.setText("查看更多");
        }
    }

    /** Told when a pull-down asks for a refresh and when a pull-up or a footer tap asks for more. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
