package valdavex.org.ricercacuscinettilite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.dialog.FullscreenController;

import androidx.core.app.NavUtils;

public class FullscreenActivity extends Activity {

    public FullscreenController fullscreenController;


    public static final int uiFlags;

    static {
        uiFlags = 0;
    }

    // Handler per il fullscreen
    public final Handler hideHandler = new Handler();

    /**
     * Applies the controller's hideFlags to the content view; it runs on the main thread
     * because hideHandler was created there.
     */
    final class HideSystemUiRunnable
            implements Runnable {

        @Override
        public final void run(){

            fullscreenController.view.setSystemUiVisibility(
                        fullscreenController.hideFlags

            );
        }



    }

    public final HideSystemUiRunnable hideRunnable = new HideSystemUiRunnable();


    final class UserInteractionListener implements View.OnTouchListener {

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Clearing the pending run first means each touch restarts the 3000 ms delay, so only
            // one run is ever queued.
            hideHandler.removeCallbacks(hideRunnable);

            hideHandler.postDelayed(hideRunnable, 3000);

            // Returning false leaves the touch to the view's normal handling.
            return false;
        }
    }

    public final UserInteractionListener touchListener = new UserInteractionListener();




    @Override
    public final void onCreate(Bundle savedInstanceState) {

        String nome;

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);

        // The extra's key is the package name plus ".url", and its value is a drawable resource
        // name; an unknown name makes getIdentifier return 0.
        nome = getIntent().getStringExtra(this.getPackageName() + ".url");
        ((ImageView)findViewById(R.id.imageView)).setImageResource(
        getResources().getIdentifier(nome, "drawable", getApplicationContext().getPackageName())
        );


        View view = findViewById(R.id.fullscreen_content_controls);
        View fullscreenContent = findViewById(R.id.fullscreen_content);
        // Set up an instance of FullscreenController to control the system UI for
        // this activity.
        fullscreenController = new FullscreenController(this, fullscreenContent);
        fullscreenController.installListener();
        fullscreenContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                FullscreenController controller = fullscreenController;
                // While active, a click applies the hide flags; otherwise the controller shows the
                // system UI.
                if (controller.active) {
                    controller.view.setSystemUiVisibility(controller.hideFlags);
                } else {
                    controller.applyFlags();
                }
            }
        });
        findViewById(R.id.dummy_button).setOnTouchListener(touchListener);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // This ID represents the Home or Up button.
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                // With no parent declared, Up navigation fails loudly instead of doing nothing.
                if (upIntent == null)
                    throw new IllegalArgumentException("Activity "
                            + this.getClass().getSimpleName()
                            + " does not have a parent activity name specified."
                            + " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data> "
                            + " element in your manifest?)");
                NavUtils.navigateUpTo(this, upIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.

        // Handler del masking iniziale del Fullscreen
        // First run after 100 ms; removing first replaces any run still pending from touches.
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 100);

    }



    /**
     * The public void method taking a View matches the form used by android:onClick in layouts.
     */
    public void exit(View view) {
        finish();
    }

}
