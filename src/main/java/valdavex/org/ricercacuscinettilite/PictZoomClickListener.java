/*
 * Forwards clicks to pictZoom on the ricercaCuscinetto instance reached through the adapter's
 * outer field, passing the clicked view along.
 */
package valdavex.org.ricercacuscinettilite;

import android.view.View;

public final class PictZoomClickListener implements View.OnClickListener {

    public final ricercaCuscinetto.ImagePagerAdapter owner;

    public PictZoomClickListener(ricercaCuscinetto.ImagePagerAdapter cuscinettoZoomHost) {
        this.owner = cuscinettoZoomHost;
    }

    @Override
    public final void onClick(View v) {
        owner.outer.pictZoom(v);
    }
}
