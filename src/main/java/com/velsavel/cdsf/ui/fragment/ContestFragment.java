/*
 * Loads the home-page data every time the fragment resumes with a network, fetching on an IO
 * thread and handling the answer on the main thread, then fills the banner and refills the contest
 * list in place. onCreateView must have run before any answer is shown, since showHomeData uses
 * banner and adapter. Eight entry views share one onClick switch that opens their screens, while
 * banner taps go through openContest. Network failures only raise a toast and keep what is already
 * shown.
 */
package com.velsavel.cdsf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.CurrentAdapter2;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.BanerBean;
import com.velsavel.cdsf.bean.CurrentActivity2Bean;
import com.velsavel.cdsf.mall.activity.view.BannerLayout;
import com.velsavel.cdsf.ui.AthleteActivity;
import com.velsavel.cdsf.ui.DancerStyleActivity;
import com.velsavel.cdsf.ui.IntegralActivity;
import com.velsavel.cdsf.ui.NewsActivity;
import com.velsavel.cdsf.ui.RefereeActivity;
import com.velsavel.cdsf.ui.RuleActivity;
import com.velsavel.cdsf.ui.fragment.current.CurrentActivity2;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;
import com.velsavel.cdsf.ui.fragment.history.HistoryActivity2;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Contest tab of the home screen: a banner of contests, the entries to the contest screens, and
 * the list of current contests from the home-page data. A banner picture or a contest row opens
 * that contest's detail.
 */
public class ContestFragment extends Fragment implements View.OnClickListener {
    private BannerLayout banner;
    private RecyclerView contestList;
    /**
     * The contests shown, kept as one list so the adapter sees every reload.
     */
    private List<CurrentActivity2Bean.ContestBean> contests = new ArrayList<>();
    private CurrentAdapter2 adapter;

    public ContestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contest, container, false);
        banner = (BannerLayout) view.findViewById(R.id.contest_banner);
        contestList = (RecyclerView) view.findViewById(R.id.contest_recycler);
        contestList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // flog 1 tells the detail screen these are current contests.
        adapter = new CurrentAdapter2(getActivity(), contests, 1);
        contestList.setAdapter(adapter);
        // All eight ids must exist in fragment_contest: findViewById returns null for a missing id
        // and the setOnClickListener call below would then throw.
        int[] entries = {R.id.contest_current, R.id.contest_history, R.id.contest_news, R.id.contest_integral,
                R.id.contest_dancer, R.id.contest_rule, R.id.contest_athlete, R.id.contest_referee};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume; offline, the last loaded data stays.
        if (BaseActivity.isNetworkReachable(getActivity())) {
            loadHomeData();
        } else {
            Toast.makeText(getActivity(), "暂无网络!", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadHomeData() {
        // subscribeOn puts the request on the IO scheduler wherever it sits in the chain;
        // observeOn brings onNext and onError back to the main thread so they may touch views.
        CDSFApplication.httpService.getRecleImage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BanerBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once the fragment is detached getActivity is null, and the toast has no
                        // context to show in.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(BanerBean bean) {
                        // The answer can arrive after the view is gone.
                        if (getView() != null) {
                            showHomeData(bean);
                        }
                    }
                });
    }

    private void showHomeData(BanerBean bean) {
        final List<BanerBean.ImgUrlBean> pictures = bean.getImgUrl();
        // A missing or empty picture list leaves the banner as it was, while the contest list
        // below is still refreshed.
        if (pictures != null && pictures.size() > 0) {
            List<String> urls = new ArrayList<>();
            for (BanerBean.ImgUrlBean picture : pictures) {
                // Picture paths are joined to CDSFApplication.ZS, the same root the detail screen
                // puts before its contest picture.
                urls.add(CDSFApplication.ZS + picture.getImg());
            }
            banner.setViewUrls(urls);
            // The listener keeps this load's pictures list; a position is an index into it, which
            // matches the banner because urls was built from it in the same order.
            banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only pictures tied to a contest lead anywhere.
                    BanerBean.ImgUrlBean picture = pictures.get(position);
                    if (!TextUtils.isEmpty(picture.getCompetitionId())) {
                        openContest(picture.getCompetitionId(), picture.getTag());
                    }
                }
            });
        }
        // A null comlist leaves the list empty, so the adapter then shows no rows rather than the
        // previous ones.
        contests.clear();
        if (bean.getComlist() != null) {
            contests.addAll(bean.getComlist());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * These extra names are the ones CurrentContestInfoActivity reads: flog 1 selects the
     * current-contest request there, and tag 5 picks its WDSF default picture.
     */
    private void openContest(String contestId, int tag) {
        Intent intent = new Intent(getActivity(), CurrentContestInfoActivity.class);
        intent.putExtra("contestId", contestId);
        intent.putExtra("flog", 1);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each case opens its screen without extras; a view id not listed here does nothing.
        switch (v.getId()) {
            case R.id.contest_current:
                IntentHelper.startActivity(getActivity(), CurrentActivity2.class);
                break;
            case R.id.contest_history:
                IntentHelper.startActivity(getActivity(), HistoryActivity2.class);
                break;
            case R.id.contest_news:
                IntentHelper.startActivity(getActivity(), NewsActivity.class);
                break;
            case R.id.contest_integral:
                IntentHelper.startActivity(getActivity(), IntegralActivity.class);
                break;
            case R.id.contest_dancer:
                IntentHelper.startActivity(getActivity(), DancerStyleActivity.class);
                break;
            case R.id.contest_rule:
                IntentHelper.startActivity(getActivity(), RuleActivity.class);
                break;
            case R.id.contest_athlete:
                IntentHelper.startActivity(getActivity(), AthleteActivity.class);
                break;
            case R.id.contest_referee:
                IntentHelper.startActivity(getActivity(), RefereeActivity.class);
                break;
        }
    }
}
