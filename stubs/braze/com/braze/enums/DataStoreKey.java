// Stand-in for Braze's data-store key enum (the keys of its storage providers); only the type is used.
package com.braze.enums;

public enum DataStoreKey {
}
