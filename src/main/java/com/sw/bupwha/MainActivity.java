/*
 * Shows a live stream in an embedded VideoView above a list of four fixed on-demand videos.
 * Tapping the full-screen control or a list row pauses the embedded player and opens
 * FullScreenActivity with the chosen URL. The embedded player starts in onResume, so it restarts
 * each time this screen comes back to the front, and it stops in onDestroy.
 */
package com.sw.bupwha;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.sw.bupwha.common.Extra;
import com.sw.bupwha.vo.VideoVO;

import java.util.ArrayList;

public class MainActivity extends Activity {
	
	/**
	 * Backs the adapter, and the click listener reads from it too, so a row position is also an
	 * index into this list.
	 */
	private ArrayList<VideoVO> mData = new ArrayList<VideoVO>();
	private VideoListAdapter mAdapter;
	private ListView mListView;
	
	private VideoView mVideo;
	private ImageView mIvDefault;
	private final String mLiveUrl = "http://live.example:1935/live/mp4:stream/playlist.m3u8";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		mVideo = findViewById(R.id.main_vv_player);
		mListView = findViewById(R.id.main_list_listview);
		
		// Only the path is set here; the first start happens in onResume, which runs after
		// onCreate.
		mVideo.setVideoPath(mLiveUrl);
		
		mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
			}
		});

		mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
		getListData();
		
	}
	
	//-----------------------[Event Method 영역]-----------------------//
	
	public void onClickAllScreen(View v){
		
		// Pausing keeps the live stream from playing behind the full-screen player; onResume
		// starts it again on return.
		mVideo.pause();
		
		Intent intent = new Intent(this, FullScreenActivity.class);
		intent.putExtra(Extra.STR_VIDEO_URL, mLiveUrl);
		startActivity(intent);
	}
	
	//-----------------------[Override 영역]-----------------------//
	
	@Override
	protected void onResume() {
		super.onResume();
		mVideo.start();
	}
	
	/**
	 * The order of the adds sets the row order: the first entry added is position 0.
	 */
	private void getListData() {
		
		VideoVO vo = new VideoVO();
		vo.setVodTitle("한빛정사의 소개");
		vo.setVodUrl("http://vod.example/applications/hutv/streams/vod/lawe01.mp4");
		mData.add(vo);
		
		VideoVO vo1 = new VideoVO();
		vo1.setVodTitle("개원법회 마하무니 부처님 세안식");
		vo1.setVodUrl("http://vod.example/applications/hutv/streams/vod/lawe02.mp4");
		mData.add(vo1);
		
		VideoVO vo2 = new VideoVO();
		vo2.setVodTitle("지안스님 인도 성지 순례 - 부처님오신날 특집");
		vo2.setVodUrl("http://vod.example/applications/hutv/streams/vod/lawe03.mp4");
		mData.add(vo2);

		VideoVO vo3 = new VideoVO();
		vo3.setVodTitle("법화경 10만권 인도 성지순례");
		vo3.setVodUrl("http://vod.example/applications/hutv/streams/vod/lawe04.mp4");
		mData.add(vo3);
		
		setListLayout();
	}
	
	private void setListLayout() {
		// The first call creates the adapter and attaches the click listener; any later call only
		// refreshes the rows already bound.
		if(mAdapter == null){
			mAdapter = new VideoListAdapter(this, mData);
			mListView.setAdapter(mAdapter);
			
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					mVideo.pause();
					
					Intent intent = new Intent(MainActivity.this, FullScreenActivity.class);
					// The row position picks the entry, so tapping the third row (position 2)
					// sends the lawe03.mp4 URL.
					intent.putExtra(Extra.STR_VIDEO_URL, mData.get(position).getVodUrl());
					startActivity(intent);
				}
			});
			
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Stopping playback here releases the embedded player's resources when the screen is
		// destroyed.
		mVideo.stopPlayback();
	}
}
