/*
 * Shows rows that pair an image resource with a text, taken from two parallel arrays given at
 * construction, one row for each image. Row views are reused through a holder kept in the view
 * tag.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavel.cdsf.R;

public class TeamDateilAdapter extends BaseAdapter {
	private int[] teampicture;
	private String[] info;
	private Context context;

	public TeamDateilAdapter(String[] info, int[] teampicture, Context context) {
		this.info=info;
		this.teampicture = teampicture;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The count follows the image array, so the text array must be at least as long or getView
		// fails on the index.
		return teampicture.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamDetailHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.team_detail_item, null);
			holder = new TeamDetailHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (TeamDetailHolder) convertView.getTag();
		}
		// Both arrays are read at the same position, so entry i of info goes with image i.
		holder.picture.setImageResource(teampicture[position]);
		String s = info[position];
		holder.text.setText(s);
		return convertView;
	}

	public class TeamDetailHolder {

		public final ImageView picture;
		public final TextView text;
		public final View root;



		public TeamDetailHolder(View root) {

			picture = (ImageView) root.findViewById(R.id.img_team_detail_item);
			text = (TextView) root.findViewById(R.id.tv_team_detail_item);


			this.root = root;
		}

	}
}
