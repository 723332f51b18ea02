/*
 * Shows the mall home screen: a header that fades in as the page scrolls, a banner carousel,
 * shortcut entries and a two-column goods grid. onCreateView inflates and binds the layout, then
 * init wires the listeners. Each onResume requests page 1 of home data with this fragment as
 * listener and checks for unread messages. OnResultSuccessful fills the grid and banner from a
 * GoodsHomeBean, while onResultError hides the content behind a reload view whose image retries
 * getData. Several entries require a logged-in user and send anyone else to LoginActivity;
 * publishing also requires a saved phone.
 */
package com.velsavel.cdsf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.BuyCardStockActivity;
import com.velsavel.cdsf.mall.activity.DailyAttendanceActivity;
import com.velsavel.cdsf.mall.activity.GoodsListActivity;
import com.velsavel.cdsf.mall.activity.JumpWebActivity;
import com.velsavel.cdsf.mall.activity.SearchHistoryActivity;
import com.velsavel.cdsf.mall.activity.adapter.AllGoodsRecyclerAdapter2;
import com.velsavel.cdsf.mall.activity.addmallphone.activity.AddMallPhoneActivity;
import com.velsavel.cdsf.mall.activity.bean.GoodsHomeBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.messagecenter.activity.MessageCenterActivity;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.view.BannerLayout;
import com.velsavel.cdsf.mall.activity.view.FullyGridLayoutManager;
import com.velsavel.cdsf.mall.activity.view.MyScrollview;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends Fragment implements View.OnClickListener,ObjectResultListener{
    @Bind(R.id.mall_fb)
    TextView mall_fb;
    @Bind(R.id.mall_kajuan)
    TextView mall_kajuan;
    @Bind(R.id.mall_jump)
    TextView mall_jump;
    @Bind(R.id.mall_sign_in)
    TextView mall_sign_in;
    @Bind(R.id.mall_clothes)
    TextView mall_clothes;
    @Bind(R.id.mall_shones)
    TextView mall_shones;
    @Bind(R.id.mall_shipin)
    TextView mall_shipin;
    @Bind(R.id.mall_huazhuang)
    TextView mall_huazhuang;
    @Bind(R.id.ad_view)
    BannerLayout ad_view;
    @Bind(R.id.recy)
    RecyclerView recy;
    private int windowWidth;
    @Bind(R.id.search_et_input)
    TextView search_et_input;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.message)
    TextView message;
    @Bind(R.id.scroll)
    MyScrollview scroll;
    @Bind(R.id.alpha)
    View alpha;
    /**
     * Running sum of vertical scroll deltas that drives the header's alpha. It is a field of the
     * fragment, not of the view, so it keeps its value between onCreateView calls.
     */
    private int alp;
    private AllGoodsRecyclerAdapter2 adapter;
    /**
     * Error view inflated in init. onResultError attaches it to root and OnResultSuccessful
     * detaches it.
     */
    private View reload;
    private String uid;
    @Bind(R.id.message_notify)
    ImageView messageNotify;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.root)
    FrameLayout root;
    @Bind(R.id.rl)
    RelativeLayout rl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_mall,null);
        // Binding must come before init, because init dereferences the bound views straight away.
        ButterKnife.bind(this,v);
        init();
        return v;
    }

    private void init() {
        // The same reload instance is reused for every failure, so its retry listener and its
        // parent change with each load.
        reload=View.inflate(getActivity(),R.layout.reload_layout,null);
        // The cast assumes the host activity is a HomeActivity; any other host fails here.
        windowWidth = ((HomeActivity)(getActivity())).windowWidth;
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // fade the header in with the accumulated vertical scroll offset
                alp=alp+scrollY-oldScrollY;
                // Every 1000 px of net downward scroll adds 1.0 to the alpha. For example,
                // scrolling from 0 to 250 gives alp 250 and alpha 0.25; scrolling back to 100
                // gives alp 100 and alpha 0.1.
                float f= (float) (alp/1000.0);
                alpha.setAlpha(f);
            }
        });
        uid= UserPrefs.getMallUserId(getActivity());
        // Span count 2 lays the goods out two per row. The adapter starts empty and is filled by
        // setList when a load succeeds.
        recy.setLayoutManager(new FullyGridLayoutManager(getActivity(),2));
        adapter=new AllGoodsRecyclerAdapter2(getActivity());
        recy.setAdapter(adapter);
        // The shortcut, search, message and more views all share onClick, which switches on the
        // view id.
        mall_kajuan.setOnClickListener(this);
        mall_jump.setOnClickListener(this);
        mall_sign_in.setOnClickListener(this);
        mall_fb.setOnClickListener(this);
        mall_clothes.setOnClickListener(this);
        mall_shones.setOnClickListener(this);
        mall_shipin.setOnClickListener(this);
        mall_huazhuang.setOnClickListener(this);
        search_et_input.setOnClickListener(this);
        message.setOnClickListener(this);
        more.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so coming back from another screen refreshes the grid
        // and the banner.
        getData();
        // The callback can only make the badge visible; it is hidden again when the message entry
        // is clicked. The try catches the exception thrown if messageNotify has already been
        // cleared by unbind.
        BcUtil.checkMessageNotify(getActivity(), new BcUtil.BcMessageNotify() {
            @Override
            public void Notify() {
                try{
                    messageNotify.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.message:
                if (UserPrefs.isLoggedIn(getActivity())) {
                    // The badge is cleared before the message center opens; only the next check in
                    // onResume can show it again.
                    messageNotify.setVisibility(View.INVISIBLE);
                    IntentHelper.startActivity(getActivity(), MessageCenterActivity.class);
                }else {
                    IntentHelper.startActivity(getActivity(),LoginActivity.class);
                }
                break;
            case R.id.mall_fb:
                if (UserPrefs.isLoggedIn(getActivity())) {
                    String phone = UserPrefs.getMallPhone(getActivity());
                    // The phone counts as missing when it is null, empty, or the literal text
                    // "null"; in that case the user is asked to add one instead of publishing.
                    if (phone==null||phone.equals("null")||TextUtils.isEmpty(phone)||phone.length()==0) {
                        toCertifaction();
                    }else {
                        // The user id is read again here instead of using uid from init, so the
                        // account logged in at click time is the one used.
                        String u_id=UserPrefs.getMallUserId(getActivity());
                        MallApiClient.startPublish(getActivity(),u_id);
                    }
                }else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
                break;
            case R.id.mall_kajuan:
                if (UserPrefs.isLoggedIn(getActivity())) {
                    IntentHelper.startActivity(getActivity(), BuyCardStockActivity.class);
                }else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
                break;
            case R.id.mall_jump:
                // Opens without a login check, unlike the other account entries.
                IntentHelper.startActivity(getActivity(), JumpWebActivity.class);
                break;
            case R.id.mall_sign_in:
                    if (UserPrefs.isLoggedIn(getActivity())) {
                        IntentHelper.startActivity(getActivity(),DailyAttendanceActivity.class);
                    }else {
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                    }
                break;
            case R.id.mall_clothes:
                // Each category entry opens GoodsListActivity with the int extra "tag" set to 1 to
                // 4 in turn; more uses 0.
                IntentHelper.startActivityWithIntExtra(getActivity(),GoodsListActivity.class,"tag",1);
                break;
            case R.id.mall_shones:
                IntentHelper.startActivityWithIntExtra(getActivity(),GoodsListActivity.class,"tag",2);
                break;
            case R.id.mall_shipin:
                IntentHelper.startActivityWithIntExtra(getActivity(),GoodsListActivity.class,"tag",3);
                break;
            case R.id.mall_huazhuang:
                IntentHelper.startActivityWithIntExtra(getActivity(),GoodsListActivity.class,"tag",4);
                break;
            case R.id.more:
                IntentHelper.startActivityWithIntExtra(getActivity(),GoodsListActivity.class,"tag",0);
                break;
            case R.id.search_et_input:
                IntentHelper.startActivity(getActivity(),SearchHistoryActivity.class);
                break;
        }
    }

    private void toCertifaction() {
        // The prompt asks the user to add a contact phone first. The positive button opens
        // AddMallPhoneActivity; the negative button does nothing, so the publish attempt just
        // ends.
        AlertDialogUtils.showChooseDialog(getActivity(),"请先添加联系手机号", "去添加", "算了", new AlertDialogUtils.ChooseListener() {
            @Override
            public void OnYesListener() {
                startActivity(new Intent(getActivity(), AddMallPhoneActivity.class));
            }

            @Override
            public void OnNoListener() {

            }
        });
    }

    public void search(String s) {
        // Uses the same "keyword" string extra that type 2 banners pass to GoodsListActivity.
        IntentHelper.startActivityWithStringExtra(getActivity(),GoodsListActivity.class,"keyword",s);
    }

    public void getData(){
        // Always asks for page 1, and the result comes back to OnResultSuccessful or onResultError
        // on this fragment.
        MallApiClient.getHomeData(getActivity(),1,this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void OnResultSuccessful(Object obj) {
        // root is null after unbind, so a response that arrives after the view is gone is dropped
        // here.
        if (root == null) {
            return;
        }
        // removeView does nothing when reload was never added. Here it clears an error view left
        // by an earlier failure before rl is shown.
        root.removeView(reload);
        rl.setVisibility(View.VISIBLE);
        final GoodsHomeBean bean= (GoodsHomeBean) obj;
        List<GoodsHomeBean.ListhashBean> listhash = bean.getListhash();
        // A non-empty list clears the placeholder background and shows more; an empty list shows
        // the no_contains image and hides more.
        if (!listhash.isEmpty()&&listhash.size()!=0) {
            recy.setBackground(null);
            more.setVisibility(View.VISIBLE);
        }else {
            recy.setBackgroundResource(R.mipmap.no_contains);
            more.setVisibility(View.INVISIBLE);
        }
        // setList is called even for an empty list, so goods from an earlier load are replaced
        // rather than kept.
        adapter.setList(listhash);
        final List<GoodsHomeBean.Listhash1Bean> banners=bean.getListhash1();
        List<String> list=new ArrayList<>();
        // Banner urls are collected in the order of getListhash1, so carousel position i maps back
        // to banners.get(i) in the click listener below.
        for (int i = 0; i < banners.size(); i++) {
            String s = banners.get(i).getP_logo();
            list.add(s);
        }
        ad_view.setViewUrls(list);
        ad_view.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsHomeBean.Listhash1Bean bannersBean = banners.get(position);
                // Type 1 opens t_path as a link when it is non-empty; type 2 opens
                // GoodsListActivity with t_keyword; any other type only reports the click.
                if (bannersBean.getP_type()==1){
                    if (!TextUtils.isEmpty(bannersBean.getT_path())) {
                        AlertDialogUtils.openLink(getActivity(),bannersBean.getT_path());
                    }
                }else if (bannersBean.getP_type()==2){
                    Intent in=new Intent(getActivity(),GoodsListActivity.class);
                    in.putExtra("keyword",bannersBean.getT_keyword());
                    getActivity().startActivity(in);
                }
                // The click is reported for every banner type, even when nothing opened; the id is
                // turned into a String by concatenation.
                MallApiClient.reportBannerClick(bannersBean.getId()+"");
            }
        });

    }

    @Override
    public void onResultError() {
        if (root == null) {
            return;
        }
        // rl stays in root but is hidden, and reload is added over it.
        rl.setVisibility(View.INVISIBLE);
        if (reload!=null) {
            // Removing before adding stops a second failure from adding reload twice, which would
            // throw because a view can have only one parent.
            root.removeView(reload);
            root.addView(reload);
        }
        // A new retry listener is set on every failure, replacing the previous one. A successful
        // retry removes reload through OnResultSuccessful.
        reload.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }
}
