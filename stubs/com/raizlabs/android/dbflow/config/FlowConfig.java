package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Stand-in for DBFlow (not served by the registries here): the settings FlowManager starts with,
 * which here is only the application context the databases are opened in.
 */
public final class FlowConfig {
    private final Context context;

    private FlowConfig(Builder builder) {
        this.context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
