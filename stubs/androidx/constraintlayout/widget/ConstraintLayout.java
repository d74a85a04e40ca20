// Stand-in for ConstraintLayout: the served library's Measurer takes its own solver's widget
// types, so this one holds just a Measurer that measures one View for app.solver.WidgetMeasurer.
package androidx.constraintlayout.widget;

import android.view.View;
import android.view.View.MeasureSpec;

import app.solver.WidgetMeasurer;

import widgets.ConstraintWidget;

/**
 * Unlike the library's ConstraintLayout, which is a ViewGroup, this class extends nothing and lays
 * out no children.
 */
public class ConstraintLayout {

    public static class Measurer implements WidgetMeasurer.Measurer {
        public final View view;

        public Measurer(View view) {
            this.view = view;
        }

        /**
         * Measures the view at exactly the state's size, or at its own size where the behaviour is
         * wrap content (1), and puts the sizes and baseline in the state.
         */
        public void measure(ConstraintWidget widget, WidgetMeasurer.MeasureState state) {
            view.measure(spec(state.horizontalBehavior, state.measuredWidth), spec(state.verticalBehavior, state.measuredHeight));
            state.resultWidth = view.getMeasuredWidth();
            state.resultHeight = view.getMeasuredHeight();
            state.resultBaseline = view.getBaseline();
            state.measured = true;
        }

        private static int spec(int behavior, int size) {
            return (behavior == 1) ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
    }
}
