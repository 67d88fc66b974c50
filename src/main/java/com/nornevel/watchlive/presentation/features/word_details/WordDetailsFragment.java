/*
 * Shows one term and its images. The presenter hands the term to showTerm, which binds the text
 * view and starts one Picasso request per media URL. Each ImageTarget appends its bitmap and URI
 * to loadedImages and grows the carousel, so carousel pages follow the order in which loads
 * finish. The arrow buttons and image taps index into loadedImages, and a tap opens that image
 * full screen through the navigator. onResume asks the presenter for the term again every time.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.database.entity.TermMedia;
import com.nornevel.watchlive.database.entity.TermWithDetails;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.scrollableview.WLScrollableDetailsView;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class WordDetailsFragment extends BaseFragment implements WordDetailsListener {

  @BindView(R.id.carouselView)
  CarouselView carouselView;
  @BindView(R.id.rightButton)
  ImageView rightButton;
  @BindView(R.id.leftButton)
  ImageView leftButton;
  @BindView(R.id.details)
  WLScrollableDetailsView details;
  @BindView(R.id.frame)
  ViewGroup imageFrame;
  /**
   * Set through WordDetailsFragmentInjector, not by a constructor; it must be set before onResume,
   * openTerm or an image tap runs.
   */
  WordDetailsPresenter presenter;
  FragmentNavigator navigator;
  /**
   * Page index of the carousel is an index into this list, used for drawing, taps and arrow steps.
   */
  private List<LoadedImage> loadedImages;
  private ImageListener imageListener;
  private Unbinder unbinder;
  /**
   * Picasso keeps only weak references to a Target, so this list keeps every target of the current
   * load alive until its callback runs; it is also what gets cancelled.
   */
  private List<ImageTarget> pendingTargets;

  public static WordDetailsFragment newInstance(int id) {
    WordDetailsFragment fragment = new WordDetailsFragment();
    Bundle args = new Bundle();
    args.putInt("term_id", id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void openTerm(int termId) {
    navigator.pushWordDetails(termId);
  }

  @OnClick({R.id.rightButton, R.id.leftButton})
  public void onButtonClicked(View button) {
    boolean back = button == leftButton;
    carouselView.getContainerViewPager().post(() -> {
      // No image loaded yet, nothing to cycle through
      if (loadedImages.isEmpty()) {
        return;
      }
      int page = carouselView.getContainerViewPager().getCurrentItem();
      // The right arrow moves forward, the left one back, both wrapping: with 3 images, page 2 goes
      // to page 0 forward.
      int step = back ? loadedImages.size() - 1 : 1;
      // Going back adds size - 1 instead of subtracting 1, so the modulo never sees a negative
      // value: with 3 images, page 0 goes to (0 + 2) % 3 = 2.
      carouselView.getContainerViewPager().setCurrentItem((page + step) % loadedImages.size(), false);
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created once per fragment instance, so these lists outlive the view and are reused when it
    // is rebuilt.
    loadedImages = new ArrayList<>();
    pendingTargets = new ArrayList<>();
    // The carousel asks for a page by position. The page count is set to loadedImages.size() right
    // after each add, which keeps position inside the list.
    imageListener = (position, imageView) -> {
      Bitmap bitmap = loadedImages.get(position).bitmap;
      imageView.setImageBitmap(bitmap);
    };
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_word_details, container, false);
    unbinder = ButterKnife.bind(this, v);

    // Auto-flipping is stopped, so pages change only by swipe or the arrow buttons.
    carouselView.stopCarousel();
    carouselView.setCurrentItem(0);
    // A tap on page p opens the URI stored with that bitmap. This can differ from the p-th media
    // entry when loads finished out of order.
    carouselView.setImageClickListener(p -> {
      Uri uri = loadedImages.get(p).uri;
      navigator.showFullScreenImage(uri);
    });

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The bitmaps go with the view. Requests still running are cancelled so no target writes into
    // views that are about to be unbound; the target list itself is emptied by the next showTerm.
    loadedImages.clear();
    if (!pendingTargets.isEmpty()) {
      for (Target target : pendingTargets) {
        Picasso.get().cancelRequest(target);
      }
    }
    // Nulls the bound view fields and click listeners, so it comes after the cancellations above.
    unbinder.unbind();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detached with the fragment, not its view: a view rebuilt from the back stack shows the term.
    presenter.detachView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The term is reloaded on every resume. showTerm cancels the loads still pending and clears
    // both image lists before it requests the images again.
    int termId = getArguments().getInt("term_id");
    presenter.loadTerm(termId, getViewLifecycleOwner());
  }

  @Override
  public void showTerm(TermWithDetails term) {
    details.bindDetails(term, this);
    // Every call starts over: old bitmaps are dropped and unfinished requests cancelled. A term
    // delivered again, on each resume or on a data update, therefore never adds images from two
    // loads.
    loadedImages.clear();
    for (Target target : pendingTargets) {
      Picasso.get().cancelRequest(target);
    }
    pendingTargets.clear();


    if (!term.getMediaList().isEmpty()) {
        List<TermMedia> mediaList= (term.getMediaList());
      // One target per media entry: with 3 URLs, 3 requests run and up to 3 pages appear, one as
      // each load succeeds.
      for (int i = 0; i < term.getMediaList().size(); i++) {
        final Uri uri=Uri.parse(mediaList.get(i).getMediaUrl());
        ImageTarget pic = new ImageTarget(uri);
        pendingTargets.add(pic);
        Picasso.get().load(mediaList.get(i).getMediaUrl()).into(pic);
      }
      // With exactly one media entry the arrows are hidden but keep their space. The check counts
      // entries, not images that loaded.
      leftButton.setVisibility(mediaList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
      rightButton.setVisibility(mediaList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
    } else {
      // With no media the whole image area collapses. With media, the area is made visible only in
      // onBitmapLoaded.
      imageFrame.setVisibility(View.GONE);
    }
  }


  /**
   * Pairs a bitmap with the URI it came from, so a page tap can open the same image full screen.
   */
  private static class LoadedImage {
    private final Bitmap bitmap;
    private final Uri uri;

    LoadedImage(Bitmap bitmap, Uri uri) {
      this.bitmap = bitmap;
      this.uri = uri;
    }
  }

  /**
   * An inner class so its callbacks reach the fragment's list and views; each instance remembers
   * the URI it was created for.
   */
  private class ImageTarget implements Target {

    private Uri imageUri;

    ImageTarget(Uri imageUri) {
      this.imageUri = imageUri;
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
      Logger.log(LogCategory.PICASSO, e.getLocalizedMessage());
      // A failure hides the image area only while nothing has loaded yet. Once one image has
      // succeeded, later failures just leave fewer pages.
      if (loadedImages.isEmpty()) {
        imageFrame.setVisibility(View.GONE);
      }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
      // The listener and page count are set again on every success, so the carousel grows one page
      // at a time: the second success calls setPageCount(2).
      loadedImages.add(new LoadedImage(bitmap, imageUri));
      imageFrame.setVisibility(View.VISIBLE);
      carouselView.setImageListener(imageListener);
      carouselView.setPageCount(loadedImages.size());

    }
  }
}
