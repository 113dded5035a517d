// Stand-in for Play services' call on a connected client, which no registry serves under this name.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

import callbacks.ServiceCall;

public final class c_2 implements ServiceCall {
    private final ServiceCall call;

    private c_2(ServiceCall call) {
        this.call = call;
    }

    public static a_2 builder() {
        return new a_2();
    }

    @Override
    public void accept(Object client, Object taskSource) {
        call.accept(client, taskSource);
    }

    public static final class a_2 {
        private ServiceCall call;

        /**
         * The features are dropped in this stub, whereas the Play services builder records them
         * with the call.
         */
        public a_2 setFeatures(Feature... features) {
            return this;
        }

        public a_2 setAutoResolveMissingFeatures(boolean autoResolveMissingFeatures) {
            return this;
        }

        public a_2 run(ServiceCall call) {
            this.call = call;
            return this;
        }

        public c_2 build() {
            return new c_2(call);
        }
    }
}
