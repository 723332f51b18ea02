/*
 * Lets a user send feedback text to the server. setListener, called after binding in onCreateView,
 * reads user_id from the sp_configure preferences and makes base_tv_right the submit control. A
 * click packs the user id and trimmed text into JSON, shows a progress dialog and posts it through
 * CDSFApplication.httpService. Only a reply equal to the success string shows an alert and
 * finishes the host activity.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;
import com.velsavel.cdsf.utils.alertdialog.AlertDialogHelper;
import com.velsavel.cdsf.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 反馈
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener {
    private Context context;
    /**
     * Null when no user_id is stored; JSONObject.put then removes the key, so the request carries
     * no userId.
     */
    private String USER_ID;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    @Bind(R.id.ed_feedback)
    EditText edFeedback;
    private SharedPreferences loginSp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = baseCreateView(R.layout.fragment_feedback, "我要反馈", "提交", 0, true);
        ButterKnife.bind(this, v);
        setListener();
        return v;
    }

    private void setListener() {
        // context was set in onAttach, which runs before onCreateView, so it is non-null here.
        loginSp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        base_tv_right.setOnClickListener(this);
        USER_ID = loginSp.getString("user_id", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_tv_right:
                // Trimmed, so input of only spaces is sent as an empty content string.
                String content = edFeedback.getText().toString().trim();
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", USER_ID);
                    object.put("content", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The progress dialog is dismissed in handleResult and in onError. onCompleted
                // does not close it.
                CommonUtils.showProgress(context);
                // subscribeOn(io) keeps the request off the main thread and observeOn(mainThread)
                // runs the callbacks on the UI thread, which dialog dismissal and finishing the
                // activity require.
                CDSFApplication.httpService.feedBack(object.toString())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.progressDialog.dismiss();
                        AlertDialogHelper.show(context, "反馈失败", 1000);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so each item is cast to
                        // CompanyRegistBean before handling.
                        handleResult((CompanyRegistBean) o);
                    }

                    public void handleResult(CompanyRegistBean bean) {
                        CommonUtils.progressDialog.dismiss();
                        // Exact text match; any other reply only dismisses the dialog and leaves
                        // the screen open with no message.
                        if(bean.getBeanString().equals("反馈成功")){
                            AlertDialogHelper.show(context, "反馈成功", 1000);
                            getActivity().finish();
                        }
                    }
                });
                break;
        }
    }
}
