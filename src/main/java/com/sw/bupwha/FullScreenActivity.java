/*
 * Reads a video URL from the launching intent and plays it in the layout's VideoView as soon as
 * the screen is created; once the player is prepared it logs the free heap.
 */
package com.sw.bupwha;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import com.sw.bupwha.common.Extra;
import com.sw.bupwha.common.LogUtil;

/**
 * Plays, in full screen, the URL passed by the caller under Extra.STR_VIDEO_URL.
 */
public class FullScreenActivity extends Activity {
	
	private VideoView mVideo;
	
	private ImageView mIvDefault;

	private String mVideoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_screen);
		
		mVideoUrl = getIntent().getStringExtra(Extra.STR_VIDEO_URL);
		mVideo = findViewById(R.id.full_screen_vv_player);
		
		// A null extra reaches setVideoPath unchanged, because nothing checks it first.
		mVideo.setVideoPath(mVideoUrl);
		// VideoView defers a start requested before preparation and begins playback once
		// preparation ends.
		mVideo.start();
		
		mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
			}
		});
		mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // freeMemory reports unused space in this process's Java heap, not device memory.
                LogUtil.d("onPrepared~~~~" + Runtime.getRuntime().freeMemory());
            }
        });

	}

}
