/*
 * Tab host. Each of the five tab views gets onTabClick, which builds a new fragment for that tab,
 * marks only that tab selected and replaces whatever is in the container. On first creation tab 1
 * is clicked in code; after a recreation no tab is forced and the fragment manager brings back the
 * fragment that was shown.
 */
package com.dradevia.phone.activty;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dradevia.phone.R;
import com.dradevia.phone.fragment.HomeFrament;
import com.dradevia.phone.fragment.Tab2Frament;
import com.dradevia.phone.fragment.Tab3Frament;
import com.dradevia.phone.fragment.Tab4Fragment;
import com.dradevia.phone.fragment.TestFragment;

/**
 * The launcher: five tabs, each showing its fragment; tab 1 shows at start.
 */
public class MainActivity extends AppCompatActivity {
    private static final int[] TABS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this::onTabClick);
        }
        // Skipped on recreation so the restored fragment is not replaced by a fresh home fragment.
        if (savedInstanceState == null) {
            onTabClick(findViewById(R.id.tab1));
        }
    }

    /**
     * A new fragment is built on every click, even for the tab already shown, so that tab's
     * fragment starts over.
     */
    private void onTabClick(View tab) {
        Fragment fragment;
        int id = tab.getId();
        if (id == R.id.tab1) {
            fragment = new HomeFrament();
        } else if (id == R.id.tab2) {
            fragment = new Tab2Frament();
        } else if (id == R.id.tab3) {
            fragment = new Tab3Frament();
        } else if (id == R.id.tab4) {
            fragment = new Tab4Fragment();
        } else {
            // Any id not matched above, which among TABS is tab5, falls through to this fragment.
            fragment = new TestFragment();
        }
        for (int other : TABS) {
            // Clears the selected flag on every other tab so exactly one tab looks selected.
            findViewById(other).setSelected(other == id);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
