/*
 * Stand-in for the LeCloud video SDK's video view, which no registry serves. The app's player
 * views (view.MyVideoView, view.MyLiveView) are used with exactly these calls by
 * play/VodActivity and play/LiveActivity, so they can extend this class.
 * A real View (a FrameLayout with a black background, which the skin's controls can be put in)
 * that holds a player keeping state but decoding and drawing nothing:
 * - setDataSource(url or bundle) prepares the player and then, on the main thread, reports
 *   EVENT_PLAY_PREPARED (208: the app answers it with onStart(), which starts playing);
 * - the player's position runs with the clock while playing; start, pause and, when the
 *   duration is known (local files: read from the file's metadata), the end are reported as
 *   EVENT_PLAY_START, EVENT_PLAY_PAUSE and EVENT_PLAY_COMPLETE;
 * - onPause pauses and remembers whether it played, onResume plays on again, onDestroy releases;
 * - onConfigurationChanged makes the view fill its parent in landscape and gives it back its
 *   own size in portrait.
 * Every event's bundle carries the position in ms under KEY_POSITION. Only 208 is the app's
 * number; the other event codes are this stand-in's own.
 */
package com.lecloud.sdk.videoview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lecloud.sdk.player.IPlayer;

import java.io.IOException;

public class BaseVideoView extends FrameLayout {

    public static final int EVENT_PLAY_PREPARED = 208;
    public static final int EVENT_PLAY_START = 201;
    public static final int EVENT_PLAY_PAUSE = 202;
    public static final int EVENT_PLAY_COMPLETE = 203;
    public static final String KEY_POSITION = "position";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocalPlayer player = new LocalPlayer();
    private VideoViewListener listener;
    private boolean prepared;
    private boolean playOnResume;
    private boolean filling;
    private int ownWidth;
    private int ownHeight;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVideoViewListener(VideoViewListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String url) {
        prepare(durationOf(url));
    }

    /** A source described by a bundle (no url): the player can't know its length. */
    public void setDataSource(Bundle source) {
        prepare(0);
    }

    private void prepare(long duration) {
        prepared = false;
        main.removeCallbacksAndMessages(null);
        player.reset(duration);
        main.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                report(EVENT_PLAY_PREPARED);
            }
        });
    }

    public void onStart() {
        if (prepared) {
            player.start();
        }
    }

    public void onResume() {
        if (playOnResume) {
            playOnResume = false;
            player.start();
        }
    }

    public void onPause() {
        playOnResume = player.isPlaying();
        player.pause();
    }

    public void onDestroy() {
        main.removeCallbacksAndMessages(null);
        player.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !filling) {
            ownWidth = params.width;
            ownHeight = params.height;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            filling = true;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && filling) {
            params.width = ownWidth;
            params.height = ownHeight;
            filling = false;
        } else {
            return;
        }
        setLayoutParams(params);
    }

    public IPlayer getPlay() {
        return player;
    }

    private void report(int event) {
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(KEY_POSITION, player.getCurrentPosition());
            listener.onStateResult(event, bundle);
        }
    }

    /** The length of a local media file from its metadata; 0 for streams or unreadable files. */
    private static long durationOf(String url) {
        if (url == null || !(url.startsWith("/") || url.startsWith("file:"))) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url.startsWith("file:") ? url.substring("file:".length()).replaceFirst("^//", "") : url);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** The player: position, playing state and the end, kept against the main looper's clock. */
    private class LocalPlayer implements IPlayer {
        private long duration;
        private long position;
        private long startedAt;
        private boolean playing;
        private boolean released;

        private final Runnable completion = new Runnable() {
            @Override
            public void run() {
                position = duration;
                playing = false;
                report(EVENT_PLAY_COMPLETE);
            }
        };

        void reset(long duration) {
            main.removeCallbacks(completion);
            this.duration = duration;
            position = 0;
            playing = false;
        }

        @Override
        public void start() {
            if (released || playing) {
                return;
            }
            if (duration > 0 && position >= duration) {
                position = 0;
            }
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
            report(EVENT_PLAY_START);
        }

        @Override
        public void pause() {
            if (!playing) {
                return;
            }
            position = getCurrentPosition();
            playing = false;
            main.removeCallbacks(completion);
            report(EVENT_PLAY_PAUSE);
        }

        /** Stops for good; start() does nothing afterwards. */
        void release() {
            main.removeCallbacks(completion);
            playing = false;
            position = 0;
            released = true;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public long getCurrentPosition() {
            if (!playing) {
                return position;
            }
            long now = position + (SystemClock.uptimeMillis() - startedAt);
            return duration > 0 ? Math.min(now, duration) : now;
        }

        private void scheduleCompletion() {
            main.removeCallbacks(completion);
            if (duration > 0) {
                main.postDelayed(completion, duration - position);
            }
        }
    }
}
