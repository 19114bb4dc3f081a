package app.sort;

import androidx.constraintlayout.core.utils.GridCore;
import androidx.core.text.util.LinkifyCompat;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import app.comparison.ComparisonUtils;
import app.comparison.ItemWrapper;
import app.counting.CountedItem;
import app.entries.IndexedEntry;
import app.entries.TimedEntry;
import app.metrics.ItemMetrics;
import app.metrics.RankedValue;
import app.metrics.SortConfig;
import app.metrics.WeightedItem;
import app.ranking.RankedItem;
import app.scoring.ScoredItem;

import com.google.android.exoplayer2.J_2;
import com.google.android.exoplayer2.ui.n;
import com.google.common.collect.U;
import com.google.common.collect.d2_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.online.main.bean.ChatUserBean;
import util.linkify.LinkSpanInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按 kind 选择比较规则的比较器
 */
public final class MultiComparator implements Comparator{
    /**
     * kind picks the rule used by compare and is fixed for the life of the instance.
     */
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }


    @Override
    public final int compare(Object o, Object o2) {
        // Each kind casts both arguments to its own type, so passing any other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                RankedItem rankedItem = (RankedItem) o;
                RankedItem rankedItem2 = (RankedItem) o2;
                int compare = Integer.compare(rankedItem.rank, rankedItem2.rank);
                // Equal ranks fall back to key, so ties still get a fixed order.
                return compare == 0 ? rankedItem.key.compareTo(rankedItem2.key) : compare;
            case 1:
                ItemWrapper itemWrapper = (ItemWrapper) o;
                ItemWrapper itemWrapper2 = (ItemWrapper) o2;
                return ComparisonUtils.compareValues(itemWrapper.item.key, itemWrapper2.item.key);
            case 2:
                CountedItem countedItem = (CountedItem) o;
                // Arguments are read in reverse, so larger counts sort first.
                return Integer.compare(((CountedItem) o2).count, countedItem.count);
            case 3:
                LocalMedia localMedia = (LocalMedia) o;
                LocalMedia localMedia2 = (LocalMedia) o2;
                // Descending, so the larger F comes first.
                return Long.compare(localMedia2.F, localMedia.F);
            case 4:
                LocalMediaFolder localMediaFolder = (LocalMediaFolder) o;
                LocalMediaFolder localMediaFolder2 = (LocalMediaFolder) o2;
                // If either folder's d() is null the pair counts as equal, whatever f holds.
                if (localMediaFolder.d() == null || localMediaFolder2.d() == null) {
                    return 0;
                }
                return Integer.compare(localMediaFolder2.f, localMediaFolder.f);
            case 5:
                IndexedEntry indexedEntry = (IndexedEntry) o;
                IndexedEntry indexedEntry2 = (IndexedEntry) o2;
                return Integer.compare(indexedEntry.info.index, indexedEntry2.info.index);
            case 6:
                TimedEntry timedEntry = (TimedEntry) o;
                TimedEntry timedEntry2 = (TimedEntry) o2;
                return Long.compare(timedEntry.timestamp, timedEntry2.timestamp);
            case 7:
                J_2 first = (J_2) o;
                return ((J_2) o2).i - first.i;
            case 8:
                Integer num = (Integer) o;
                Integer num2 = (Integer) o2;
                // -1 sorts before every other value, and two -1 values are equal. Example: [3, -1,
                // 1] sorts to [-1, 1, 3].
                if (num.intValue() == -1) {
                    return num2.intValue() == -1 ? 0 : -1;
                }
                if (num2.intValue() == -1) {
                    return 1;
                }
                return num.intValue() - num2.intValue();
            case 9:
                Integer num3 = (Integer) o;
                Integer num4 = (Integer) o2;
                d2_2 ordering = SortConfig.ordering;
                return 0;
            case 10:
                List list = (List) o;
                List list2 = (List) o2;
                // Collections.max throws NoSuchElementException on an empty list, so both lists
                // must hold at least one item.
                return U.h(ItemMetrics.comparePrimary((ItemMetrics) Collections.max(list, new MultiComparator(13)), (ItemMetrics) Collections.max(list2, new MultiComparator(13)))).a(list.size(), list2.size()).d((ItemMetrics) Collections.max(list, new MultiComparator(14)), (ItemMetrics) Collections.max(list2, new MultiComparator(14)), new MultiComparator(14)).g();
            case 11:
                List list3 = (List) o;
                List list4 = (List) o2;
                // Both lists must be non-empty, and their elements must be mutually comparable for
                // Collections.max.
                return ((WeightedItem) Collections.max(list3)).compareWith((WeightedItem) Collections.max(list4));
            case 12:
                List list5 = (List) o;
                List list6 = (List) o2;
                // Only the first element of each list is compared, and an empty list throws
                // IndexOutOfBoundsException.
                return ((RankedValue) list5.get(0)).compareWith((RankedValue) list6.get(0));
            case 13:
                return ItemMetrics.comparePrimary((ItemMetrics) o, (ItemMetrics) o2);
            case 14:
                return ItemMetrics.compareSecondary((ItemMetrics) o, (ItemMetrics) o2);
            case 15:
                ScoredItem scoredItem = (ScoredItem) o;
                ScoredItem scoredItem2 = (ScoredItem) o2;
                return scoredItem.order - scoredItem2.order;
            case 16:
                ScoredItem scoredItem3 = (ScoredItem) o;
                ScoredItem scoredItem4 = (ScoredItem) o2;
                return Float.compare(scoredItem3.score, scoredItem4.score);
            case 17:
                return GridCore.a((String) o, (String) o2);
            case 18:
                byte[] bytes1 = (byte[]) o;
                byte[] bytes2 = (byte[]) o2;
                // Length decides before content, so {9} sorts before {0, 0}.
                if (bytes1.length != bytes2.length) {
                    return bytes1.length - bytes2.length;
                }
                int index = 0;
                while (index < bytes1.length) {
                    byte b = bytes1[index];
                    byte b2 = bytes2[index];
                    // Bytes compare as signed values, so (byte) 0x80, which is -128, sorts before
                    // 0x01.
                    if (b != b2) {
                        return b - b2;
                    }
                    index++;
                }
                return 0;
            case 19:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) o, (CacheSpan) o2);
            case 20:
                return SlowMotionData.Segment.d((SlowMotionData.Segment) o, (SlowMotionData.Segment) o2);
            case 21:
                n item1 = (n) o;
                n item2 = (n) o2;
                // Descending on b, and ties go to c and then d in ascending order.
                int value1 = item2.b;
                int value2 = item1.b;
                int compare4 = Integer.compare(value1, value2);
                if (compare4 == 0) {
                    compare4 = item1.c.compareTo(item2.c);
                    if (compare4 == 0) {
                        return item1.d.compareTo(item2.d);
                    }
                }
                return compare4;
            case 22:
                n item3 = (n) o;
                n item4 = (n) o2;
                int value3 = item3.a;
                int value4 = item4.a;
                // Descending on a, and the tie breakers on c and d are reversed as well.
                int compare5 = Integer.compare(value4, value3);
                if (compare5 == 0) {
                    compare5 = item4.c.compareTo(item3.c);
                    if (compare5 == 0) {
                        return item4.d.compareTo(item3.d);
                    }
                }
                return compare5;
            case 23:
                return ((Double) o).compareTo((Double) o2);
            case 24:
                ChatUserBean chatUserBean = (ChatUserBean) o;
                // Larger order keys come first.
                return Long.compare(((ChatUserBean) o2).getOrderKey(), chatUserBean.getOrderKey());
            default:
                // Any kind not handled above, including negative values, ends up here.
                return LinkifyCompat.a((LinkSpanInfo) o, (LinkSpanInfo) o2);
        }
    }
}
