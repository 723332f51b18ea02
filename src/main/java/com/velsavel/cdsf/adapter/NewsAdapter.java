package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.db.AppConstants;
import com.velsavel.cdsf.app.db.NewsRecord;
import com.velsavel.cdsf.app.db.NewsRecordDao;
import com.velsavel.cdsf.bean.NewsBean;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NewsAdapter extends BaseAdapter {
    private List<NewsBean.News> newsList;
    private Context context;
    private NewsRecordDao newsDao;
    private SharedPreferences sp;
    private long newTime;

    public NewsAdapter(Context c, List<NewsBean.News> list) {
        this.newsList = list;
        this.context = c;
        this.newsDao = new NewsRecordDao(c);
        sp = c.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        // Read only once, here, so a later change to this stored time takes effect only in a new
        // adapter. With the default of 0, every successfully parsed news item counts as newer.
        newTime = sp.getLong(AppConstants.MY_MESSAGE_KEY, 0);
    }
    @Override
    public int getCount() {
        return newsList.size();
    }
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NewsViewHolder holder;
        if (convertView == null) {
            holder = new NewsViewHolder();
            convertView = View.inflate(context, R.layout.news_list_item, null);
            holder.textTitle = (TextView) convertView.findViewById(R.id.news_des);
            holder.textTime= (TextView) convertView.findViewById(R.id.news_time);
            holder.messageLayout = (RelativeLayout) convertView.findViewById(R.id.ll_message);
            holder.remindIcon = (ImageView) convertView.findViewById(R.id.remind);

            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        holder.textTitle.setText(newsList.get(position).title);
        // createDate must have at least 11 characters. For the "yyyy-MM-dd HH:mm:ss" form this
        // keeps the date plus the following space.
        holder.textTime.setText(newsList.get(position).createDate.substring(0,11));


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long l = 0;
        // On a parse failure l stays 0. The item is then stored with time 0 and shows no reminder
        // while the stored time is zero or later.
        try {
             l = simpleDateFormat.parse(newsList.get(position).createDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            if (newsDao != null && newsList != null) {
                // Any record with state 1 for this id hides the reminder. Otherwise a state-0
                // record is inserted once per id, and the reminder depends only on the news time.
                int countOf = (int) newsDao.getQueryBuilder().where().eq("news_id",newsList.get(position).id).and().eq("state",1).countOf();
                if (countOf == 0) {
                    int countOf2 = (int) newsDao.getQueryBuilder().where().eq("news_id",newsList.get(position).id).countOf();
                    if (countOf2 == 0) {
                        newsDao.addRecord(new NewsRecord(newsList.get(position).competitionId,newsList.get(position).id,0,l));
                    }
                    // Shows the reminder only for news created after the stored time.
                    if (newTime < l) {
                        holder.remindIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.remindIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.remindIcon.setVisibility(View.GONE);
                }
            }
        } catch (SQLException ee) {
            // On a database error, the reminder keeps whatever visibility the reused row already
            // had.
            ee.printStackTrace();
        }


        return convertView;
    }

    private class NewsViewHolder {
        RelativeLayout messageLayout;
        TextView textTitle;
        TextView textTime;
        ImageView remindIcon;
    }
}
