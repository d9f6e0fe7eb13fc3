package view.core;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

/**
 * Maps each data item to a view type and each type to a layout id. Layouts come from the
 * constructor or from one of the two register styles, never both.
 */
public abstract class ItemTypeDelegate<T> {

    /**
     * Unknown item type.
     */
    private static final int DEFAULT_TYPE = -255;

    private boolean indexMode;

    private boolean layoutMode;

    private SparseIntArray layoutIds;

    /**
     * Get item type from data bean
     *
     * @param dataBean data bean
     * @return item type
     */
    protected abstract int getItemType(T dataBean);

    public ItemTypeDelegate(SparseIntArray layoutIds) {
        this.layoutIds = layoutIds;
    }

    public ItemTypeDelegate() {
    }

    public final int getItemTypeAt(List<T> data, int position) {
        // A null item gets DEFAULT_TYPE without calling getItemType, so subclasses never receive
        // null.
        T dataBean = data.get(position);
        return dataBean != null ? getItemType(dataBean) : DEFAULT_TYPE;
    }

    /**
     * Get layout id for item type
     *
     * @param itemType item type
     * @return layout id, {@code -404} if none is registered
     */
    public final int getLayoutId(int itemType) {
        // layoutIds stays null until the constructor argument or a register call supplies it.
        return layoutIds.get(itemType, -404);
    }

    /**
     * Register layout id for item type
     *
     * @param itemType item type
     * @param layoutId layout id
     */
    private void putLayoutId(int itemType, @LayoutRes int layoutId) {
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(itemType, layoutId);
    }

    /**
     * Register layouts and sort by position
     *
     * @param layoutResIds layout ids
     * @return self
     */
    public ItemTypeDelegate registerLayouts(@LayoutRes int... layoutResIds) {
        // The array index becomes the item type: registerLayouts(a, b) maps type 0 to a and type 1
        // to b.
        layoutMode = true;
        checkRegisterMode(indexMode);
        for (int i = 0; i < layoutResIds.length; i++) {
            this.putLayoutId(i, layoutResIds[i]);
        }
        return this;
    }

    /**
     * Register layout for item type
     *
     * @param itemType item type
     * @param layoutId layout id
     * @return self
     */
    public ItemTypeDelegate registerLayout(int itemType, @LayoutRes int layoutId) {

        // Each style sets its own flag before checking the other's, so mixing them throws in
        // either order. Repeating one style is allowed.
        indexMode = true;
        checkRegisterMode(layoutMode);
        this.putLayoutId(itemType, layoutId);
        return this;
    }

    private void checkRegisterMode(boolean mode) {
        if (mode)
            throw new RuntimeException("Don't mess two register mode");
    }

}
