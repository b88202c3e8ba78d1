package com.norverio.common.widget.pie3d.renderer;

/**
 * Drawing options of the 3D pie.
 */
public class XEnum {

    /** Where a slice's label goes: on the slice, or outside at the end of a broken line. */
    public enum SliceLabelStyle {
        INSIDE, BROKENLINE
    }

    /** Whether the broken label line ends in a dot. */
    public enum LabelLinePoint {
        NONE, END
    }

    /** Title above or below the pie. */
    public enum VerticalAlign {
        TOP, BOTTOM
    }
}
