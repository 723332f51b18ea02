/*
 * Lists the athletes of the current user's team and opens a detail screen for the one tapped.
 * onAttach reads the user id from the sp_configure preferences, and onCreateView builds the page
 * through the base fragment and starts the request. The response fills the ListView through
 * TeamAthleteNameAdapter. The same bean list backs both the adapter and onItemClick, so a row
 * position is an index into that list. The request subscription is released in onDestroyView.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.TeamAthleteNameAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.AlhleteName;
import com.velsavel.cdsf.ui.TeamDetailActivity;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamAthleteNameFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public AlhleteName alhleteName;
    private TeamDetailActivity teamDetailActivity;
    private Context context;
    @Bind(R.id.athlete_name_list)
    ListView athleteNameList;
    private SharedPreferences loginSp;
    private String userId;
    private Handler mHandler = new Handler();
    private Subscription subscription;
    private List<AlhleteName.BeanStringBean> bean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host to be a TeamDetailActivity; any other host throws
        // ClassCastException here.
        this.teamDetailActivity=(TeamDetailActivity) getActivity();
        loginSp = teamDetailActivity.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        // userId is null when no user_id has been stored, and it is passed to the request as it
        // is.
        userId = loginSp.getString("user_id", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = baseCreateView(R.layout.fragment_team_athlete, "运动员名单", null, 0, true);
        // ButterKnife binds against the view returned by baseCreateView, so athlete_name_list must
        // be inside that view.
        ButterKnife.bind(this, view);

        // Results arrive later on the main thread, so the list stays empty until the response has
        // been handled.
        geneItems();
        athleteNameList.setOnItemClickListener(this);
        return view;
    }

    private void geneItems() {


        // The call runs on the io scheduler and its callbacks come on the main thread, which lets
        // onNext set the ListView adapter directly.
        subscription = CDSFApplication.httpService.getAletheNmae(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AlhleteName>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows a toast; the list keeps whatever adapter it had.
                        Toast.makeText(teamDetailActivity, "网络数据异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AlhleteName alhleteName) {
                        handleAthleteName(alhleteName);
                    }

                    private void handleAthleteName(AlhleteName alhleteName) {
                        // An error code of 0 is treated as success; any other code shows a toast
                        // and leaves the list unchanged.
                        if (alhleteName.getErrorcode() == 0) {
                            TeamAthleteNameFragment.this.alhleteName = alhleteName;
                            // bean is kept in a field because onItemClick reads ids from it by row
                            // position.
                            bean = alhleteName.getBeanString();
                            TeamAthleteNameAdapter adapter = new TeamAthleteNameAdapter(context,bean);
                            athleteNameList.setAdapter(adapter);

                        } else {
                            Toast.makeText(teamDetailActivity, "暂无运动员", Toast.LENGTH_SHORT).show();

                        }

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            // Unsubscribing stops a late response from reaching athleteNameList after the unbind
            // below sets it to null.
            subscription.unsubscribe();
            subscription = null;
        }
        ButterKnife.unbind(this);
    }

    private String getCurrentTime() {
        Date currentTime = new Date();
        // Formats the current moment in the default time zone as year-month-day and a 24-hour
        // hours:minutes:seconds time.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(teamDetailActivity, TeamAthleteInfoActivity.class);
        // Index i picks the entry from bean, the same list the adapter was built from. Its id goes
        // out as athleteId and its ids value as mallId, the keys TeamAthleteInfoActivity reads
        // back.
        intent.putExtra("athleteId", bean.get(i).getId());
        intent.putExtra("mallId", bean.get(i).getIds());
        teamDetailActivity.startActivity(intent);
    }
}
