/*
 * Builds a shared page frame with a header (back button, title, right-hand text with an optional
 * icon) and a content area. Subclasses must call onCreateView through super first, so that view
 * and the header fields exist, and then call baseCreateView, which sets up the header and inflates
 * their own layout into the content frame. Tapping the back button finishes the hosting activity.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;

public class BaseFragment extends Fragment {
	View view;
	TextView base_title;
	RelativeLayout base_back;
	TextView base_tv_right;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With a null parent, the layout params of the inflated root are not resolved against any
		// container.
		view = inflater.inflate(R.layout.activity_base, null);
		base_back = (RelativeLayout) view.findViewById(R.id.base_back);
		base_title = (TextView) view.findViewById(R.id.base_title);
		base_tv_right = (TextView) view.findViewById(R.id.base_tv_right);
		base_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});
		return view;
	}
	
	/**
	 * Relies on view having been set by onCreateView. A null textright skips both the right text
	 * and the icon, imgRid 0 skips only the icon, and isback false hides the back button but keeps
	 * its space.
	 */
	public View baseCreateView(int resource,String title, String textright,int imgRid,boolean isback) {
		// Below API 19 the title row gets a fixed height of 90 pixels and a width that matches its
		// parent.
		if(Build.VERSION.SDK_INT < 19){
			LinearLayout linearbase = (LinearLayout) view.findViewById(R.id.linear_base_title);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 90);
			linearbase.setLayoutParams(lp);
		}
		if (!isback) {
			base_back.setVisibility(View.INVISIBLE);
		}
		base_title.setText(title);
		if (!(textright == null)) {
			base_tv_right.setText(textright);
			if (!(imgRid == 0)) {
				Drawable img = getResources().getDrawable(imgRid);
				// setCompoundDrawables needs explicit bounds, here 30 by 30 pixels, and places the
				// icon above the text.
				img.setBounds(0, 0, 30, 30);
				base_tv_right.setCompoundDrawables(null, img, null, null);
			}
		}
		FrameLayout frame_allcontent = (FrameLayout) view.findViewById(R.id.content);
		// Each call adds another child, so calling twice stacks two content views in the frame.
		View fvchild = View.inflate(getActivity(), resource, null);
		frame_allcontent.addView(fvchild);
		return view;
	}
}
