/*
 * Stand-in for MagicIndicator, the tab indicator library, which no reachable registry serves.
 * fragment_home only places it, so this is a plain, empty FrameLayout.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
