/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.util.pool;

import java.util.ArrayDeque;

/** Hands out recycled items before it allocates new ones. */
public abstract class GenericPool<T> {
    private final ArrayDeque<T> mAvailableItems = new ArrayDeque<T>();

    protected abstract T onAllocatePoolItem();

    public synchronized T obtainPoolItem() {
        return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.pop();
    }

    public synchronized void recyclePoolItem(final T pItem) {
        mAvailableItems.push(pItem);
    }
}
