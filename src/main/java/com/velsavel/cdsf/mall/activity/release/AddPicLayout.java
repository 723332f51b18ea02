package com.velsavel.cdsf.mall.activity.release;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velsavel.cdsf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo area of the publish screen: a thumbnail for every chosen photo, four to a row, and
 * after them an add cell. Tapping the add cell asks the listener to pick photos; the picked paths
 * come back through setPaths, which replaces the whole set.
 */
public class AddPicLayout extends LinearLayout {

    private static final int COLUMNS = 4;

    public interface PhotoSelectedListener {
        void onPick();
    }

    private PhotoSelectedListener listener;
    private List<String> paths = new ArrayList<String>();
    private int picSize;

    public AddPicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        picSize = getResources().getDimensionPixelSize(R.dimen.release_pic_size);
        fill();
    }

    public void setPhotoSelectListener(PhotoSelectedListener listener) {
        this.listener = listener;
    }

    public void setPaths(List<String> paths) {
        this.paths = new ArrayList<String>(paths);
        fill();
    }

    /**
     * Rebuilds the rows: one thumbnail per path, then the add cell.
     */
    private void fill() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout row = null;
        for (int i = 0; i <= paths.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View cell;
            if (i < paths.size()) {
                ImageView thumb = (ImageView) inflater.inflate(R.layout.view_add_pic_thumb, row, false);
                thumb.setImageBitmap(decode(paths.get(i)));
                cell = thumb;
            } else {
                cell = inflater.inflate(R.layout.view_add_pic_add, row, false);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPick();
                        }
                    }
                });
            }
            row.addView(cell);
        }
    }

    /**
     * Reads the picture at path scaled down by a power of two until neither side is more than
     * twice the cell, so a camera photo is not loaded at full size. Null if it can't be read.
     */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= picSize && options.outHeight / (sample * 2) >= picSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
