/*
 * Tests the widget measurer. It measures a view through a ConstraintLayout.Measurer and writes the
 * size and baseline into the solver widget. Its applySize sizes the container while keeping
 * minimums that are never negative.
 */
package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widgets.ConstraintWidget;
import widgets.ConstraintWidgetContainer;

@RunWith(RobolectricTestRunner.class)
public class WidgetMeasurerTest {

    /**
     * A single-line TextView; measuring it unspecified gives the expected wrap-content size.
     */
    static TextView text() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("6204");
        return view;
    }

    /**
     * Builds a widget with the given behaviour per axis and a starting size, which measurement may
     * overwrite.
     */
    static ConstraintWidget widget(int horizontal, int vertical, int width, int height) {
        ConstraintWidget widget = new ConstraintWidget();
        widget.mListDimensionBehaviors[0] = horizontal;
        widget.mListDimensionBehaviors[1] = vertical;
        widget.setWidth(width);
        widget.setHeight(height);
        return widget;
    }

    @Test
    public void measureWidgetSizesFixedAndWrappedWidgetsFromTheView() {
        TextView view = text();
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int wrapWidth = view.getMeasuredWidth(), wrapHeight = view.getMeasuredHeight();
        WidgetMeasurer measurer = new WidgetMeasurer(new ConstraintWidgetContainer());
        ConstraintLayout.Measurer callback = new ConstraintLayout.Measurer(text());
        ConstraintWidget fixed = widget(0, 0, 300, 200);
        // A fixed widget keeps its 300 by 200 size, yet still picks up the text's baseline.
        assertTrue(measurer.measureWidget(callback, fixed, true));
        assertEquals(300, fixed.getWidth());
        assertEquals(200, fixed.getHeight());
        assertTrue(fixed.hasBaseline);
        assertTrue(fixed.mBaselineDistance > 0);
        ConstraintWidget wrapped = widget(1, 1, 300, 200);
        assertTrue(measurer.measureWidget(callback, wrapped, false));
        assertEquals(wrapWidth, wrapped.getWidth());
        assertEquals(wrapHeight, wrapped.getHeight());
        ConstraintWidget ratio = widget(3, 0, 300, 200);
        ratio.mDimensionRatio = 2F;
        // Here a match-constraint width has default 4 and ratio 2. The measurer measures that side
        // as wrap content (behaviour 1) in its measureState, while the widget keeps behaviour 3
        // and receives the wrap width.
        ratio.mResolvedMatchConstraintDefault[0] = 4;
        measurer.measureWidget(callback, ratio, false);
        assertEquals(1, measurer.measureState.horizontalBehavior);
        assertEquals(3, ratio.mListDimensionBehaviors[0]);
        assertEquals(wrapWidth, ratio.getWidth());
    }

    @Test
    public void applySizeKeepsTheMinimums() {
        ConstraintWidgetContainer container = new ConstraintWidgetContainer();
        WidgetMeasurer measurer = new WidgetMeasurer(container);
        measurer.applySize(container, 100, 80);
        assertEquals(100, container.getWidth());
        assertEquals(80, container.getHeight());
        container.mMinWidth = 150;
        // A negative minimum is stored back as 0, so the height keeps its requested 80.
        container.mMinHeight = -5;
        measurer.applySize(container, 100, 80);
        assertEquals(150, container.getWidth());
        assertEquals(80, container.getHeight());
        assertEquals(0, container.mMinHeight);
    }
}
