package com.velsavel.cdsf.adapter;

import android.content.Context;

/**
 * The photo grid of a team's detail. It shows the same cells as the personal photo grid, so it
 * only names that adapter for TeamPhoShowFragment.
 */
public class TeamPhotoShowAdapter extends PersonalPhotoShowAdapter {

    public TeamPhotoShowAdapter(Context context) {
        super(context);
    }
}
