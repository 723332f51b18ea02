/*
 * Fills each row of a list from one InteralBean: the group name plus up to two images, each loaded
 * with Picasso from a URL built as CDSFApplication.ZS followed by an image name. The adapter keeps
 * the list reference it is given and reads it on every bind, so it must not be null. Each row's
 * two images and its two labels share one click listener. That listener opens
 * IntegralGroupActivity with the group name and a 1-based index: odd for the left image or label,
 * even for the right.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.InteralBean;
import com.velsavel.cdsf.ui.IntegralGroupActivity;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {

    private Context context;
    private List<InteralBean> bean;

    public IntegralAdapter(Context context, List<InteralBean> bean){
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return bean.size();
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
        ItemViewHolder itemViewHolder;
        // Views are inflated and looked up only when no recycled row is offered; the holder stored
        // in the tag lets later binds skip findViewById.
        if(convertView==null){
            itemViewHolder = new ItemViewHolder();
            convertView = View.inflate(context, R.layout.integral_item,null);
            itemViewHolder.imgView1 = (ImageView)convertView.findViewById(R.id.integral_grid_img1);
            itemViewHolder.imgView2 = (ImageView)convertView.findViewById(R.id.integral_grid_img2);
            itemViewHolder.nameText = (TextView)convertView.findViewById(R.id.integral_name);
            itemViewHolder.standardText = (TextView)convertView.findViewById(R.id.biaozhun);
            itemViewHolder.ladingText = (TextView)convertView.findViewById(R.id.lading);
            convertView.setTag(itemViewHolder);
        }else{
            itemViewHolder = (ItemViewHolder)convertView.getTag();
        }
        itemViewHolder.nameText.setText(bean.get(position).getGroupName());

        // With a null or empty image list both images show the error icon; with one name only the
        // first image loads and the second shows the error icon.
        if((bean.get(position).getImgName()!=null)&&bean.get(position).getImgName().size()>0){
            Picasso.with(context).load(CDSFApplication.ZS+bean.get(position).getImgName()
                    .get(0)).error(R.mipmap.icon_error).into(itemViewHolder.imgView1);
            if(bean.get(position).getImgName().size()>1){
                Picasso.with(context).load(CDSFApplication.ZS+bean.get(position).getImgName()
                        .get(1)).error(R.mipmap.icon_error).into(itemViewHolder.imgView2);
            }else{
                // This must be set explicitly, because a recycled row may still show the previous
                // group's second image.
                itemViewHolder.imgView2.setImageResource(R.mipmap.icon_error);
            }
        }else{
            itemViewHolder.imgView1.setImageResource(R.mipmap.icon_error);
            itemViewHolder.imgView2.setImageResource(R.mipmap.icon_error);
        }

        // A new listener is made on every bind, so the position it holds always matches the row
        // this view now shows.
        ItemClickListener clickListener = new ItemClickListener(position);
        itemViewHolder.imgView1.setOnClickListener(clickListener);
        itemViewHolder.imgView2.setOnClickListener(clickListener);
        itemViewHolder.standardText.setOnClickListener(clickListener);
        itemViewHolder.ladingText.setOnClickListener(clickListener);
        return convertView;
    }

    public class ItemViewHolder{
        ImageView imgView1,imgView2;
        TextView nameText,standardText,ladingText;

    }

    class ItemClickListener implements View.OnClickListener{
        private int position;
        private String zu;

        public ItemClickListener(int position){
            this.position = position;
            // The group name is read once, when the row is bound, not at click time.
            this.zu = bean.get(position).getGroupName();
        }

        @Override
        public void onClick(View view) {
            // Only the four views given this listener can reach onClick, so one of the cases
            // always matches and number is never left at 0.
            int number = 0;
            switch (view.getId()){
                case R.id.integral_grid_img1:
                case R.id.biaozhun:
                    // This gives each row two consecutive indexes: position 0 yields 1 and 2, and
                    // position 2 yields 5 and 6.
                    number = 2*(position+1)-1;
                    break;
                case R.id.integral_grid_img2:
                case R.id.lading:
                    number = 2*(position+1);
                    break;
            }
            Intent intent = new Intent(context, IntegralGroupActivity.class);
            intent.putExtra("group",zu);
            intent.putExtra("index",number);
            context.startActivity(intent);
        }
    }
}
