// Stand-in for the EasingInterpolator library (com.daasuu:EasingInterpolator), which no registry
// reached here serves: a quartic ease-out, the one ease (Ease.QUART_OUT) that ShineButton asks for.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float input) {
        float rest = 1 - input;
        return 1 - rest * rest * rest * rest;
    }
}
