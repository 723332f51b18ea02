/*
 * Lets a unit pick athletes from a paged two-column grid, fetch the set items the chosen group may
 * enter, choose among them in a slide-up panel, and save the entry. Athlete rows load page by page
 * into mDatas, which feeds the grid adapter; pull-to-refresh and onResume replace them with page
 * one, and reaching the end of the grid appends the next page. The mode in mTag decides how many
 * athletes one entry takes, and a full group (or, in the 8+ mode, any group of at least min)
 * requests set items, whose list singUpBeanList feeds the panel. Panel picks collect in
 * contestSelectes, and the commit button sends athleteSelectes with the comma-joined picks;
 * success or failure then resets the picks and their counters.
 */
package com.velsavel.cdsf.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.CircularArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.BaseLoadingAdapter;
import com.velsavel.cdsf.adapter.SingUpBaseListAdapter;
import com.velsavel.cdsf.adapter.SixGridAdapter2;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.ApplyDataBean;
import com.velsavel.cdsf.bean.SetProjectResult;
import com.velsavel.cdsf.bean.SetProjectBean;
import com.velsavel.cdsf.bean.SingUpBean;
import com.velsavel.cdsf.bean.SingUpSaveBean;
import com.velsavel.cdsf.ui.fragment.TeamDetailFragment.TeamAthleteInfoActivity;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.view.recycle_division.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the mode buttons, the panel buttons and the header text, and
 * dispatches on view id in onClick.
 */
public class SingUpFragmentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Group size bounds from the intent, 0 when missing. Only the 8+ mode reads them: max caps how
     * many athletes can be held, and min is the size from which set items are fetched. With max at
     * 0 that mode accepts no athlete, because size < 0 never holds.
     */
    private int max, min;
    /**
     * Style of the first athlete picked in pair mode; the second pick must have an equal style. It
     * is written again whenever a pair starts from an empty selection.
     */
    private String athleteType;//运动员类型
    /**
     * Same object as this, used as the Context inside anonymous listeners.
     */
    private SingUpFragmentActivity activity;
    /**
     * Each bound view stays null until ButterKnife.bind runs in onCreate, so nothing may touch
     * these fields before that call.
     */
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    /**
     * The four mode buttons each clear the current selection in onClick and set mTag to 1, 2, 6 or
     * 8.
     */
    @Bind(R.id.sing_up_sigler)
    RadioButton singUpSigler;
    @Bind(R.id.sing_up_double)
    RadioButton singUpDouble;
    @Bind(R.id.sing_up_six)
    RadioButton singUpSix;
    @Bind(R.id.sing_up_twelve)
    RadioButton singUpTwelve;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Pull-to-refresh reloads page one; its isRefreshing state also picks which replace branch
     * handleAthleteList takes.
     */
    @Bind(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Opens the set-item panel by hand, which the 8+ mode needs because a fetch there does not
     * open it.
     */
    @Bind(R.id.button_set_project)
    Button buttonSetProject;
    @Bind(R.id.button_save_infomation)
    Button buttonSaveInfomation;
    /**
     * Clicking this area closes the panel and discards the set items picked in it.
     */
    @Bind(R.id.sing_up_tv)
    RelativeLayout singUpTv;
    /**
     * Lists the fetched set items; each row click is handled by singUpList.
     */
    @Bind(R.id.sing_up_base_set_project)
    ListView singUpBaseSetProject;
    @Bind(R.id.select_sing_up_base_commit)
    Button selectSingUpBaseCommit;//提交
    /**
     * Inner part that slides up and down; selectSingUpBase is the outer container that is shown
     * and hidden.
     */
    @Bind(R.id.select_sing_up_base_son)
    LinearLayout selectSingUpBaseSon;
    @Bind(R.id.select_sing_up_base)
    LinearLayout selectSingUpBase;
    /**
     * Current athlete page, starting at 1. loading() raises it before its request, and a failed
     * load-more lowers it back.
     */
    private int page = 1;
    /**
     * Read from preferences as user_id, null if nothing is stored, and passed to the athlete and
     * save requests.
     */
    private String unitId;
    private String competitionid;
    private String companyApplicationId;
    /**
     * Total set items picked in the panel across all types, raised and lowered with each pick and
     * reset to 0 with the picks.
     */
    private int count = 0;
    /**
     * Picks of type 1 and type 2 set items, capped at 2 and 3 in singUpList.
     */
    private int setTag1 = 0;
    private int setTag2 = 0;
    /**
     * Values below 8 are exact group sizes; 8 switches selsectAthlete to the max and min bounds
     * instead.
     */
    private int mTag = 1;//报名人数：1、2、6，8 表示 8 人以上
    private boolean tag = false;
    /**
     * Written by the adapter's fistview callback with the value it passes in.
     */
    public boolean refresh = true;
    private SharedPreferences loginSp;
    /**
     * Taken from the intent; when it equals "0", an athlete needs a card longer than 10 characters
     * that is not the text "null" before it can be picked.
     */
    private String yzCard = "";

    private List<SingUpBean.ResultBean> sbResult;
    /**
     * Ids of the set items picked in the panel, in pick order; saveAthleteInfo joins them with
     * commas.
     */
    private List<String> contestSelectes;//设项
    /**
     * Ids of the picked athletes, sent unchanged with the save request.
     */
    private List<String> athleteSelectes;//运动员
    /**
     * Numbers of the picked athletes, in the same order as athleteSelectes; this is the list sent
     * when set items are requested.
     */
    private List<String> athleteSet = null;

    /**
     * Created once in init. Its getIsSelected map, keyed by grid position, is the selection state
     * that the three lists above follow.
     */
    private SixGridAdapter2 singleGridAdapter;
    /**
     * Athlete rows in grid order. Clicks index it by grid position, load-more appends to its end,
     * and every other load replaces it.
     */
    private CircularArray<SingUpBean.ResultBean> mDatas = new CircularArray<>();


    /**
     * ButterKnife.bind runs after baseCreateView, which is given the layout, and before init,
     * which configures the bound views. initEvent creates the selection lists that grid clicks
     * read, so both run before the screen takes input.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        baseCreateView(R.layout.sing_up_base_fragment, "赛事报名", "添加", 0, true);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        competitionid = intent.getStringExtra("competitionid");//比赛id
        companyApplicationId = intent.getStringExtra("companyApplicationId");
        // Both default to 0 when the extra is missing.
        max = intent.getIntExtra("max", 0);
        min = intent.getIntExtra("min", 0);
        yzCard = intent.getStringExtra("yzCard");
        init();
        initEvent();
        // The header text is handled in onClick and opens the team detail screen.
        base_tv_right.setOnClickListener(this);
    }

    /**
     * Runs on first show as well as on every return. Since onCreate loads nothing, this is the
     * initial load, and later it replaces the grid with page one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        netWorkGetAthlete(page, unitId, false);
    }

    /**
     * Cleared when a save request starts and set again in both of its handlers; while it is
     * cleared, commit only closes the panel.
     */
    private boolean tagsing = true;//防止快速提交

    /**
     * Reads unitId, sets up the grid and its adapter, and connects load-more and pull-to-refresh
     * to netWorkGetAthlete.
     */
    private void init() {

        loginSp = activity.getSharedPreferences("sp_configure", MODE_PRIVATE);
        unitId = loginSp.getString("user_id", null);

        swipeRefreshLayout.setColorSchemeResources(R.color.blueStatus);
        // Two columns; a grid position equals the index into mDatas.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(activity));
        // The guard keeps an existing adapter, and with it its selection map, if init runs again.
        if (null == singleGridAdapter) {
            singleGridAdapter = new SixGridAdapter2(activity, recyclerView, mDatas, new SixGridAdapter2.recycleViewOnClickListener() {
                @Override
                public void onClick(View v, final int position) {
                    // Example: with yzCard "0", a card of 5 characters fails the length check, so
                    // the dialog below opens instead of selecting the athlete.
                    if (yzCard.equals("0")) {
                        if (mDatas.get(position).card != null && mDatas.get(position).card.length() > 10
                                && !mDatas.get(position).card.equals("null")) {
                            selsectAthlete(position);
                        } else {
                            // Confirm closes the dialog and opens the athlete info screen with
                            // that row's id and ids; cancel and dismiss only close it.
                            CommonUtils.showNiftyDialog(activity, "报名提示", "请先完善运动员信息", "去完善", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.dialogBuilder.dismiss();
                                    Intent intent = new Intent(activity, TeamAthleteInfoActivity.class);
                                    intent.putExtra("athleteId", mDatas.get(position).id);
                                    intent.putExtra("mallId", mDatas.get(position).ids);
                                    activity.startActivity(intent);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.dialogBuilder.dismiss();
                                }
                            }, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    CommonUtils.dialogBuilder.dismiss();
                                }
                            });
                        }
                    } else {
                        selsectAthlete(position);
                    }
                }
            });
            recyclerView.setAdapter(singleGridAdapter);
        }
        // loading() raises page and then requests with load=true, so the result is appended; the
        // last argument hands the starting page to the adapter.
        singleGridAdapter.setOnLoadingListener(new BaseLoadingAdapter.OnLoadingListener() {
            @Override
            public void loading() {
                page++;
                netWorkGetAthlete(page, unitId, true);
            }

            @Override
            public void fistview(boolean isReFlush) {
                refresh = isReFlush;
            }
        }, page);

        // A pull resets page to 1 and requests with load=false, so the rows are replaced.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                netWorkGetAthlete(page, unitId, false);
            }
        });
    }

    /**
     * Toggles the athlete at one grid position. Deselecting removes its id and number, drops any
     * fetched set items and clears its flag. Selecting checks the mode's bounds and, for pairs,
     * the style match. When a group becomes complete it requests set items.
     */
    private void selsectAthlete(int position) {
        if (singleGridAdapter.getIsSelected().get(position)) {
            // List.remove(Object) drops the first equal entry, so the id and number lists shrink
            // together.
            athleteSelectes.remove(mDatas.get(position).id);
            athleteSet.remove(mDatas.get(position).number);
            // Set items fetched for the old group no longer apply once it has changed, so the
            // panel is closed and its picks are dropped.
            dropSetProject();
            singleGridAdapter.getIsSelected().put(position, false);
            singleGridAdapter.notifyDataSetChanged();
            // In the 8+ mode a group still at min or more gets its set items fetched again.
            if (mTag >= 8 && !athleteSet.isEmpty() && athleteSet.size() >= min) {
                netWorkGetShexing(athleteSet, position, 4);
            }
        } else {
            if (mTag < 8) {
                // Below the fixed size the pick is accepted, apart from the style check in pair
                // mode.
                if (athleteSelectes.size() < mTag) {
                    if (mTag == 2) {
                        // The first pick of a pair sets the style. Example: A with style X, then B
                        // with style Y is refused; C with style X makes two and triggers the
                        // fetch.
                        if (athleteSelectes.size() == 0) {
                            athleteType = mDatas.get(position).style;
                        } else {
                            if (!mDatas.get(position).style.equals(athleteType)) {
                                PopHint("报名提示", "两个运动员职业不匹配", "关闭", new View.OnClickListener() {
                                    @Override

                                    public void onClick(View v) {
                                        dialogBuilder.dismiss();
                                    }
                                });
                                return;
                            }
                        }
                    }
                    athleteSet.add(mDatas.get(position).number);
                    athleteSelectes.add(mDatas.get(position).id);
                    singleGridAdapter.getIsSelected().put(position, true);
                    singleGridAdapter.notifyDataSetChanged();
                    // Fetches with type 2 only when the group is exactly full; in single mode this
                    // is the first pick.
                    if (athleteSet.size() == mTag) {
                        netWorkGetShexing(athleteSet, position, 2);
                    }
                } else if (mTag == 1) {
                    PopHint("报名提示", "单人报名每次最多保留1位运动员，可多次保存", "关闭", new View.OnClickListener() {
                        @Override

                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                        }
                    });
                } else if (mTag == 2) {
                    PopHint("报名提示", "双人报名每次最多保留2位运动员，可多次保存", "关闭", new View.OnClickListener() {
                        @Override

                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                        }
                    });
                } else if (mTag == 6) {
                    PopHint("报名提示", "6人报名每次最多保留6位运动员，可多次保存", "关闭", new View.OnClickListener() {
                        @Override

                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                        }
                    });
                }
            } else {
                // 8+ mode: picks are accepted while fewer than max are held, and from min onward
                // every further pick fetches again with type 4. Example: with min 8 and max 12,
                // picks 1 to 7 fetch nothing, picks 8 to 12 each fetch, and a 13th is refused.
                if (athleteSelectes.size() < max) {
                    athleteSet.add(mDatas.get(position).number);
                    athleteSelectes.add(mDatas.get(position).id);
                    singleGridAdapter.getIsSelected().put(position, true);
                    singleGridAdapter.notifyDataSetChanged();
                    if (athleteSet.size() >= min) {
                        netWorkGetShexing(athleteSet, position, 4);
                    }
                } else {
                    PopHint("报名提示", "8人以上报名每次最多保存" + max + "位运动员，可多次保存", "关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Creates the three selection lists and makes this activity the click listener for the mode
     * and panel buttons; panel rows go to singUpList.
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
    }


    /**
     * The selection map is read before the switch because the four mode cases reset it in place.
     */
    @Override
    public void onClick(View v) {
        HashMap<Integer, Boolean> hashMap = singleGridAdapter.getIsSelected();
        switch (v.getId()) {
            case R.id.base_tv_right:
                IntentHelper.startActivityWithFlag(activity, TeamDetailActivity.class, 6);
                break;
            // Each mode case resets every flag, empties both athlete lists and drops the set items
            // before setting the new mode, so picking the current mode again also clears the
            // selection.
            case R.id.sing_up_sigler:
                ResultData(hashMap);
                athleteSelectes.clear();
                athleteSet.clear();
                singleGridAdapter.setIsSelected(hashMap);
                if (singleGridAdapter != null) {
                    singleGridAdapter.notifyDataSetChanged();
                }
                mTag = 1;
                break;
            case R.id.sing_up_double:
                ResultData(hashMap);
                athleteSelectes.clear();
                athleteSet.clear();
                singleGridAdapter.setIsSelected(hashMap);
                if (singleGridAdapter != null) {
                    singleGridAdapter.notifyDataSetChanged();
                }
                mTag = 2;
                break;
            case R.id.sing_up_six:
                ResultData(hashMap);
                athleteSelectes.clear();
                athleteSet.clear();
                singleGridAdapter.setIsSelected(hashMap);
                if (singleGridAdapter != null) {
                    singleGridAdapter.notifyDataSetChanged();
                }
                mTag = 6;
                break;
            case R.id.sing_up_twelve:
                ResultData(hashMap);
                athleteSelectes.clear();
                athleteSet.clear();
                singleGridAdapter.setIsSelected(hashMap);
                if (singleGridAdapter != null) {
                    singleGridAdapter.notifyDataSetChanged();
                }
                mTag = 8;
                break;
            // Opens the panel over whatever singUpBeanList holds and builds a new adapter for it;
            // if nothing has been fetched, it asks for athletes instead.
            case R.id.button_set_project:
                if (singUpBeanList == null || singUpBeanList.size() <= 0) {
                    PopHint("报名提示", "请选择运动员", "关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                        }
                    });
                    return;
                }
                singUpBaseListAdapter = new SingUpBaseListAdapter(this, singUpBeanList);
                singUpBaseSetProject.setAdapter(singUpBaseListAdapter);
                selectSingUpBase.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(true);
                // Slides the inner panel up from one own height below into place over 500 ms;
                // fill-after keeps it at the end position.
                TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
                translateAnimation2.setDuration(500);
                animationSet.addAnimation(translateAnimation2);
                animationSet.setFillAfter(true);
                selectSingUpBaseSon.startAnimation(animationSet);
                break;
            case R.id.button_save_infomation:
                // Passes on the same competition, application, bounds and yzCard extras, then
                // finishes this screen.
                Intent intent = new Intent(this, ApplyDataAcivity.class);
                intent.putExtra("companyApplicationId", companyApplicationId);
                intent.putExtra("competitionid", competitionid);
                intent.putExtra("min", min);
                intent.putExtra("max", max);
                intent.putExtra("yzCard", yzCard);

                startActivity(intent);
                finish();
                break;
            case R.id.sing_up_tv:
                concealSetProject(R.id.sing_up_tv);
                break;
            // The save starts first and reads the picks straight away. The panel then closes in
            // both cases, and the save handlers, not the close, reset the picks.
            case R.id.select_sing_up_base_commit://保存设项
                if (tagsing) saveAthleteInfo();
                concealSetProject(R.id.select_sing_up_base_commit);
                break;
        }
    }

    private void getApplyData() {
        CDSFApplication.httpService.getSaveApplyData(companyApplicationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApplyDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "网络数据异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ApplyDataBean applyDataBean) {
                        showApplySuccess(applyDataBean);
                    }
                });
    }

    private void showApplySuccess(ApplyDataBean applyDataBean) {
        Toast.makeText(activity, "成功", Toast.LENGTH_SHORT).show();
    }

    private class singUpGrid implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (singleGridAdapter.getIsSelected().get(position)) {
                athleteSelectes.remove(sbResult.get(position).id);
                athleteSet.remove(sbResult.get(position).number);
                singleGridAdapter.getIsSelected().put(position, false);
                singleGridAdapter.notifyDataSetChanged();
            } else {
                if (mTag < 8) {
                    if (athleteSelectes.size() < mTag) {
                        if (mTag == 2) {
                            if (athleteSelectes.size() == 0) {
                                athleteType = sbResult.get(position).style;
                            } else {
                                if (!sbResult.get(position).style.equals(athleteType)) {
                                    PopHint("报名提示", "两个运动员职业不匹配", "关闭", new View.OnClickListener() {
                                        @Override

                                        public void onClick(View v) {
                                            dialogBuilder.dismiss();
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                        athleteSet.add(sbResult.get(position).number);
                        athleteSelectes.add(sbResult.get(position).id);
                        singleGridAdapter.getIsSelected().put(position, true);
                        singleGridAdapter.notifyDataSetChanged();
                        if (athleteSet.size() == mTag) {
                            netWorkGetShexing(athleteSet, position, 2);
                        }
                    } else if (mTag == 1) {
                        PopHint("报名提示", "单人报名每次最多保留1位运动员，可多次保存", "关闭", new View.OnClickListener() {
                            @Override

                            public void onClick(View v) {
                                dialogBuilder.dismiss();
                            }
                        });
                    } else if (mTag == 2) {
                        PopHint("报名提示", "双人报名每次最多保留2位运动员，可多次保存", "关闭", new View.OnClickListener() {
                            @Override

                            public void onClick(View v) {
                                dialogBuilder.dismiss();
                            }
                        });
                    } else if (mTag == 6) {
                        PopHint("报名提示", "6人报名每次最多保留6位运动员，可多次保存", "关闭", new View.OnClickListener() {
                            @Override

                            public void onClick(View v) {
                                dialogBuilder.dismiss();
                            }
                        });
                    }
                } else {
                    if (athleteSelectes.size() < max) {
                        athleteSet.add(sbResult.get(position).number);
                        athleteSelectes.add(sbResult.get(position).id);
                        singleGridAdapter.getIsSelected().put(position, true);
                        singleGridAdapter.notifyDataSetChanged();
                        if (athleteSet.size() >= min) {
                            netWorkGetShexing(athleteSet, position, 4);
                        }
                    } else {
                        PopHint("报名提示", "8人以上报名每次最多保存" + max + "位运动员，可多次保存", "关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogBuilder.dismiss();
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Resets the map in place to keys 0 to size−1, all false, keeping its size. For example, 5
     * entries become {0..4 → false}. Keys are treated as grid positions. The fetched set items
     * are dropped as well, since they belonged to the previous selection.
     */
    private void ResultData(HashMap<Integer, Boolean> hashMap) {
        // Runs first because every reset of the grid flags also makes the fetched set items stale.
        dropSetProject();
        if (hashMap != null) {
            int size = hashMap.size();
            hashMap.clear();
            for (int i = 0; i < size; i++) {
                hashMap.put(i, false);
            }
        }
    }

    /**
     * Drops the set items fetched for the previous selection, and closes their panel with its
     * choices, so the panel never indexes a list it was not built from.
     */
    private void dropSetProject() {
        // A new empty list rather than clear(), so the list taken from the last fetch result is
        // left unchanged; button_set_project then asks for athletes until a new fetch arrives.
        singUpBeanList = new ArrayList<>();
        selectSingUpBase.setVisibility(View.GONE);
        count = 0;
        setTag1 = 0;
        setTag2 = 0;
        contestSelectes.clear();
    }

    /**
     * Requests one page on the io scheduler and handles it on the main thread. The page parameter
     * hides the field, and onError compares the two.
     */
    private void netWorkGetAthlete(int page, String unitId, final boolean load) {
        CDSFApplication.httpService.getUnitAthlete(page, unitId, competitionid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SingUpBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators stop on failure so the grid can be pulled or scrolled
                        // again.
                        swipeRefreshLayout.setRefreshing(false);
                        singleGridAdapter.setLoadingComplete();
                        // A failed load-more undoes the page++ from loading(), but only if no
                        // refresh has reset page since. Example: loading() sets page 3 and the
                        // request fails, so page returns to 2; if a refresh has set page to 1, 1
                        // differs from 3 and page stays 1.
                        if (load && SingUpFragmentActivity.this.page == page) {
                            SingUpFragmentActivity.this.page--;
                        }
                        Toast.makeText(activity, "联网失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SingUpBean singUpBean) {
                        handleAthleteList(singUpBean, load);
                    }
                });
    }

    /**
     * A non-null errorcode is shown as "no more data": both indicators stop and the grid is left
     * as it is.
     */
    private void handleAthleteList(SingUpBean singUpBean, boolean load) {
        if (singUpBean.errorcode != null) {
            Toast.makeText(activity, "没有数据了", Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
            singleGridAdapter.setLoadingComplete();
        } else {
            singleGridAdapter.setLoadingComplete();
            // Load-more appends after the rows already shown, so earlier positions keep their
            // indexes.
            if (load) {
                for (SingUpBean.ResultBean resultBean : singUpBean.result) {
                    mDatas.addLast(resultBean);
                }
                singleGridAdapter.notifyDataSetChanged();
                singleGridAdapter.initDate();
                singleGridAdapter.setLoadingComplete();
            } else {
                // Both replace branches clear mDatas and refill it; the refresh branch also stops
                // the pull spinner.
                if (swipeRefreshLayout.isRefreshing()) {
                    mDatas.clear();
                    for (SingUpBean.ResultBean resultBean : singUpBean.result) {
                        mDatas.addLast(resultBean);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    singleGridAdapter.notifyDataSetChanged();
                    singleGridAdapter.initDate();
                } else {
                    mDatas.clear();
                    for (SingUpBean.ResultBean resultBean : singUpBean.result) {
                        mDatas.addLast(resultBean);
                    }
                    singleGridAdapter.notifyDataSetChanged();
                    singleGridAdapter.initDate();
                }
            }

        }
    }


    /**
     * Joins the picked set-item ids with commas and sends them with the athlete ids. Example:
     * picks a, b, c give "a,b,c", and no picks give an empty string. A progress dialog stays up
     * until one of the two handlers closes it.
     */
    private void saveAthleteInfo() {
        String contest = "";
        for (int i = 0; i < contestSelectes.size(); i++) {
            if (i != contestSelectes.size() - 1) {
                contest += contestSelectes.get(i) + ",";
            } else {
                contest += contestSelectes.get(i);
            }
        }

        // Cleared before the request, so a second commit cannot start another save until a handler
        // has run.
        tagsing = false;
        CommonUtils.showProgress(activity);
        CDSFApplication.httpService.saveUnitAthleteInfo(unitId, competitionid, athleteSelectes, contest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<SingUpSaveBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure resets the set picks and their counters but keeps the athlete
                        // selection, so set items can be picked again for the same group.
                        CommonUtils.progressDialog.dismiss();
                        tagsing = true;
                        count = 0;
                        setTag1 = 0;
                        setTag2 = 0;
                        contestSelectes.clear();
                        PopHint("报名提示", "保存失败，请重新选择设项", "关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogBuilder.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onNext(List<SingUpSaveBean> singUpSaveBeans) {
                        handleSaveResult(singUpSaveBeans);
                    }
                });
    }

    /**
     * Always reopens the guard and resets the set picks first. Only the first entry's result
     * decides whether the save succeeded.
     */
    private void handleSaveResult(List<SingUpSaveBean> singUpSaveBeans) {
        tagsing = true;
        count = 0;
        setTag1 = 0;
        setTag2 = 0;
        contestSelectes.clear();
        CommonUtils.progressDialog.dismiss();
        // On success the whole selection is dropped: flags, ids, numbers and fetched set items.
        if (singUpSaveBeans.get(0).getResult().equals("true")) {
            athleteSelectes.clear();
            HashMap<Integer, Boolean> hashMap = singleGridAdapter.getIsSelected();
            ResultData(hashMap);
            singleGridAdapter.setIsSelected(hashMap);
            if (singleGridAdapter != null) {
                singleGridAdapter.notifyDataSetChanged();
            }
            singUpBeanList.clear();
            athleteSet.clear();
            tag = true;
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            // Otherwise each entry adds its number, a tab and its set name on a line of its own;
            // for example, two entries give a two-line message.
            String message = "";
            for (int i = 0; i < singUpSaveBeans.size(); i++) {
                message += singUpSaveBeans.get(i).getNumber() + "\t" + singUpSaveBeans.get(i).getSetName() + "\n";
            }
            effect = Effectstype.Fadein;
            dialogBuilder = NiftyDialogBuilder.getInstance(activity);
            dialogBuilder
                    .withTitle("提示")
                    .withTitleColor(Color.BLACK)
                    .withMessage(message)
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
        }
    }

    /**
     * Slides the inner panel down by its own height over 500 ms and hides the outer container when
     * the animation ends. Only a close from sing_up_tv discards the picks, because after a commit
     * the save handlers do that.
     */
    private void concealSetProject(final int type) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1);
        translateAnimation2.setDuration(500);
        animationSet.addAnimation(translateAnimation2);
        animationSet.setFillAfter(true);
        selectSingUpBaseSon.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only after the animation ends, so the slide stays visible while it runs.
                selectSingUpBase.setVisibility(View.GONE);
                switch (type) {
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
     * Toggles one set item. Type 3 items have no limit, type 2 allows three at once and type 1
     * allows two. A pick adds the id to contestSelectes and raises count and its type's counter;
     * unpicking reverses both. Example: with two type 1 items picked, a third is refused with a
     * hint until one is unpicked. Other types only refresh the list.
     */
    private class singUpList implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (singUpBeanList.get(position).type == 3) {
                if (singUpBaseListAdapter.getIsSelected().get(position)) {
                    contestSelectes.remove(singUpBeanList.get(position).id);
                    count--;
                    singUpBaseListAdapter.getIsSelected().put(position, false);
                } else {
                    contestSelectes.add(singUpBeanList.get(position).id);
                    count++;
                    singUpBaseListAdapter.getIsSelected().put(position, true);
                }
            } else if (singUpBeanList.get(position).type == 2) {
                if (singUpBaseListAdapter.getIsSelected().get(position)) {
                    contestSelectes.remove(singUpBeanList.get(position).id);
                    count--;
                    setTag2--;
                    singUpBaseListAdapter.getIsSelected().put(position, false);
                } else {
                    if (setTag2 < 3) {
                        setTag2++;
                        contestSelectes.add(singUpBeanList.get(position).id);
                        count++;
                        singUpBaseListAdapter.getIsSelected().put(position, true);
                    } else {
                        PopHint("报名提示", "最多选择3个选项,请取消已选项再选择", "关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogBuilder.dismiss();
                            }
                        });
                    }
                }
            } else if (singUpBeanList.get(position).type == 1) {
                if (singUpBaseListAdapter.getIsSelected().get(position)) {
                    contestSelectes.remove(singUpBeanList.get(position).id);
                    count--;
                    setTag1--;
                    singUpBaseListAdapter.getIsSelected().put(position, false);
                } else {
                    if (setTag1 < 2) {
                        setTag1++;
                        contestSelectes.add(singUpBeanList.get(position).id);
                        count++;
                        singUpBaseListAdapter.getIsSelected().put(position, true);
                    } else {
                        PopHint("报名提示", "特殊设项最多选择2个选项,请取消已选项再选择", "关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogBuilder.dismiss();
                            }
                        });
                    }
                }

            }
            singUpBaseListAdapter.notifyDataSetChanged();
        }
    }


    //获取所选运动员可报的设项
    private void netWorkGetShexing(List<String> athels, final int pos, final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("competitionId", competitionid);
        map.put("userNumberList", athels.toString());


        CDSFApplication.httpService.getSetProject(competitionid, athels, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SetProjectResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SetProjectResult projectListResult) {
                        handleSetProjectResult(projectListResult);
                    }
                });
    }

    private SetProjectResult projectListResult;

    /**
     * A result of "true" replaces singUpBeanList, and in modes below 8 a non-empty list opens the
     * panel at once; in the 8+ mode the list waits for buttonSetProject. Any other result shows
     * the server text str and keeps the earlier list.
     */
    private void handleSetProjectResult(SetProjectResult projectListResult) {
        this.projectListResult = projectListResult;

        if (projectListResult.result.equals("true")) {
            singUpBeanList = projectListResult.itemList;
            if (mTag < 8) {
                if (singUpBeanList != null && singUpBeanList.size() > 0) {
                    singUpBaseListAdapter = new SingUpBaseListAdapter(activity, singUpBeanList);
                    singUpBaseSetProject.setAdapter(singUpBaseListAdapter);
                    selectSingUpBase.setVisibility(View.VISIBLE);
                    AnimationSet animationSet = new AnimationSet(true);
                    // Same slide-up as the manual open: from one own height below into place over
                    // 500 ms.
                    TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
                    translateAnimation2.setDuration(500);
                    animationSet.addAnimation(translateAnimation2);
                    animationSet.setFillAfter(true);
                    selectSingUpBaseSon.startAnimation(animationSet);
                }
            }
        } else {
            PopHint("报名提示", projectListResult.str, "关闭", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                }
            });
        }
    }

    /**
     * Set items for the current group. It is null before any fetch, replaced by an empty list in
     * dropSetProject, and indexed by panel row in singUpList.
     */
    private List<SetProjectBean> singUpBeanList;

    /**
     * Rebuilt each time the panel opens; its selection map, keyed by row, follows contestSelectes.
     */
    private SingUpBaseListAdapter singUpBaseListAdapter;

    /**
     * Holds the builder from the latest hint or save-error dialog; the button listeners close
     * dialogs through this field.
     */
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effect;


    /**
     * Shows a one-button dialog with a fade-in. The second button gets text and a drawable but is
     * hidden, so the listener passed in is the only action.
     */
    private void PopHint(String titles, String mesage, String button1Name, View.OnClickListener button1Click) {
        effect = Effectstype.Fadein;
        dialogBuilder = NiftyDialogBuilder.getInstance(activity);
        dialogBuilder
                .withTitle(titles)
                .withTitleColor(Color.BLACK)
                .withMessage(mesage)
                .withMessageColor(Color.BLACK)
                .withEffect(effect)
                .withButton1Text(button1Name)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(button1Click)
                .withButton2Text("取消")
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Visibilty(View.GONE)
                .show();
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogBuilder.dismiss();
            }
        });
    }

}
