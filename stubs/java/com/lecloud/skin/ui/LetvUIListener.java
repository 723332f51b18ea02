/*
 * Stand-in for the LeCloud player skin (com.lecloud.skin.ui.LetvUIListener), which no
 * registry serves. Here: what the skin asks of its host; the app's play activities call it to
 * set the screen orientation the orientation sensor reports.
 */
package com.lecloud.skin.ui;

public interface LetvUIListener {
    void setRequestedOrientation(int requestedOrientation);
}
