package com.velsavel.cdsf.view.pullableview;

/**
 * Content of a PullToRefreshLayout: tells the layout when a pull may start.
 */
public interface Pullable {

    /**
     * True when the content shows its first row at the top, so a downward drag pulls the refresh
     * header out.
     */
    boolean canPullDown();

    /**
     * True when the content shows its last row fully, so an upward drag pulls the load-more
     * footer out.
     */
    boolean canPullUp();
}
