/*
 * Keeps one shared instance bound to the application context and rebuilds it when a call brings a
 * different one. Each lookup goes through Resources.getIdentifier, which gives 0 for an unknown
 * name.
 */
package com.torlenor.common;

import android.content.Context;

/**
 * Finds a resource id by its name and type in the app's own package.
 */
public class ResourceHelper {
    private static ResourceHelper instance;

    private final Context context;

    private ResourceHelper(Context context) {
        this.context = context;
    }

    public static synchronized ResourceHelper getInstance(Context ctx) {
        // Falls back to the given context when it has no application context. Otherwise the
        // application context is held, so the instance does not keep a finished activity.
        Context app = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ResourceHelper(app);
        }
        return instance;
    }

    public int getId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getAnimId(String name) {
        return getId(name, "anim");
    }

    public int getDrawableId(String name) {
        return getId(name, "drawable");
    }

    public int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public int getStringId(String name) {
        return getId(name, "string");
    }

    public int getViewId(String name) {
        return getId(name, "id");
    }
}
