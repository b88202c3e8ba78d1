package com.norverio.common.widget.pulseview;

/**
 * A connecting line of the energy-flow picture whose pulse runs along it.
 */
public interface IPulseView {

    /**
     * Starts the pulse; true runs it against the line's direction.
     */
    void startAnim(boolean reverse);

    void stopAnim();
}
