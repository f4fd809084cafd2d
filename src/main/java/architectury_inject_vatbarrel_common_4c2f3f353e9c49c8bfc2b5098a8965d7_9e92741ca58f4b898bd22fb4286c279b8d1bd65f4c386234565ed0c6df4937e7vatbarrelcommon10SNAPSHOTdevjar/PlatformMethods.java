/*
 * Reports the loader target as a fixed string, so callers on this build always get "forge".
 */
package architectury_inject_vatbarrel_common_4c2f3f353e9c49c8bfc2b5098a8965d7_9e92741ca58f4b898bd22fb4286c279b8d1bd65f4c386234565ed0c6df4937e7vatbarrelcommon10SNAPSHOTdevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
