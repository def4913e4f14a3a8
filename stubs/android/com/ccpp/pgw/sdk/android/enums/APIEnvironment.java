// Stand-in for the 2C2P PGW SDK's APIEnvironment (no registry serves the SDK).
package com.ccpp.pgw.sdk.android.enums;

public enum APIEnvironment {
    Sandbox,
    Production
}
