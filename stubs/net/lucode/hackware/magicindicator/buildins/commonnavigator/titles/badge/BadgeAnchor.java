// Stands in for MagicIndicator's BadgeAnchor (not served): which edge of a title's content a
// badge is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Only the four content anchors exist here. The library's enum also has others, such as LEFT, TOP,
 * RIGHT and BOTTOM.
 */
public enum BadgeAnchor {
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM
}
