/*
 * Adds no behaviour to HolderWrapper; the data helper given here becomes its single owner.
 */
package app.callback;

/**
 * The voice-preview holder given to a user or summon list adapter by its data helper
 * (RefreshDataHelper or SummonResultDataHelper).
 */
public final class ItemCallback extends HolderWrapper {
    public ItemCallback(Object dataHelper) {
        super(dataHelper);
    }
}
