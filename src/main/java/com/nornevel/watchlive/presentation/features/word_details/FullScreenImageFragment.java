/*
 * Shows one image full screen in a zoomable view: newInstance puts the image URI in the fragment
 * arguments, and onCreateView inflates and binds the layout, then loads that URI into the view
 * with Picasso.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.Picasso;

import org.hautehorlogerie.watchlive.R;

public class FullScreenImageFragment extends BaseFragment {

  @BindView(R.id.zoomableImage)
  TouchImageView zoomableImage;

  /**
   * Arguments survive the fragment being recreated, so the URI is kept there rather than in a
   * field.
   */
  public static FullScreenImageFragment newInstance(Uri url) {
    FullScreenImageFragment fragment = new FullScreenImageFragment();
    Bundle args = new Bundle();
    args.putParcelable("key_uri", url);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_full_screen_image, container, false);
    ButterKnife.bind(this, view);
    // Reads the URI under the same key that newInstance used. If the fragment was created without
    // newInstance, getArguments() is null and this line throws.
    Uri url = getArguments().getParcelable("key_uri");
    // The load runs asynchronously, and the view is filled when the bitmap arrives.
    Picasso.get().load(url).into(zoomableImage);

    return view;
  }

}
