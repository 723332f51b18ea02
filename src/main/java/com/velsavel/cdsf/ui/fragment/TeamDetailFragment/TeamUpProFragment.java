/*
 * Shows an upload screen and, once its view exists, scans external storage for Word files on a
 * background thread. The list is hidden when the scan finds none. GetFiles walks directories
 * recursively and appends matching paths to the shared fileL list. The result delivered on the
 * main thread is that same list object.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.TeamDetailActivity;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TeamUpProFragment extends BaseFragment {
    @Bind(R.id.up_img)
    TextView upImg;
    @Bind(R.id.up_list)
    ListView upList;
    private List<String> fileL = new ArrayList<>();
    private Context context;
    private TeamDetailActivity teamDetailActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a TeamDetailActivity; any other activity makes this cast throw
        // ClassCastException during attach.
        teamDetailActivity= (TeamDetailActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = baseCreateView(R.layout.uploading_protocol, "上传协议", null, 0, true);
        ButterKnife.bind(this, view);
        // The recursive walk runs on the io scheduler; the list is hidden once it has found nothing.
        final ListView list = upList;
        Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                // The scan starts at the storage root with a trailing slash, matches paths ending
                // in ".doc" or ".docx", and descends into subfolders.
                return GetFiles(Environment.getExternalStorageDirectory() + "/", ".doc", ".docx", true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> doc) {
                // The subscriber uses the captured local list rather than upList, so it still
                // holds a view to hide even if unbind has nulled the field before the scan
                // finishes.
                if (doc==null||doc.size()<=0){
                    list.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    /**
     * Matches are added to fileL rather than to a fresh list, which is why the recursive calls'
     * return values can be ignored. fileL is never cleared, so a second scan in the same fragment
     * instance appends to the first scan's paths.
     */
    public List<String> GetFiles(String Path, String Extension, String Extension2, boolean IsIterative)   //搜索目录，扩展名，是否进入子文件夹
    {
        File[] files = new File(Path).listFiles();
        // listFiles() returns null for unreadable directories
        if (files == null) {
            return fileL;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isFile()) {
                // The suffix test compares the path's last characters and is case-sensitive.
                // "/sd/a.doc" ends in ".doc" and "/sd/b.docx" ends in ".docx", but "/sd/C.DOC"
                // matches neither.
                if ((f.getPath().substring(f.getPath().length() - Extension.length()).equals(Extension)) || (f.getPath().substring(f.getPath().length() - Extension2.length()).equals(Extension2)))
                    //判断扩展名
                {
                    String name = f.getName().toLowerCase();
                    fileL.add(f.getPath());
                }
                // With IsIterative false, the loop ends at the first regular file, whether it
                // matched or not, so later entries in that folder are not examined.
                if (!IsIterative) {
                    break;  //如果不进入子文件夹，跳出循环
                }
            } else if (f.isDirectory() && (f.getPath().indexOf("/.") == -1)) {
                GetFiles(f.getPath(), Extension, Extension2, IsIterative);
            }
        }
        return fileL;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call upImg and upList are null, while the pending scan still holds its own
        // reference to the list view.
        ButterKnife.unbind(this);
    }
}
