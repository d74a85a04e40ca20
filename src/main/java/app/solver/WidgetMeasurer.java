/*
 * Measures single constraint widgets through a layout measurer callback and resizes the root
 * container. measureWidget fills the one shared MeasureState with a widget's behaviours and
 * current size, hands it to the callback, then copies the results back onto the widget; every call
 * overwrites that state. applySize sets the container's size with its minimums held at zero, then
 * runs layout on the container given at construction.
 */
package app.solver;

import androidx.constraintlayout.widget.ConstraintLayout;

import widgets.ConstraintWidget;

import widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

public final class WidgetMeasurer {
    public final MeasureState measureState = new MeasureState();
    public final ConstraintWidgetContainer layout;
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    public static interface Measurer {
    }

    public WidgetMeasurer(ConstraintWidgetContainer layout) {
        this.layout = layout;
    }

    /**
     * The callback must be a ConstraintLayout.Measurer, since it is cast to one. The method
     * returns whatever measured flag the callback left in the state.
     */
    public final boolean measureWidget(WidgetMeasurer.Measurer callback, ConstraintWidget widget, boolean recompute) {
        this.measureState.horizontalBehavior = widget.mListDimensionBehaviors[0];
        this.measureState.verticalBehavior = widget.mListDimensionBehaviors[1];
        this.measureState.measuredWidth = widget.getWidth();
        this.measureState.measuredHeight = widget.getHeight();
        this.measureState.measured = false;
        this.measureState.needsRecompute = recompute;
        boolean horizontalMatch;
        if (this.measureState.horizontalBehavior == 3) {
            horizontalMatch = true;
        } else {
            horizontalMatch = false;
        }

        boolean verticalMatch;
        if (this.measureState.verticalBehavior == 3) {
            verticalMatch = true;
        } else {
            verticalMatch = false;
        }

        boolean horizontalUseRatio = false;
        if (horizontalMatch) {
            horizontalUseRatio = false;
            if (widget.mDimensionRatio > 0.0F) {
                horizontalUseRatio = true;
            }
        }

        boolean verticalUseRatio = false;
        if (verticalMatch) {
            verticalUseRatio = false;
            if (widget.mDimensionRatio > 0.0F) {
                verticalUseRatio = true;
            }
        }

        // A side with behaviour 3, a positive dimension ratio and resolved default 4 is passed to
        // the callback as behaviour 1. Only the state changes; the widget's own array is left
        // untouched.
        if (horizontalUseRatio && widget.mResolvedMatchConstraintDefault[0] == 4) {
            this.measureState.horizontalBehavior = 1;
        }

        if (verticalUseRatio && widget.mResolvedMatchConstraintDefault[1] == 4) {
            this.measureState.verticalBehavior = 1;
        }

        ((ConstraintLayout.Measurer) callback).measure(widget, this.measureState);
        widget.setWidth(this.measureState.resultWidth);
        widget.setHeight(this.measureState.resultHeight);
        widget.hasBaseline = this.measureState.wrapNeeded;
        widget.mBaselineDistance = this.measureState.resultBaseline;
        // hasBaseline ends true only for a positive baseline distance, e.g. 0 gives false whatever
        // wrapNeeded held.
        widget.hasBaseline = widget.mBaselineDistance > 0;
        this.measureState.needsRecompute = false;
        return this.measureState.measured;
    }

    /**
     * The minimums are zero while the new size is set, then restored with negatives raised to 0,
     * e.g. a saved -5 comes back as 0.
     */
    public final void applySize(ConstraintWidgetContainer container, int width, int height) {
        int minWidth = container.mMinWidth;
        int minHeight = container.mMinHeight;
        container.mMinWidth = 0;
        container.mMinHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            minWidth = 0;
        }

        container.mMinWidth = minWidth;
        if (minHeight < 0) {
            minHeight = 0;
        }

        container.mMinHeight = minHeight;
        // Lays out the constructor's container, which need not be the one passed in.
        this.layout.layout();
    }

    /**
     * Carries inputs (behaviours, current size, needsRecompute) to the callback and its outputs
     * (result sizes, baseline, wrapNeeded, measured) back.
     */
    public static final class MeasureState {
        public int horizontalBehavior;
        public int measuredHeight;
        public int measuredWidth;
        public boolean measured;
        public boolean needsRecompute;
        public int resultBaseline;
        public int resultHeight;
        public int resultWidth;
        public int verticalBehavior;
        public boolean wrapNeeded;
    }
}
