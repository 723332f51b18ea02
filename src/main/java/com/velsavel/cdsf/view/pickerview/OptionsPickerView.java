package com.velsavel.cdsf.view.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.velsavel.cdsf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one entry from a list, or an entry and one of its sub-entries (a province and one of its
 * cities), on one or two wheels showing each entry's toString(). Filled with setPicker, it shows
 * with show(); 确定 passes the wheels' indexes to OnOptionsSelectListener.onOptionsSelect
 * (options1 indexes the first list, option2 the sub-list of that entry; options3 is always 0, as
 * no caller has a third level).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private boolean linkage;
    private boolean cyclic1;
    private boolean cyclic2;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context, R.layout.view_picker_options);
        wheel1 = (NumberPicker) findViewById(R.id.view_picker_options1);
        wheel2 = (NumberPicker) findViewById(R.id.view_picker_options2);
        wheel1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A linked second wheel follows the first: a new province shows its own cities.
                if (linkage && options2Items != null) {
                    fill(wheel2, options2Items.get(newVal), cyclic2);
                }
            }
        });
    }

    /** One wheel over the given entries. */
    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    /**
     * Two wheels: options2Items.get(i) holds the sub-entries of options1Items.get(i). With
     * linkage the second wheel shows the sub-entries of the entry chosen on the first; without,
     * it always shows the first entry's.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage;
        fill(wheel1, options1Items, cyclic1);
        if (options2Items == null) {
            wheel2.setVisibility(View.GONE);
        } else {
            wheel2.setVisibility(View.VISIBLE);
            fill(wheel2, options2Items.get(linkage ? wheel1.getValue() : 0), cyclic2);
        }
    }

    /** Whether the wheels wrap around from their last entry to their first. */
    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    /** Wrapping per wheel; the third flag belongs to a third wheel this picker does not have. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
        wheel1.setWrapSelectorWheel(cyclic1);
        wheel2.setWrapSelectorWheel(cyclic2);
    }

    /** The entry the first wheel shows when opened. */
    public void setSelectOptions(int option1) {
        wheel1.setValue(option1);
        if (linkage && options2Items != null) {
            fill(wheel2, options2Items.get(wheel1.getValue()), cyclic2);
        }
    }

    /** The entries the two wheels show when opened. */
    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        wheel2.setValue(option2);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        optionsSelectListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            int option2 = options2Items == null ? 0 : wheel2.getValue();
            optionsSelectListener.onOptionsSelect(wheel1.getValue(), option2, 0);
        }
    }

    /** Puts the entries' texts on a wheel; its chosen index stays where it was when it still fits. */
    private void fill(NumberPicker wheel, List<T> items, boolean cyclic) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        // The old texts must go first: NumberPicker checks them against the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
        wheel.setWrapSelectorWheel(cyclic);
    }

    /** Told the indexes chosen when 确定 is tapped. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
