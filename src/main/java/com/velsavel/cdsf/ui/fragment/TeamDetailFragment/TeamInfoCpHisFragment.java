/*
 * Shows a team's competition history for a chosen year and lets the user switch years from a
 * popup. onCreateView builds the page, reattaches any adapter kept from an earlier view and calls
 * setListener, which reads the user id, checks the network and requests that year's data. Results
 * go through setdata into a single TeamCpHistoAdapter that is created once and then refilled.
 * Tapping the right-hand header opens a popup that lists the years from the last loaded Competion.
 * TeamInfoCpHisPopAdapter is given this fragment, whose public setYear, setListener and
 * dismissPopWindow it can call.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.TeamCpHistoAdapter;
import com.velsavel.cdsf.adapter.TeamInfoCpHisPopAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.Competion;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;
import com.velsavel.cdsf.utils.NetworkChecker;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamInfoCpHisFragment extends BaseFragment implements View.OnClickListener {

    TeamCpHistoAdapter adapter;
    /**
     * Becomes true once any response has arrived; while offline it decides whether the list is
     * reset with null data.
     */
    private boolean isload = false;
    /**
     * Last loaded data. It supplies the year list for the popup, and once it is non-null, a failed
     * request no longer clears the list.
     */
    public Competion competion;
    private Context context;
    @Bind(R.id.listview_team_histy)
    ListView listviewTeamHisty;
    PopupWindow popupWindow;
    private TeamInfoCpHisPopAdapter popAdapter;

    /**
     * Year sent with the first request and shown in the header; setYear changes it without
     * reloading anything.
     */
    private String year = "2017";
    private String USER_ID;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    @Bind(R.id.base_right)
    RelativeLayout base_right;
    private SharedPreferences loginSp;
    private Subscription subscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    public String getYear() {
        return year;
    }
    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = baseCreateView(R.layout.fragment_team_cphis, "比赛历史", year, R.mipmap.dancer_type, true);
        ButterKnife.bind(this, view);
        // The adapter outlives the view, so a recreated view shows the earlier data at once
        // instead of an empty list.
        if (adapter != null) {
            listviewTeamHisty.setAdapter(adapter);
        }
        base_right.setOnClickListener(this);
        setListener(year);
        return view;
    }

    /**
     * Loads the given year. The parameter shadows the year field, so this call does not change the
     * field. When data arrives, the header text is set from the parameter.
     */
    public void setListener(String year) {

        // The user id is read again on every call, so the next load uses whatever user_id is
        // stored at that time.
        loginSp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        USER_ID = loginSp.getString("user_id", null);
        NetworkChecker checker = new NetworkChecker(context);
        boolean connected = checker.isNetworkAvailable();
        if (connected) {
            // Requests run on the io scheduler and callbacks come on the main thread, where they
            // update the header and list directly.
            subscription = CDSFApplication.httpService.getAlethe(USER_ID, year)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Competion>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the list is cleared only if nothing has ever loaded;
                            // otherwise earlier data stays on screen.
                            if (competion == null) {
                                setdata(null);
                            }
                        }

                        @Override
                        public void onNext(Competion competion_) {
                            handleCompetion(competion_);
                        }

                        // The parameter shadows the outer field, which is why the assignment below
                        // is qualified with TeamInfoCpHisFragment.this.
                        private void handleCompetion(Competion competion) {
                            base_tv_right.setText(year);
                            System.out.println("---我很不爽---" + competion.toString());
                            TeamInfoCpHisFragment.this.competion = competion;
                            isload = true;
                            setdata(TeamInfoCpHisFragment.this.competion);

                        }
                    });
        } else {
            // When offline with nothing loaded yet, the list is shown with null data; if data
            // loaded earlier, it stays.
            if (!isload) {
                setdata(null);
            }
        }

    }



    /**
     * The first call builds the adapter and attaches it. Later calls hand the new data, which may
     * be null, to the same adapter through teamSetData.
     */
    private void setdata(Competion competion) {
        if (adapter == null) {
            adapter = new TeamCpHistoAdapter(context, competion);
            listviewTeamHisty.setAdapter(adapter);
        } else {
            adapter.teamSetData(competion);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_right:

                // The header does nothing until data with at least one year has loaded.
                if (competion != null && competion.getYear() != null && competion.getYear().size()>0) {
                    // The popup is built only on the first tap, using the year list loaded at that
                    // moment. Later taps only show or hide it, without refreshing the list.
                    if (popupWindow == null) {
                        popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        popupWindow.setTouchable(true);
                        // Focusable together with the transparent background drawable lets
                        // PopupWindow close itself on an outside touch.
                        popupWindow.setFocusable(true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                        View view = View.inflate(context, R.layout.dance_style_popu, null);
                        ListView listView = (ListView) view.findViewById(R.id.popu_list);
                        popAdapter = new TeamInfoCpHisPopAdapter(context, this);
                        listView.setAdapter(popAdapter);
                        popAdapter.setList(competion.getYear());
                        popupWindow.setContentView(view);
                        popupWindow.showAsDropDown(base_tv_right);
                    } else {

                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            popupWindow.showAsDropDown(base_tv_right);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Hides the popup if it is showing. This relies on an earlier header tap having created the
     * popup.
     */
    public void dismissPopWindow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }
}
