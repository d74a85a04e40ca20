/*
 * Dialog button listener that opens the store listing through the static DialogHelper.openMarket,
 * using the context captured at construction.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import valdavex.org.ricercacuscinettilite.ricercaCuscinetto;

public final class MarketClickListener implements DialogInterface.OnClickListener {
    public final DialogHelper helper;
    /**
     * Stored as a plain Context, which is all openMarket needs, though the constructor accepts
     * only ricercaCuscinetto.
     */
    public final Context context;

    public MarketClickListener(DialogHelper helper, ricercaCuscinetto context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogHelper.openMarket(this.context);
    }
}
