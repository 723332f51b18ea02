/*
 * Shows one image per entry of the list given at construction. Each image is loaded from
 * CDSFApplication.ZS plus the entry's url through the application's image loader, with its shared
 * options and load listener. Row views are reused through a holder stored in the view's tag.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.DanceDesBean;

import java.util.List;

public class DancerStylePhosAdapter extends BaseAdapter{
    private Context context;
    private List<DanceDesBean.BeanStringBean.ListImgABean> listImg2;



    public DancerStylePhosAdapter(Context context, List<DanceDesBean.BeanStringBean.ListImgABean> listImg2) {
        this.context = context;
        this.listImg2 = listImg2;
    }

    @Override
    public int getCount() {
        return listImg2.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DancerStylePhosHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.dancerstylephos_adapter,null);
            holder = new DancerStylePhosHolder(view);
            view.setTag(holder);
        }else {
            holder = (DancerStylePhosHolder) view.getTag();
        }
        DanceDesBean.BeanStringBean.ListImgABean beanStringBean = listImg2.get(i);

        // The loader is fetched from the application on each bind, and each call creates a new
        // ImageLoadListener as an inner instance of the application object.
        CDSFApplication.getInstance().initImageLoader().displayImage(CDSFApplication.ZS+beanStringBean.getUrl(),holder.image,CDSFApplication.options,CDSFApplication.getInstance().new ImageLoadListener());
        return view;
    }

    public class DancerStylePhosHolder {
        public final View rootView;
        public final ImageView image;

        public DancerStylePhosHolder(View rootView) {
            this.image = (ImageView) rootView.findViewById(R.id.img_dancerphos_item_adapter);
            this.rootView = rootView;
        }
    }
}
