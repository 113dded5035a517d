/*
 * The CLIENT_TELEMETRY feature, both as a single constant and as a one-element array.
 */
package features;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature FEATURE = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] FEATURES = {FEATURE};
}
