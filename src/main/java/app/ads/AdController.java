/*
 * Keeps the holder and the banner that a banner service added, so that destroy can undo the
 * placement: the view is removed first, and then the banner is released.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** The banner that AdService put into an activity; destroy takes it out and releases it. */
public class AdController {
  private final ViewGroup holder;
  private final AdView banner;

  AdController(ViewGroup holder, AdView banner) {
    this.holder = holder;
    this.banner = banner;
  }

  public void destroy() {
    holder.removeView(banner);
    banner.destroy();
  }
}
