// Stand-in for the EasingInterpolator library (com.daasuu:EasingInterpolator), which no registry
// reached here serves: only the ease that ShineButton uses.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
