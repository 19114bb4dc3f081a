/*
 * Mutable display settings for a panel with defaults set by the constructor; alpha is the only
 * field that is final.
 */
package cn.qqtheme.framework.widget;

import util.StringHelper;

public final class PanelStyle {

    public float thickness;

    public boolean visible;
    public boolean showBorder;
    public final int alpha;
    public int color;

    public PanelStyle() {
        visible = true;
        showBorder = false;
        color = 0xFF83CDE6;
        alpha = 220;
        thickness = 0.1F;
    }

    @Override
    public final String toString() {
        // Hands the partly built text, a literal suffix and alpha to StringHelper.build.
        return StringHelper.build(
                new StringBuilder("visible=").append(visible).append(",color=").append(color).append(",alpha="),
                ",thick=2.0", alpha);
    }
}
