/*
 * Hosts four fragment pages behind a JPTabBar. setContainer binds the bar to the ViewPager, and
 * onTabSelect moves the pager to the chosen index. All four fragments are created up front and
 * kept alive, because the offscreen limit equals their count. At start it asks for the storage
 * permission with LocalFilesActivity's request code. A grant calls the static
 * LocalFilesActivity.loadFiles, which works without that screen being open.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapters.PagerFragmentAdapter;
import app.file.manager.PermissionHelper;
import app.tools.FilesFragment;
import app.tools.HomeFragment;
import app.tools.SettingsFragment;
import app.tools.ToolsFragment;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;

/**
 * The main screen: Home, Files, Tools and Settings pages under a tab bar, held the way LableActivity
 * holds its pages. Once the storage permission is allowed, it scans the device for PDFs while it shows.
 */
public class MainActivity extends BaseActivity implements OnTabSelectListener {
    public JPTabBar tabBar;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initWindow();
        tabBar = findViewById(R.id.main_tab_bar);
        viewPager = findViewById(R.id.main_pager);
        // The order of these adds must match the order of the titles and icons below, because tab
        // i shows fragments.get(i).
        fragments.add(new HomeFragment());
        fragments.add(new FilesFragment());
        fragments.add(new ToolsFragment());
        fragments.add(new SettingsFragment());
        tabBar.setTitles(getString(R.string.tab_home), getString(R.string.tab_files), getString(R.string.tab_tools), getString(R.string.tab_settings));
        tabBar.setNormalIcons(R.mipmap.tab_home, R.mipmap.tab_files, R.mipmap.tab_tools, R.mipmap.tab_settings);
        tabBar.setSelectedIcons(R.mipmap.tab_home_on, R.mipmap.tab_files_on, R.mipmap.tab_tools_on, R.mipmap.tab_settings_on);
        // Called after the titles and icons are set, since it builds the tabs from them.
        tabBar.generate();
        tabBar.setTabListener(this);
        // With four pages this limit is 4, so every page stays created and none is rebuilt when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(fragments, getSupportFragmentManager()));
        tabBar.setContainer(viewPager);
        // Opens on index 0, which is the HomeFragment added first.
        tabBar.setSelectTab(0);
        PermissionHelper.showPermissionRationale(this, LocalFilesActivity.STORAGE_REQUEST, getString(R.string.files_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant on the first result starts the scan; a denial or a cancelled request does
        // nothing.
        if (requestCode == LocalFilesActivity.STORAGE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocalFilesActivity.loadFiles();
        }
    }

    @Override
    public boolean onInterruptSelect(int index) {
        // Returning false never blocks a selection, so every tap on a tab reaches onTabSelect.
        return false;
    }

    @Override
    public void onTabSelect(int index) {
        viewPager.setCurrentItem(index);
    }
}
