/*
 * Shows a team's athletes as rows with photo, name, age, sex, dance style and phone. With a list,
 * each row is filled from the entry at its position: the phone is cleared when absent, and Picasso
 * loads the photo from a base address plus the logo path, showing an error image on failure. A
 * default avatar is shown when there is no logo. With a null list the adapter reports 10 rows and
 * inflates them without filling any field.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.AlhleteName;
import com.velsavel.cdsf.view.CircleImageView;

import java.util.List;

public class TeamAthleteNameAdapter extends BaseAdapter {

    private final Context context;

     private List<AlhleteName.BeanStringBean> bean;


    public TeamAthleteNameAdapter(Context context, List<AlhleteName.BeanStringBean> bean) {
        this.context = context;
        if (bean != null) {
            this.bean = bean;
        } else {
            this.bean = null;
        }
    }

    @Override
    public int getCount() {
        // A null list yields 10 rows of the bare item layout, since getView skips all binding when
        // the list is null.
        return bean != null ? bean.size() : 10;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AthleteHolder holder;
        if (convertView == null) {
            convertView=View.inflate(context,R.layout.team_athlete_name_item,null);
            holder = new AthleteHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AthleteHolder) convertView.getTag();
        }
		if (bean != null) {
            // The local bean shadows the list field, so the field is reached through this.bean.
            AlhleteName.BeanStringBean bean = this.bean.get(position);
            String partner = bean.getPartner();
            String realName = bean.getRealName();
            String danceStyle = bean.getDanceStyle();
            // Setting empty text for a missing phone stops a recycled row from showing the
            // previous athlete's number.
            if (bean.getPhone() != null) {
                holder.phone.setText(bean.getPhone());
            } else {
                holder.phone.setText("");
            }
            // Only a non-empty logo path triggers a load; otherwise the default avatar replaces
            // any image a recycled row still held.
            if (bean.getLogo() != null && !TextUtils.isEmpty(bean.getLogo())) {
                Picasso.with(context).load(CDSFApplication.ZS + bean.getLogo()).error(R.mipmap.icon_error).into(holder.photo);
            } else {
                holder.photo.setImageResource(R.mipmap.avatar_bg_normal);
            }
            holder.name.setText(realName);
            // The age is followed by "岁".
            holder.age.setText(bean.getAge() + "岁");
            holder.description.setText("类型:" + danceStyle);
            // Only "1" gives 男; null or any other value gives 女.
            if (bean.getSex() != null && bean.getSex().equals("1")) {
                holder.sex.setText("男");
            } else {
                holder.sex.setText("女");
            }
        }
        return convertView;
    }

    public class AthleteHolder {

		public final TextView phone;
		public final CircleImageView photo;
        public final TextView age;
        public final TextView sex;
        public final TextView name;
        public final TextView description;
        public final View root;

        /**
         * Each field is bound to the view id shown beside it; the age and sex fields use the ids
         * team_athlete_sex and team_athlete_partner2.
         */
        public AthleteHolder(View root) {
            phone = (TextView) root.findViewById(R.id.phone);
            age = (TextView) root.findViewById(R.id.team_athlete_sex);
            sex = (TextView) root.findViewById(R.id.team_athlete_partner2);
            name = (TextView) root.findViewById(R.id.team_athlete_name);
            description = (TextView) root.findViewById(R.id.team_athlete_des);
            photo =(CircleImageView) root.findViewById(R.id.team_athlete_pho);

            this.root = root;
        }

    }

}
