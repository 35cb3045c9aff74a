// Stand-in for Banner 1.x's com.youth.banner.listener.OnBannerListener: a tap on a page, with the
// page's position in the image list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
