/*
 * Converts one item for a stream pipeline, with the conversion chosen by the mode fixed at
 * construction. PhotoAlbumCallback uses mode 0 to turn each back-wall entry into its stored text
 * and then joins the results with semicolons. The default mode turns an Integer into its decimal
 * text.
 */
package app.callback;

import com.online.main.activity.PhotoAlbumActivity;
import com.online.main.activity.RevenueAndExpenditureActivity;
import com.online.main.bean.BackWallItem;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * 相册图片处理回调，根据构造参数切换不同转换逻辑。
 */
public final class BackWallMapper implements Function {
    public final int mode;

    public BackWallMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final Object item) {
        switch (mode) {
            case 0:
                final var backWallItem = (BackWallItem) item;
                var i = PhotoAlbumActivity.DEFAULT_VALUE;
                // An entry with a non-empty cover URL becomes its short cover name and short file
                // name joined by a comma, for example "c.jpg,v.mp4". Any other entry yields only
                // its short URL.
                if (backWallItem.getCoverUrl() != null && !backWallItem.getCoverUrl()
                                                                      .isEmpty()) {
                    return backWallItem.getShortCoverUrl() + "," + backWallItem.getShortUrl();
                }
                return backWallItem.getShortUrl();
            case 1:
                var str = (String) item;
                var type = RevenueAndExpenditureActivity.type;
                return new ArrayList<>();
            default:
                return String.valueOf((Integer) item);
        }
    }
}
