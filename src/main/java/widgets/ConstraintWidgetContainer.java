/*
 * Root widget whose layout only raises its size to the minimums and never shrinks it.
 */
package widgets;

/**
 * The root widget that holds the others, with its minimum size.
 */
public class ConstraintWidgetContainer extends ConstraintWidget {
    public int mMinWidth;
    public int mMinHeight;

    /**
     * Lays the container out: a side smaller than its minimum grows to it.
     */
    public void layout() {
        // A width of 100 with mMinWidth 150 becomes 150.
        if (getWidth() < mMinWidth) setWidth(mMinWidth);
        if (getHeight() < mMinHeight) setHeight(mMinHeight);
    }
}
