/*
 * Shows the detail screen for one Learn item passed as a fragment argument: a coloured title in
 * the header, the item's category and picture, its brand logo and a list of its detail entries.
 * newInstance stores the item in the arguments. onViewCreated sets up the list, reads the item
 * back, fills the header views and asks the presenter for the brand and the details. The presenter
 * answers through showBrand and showLearnDetails, which feed the logo view and the adapter.
 * Tapping a row hands that entry to the navigator's learn-module screen.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Learn;
import com.nornevel.watchlive.data.entity.LearnDetail;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features._shared.SpacingItemDecoration;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderSectionView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.hautehorlogerie.watchlive.R;

public class LearnDetailFragment extends BaseFragment implements LearnDetailView {

    LearnDetailPresenter presenter;
    FragmentNavigator navigator;
    Picasso picasso;

    /**
     * Injected rather than created here, so the members injector must set it before onViewCreated
     * attaches it to the list.
     */
    LearnDetailAdapter adapter;
    @BindView(R.id.image_learn_detail_logo) ImageView mImageLogo;
    @BindView(R.id.image_learn_detail) ImageView mImageView;
    @BindView(R.id.text_learn_detail_category) TextView mTextCategory;
    @BindView(R.id.header_learn_detail) WLHeaderSectionView mWLHeaderSectionView;
    @BindView(R.id.recycler_learn_detail) RecyclerView mRecyclerView;

    public LearnDetailFragment() {
        // Required empty public constructor
    }

    /* FACTORY METHOD */

    public static Fragment newInstance(Learn learnClicked) {
        Fragment fragment = new LearnDetailFragment();
        Bundle args = new Bundle();
        // The item travels as a Serializable under "KEY_LEARN", and onViewCreated reads it back
        // with the same key, so both places must keep the key in step.
        args.putSerializable("KEY_LEARN", learnClicked);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void showBrand(Brand brand) {
        // A brand with no logo or an empty source clears the view instead of leaving an earlier
        // image in place.
        if (brand.getLogo()!=null && !brand.getLogo().getSrc().isEmpty()) {
            picasso.load(brand.getLogo().getSrc()).into(mImageLogo);
        } else {
            mImageLogo.setImageResource(0);
        }
    }

    /* LIFE CYCLE METHODS */

    @Nullable @Override public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_learn_detail, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize fields
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(1));
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before any data is loaded, and it shows no rows until
        // showLearnDetails supplies the list.
        mRecyclerView.setAdapter(adapter);
        // set on click listeners
        adapter.setListener(detail -> navigator.showLearnModule(detail));
        // receive some arguments
        Bundle args = this.getArguments();
        // Without this argument nothing is filled or loaded, so the header, the images and the
        // list stay empty.
        if (args!=null && args.getSerializable("KEY_LEARN")!=null) {
            Learn learnClicked = (Learn) args.getSerializable("KEY_LEARN");
            if (learnClicked != null) {
                // prepare title
                String prefixLearn = this.getString(R.string.brand_learn_title);
                // The title is "<prefix> - <title>" upper-cased in the default locale. For
                // example, a 5-character prefix and the title "abc" give an 11-character string.
                String titleString = (prefixLearn + " - " + learnClicked.getTitre()).toUpperCase();
                // color text
                int greenDarkColor = ContextCompat.getColor(this.context, R.color.green_dark);
                SpannableString spanText = new SpannableString(titleString);
                // Only the first prefixLearn.length() characters are coloured. In the example
                // above, characters 0 to 4 turn green dark, and " - ABC" keeps the header's
                // default colour.
                spanText.setSpan(new ForegroundColorSpan(greenDarkColor), 0, prefixLearn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // set texts with color
                mWLHeaderSectionView.setSpannedText(spanText, TextView.BufferType.SPANNABLE);
                // set category text
                mTextCategory.setText(learnClicked.getCategory());
                // set main learn image
                if (learnClicked.getPicto()!=null && !learnClicked.getPicto().isEmpty()) {
                    picasso.load(learnClicked.getPicto()).into(mImageView);
                } else {
                    mImageView.setImageResource(0);
                }
                // get and show brand from cache
                presenter.showBrandByCode(learnClicked.getIdMarque());
                // initialize view model mvp pattern
                presenter.loadDetails(learnClicked);
            }
        }
    }

    /* MVP VIEW METHODS */

    @Override public void showLearnDetails(ArrayList<LearnDetail> learnDetails) {
        // Replaces the adapter's list and redraws every row.
        adapter.setDetails(learnDetails);
    }
}
