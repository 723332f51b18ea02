/*
 * RecyclerView adapter for groups of videos. Each VideoListBean becomes one card with its compName
 * as title and a nested MyGridView, backed by MyGridViewAdapter2, of its videos. Tapping a grid
 * video starts VodActivity with a player bundle and that video's details. The see-more link opens
 * VideoListMoreActivity for the group's competition. The holder keeps the bound bean in posts, so
 * both click handlers read the card currently shown.
 */
package com.velsavel.cdsf.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lecloud.skin.ui.utils.ScreenUtils;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.VideoListBean;
import com.velsavel.cdsf.play.VodActivity;
import com.velsavel.cdsf.ui.VideoListMoreActivity;
import com.velsavel.cdsf.view.MyGridView;
import com.velsavel.cdsf.view.ninergridimagerview.NineGridImageView;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

    private List<VideoListBean> mPostList;
    private LayoutInflater mInflater;
    private int mShowStyle;
    private Context context;

    public PostAdapter(Context context, int showStyle) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mShowStyle = showStyle;
    }

    /**
     * Replaces the whole list and redraws every card.
     */
    public void setList(List<VideoListBean> postList) {
        this.mPostList = postList;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        holder.bind(mPostList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setList is called.
        return mPostList == null ? 0 : mPostList.size();
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without
        // attaching; RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.recyclerview_gridview,parent, false);
        return new PostViewHolder(view);
    }


    public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,  AdapterView.OnItemClickListener {
        private ImageView mImage;
        private TextView pagView;
        private TextView videoTime;
        private NineGridImageView mNglContent;
        private MyGridView myGridView;
        private MyGridViewAdapter2 adapter;
        private RelativeLayout mRv;
        private TextView mTvContent;
        private VideoListBean posts;
        private LinearLayout mSeeMore;
        /**
         * Looks up the title, grid and see-more views once per holder.
         */
        public PostViewHolder(View itemView) {
            super(itemView);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            myGridView = (MyGridView) itemView.findViewById(R.id.my_grid);
            mSeeMore = (LinearLayout) itemView.findViewById(R.id.see_more);
        }

        //数据绑定
        public void bind(VideoListBean posts) {
            // Stored because holders are reused, and the click handlers must use the bean bound
            // now.
            this.posts = posts;
            // One video gives a single column with no see-more. Any other count gives two columns,
            // and see-more appears only for exactly four: 3 videos means two columns with the link
            // hidden, 4 means it is shown.
            if (posts.data.size() == 1) {
                myGridView.setNumColumns(1);
                mSeeMore.setVisibility(View.GONE);
            } else {
                myGridView.setNumColumns(2);
                if(posts.data.size()==4){
                    mSeeMore.setVisibility(View.VISIBLE);
                }else{
                    mSeeMore.setVisibility(View.GONE);
                }
            }
            // A fresh grid adapter per bind makes the nested grid show this card's videos.
            adapter = new MyGridViewAdapter2(posts.data, context);
            myGridView.setAdapter(adapter);
            myGridView.setOnItemClickListener(this);
            mTvContent.setText(posts.compName);
            mSeeMore.setOnClickListener(this);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Here position is the tapped cell's index within posts.data, not the card's position.
            Intent intent = new Intent(context, VodActivity.class);
            Bundle bundle;
            bundle = new Bundle();
            // Player settings travel as a Bundle under the "data" extra; the remaining extras
            // describe the chosen video.
            bundle.putInt("playMode", 10000);
            bundle.putString("uuid", "YOUR_UUID");
            bundle.putString("vuid", posts.data.get(position).video_unique);
            bundle.putString("checkCode", "");
            bundle.putString("payname", "0");
            bundle.putString("userkey", "YOUR_USER_KEY");
            bundle.putString("businessline", "101");
            bundle.putBoolean("pano", false);
            bundle.putBoolean("hasSkin", true);
            intent.putExtra("data", bundle);
            intent.putExtra("compName", posts.compName);
            intent.putExtra("resouse", 1);
            intent.putExtra("imgUrl", posts.data.get(position).img);
            intent.putExtra("videoName", posts.data.get(position).video_name);
            intent.putExtra("is_pay", posts.data.get(position).is_pay);
            intent.putExtra("browse", posts.data.get(position).video_browse);
            context.startActivity(intent);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.see_more:
                    Intent intent = new Intent(context, VideoListMoreActivity.class);
                    intent.putExtra("competitionId", posts.id);
                    intent.putExtra("name", posts.compName);
                    // On devices with a navigation bar the current Activity is switched to full
                    // screen before starting; the cast requires context to be an Activity.
                    if(ScreenUtils.hasNavBar(context)){
                        ScreenUtils.showFullScreen((Activity) context, true);
                    }
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

}
