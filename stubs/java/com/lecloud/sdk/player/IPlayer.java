/*
 * Stand-in for the LeCloud video SDK (com.lecloud.sdk.player.IPlayer), which no registry
 * serves. The player a video view hands out (BaseVideoView.getPlay()); the app reads its
 * position (play/VodActivity: the 60 s free preview). The stand-in player decodes nothing:
 * it keeps the state a player keeps (playing or not, position, duration when known).
 */
package com.lecloud.sdk.player;

public interface IPlayer {

    void start();

    void pause();

    boolean isPlaying();

    long getCurrentPosition();
}
