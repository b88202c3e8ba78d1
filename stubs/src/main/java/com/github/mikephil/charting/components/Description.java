// Stand-in for MPAndroidChart's Description (not served): called members only.
package com.github.mikephil.charting.components;

/** Callers only switch it off; no text can be set here, so there is never anything to draw. */
public class Description extends ComponentBase {

    public Description() {
    }
}
