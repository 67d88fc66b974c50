/*
 * Shows a horizontally scrolling row of brand tabs. setBrands inflates one item per brand, and a
 * null brand is labelled with the "all" string. The selected brand and the per-index notification
 * counts live in fields, and every change to them reapplies each item's style and badge through
 * updateBrandItem. setBrands must run before setNotifs, setSelectedBrand or setNotifications,
 * because those walk brands and brandViews by index. Tapping an item calls the listener and then
 * moves the highlight to that brand.
 */
package com.nornevel.watchlive.presentation.widgets.header;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.NotificationBadge;

import java.util.ArrayList;

import org.hautehorlogerie.watchlive.R;

public class WLHeaderBrandsView extends HorizontalScrollView {
    public interface BrandSelectionListener {
        void onBrandSelected(Brand brand);
    }

    private Context context;
    private Brand selectedBrand = null;
    private BrandSelectionListener listener;
    /**
     * Count strings kept by index in step with brands; each one is either "0" or a number shown on
     * that item's badge.
     */
    private ArrayList<String> notifCounts;

    @BindView(R.id.layout_include_header_brands_view)
    LinearLayout mLinearLayout;

    private ArrayList<Brand> brands;
    /**
     * Item views in the same order as brands, so index i of each list describes the same tab.
     */
    private ArrayList<View> brandViews;
    private LinearLayout.LayoutParams itemLayoutParams;

    public WLHeaderBrandsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void addBrandItem(final Brand brand, final int index) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so that itemLayoutParams, given on addView, decides its size
        // and vertical centring.
        View brandView = inflater.inflate(R.layout.include_header_brand_view, null, false);

        TextView brandText = brandView.findViewById(R.id.text_include_header_brand);
        TextView notifText = brandView.findViewById(R.id.text_include_header_brand_notif);
        if (brand == null) {
            brandText.setText(context.getString(R.string.home_all));
        } else {
            brandText.setText(brand.getTitre());
        }
        // The badge stays hidden until the counts are applied by updateBrandItem or setNotifs.
        notifText.setVisibility(View.GONE);

        updateBrandItem(brandView, brand, index);

        brandViews.add(brandView);
        mLinearLayout.addView(brandView, itemLayoutParams);

        // The listener fires before setSelectedBrand, so at that moment the highlight still shows
        // the previous choice.
        brandView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBrandSelected(brand);
            }
            setSelectedBrand(brand);
        });
    }

    private void init(Context context) {
        // In the layout editor nothing is inflated or bound, so mLinearLayout and context stay
        // null.
        if (isInEditMode()) {
            return;
        }

        this.context = context;

        itemLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        // The 10 is raw pixels. With clipping off, items scroll through that left padding.
        setPadding(10, 0,0, 0);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_header_brands_view, this, true);
        ButterKnife.bind(this);
    }

    private void updateBrandItem(View brandView, Brand brand, int index) {
        TextView brandText = brandView.findViewById(R.id.text_include_header_brand);
        View brandIndicator = brandView.findViewById(R.id.layout_include_header_brand);
        TextView notifText = brandView.findViewById(R.id.text_include_header_brand_notif);

        // With no selection, the item at index 0 is highlighted, whatever brand it holds.
        if (selectedBrand == null && index == 0) {
            brandText.setTextAppearance(context, R.style.Regular_English_Black);
            brandIndicator.setVisibility(View.VISIBLE);
        } else if (selectedBrand != null && brand != null && selectedBrand.getTitre().equalsIgnoreCase(brand.getTitre())) {
            brandText.setTextAppearance(context, R.style.Regular_English_Black);
            brandIndicator.setVisibility(View.VISIBLE);
        } else {
            brandText.setTextAppearance(context, R.style.Regular_English_CuttySark);
            // INVISIBLE keeps the indicator's space, so selecting an item does not change its
            // size.
            brandIndicator.setVisibility(View.INVISIBLE);
        }

        // An index past the end of the list leaves that badge as it was.
        if (notifCounts != null && index < notifCounts.size()) {
            if (notifCounts.get(index).isEmpty()) {
                notifText.setVisibility(View.GONE);
            } else if (notifCounts.get(index).equalsIgnoreCase("0")) {
                notifText.setVisibility(View.GONE);
            } else {
                notifText.setVisibility(View.VISIBLE);
            }
            // The text is set even when the badge is hidden. For example, "12" shows "9+" and "3"
            // shows "3".
            notifText.setText(
                    Integer.parseInt(notifCounts.get(index)) > 9 ?
                            "9+" :
                            notifCounts.get(index));
        }
    }

    // Scrolls to the far right, then animates back to the start as a hint that the row scrolls.
    public void animateScrollHint() {
        // The 1 ms post runs after the current work on the UI thread. After a further 300 ms,
        // scrollX animates back to 0 over 800 ms.
        postDelayed(() -> {
            fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            postDelayed(() -> {
                ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(WLHeaderBrandsView.this, "scrollX", 0);
                scrollAnimator.setDuration(800).start();
            }, 300);
        }, 1);
    }

    /**
     * Rebuilds every item from the new list and then resets all badges to "0".
     */
    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
        // A fresh list, so its indices start again at 0 in step with the new brands.
        brandViews = new ArrayList<>();

        mLinearLayout.removeAllViews();
        for (int i = 0; i < brands.size(); i++) {
            addBrandItem(brands.get(i), i);
        }

        notifCounts = new ArrayList<String>();
        for (int i = 0; i < this.brands.size(); i++) {
            notifCounts.add("0");
        }
        setNotifs(notifCounts);
    }

    public void setNotifications(AppPreferences pref) {
        boolean isUserLoggedIn = pref.isLoggedIn();
        NotificationBadge badge = pref.getNotificationBadge();

        ArrayList<String> totals = new ArrayList<String>();

        // Builds one total per brand. A null brand, a logged-out user or a brand with no matching
        // id in the badge data gets "0".
        for (int i = 0; i < brands.size(); i++) {
            boolean hasValue = false;
            if (brands.get(i) == null) {
                totals.add("0");
                continue;
            }

            for (int j = 0; j < badge.getTotalBrand().size(); j++) {
                // Brands are matched to badge entries by id, not by title.
                if (brands.get(i).getId().equals(badge.getTotalBrand().get(j).getBrandId())) {
                    totals.add(isUserLoggedIn ? String.valueOf(badge.getTotalBrand().get(j).getTotal()) : "0");
                    hasValue = true;
                }
            }

            if (!hasValue) {
                totals.add("0");
            }
        }

        setNotifs(totals);
    }

    /**
     * Replaces the counts and redraws every item, so the list should have an entry for each brand
     * index.
     */
    public void setNotifs(ArrayList<String> notifCounts) {
        this.notifCounts = notifCounts;

        for (int i = 0; i < brands.size(); i++) {
            updateBrandItem(brandViews.get(i), brands.get(i), i);
        }
    }

    /**
     * Passing null falls back to highlighting the first item.
     */
    public void setSelectedBrand(Brand selectedBrand) {
        this.selectedBrand = selectedBrand;

        for (int i = 0; i < brands.size(); i++) {
            updateBrandItem(brandViews.get(i), brands.get(i), i);
        }
    }

    public void setBrandSelectionListener(BrandSelectionListener listener) {
        this.listener = listener;
    }
}
