// Stand-in for Braze's SdkMetadataDataStoreProvider: only its companion (SdkMetadataDataStoreProvider$Companion),
// as Kotlin compiles it, is used.
package com.braze.storage;

public final class SdkMetadataDataStoreProvider {
    public static final SdkMetadataDataStoreProvider$Companion Companion = new SdkMetadataDataStoreProvider$Companion();
}
