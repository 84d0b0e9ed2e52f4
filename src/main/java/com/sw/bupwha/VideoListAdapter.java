/*
 * Feeds a ListView from a list of VideoVO: getCount and getItem read that list directly on every
 * call, and getView fills one row by looking up the item at the row's position and showing its
 * getVodTitle.
 */
package com.sw.bupwha;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sw.bupwha.vo.VideoVO;

import java.util.ArrayList;

/**
 * One list_item_video row per VideoVO, in list order. Keeps the caller's list, so
 * notifyDataSetChanged shows later changes to it.
 */
public class VideoListAdapter extends BaseAdapter {
	
	private Context mContext;
	private ArrayList<VideoVO> mData;
	
	public VideoListAdapter(Context context, ArrayList<VideoVO> data) {
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public VideoVO getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Inflates only when the ListView offers no recycled row. Passing false leaves
			// attaching the row to the ListView.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_video, parent, false);
		}
		// The title is looked up on every call, so a recycled row always gets the new item's
		// title.
		TextView title = convertView.findViewById(R.id.li_video_tv_title);
		title.setText(getItem(position).getVodTitle());
		return convertView;
	}
}
