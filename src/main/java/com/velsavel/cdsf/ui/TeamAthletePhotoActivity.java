/*
 * Shows one athlete's details, loaded from the server by the id extra of the launching intent.
 * onCreate sets the layout, binds the views, then starts getAletheNmaeInfo on the io scheduler.
 * The result is delivered on the main thread, where showAthleteInfo writes the name and age into
 * the bound views. The subscription is kept so onDestroy can cancel a request still in flight.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.AlhleteNameInfo;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamAthletePhotoActivity extends BaseActivity {

    @Bind(R.id.img_team_pho)
    ImageView imgTeamPho;
    @Bind(R.id.atglete_name)
    TextView atgleteName;
    @Bind(R.id.athlete_age)
    TextView athleteAge;
    @Bind(R.id.athlete_palce)
    TextView athletePalce;
    @Bind(R.id.athlete_desc)
    TextView athleteDesc;

    private Subscription subscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late result from writing into the views of a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.activity_teamathletepho,"运动员",null,0,true);
        // Binding must follow baseCreateView so the layout's views exist.
        ButterKnife.bind(this);


        Intent intent=getIntent();
        // A missing id extra gives null, which is passed to the request as it is.
        String id=intent.getStringExtra("id");

        subscription = CDSFApplication.httpService.getAletheNmaeInfo(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a Toast is shown; the views keep their layout defaults.
                        Toast.makeText(TeamAthletePhotoActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        showAthleteInfo((AlhleteNameInfo)o);
                    }

                    public void showAthleteInfo(AlhleteNameInfo athleteInfo){
                        AlhleteNameInfo.BeanStringBean information=athleteInfo.getBeanString();
                        int age=information.getAge();
                        String athName=information.getRealName();
                        String image=information.getLogo();

                        atgleteName.setText(athName);
                        // String.valueOf matters here: setText with a bare int would be read as a
                        // string resource id.
                        athleteAge.setText(String.valueOf(age));

                    }
                });



    }
}
