package app.tools;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.base.BaseFragment;
import app.file.manager.FileRecordStore;
import app.message.Message2;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdf.reader.viewer.converter.pdftools.fragment.HomeFragment$1;
import pdf.reader.viewer.converter.pdftools.fragment.HomeFragment$2;
import pdf.reader.viewer.converter.pdftools.fragment.HomeFragment$3;
import pdf.reader.viewer.converter.pdftools.fragment.HomeFragment$4;
import pdf.reader.viewer.converter.pdftools.fragment.HomeFragment$6;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;

/**
 * Shows the recent files list, which arrives over the EventBus after
 * FileRecordStore.getLatelyFiles is called.
 */
public class HomeFragment extends BaseFragment {

    public View emptyLayout;
    public AnimationDrawable mAnimation;
    public ImageView loadingImage;

    public FilesListView filesList;

    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public View fourthButton;
    public ImageView menuButton;

    public List<List<String>> files = new ArrayList<>();

    public static Activity getHostActivity(HomeFragment fragment) {
        return fragment.activity;
    }

    public static Activity getParentActivity(HomeFragment fragment) {
        return fragment.activity;
    }

    /**
     * Type 1 requests a reload, 14 starts the loading animation and 15 delivers the rows in data.
     * Registration happens in loadData, so the views are set before any event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpData(Message2 m){
        if (m.getType() == 1){
            FileRecordStore.getLatelyFiles();

        }else  if (m.getType() == 14){
            loadingImage.setVisibility(View.VISIBLE);
            mAnimation.start();
        }else  if (m.getType() == 15){

            if (mAnimation.isRunning()) {
                mAnimation.stop();
            }

            files.clear();
            // data must be a non-null List<List<String>>. The cast is unchecked, so a wrong
            // element type fails only where rows are read.
            files.addAll((List<List<String>>) m.data);
            // Clearing and refilling keeps the same list instance that filesList was given.
            if (files.size()>0){
                emptyLayout.setVisibility(View.GONE);
            }else {
                emptyLayout.setVisibility(View.VISIBLE);
                // The loading image is hidden only on an empty result. Otherwise its parent,
                // emptyLayout, is hidden instead.
                loadingImage.setVisibility(View.GONE);
            }
            filesList.setData(files);
        }
    }

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment", "HomeFragment");

        // Registered here rather than earlier so events find the views already set.
        // BaseFragment.onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        emptyLayout = findViewById2(R.id.c2);

        loadingImage = emptyLayout.findViewById(R.id.l);
        loadingImage.setVisibility(View.GONE);
        // This drawable must be an AnimationDrawable, or the cast below throws ClassCastException.
        loadingImage.setImageResource(R.drawable.aj);

        mAnimation = (AnimationDrawable) loadingImage.getDrawable();

        firstButton = findViewById2(R.id.e6);
        secondButton = findViewById2(R.id.bm);
        thirdButton = findViewById2(R.id.bl);
        fourthButton = findViewById2(R.id.g8);
        menuButton = (ImageView) findViewById2(R.id.fc);
        filesList = (FilesListView) findViewById2(R.id.ca);

        firstButton.setOnClickListener(new HomeFragment$1(this));

        secondButton.setOnClickListener(new HomeFragment$2(this));

        thirdButton.setOnClickListener(new HomeFragment$3(this));

        fourthButton.setOnClickListener(new HomeFragment$4(this));

        filesList.setItemViewActionListener(new FilesListListener(this));

        menuButton.setOnClickListener(new HomeFragment$6(this));

        // The list is requested on first load, and again on every onResume.
        FileRecordStore.getLatelyFiles();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(activity).inflate(R.layout.ap, null);
    }


    @Override
    public void onResume() {
        super.onResume();

        FileRecordStore.getLatelyFiles();
    }
}
