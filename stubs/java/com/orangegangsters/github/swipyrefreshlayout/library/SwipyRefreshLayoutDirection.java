/*
 * Stand-in for SwipyRefreshLayout (com.orangegangsters.github.swipyrefreshlayout.library),
 * which no registry serves. Here: the edge a pull to refresh starts from, handed to
 * SwipyRefreshLayout.OnRefreshListener.onRefresh and taken by setDirection.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM
}
