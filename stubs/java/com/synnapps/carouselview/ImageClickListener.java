// Stand-in for CarouselView's ImageClickListener (com.synnapps:carouselview), which can't be had here.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
