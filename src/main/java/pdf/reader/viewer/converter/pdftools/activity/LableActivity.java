/*
 * Builds a three-tab screen holding a catalog fragment, a label fragment and an annotation
 * fragment. The label and annotation fragments share one argument bundle, which holds the fifth
 * entry of the incoming "data" string list. The "ItemWhat" extra picks the first tab, counted from
 * 1 with a default of 1. A marker view for each tab is shown only for the tab that is selected.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapters.PagerFragmentAdapter;
import app.tools.AnnotationFragment;
import app.tools.CatalogFragment;
import app.tools.LableFragment;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;

/**
 * Three-page screen with a tab bar over a ViewPager. The order of the fragments list is the page
 * and tab index order used in onTabSelect.
 */
public class LableActivity extends BaseActivity implements OnTabSelectListener {

    public JPTabBar tabBar;
    public ViewPager viewPager;
    public View backButton;
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment fragmentOne, fragmentTwo, fragmentThree;
    public View tabOne, tabTwo, tabThree;
    public List<String> data;
    /**
     * Counts from 1, while the tab bar and pager count from 0; for example, ItemWhat 3 shows the
     * third marker and selects tab index 2.
     */
    public int startTab = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.g);
        // The list must be present and hold at least five entries, because data.get(4) below reads
        // the fifth one.
        data = (List<String>) this.getIntent().getSerializableExtra("data");
        startTab = this.getIntent().getIntExtra("ItemWhat", 1);
        tabOne = (View) this.findViewById(R.id.d3);
        tabTwo = (View) this.findViewById(R.id.d4);
        tabThree = (View) this.findViewById(R.id.d5);
        backButton = (View) this.findViewById(R.id.aa);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabBar = (JPTabBar) this.findViewById(R.id.gl);
        viewPager = (ViewPager) this.findViewById(R.id.he);
        // ViewPager raises any limit below 1 to 1, so pages next to the current one are still kept
        // alive.
        viewPager.setOffscreenPageLimit(0);
        fragmentOne = new CatalogFragment();
        // The catalog fragment gets no arguments; the other two fragments receive this same Bundle
        // instance.
        Bundle bundle = new Bundle();
        bundle.putString("data",data.get(4));
        fragmentTwo = new LableFragment();
        fragmentThree = new AnnotationFragment();
        fragmentTwo.setArguments(bundle);
        fragmentThree.setArguments(bundle);
        tabBar.setGradientEnable(true); //设置导航栏按钮渐变
        tabBar.setPageAnimateEnable(true);//导航页面切换动画
        tabBar.setTabListener(this); //按钮监听
        // The order of adds fixes each fragment's page index: catalog 0, label 1, annotation 2.
        fragments.add(fragmentOne); //添加Fragment
        fragments.add(fragmentTwo);
        fragments.add(fragmentThree);
        // The icons are given in the same order as the fragments, and generate must run after both
        // icon sets are set.
        tabBar.setNormalIcons(R.mipmap.y, R.mipmap.f, R.mipmap.bb);
        tabBar.setSelectedIcons(R.mipmap.z, R.mipmap.g, R.mipmap.bc);
        tabBar.generate();
        //配置ViewPager
        viewPager.setAdapter(new PagerFragmentAdapter(fragments, this.getSupportFragmentManager()));

        //配置跟随导航
        tabBar.setContainer(viewPager);
        // A start value outside 1 to 3 leaves every marker hidden at this point.
        if (startTab == 1) {
            tabOne.setVisibility(View.VISIBLE);
        } else if (startTab == 2) {
            tabTwo.setVisibility(View.VISIBLE);
        } else if (startTab == 3) {
            tabThree.setVisibility(View.VISIBLE);
        }
        tabBar.setSelectTab(startTab - 1);//设置默认选择项
    }

    @Override
    public boolean onInterruptSelect(int index) {
        return false;
    }

    @Override
    public void onTabSelect(int index) {
        // All markers are hidden first, so only one ends up visible; any index other than 0 or 1
        // shows the third marker.
        viewPager.setCurrentItem(index);
        tabOne.setVisibility(View.INVISIBLE);
        tabTwo.setVisibility(View.INVISIBLE);
        tabThree.setVisibility(View.INVISIBLE);
        Log.e("pdfreader_idx", index + "");
        if (index == 0) {
            tabOne.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            tabTwo.setVisibility(View.VISIBLE);
        } else {
            tabThree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.c, 0);
    }
}
