/*
 * Binds sign-up result entries to RecyclerView item views on top of a loading adapter base, which
 * receives the RecyclerView and the same circular array. Each item shows a name, a line of style,
 * sex and age, and a selected or unselected image taken from a static position-to-boolean map. Its
 * background depends on whether the entry carries a card value. The constructor resets the static
 * map and seeds it with false for every entry present, and a tap on an item is forwarded with its
 * layout position to the listener given at construction.
 */
package com.velsavel.cdsf.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.util.CircularArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.SingUpBean;

import java.util.HashMap;
import java.util.List;

public class SixGridAdapter2 extends BaseLoadingAdapter<SingUpBean.ResultBean> {

    private Activity context;
    private List<SingUpBean.ResultBean> singUpBeans;
    private static HashMap<Integer, Boolean> isSelected;
    private SixGridAdapter2 adapter;
    private int index;
    private recycleViewOnClickListener listener;
    /**
     * Read here both for binding and for seeding the selection map; the same array is also handed
     * to the base class.
     */
    private CircularArray<SingUpBean.ResultBean> mDesignItems;

    public SixGridAdapter2(Activity context, RecyclerView recyclerView, CircularArray<SingUpBean.ResultBean> mDesignItems,
                           recycleViewOnClickListener listener) {
        super(recyclerView, mDesignItems);
        this.listener = listener;
        this.context = context;
        this.mDesignItems = mDesignItems;
        isSelected = new HashMap<>();
        initDate();
    }

    /**
     * Calling this again after items are appended keeps every key below the map's size and adds
     * false only for new positions, e.g. 4 keys and 6 items adds keys 4 and 5.
     */
    public void initDate() {
        for (int i = 1; i < mDesignItems.size() + 1; i++) {
            if (i > isSelected.size()) {
                getIsSelected().put(i - 1, false);
            }
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        SixGridAdapter2.isSelected = isSelected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item, parent, false);
        DesignViewHolder holder = new DesignViewHolder(view);
        return holder;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final DesignViewHolder designHolder = (DesignViewHolder) holder;
        final SingUpBean.ResultBean bean = mDesignItems.get(position);
        // An entry counts as carded only if card is non-null, longer than 10 characters and not
        // the literal text "null"; carded entries get a white background, all others grey.
        if (bean.card != null && bean.card.length() > 10 && !bean.card.equals("null")) {
            designHolder.unitAthleteLl.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            designHolder.unitAthleteLl.setBackgroundColor(Color.parseColor("#d3d3d3"));
        }
		//设置宽高
		LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The params are rebuilt on each bind so the row fills the parent's width and wraps its
		// content height.
		designHolder.unitAthleteLl.setLayoutParams(params);
        // Unboxing throws if the position has no map entry, so initDate must cover every bound
        // position.
        if (getIsSelected().get(position)) {
            designHolder.singUpIamge.setBackgroundResource(R.mipmap.sing_up_ok);
        } else {
            designHolder.singUpIamge.setBackgroundResource(R.mipmap.sing_up_no);
        }
        designHolder.singUpName.setText(bean.name);
        // The age is followed by "岁", and the style and sex are separated by a middle dot.
        designHolder.singUpId.setText(bean.style + " · " + bean.sex + "        " + bean.age + "岁");

    }

    //自定义item的点击事件
    public interface recycleViewOnClickListener {
        void onClick(View view, int position);
    }

    public class DesignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView singUpName;
        TextView singUpId;
        ImageView singUpIamge;
        LinearLayout singUpLl;
        LinearLayout unitAthleteLl;

        public DesignViewHolder(View itemView) {
            super(itemView);
            unitAthleteLl = (LinearLayout) itemView.findViewById(R.id.unit_athlete_ll);
            singUpName = (TextView) itemView.findViewById(R.id.sing_up_single_name);
            singUpId = (TextView) itemView.findViewById(R.id.sing_up_single_id);
            singUpIamge = (ImageView) itemView.findViewById(R.id.sing_up_single_style);
            singUpLl = (LinearLayout) itemView.findViewById(R.id.sing_up_singler_ll);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at click time, so the listener receives the item's current
            // place rather than the position it had when it was bound.
            listener.onClick(v, getLayoutPosition());
        }
    }
}
