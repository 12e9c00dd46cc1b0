/*
 * Plays a media resource through one shared static player. When playback completes, the player is
 * released and an optional listener is then called on a new background thread.
 */
package com.dalvavex.sdk.live.widget.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerUtils {
    /**
     * Holds the player from the latest play call, and each call replaces it.
     */
    public static MediaPlayer player;
    public static void play(Context context, int id , final CompletionListener completionListener) {
       player = MediaPlayer.create(context,id);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                // The listener runs on a fresh thread rather than the thread that delivered the
                // completion callback, so any view work inside it has to be posted back to the
                // main thread.
                new Thread(){
                    @Override
                    public void run(){
                        super.run();
                        if (completionListener != null){
                            completionListener.onCompletion();
                        }
                    }
                }.start();
            }
        });
   player.start();
    }

    public interface CompletionListener{
        void onCompletion();
    }
}
