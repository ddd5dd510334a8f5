/*
 * Base for list adapters that keep their rows in a List and leave building row views to
 * subclasses. setItems and setItemsArray replace the data and notify the attached view. getCount
 * and getItem read the same items field and treat a null list as empty. Most methods first ask
 * PatchProxy whether a patch takes over the call.
 */
package com.xiaomi.gamecenter.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter {
    // When a patch handles a call, PatchProxy returns its result instead of running the method body.
    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;

    /**
     * Leaves inflater null, because only the two-argument constructor sets it.
     */
    public ArrayListAdapter(Context context1) {
        items = new ArrayList<>();
        context = context1;
    }

    public ArrayListAdapter(Context context1, List<T> list) {
        items = new ArrayList<>();
        context = context1;
        // This replaces the empty list made just above, so a null argument leaves items null.
        items = list;
        inflater = LayoutInflater.from(context1);
    }

    /**
     * Leaves both context and inflater null.
     */
    public ArrayListAdapter(List<T> list) {
        items = new ArrayList<>();
        items = list;
    }

    /**
     * The cast to V is unchecked, so expecting the wrong view type fails with ClassCastException
     * where the caller uses the result.
     */
    public <V> V findView(View view, int i) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 337, new Class[] {View.class, Integer.TYPE}, Object.class);
        return patch.isSupported ? (V) patch.result : (V) view.findViewById(i);
    }


    @Override
    public abstract View getView(int i, View view, ViewGroup viewGroup);

    public List<T> getItems() {
        // Returns the held list itself, not a copy.
        return items;
    }

    public void setItems(List<T> list) {
        if (!PatchProxy.proxy(new Object[] {list}, this, changeQuickRedirect, false, 333, new Class[] {List.class}, Void.TYPE).isSupported) {
            items = list;
            notifyDataSetChanged();
        }
    }
    public void setItemsArray(T[] array) {
        if (!PatchProxy.proxy(new Object[] {array}, this, changeQuickRedirect, false, 334, new Class[] {Object[].class}, Void.TYPE).isSupported) {
            // A null array throws here, and copying the elements means later writes to the array
            // don't reach the adapter.
            List<T> list = new ArrayList<>(array.length);
            for (T item: array) {
                list.add(item);
            }
            // Going through setItems also calls notifyDataSetChanged.
            setItems(list);
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 335, new Class[0], Integer.TYPE);
        return patch.isSupported ? (Integer) patch.result : (items != null ? items.size() : 0);
    }

    @Override
    public T getItem(int i) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {Integer.valueOf(i)}, this, changeQuickRedirect, false, 336, new Class[] {Integer.TYPE}, Object.class);
        // An index outside 0 to getCount() - 1 throws from List.get.
        return patch.isSupported ? (T) patch.result : (items != null ? items.get(i) : null);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an item's id changes when the items before it change.
        return i;
    }
}
