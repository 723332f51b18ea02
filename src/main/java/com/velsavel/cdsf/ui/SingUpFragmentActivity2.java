/*
 * Lets the logged-in user sign athletes up for a competition. A pull-to-refresh grid lists
 * athletes page by page, a radio button picks the group size, and grid taps fill athleteSelectes
 * with ids and athleteSet with numbers. When a group is complete, netWorkGetShexing loads the set
 * projects it may enter into singUpBeanList. The set-project button slides up a panel listing
 * them, singUpList limits picks per project type, and the commit button saves group and picks
 * through saveAthleteInfo. A successful save sets tag, which the save-information button needs
 * before moving on; network calls run on the io scheduler and answer on the main thread.
 */
package com.velsavel.cdsf.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.SingUpBaseListAdapter;
import com.velsavel.cdsf.adapter.SixGridAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.ApplyDataBean;
import com.velsavel.cdsf.bean.SetProjectResult;
import com.velsavel.cdsf.bean.SetProjectBean;
import com.velsavel.cdsf.bean.SingUpBean;
import com.velsavel.cdsf.bean.SingUpSaveBean;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;
import com.velsavel.cdsf.view.PullToRefreshLayout;
import com.velsavel.cdsf.view.pullableview.PullableGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles all button and radio clicks itself; the inner classes at the end handle item taps in the
 * grid and in the project list.
 */
public class SingUpFragmentActivity2 extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.sing_up_sigler)
    RadioButton singUpSigler;
    @Bind(R.id.sing_up_double)
    RadioButton singUpDouble;
    @Bind(R.id.sing_up_six)
    RadioButton singUpSix;
    @Bind(R.id.sing_up_twelve)
    RadioButton singUpTwelve;
    @Bind(R.id.sing_up_single_grid)
    PullableGridView singUpSingleGrid;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.button_set_project)
    Button buttonSetProject;
    @Bind(R.id.button_save_infomation)
    Button buttonSaveInfomation;
    @Bind(R.id.sing_up_tv)
    TextView singUpTv;
    @Bind(R.id.sing_up_base_set_project)
    ListView singUpBaseSetProject;
    @Bind(R.id.select_sing_up_base_commit)
    Button selectSingUpBaseCommit;
    @Bind(R.id.select_sing_up_base_son)
    LinearLayout selectSingUpBaseSon;
    @Bind(R.id.select_sing_up_base)
    LinearLayout selectSingUpBase;

    /**
     * Holds the sp_configure preferences, from which init reads the user id.
     */
    private SharedPreferences loginSp;
    /**
     * Stays null if user_id was never stored. It is sent as the user id when loading athletes and
     * as the unit id when saving.
     */
    private String unitId;
    /**
     * Holds this activity, used as the Context for toasts, adapters and dialogs inside anonymous
     * callbacks.
     */
    private SingUpFragmentActivity2 sufa2;
    private SixGridAdapter singleGridAdapter;
    private SingUpBaseListAdapter singUpBaseListAdapter;
    /**
     * Page of the athlete list last requested. Pull-to-refresh resets it to 1 and load-more
     * increments it before the request; a failed load-more steps it back again.
     */
    private int page = 1;
    /**
     * Ids of the tapped athletes, in tap order; saveAthleteInfo submits this list.
     */
    private List<String> athleteSelectes;
    /**
     * Numbers of the same athletes, kept in step with athleteSelectes. netWorkGetShexing sends
     * this list and compares against it when a reply arrives.
     */
    private List<String> athleteSet;
    /**
     * Style of the first athlete picked in mode 2; a second pick must have the same style.
     */
    private String athleteType;
    /**
     * Same list object the grid adapter was built on. Changing its contents in place and notifying
     * the adapter is how the grid updates, and grid positions index into it.
     */
    private List<SingUpBean.ResultBean> sbResult;
    private SetProjectResult csss;
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effect;
    /**
     * Project options returned for the current athlete group. It is cleared whenever the group
     * changes, so the set-project button only opens once a group has been answered.
     */
    private List<SetProjectBean> singUpBeanList;
    /**
     * Ids of projects ticked in the panel; they are joined with commas when saving.
     */
    private List<String> contestSelectes;
    private String competitionid;
    /**
     * count is the total number of ticked projects. setTag1 and setTag2 count ticks of type 1 and
     * type 2 projects, capped at 2 and 3 in singUpList. All three are zeroed together with
     * contestSelectes after a save attempt or a cancel.
     */
    private int count = 0, setTag1 = 0, setTag2 = 0;
    /**
     * Selection mode. Values 1, 2 and 6 mean exactly that many athletes per save; 8 means at least
     * 8 and at most 18. It starts at 1.
     */
    private int mTag = 1;
    @Bind(R.id.head_view)
    LinearLayout headView;
    @Bind(R.id.pull_icon)
    ImageView pullIcon;
    @Bind(R.id.refreshing_icon)
    ProgressBar refreshingIcon;
    @Bind(R.id.xlistview_header_content)
    RelativeLayout xlistviewHeaderContent;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    /**
     * Becomes true only after a save the server answers with true. It gates the button that moves
     * on to ApplyDataAcivity.
     */
    private boolean tag = false;
    private String companyApplicationId;

    /**
     * Keeps a reference to this activity in sufa2 for the callbacks below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sufa2=this;
    }

    /**
     * Loads the logged-in user's id from preferences into unitId.
     */
    private void init() {
        loginSp = sufa2.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        unitId = loginSp.getString("user_id", null);
    }

    /**
     * Creates the three selection lists before any listener can reach them. It then routes button
     * and radio clicks to onClick and item taps to the two inner listeners.
     */
    private void initEvent() {
        athleteSet = new ArrayList<>();
        contestSelectes = new ArrayList<>();
        athleteSelectes = new ArrayList<>();
        singUpSigler.setOnClickListener(this);
        singUpDouble.setOnClickListener(this);
        singUpSix.setOnClickListener(this);
        singUpTwelve.setOnClickListener(this);
        buttonSetProject.setOnClickListener(this);
        buttonSaveInfomation.setOnClickListener(this);
        selectSingUpBaseCommit.setOnClickListener(this);
        singUpBaseSetProject.setOnItemClickListener(new singUpList());
        singUpTv.setOnClickListener(this);
        singUpSingleGrid.setOnItemClickListener(new singUpGrid());
    }

    @Override
    public void onClick(View v) {
        // Taken once up front because the four mode cases all reset it. It is null until the first
        // athlete page has arrived.
        HashMap<Integer, Boolean> isSelectedGrid = singleGridAdapter != null ? singleGridAdapter.getIsSelected() : null;
        switch (v.getId()) {
            // Switching mode discards the whole current group. Every grid flag goes false, both
            // athlete lists and the project options are emptied, and then the new size is stored.
            // The four cases differ only in the mTag value.
            case R.id.sing_up_sigler:
                ResultData(isSelectedGrid);
                athleteSelectes.clear();
                athleteSet.clear();
                if (singleGridAdapter != null) {
                    // ResultData edited this map in place. It is passed back and the grid redrawn
                    // so the cleared ticks show.
                    singleGridAdapter.setIsSelected(isSelectedGrid);
                    singleGridAdapter.notifyDataSetChanged();
                }
                if (singUpBeanList != null) {
                    singUpBeanList.clear();
                }
                mTag = 1;
                break;
            case R.id.sing_up_double:
                ResultData(isSelectedGrid);
                athleteSelectes.clear();
                athleteSet.clear();
                if (singleGridAdapter != null) {
                    singleGridAdapter.setIsSelected(isSelectedGrid);
                    singleGridAdapter.notifyDataSetChanged();
                }
                if (singUpBeanList != null) {
                    singUpBeanList.clear();
                }
                mTag = 2;
                break;
            case R.id.sing_up_six:
                ResultData(isSelectedGrid);
                athleteSelectes.clear();
                athleteSet.clear();
                if (singleGridAdapter != null) {
                    singleGridAdapter.setIsSelected(isSelectedGrid);
                    singleGridAdapter.notifyDataSetChanged();
                }
                if (singUpBeanList != null) {
                    singUpBeanList.clear();
                }
                mTag = 6;
                break;
            case R.id.sing_up_twelve:
                ResultData(isSelectedGrid);
                athleteSelectes.clear();
                athleteSet.clear();
                if (singleGridAdapter != null) {
                    singleGridAdapter.setIsSelected(isSelectedGrid);
                    singleGridAdapter.notifyDataSetChanged();
                }
                if (singUpBeanList != null) {
                    singUpBeanList.clear();
                }
                // The radio button named twelve stores 8, which singUpGrid treats as the
                // open-ended 8 to 18 mode.
                mTag = 8;
                break;
            case R.id.button_set_project:
                // The panel opens only when project options for the current group have arrived;
                // otherwise a toast asks for athletes first.
                if (singUpBeanList != null && singUpBeanList.size() > 0) {
                    singUpBaseListAdapter = new SingUpBaseListAdapter(sufa2, singUpBeanList);
                    singUpBaseSetProject.setAdapter(singUpBaseListAdapter);
                    selectSingUpBase.setVisibility(View.VISIBLE);
                    AnimationSet set = new AnimationSet(true);
                    // Slides the panel from one own height below its place up into place over 500
                    // ms; fillAfter keeps it at the end position.
                    TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 1,
                            Animation.RELATIVE_TO_SELF, 0);
                    trans.setDuration(500);
                    set.addAnimation(trans);
                    set.setFillAfter(true);
                    selectSingUpBaseSon.startAnimation(set);
                } else {
                    Toast.makeText(sufa2, "请选择运动员", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.select_sing_up_base_commit:
                // Saving is asynchronous, so the panel starts hiding before the answer returns. On
                // this path the counters are reset in the save callbacks, not in
                // concealSetProject.
                saveAthleteInfo();
                concealSetProject(R.id.select_sing_up_base_commit);
                break;
            case R.id.sing_up_tv:
                // Cancelling hides the panel and, once the animation ends, drops every project
                // tick.
                concealSetProject(R.id.sing_up_tv);
                break;
            case R.id.button_save_infomation:
                // Moves on only after a successful save, passing the application and competition
                // ids, and closes this screen.
                if (tag) {
                    IntentHelper.startActivityWithTwoStringExtras(sufa2, ApplyDataAcivity.class, "companyApplicationId",
                            companyApplicationId, "competitionid", competitionid);
                    this.finish();
                } else {
                    Toast.makeText(sufa2, "请先选择设项,并保存", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Requests the saved application data for companyApplicationId. Success only shows a toast,
     * and failure shows a network-error toast.
     */
    private void getApplyData() {
        CDSFApplication.httpService.getSaveApplyData(companyApplicationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        showApplyData((ApplyDataBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(sufa2, "网络数据异常", Toast.LENGTH_SHORT).show();
                    }

                    public void showApplyData(ApplyDataBean applyDataBean) {
                        Toast.makeText(sufa2, "成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Resets every tick in place by rebuilding the map with keys 0 to size-1, all false. For
     * example, three entries become 0, 1 and 2 mapped to false. A null map, as before the first
     * page loads, is left alone.
     */
    private void ResultData(HashMap<Integer, Boolean> isSelectedGrid) {
        if (isSelectedGrid != null) {
            int size = isSelectedGrid.size();
            isSelectedGrid.clear();
            for (int i = 0; i < size; i++) {
                isSelectedGrid.put(i, false);
            }
        }
    }

    /**
     * Fetches one page of athletes for userid in the current competition. The page parameter is
     * final so onError can tell whether the field still refers to this request.
     */
    private void netWorkGetAthlete(final int page, String userid, final boolean isLoadMore) {
        CDSFApplication.httpService.getUnitAthlete(page, userid, competitionid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        showAthletes((SingUpBean) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more increment only if no later refresh or load-more has
                        // moved page since. For example, a failed request for page 3 puts page
                        // back to 2, so the next load-more asks for 3 again.
                        if (isLoadMore && SingUpFragmentActivity2.this.page == page) {
                            SingUpFragmentActivity2.this.page--;
                        }
                        Toast.makeText(sufa2, "联网失败", Toast.LENGTH_SHORT).show();
                    }

                    public void showAthletes(SingUpBean singUpBean) {
                        // The first response becomes sbResult itself and the adapter is built on
                        // it. Later responses refill that same list, replacing it on a refresh and
                        // extending it on a load-more, so adapter and sbResult keep sharing one
                        // object.
                        if (singleGridAdapter == null) {
                            sbResult = singUpBean.result;
                            singleGridAdapter = new SixGridAdapter(sufa2, sbResult);
                            singUpSingleGrid.setAdapter(singleGridAdapter);
                        } else {
                            if (!isLoadMore) {
                                sbResult.clear();
                                sbResult.addAll(singUpBean.result);
                            } else {
                                sbResult.addAll(singUpBean.result);
                            }
                            singleGridAdapter.notifyDataSetChanged();
                            singleGridAdapter.initDate();
                        }
                    }
                });
    }

    private void initData() {
        refreshView.myPull(true, true);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh always restarts at the first page and replaces the grid's contents.
                page = 1;
                netWorkGetAthlete(page, unitId, false);
                // The spinner is closed after 5 ms whether or not the request has finished. The
                // Handler runs the message on the thread that created it.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshView.refreshFinish(0);
                        refreshView.setRefreshTime(getCurrentTime());
                    }
                }.sendEmptyMessageDelayed(0, 5);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page is advanced before the request, and netWorkGetAthlete steps it back if this
                // request fails.
                page++;
                netWorkGetAthlete(page, unitId, true);
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshView.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 5);
            }
        });
    }

    //获取当前时间
    private String getCurrentTime() {
        // Formats the current moment as year-month-day and 24-hour time, shown as the last refresh
        // time.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * Submits the current athlete group with the ticked projects, then clears state according to
     * the answer.
     */
    private void saveAthleteInfo() {
        String ss = "";
        // Joins the project ids with commas and no trailing comma: a, b and c become a,b,c, and an
        // empty list gives an empty string.
        for (int i = 0; i < contestSelectes.size(); i++) {
            if (i != contestSelectes.size() - 1) {
                ss += contestSelectes.get(i) + ",";
            } else {
                ss += contestSelectes.get(i);
            }
        }
        CDSFApplication.httpService.saveUnitAthleteInfo(unitId, competitionid, athleteSelectes, ss)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        showSaveResult((List<SingUpSaveBean>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the project picks are dropped. The athletes stay
                        // selected, so the user can reopen the panel and choose again.
                        count = 0;
                        setTag1 = 0;
                        setTag2 = 0;
                        contestSelectes.clear();
                        Toast.makeText(sufa2, "保存失败，请重新选择设项", Toast.LENGTH_SHORT).show();
                    }

                    public void showSaveResult(List<SingUpSaveBean> singUpSaveBeans) {
                        // Project picks and their counters are cleared whatever the answer is.
                        count = 0;
                        setTag1 = 0;
                        setTag2 = 0;
                        contestSelectes.clear();
                        // Only the first entry's result decides success. On success the whole
                        // selection is undone as in a mode switch, and tag unlocks the next
                        // screen.
                        if (singUpSaveBeans.get(0).getResult().equals("true")) {
                            athleteSelectes.clear();
                            HashMap<Integer, Boolean> isSelectedGrid = singleGridAdapter.getIsSelected();
                            ResultData(isSelectedGrid);
                            singleGridAdapter.setIsSelected(isSelectedGrid);
                            if (singleGridAdapter != null) {
                                singleGridAdapter.notifyDataSetChanged();
                            }
                            singUpBeanList.clear();
                            athleteSet.clear();
                            tag = true;
                            Toast.makeText(sufa2, "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // Otherwise each entry becomes one line of number, a tab and set name.
                            // The lines are shown in a one-button dialog that only dismisses
                            // itself.
                            String ss="";
                            for (int i=0;i<singUpSaveBeans.size();i++){
                                ss += singUpSaveBeans.get(i).getNumber()+"\t"+singUpSaveBeans.get(i).getSetName()+"\n";
                            }
                            effect = Effectstype.Fadein;
                            dialogBuilder = NiftyDialogBuilder.getInstance(sufa2);
                            dialogBuilder.withTitle("提示")
                                    .withTitleColor(Color.BLACK)
                                    .withMessage(ss)
                                    .withMessageColor(Color.BLACK)
                                    .withEffect(effect)
                                    .withButton1Text("确定")
                                    .withButton1Drawable(R.drawable.login_button_background)
                                    .setButton1Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogBuilder.dismiss();
                                        }
                                    })
                                    .setButton2Visibilty(View.GONE)
                                    .show();
                            Toast.makeText(sufa2, "数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Slides the panel down by its own height over 500 ms and then hides the overlay. viewId says
     * which button asked, and only the cancel path resets the project counters here.
     */
    private void concealSetProject(final int viewId) {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        trans.setDuration(500);
        set.addAnimation(trans);
        set.setFillAfter(true);
        selectSingUpBaseSon.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                selectSingUpBase.setVisibility(View.GONE);
                switch (viewId) {
                    case R.id.sing_up_tv:
                        count = 0;
                        setTag1 = 0;
                        setTag2 = 0;
                        contestSelectes.clear();
                        break;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Asks which set projects the given athlete numbers may enter. type is 2 from the fixed-size
     * modes and 4 from the mode 8 path.
     */
    private void netWorkGetShexing(final List<String> athleteSet, int index, final int type) {
        Map<String, String> qiniuToken = new HashMap<>();
        qiniuToken.put("competitionId", competitionid);
        qiniuToken.put("userNumberList", athleteSet.toString());
        // Copies the numbers at send time, because the list passed in is the live athleteSet that
        // later taps keep changing.
        final List<String> requested = new ArrayList<>(athleteSet);
        CDSFApplication.httpService.getSetProject(competitionid, requested, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        showSetProject((SetProjectResult) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(sufa2, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    public void showSetProject(SetProjectResult css) {
                        // Drops a reply whose group no longer matches the current selection, such
                        // as an answer for A and B arriving after B was untapped. This keeps
                        // singUpBeanList from holding options for another group.
                        if (!requested.equals(athleteSet)) {
                            return;
                        }
                        csss = css;
                        // A result of true makes the item list the panel's options; otherwise the
                        // server's str is shown.
                        if (csss.result.equals("true")) {
                            singUpBeanList = csss.itemList;
                        } else {
                            Toast.makeText(sufa2, csss.str, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Toggles an athlete in the grid. The adapter's flag map, indexed by grid position, tells
     * whether the tap selects or deselects.
     */
    private class singUpGrid implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HashMap<Integer, Boolean> isSelected = singleGridAdapter.getIsSelected();
            if (isSelected.get(position)) {
                // Removes by value, since both lists hold strings. The group has changed, so the
                // old project options are dropped.
                athleteSelectes.remove(sbResult.get(position).id);
                athleteSet.remove(sbResult.get(position).number);
                if (singUpBeanList != null) {
                    singUpBeanList.clear();
                }
                // In mode 8 a group still at 8 or more stays valid, so its options are requested
                // again.
                if (mTag == 8 && athleteSet.size() >= mTag) {
                    netWorkGetShexing(athleteSet, position, 4);
                }
                singleGridAdapter.getIsSelected().put(position, false);
                singleGridAdapter.notifyDataSetChanged();
            } else {
                if (mTag < 8) {
                    // Fixed-size modes accept a tap only while below capacity. For example, in
                    // mode 6 the sixth tap fills the group and triggers the request, and a seventh
                    // only shows the limit toast.
                    if (athleteSelectes.size() < mTag) {
                        if (mTag==2){
                            // In mode 2 the first pick sets the style, and a second pick of
                            // another style is refused before anything changes.
                            if (athleteSelectes.size()==0){
                                athleteType=sbResult.get(position).style;
                            }else if (!sbResult.get(position).style.equals(athleteType)){
                                Toast.makeText(sufa2, "两个运动员职业不匹配", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        athleteSet.add(sbResult.get(position).number);
                        athleteSelectes.add(sbResult.get(position).id);
                        singleGridAdapter.getIsSelected().put(position, true);
                        singleGridAdapter.notifyDataSetChanged();
                        if (athleteSet.size() == mTag) {
                            netWorkGetShexing(athleteSet, position, 2);
                        }
                    } else {
                        if (mTag == 1) {
                            Toast.makeText(sufa2, "单人报名每次最多保存1位运动员，可多次保存", Toast.LENGTH_SHORT).show();
                        } else if(mTag == 2) {
                            Toast.makeText(sufa2, "双人报名每次最多保存2位运动员，可多次保存", Toast.LENGTH_SHORT).show();
                        }else if(mTag == 6){
                            Toast.makeText(sufa2, "6人报名每次最多保存6位运动员，可多次保存", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Mode 8 takes up to 18 athletes and requests options on each pick from the
                    // eighth on, so each larger group replaces the previous answer.
                    if (athleteSelectes.size() < 18) {
                        athleteSet.add(sbResult.get(position).number);
                        athleteSelectes.add(sbResult.get(position).id);
                        singleGridAdapter.getIsSelected().put(position, true);
                        singleGridAdapter.notifyDataSetChanged();
                        if (athleteSet.size() >= mTag) {
                            netWorkGetShexing(athleteSet, position, 4);
                        }
                    } else {
                        Toast.makeText(sufa2, "8人以上报名每次最多保存18位运动员，可多次保存", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Ticks or unticks a project in the panel by its position in singUpBeanList. Type 3 has no
     * limit, type 2 allows up to 3 and type 1 up to 2. The flags live in the adapter class's
     * static map, and a tap on any other type changes nothing but still redraws.
     */
    private class singUpList implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (singUpBeanList.get(position).type == 3) {
                if (SingUpBaseListAdapter.getIsSelected().get(position)) {
                    contestSelectes.remove(singUpBeanList.get(position).id);
                    count--;
                    SingUpBaseListAdapter.getIsSelected().put(position, false);
                } else {
                    contestSelectes.add(singUpBeanList.get(position).id);
                    count++;
                    SingUpBaseListAdapter.getIsSelected().put(position, true);
                }
            } else {
                if (singUpBeanList.get(position).type == 2) {
                    if (SingUpBaseListAdapter.getIsSelected().get(position)) {
                        contestSelectes.remove(singUpBeanList.get(position).id);
                        count--;
                        setTag2--;
                        SingUpBaseListAdapter.getIsSelected().put(position, false);
                    } else {
                        // The limit is checked before incrementing, so with three type-2 picks a
                        // fourth tap only shows a toast and changes no state.
                        if (setTag2 < 3) {
                            setTag2++;
                            contestSelectes.add(singUpBeanList.get(position).id);
                            count++;
                            SingUpBaseListAdapter.getIsSelected().put(position, true);
                        } else {
                            Toast.makeText(sufa2, "最多选择3个选项,请取消已选项再选择", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (singUpBeanList.get(position).type == 1) {
                    if (SingUpBaseListAdapter.getIsSelected().get(position)) {
                        contestSelectes.remove(singUpBeanList.get(position).id);
                        count--;
                        setTag1--;
                        SingUpBaseListAdapter.getIsSelected().put(position, false);
                    } else {
                        if (setTag1 < 2) {
                            setTag1++;
                            contestSelectes.add(singUpBeanList.get(position).id);
                            count++;
                            SingUpBaseListAdapter.getIsSelected().put(position, true);
                        } else {
                            Toast.makeText(sufa2, "最多选择2个选项,请取消已选项再选择", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // Redraws through the instance created when the panel was opened; the flags were
            // changed through the static accessor above.
            singUpBaseListAdapter.notifyDataSetChanged();
        }
    }
}
