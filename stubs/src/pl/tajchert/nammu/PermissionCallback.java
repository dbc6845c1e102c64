/*
 * Stand-in for pl.tajchert.nammu.PermissionCallback (Nammu is not served by any registry).
 */
package pl.tajchert.nammu;

public interface PermissionCallback {

    void permissionGranted();

    void permissionRefused();
}
