/*
 * Lists match videos for one year and lets the user switch the year or start a text search.
 * onCreate binds the views, puts a PostAdapter on the RecyclerView and calls networkGetVideoList
 * with the current year. The reply fills that adapter and is kept in yearBean. Clicking base_right
 * then opens a year popup built from yearBean and mPostAdapter, and the search button hands the
 * trimmed query to VideoListMoreActivity.
 */
package com.velsavel.cdsf.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.PostAdapter;
import com.velsavel.cdsf.adapter.VideoListAdapter;
import com.velsavel.cdsf.adapter.VideoPopupWindowAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.VideoListBean;
import com.velsavel.cdsf.bean.VideoYearBean;
import com.velsavel.cdsf.utils.CommonUtils;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.video_list)
    RecyclerView videoList;
    @Bind(R.id.base_right)
    RelativeLayout base_right;
    @Bind(R.id.img_wdsf_hide_show)
    ImageView imgWdsfHideShow;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_button)
    Button searchButton;

    private List<VideoListBean> bean;
    private PostAdapter mPostAdapter;
    private VideoListAdapter videoListAdapter;
    private VideoPopupWindowAdapter adapter;
    private VideoListActivity videoListActivity;

    /**
     * Year sent by the first request and passed to baseCreateView; getYear and setYear read and
     * replace it as public accessors.
     */
    private String year = "2017";
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    /**
     * Created on the first base_right click that finds yearBean set, then reused and toggled; it
     * stays null until then.
     */
    PopupWindow popupWindow;
    private VideoListBean videoBean;
    /**
     * Last reply from getVideoList; while it is null, base_right shows a toast instead of the
     * popup.
     */
    private VideoYearBean yearBean;


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoListActivity = this;
        baseCreateView(R.layout.video_list_activity, "赛事视频", year, R.mipmap.dancer_type, true);
        ButterKnife.bind(this);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        mPostAdapter = new PostAdapter(this, 1);
        videoList.setAdapter(mPostAdapter);
        networkGetVideoList(year);
        initEvent();
    }

    /**
     * Requests the video list for yearValue and, on the main thread, writes that year into
     * base_tv_right, closes the progress dialog and pushes the reply's list into mPostAdapter. On
     * error only the dialog closes, so the title, yearBean and the list keep the previous data.
     * yearValue is final because the observer reads it after this method returns.
     */
    public void networkGetVideoList(final String yearValue) {
        CommonUtils.showProgress(videoListActivity);
        Observable<VideoYearBean> observable = CDSFApplication.httpService.getVideoList(yearValue);

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VideoYearBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(VideoYearBean videoYearBean) {
                        onYearLoaded(videoYearBean);
                    }

                    public void onYearLoaded(VideoYearBean videoYearBean) {
                        base_tv_right.setText(yearValue);
                        CommonUtils.progressDialog.dismiss();
                        // A null reply keeps yearBean, bean and imgWdsfHideShow as they were, and
                        // setList receives the previous bean list again.
                        if (videoYearBean != null) {
                            yearBean = videoYearBean;
                            imgWdsfHideShow.setVisibility(View.GONE);
                            bean = videoYearBean.getBeanString();
                        }
                        mPostAdapter.setList(bean);
                    }
                });
    }


    private void initEvent() {
        videoList.setClickable(false);
        base_right.setOnClickListener(this);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the search button only while the field holds at least one character, spaces
            // included; clearing the text hides it again.
            @Override
            public void afterTextChanged(Editable s) {
                if (searchEt.length()>0){
                    searchButton.setVisibility(View.VISIBLE);
                }else{
                    searchButton.setVisibility(View.GONE);
                }
            }
        });
        searchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_right:
                // The first click builds the popup, fills its list once from yearBean and shows it
                // under base_tv_right; later clicks only toggle it between shown and dismissed.
                if (yearBean != null) {
                    if (popupWindow == null) {
                        popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                        popupWindow.setTouchable(true);
                        popupWindow.setFocusable(true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        View contentView = View.inflate(this, R.layout.dance_style_popu, null);
                        ListView popu_list = (ListView) contentView.findViewById(R.id.popu_list);
                        adapter = new VideoPopupWindowAdapter(this, mPostAdapter);
                        popu_list.setAdapter(adapter);
                        adapter.setList(yearBean);
                        popupWindow.setContentView(contentView);
                        popupWindow.showAsDropDown(base_tv_right);
                    } else {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            popupWindow.showAsDropDown(base_tv_right);
                        }
                    }
                } else {
                    Toast.makeText(videoListActivity, "没有数据！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.search_button:
               // Trimming turns a query of only spaces, for example "   ", into an empty string,
               // which gets the toast instead of starting a search.
               String content=searchEt.getText().toString().trim();
                if (content==null||TextUtils.isEmpty(content)){
                    Toast.makeText(videoListActivity,"搜索内容不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    // Sends a non-null vlaFrom, which makes VideoListMoreActivity take its search
                    // path with this content instead of loading by competition id.
                    IntentHelper.startActivityWithTwoStringExtras(videoListActivity, VideoListMoreActivity.class, "vlaFrom", "55","content",content);
                }
                break;
        }
    }

    /**
     * Hides the year popup if it is showing. Precondition: popupWindow has already been created by
     * a base_right click.
     */
    public void dismissPopWindow(){
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
