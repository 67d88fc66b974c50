/*
 * Loads the tutorial page files for the requested type and pages through them in a ViewPager, with
 * one ImageView per page decoded straight from its file. The pager adapter builds each page on
 * demand and removes it when the pager drops it.
 */
package com.nornevel.watchlive.presentation.features.tuto;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;

import org.hautehorlogerie.watchlive.R;

/**
 * Shows the cached pages of the tutorial given in the "TUTO_TYPE" extra; a tap goes to the next
 * page and, on the last one, closes the tutorial, as the close control does. It is not injected,
 * so it is a plain activity.
 */
public class TutoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means type 0; the pages are read before the layout is set and stay fixed
        // for the life of the activity.
        final File[] pages = TutorialImageDownloadTask.tutorialPages(this, getIntent().getIntExtra("TUTO_TYPE", 0));
        setContentView(R.layout.activity_tuto);
        findViewById(R.id.button_tuto_close).setOnClickListener(v -> finish());
        final ViewPager pager = findViewById(R.id.pager_tuto);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(TutoActivity.this);
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // decodeFile returns null for a file it cannot decode, which leaves that page
                // blank.
                page.setImageBitmap(BitmapFactory.decodeFile(pages[position].getPath()));
                page.setOnClickListener(v -> {
                    // With three pages, a tap on index 1 moves to index 2 and a tap on index 2
                    // finishes. An empty array gives no pages, leaving only the close button.
                    if (position + 1 < pages.length) {
                        pager.setCurrentItem(position + 1);
                    } else {
                        finish();
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key is the view itself, so it can be removed directly.
                container.removeView((View) object);
            }
        });
    }
}
