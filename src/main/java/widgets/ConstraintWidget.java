/*
 * Holds one solver widget's size, its sizing behaviour per axis and its baseline. It does no
 * layout itself; measurement writes the size and baseline fields back.
 */
package widgets;

/**
 * A widget of the layout solver with its size and how each side is sized.
 */
public class ConstraintWidget {
    /** Horizontal and vertical: 0 fixed, 1 wrap content, 2 match parent, 3 match constraint. */
    public final int[] mListDimensionBehaviors = {0, 0};
    public float mDimensionRatio;
    /** Horizontal and vertical; 4 sizes a match-constraint side by the ratio. */
    public final int[] mResolvedMatchConstraintDefault = {0, 0};
    /**
     * Set together with mBaselineDistance when measurement finds a baseline in the view.
     */
    public boolean hasBaseline;
    public int mBaselineDistance;
    private int width, height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
