/*
 * Plays a video file into this view's surface with a MediaPlayer, which is made once both a path
 * and a surface exist, whichever comes last. mState goes from idle to prepared when preparation
 * ends. It moves between palying and pause through play, pause and resume, reaches finish at the
 * end and returns to idle on stop. While in palying, a runnable reports duration and position
 * every half second.
 */
package com.dalneno.adSdk.common;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays a local video file in a TextureView with a MediaPlayer and reports through its listener:
 * ready once prepared, the position every half second while playing, and the end.
 */
public class TextureVideoPlayer extends TextureView implements TextureView.SurfaceTextureListener {

    public enum State {
        idle, prepared, palying, pause, finish
    }

    public interface OnVideoPlayingListener {
        void onVideoSizeChanged(int width, int height);

        void onRestart();

        void onPlaying(int totalMs, int playedMs);

        void onPlayingFinish();

        void onRequestPause();

        void onPlayerReady();

        void onStart();

        void onPause();
    }

    /** Mode 2 keeps the video's aspect ratio inside the view; other modes fill the view. */
    public static final int MODE_KEEP_RATIO = 2;

    /**
     * isMediaPlayerReady treats every state but idle as having a prepared player.
     */
    public State mState = State.idle;
    private MediaPlayer player;
    private Surface surface;
    private String url;
    private int videoMode;
    private OnVideoPlayingListener listener;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once the state leaves palying or the player is released.
            if (mState == State.palying && player != null) {
                if (listener != null) {
                    listener.onPlaying(player.getDuration(), player.getCurrentPosition());
                }
                postDelayed(this, 500);
            }
        }
    };

    public TextureVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setOnVideoPlayingListener(OnVideoPlayingListener listener) {
        this.listener = listener;
    }

    public void setVideoMode(int mode) {
        videoMode = mode;
    }

    /** The path of a local file; it is prepared as soon as the view has its surface. */
    public void setUrl(String path) {
        url = path;
        // Does nothing until the surface exists; onSurfaceTextureAvailable then prepares with this
        // path. A player that already exists keeps its old path, since prepare returns while one
        // exists.
        prepare();
    }

    public boolean isMediaPlayerReady() {
        return mState != State.idle;
    }

    public boolean isPlaying() {
        return player != null && mState != State.idle && player.isPlaying();
    }

    public void play() {
        // Ignored until onPrepared sets the state. From finish, MediaPlayer's start plays the file
        // again from its beginning.
        if (!isMediaPlayerReady()) {
            return;
        }
        player.start();
        mState = State.palying;
        if (listener != null) {
            listener.onStart();
        }
        // Starts the half-second progress reports.
        post(progress);
    }

    public void pause() {
        if (mState != State.palying) {
            return;
        }
        player.pause();
        mState = State.pause;
        if (listener != null) {
            listener.onPause();
        }
    }

    public void resume() {
        if (mState != State.pause) {
            return;
        }
        player.start();
        mState = State.palying;
        if (listener != null) {
            listener.onRestart();
        }
        post(progress);
    }

    public void mute(boolean muted) {
        if (player != null) {
            float volume = muted ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    public void stop() {
        // Cancels progress reports before releasing the player, so a later setUrl or new surface
        // can prepare a fresh one.
        removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        mState = State.idle;
    }

    private void prepare() {
        // Needs both a path and a surface, and makes at most one player at a time.
        if (url == null || surface == null || player != null) {
            return;
        }
        player = new MediaPlayer();
        player.setSurface(surface);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mState = State.prepared;
                if (listener != null) {
                    listener.onVideoSizeChanged(mp.getVideoWidth(), mp.getVideoHeight());
                }
                // Sizing waits until now because the video's width and height are only known once
                // it is prepared.
                fitVideo(mp.getVideoWidth(), mp.getVideoHeight());
                if (listener != null) {
                    listener.onPlayerReady();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mState = State.finish;
                removeCallbacks(progress);
                if (listener != null) {
                    listener.onPlayingFinish();
                }
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    private void fitVideo(int videoWidth, int videoHeight) {
        // Returns in other modes and while any size is still zero, leaving the view's default
        // fill.
        if (videoMode != MODE_KEEP_RATIO || videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // For a 1080x1920 view and a 1280x720 video, scale is min(0.84375, 2.67) = 0.84375. The
        // matrix then scales x by 1 and y by 607.5/1920, about 0.316, around the centre, so the
        // video fills the width and is centred vertically.
        float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / getWidth(), videoHeight * scale / getHeight(), getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The surface may come after setUrl, so preparation is retried here.
        surface = new Surface(texture);
        prepare();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (player != null && mState != State.idle) {
            fitVideo(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    /** The view left the screen: the owner is asked to pause. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mState == State.palying && listener != null) {
            listener.onRequestPause();
        }
        // Returning true lets the view release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
