/*
 * Shows a competition's photos in a swipeable pager that opens at the photo the user tapped.
 * onCreate builds the base layout with a placeholder title and binds views, then initData reads
 * the serialized competition entry and the starting index from the intent, fills in the name and
 * date, and hands the image list to SectionsPagerAdapter. Each page is a PlaceholderFragment that
 * loads one image URL with Picasso and shrinks it to the image view's width. The page listener
 * uses the shared sum field to keep the "n/total" title counter in step.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.DanceDesBean.BeanStringBean;
import com.velsavel.cdsf.bean.DanceDesBean.BeanStringBean.ListImgBBean;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.DepthPageTransformer;

import java.util.List;

public class DancerStylePhoInfoActivity extends BaseActivity{

	@Bind(R.id.base_title)
	TextView base_title;

	@Bind(R.id.tv_dancerphounfo_info)
	TextView tvDancerphounfoInfo;

	@Bind(R.id.tv_dancerphounfo_time)
	TextView tvDancerphounfoTime;

	/**
	 * Number of images in the list. initData sets it once, and the page listener reads it to build
	 * the counter text.
	 */
	int sum;
	/**
	 * The {@link android.support.v4.view.PagerAdapter} that will provide
	 * fragments for each of the sections. We use a
	 * {@link FragmentPagerAdapter} derivative, which will keep every
	 * loaded fragment in memory. If this becomes too memory intensive, it
	 * may be best to switch to a
	 * {@link android.support.v4.app.FragmentStatePagerAdapter}.
	 */
	private SectionsPagerAdapter mSectionsPagerAdapter;

	/**
	 * The {@link ViewPager} that will host the section contents.
	 */
	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title starts as "0/0" and initData replaces it once the image count is known.
		baseCreateView(R.layout.activity_dancerstyle_phoinfo, "0/0", null,0, true);
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		// Opens the shared progress dialog. PlaceholderFragment.onCreateView closes it when a
		// page's view is built.
		CommonUtils.showProgress(this);
		Intent intent = getIntent();
		// The caller must pass the competition entry as a Serializable under the key "id". Its
		// name, date and image list fill this screen.
		BeanStringBean stringBean = (BeanStringBean) intent.getSerializableExtra("id");
		// Zero-based index of the photo to open at. For example, pos 2 with 5 images gives the
		// title "3/5".
		int pos = intent.getIntExtra("position", 8932);
		String compName = stringBean.getCompName();
		String date = stringBean.getDate();
		tvDancerphounfoInfo.setText(compName);
		tvDancerphounfoTime.setText(date);
		List<ListImgBBean> ListImgB = stringBean.getListImgB();
		sum = stringBean.getListImgB().size();
		base_title.setText((pos+1)+"/"+sum);
		// The adapter keeps this same list, so page positions match list indices.
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),ListImgB);
		// Set up the ViewPager with the sections adapter.
		mViewPager = (ViewPager) findViewById(R.id.container);
		// Passing true asks the pager to draw pages in reverse order, which the depth transformer
		// relies on to stack them.
		mViewPager.setPageTransformer(true, new DepthPageTransformer());
		mViewPager.setAdapter(mSectionsPagerAdapter);
		// This jumps to the tapped photo before the listener is attached. The counter for the
		// first page shown therefore comes from the earlier setText, not from onPageSelected.
		mViewPager.setCurrentItem(pos);
		mViewPager.setOnPageChangeListener(new MyOnPageChageListener());


	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Supplies one PlaceholderFragment per image. The page count is the list size, so an empty
	 * list shows no pages.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public List<ListImgBBean> data;

		public SectionsPagerAdapter(FragmentManager fm, List<ListImgBBean> data) {
			super(fm);
			this.data = data;
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only when it has no fragment for the position yet,
			// so each newly built page reopens the progress dialog. The fragment's onCreateView
			// closes it again.
			CommonUtils.showProgress(DancerStylePhoInfoActivity.this);
			// getItem is called to instantiate the fragment for the given page.
			return PlaceholderFragment.newInstance(position, data.get(position).getUrl());
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}
	}

	/**
	 * Shows one image. Its position and URL arrive through the arguments bundle and are copied
	 * into fields.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * The fragment argument representing the section number for a
		 * fragment.
		 */
		private static final String ARG_SECTION_NUMBER = "section_number";
		private static final String ARG_IMG_URL = "image_url";

		int pos;
		String url;
		String name;

		@Override
		public void setArguments(Bundle args) {
			super.setArguments(args);
			pos = args.getInt(ARG_SECTION_NUMBER);
			url = args.getString(ARG_IMG_URL);
		}

		/**
		 * Returns a new instance of this fragment for the given section
		 * number.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber, String url) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			args.putString(ARG_IMG_URL, url);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void onStart() {
			super.onStart();
			
		}

		@SuppressWarnings("deprecation")
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_detail, container, false);
			final ImageView detail_image = (ImageView) rootView.findViewById(R.id.detail_image);
			Transformation transformation = new Transformation() {
				@Override
				public Bitmap transform(Bitmap source) {
					// The width is read when Picasso runs the transform. If the view is not laid
					// out yet, the width is 0, targetHeight becomes 0, and the else branch returns
					// the source unscaled.
					int targetWidth = detail_image.getWidth();
					if (source.getWidth() == 0 ||source.getWidth() < targetWidth) {
						return source;
					}
					double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
					int targetHeight = (int) (aspectRatio * targetWidth);
					if (targetHeight != 0 && targetWidth != 0) {
						Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
						// Picasso needs the source recycled when a new bitmap is returned.
						// createScaledBitmap can return the same object when the size already
						// matches, and that object must not be recycled.
						if (result != source) {
							source.recycle();
						}
						return result;
					} else {
						return source;
					}
				}

				@Override
				public String key() {
					// Picasso uses this key to tell transformed cache entries apart. It is the
					// same constant for every page and every view width.
					return "transformation" + " desiredWidth";
				}
			};
			// Closes the dialog opened by the activity or the adapter. This happens as soon as the
			// view is built, before the image has loaded.
			CommonUtils.progressDialog.dismiss();
			// The stored path is appended to CDSFApplication.ZS. A failed load shows the error
			// icon.
			Picasso.with(getActivity()).load(CDSFApplication.ZS+url).error(R.mipmap.icon_error).transform(transformation).into(detail_image);
			return rootView;
		}
	}

	private class MyOnPageChageListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// position is zero-based, so the counter adds one. For example, the fourth page of 7
			// shows "4/7".
			base_title.setText((position+1)+"/"+sum);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}
}
