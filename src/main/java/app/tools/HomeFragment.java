/*
 * Builds the home screen: shortcut buttons, a file list, and an animated loading image inside an
 * empty-state layout. It registers on the default EventBus in loadData and handles three message
 * types. Type 1 asks FileRecordStore for the recent files again, 14 starts the loading animation,
 * and 15 delivers a list that replaces files and feeds FilesListView. NewestFileClickListener
 * reads the same files list and hands its first entry to a reader or settings screen.
 */
package app.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.base.BaseFragment;
import app.file.manager.FileRecordStore;
import app.file.manager.PdfUtils;
import app.message.EventMessage;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;
import pdf.reader.viewer.converter.pdftools.activity.BasePDFActivity;
import pdf.reader.viewer.converter.pdftools.activity.CollectionActivity;
import pdf.reader.viewer.converter.pdftools.activity.ConversionRecordActivity;
import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;

public class HomeFragment extends BaseFragment {

    public View emptyLayout;
    public AnimationDrawable mAnimation;
    public ImageView loadingImage;

    public FilesListView filesList;

    public View favouritesButton;
    public View recordsButton;
    public View allPagesButton;
    public View simpleReaderButton;
    public ImageView menuButton;

    /**
     * Each inner list holds one file's info as strings. Only type-15 messages fill it, so it stays
     * empty until the first delivery.
     */
    public List<List<String>> files = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpData(EventMessage m){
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
            // The data of a type-15 message must be a List<List<String>>; the cast is unchecked,
            // so a wrong element type fails only later, when entries are read.
            files.addAll((List<List<String>>) m.data);
            if (files.size()>0){
                // loadingImage lives inside emptyLayout, so hiding the layout hides the image too.
                emptyLayout.setVisibility(View.GONE);
            }else {
                // Shows the empty state and removes the loading image, so only the empty message
                // remains.
                emptyLayout.setVisibility(View.VISIBLE);
                loadingImage.setVisibility(View.GONE);
            }
            filesList.setData(files);
        }
    }

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment", "HomeFragment");

        // Registration happens here, after the activity exists and the fragment is visible;
        // BaseFragment.onDestroy undoes it. Messages posted before the first load are not
        // received.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        emptyLayout = findViewById(R.id.c2);

        // Looked up inside emptyLayout, not in the whole fragment view.
        loadingImage = emptyLayout.findViewById(R.id.l);
        loadingImage.setVisibility(View.GONE);
        loadingImage.setImageResource(R.drawable.aj);

        // The cast requires drawable aj to be an animation list; it starts only on type-14
        // messages.
        mAnimation = (AnimationDrawable) loadingImage.getDrawable();

        favouritesButton = findViewById(R.id.e6);
        recordsButton = findViewById(R.id.bm);
        allPagesButton = findViewById(R.id.bl);
        simpleReaderButton = findViewById(R.id.g8);
        menuButton = (ImageView) findViewById(R.id.fc);
        filesList = (FilesListView) findViewById(R.id.ca);

        favouritesButton.setOnClickListener(new ScreenClickListener(this, CollectionActivity.class));

        recordsButton.setOnClickListener(new ScreenClickListener(this, ConversionRecordActivity.class));

        allPagesButton.setOnClickListener(new NewestFileClickListener(this, AllPDFActivity.class));

        simpleReaderButton.setOnClickListener(new NewestFileClickListener(this, BasePDFActivity.class));

        filesList.setItemViewActionListener(new FilesListListener(this));

        // The reading settings, over the newest recent file
        menuButton.setOnClickListener(new NewestFileClickListener(this, MoreSetActivity.class));

        // Requests the recent files once the subscriber is registered; files itself changes only
        // when a type-15 message arrives.
        FileRecordStore.getLatelyFiles();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(activity).inflate(R.layout.ap, null);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Requests the recent files again each time the screen resumes.
        FileRecordStore.getLatelyFiles();
    }

    // Opens the newest recent file with the given reader screen
    public static class NewestFileClickListener implements View.OnClickListener {
        public final HomeFragment fragment;
        public final Class<?> screen;

        public NewestFileClickListener(HomeFragment fragment, Class<?> screen) {
            this.fragment = fragment;
            this.screen = screen;
        }

        @Override
        public void onClick(View v) {
            Activity activity = fragment.activity;
            // With no recent entry, a toast is shown and no screen opens.
            if (fragment.files.isEmpty()) {
                PdfUtils.showToast(activity, R.string.files_no_recent);
                return;
            }
            Intent intent = new Intent(activity, screen);
            // Copies the first entry into an ArrayList so it can travel as a Serializable extra
            // named "data"; for example, files [[a…],[b…]] sends a copy of [a…].
            intent.putExtra("data", new ArrayList<>(fragment.files.get(0)));
            fragment.startActivity(intent);
        }
    }
}
