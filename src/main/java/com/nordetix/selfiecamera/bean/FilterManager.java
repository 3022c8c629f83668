package com.nordetix.selfiecamera.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.nordetix.selfiecamera.AppPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the filter list (built-in filters first, then downloaded ones, collected ones moved to the
 * top), the current filter and the collected names, and tells listeners on the UI thread when a
 * filter becomes current.
 */
public class FilterManager {
    private static final String PREFS = "filters";
    private static final String KEY_COLLECTED = "collected";
    private static final FilterManager instance = new FilterManager();
    private static final List<FilterBean> filters = new CopyOnWriteArrayList<FilterBean>();
    private static final List<FilterChangeListener> listeners = new CopyOnWriteArrayList<FilterChangeListener>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static FilterBean currentFilter;
    private final Set<String> collected = new HashSet<String>();
    /**
     * The filters in the order they were found, which an uncollected filter returns to.
     */
    private final List<FilterBean> loadOrder = new ArrayList<FilterBean>();

    public static FilterManager getInstance() {
        return instance;
    }

    /**
     * The live list, reordered in place by moveToTop and restorePosition.
     */
    public static List<FilterBean> getFilters() {
        return filters;
    }

    public static FilterBean getCurrentFilter() {
        return currentFilter;
    }

    public static void addFilterChangeListener(FilterChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeFilterChangeListener(FilterChangeListener listener) {
        listeners.remove(listener);
    }

    public static void applyFilter(final FilterBean filter, final FilterInfo info) {
        currentFilter = filter;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (FilterChangeListener listener : listeners) {
                    listener.onFilterChanged(true, filter, info != null ? info : filter.info);
                }
            }
        });
    }

    /**
     * Makes the filter in the given folder current, adding it to the list when it was just
     * downloaded.
     */
    public void setCurrentFilter(String filterDir) {
        FilterBean filter = addFilter(filterDir);
        if (filter != null) {
            applyFilter(filter, null);
        }
    }

    /**
     * The listed filter in the given folder, added to the list when it was just downloaded; null
     * when the folder holds no filter.
     */
    public FilterBean addFilter(String filterDir) {
        FilterBean filter = new FilterBean(filterDir);
        int index = filters.indexOf(filter);
        if (index >= 0) {
            return filters.get(index);
        } else if (filter.isCorrupted()) {
            return null;
        }
        filters.add(filter);
        loadOrder.add(filter);
        return filter;
    }

    /**
     * Reads every filter folder of the built-in and the download directories. Runs on a worker
     * thread; the list is replaced on the UI thread.
     */
    public void loadFilters(Context context) {
        final Set<String> saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getStringSet(KEY_COLLECTED, new HashSet<String>());
        final List<FilterBean> loaded = new ArrayList<FilterBean>();
        for (String dir : new String[]{AppPaths.filterDir, AppPaths.downloadDir}) {
            File[] folders = new File(dir).listFiles();
            if (folders == null) {
                continue;
            }
            Arrays.sort(folders);
            for (File folder : folders) {
                if (folder.isDirectory()) {
                    loaded.add(new FilterBean(folder.getAbsolutePath()));
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                collected.clear();
                collected.addAll(saved);
                loadOrder.clear();
                loadOrder.addAll(loaded);
                List<FilterBean> ordered = new ArrayList<FilterBean>();
                for (FilterBean filter : loaded) {
                    if (isCollected(filter)) {
                        ordered.add(filter);
                    }
                }
                for (FilterBean filter : loaded) {
                    if (!isCollected(filter)) {
                        ordered.add(filter);
                    }
                }
                filters.clear();
                filters.addAll(ordered);
                int current = filters.indexOf(currentFilter);
                if (current < 0 && !filters.isEmpty()) {
                    applyFilter(filters.get(0), null);
                }
            }
        });
    }

    public boolean isCollected(FilterBean filter) {
        return collected.contains(filter.getName());
    }

    public void addCollected(String name) {
        collected.add(name);
    }

    public void removeCollected(String name) {
        collected.remove(name);
    }

    public void saveCollected(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putStringSet(KEY_COLLECTED, new HashSet<String>(collected)).apply();
    }

    public void moveToTop(int position) {
        filters.add(0, filters.remove(position));
    }

    /**
     * Moves an uncollected filter back below the collected ones, to its place in load order, and
     * returns its new position.
     */
    public int restorePosition(int position) {
        FilterBean filter = filters.remove(position);
        int order = loadOrder.indexOf(filter);
        int target = 0;
        while (target < filters.size()) {
            FilterBean other = filters.get(target);
            if (!isCollected(other) && loadOrder.indexOf(other) > order) {
                break;
            }
            target++;
        }
        filters.add(target, filter);
        return target;
    }
}
