package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for the RxPermissions library (not served by any registry): one permission's state.
 */
public class Permission {
    /**
     * Unlike the library's Permission, it carries no permission name.
     */
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
